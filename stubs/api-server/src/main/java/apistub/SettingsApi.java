// The API stand-in (the real brokerage API can't be had here): app and client settings, product
// access, account-opening status, feature switches and the counts the dashboard shows.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.Account;
import apistub.Store.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SettingsApi {
    private SettingsApi() {
    }

    /** Product codes of the seed and the product-access entries they open. */
    private static final String[][] PRODUCTS = {
        {"ST", "EQ", "Stocks", "1"}, {"UT", "UT", "Unit Trusts", "2"}, {"CFD", "CFD", "CFD", "4"},
        {"CFDDMA", "DMA", "CFD DMA", "8"}, {"FT", "FUT", "Futures", "16"}, {"FX", "FX", "FX", "32"},
        {"FXMN", "FXMN", "FX Mini", "64"}, {"ETF", "ETF", "ETF", "128"}, {"BONDS", "BO", "Bonds", "256"},
        {"OPT", "OPT", "Options", "512"},
    };

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.publicGet("global/settings/config", r -> {
            List<Object> list = new ArrayList<>();
            st.seed.config.forEach((k, v) -> list.add(obj("text", k, "value", v)));
            return ok("list", list);
        });
        s.publicGet("global/settings/disasterrecovery", r -> ok("apiList", List.of()));
        s.publicGet("global/settings/serverTime", r -> ok("sTime", System.currentTimeMillis() / 1000));
        s.publicGet("global/alert/prelogin/announcement", r -> {
            int count = r.intParam("count", 3);
            List<Object> list = new ArrayList<>();
            for (Map<String, String> a : st.seed.announcements) {
                if (list.size() < count) list.add(a);
            }
            return ok("announcements", list);
        });
        s.publicGet("global/alert/prelogin/announcement/{announcementID}", r -> {
            for (Map<String, String> a : st.seed.announcements) {
                if (a.get("announcementID").equals(r.var("announcementID"))) {
                    Map<String, Object> m = ok();
                    m.putAll(a);
                    return m;
                }
            }
            return fail(ApiStubServer.FAIL, "Announcement not found.");
        });

        s.get("global/settings/account", r -> clientSettings(st, r.user(), r.session.accountNo));
        s.post("global/settings/account/update", r -> {
            Map<String, String> saved = st.clientSettings(r.user());
            for (String key : new String[] {"language", "sessionExpire", "passwordConfirmation"}) {
                String v = r.param(key);
                if (v != null) saved.put(key, v);
            }
            return ok();
        });
        s.get("global/settings/productaccess", r -> productAccess(r.user(), r.session.accountNo));
        s.get("global/settings/pmp", r -> {
            Account a = accountOf(r.user(), r.session.accountNo);
            List<Object> products = new ArrayList<>();
            if (a != null) {
                for (String p : a.products) {
                    List<Object> markets = new ArrayList<>();
                    for (String m : st.marketsOf(p)) markets.add(obj("market", m));
                    products.add(obj("product", p, "markets", markets));
                }
            }
            return ok("enabledProducts", products);
        });
        s.get("customerportal/featureaccess/homedisabled", r -> ok("data", obj("homeDisabled", false)));
        s.get("global/aop/details", r -> {
            List<Object> accounts = new ArrayList<>();
            for (Account a : r.user().accounts) {
                accounts.add(obj("accountNo", a.accountNo, "accountStatus", a.status));
            }
            return ok("aopURL", "https://www.example.com/open-account", "accounts", accounts);
        });
        s.get("cfd/onlineforms/accountopening", r -> ok("acctOpeningUrl", "https://www.example.com/open-account/cfd"));
        s.get("multiscreener/enablestatus", r -> ok("enable", true));
        s.get("digitalasset/enablestatus", r -> ok("enable", false));
        s.get("st/marketdata/enable", r -> ok("marketDataEnable", false));
        s.get("st/estatement/optstatus", r -> {
            Map<String, String> saved = st.clientSettings(r.user());
            boolean in = "IN".equals(saved.getOrDefault("estatement", "IN"));
            return ok("optInStatus", in ? "Y" : "N", "optInStatusDesc", in ? "Opted in" : "Opted out",
                    "optInDate", "", "optOutDate", "", "optInType", "EMAIL",
                    "email", r.user().email == null ? "" : r.user().email);
        });
        s.get("global/alert/count", r -> {
            int orders = TradeApi.openOrders(st, r.user());
            return ok("account", "0", "order", String.valueOf(orders), "announcement",
                    String.valueOf(st.seed.announcements.size()), "inbox", "0",
                    "isNeedShowBadgeTotal", orders > 0);
        });
    }

    static Account accountOf(User u, String accountNo) {
        return accountNo == null ? null : Store.account(u, accountNo);
    }

    /** The app's language id (LanguageApp.valueOfLanguage) of a language name. */
    private static int languageId(String name) {
        switch (name) {
            case "Chinese": return 2;
            case "Japanese": return 3;
            default: return 1;
        }
    }

    /** ClientSettingModel: the signed-in account, the user's contacts and the saved options. */
    private static Object clientSettings(Store st, User u, String accountNo) {
        Map<String, String> saved = st.clientSettings(u);
        List<Object> accounts = new ArrayList<>();
        for (Account a : u.accounts) accounts.add(obj("accountNo", a.accountNo, "accountStatus", a.status));
        return ok("accountNo", accountNo, "accounts", accounts,
                "language", obj("languageName", saved.getOrDefault("language", "English"),
                        "value", String.valueOf(languageId(saved.getOrDefault("language", "English")))),
                "passwordConfirmation", Boolean.parseBoolean(saved.getOrDefault("passwordConfirmation", "false")),
                "isAllowUpdateParticulars", true,
                "sessionExpire", saved.getOrDefault("sessionExpire", String.valueOf(st.seed.sessionTimeoutMinutes)),
                "email", u.email, "handPhNumber", u.mobile, "countrycode", u.countryCode);
    }

    /** ProductAccess: one entry per product, open where the signed-in account trades it. */
    private static Object productAccess(User u, String accountNo) {
        Account a = accountOf(u, accountNo);
        Map<String, Object> m = ok();
        List<Object> options = new ArrayList<>();
        int all = 0;
        for (String[] p : PRODUCTS) {
            boolean access = a != null && "APPROVED".equals(a.status) && a.products.contains(p[0]);
            int flag = Integer.parseInt(p[3]);
            if (access) all |= flag;
            m.put(p[0], obj("access", access, "binaryFlag", flag, "product", p[1], "icon", p[1],
                    "name", p[2], "searchEnabled", access));
            if (access) options.add(obj("binaryFlag", flag, "name", p[1], "nameDisplay", p[2]));
        }
        m.put("allSearchValue", all);
        m.put("searchOptions", options);
        m.put("modules", List.of());
        return m;
    }
}
