package ps.center.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the maker's SDK (ps.center): reads the application's manifest meta-data.
 */
public class ManifestUtils {
    public static String getMetaDataValue(Context context, String key) {
        return getMetaDataValue(context, key, "");
    }

    public static String getMetaDataValue(Context context, String key, String defaultValue) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? defaultValue : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
