package com.elvazo.phonecloud.model;

/**
 * 免费用户按量版云设备重启接口
 */
public class FreeDeviceRestart {
}
