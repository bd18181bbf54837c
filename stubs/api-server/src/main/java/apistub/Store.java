// The API stand-in (the real brokerage API can't be had here): its in-memory state, seeded from
// seed.json, with the password check and the sessions.
package apistub;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;

final class Store {
    // ---- seed shapes (seed.json) ----
    static final class Seed {
        int sessionTimeoutMinutes;
        String passwordRegex;
        List<User> users;
        List<Instrument> instruments;
        List<Instrument> indices;
        List<Watchlist> watchlists;
        Map<String, String> config = new LinkedHashMap<>();
        /** Server-side feature switches (home tab disabled, screener, digital assets ...). */
        Map<String, Boolean> features = new LinkedHashMap<>();
        List<Map<String, String>> announcements = new ArrayList<>();
    }

    static final class User {
        String userID, name, email, mobile, countryCode, password;
        List<Account> accounts = new ArrayList<>();
        transient int failedAttempts;
        transient String lastLoginTime;
    }

    static final class Account {
        String accountNo, accountType, status;
        /** The customer-portal home page is on for this account (HomeApi), whatever the feature switch says. */
        boolean homeEnabled;
        List<String> products = new ArrayList<>();
        Map<String, Double> cash = new LinkedHashMap<>();
        List<Holding> holdings = new ArrayList<>();
    }

    static final class Holding {
        String counterID;
        long qty;
        double avgCost;
    }

    static final class Instrument {
        String counterID, symbol, name, product, market, exchange, currency;
        int lotSize;
        double prevClose, last, open, high, low, bid, ask;
        long volume;
        /** Product facts beside the quote (a fund's asset class, a bond's coupon, a contract's month ...). */
        Map<String, String> details = new LinkedHashMap<>();
    }

    static final class Watchlist {
        int id;
        String name;
        boolean showAll;
        List<String> counterIDs = new ArrayList<>();
    }

    static final class Session {
        final String id;
        final String randomNo;
        volatile User user;
        volatile String accountNo;
        volatile long lastSeen = System.currentTimeMillis();

        Session(String id, String randomNo) {
            this.id = id;
            this.randomNo = randomNo;
        }
    }

    final Seed seed;
    final Map<String, Instrument> instruments = new LinkedHashMap<>();
    final Map<String, Instrument> indices = new LinkedHashMap<>();
    /** Watchlist groups per user ID, in display order. */
    final Map<String, List<Watchlist>> watchlists = new ConcurrentHashMap<>();
    /** Watchlist settings and world-index order per user ID, as the app last posted them. */
    final Map<String, Map<String, String>> watchlistSettings = new ConcurrentHashMap<>();
    final Map<String, List<String>> indexOrder = new ConcurrentHashMap<>();
    /** Client settings (language, session expiry ...) per user ID, as the app last posted them. */
    private final Map<String, Map<String, String>> clientSettings = new ConcurrentHashMap<>();
    /** Event logs the app posted (authentication/onefa/eventslog), newest last. */
    final List<String> eventLogs = java.util.Collections.synchronizedList(new ArrayList<>());
    /** One-time passwords sent (AuthApi), by the e-mail or mobile number they went to. */
    final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Orders of every account, oldest first. */
    final List<TradeApi.Order> orders = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Price alerts per user ID (CounterApi). */
    final Map<String, List<CounterApi.PriceAlert>> priceAlerts = new ConcurrentHashMap<>();
    /** Rates to SGD for the cash and holdings totals. */
    static final Map<String, Double> FX_TO_SGD = Map.of("SGD", 1.0, "USD", 1.35, "HKD", 0.17);
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    private Store(Seed seed) throws Exception {
        this.seed = seed;
        for (Instrument i : seed.instruments) {
            i.details.replaceAll((k, v) -> dated(v));
            instruments.put(i.counterID, i);
        }
        for (Map<String, String> a : seed.announcements) a.replaceAll((k, v) -> dated(v));
        for (Instrument i : seed.indices) indices.put(i.counterID, i);
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        keys = gen.generateKeyPair();
    }

