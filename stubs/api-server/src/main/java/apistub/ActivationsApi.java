// The API stand-in (the real brokerage API can't be had here): product activations. The MT5 CFD
// web pages (account summary, fund transfer) of the signed-in account, in the theme asked for; the
// W-8BEN form page and the risk warning statement (RWS) for US options, which the user acknowledges,
// and the account's options activation status (what is left to do, from the stand-in's state);
// the opt-in to fractional US shares of an approved account, with its terms page.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.ok;

import apistub.Store.Account;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivationsApi {
    private ActivationsApi() {
    }

    /** RWS acknowledgements (rwsStatus "Y") by user ID. */
    static final Map<String, String> RWS = new ConcurrentHashMap<>();

    /** Whether [userID] has acknowledged the risk warning statement (tests look at the state). */
    public static boolean rwsActive(String userID) {
        return "Y".equals(RWS.get(userID));
    }

    /** Accounts opted in to fractional US shares, with the time of the opt-in. */
    static final Map<String, String> FRACTIONAL = new ConcurrentHashMap<>();

    /** Whether account [accountNo] is opted in to fractional shares (tests look at the state). */
    public static boolean fractionalOptedIn(String accountNo) {
        return FRACTIONAL.containsKey(accountNo);
    }

    private static final Set<String> MT5_PAGES = Set.of("summary", "fundTransfer");
    /** The account types that may trade US options: cash management (KC) and margin (M). */
    private static final Set<String> OPTION_ACCOUNT_TYPES = Set.of("KC", "M");

    static void register(ApiStubServer s) {
        s.get("cfd/onlineforms/mt5", r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            String type = r.param("type", "summary");
            if (a == null || !a.products.contains("CFD")) return fail(ApiStubServer.FAIL, "This account has no CFD trading.");
            if (!MT5_PAGES.contains(type)) return fail(ApiStubServer.FAIL, "Unknown MT5 page.");
            return ok("url", "https://mt5.example.com/" + type + "?accountNo=" + a.accountNo + "&theme=" + r.param("theme", "light"));
        });
        s.get("global/options/w8BenForm", r -> ok("url", "https://forms.example.com/w8ben?accountNo=" + r.session.accountNo
                + "&name=" + r.user().name.replace(' ', '+')));
        s.get("global/options/status/account", r -> {
            boolean rws = rwsActive(r.user().userID);
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            boolean allowed = a != null && OPTION_ACCOUNT_TYPES.contains(a.accountType);
            OptionsApi.SubAccount sub = OptionsApi.of(r);
            boolean w8Ben = sub != null && sub.w8BenActive, car = sub != null && sub.carActive;
            boolean eStatement = "LINKED_ACCOUNT".equals(EStatementApi.status(r.user().userID));
            // what is left to do before the options sub-account opens, one line each (the app turns "\n" into line breaks)
            StringBuilder todo = new StringBuilder();
            if (!w8Ben) todo.append("\\n- submit the W-8BEN form");
            if (!car) todo.append("\\n- pass the customer account review for derivatives");
            if (!rws) todo.append("\\n- acknowledge the risk warning statement");
            if (!eStatement) todo.append("\\n- opt in to e-statements");
            String accountNo = a == null ? r.session.accountNo : a.accountNo;
            String msg = !allowed ? "Account " + accountNo + " can't trade US options: only cash management and margin accounts can."
                    : "To trade US options with account " + accountNo + ", please:" + todo;
            return ok("isAllowedAcctType", allowed, "isRwsActive", rws, "isW8BenActive", w8Ben, "isCarActive", car,
                    "isEstatementStatusActive", eStatement, "isShowProceed", allowed && !(w8Ben && rws), "optionsMsg", msg,
                    "rwscontent", rws ? "You acknowledged the risk warning statement for US options."
                            : "<p>Options are complex products: you can lose more than you invest. Read the risk warning statement before you trade US options.</p>");
        });
        s.get("st/fractional/optinstatus", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return ok("isValid", false, "optStatus", "N",
                    "message", "Fractional US shares need an approved trading account.");
            String since = FRACTIONAL.get(a.accountNo);
            return ok("accountNo", a.accountNo, "isValid", true, "optStatus", since == null ? "N" : "Y",
                    "agreementMsg", "I have read the terms and opt account " + a.accountNo + " in to fractional US shares.",
                    "message", since == null ? null : "Account " + a.accountNo + " trades fractional US shares since " + since + ".");
        });
        s.post("st/fractional/rds/acknowledge", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "Fractional US shares need an approved trading account.");
            FRACTIONAL.putIfAbsent(a.accountNo, LocalDate.now().format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)));
            return ok("message", "Opted in to fractional US shares.");
        });
        // The terms page (the FRACTIONAL_SHARE_URL setting), read before sign-in.
        s.publicGet("st/fractional/terms", r -> "<html><body><h3 class=\"header\">Fractional US shares</h3>"
                + "<p>Buy and sell US stocks from one hundredth of a share. Orders of fractions are market orders, "
                + "filled in US trading hours; fractions can't be transferred out.</p></body></html>");
        s.post("global/rws/submitacknowledgeform", r -> {
            if (!"Y".equals(r.param("rwsStatus"))) return fail(ApiStubServer.FAIL, "The statement was not acknowledged.");
            RWS.put(r.user().userID, "Y");
            return ok("rdscontent", "Risk warning statement acknowledged.");
        });
    }
}
