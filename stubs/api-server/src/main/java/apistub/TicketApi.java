// The API stand-in (the real brokerage API can't be had here): the CFD ticket. Its orders are
// margined: a buy or a short sell needs the counter's margin rate of its amount in the account's
// cash; validated orders are booked with the token of their validation, as stock orders are.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.ApiStubServer.Req;
import apistub.Store.Account;
import apistub.Store.Instrument;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class TicketApi {
    private TicketApi() {
    }

    /** CFD orders validated and waiting for their submit, by the token the validation gave. */
    private static final Map<String, Map<String, String>> VALIDATED = new ConcurrentHashMap<>();

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.get("cfd/trade/info", r -> cfdInfo(st, r));
        s.get("cfd/trade/limitbalance", r -> {
            Account a = cfdAccount(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No CFD account.");
            double cash = a.cash.getOrDefault("SGD", 0.0);
            return ok("availCash", num(cash, 2), "creditLeft", num(cash - marginUsed(st, a), 2));
        });
        // The queued CFD limit orders of the counter (an if-done order hangs on one of them).
        s.get("cfd/trade/limitorder", r -> {
            Account a = cfdAccount(r);
            List<Object> list = new ArrayList<>();
            for (TradeApi.Order o : st.orders) {
                if (a != null && o.accountNo.equals(a.accountNo) && o.counterID.equals(r.param("counterID"))
                        && "QUEUED".equals(o.status)) {
                    list.add(obj("orderNo", String.valueOf(o.orderNo), "action", o.action == TradeApi.BUY ? "B" : "S",
                            "price", num(o.price, 3), "quantity", String.valueOf(o.qty)));
                }
            }
            return ok("orders", list);
        });
        s.post("cfd/trade/validate", r -> {
            Map<String, String> f = fields(r);
            String error = check(st, cfdAccount(r), f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            f.put("#session", r.session.id);
            VALIDATED.put(token, f);
            return ok("authToken", token, "passwordRequire", "false", "twoFARequire", "false",
                    "warnings", List.of(), "errors", List.of());
        });
        s.post("cfd/trade/submit", r -> {
            Map<String, String> f = VALIDATED.remove(String.valueOf(r.header("authToken")));
            Map<String, String> now = fields(r);
            if (f == null || !r.session.id.equals(f.get("#session")) || !f.get("counterID").equals(now.get("counterID"))
                    || !f.get("quantity").equals(now.get("quantity"))) {
                return fail(ApiStubServer.FAIL, "Please validate the order again.");
            }
            Account a = cfdAccount(r);
            String error = check(st, a, f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            Instrument i = WatchlistApi.find(st, f.get("counterID"));
            TradeApi.Order o = new TradeApi.Order();
            o.orderNo = st.newId();
            o.accountNo = a.accountNo;
            o.counterID = i.counterID;
            o.action = side(f.get("action"));
            o.orderType = f.get("orderType");
            o.qty = (long) Double.parseDouble(f.get("quantity"));
            o.price = price(i, f, o.action);
            o.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
            o.status = "QUEUED";
            if ("MKT".equals(o.orderType) || (o.action == TradeApi.BUY ? o.price >= i.ask : o.price <= i.bid)) {
                o.avgPrice = o.action == TradeApi.BUY ? i.ask : i.bid;
                o.filledQty = o.qty;
                o.status = "FILLED";
            }
            st.orders.add(o);
            return ok("orderNo", o.orderNo, "orderRefNo", String.valueOf(o.orderNo), "errors", List.of(), "warnings", List.of());
        });
    }

    /** The signed-in account when it may trade CFDs. */
    private static Account cfdAccount(Req r) {
        Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
        return a != null && "APPROVED".equals(a.status) && a.products.contains("CFD") ? a : null;
    }

    /** TradeTicketCFDInfoModel: sides, price steps and the limit, market and OCO order types. */
    private static Object cfdInfo(Store st, Req r) {
        Instrument i = WatchlistApi.find(st, r.param("counterID"));
        if (i == null || !"CFD".equals(i.product)) return fail(ApiStubServer.FAIL, "Invalid counter.");
        Account a = cfdAccount(r);
        double cash = a == null ? 0 : a.cash.getOrDefault("SGD", 0.0);
        List<Object> durations = List.of(obj("timeInForce", "DAY", "timeInForceDisplay", "Day"),
                obj("timeInForce", "GTC", "timeInForceDisplay", "Good till cancelled"));
        List<Object> types = new ArrayList<>();
        for (String[] t : new String[][] {{"LMT", "Limit Order"}, {"MKT", "Market Order"}, {"OCO", "OCO Order"}}) {
            types.add(obj("orderType", t[0], "orderTypeDisplay", t[1], "duration", durations,
                    "eligibleTradingSession", List.of(obj("eligibleTradingSessionType", 0,
                            "eligibleTradingSessionDisplay", "Regular hours", "duration", durations))));
        }
        double tick = TradeApi.tick(i.market, i.last);
        return ok("code", "1", "actions", List.of(obj("text", "Buy", "value", "1"), obj("text", "Sell", "value", "2")),
                "counterID", i.counterID, "companyCode", i.symbol, "companyName", i.name, "exchange", i.exchange,
                "market", i.market, "currency", i.currency, "lotSize", String.valueOf(i.lotSize), "multiplier", "1",
                "decimalPosition", "3", "bid", num(i.bid, 3), "ask", num(i.ask, 3), "lastDone", num(i.last, 3),
                "bidSize", List.of(obj("fromPrice", "0", "toPrice", "1000000000", "size", num(tick, 3))),
                "availCash", num(cash, 2), "creditLimit", num(cash, 2),
                "requireMargin", i.details.getOrDefault("marginRate", "20"), "orderTypes", types,
                "passwordRequire", false, "twoFARequire", "false", "extMarket", 0);
    }

    /** Checks a CFD order: the counter, the lot size, the price and the margin it needs. */
    private static String check(Store st, Account a, Map<String, String> f) {
        if (a == null) return "Your account can't trade CFDs.";
        Instrument i = WatchlistApi.find(st, f.get("counterID"));
        if (i == null || !"CFD".equals(i.product)) return "Invalid counter.";
        int action = side(f.get("action"));
        if (action == 0) return "Invalid action.";
        long qty;
        try {
            qty = (long) Double.parseDouble(f.getOrDefault("quantity", ""));
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty <= 0 || qty % Math.max(1, i.lotSize) != 0) return "Quantity must be a multiple of " + i.lotSize + ".";
        double price = price(i, f, action);
        if (price <= 0) return "Please enter a valid price.";
        double rate = Double.parseDouble(i.details.getOrDefault("marginRate", "20")) / 100;
        double margin = price * qty * rate * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
        if (margin > a.cash.getOrDefault("SGD", 0.0) - marginUsed(st, a)) return "Insufficient margin for this order.";
        return null;
    }

    /** The margin that the account's queued CFD orders hold, in SGD. */
    private static double marginUsed(Store st, Account a) {
        double used = 0;
        for (TradeApi.Order o : st.orders) {
            Instrument i = WatchlistApi.find(st, o.counterID);
            if (o.accountNo.equals(a.accountNo) && "QUEUED".equals(o.status) && "CFD".equals(i.product)) {
                double rate = Double.parseDouble(i.details.getOrDefault("marginRate", "20")) / 100;
                used += o.price * o.qty * rate * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            }
        }
        return used;
    }

    private static double price(Instrument i, Map<String, String> f, int action) {
        if ("MKT".equals(f.get("orderType"))) return action == TradeApi.BUY ? i.ask : i.bid;
        try {
            return Double.parseDouble(f.getOrDefault("limitPrice", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The side of a form's action: B / 1 buys, S / 2 sells. */
    private static int side(String action) {
        if ("B".equals(action) || "1".equals(action)) return TradeApi.BUY;
        if ("S".equals(action) || "2".equals(action)) return TradeApi.SELL;
        return 0;
    }

    private static final String[] FIELDS = {"counterID", "orderType", "action", "timeInForce", "limitPrice", "quantity",
        "ocoStopLimitPrice", "ocoStopLimitQuantity", "stopPrice"};

    private static Map<String, String> fields(Req r) {
        Map<String, String> f = new java.util.LinkedHashMap<>();
        for (String k : FIELDS) if (r.param(k) != null) f.put(k, r.param(k));
        return f;
    }
}
