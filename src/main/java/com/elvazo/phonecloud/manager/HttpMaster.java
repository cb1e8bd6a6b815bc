/*
 * Installs, through one init call, a header supplier and a response decoder into HttpManager. The
 * header callback fills each request's map from saved values (uid, param), manifest metadata, the
 * app version and FreeManager state. The decoder URL-decodes a body as UTF-8, hands it to
 * OO3.deCode, and logs the result when isShowDecodeLog was true at init.
 */
package com.elvazo.phonecloud.manager;

import com.umeng.common.OO3;

import java.net.URLDecoder;
import java.util.HashMap;

import ps.center.business.utils.free.FreeManager;
import ps.center.library.http.base.HttpManager;
import ps.center.utils.LogUtils;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;

/**
 * [Http请求控制]
 */
public class HttpMaster {
    public static void init(final boolean isShowDecodeLog) {
        HttpManager.initHttp(new HttpManager.Headers() {
            @Override
            public HashMap<String, String> add(HashMap<String, String> map) {
                long uid = Save.instance.getLong("uid", 0L);
                // When no uid has been saved, the default of 0 is used, so the header is sent as
                // "0".
                map.put("uid", uid == 0L ? "0" : uid + "");
                map.put("param", Save.instance.getString("param", ""));
                map.put("app_id", ManifestUtils.getMetaDataValue(Super.getContext(), "CENTER_APP_ID", ""));
                map.put("version", Super.getSelfVersion());
                map.put("money", FreeManager.get().getHttpHeaderToMoney());
                map.put("is_trial", FreeManager.get().getHttpHeaderToIsTrial());
                map.put("packet", ManifestUtils.getMetaDataValue(Super.getContext(), "PACKET", ""));
                map.put("os", "1");
                return map;
            }
        }, new HttpManager.Encrypt() {
            @Override
            public String deCode(String myinfo) {
                String deCodeStr;
                try {
                    deCodeStr = OO3.deCode(URLDecoder.decode(myinfo, "UTF-8"));
                    if (isShowDecodeLog) {
                        LogUtils.e(deCodeStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in URL-decoding or in OO3.deCode yields an empty string instead
                    // of an exception, so callers receive "" for a body that cannot be decoded.
                    deCodeStr = "";
                }
                return deCodeStr;
            }
        });
    }
}
