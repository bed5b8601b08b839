package app.base.AliPay;

import java.util.Map;

/**
 * 支付宝支付结果：reads the Map that PayTask.payV2 returns. resultStatus is the outcome code
 * ("9000" paid, "8000" being confirmed, "6001" cancelled by the user, anything else failed) and
 * result the raw result text. payV2 always puts both keys in the map; a missing key or a null map
 * leaves the value null.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
