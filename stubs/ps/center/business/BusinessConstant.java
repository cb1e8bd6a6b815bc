package ps.center.business;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import ps.center.business.bean.config.AppConfig;

/**
 * Stand-in for the maker's SDK (ps.center): the app's config, read from config.json beside this
 * class instead of the maker's config service.
 */
public class BusinessConstant {
    private static AppConfig config;

    public static synchronized AppConfig getConfig() {
        if (config == null) {
            config = new Gson().fromJson(new InputStreamReader(
                    BusinessConstant.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8), AppConfig.class);
        }
        return config;
    }
}
