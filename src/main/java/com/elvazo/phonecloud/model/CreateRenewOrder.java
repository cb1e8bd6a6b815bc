package com.elvazo.phonecloud.model;

/**
 * 云设备按量计费续费接口
 */
public class CreateRenewOrder {
}
