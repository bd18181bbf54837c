// The API stand-in (the real brokerage API can't be had here): builders of the JSON answers.
package apistub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

/** Answers are plain maps that Gson writes; every one carries the app's code and msg. */
final class Json {
    private Json() {
    }

    /** Keys and values in turn. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A success answer (code 1) with the given fields. */
    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("code", ApiStubServer.OK, "msg", "success");
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** Prices travel as strings, with [decimals] places. */
    static String num(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
