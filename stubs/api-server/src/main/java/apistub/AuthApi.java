// The API stand-in (the real brokerage API can't be had here): presession, sign-in by account
// number, e-mail or mobile (password or one-time password) or by a registered biometric token,
// sign-up and its markets, forgot password (by account number with identity questions, by e-mail
// or mobile), session re-activation, password change, sign-out and event logs; before sign-in also
// the hotline numbers and the contact-us form (seeded from auth.json). The one-time passwords it
// sends stand in for the e-mail or SMS: they are logged and kept in Store.otps. After sign-in, the
// gates: an app version below the minimum must update, one below the latest may update later (the
// user's choice is kept), and a suspended user (auth.json) is refused. The digital token: a secret
// per user, a device linked with it after a code by e-mail or SMS, then its time-based codes (the
// same as the app's one-time-password library computes from the secret) checked at sign-in and to
// unlink the device.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.ApiStubServer.Req;
import apistub.Store.Account;
import apistub.Store.Session;
import apistub.Store.User;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthApi {
    private AuthApi() {
    }

    static final String WRONG_PASSWORD = "Invalid login ID or password.";
    static final String WRONG_OTP = "The verification code is invalid or has expired.";
    static final String WRONG_TOKEN_CODE = "The digital token code is invalid.";

    // ---- seed shapes (auth.json) ----
    static final class Seed {
        Map<String, String> hotline = new LinkedHashMap<>();
        List<Map<String, String>> contactUsCategories = new ArrayList<>();
        /** Seed of the one-time passwords' sequence, so that a run's codes can be told in advance. */
        long otpSeed;
        /** Below minAppVersion the app must update; below latestAppVersion it may update later. */
        String minAppVersion, latestAppVersion;
        List<String> suspendedUsers = new ArrayList<>();
        /** Users asked to set up the digital token at sign-in while they have none. */
        List<String> digitalTokenUsers = new ArrayList<>();
        /** The identity questions of a user with a trading account (forgot password by account), with their answers, by user ID. */
        Map<String, List<Map<String, Object>>> identityQuestions = new LinkedHashMap<>();
        /** The latest version each user chose to update later from, by user ID. */
        transient Map<String, String> updateLater = new ConcurrentHashMap<>();
    }

    private static final Map<ApiStubServer, Seed> SEEDS = new ConcurrentHashMap<>();

    /** A one-time password sent: where to, the code, and its user (null: a new user signing up). */
    record Otp(String address, String code, User user) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A user's digital token: its secret (Base32), and the device it is linked to (null: not yet) for the account signed in then. */
    static final class Token {
        String secret, deviceID, deviceName, accountNo;
    }

    /** The digital tokens, by their user. */
    private static final Map<User, Token> TOKENS = new ConcurrentHashMap<>();

    /** The user's token linked to a device, or null. */
    static Token linkedToken(User u) {
        Token t = u == null ? null : TOKENS.get(u);
        return t == null || t.deviceID == null ? null : t;
    }

    /** Whether the stand-in takes [code] now as the code of the digital token of [accountNo]'s user (false: no device linked). */
    public static boolean takesTokenCode(ApiStubServer s, String accountNo, String code) {
        return tokenCodeValid(linkedToken(s.store.userByAccountNo(accountNo)), code);
    }

    /**
     * The time-based code of a Base32 secret (RFC 6238: HMAC-SHA1 of the 30-second step, six
     * digits), as the app's one-time-password library computes it.
     */
    static String totp(String secret, long epochSeconds) {
        java.io.ByteArrayOutputStream key = new java.io.ByteArrayOutputStream();
        int buffer = 0, bits = 0;
        for (char c : secret.toCharArray()) {
            buffer = (buffer << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key.write(buffer >> (bits - 8));
                bits -= 8;
            }
        }
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.toByteArray(), "HmacSHA1"));
            byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(epochSeconds / 30).array());
            int o = h[h.length - 1] & 0x0f;
            int code = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", code % 1_000_000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether [code] is the code of [t] now or one step either side (the device's clock may be a little off). */
    static boolean tokenCodeValid(Token t, String code) {
        long now = System.currentTimeMillis() / 1000;
        for (long step = -1; step <= 1; step++) {
            if (t != null && t.secret != null && totp(t.secret, now + step * 30).equals(code)) return true;
        }
        return false;
    }

    /** Names of the markets offered after sign-up. */
    /** The markets' names, by code (the sign-up picker and the screener show them). */
    static final Map<String, String> MARKETS = Map.of("SG", "Singapore", "HK", "Hong Kong", "US", "United States", "H2", "Hong Kong pre-IPO");

    /** The last one-time password the stand-in sent to an e-mail address or a mobile number (digits with the country code). */
    public static String otpSentTo(ApiStubServer s, String address) {
        return s.store.otps.get(address(address));
    }

    /** Sets the stand-in's minimum and latest app versions. */
    public static void appVersions(ApiStubServer s, String min, String latest) {
        SEEDS.get(s).minAppVersion = min;
        SEEDS.get(s).latestAppVersion = latest;
    }

    /** The version [userID] chose to update later from, or null. */
    public static String updateLaterOf(ApiStubServer s, String userID) {
        return SEEDS.get(s).updateLater.get(userID);
    }

    /** The app of session [sessionId] is left alone for [minutes]: the session's clock goes back. */
    public static void idle(ApiStubServer s, String sessionId, int minutes) {
        s.store.session(sessionId).lastSeen -= minutes * 60_000L;
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        Seed seed;
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(AuthApi.class.getResourceAsStream("auth.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("auth.json can't be read", e);
        }
        seed.updateLater = new ConcurrentHashMap<>();
        // The start command's settings (system properties): the session timeout and the app versions.
        st.seed.sessionTimeoutMinutes = Integer.getInteger("apistub.sessionTimeoutMinutes", st.seed.sessionTimeoutMinutes);
        seed.minAppVersion = System.getProperty("apistub.minAppVersion", seed.minAppVersion);
        seed.latestAppVersion = System.getProperty("apistub.latestAppVersion", seed.latestAppVersion);
        SEEDS.put(s, seed);
        // The biometric login tokens registered, with their users.
        Map<String, User> touchTokens = new ConcurrentHashMap<>();
        // The one-time passwords sent, by their authToken.
        Map<String, Otp> sent = new ConcurrentHashMap<>();
        java.util.Random codes = new java.util.Random(seed.otpSeed);
        List<Map<String, String>> contactMessages = java.util.Collections.synchronizedList(new ArrayList<>());
        for (String base : new String[] {"authentication/onefa/", "global/onefa/"}) {
            s.publicPost(base + "presession", r -> older(r.header("appVersion"), seed.minAppVersion)
                    ? fail(-2, "This version of the app is no longer supported. Please update the app to continue.")
                    : presession(s));
            s.publicPost(base + "authenticate", r -> {
                String otp = r.header("otp");
                if (otp == null || otp.isEmpty()) return gates(seed, r, authenticate(st, r, userByLogin(st, r), null));
                Otp o = sent.get(String.valueOf(r.header("authToken")));
                if (o == null || o.user == null || !o.code.equals(otp)) return fail(ApiStubServer.FAIL, WRONG_OTP);
                sent.remove(r.header("authToken"));
                return gates(seed, r, signIn(r.session, o.user, null));
            });
            s.publicGet(base + "password/policy/{policyID}", r ->
                    ok("policyID", r.var("policyID"), "passwordRegex", st.seed.passwordRegex));
            s.publicPost(base + "logout", r -> {
                st.endSession(r.session);
                return ok();
            });
            s.post(base + "changepassword", r -> changePassword(st, r));
            // Biometric login: registering checks the password and keeps the device's token (sent
            // beside it); a later sign-in with that token (after the device's biometric check) is
            // the user's sign-in. type (the app's LoginType): 3 account number, 2 mobile, 1 e-mail.
            s.publicPost(base + "touchid/register", r -> {
                String type = r.param("type", "3");
                User u = "3".equals(type) ? st.userByAccountNo(r.header("accountNo"))
                        : "2".equals(type) ? userByLogin(st, null, address(r.header("handPhnumber"))) : userByLogin(st, address(r.header("email")), null);
                String[] pin = st.decryptPin(r.session, r.header("encryptedPin"));
                if (u == null || pin == null || pin.length < 2 || !st.checkPassword(r.session, u, r.header("encryptedPin"))) {
                    return fail(ApiStubServer.FAIL, WRONG_PASSWORD);
                }
                touchTokens.put(pin[1], u);
                return ok("userID", u.userID);
            });
            s.publicPost(base + "touchid", r -> {
                String[] pin = st.decryptPin(r.session, r.header("encryptedPIN"));
                User u = pin == null ? null : touchTokens.get(pin[0]);
                if (u == null) return fail(ApiStubServer.FAIL, "Biometric login is not registered on this device. Please log in with your password.");
                return gates(seed, r, signIn(r.session, u, Store.account(u, r.header("accountNo")) == null ? null : r.header("accountNo")));
            });
        }
        s.publicPost("authentication/onefa/account/authenticate", r -> {
            String accountNo = r.header("accountNo");
            return gates(seed, r, authenticate(st, r, st.userByAccountNo(accountNo), accountNo));
        });
        // 'Update later': the user is not asked again until a newer version is out.
        s.post("authentication/onefa/app/updatelater", r -> {
            seed.updateLater.put(r.user().userID, seed.latestAppVersion);
            return ok();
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
        s.get("authentication/twofa/twoFALink", r -> twoFALink(seed, r));
        s.get("global/twofa/twoFALink", r -> twoFALink(seed, r));

        // The digital token's secret: the user's, or a new one until a device is linked with it.
        s.post("authentication/twofa/psplQR", r -> {
            Token t = TOKENS.computeIfAbsent(r.user(), u -> new Token());
            if (t.secret == null) {
                StringBuilder secret = new StringBuilder();
                for (int i = 0; i < 32; i++) secret.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".charAt(RANDOM.nextInt(32)));
                t.secret = secret.toString();
            }
            return ok("secretKey", t.secret);
        });
        // The digital token's set-up: a code to the user's own e-mail (type 1) or mobile (type 2).
        s.post("authentication/twofa/oneTimeOTP", r -> {
            boolean mobile = "2".equals(r.param("type"));
            String address = address(mobile ? r.header("handPhNumber") : r.header("email"));
            if (address.isEmpty()) return fail(ApiStubServer.FAIL, mobile ? "Please enter your mobile number." : "Please enter your email.");
            String token = Long.toHexString(RANDOM.nextLong());
            sent.put(token, send(st, codes, address, r.user()));
            return ok("authToken", token);
        });
        // Linking this device (deviceid): the code sent by e-mail or SMS, and the token's code
        // computed by the app from the secret.
        s.post("authentication/twofa/registerTwofaOTPDevice", r -> {
            Otp o = sent.get(String.valueOf(r.header("authToken")));
            if (o == null || o.user != r.user() || !o.code.equals(r.header("oneTimeOTP"))) return fail(ApiStubServer.FAIL, WRONG_OTP);
            Token t = TOKENS.get(r.user());
            if (!tokenCodeValid(t, r.header("otp"))) return fail(ApiStubServer.FAIL, WRONG_TOKEN_CODE);
            sent.remove(r.header("authToken"));
            t.deviceID = r.header("deviceid");
            t.deviceName = java.net.URLDecoder.decode(Objects.toString(r.header("deviceName"), ""), StandardCharsets.UTF_8);
            t.accountNo = r.session.accountNo != null ? r.session.accountNo : r.user().userID;
            return ok();
        });
        // Sign-in's second factor: the code of the user's linked token.
        s.post("authentication/twofa/authenticateTwofaOTP", r ->
                tokenCodeValid(linkedToken(r.user()), r.header("otp")) ? ok() : fail(ApiStubServer.FAIL, WRONG_TOKEN_CODE));
        // The accounts whose token this device holds.
        s.get("authentication/twofa/twoFADeviceAccounts", r -> {
            List<String> accounts = new ArrayList<>();
            for (Token t : TOKENS.values()) {
                if (t.deviceID != null && t.deviceID.equals(r.header("deviceid"))) accounts.add(t.accountNo);
            }
            return ok("accounts", accounts);
        });
        // Unlinking the device: the token's code first, then the signature that it gave.
        Map<String, User> delinks = new ConcurrentHashMap<>();
        s.post("global/twofa/validatedelink", r -> {
            Token t = linkedToken(r.user());
            if (t == null || !t.accountNo.equals(r.header("userName"))) return fail(ApiStubServer.FAIL, "No digital token is linked to this account.");
            if (!tokenCodeValid(t, r.header("otp"))) return fail(ApiStubServer.FAIL, WRONG_TOKEN_CODE);
            String signature = Long.toHexString(RANDOM.nextLong());
            delinks.put(signature, r.user());
            return ok("partnerIdSignature", signature);
        });
        s.post("global/twofa/submitdelink", r -> {
            if (delinks.remove(String.valueOf(r.header("authToken"))) != r.user()) return fail(ApiStubServer.FAIL, "Please try again.");
            TOKENS.remove(r.user());
            return ok();
        });

        // One-time passwords by e-mail (type 1) or SMS (type 2): to a user's address to sign in,
        // or to a new address to sign up (isSignup). A first login with a number that no user has
        // gets a code too, with no user: the app then asks for a password and signs the number up.
        s.publicPost("authentication/onefa/otp/send", r -> {
            boolean signup = Boolean.parseBoolean(r.header("isSignup"));
            boolean mobile = "2".equals(r.param("type"));
            String address = address(mobile ? Objects.toString(r.header("countrycode"), "")
                    + Objects.toString(r.header("handPhNumber"), "") : r.header("email"));
            if (address.isEmpty()) return fail(ApiStubServer.FAIL, mobile ? "Please enter your mobile number." : "Please enter your email.");
            User u = userByLogin(st, mobile ? null : address, mobile ? address : null);
            if (signup && u != null) return fail(-335, "This " + (mobile ? "mobile number" : "email") + " is already registered.");
            if (!signup && u == null && !mobile) return fail(ApiStubServer.FAIL, "This email is not registered.");
            Otp o = send(st, codes, address, u);
            String token = Long.toHexString(RANDOM.nextLong());
            sent.put(token, o);
            return ok("authToken", token, "userID", u == null ? "" : u.userID,
                    "isMobileNoVerified", u != null, "isEmailVerified", u != null,
                    "otpMsg", "A verification code has been sent to " + address + ".",
                    "expiryMsg", "The code expires in 5 minutes.");
        });
        java.util.Set<String> validated = ConcurrentHashMap.newKeySet();
        s.publicPost("authentication/onefa/otp/validate", r -> {
            Otp o = sent.get(String.valueOf(r.header("authToken")));
            if (o == null || !o.code.equals(r.header("otp"))) return fail(ApiStubServer.FAIL, WRONG_OTP);
            validated.add(r.header("authToken"));
            return ok();
        });

        // Sign-up: the code sent to the new address, and the password; the new user is signed in.
        s.publicPost("authentication/onefa/signup", r -> {
            String token = String.valueOf(r.header("authToken"));
            Otp o = sent.get(token);
            if (o == null || o.user != null || !o.code.equals(r.header("otp"))) return fail(ApiStubServer.FAIL, WRONG_OTP);
            String[] pin = st.decryptPin(r.session, r.header("encryptedPIN"));
            if (pin == null || !pin[0].matches(st.seed.passwordRegex)) {
                return fail(ApiStubServer.FAIL, "The password does not meet the password policy.");
            }
            User u = new User();
            u.userID = "U" + st.newId();
            u.password = pin[0];
            if (o.address.contains("@")) u.email = o.address;
            else {
                u.countryCode = address(r.header("countrycode"));
                u.mobile = o.address.substring(Math.min(u.countryCode.length(), o.address.length()));
            }
            u.name = o.address;
            st.seed.users.add(u);
            sent.remove(token);
            r.session.user = u;
            System.out.println("API stand-in: new user " + u.userID + " signed up as " + o.address);
            return ok("userID", u.userID, "isP2User", false, "accountList", List.of());
        });

        // After sign-up: the markets to follow (those of the stand-in's stocks); the picked ones are kept.
        s.get("authentication/onefa/onboarding", r -> {
            List<Object> countries = new ArrayList<>();
            for (String m : st.marketsOf("ST")) countries.add(obj("code", m, "name", MARKETS.getOrDefault(m, m)));
            return ok("countries", countries);
        });
        s.post("authentication/onefa/onboarding/create", r -> {
            String picked = r.param("countryDetails", "");
            for (String m : picked.split(",")) {
                if (!st.marketsOf("ST").contains(m)) return fail(ApiStubServer.FAIL, "Please choose a market.");
            }
            st.clientSettings(r.user()).put("markets", picked);
            return ok();
        });

        // Forgot password by e-mail or mobile: a code to the user's address; a user with a trading
        // account answers the identity questions instead (hasPhillipAcct).
        s.publicPost("authentication/onefa/resetpassword/otp/send", r -> {
            String email = address(r.header("email")), mobile = address(r.header("handPhNumber"));
            User u = userByLogin(st, email, mobile);
            if (u == null) return fail(ApiStubServer.FAIL, "This " + (email.isEmpty() ? "mobile number" : "email") + " is not registered.");
            Otp o = send(st, codes, email.isEmpty() ? mobile : email, u);
            String token = Long.toHexString(RANDOM.nextLong());
            sent.put(token, o);
            return ok("authToken", token, "userID", u.userID, "hasPhillipAcct", !u.accounts.isEmpty(),
                    "accountNo", u.accounts.isEmpty() ? "" : u.accounts.get(0).accountNo);
        });
        // The new password, after the code of the token was validated.
        s.publicPost("authentication/onefa/resetpassword", r -> {
            String token = String.valueOf(r.header("authToken"));
            Otp o = sent.get(token);
            if (o == null || !validated.contains(token) || !(o.user.userID.equals(r.header("userID"))
                    || o.user.equals(st.userByAccountNo(r.header("accountNo"))))) {
                return fail(ApiStubServer.FAIL, WRONG_OTP);
            }
            String[] pin = st.decryptPin(r.session, r.header("encryptedPIN"));
            if (pin == null || !pin[0].matches(st.seed.passwordRegex)) {
                return fail(ApiStubServer.FAIL, "The new password does not meet the password policy.");
            }
            o.user.password = pin[0];
            sent.remove(token);
            validated.remove(token);
            return ok();
        });

        // Forgot password by account number: the identity questions (without their answers), then
        // the answers checked one by one; all right, a token that lets a code go to the user's
        // e-mail (type 1) or mobile, whose validation lets resetpassword set the new password.
        s.publicPost("authentication/onefa/resetpassword/account/question", r -> {
            User u = st.userByAccountNo(r.header("accountNo"));
            if (u == null) return fail(0, "This account number is not registered.");
            List<Map<String, Object>> questions = seed.identityQuestions.get(u.userID);
            if (questions == null) return fail(4, "Your particulars are incomplete. Please contact customer service to reset your password.");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> q : questions) list.add(obj("questionNo", q.get("questionNo"), "type", q.get("type"), "description", q.get("description")));
            return ok("questionList", list);
        });
        Map<String, User> answered = new ConcurrentHashMap<>();
        s.publicPost("authentication/onefa/resetpassword/account/answer/validate", r -> {
            User u = st.userByAccountNo(r.header("accountNo"));
            if (u == null || !seed.identityQuestions.containsKey(u.userID)) return fail(0, "This account number is not registered.");
            Map<String, String> given = new LinkedHashMap<>();
            for (Map<?, ?> a : new Gson().fromJson(Objects.toString(r.header("entry"), "[]"), Map[].class)) {
                given.put(String.valueOf(((Number) a.get("questionNo")).intValue()), String.valueOf(a.get("answer")).trim());
            }
            List<Object> marks = new ArrayList<>();
            boolean right = true;
            for (Map<String, Object> q : seed.identityQuestions.get(u.userID)) {
                String no = String.valueOf(((Number) q.get("questionNo")).intValue()), a = given.get(no);
                if (a == null) continue;
                boolean ok = a.equalsIgnoreCase(String.valueOf(q.get("answer")));
                right &= ok;
                marks.add(obj("questionNo", Integer.parseInt(no), "answer", a.isEmpty() ? "-1" : ok ? "1" : "0"));
            }
            String token = Long.toHexString(RANDOM.nextLong());
            if (right && !marks.isEmpty()) answered.put(token, u);
            return ok("answerList", marks, "authToken", right ? token : null);
        });
        s.publicPost("authentication/onefa/user/otp/send", r -> {
            User u = answered.remove(String.valueOf(r.header("authToken")));
            if (u == null || !u.equals(st.userByAccountNo(r.header("accountNo")))) return fail(ApiStubServer.FAIL, "Please answer the identity questions again.");
            boolean mobile = "2".equals(r.param("type"));
            Otp o = send(st, codes, mobile ? u.countryCode + u.mobile : u.email, u);
            String token = Long.toHexString(RANDOM.nextLong());
            sent.put(token, o);
            List<String> accounts = new ArrayList<>();
            for (Account a : u.accounts) accounts.add(a.accountNo);
            return ok("authToken", token, "userID", u.userID, "email", u.email, "handPhone", u.mobile,
                    "accountList", accounts);
        });

        // The terms and conditions page (the presession's termsAndConditions), read from the login screen.
        s.publicGet("global/onefa/terms", r -> "<html><head><title>Terms and conditions</title></head><body>"
                + "<h3>Terms and conditions</h3><p>By logging in you agree to use the app for your own accounts only, "
                + "to keep your password secret, and that orders placed in the app are binding.</p></body></html>");

        // Support before sign-in: the hotline numbers and the contact-us categories; the form.
        s.publicGet("global/settings/hotline", r -> {
            Map<String, Object> m = ok("contactUsCategories", seed.contactUsCategories);
            m.putAll(seed.hotline);
            return m;
        });
        s.publicPost("global/settings/contactus", r -> {
            String category = r.param("category", ""), message = r.param("message", "").trim();
            User u = r.user();
            String email = u != null ? u.email : r.param("email", "").trim(), name = u != null ? u.name : r.param("name", "").trim();
            if (message.isEmpty()) return fail(ApiStubServer.FAIL, "Please enter your message.");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(ApiStubServer.FAIL, "Please enter a valid email address.");
            if (name.isEmpty()) return fail(ApiStubServer.FAIL, "Please enter your name.");
            if (seed.contactUsCategories.stream().noneMatch(c -> c.get("value").equals(category))) {
                return fail(ApiStubServer.FAIL, "Please choose a category.");
            }
            contactMessages.add(Map.of("category", category, "message", message, "email", email, "name", name));
            System.out.println("API stand-in: contact-us message from " + name + " <" + email + ">: " + message);
            return ok();
        });
    }

    /** Whether app version [version] (e.g. 3.3.31) is below [than]. */
    static boolean older(String version, String than) {
        String[] a = Objects.toString(version, "0").split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    /**
     * The gates of a sign-in answer: a suspended user is refused (and signed out again); an app
     * below the latest version signs in with code -3, which offers the update, unless the user
     * chose to update later from that version.
     */
    private static Object gates(Seed seed, Req r, Object answer) {
        Session s = r.session;
        if (!(answer instanceof Map<?, ?> m) || !Objects.equals(m.get("code"), ApiStubServer.OK) || s == null || s.user == null) return answer;
        if (seed.suspendedUsers.contains(s.user.userID)) {
            s.user = null;
            return fail(-339, "Your account has been suspended. Please contact our customer service.");
        }
        if (older(r.header("appVersion"), seed.latestAppVersion)
                && !seed.latestAppVersion.equals(seed.updateLater.get(s.user.userID))) {
            @SuppressWarnings("unchecked") Map<String, Object> update = (Map<String, Object>) answer;
            update.put("code", -3);
            update.put("msg", "A new version of the app is available.");
        }
        return answer;
    }

    /** An e-mail address in lower case, or a mobile number as its digits (country code first). */
    static String address(String raw) {
        if (raw == null) return "";
        raw = raw.trim();
        return raw.contains("@") ? raw.toLowerCase() : raw.replaceAll("[^0-9]", "");
    }

    /** The user of an e-mail header, or of a mobile number with or without its country code. */
    static User userByLogin(Store st, Req r) {
        return userByLogin(st, address(r.header("email")), address(r.header("handPhNumber")));
    }

    static User userByLogin(Store st, String email, String mobile) {
        for (User u : st.seed.users) {
            if (email != null && !email.isEmpty() && email.equalsIgnoreCase(u.email)) return u;
            if (mobile != null && !mobile.isEmpty() && (mobile.equals(u.mobile) || mobile.equals(u.countryCode + u.mobile))) return u;
        }
        return null;
    }

    /** Sends a new six-digit code to [address]: the stand-in's log is the e-mail or SMS. */
    static Otp send(Store st, java.util.Random codes, String address, User u) {
        String code;
        synchronized (codes) {
            code = String.format("%06d", codes.nextInt(1_000_000));
        }
        st.otps.put(address, code);
        System.out.println("API stand-in: one-time password " + code + " sent to " + address);
        return new Otp(address, code, u);
    }

    private static Object presession(ApiStubServer server) {
        Store st = server.store;
        Session s = st.newSession();
        return ok("sessionID", s.id, "randomNo", s.randomNo, "publicKey", st.publicKey(),
                "touchIDEnabled", false, "disasterRecovery", false,
                "urls", obj("faq", "https://www.example.com/faq",
                        "promotion", "https://www.example.com/promotion",
                        "termsAndConditions", server.baseUrl() + "global/onefa/terms"));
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
        return signIn(s, u, accountNo);
    }

    /** The session becomes [u]'s, on [accountNo] or the first account. */
    private static Object signIn(Session s, User u, String accountNo) {
        if (s == null) return fail(ApiStubServer.SESSION_INVALID, "Your session is invalid. Please log in again.");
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
                "accountID", a == null ? null : a.accountType,
                "pwdAttempts", 0,
                "lastLoginTime", u.lastLoginTime,
                "twoFARequired", linkedToken(u) != null,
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

    /**
     * The signed-in user's token link: the device it is linked to (none yet: no deviceID), its
     * codes asked at sign-in once linked (deviceOpt), its set-up offered to the users who must have
     * one (showReg).
     */
    private static Object twoFALink(Seed seed, Req r) {
        User u = r.user();
        Token t = linkedToken(u);
        boolean must = seed.digitalTokenUsers.contains(u.userID);
        String name = t != null ? t.accountNo : r.session.accountNo != null ? r.session.accountNo : u.userID;
        return ok("allowParticularUpdate", false, "bypass", false, "deviceOpt", t != null,
                "linkUser", List.of(obj("twoFAUserName", name, "displayName", u.name, "deviceID", t == null ? null : t.deviceID,
                        "deviceName", t == null ? null : t.deviceName, "deviceOpt", t != null ? "Y" : "N")),
                "oneOTPTimerEmail", 60, "oneOTPTimerSMS", 60, "particularUpdateMsg", "", "showReg", must && t == null,
                "twoFAMandatory", must, "twoFAOtpMsg", t == null ? null : "Enter the 6-digit code shown by the digital token on " + t.deviceName + ".");
    }
}
