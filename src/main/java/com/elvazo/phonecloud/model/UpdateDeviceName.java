package com.elvazo.phonecloud.model;

/**
 * 用户修改云端设备名称(免费/按量/包月/包年)
 */
public class UpdateDeviceName {
}
