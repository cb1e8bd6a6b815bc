/*
 * Declares an entry activity whose behaviour all comes from BaseWXPayEntryActivity.
 */
package com.evvatix.cloudphone.wxapi;

import ps.center.application.pay.wxapi.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
