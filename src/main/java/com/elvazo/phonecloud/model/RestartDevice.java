package com.elvazo.phonecloud.model;

/**
 * 云设备软重启接口
 */
public class RestartDevice {
}
