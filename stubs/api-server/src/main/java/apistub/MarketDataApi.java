// The API stand-in (the real brokerage API can't be had here): market-data subscriptions. The
// live-price packages on offer, a user's subscriptions and requests, subscribing (paid from the
// account's SGD cash or from reward points, then pending approval) and cancelling a pending
// request (paid back), seeded from marketdata.json.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.ok;

import apistub.Store.Account;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class MarketDataApi {
    private MarketDataApi() {
    }

    static final int POINTS = 1, CASH = 2;

    /** marketdata.json. */
    static final class Seed {
        List<Map<String, Object>> products;
        Map<String, Integer> rewardPoints = new HashMap<>();
        Map<String, List<Subscription>> subscriptions = new HashMap<>();
    }

    /** A subscription or a request of one: N pending approval, P approved, R rejected. */
    static final class Subscription {
        int productId, paymentMethod;
        String status, reqDate, startDate, expiryDate;
    }

    static Seed seed;
    static final Map<String, List<Subscription>> SUBSCRIPTIONS = new ConcurrentHashMap<>();
    static final Map<String, Integer> POINTS_LEFT = new ConcurrentHashMap<>();

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    static Seed load() {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(MarketDataApi.class.getResourceAsStream("marketdata.json")), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(r, Seed.class);
            for (List<Subscription> list : seed.subscriptions.values()) {
                for (Subscription s : list) {
                    s.reqDate = Store.dated(s.reqDate);
                    s.startDate = Store.dated(s.startDate);
                    s.expiryDate = Store.dated(s.expiryDate);
                }
            }
            return seed;
        } catch (Exception e) {
            throw new IllegalStateException("marketdata.json can't be read", e);
        }
    }

    /** The user's subscriptions and requests, newest request last (tests look at the state). */
    public static List<String> statuses(String userID) {
        List<String> out = new ArrayList<>();
        for (Subscription s : subscriptions(userID)) out.add(s.productId + ":" + s.status);
        return out;
    }

    static List<Subscription> subscriptions(String userID) {
        return SUBSCRIPTIONS.computeIfAbsent(userID, k -> new ArrayList<>(seed.subscriptions.getOrDefault(k, List.of())));
    }

    static Map<String, Object> product(int id) {
        for (Map<String, Object> p : seed.products) if (((Number) p.get("productId")).intValue() == id) return p;
        return null;
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        seed = load();
        s.get("st/marketdata/mysubscription", r -> {
            List<Object> list = new ArrayList<>();
            synchronized (SUBSCRIPTIONS) {
                for (Subscription sub : subscriptions(r.user().userID)) {
                    Map<String, Object> m = new LinkedHashMap<>(product(sub.productId));
                    m.put("status", sub.status);
                    m.put("reqDate", sub.reqDate);
                    m.put("startDate", sub.startDate);
                    m.put("expiryDate", sub.expiryDate);
                    m.put("paymentMethod", sub.paymentMethod);
                    m.put("isProfessionalMarket", false);
                    m.put("reqMsg", "N".equals(sub.status) ? "Awaiting approval by the exchange."
                            : "P".equals(sub.status) ? "Approved by the exchange." : "Rejected by the exchange.");
                    list.add(m);
                }
            }
            return ok("totalRewardPoint", points(r.user().userID), "tncUrl", "https://www.example.com/marketdata/terms",
                    "subscriptions", list);
        });
        s.get("st/marketdata/newsubscription", r -> {
            List<Object> list = new ArrayList<>();
            synchronized (SUBSCRIPTIONS) {
                for (Map<String, Object> p : seed.products) {
                    Map<String, Object> m = new LinkedHashMap<>(p);
                    m.put("showCash", true);
                    m.put("showPts", true);
                    m.put("isProfessionalMarket", false);
                    int id = ((Number) p.get("productId")).intValue();
                    for (Subscription sub : subscriptions(r.user().userID)) {
                        if (sub.productId != id) continue;
                        // A subscribed package (A) or a request waiting for approval (N).
                        if ("P".equals(sub.status)) m.put("status", "A");
                        if ("N".equals(sub.status)) m.put("status", "N");
                        m.put("isLastSubscribedProductOfGroup", true);
                    }
                    list.add(m);
                }
            }
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            double cash = a == null ? 0 : a.cash.getOrDefault("SGD", 0.0);
            return ok("credit", (int) cash, "totalRewardPoint", points(r.user().userID),
                    "tncUrl", "https://www.example.com/marketdata/terms", "subscriptions", list);
        });
        s.post("st/marketdata/subscribe", r -> {
            Map<String, Object> p = product(r.intParam("productId", -1));
            if (p == null) return fail(ApiStubServer.FAIL, "No such market data package.");
            int id = ((Number) p.get("productId")).intValue();
            int payMode = r.intParam("payMode", POINTS);
            String user = r.user().userID;
            synchronized (SUBSCRIPTIONS) {
                for (Subscription sub : subscriptions(user)) {
                    if (sub.productId == id && !"R".equals(sub.status)) {
                        return fail(ApiStubServer.FAIL, "You have already subscribed to " + p.get("productName") + ".");
                    }
                }
                if (payMode == CASH) {
                    Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
                    double price = ((Number) p.get("retailPrice")).doubleValue();
                    if (a == null || a.cash.getOrDefault("SGD", 0.0) < price) {
                        return fail(ApiStubServer.FAIL, "Insufficient cash balance.");
                    }
                    a.cash.merge("SGD", -price, Double::sum);
                } else {
                    int cost = ((Number) p.get("ptsFull")).intValue();
                    if (points(user) < cost) return fail(ApiStubServer.FAIL, "Insufficient reward points.");
                    POINTS_LEFT.put(user, points(user) - cost);
                }
                Subscription sub = new Subscription();
                sub.productId = id;
                sub.paymentMethod = payMode;
                sub.status = "N";
                sub.reqDate = LocalDateTime.now().format(TIME);
                subscriptions(user).add(sub);
                return ok("productId", id, "productGroup", p.get("productGroup"), "status", sub.status);
            }
        });
        s.post("st/marketdata/cancel", r -> {
            int id = r.intParam("productId", -1);
            String user = r.user().userID;
            synchronized (SUBSCRIPTIONS) {
                for (Subscription sub : subscriptions(user)) {
                    if (sub.productId != id || !"N".equals(sub.status) || !sub.reqDate.equals(r.param("requestDate"))) continue;
                    Map<String, Object> p = product(id);
                    // the request is withdrawn and its price paid back
                    if (sub.paymentMethod == CASH) {
                        Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
                        if (a != null) a.cash.merge("SGD", ((Number) p.get("retailPrice")).doubleValue(), Double::sum);
                    } else {
                        POINTS_LEFT.put(user, points(user) + ((Number) p.get("ptsFull")).intValue());
                    }
                    subscriptions(user).remove(sub);
                    return ok();
                }
            }
            return fail(ApiStubServer.FAIL, "Only a request awaiting approval can be cancelled.");
        });
    }

    static int points(String userID) {
        return POINTS_LEFT.computeIfAbsent(userID, k -> seed.rewardPoints.getOrDefault(k, 0));
    }
}