    static Store load() {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(Store.class.getResourceAsStream("seed.json")),
                StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json can't be read", e);
        }
    }

    /** A seed date written in days from today ("today+16", "today-43 09:12:30.000") as the day it is now. */
    static String dated(String v) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^today([+-]\\d+)").matcher(v == null ? "" : v);
        return m.find() ? java.time.LocalDate.now().plusDays(Long.parseLong(m.group(1))) + v.substring(m.end()) : v;
    }

    synchronized int newId() {
        return ++nextId;
    }

    // ---- users ----

    User userByAccountNo(String accountNo) {
        for (User u : seed.users) {
            for (Account a : u.accounts) if (a.accountNo.equals(accountNo)) return u;
        }
        return null;
    }

    User userByLogin(String email, String mobile) {
        for (User u : seed.users) {
            if (email != null && !email.isEmpty() && email.equalsIgnoreCase(u.email)) return u;
            if (mobile != null && !mobile.isEmpty() && mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    User userById(String userID) {
        for (User u : seed.users) if (u.userID.equals(userID)) return u;
        return null;
    }

    static Account account(User u, String accountNo) {
        for (Account a : u.accounts) if (a.accountNo.equals(accountNo)) return a;
        return u.accounts.isEmpty() ? null : u.accounts.get(0);
    }

    // ---- sessions and the password protocol ----

    /** A presession: a session id, a random number and the public key the app encrypts with. */
    Session newSession() {
        Session s = new Session(hex(16), hex(8));
        sessions.put(s.id, s);
        return s;
    }

    Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    /** The newest signed-in session of the user with [userID], or null. */
    Session sessionOfUser(String userID) {
        Session newest = null;
        for (Session s : sessions.values()) {
            if (s.user != null && s.user.userID.equals(userID) && (newest == null || s.lastSeen > newest.lastSeen)) newest = s;
        }
        return newest;
    }

    void endSession(Session s) {
        if (s != null) sessions.remove(s.id);
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /**
     * Reads an encryptedPIN of the app (EncryptUtil.encryptPassWord: RSA of "randomNo\npassword"
     * or "randomNo\npassword\nsecond"): the lines after the random number, or null when it can't
     * be read or was made for another presession.
     */
    String[] decryptPin(Session s, String encryptedPin) {
        if (s == null || encryptedPin == null || encryptedPin.isEmpty()) return null;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(encryptedPin)),
                    StandardCharsets.UTF_8);
            String[] lines = plain.split("\n", -1);
            if (lines.length < 2 || !lines[0].equals(s.randomNo)) return null;
            String[] rest = new String[lines.length - 1];
            System.arraycopy(lines, 1, rest, 0, rest.length);
            return rest;
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether [encryptedPin] holds [u]'s password; counts the failures. */
    boolean checkPassword(Session s, User u, String encryptedPin) {
        String[] pin = decryptPin(s, encryptedPin);
        boolean ok = u != null && pin != null && pin[0].equals(u.password);
        if (u != null) u.failedAttempts = ok ? 0 : u.failedAttempts + 1;
        return ok;
    }

    /**
     * The session check of routes that need sign-in: null when the request's session is signed
     * in and fresh (its clock restarts), else the app's session-invalid or session-expired answer.
     */
    Map<String, Object> checkSession(ApiStubServer.Req req) {
        Session s = req.session;
        if (s == null || s.user == null) {
            return Json.fail(ApiStubServer.SESSION_INVALID, "Your session is invalid. Please log in again.");
        }
        long now = System.currentTimeMillis();
        if (now - s.lastSeen > seed.sessionTimeoutMinutes * 60_000L) {
            return Json.fail(ApiStubServer.SESSION_EXPIRED, "Your session has timed out.");
        }
        s.lastSeen = now;
        return null;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    boolean feature(String name) {
        return Boolean.TRUE.equals(seed.features.get(name));
    }

    Map<String, String> clientSettings(User u) {
        return clientSettings.computeIfAbsent(u.userID, k -> new ConcurrentHashMap<>());
    }

    /** Markets of the seeded instruments of a product (ST: stocks of every market). */
    List<String> marketsOf(String product) {
        List<String> out = new ArrayList<>();
        for (Instrument i : instruments.values()) {
            boolean same = product.equals(i.product) || ("ST".equals(product) && "EQ".equals(i.product))
                    || ("OPT".equals(product) && "EQ".equals(i.product) && "US".equals(i.market)); // options on US stocks
            if (same && !out.contains(i.market)) out.add(i.market);
        }
        return out;
    }

    List<Holding> holdings(Account a) {
        return a.holdings;
    }

    /** Books a fill: [qty] is negative for a sale; a purchase moves the average cost. */
    synchronized void addHolding(Account a, String counterID, long qty, double price) {
        for (Holding h : a.holdings) {
            if (h.counterID.equals(counterID)) {
                if (qty > 0) h.avgCost = (h.avgCost * h.qty + price * qty) / (h.qty + qty);
                h.qty += qty;
                return;
            }
        }
        Holding h = new Holding();
        h.counterID = counterID;
        h.qty = qty;
        h.avgCost = price;
        a.holdings.add(h);
    }

    // ---- watchlists ----

    /** The user's groups; the first call copies the seed's default groups. */
    List<Watchlist> watchlists(User u) {
        return watchlists.computeIfAbsent(u.userID, k -> {
            List<Watchlist> list = new ArrayList<>();
            for (Watchlist w : seed.watchlists) {
                Watchlist copy = new Watchlist();
                copy.id = newId();
                copy.name = w.name;
                copy.showAll = w.showAll;
                copy.counterIDs = new ArrayList<>(w.counterIDs);
                list.add(copy);
            }
            return java.util.Collections.synchronizedList(list);
        });
    }

    Watchlist watchlist(User u, int id) {
        for (Watchlist w : watchlists(u)) if (w.id == id) return w;
        return null;
    }
}
