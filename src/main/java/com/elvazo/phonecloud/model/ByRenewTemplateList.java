package com.elvazo.phonecloud.model;

/**
 * 获取按量计费云设备续费时的模板列表接口
 */
public class ByRenewTemplateList {
}
