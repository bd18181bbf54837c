// The API stand-in (the real brokerage API can't be had here): app and client settings, product
// access, account-opening status, feature switches (seed.json "features"), community and
// gamification status and the counts the dashboard shows.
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

    /**
     * Product-access entries (ProductAccess field, product, name, flag) and the product code of
     * the seed's accounts that opens each; bonds answer under both BONDS and BO.
     */
    private static final String[][] PRODUCTS = {
        {"ST", "EQ", "Stocks", "1", "ST"}, {"UT", "UT", "Unit Trusts", "2", "UT"},
        {"CFD", "CFD", "CFD", "4", "CFD"}, {"CFDDMA", "DMA", "CFD DMA", "8", "CFDDMA"},
        {"FT", "FUT", "Futures", "16", "FT"}, {"FX", "FX", "FX", "32", "FX"},
        {"FXMN", "FXMN", "FX Mini", "64", "FXMN"}, {"ETF", "ETF", "ETF", "128", "ETF"},
        {"BONDS", "BO", "Bonds", "256", "BONDS"}, {"BO", "BO", "Bonds", "256", "BONDS"},
        {"OPT", "OPT", "Options", "512", "OPT"}, {"ROBO", "ROBO", "Smart Portfolio", "1024", "ROBO"},
    };

    /** Client-setting types the app updates (settingType of global/settings/account/update). */
    static final String LANGUAGE = "language", SESSION_EXPIRE = "P3SessionExpire",
            PASSWORD_CONFIRMATION = "passwordConfirmation";

    /** Client-settings key prefix of a device registered for alert notifications. */
    private static final String ALERT_DEVICE = "alertDevice:";
    /** The account-opening form, a page of the brokerage's site that a browser opens. */
    private static final String AOP_URL = "https://www.example.com/open-account";

    /** Language names by the app's language id (LanguageApp.valueOfLanguage). */
    private static final Map<String, String> LANGUAGES =
            Map.of("1", "English", "2", "Chinese", "3", "Japanese", "4", "Chinese");

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.publicGet("global/settings/config", r -> {
            List<Object> list = new ArrayList<>();
            // "{api}" in a value stands for the stand-in's own address (pages it serves).
            st.seed.config.forEach((k, v) -> list.add(obj("text", k, "value",
                    v.replace("{api}", "http://" + r.header("Host") + ApiStubServer.BASE_PATH))));
            return ok("list", list);
        });
        s.publicGet("global/settings/disasterrecovery", r -> ok("apiList", List.of()));
        // ServerTimeModel.sTime: epoch seconds as text.
        s.publicGet("global/settings/serverTime", r ->
                ok("sTime", String.valueOf(System.currentTimeMillis() / 1000)));
        s.publicGet("global/alert/prelogin/announcement", r -> {
            int count = r.intParam("count", 3);
            List<Object> list = new ArrayList<>();
            for (Map<String, String> a : st.seed.announcements) {
                if (list.size() < count) list.add(InboxApi.preLogin(a));
            }
            return ok("announcements", list);
        });
        s.publicGet("global/alert/prelogin/announcement/{announcementID}", r -> {
            for (Map<String, String> a : st.seed.announcements) {
                if (a.get("announcementID").equals(r.var("announcementID"))) {
                    Map<String, Object> m = ok();
                    m.putAll(InboxApi.preLogin(a));
                    return m;
                }
            }
            return fail(ApiStubServer.FAIL, "Announcement not found.");
        });

        s.get("global/settings/account", r -> clientSettings(st, r.user(), r.session.accountNo));
        s.post("global/settings/account/update", r -> updateClientSetting(st, r));
        // SettingOptionModel: the choices of a client setting, the saved one checked.
        s.get("global/settings/options/{settingType}", r -> {
            String type = r.var("settingType");
            Map<String, String> choices = LANGUAGE.equals(type) ? Map.of("1", "English", "2", "Chinese (Simplified)",
                    "3", "Japanese", "4", "Chinese (Traditional)") : SESSION_EXPIRE.equals(type)
                    ? Map.of("15", "15 minutes", "30", "30 minutes", "60", "60 minutes") : Map.of();
            String saved = st.clientSettings(r.user()).getOrDefault(type,
                    LANGUAGE.equals(type) ? "1" : String.valueOf(st.seed.sessionTimeoutMinutes));
            List<Object> options = new ArrayList<>();
            choices.keySet().stream().sorted(java.util.Comparator.comparingInt(Integer::parseInt)).forEach(v ->
                    options.add(obj("text", choices.get(v), "value", v, "isChecked", v.equals(saved))));
            return ok("settingOptions", options);
        });
        Map<String, AuthApi.Otp> sent = new java.util.concurrent.ConcurrentHashMap<>();
        java.util.Random codes = new java.util.Random(1);
        // PoemsTokenParticular: the user's contact particulars.
        s.get("global/settings/particular", r -> ok("email", r.user().email, "handPhNumber", r.user().mobile,
                "countrycode", r.user().countryCode, "officePhNumber", "", "fax", ""));
        // The login e-mail (type 1) or mobile (type 2) changed: a code to the new address, then the change with it.
        s.post("authentication/onefa/particulars/otp/send", r -> {
            boolean mobile = "2".equals(r.param("type"));
            String address = AuthApi.address(mobile ? r.header("handPhNumber") : r.header("email"));
            if (address.isEmpty()) return fail(ApiStubServer.FAIL, mobile ? "Please enter your mobile number." : "Please enter your email.");
            if (AuthApi.userByLogin(st, mobile ? null : address, mobile ? address : null) != null) {
                return fail(-335, "This " + (mobile ? "mobile number" : "email") + " is already registered.");
            }
            String token = Long.toHexString(codes.nextLong());
            sent.put(token, AuthApi.send(st, codes, address, r.user()));
            return ok("authToken", token);
        });
        s.post("authentication/onefa/particulars/update", r -> {
            AuthApi.Otp o = sent.get(String.valueOf(r.header("authToken")));
            if (o == null || o.user() != r.user() || !o.code().equals(r.header("otp"))) return fail(ApiStubServer.FAIL, AuthApi.WRONG_OTP);
            sent.remove(r.header("authToken"));
            if (o.address().contains("@")) r.user().email = o.address();
            else r.user().mobile = o.address();
            return ok("authToken", r.header("authToken"));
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
            // the live charts are drawn by the chart page of this stand-in (CounterApi)
            return ok("enabledProducts", products, "liveChart", obj("phillipchartV4URL", s.baseUrl() + "chart"));
        });
        // The dashboard opens on the watchlist tab when the home tab is disabled, else on home;
        // an account given the home page has it whatever the switch says.
        s.get("customerportal/featureaccess/homedisabled", r -> {
            Account a = accountOf(r.user(), r.session.accountNo);
            return ok("data", obj("homeDisabled", st.feature("homeDisabled") && (a == null || !a.homeEnabled)));
        });
        s.get("global/aop/details", r -> {
            List<Object> accounts = new ArrayList<>();
            for (Account a : r.user().accounts) {
                accounts.add(obj("accountNo", a.accountNo, "accountStatus", a.status));
            }
            // a user with no account has an application not yet begun, with no account number
            if (accounts.isEmpty()) accounts.add(obj("accountNo", "", "accountStatus", "NEW"));
            return ok("aopURL", AOP_URL, "accounts", accounts);
        });
        // Open account, with the password asked again: the account-opening form's address.
        s.post("global/aop/password", r -> st.checkPassword(r.session, r.user(), r.header("encryptedPIN"))
                ? ok("aopURL", AOP_URL + "?userID=" + r.user().userID) : fail(ApiStubServer.FAIL, AuthApi.WRONG_PASSWORD));
        s.get("cfd/onlineforms/accountopening", r -> ok("acctOpeningUrl", "https://www.example.com/open-account/cfd?accountNo=" + r.session.accountNo));
        s.get("multiscreener/enablestatus", r -> ok("enable", st.feature("multiscreener")));
        s.get("digitalasset/enablestatus", r -> ok("enable", st.feature("digitalAsset")));
        s.get("st/marketdata/enable", r -> ok("marketDataEnable", st.feature("marketData")));
        s.get("gamification/users/enabled/r2", r ->
                ok("enabled", st.feature("gamificationRound2") || MeApi.round2Users.contains(r.user().userID)));
        // Alert notifications of this device (deviceId header): -333 until the app registers its
        // notification token with userupdate.
        s.get("global/alert/device", r -> st.clientSettings(r.user()).containsKey(ALERT_DEVICE + r.header("deviceId"))
                ? ok() : fail(-333, "Allow notifications on this device to receive your price and order alerts?"));
        s.post("global/alert/device/userupdate", r -> {
            String device = r.header("deviceId");
            if (device == null || device.isEmpty()) return fail(ApiStubServer.FAIL, "Unknown device.");
            st.clientSettings(r.user()).put(ALERT_DEVICE + device, r.param("notificationToken", ""));
            return ok();
        });
        // AlertCountModel: open orders, unread inbox messages, the announcements until the app says it read them
        // (a non-empty announcementTimeStamp), and the price alerts reached since the list's priceAlertTimeStamp.
        s.get("global/alert/count", r -> {
            int orders = TradeApi.openOrders(st, r.user());
            int announcements = r.param("announcementTimeStamp", "").isEmpty() ? st.seed.announcements.size() : 0;
            int inbox = InboxApi.unread(r.user());
            int price = CounterApi.unseenAlerts(st, r.user(), r.param("priceAlertTimeStamp", ""));
            int total = orders + announcements + inbox + price;
            return ok("price", price, "order", orders, "account", 0, "announcement", announcements,
                    "inbox", inbox, "badgeTotalBellIcon", total, "isNeedShowBadgeTotal", total > 0);
        });
    }

    static Account accountOf(User u, String accountNo) {
        return accountNo == null ? null : Store.account(u, accountNo);
    }

    /**
     * ClientSettingModel: the signed-in account, the user's contacts and the saved options;
     * language and sessionExpire are Language objects (the language id, the minutes).
     */
    private static Object clientSettings(Store st, User u, String accountNo) {
        Map<String, String> saved = st.clientSettings(u);
        List<Object> accounts = new ArrayList<>();
        for (Account a : u.accounts) accounts.add(obj("accountNo", a.accountNo, "accountStatus", a.status));
        String language = saved.getOrDefault(LANGUAGE, "1");
        String minutes = saved.getOrDefault(SESSION_EXPIRE, String.valueOf(st.seed.sessionTimeoutMinutes));
        return ok("accountNo", accountNo, "accounts", accounts,
                "language", obj("languageName", LANGUAGES.get(language), "value", language),
                "passwordConfirmation", Boolean.parseBoolean(saved.getOrDefault(PASSWORD_CONFIRMATION, "false")),
                "isAllowUpdateParticulars", true,
                "sessionExpire", obj("languageName", minutes + " minutes", "value", minutes),
                "email", u.email, "handPhNumber", u.mobile, "countrycode", u.countryCode);
    }

    /** One client setting (settingType, settingValue); turning password confirmation on asks the password. */
    private static Object updateClientSetting(Store st, ApiStubServer.Req r) {
        String type = r.param("settingType"), value = r.param("settingValue");
        if (value == null) return fail(ApiStubServer.FAIL, "Missing setting value.");
        boolean valid = switch (type == null ? "" : type) {
            case LANGUAGE -> LANGUAGES.containsKey(value);
            case SESSION_EXPIRE -> value.matches("[1-9][0-9]{0,3}");
            case PASSWORD_CONFIRMATION -> value.equals("true") || value.equals("false");
            default -> false;
        };
        if (!valid) return fail(ApiStubServer.FAIL, "Invalid setting.");
        String pin = r.header("encryptedPIN");
        if (pin != null && !st.checkPassword(r.session, r.user(), pin)) {
            return fail(ApiStubServer.FAIL, AuthApi.WRONG_PASSWORD);
        }
        st.clientSettings(r.user()).put(type, value);
        return ok();
    }

    /** ProductAccess: one entry per product, open where the signed-in account trades it. */
    private static Object productAccess(User u, String accountNo) {
        Account a = accountOf(u, accountNo);
        Map<String, Object> m = ok();
        List<Object> options = new ArrayList<>();
        int all = 0;
        for (String[] p : PRODUCTS) {
            boolean access = a != null && "APPROVED".equals(a.status) && a.products.contains(p[4]);
            int flag = Integer.parseInt(p[3]);
            m.put(p[0], obj("access", access, "binaryFlag", flag, "product", p[1], "icon", p[1],
                    "name", p[2], "searchEnabled", access));
            // One search option per product, under its seed code.
            if (access && p[0].equals(p[4])) {
                all |= flag;
                options.add(obj("binaryFlag", flag, "name", p[1], "nameDisplay", p[2]));
            }
        }
        m.put("allSearchValue", all);
        m.put("searchOptions", options);
        // The MT5 CFD tools are on where the account trades CFDs.
        m.put("modules", List.of(obj("name", "cfdmt5", "enable", a != null && a.products.contains("CFD"))));
        return m;
    }
}
