package ps.center.application.manager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ps.center.utils.Super;

/**
 * Stand-in for the maker's SDK (ps.center): hands out the real WeChat SDK's API.
 */
public class WeChat {
    private static final WeChat instance = new WeChat();
    private IWXAPI api;

    public static WeChat getInstance() {
        return instance;
    }

    public IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(Super.getContext(), null);
        }
        return api;
    }
}
