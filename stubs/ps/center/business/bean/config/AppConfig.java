package ps.center.business.bean.config;

/**
 * Stand-in for the maker's SDK (ps.center): the app's remote config, with the standard_conf
 * fields that the app reads. Switches are strings, "1" for on.
 */
public class AppConfig {
    public StandardConfBean standard_conf;

    public static class StandardConfBean {
        public UpdatedBean updated;
        public PayPageBean pay_page;
        public AgreementContentBean agreement_content;
        public LoginModeBean login_mode;

        public static class Comm {
            public String is_active;
            public String conf_name;
        }

        public static class UpdatedBean {
            public Comm comm;
            public Func func;

            public static class Func {
                public String is_vip;
                public String forced;
                public String app_link;
                public String content;
            }
        }

        public static class PayPageBean {
            public Comm comm;
            public Func func;

            public static class Func {
                public String backpay_sw;
                public String pay_pop_up;
                public String pay_pop_up_txt;
            }
        }

        public static class AgreementContentBean {
            public Comm comm;
            public Func func;

            public static class Func {
                public String user_agreement;
                public String privacy_policy;
                public String pay_agreement;
                public String auto_renew;
            }
        }

        public static class LoginModeBean {
            public Func func;

            public static class Func {
                public String forced;
            }
        }
    }
}
