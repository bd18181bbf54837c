// The API stand-in (the real brokerage API can't be had here): presession, sign-in by account
// number, e-mail or mobile, session re-activation, password change, sign-out and event logs.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.ApiStubServer.Req;
import apistub.Store.Account;
import apistub.Store.Session;
import apistub.Store.User;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AuthApi {
    private AuthApi() {
    }

    static final String WRONG_PASSWORD = "Invalid login ID or password.";

    static void register(ApiStubServer s) {
        Store st = s.store;
        for (String base : new String[] {"authentication/onefa/", "global/onefa/"}) {
            s.publicPost(base + "presession", r -> presession(st));
            s.publicPost(base + "authenticate", r -> authenticate(st, r,
                    st.userByLogin(r.header("email"), r.header("handPhNumber")), null));
            s.publicGet(base + "password/policy/{policyID}", r ->
                    ok("policyID", r.var("policyID"), "passwordRegex", st.seed.passwordRegex));
            s.publicPost(base + "logout", r -> {
                st.endSession(r.session);
                return ok();
            });
            s.post(base + "changepassword", r -> changePassword(st, r));
        }
        s.publicPost("authentication/onefa/account/authenticate", r -> {
            String accountNo = r.header("accountNo");
            return authenticate(st, r, st.userByAccountNo(accountNo), accountNo);
        });
        s.publicPost("authentication/onefa/activatesession", r -> activateSession(st, r));
        // The app's stored error logs (LoggerException), sent before and after sign-in.
        s.publicPost("authentication/onefa/eventslog", r -> {
            String events = r.param("events");
            if (events == null || events.isBlank()) return fail(ApiStubServer.FAIL, "No events.");
            st.eventLogs.add(events);
            return ok();
        });
        s.post("authentication/onefa/authenticate/password", r ->
                st.checkPassword(r.session, r.user(), r.header("encryptedPIN"))
                        ? ok() : fail(ApiStubServer.FAIL, WRONG_PASSWORD));
        s.post("authentication/onefa/account/switch", r -> {
            User u = r.user();
            Account a = Store.account(u, r.header("accountNo"));
            if (a == null || !a.accountNo.equals(r.header("accountNo"))) {
                return fail(ApiStubServer.FAIL, "Account not found.");
            }
            r.session.accountNo = a.accountNo;
            return authenticateModel(u, a.accountNo);
        });
        s.get("authentication/onefa/account/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Account a : r.user().accounts) {
                // MeAccountListModel.AccountList: text is the account type, value the number.
                list.add(obj("text", a.accountType, "value", a.accountNo, "accountNo", a.accountNo));
            }
            return ok("list", list);
        });
        // Two-factor sign-in: the seeded users have no token linked to a device, so the answer
        // sends them straight on (no link, no registration asked).
        s.get("authentication/twofa/twoFALink", r -> twoFALink());
        s.get("global/twofa/twoFALink", r -> twoFALink());
    }

    private static Object presession(Store st) {
        Session s = st.newSession();
        return ok("sessionID", s.id, "randomNo", s.randomNo, "publicKey", st.publicKey(),
                "touchIDEnabled", false, "disasterRecovery", false,
                "urls", obj("faq", "https://www.example.com/faq",
                        "promotion", "https://www.example.com/promotion"));
    }

    /** Sign-in: the session of the presession becomes the user's session. */
    private static Object authenticate(Store st, Req r, User u, String accountNo) {
        Session s = r.session;
        if (s == null) return fail(ApiStubServer.SESSION_INVALID, "Your session is invalid. Please log in again.");
        if (!st.checkPassword(s, u, r.header("encryptedPIN"))) {
            Map<String, Object> answer = fail(ApiStubServer.FAIL, WRONG_PASSWORD);
            if (u != null) answer.put("pwdAttempts", u.failedAttempts);
            return answer;
        }
        Account a = accountNo != null ? Store.account(u, accountNo) : Store.account(u, "");
        s.user = u;
        s.accountNo = a == null ? null : a.accountNo;
        s.lastSeen = System.currentTimeMillis();
        Map<String, Object> answer = authenticateModel(u, s.accountNo);
        u.lastLoginTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        return answer;
    }

    /** AuthenticateModel of [u] signed in on [accountNo] (null: no trading account). */
    private static Map<String, Object> authenticateModel(User u, String accountNo) {
        List<String> accounts = new ArrayList<>();
        for (Account a : u.accounts) accounts.add(a.accountNo);
        Account a = accountNo == null ? null : Store.account(u, accountNo);
        return ok("pwdStatus", "A",
                "accountActivatedFlag", a != null && "APPROVED".equals(a.status) ? "Y" : "N",
                "accountType", a == null ? null : a.accountType,
                "accountID", accountNo,
                "pwdAttempts", 0,
                "lastLoginTime", u.lastLoginTime,
                "twoFARequired", false,
                "decommission", false,
                "userID", u.userID,
                "accountlist", accounts,
                "defaultAccountNo", accountNo,
                "isP2User", false,
                "showCaptcha", false,
                "keyID", u.userID);
    }

    /** Session time-out: the password opens the same session again. */
    private static Object activateSession(Store st, Req r) {
        Session s = r.session;
        if (s == null || s.user == null) {
            return fail(ApiStubServer.SESSION_INVALID, "Your session is invalid. Please log in again.");
        }
        if (!st.checkPassword(s, s.user, r.header("encryptedPIN"))) {
            return fail(ApiStubServer.FAIL, WRONG_PASSWORD);
        }
        s.lastSeen = System.currentTimeMillis();
        return ok("disasterRecovery", false);
    }

    /** encryptedPIN holds the current password; encryptedPIN2 the new one. */
    private static Object changePassword(Store st, Req r) {
        User u = r.user();
        if (!st.checkPassword(r.session, u, r.header("encryptedPIN"))) {
            return fail(ApiStubServer.FAIL, WRONG_PASSWORD);
        }
        String[] second = st.decryptPin(r.session, r.header("encryptedPIN2"));
        if (second == null || second[0].isEmpty()) return fail(ApiStubServer.FAIL, "Invalid new password.");
        String newPassword = second[0];
        if (st.seed.passwordRegex != null && !newPassword.matches(st.seed.passwordRegex)) {
            return fail(ApiStubServer.FAIL, "The new password does not meet the password policy.");
        }
        u.password = newPassword;
        return ok();
    }

    private static Object twoFALink() {
        return ok("allowParticularUpdate", false, "bypass", false, "deviceOpt", false,
                "linkUser", List.of(), "oneOTPTimerEmail", 60, "oneOTPTimerSMS", 60,
                "particularUpdateMsg", "", "showReg", false, "twoFAMandatory", false);
    }
}
