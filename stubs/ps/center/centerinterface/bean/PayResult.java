package ps.center.centerinterface.bean;

import java.util.Map;

/**
 * Stand-in for the maker's SDK (ps.center): reads Alipay's payV2 result.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> result) {
        resultStatus = result == null ? null : result.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
