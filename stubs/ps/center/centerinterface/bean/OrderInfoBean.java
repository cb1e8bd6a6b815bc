package ps.center.centerinterface.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the maker's SDK (ps.center): an order the center created, with what Alipay (url)
 * and WeChat Pay (prepay_id) need to pay it.
 */
public class OrderInfoBean {
    public String out_trade_no;
    public String url;
    public PrepayIdBean prepay_id;

    public static class PrepayIdBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public long timestamp;
        @SerializedName("package")
        public String packageX;
        public String sign;
    }
}
