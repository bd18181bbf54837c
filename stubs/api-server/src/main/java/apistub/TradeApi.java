// The API stand-in (the real brokerage API can't be had here): stock orders (validate, then
// submit with the validation's token), today's orders, holdings and cash of the signed-in account.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.ApiStubServer.Req;
import apistub.Store.Account;
import apistub.Store.Instrument;
import apistub.Store.User;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TradeApi {
    private TradeApi() {
    }

    static final int BUY = 1, SELL = 2;

    static final class Order {
        int orderNo;
        String accountNo, counterID, orderType, status, date, gtd;
        int action;
        long qty, filledQty;
        double price, avgPrice;
    }

    /** Orders validated and waiting for their submit, by the token the validation gave. */
    private static final Map<String, Map<String, String>> VALIDATED = new ConcurrentHashMap<>();

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.get("st/trade/{path}", r -> tradeInfo(st, r));
        s.get("st/trade/settings", r -> settings(st));
        // Buying power: the account's cash in the counter's currency, less its queued buys.
        s.get("st/trade/maxpurchasebalance", r -> {
            Account a = tradingAccount(r);
            Instrument i = WatchlistApi.find(st, r.param("counterID"));
            if (a == null || i == null) return fail(ApiStubServer.FAIL, "No trading account.");
            String bal = num(a.cash.getOrDefault(i.currency, 0.0), 2);
            return ok("aFundBal", bal, "buyLimitBal", bal, "maxPurchaseBal", bal,
                    "sellLimitBal", num(holding(st, a, i.counterID) * i.bid, 2));
        });
        s.get("st/trade/limitbalance", r -> {
            Account a = tradingAccount(r);
            return a == null ? fail(ApiStubServer.FAIL, "No trading account.")
                    : ok("buyLimitBal", num(totalInSgd(a), 2));
        });
        s.post("st/trade/validate", r -> validate(st, r));
        s.post("st/trade/submit", r -> submit(st, r));
        s.post("st/trade/unitshare/validate", r -> validate(st, r));
        s.post("st/trade/unitshare/submit", r -> submit(st, r));
        s.get("orderapi/order/today", r -> orders(st, r));
        s.get("global/order/today", r -> orders(st, r));
        s.get("st/portfolio/holdingsnew", r -> holdings(st, r));
        s.get("global/portfolio/livebalance", r -> {
            Account a = tradingAccount(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            double sgd = a.cash.getOrDefault("SGD", 0.0);
            return ok("accountBalance", num(totalInSgd(a), 2), "cashBalance", num(sgd, 2),
                    "availableCash", num(sgd, 2), "availableCashWoMargin", num(sgd, 2),
                    "equityBalance", num(totalInSgd(a) + marketValue(st, a), 2),
                    "marginExcessDeficit", "0.00", "maintenanceMargin", "0.00", "optedInSmartPark", false);
        });
    }

    /** The signed-in account when it may trade stocks. */
    private static Account tradingAccount(Req r) {
        Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
        return a != null && "APPROVED".equals(a.status) && a.products.contains("ST") ? a : null;
    }

    /** TradeSettingModel: the order types of each stock market that is seeded (US adds the market ones). */
    private static Object settings(Store st) {
        List<Object> markets = new ArrayList<>();
        for (String m : st.marketsOf("ST")) {
            List<Object> types = new ArrayList<>(List.of(obj("name", "Limit", "value", "LO", "gtd", true),
                    obj("name", "Stop Limit", "value", "SLO", "gtd", true),
                    obj("name", "Limit If Touched", "value", "LIT", "gtd", true)));
            if ("US".equals(m)) {
                types.add(obj("name", "Market", "value", "MO", "gtd", false));
                types.add(obj("name", "Market On Open", "value", "MOO", "gtd", false));
                types.add(obj("name", "Market On Close", "value", "MOC", "gtd", false));
            }
            if ("SG".equals(m)) types.add(obj("name", "Unit Share", "value", UNIT_SHARE, "gtd", false));
            markets.add(obj("market", m, "orderTypes", types));
        }
        return ok("markets", markets);
    }

    /** TradeInfoModel: what the ticket of a counter offers. */
    private static Object tradeInfo(Store st, Req r) {
        Instrument i = WatchlistApi.find(st, r.param("counterID"));
        if (i == null || !"EQ".equals(i.product)) return fail(ApiStubServer.FAIL, "Invalid counter.");
        Account a = tradingAccount(r);
        List<Object> currencies = new ArrayList<>();
        if (a != null) {
            for (String c : a.cash.keySet()) currencies.add(obj("value", c, "text", c, "name", c, "isChecked", c.equals(i.currency)));
        }
        String lot = String.valueOf(i.lotSize);
        List<Object> actions = List.of(obj("value", String.valueOf(BUY), "text", "Buy", "name", "BUY", "isChecked", true),
                obj("value", String.valueOf(SELL), "text", "Sell", "name", "SELL", "isChecked", false));
        List<Object> payment = List.of(obj("value", "0", "text", "Cash", "name", "CASH", "isChecked", true));
        Map<String, Object> m = ok("actions", actions,
                "counterID", i.counterID, "symbol", i.symbol, "companyCode", i.symbol, "companyName", i.name,
                "currency", i.currency, "exchange", i.exchange, "exchangeDisplay", i.exchange, "market", i.market,
                "lastDone", num(i.last, 3), "lotSize", lot, "buyLotSize", lot, "sellLotSize", lot,
                "bidSize", num(tick(i.market, i.last), 3), "bidSizeItems", List.of(), "bidSizes", bidSizes(i.market),
                "lowerLimit", num(i.last * 0.7, 3), "expireDate", "", "securityType", "EQ", "securitySubType", "",
                "paymentMode", payment,
                "settlementCurrency", currencies, "passwordRequire", false, "twoFARequire", "false",
                "extMarket", 0, "isPreMarket", false);
        if (unitShare(i)) {
            // UnitShareTradeInfoResult: the ticket's Unit Share tab trades the odd-lot book in single shares.
            Instrument u = oddLot(i);
            m.putAll(obj("isUnitShare", true, "isUnitShareEnabled", true,
                    "unitShareTimeInForceMsg", "Day: the order stays until the market closes.\\nFill or kill: it fills at once in full or is cancelled.",
                    "unitShareInfoResult", obj("actions", actions, "bidSizes", bidSizes(i.market), "buyLotSize", "1", "lotSize", 1,
                            "sellLotSize", 1, "counterID", i.counterID, "symbol", i.symbol, "companyCode", i.symbol,
                            "companyName", i.name, "currency", i.currency, "exchange", i.exchange, "market", i.market,
                            "lastDone", num(u.last, 3), "lowerLimit", num(u.last * 0.7, 3), "securityType", "EQ",
                            "paymentMode", payment, "settlementCurrency", currencies, "optMultiCurrency", false)));
        }
        return m;
    }

    static final String UNIT_SHARE = "LOU";

    /** Unit shares: an SG stock that the seed marks trades in single shares beside its board lots. */
    static boolean unitShare(Instrument i) {
        return "SG".equals(i.market) && "EQ".equals(i.product) && "Y".equals(i.details.get("unitShare"));
    }

    /** The unit-share book of [i]: single shares, quoted a price step wider than the board lots, with a hundredth of their volume. */
    static Instrument oddLot(Instrument i) {
        Instrument u = new Instrument();
        u.counterID = i.counterID;
        u.symbol = i.symbol;
        u.name = i.name;
        u.product = i.product;
        u.market = i.market;
        u.exchange = i.exchange;
        u.currency = i.currency;
        u.details = i.details;
        u.lotSize = 1;
        u.prevClose = i.prevClose;
        u.last = i.last;
        u.open = i.open;
        u.high = i.high;
        u.low = i.low;
        u.bid = i.bid - tick(i.market, i.bid);
        u.ask = i.ask + tick(i.market, i.ask);
        u.volume = i.volume / 100;
        return u;
    }

    /** The unit-share fields of a counter's detail (CounterInformationModel) and of its market depth. */
    static Map<String, Object> unitShareInfo(Instrument i) {
        if (!unitShare(i)) return obj();
        Instrument u = oddLot(i);
        return obj("isUnitShare", true, "isUnitShareEnabled", true, "unitShareInfo", WatchlistApi.price(u),
                "unitShareMarketDepth", CounterApi.depth(u, 5));
    }

    /** Price steps of a market: from, to, step. */
    private static double[][] ticks(String market) {
        if ("HK".equals(market)) {
            // HK prices step by at most 0.5 from 500 upward in this stub, whereas the HKEX spread
            // table keeps widening, to 1.00 from 1,000, 2.00 from 2,000 and 5.00 from 5,000.
            return new double[][] {{0, 0.25, 0.001}, {0.25, 0.5, 0.005}, {0.5, 10, 0.01}, {10, 20, 0.02}, {20, 100, 0.05},
                {100, 200, 0.1}, {200, 500, 0.2}, {500, 1e9, 0.5}};
        }
        if ("SG".equals(market)) return new double[][] {{0, 0.2, 0.001}, {0.2, 1, 0.005}, {1, 1e9, 0.01}};
        // Every market other than HK and SG, the US included, steps by 0.01 at any price here,
        // whereas US rules allow stocks quoted below one dollar to step by 0.0001.
        return new double[][] {{0, 1e9, 0.01}};
    }

    static double tick(String market, double price) {
        for (double[] t : ticks(market)) if (price >= t[0] && price < t[1]) return t[2];
        return 0.01;
    }

    /** TradeBidSize list: the price steps of the counter's market. */
    private static List<Object> bidSizes(String market) {
        List<Object> out = new ArrayList<>();
        for (double[] t : ticks(market)) {
            out.add(obj("strProceed", num(t[0], 3), "endProceed", num(t[1], 3), "bidSize", num(t[2], 3)));
        }
        return out;
    }

    /** Checks an order against the counter, the lot size, the cash and the holdings. */
    private static String check(Store st, Account a, Map<String, String> f) {
        if (a == null) return "Your account can't trade stocks.";
        Instrument i = WatchlistApi.find(st, f.get("counterID"));
        if (i == null || !"EQ".equals(i.product)) return "Invalid counter.";
        int action = parseInt(f.get("action"));
        if (action != BUY && action != SELL) return "Invalid action.";
        long qty = parseInt(f.get("quantity"));
        if (UNIT_SHARE.equals(f.get("orderType"))) {
            if (!unitShare(i)) return "This counter has no unit share market.";
            if (qty <= 0 || qty >= i.lotSize) return "Unit shares are from 1 to " + (i.lotSize - 1) + " shares.";
        } else if (qty <= 0 || qty % Math.max(1, i.lotSize) != 0) return "Quantity must be a multiple of " + i.lotSize + ".";
        boolean market = f.getOrDefault("orderType", "LO").startsWith("M");
        double price = market ? (action == BUY ? i.ask : i.bid) : parseDouble(f.get("limitPrice"));
        if (price <= 0) return "Please enter a valid price.";
        String type = f.getOrDefault("orderType", "LO");
        if (("SLO".equals(type) || "LIT".equals(type)) && parseDouble(f.get("triggerPrice")) <= 0) return "Please enter a trigger price.";
        double steps = price / tick(i.market, price);
        if (Math.abs(steps - Math.rint(steps)) > 1e-6) return "The price must be in steps of " + num(tick(i.market, price), 3) + ".";
        if (action == BUY && price * qty > a.cash.getOrDefault(i.currency, 0.0)) {
            return "Insufficient " + i.currency + " cash balance for this order.";
        }
        if (action == SELL && qty > holding(st, a, i.counterID) - queuedSells(st, a, i.counterID)) {
            return "Insufficient quantity to sell.";
        }
        return null;
    }

    private static Object validate(Store st, Req r) {
        String pin = r.header("encryptedPIN");
        if (pin != null && !pin.isEmpty() && !st.checkPassword(r.session, r.user(), pin)) {
            return fail(ApiStubServer.FAIL, AuthApi.WRONG_PASSWORD);
        }
        Map<String, String> f = fields(r);
        String error = check(st, tradingAccount(r), f);
        if (error != null) return fail(ApiStubServer.FAIL, error);
        String token = UUID.randomUUID().toString();
        f.put("#session", r.session.id);
        VALIDATED.put(token, f);
        // TradeOrderResultModel: the order as validated, which the unit-share submit sends back.
        Map<String, Object> order = obj("counterID", f.get("counterID"), "action", parseInt(f.get("action")),
                "orderType", f.get("orderType"), "limitPrice", parseDouble(f.get("limitPrice")), "quantity", parseInt(f.get("quantity")),
                "settlementCurrency", f.get("settlementCurrency"), "payment", parseInt(f.get("payment")), "timeInForce", f.get("timeInForce"));
        return ok("authToken", token, "passwordRequire", "false", "twoFARequire", "false",
                "noteMsg", "", "noteTitle", "", "warnings", List.of(), "errors", List.of(), "tradeOrderResult", order);
    }

    /** Books the order validated under the authToken; it fills at once when its price crosses. */
    private static Object submit(Store st, Req r) {
        Map<String, String> f = VALIDATED.remove(String.valueOf(r.header("authToken")));
        if (f == null || !r.session.id.equals(f.get("#session")) || !sameOrder(f, fields(r))) {
            return fail(ApiStubServer.FAIL, "Please validate the order again.");
        }
        Account a = tradingAccount(r);
        String error = check(st, a, f);
        if (error != null) return fail(ApiStubServer.FAIL, error);
        Instrument i = WatchlistApi.find(st, f.get("counterID"));
        if (UNIT_SHARE.equals(f.get("orderType"))) i = oddLot(i);
        Order o = new Order();
        o.orderNo = st.newId();
        o.accountNo = a.accountNo;
        o.counterID = i.counterID;
        o.action = parseInt(f.get("action"));
        o.orderType = f.getOrDefault("orderType", "LO");
        o.qty = parseInt(f.get("quantity"));
        if ("6".equals(f.get("validity"))) o.gtd = f.get("gtd");
        boolean market = o.orderType.startsWith("M");
        o.price = market ? (o.action == BUY ? i.ask : i.bid) : parseDouble(f.get("limitPrice"));
        o.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        o.status = "QUEUED";
        boolean crosses = market || (o.action == BUY ? o.price >= i.ask : o.price <= i.bid);
        if (market || (crosses && ("LO".equals(o.orderType) || UNIT_SHARE.equals(o.orderType)))) fill(st, a, o, i);
        // Fill or kill: a unit-share order that doesn't fill at once is cancelled.
        if ("4".equals(f.get("timeInForce")) && !"FILLED".equals(o.status)) o.status = "CANCELLED";
        st.orders.add(o);
        String msg = (o.action == BUY ? "Buy " : "Sell ") + o.qty + " " + i.symbol + " @ " + num(o.price, 3) + ": "
                + o.status.charAt(0) + o.status.substring(1).toLowerCase(java.util.Locale.ROOT);
        return ok("msg", msg, "orderNo", o.orderNo, "orderRefNo", String.valueOf(o.orderNo), "authToken", "",
                "orderDetailsURI", "", "passwordRequire", false, "twoFARequire", false,
                "errors", List.of(), "warnings", List.of());
    }

    private static void fill(Store st, Account a, Order o, Instrument i) {
        double px = o.action == BUY ? i.ask : i.bid;
        double amount = px * o.qty;
        a.cash.merge(i.currency, o.action == BUY ? -amount : amount, Double::sum);
        st.addHolding(a, i.counterID, o.action == BUY ? o.qty : -o.qty, px);
        o.filledQty = o.qty;
        o.avgPrice = px;
        o.status = "FILLED";
    }

    private static Object orders(Store st, Req r) {
        Account a = tradingAccount(r);
        List<Object> list = new ArrayList<>();
        String product = r.param("product", "All");
        for (Order o : st.orders) {
            // Bond orders have their own list (bo/order/list/today); a product's list holds its orders (the futures tab's also FX).
            String p = WatchlistApi.find(st, o.counterID).product;
            if (a == null || !o.accountNo.equals(a.accountNo) || !PositionsApi.today(o) || "BO".equals(p)) continue;
            if (!"All".equals(product) && !product.equals(p) && !("FUT".equals(product) && "FX".equals(p))) continue;
            list.add(0, row(st, o));
        }
        return ok("orders", list, "passwordRequire", false, "twoFARequire", false, "hasSyntheticOrder", false);
    }

    /** An order's prices: to the tenth of a cent, a currency pair's to its pip. */
    static int priceDecimals(Instrument i) {
        return i.details.containsKey("pipSize") ? new java.math.BigDecimal(i.details.get("pipSize")).scale() : 3;
    }

    /** OrderStatusDetailModel: one order as the order lists show it. */
    static Map<String, Object> row(Store st, Order o) {
        Instrument i = WatchlistApi.find(st, o.counterID);
        boolean filled = "FILLED".equals(o.status);
        int d = priceDecimals(i);
        Map<String, Object> m = obj("counterID", o.counterID, "name", i.name, "nameByProduct", i.name, "symbol", i.symbol, "exchange", i.exchange,
                "productIcon", i.product, "market", i.market, "action", o.action == BUY ? "B" : "S",
                "orderType", o.orderType, "submittedPrice", num(o.price, d), "submittedQty", String.valueOf(o.qty),
                "executedQty", String.valueOf(o.filledQty), "executedQtyBasedOnFractional", String.valueOf(o.filledQty), "avgPrice", filled ? num(o.avgPrice, d) : "",
                "netQly", String.valueOf(o.action == BUY ? o.filledQty : -o.filledQty),
                "status", o.status, "orderStatusDesc", filled ? "Filled" : "CANCELLED".equals(o.status) ? "Cancelled" : "Queued",
                "statusColor", filled ? "GREEN" : "CANCELLED".equals(o.status) ? "RED" : "ORANGE", "orderDate", o.date,
                "orderDetailsURI", "/st/order/" + o.orderNo, "isProductUT", false, "isSynOrder", false);
        // A futures or FX margin order's row names its product and type (the ticket's, by their ids); its detail is the futures and FX service's.
        if ("FUT".equals(i.product) || "FX".equals(i.product)) {
            List<String> types = "FX".equals(i.product) ? List.of("Market", "Limit", "Stop on bid", "Stop on offer") : List.of("Limit", "Stop", "Stop Limit");
            m.putAll(obj("product", i.product, "orderType", types.get(Integer.parseInt(o.orderType)),
                    "orderDetailsURI", "/" + ("FX".equals(i.product) ? "FX" : "FT") + "/orders/" + o.orderNo));
        }
        // A bond's row (view type 0) shows its currency, coupon and maturity; its detail is the bond service's.
        if ("BO".equals(i.product)) {
            m.putAll(obj("productType", 0, "counterCurrency", i.currency, "orderDetailsURI", "/bo/order/" + o.orderNo));
            m.putAll(WatchlistApi.bondTerms(i));
        }
        return m;
    }

    private static Object holdings(Store st, Req r) {
        Account a = tradingAccount(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        List<Object> list = new ArrayList<>();
        double total = 0, cost = 0;
        for (Store.Holding h : st.holdings(a)) {
            if (h.qty == 0) continue;
            Instrument i = WatchlistApi.find(st, h.counterID);
            double mkt = i.last * h.qty, paid = h.avgCost * h.qty, fx = Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            total += mkt * fx;
            cost += paid * fx;
            // the fills of the counter not yet settled: bought, sold
            long[] unsettled = new long[2];
            synchronized (st.orders) {
                for (Order o : st.orders) {
                    if (o.accountNo.equals(a.accountNo) && o.counterID.equals(h.counterID) && o.filledQty > 0
                            && !PositionsApi.due(o).isBefore(java.time.LocalDate.now())) unsettled[o.action == BUY ? 0 : 1] += o.filledQty;
                }
            }
            list.add(obj("counterID", i.counterID, "name", i.name, "symbol", i.symbol, "market", i.market,
                    "exchange", i.exchange, "productIcon", i.product, "qty", String.valueOf(h.qty),
                    "totalQty", String.valueOf(h.qty), "aveCostPrice", num(h.avgCost, 3),
                    "closingPrice", num(i.prevClose, 3), "lastDonePrice", num(i.last, 3),
                    "mktValue", num(mkt, 2), "totalCost", num(paid, 2), "tradedCurr", i.currency,
                    "counterCurrency", i.currency, "unrealizedPL", num(mkt - paid, 2),
                    "unrealizedPLPercent", num(paid == 0 ? 0 : (mkt - paid) * 100 / paid, 2), "tradable", true,
                    "unsettledPurchases", String.valueOf(unsettled[0]), "unsettledSales", String.valueOf(unsettled[1])));
        }
        return ok("holdings", PositionsApi.byExchange(list), "needDisclaimers", false, "total_mktValue", num(total, 2),
                "currency", "SGD", "lastUpdated", PositionsApi.lastUpdated(),
                "total", num(total - cost, 2), "unrealizedPLtotalPercent", num(cost == 0 ? 0 : (total - cost) * 100 / cost, 2));
    }

    /** The orders of an account as "B 100 EQ/SG/SGX/D05 @35.400 QUEUED", oldest first: what the tests read back. */
    public static List<String> ordersOf(ApiStubServer s, String accountNo) {
        List<String> out = new ArrayList<>();
        for (Order o : s.store.orders) {
            if (o.accountNo.equals(accountNo)) {
                out.add((o.action == BUY ? "B " : "S ") + o.qty + " " + o.counterID + " @" + num(o.price, 3) + " " + o.status + (o.gtd == null ? "" : " GTD " + o.gtd));
            }
        }
        return out;
    }

    /** Orders of [u] still open. */
    static int openOrders(Store st, User u) {
        int n = 0;
        for (Order o : st.orders) {
            for (Account a : u.accounts) if ("QUEUED".equals(o.status) && a.accountNo.equals(o.accountNo)) n++;
        }
        return n;
    }

    private static long holding(Store st, Account a, String counterID) {
        for (Store.Holding h : st.holdings(a)) if (h.counterID.equals(counterID)) return h.qty;
        return 0;
    }

    private static long queuedSells(Store st, Account a, String counterID) {
        long n = 0;
        for (Order o : st.orders) {
            if (o.accountNo.equals(a.accountNo) && o.counterID.equals(counterID) && o.action == SELL
                    && "QUEUED".equals(o.status)) n += o.qty;
        }
        return n;
    }

    private static double marketValue(Store st, Account a) {
        double v = 0;
        for (Store.Holding h : st.holdings(a)) {
            Instrument i = WatchlistApi.find(st, h.counterID);
            v += i.last * h.qty * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
        }
        return v;
    }

    private static double totalInSgd(Account a) {
        double v = 0;
        for (Map.Entry<String, Double> e : a.cash.entrySet()) v += e.getValue() * Store.FX_TO_SGD.getOrDefault(e.getKey(), 1.0);
        return v;
    }

    private static final String[] ORDER_FIELDS = {"counterID", "action", "orderType", "limitPrice",
        "triggerPrice", "quantity", "settlementCurrency", "payment", "validity", "gtd", "timeInForce"};

    private static Map<String, String> fields(Req r) {
        Map<String, String> f = new java.util.LinkedHashMap<>();
        for (String k : ORDER_FIELDS) if (r.param(k) != null) f.put(k, r.param(k));
        return f;
    }

    /** Whether a submit names the counter, side and quantity that were validated. */
    private static boolean sameOrder(Map<String, String> validated, Map<String, String> f) {
        return validated.get("counterID").equals(f.get("counterID")) && parseInt(validated.get("action")) == parseInt(f.get("action"))
                && parseInt(validated.get("quantity")) == parseInt(f.get("quantity"));
    }

    private static int parseInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
