package ps.center.business.http.base;

import java.util.Map;

/**
 * Stand-in for the maker's SDK (ps.center): the base of the app's request wrapper; a request's
 * data is its parameters, which the Apis method sends as query or form fields.
 */
public class BusinessBaseHttp {
    public Map<String, String> getRequestData(BusinessRequest request) {
        return request.params;
    }
}
