/*
 * Declares an entry activity whose behaviour all comes from BaseWXEntryActivity.
 */
package com.evvatix.cloudphone.wxapi;

import ps.center.application.pay.wxapi.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
