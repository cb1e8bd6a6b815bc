package com.elvazo.phonecloud.model;

/**
 * [创建免费按量版的云设备]
 */
public class CreateFreeCloudDevice {
}
