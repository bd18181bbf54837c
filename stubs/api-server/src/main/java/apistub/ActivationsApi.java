// The API stand-in (the real brokerage API can't be had here): product activations. The MT5 CFD
// web pages (account summary, fund transfer) of the signed-in account, in the theme asked for.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.ok;

import apistub.Store.Account;
import java.util.Set;

final class ActivationsApi {
    private ActivationsApi() {
    }

    private static final Set<String> MT5_PAGES = Set.of("summary", "fundTransfer");

    static void register(ApiStubServer s) {
        s.get("cfd/onlineforms/mt5", r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            String type = r.param("type", "summary");
            if (a == null || !a.products.contains("CFD")) return fail(ApiStubServer.FAIL, "This account has no CFD trading.");
            if (!MT5_PAGES.contains(type)) return fail(ApiStubServer.FAIL, "Unknown MT5 page.");
            return ok("url", "https://mt5.example.com/" + type + "?accountNo=" + a.accountNo + "&theme=" + r.param("theme", "light"));
        });
    }
}
