package ps.center.business.http.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's SDK (ps.center): one request's path, verb and parameters.
 */
public class BusinessRequest {
    public final String path;
    public final String method;
    public final Map<String, String> params;
    public final int type;

    private BusinessRequest(String path, String method, Map<String, String> params, int type) {
        this.path = path;
        this.method = method;
        this.params = params;
        this.type = type;
    }

    public static class Params {
        private final Map<String, String> params = new HashMap<>();

        public Params add(String key, String value) {
            params.put(key, value);
            return this;
        }

        public BusinessRequest build(String path, String method, int type) {
            return new BusinessRequest(path, method, params, type);
        }
    }
}
