package ps.center.centerinterface.bean;

import java.util.List;

/**
 * Stand-in for the maker's SDK (ps.center): the center's pay page, its price groups and prices.
 */
public class PayPage {
    public List<GroupsBean> groups;

    public static class GroupsBean {
        public int id;
        public String template_type;
        public String pay_type;
        public List<PriceInfoBean> price_info;

        public static class PriceInfoBean {
            public int id;
            public String shop_id;
            public String type_name;
            public String top_label;
            public String renew_price;
            public String is_top;
        }
    }
}
