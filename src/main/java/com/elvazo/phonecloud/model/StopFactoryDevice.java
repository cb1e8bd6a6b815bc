package com.elvazo.phonecloud.model;

/**
  停止免费版的云设备接口
 */
public class StopFactoryDevice {
}
