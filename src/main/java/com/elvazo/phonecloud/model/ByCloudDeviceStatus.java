/*
 * Holds the status string returned for a pay-per-use cloud device.
 */
package com.elvazo.phonecloud.model;

/**
 * 获取按量计费云设备的当前状态
 */
public class ByCloudDeviceStatus {
    public String status;
}
