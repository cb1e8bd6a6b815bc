/*
 * Carries the single url string for the WebRTC control panel.
 */
package com.elvazo.phonecloud.model;

/**
 * WebRTC控制面板、（按量计费、包月、包年大陆地区站点使用）
 */
public class WebRtcUrl {
    public String url;
}
