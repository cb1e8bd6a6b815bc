package com.elvazo.phonecloud.model;

/**
 * 云设备重置磁盘的接口（免费版使用）
 */
public class ResetFactoryDevice {
}
