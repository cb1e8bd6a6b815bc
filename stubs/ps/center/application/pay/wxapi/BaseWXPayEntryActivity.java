package ps.center.application.pay.wxapi;

/**
 * Stand-in for the maker's SDK (ps.center): the WeChat Pay callback activity; like
 * BaseWXEntryActivity, it hands the intent to the WeChat SDK's API and closes.
 */
public class BaseWXPayEntryActivity extends BaseWXEntryActivity {
}
