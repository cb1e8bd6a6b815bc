package com.elvazo.phonecloud.model;

/**
 * 启动已经停止了的免费版的云设备接口
 */
public class StartFactoryDevice {
}
