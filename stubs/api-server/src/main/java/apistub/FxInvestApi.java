// The API stand-in (the real brokerage API can't be had here): FX Invest. The currency pairs and
// their rates, the user's FX Invest watchlist groups, the currency ledgers (with their equity
// balance) and the conversions made on the FX Invest ticket, which move money between the ledgers.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.User;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class FxInvestApi {
    private FxInvestApi() {
    }

    static final class Pair {
        String code, name;
        double bid, ask, high, low, open, close;
    }

    static final class Group {
        int id;
        String name;
        List<String> pairs = new ArrayList<>();
    }

    private static final class Seed {
        List<Pair> pairs = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        Map<String, Double> ledgers = new LinkedHashMap<>();
    }

    /** A conversion made on the ticket; a market conversion fills at once. */
    static final class Conversion {
        String orderNo, symbol, side, status, from, to, time;
        double price, fromAmount, toAmount;
        boolean limit;
        /** the order's events, newest first: each status it took, its code and the time, price and amount then */
        final List<Object> log = new ArrayList<>();
    }

    private static Seed seed;
    private static final Map<String, List<Conversion>> CONVERSIONS = new ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicInteger ORDER_NO = new java.util.concurrent.atomic.AtomicInteger(70001);
    private static final Map<String, List<Group>> GROUPS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Double>> LEDGERS = new ConcurrentHashMap<>();
    private static final String PREFIX = "NFX_";

    /** A user's ledger balance in [currency] (tests and the log). */
    public static double ledger(String userID, String currency) {
        return ledgers(userID).getOrDefault(currency, 0.0);
    }

    /** The names of a user's FX Invest watchlist groups. */
    public static List<String> groupNames(String userID) {
        List<String> names = new ArrayList<>();
        for (Group g : groups(userID)) names.add(g.name);
        return names;
    }

    private static synchronized Map<String, Double> ledgers(String userID) {
        return LEDGERS.computeIfAbsent(userID, k -> new ConcurrentHashMap<>(seed.ledgers));
    }

    private static synchronized List<Group> groups(String userID) {
        return GROUPS.computeIfAbsent(userID, k -> {
            List<Group> list = java.util.Collections.synchronizedList(new ArrayList<>());
            int id = 9001;
            for (Group g : seed.groups) {
                Group copy = new Group();
                copy.id = id++;
                copy.name = g.name;
                copy.pairs = new ArrayList<>(g.pairs);
                list.add(copy);
            }
            return list;
        });
    }

    private static Group group(User u, String id) {
        for (Group g : groups(u.userID)) if (String.valueOf(g.id).equals(id)) return g;
        return null;
    }

    /** A pair by its counter ID or its code. */
    static Pair pair(String id) {
        if (id == null) return null;
        String code = id.startsWith(PREFIX) ? id.substring(PREFIX.length()) : id;
        for (Pair p : seed.pairs) if (p.code.equalsIgnoreCase(code)) return p;
        return null;
    }

    private static int decimals(Pair p) {
        return p.bid > 50 ? 2 : 4;
    }

    /** CounterDefaultFxInvest: a pair with its rates. */
    private static Map<String, Object> counter(Pair p) {
        int d = decimals(p);
        return obj("counterID", PREFIX + p.code, "name", p.name, "code", p.code, "exchangeDisplay", "FX",
                "bid", num(p.bid, d), "ask", num(p.ask, d), "high", num(p.high, d), "low", num(p.low, d),
                "open", num(p.open, d), "close", num(p.close, d),
                "baseCurrency", p.code.substring(0, 3), "quoteCurrency", p.code.substring(3),
                "pmpTopic", "\\FX\\NFX\\" + p.code, "product", "NFX", "market", "FX", "exchange", "NFX");
    }

    private static Map<String, Object> detail(Group g) {
        List<Object> counters = new ArrayList<>();
        for (String code : g.pairs) {
            Pair p = pair(code);
            if (p != null) counters.add(counter(p));
        }
        return ok("counters", counters);
    }

    private static Map<String, Object> groupList(User u) {
        List<Object> list = new ArrayList<>();
        for (Group g : groups(u.userID)) {
            list.add(obj("watchlistID", g.id, "name", g.name, "rawName", g.name, "labelTab", g.name,
                    "showAll", false, "count", g.pairs.size(), "enabled", true, "userGeneratedGroup", true));
        }
        return ok("watchlists", list);
    }

    private static List<String> codes(List<String> counterIDs) {
        List<String> out = new ArrayList<>();
        for (String ids : counterIDs) {
            for (String id : ids.split(",")) {
                Pair p = pair(id.trim());
                if (p != null) out.add(p.code);
            }
        }
        return out;
    }

    private interface GroupWork {
        Object on(Group g) throws Exception;
    }

    private static Object withGroup(ApiStubServer.Req r, String var, GroupWork work) throws Exception {
        Group g = group(r.user(), r.var(var));
        return g == null ? fail(ApiStubServer.FAIL, "Watchlist not found.") : work.on(g);
    }

    static void register(ApiStubServer s) {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(FxInvestApi.class.getResourceAsStream("fxinvest.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("fxinvest.json can't be read", e);
        }
        // ---- rates watchlist ----
        s.get("nfx/watchlist", r -> groupList(r.user())); // WatchListViewModel asks by the product lowercased
        s.get("NFX/watchlist/{watchListID}", r -> withGroup(r, "watchListID", FxInvestApi::detail));
        s.post("NFX/watchlist/rename/{watchlistId}", r -> withGroup(r, "watchlistId", g -> {
            String name = r.param("watchlistName", "").trim();
            if (name.isEmpty()) return fail(ApiStubServer.FAIL, "Please enter a watchlist name.");
            for (Group other : groups(r.user().userID)) {
                if (other != g && other.name.equalsIgnoreCase(name)) {
                    return fail(ApiStubServer.FAIL, "This watchlist name already exists.");
                }
            }
            g.name = name;
            return detail(g);
        }));
        s.post("NFX/watchlist/sort/{watchlistId}", r -> withGroup(r, "watchlistId", g -> {
            List<String> order = codes(r.params("counterIDs"));
            List<String> sorted = new ArrayList<>();
            for (String c : order) if (g.pairs.contains(c) && !sorted.contains(c)) sorted.add(c);
            for (String c : g.pairs) if (!sorted.contains(c)) sorted.add(c);
            g.pairs = sorted;
            return detail(g);
        }));
        s.post("NFX/watchlist/remove/{watchlistId}", r -> withGroup(r, "watchlistId", g -> {
            g.pairs.removeAll(codes(r.params("counterIDs")));
            return detail(g);
        }));
        s.post("NFX/watchlist/add/{watchlistId}", r -> withGroup(r, "watchlistId", g -> {
            List<String> add = codes(r.params("counterIDs"));
            if (add.isEmpty()) return fail(ApiStubServer.FAIL, "Invalid currency pair.");
            for (String c : add) if (!g.pairs.contains(c)) g.pairs.add(c);
            return detail(g);
        }));
        s.post("NFX/watchlist/move", r -> {
            Group from = group(r.user(), r.param("fromWatchlistID"));
            Group to = group(r.user(), r.param("toWatchlistID"));
            if (from == null || to == null) return fail(ApiStubServer.FAIL, "Watchlist not found.");
            for (String c : codes(r.params("counterIDs"))) {
                from.pairs.remove(c);
                if (!to.pairs.contains(c)) to.pairs.add(c);
            }
            return detail(from);
        });
        s.get("NFX/contract", r -> {
            List<Object> list = new ArrayList<>();
            for (String c : codes(r.params("counterIDs"))) list.add(counter(pair(c)));
            return ok("data", list);
        });
        s.get("NFX/contract/search", r -> {
            String key = r.param("keyword", "").replace("/", "").toUpperCase(Locale.ROOT);
            int count = r.intParam("count", 20);
            List<Object> found = new ArrayList<>();
            for (Pair p : seed.pairs) {
                if (found.size() < count && p.code.contains(key)) {
                    found.add(obj("counterID", PREFIX + p.code, "code", p.code, "symbol", p.code,
                            "symbolDisplay", p.name, "name", p.name, "nameDisplay", p.name, "product", "NFX",
                            "market", "FX", "exchange", "NFX", "exchangeDisplay", "FX",
                            "pmpTopic", "\\FX\\NFX\\" + p.code));
                }
            }
            return ok("counterList", found);
        });

        // ---- transaction history ----
        s.get("NFX/historytype", r -> ok("data", List.of(
                obj("URI", "NFX/conversion/history/today", "display", "Today", "id", "TD"),
                obj("URI", "NFX/conversion/history/month", "display", "This month", "id", "CM"))));
        s.get("NFX/conversion/history/{period}", r -> {
            java.time.LocalDate today = java.time.LocalDate.now();
            String pattern = "month".equals(r.var("period")) ? "MM/yyyy" : "dd/MM/yyyy";
            return history(r.user(), today.format(java.time.format.DateTimeFormatter.ofPattern(pattern)));
        });
        s.get("NFX/conversion/{type}/{orderNo}", r -> {
            for (Conversion c : conversions(r.user().userID)) {
                if (!c.orderNo.equals(r.var("orderNo"))) continue;
                Pair p = pair(c.symbol);
                String price = num(c.price, decimals(p));
                return ok("data", obj("orderNo", c.orderNo, "symbol", p.name, "name", p.name, "action", c.side,
                        "orderType", c.limit ? "LIMIT" : "MARKET", "orderTypeDescription", c.limit ? "Limit" : "Market", "price", price,
                        "statusDescription", c.status, "statusColor", "#FF1E9E4A", "passwordRequired", false,
                        "amendURI", "Queued".equals(c.status) ? "NFX/conversion/amend/" + c.orderNo : "",
                        "withdrawURI", "Queued".equals(c.status) ? "/NFX/conversion/withdraw/" + c.orderNo : "",
                        "unitMultiplier", "1", "noOfDecimalsDisplay", String.valueOf(decimals(p)),
                        "transactionDateTime", c.time, "fromCurrency", c.from, "fromAmount", num(c.fromAmount, 2),
                        "toCurrency", c.to, "toAmount", num(c.toAmount, 2),
                        "historyLog", c.log));
            }
            return fail(ApiStubServer.FAIL, "No such conversion.");
        });

        // ---- the ticket: trade info, ledgers, conversions ----
        s.get("NFX/conversion/validateledger", r -> {
            String ccy = r.param("currency", "");
            if (!ledgers(r.user().userID).containsKey(ccy)) {
                return fail(ApiStubServer.FAIL, "You have no " + ccy + " ledger for FX Invest.");
            }
            return ok();
        });
        s.get("NFX/conversion/tradeinfo", r -> {
            Pair p = pair(r.param("counterID"));
            if (p == null) return fail(ApiStubServer.FAIL, "Invalid currency pair.");
            List<Object> balances = new ArrayList<>();
            ledgers(r.user().userID).forEach((ccy, amount) -> balances.add(obj("currency", ccy,
                    "ledgerBalance", num(amount, 2), "isTransactionAllowed", amount > 0)));
            int d = decimals(p);
            return ok("data", obj("symbol", p.code,
                    "actions", List.of(obj("text", "Buy", "value", "1"), obj("text", "Sell", "value", "4")),
                    "orderTypes", List.of(obj("name", "Limit", "value", "1"), obj("name", "Market", "value", "0")),
                    "bidPrice", num(p.bid, d), "askPrice", num(p.ask, d), "unitMultiplier", "1",
                    "noOfDecimalsDisplay", d, "passwordRequired", false, "ledgerBalances", balances));
        });
        s.get("NFX/account", r -> {
            double total = total(r.user());
            return ok("data", obj("accountBalance", num(total, 2), "baseCurrency", "SGD",
                    "marginExcessDeficit", num(total, 2), "utilization", "0.00%"));
        });
        // AccountEquityModel: the equity balance tab, each ledger in the seed's order, withdrawable while it holds money
        s.get("NFX/account/equitybalance", r -> {
            List<Object> rows = new ArrayList<>();
            for (String ccy : seed.ledgers.keySet()) {
                double amount = ledger(r.user().userID, ccy);
                rows.add(obj("currency", ccy, "balance", String.format(Locale.ENGLISH, "%,.2f", amount), "withdrawable", amount > 0));
            }
            return ok("accountName", r.user().name, "accountNo", r.session.accountNo,
                    "accountBalance", String.format(Locale.ENGLISH, "%,.2f SGD", total(r.user())),
                    "lastUpdated", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH)),
                    "termsAndCondition", "The account balance is the SGD value of all ledgers at the bid rates shown.", "ledgers", rows);
        });
        s.post("NFX/conversion/validate", r -> {
            Object problem = check(r);
            return problem != null ? problem : ok("data", "FX-" + Long.toHexString(System.nanoTime()));
        });
        s.post("NFX/conversion", r -> {
            if (r.header("authToken") == null || r.header("authToken").isEmpty()) {
                return fail(ApiStubServer.FAIL, "Please validate the conversion first.");
            }
            Object problem = check(r);
            if (problem != null) return problem;
            String from = r.param("fromCurrency"), to = r.param("toCurrency");
            double fromAmount = Double.parseDouble(r.param("fromAmount"));
            double toAmount = Double.parseDouble(r.param("toAmount"));
            Conversion c = new Conversion();
            c.orderNo = "FX" + ORDER_NO.getAndIncrement();
            c.symbol = r.param("symbol");
            c.side = "1".equals(r.param("action")) ? "Buy" : "Sell";
            c.limit = "1".equals(r.param("orderType"));
            c.from = from;
            c.to = to;
            c.price = Double.parseDouble(r.param("price", "0"));
            c.fromAmount = fromAmount;
            c.toAmount = toAmount;
            c.time = now();
            event(c, "Queued");
            conversions(r.user().userID).add(0, c);
            // a market conversion, or a limit one that the rate already reaches, fills at once
            if (!c.limit || marketable(c)) fill(r.user(), c);
            return ok("data", "", "msg", c.status + ": " + num(fromAmount, 2) + " " + from + " to "
                    + num(toAmount, 2) + " " + to + ".");
        });
        // the detail's withdraw and amend URIs, for a queued limit conversion
        s.post("NFX/conversion/withdraw/{orderNo}", r -> withQueued(r, c -> {
            event(c, "Withdrawn");
            return ok("msg", "Conversion " + c.orderNo + " withdrawn.");
        }));
        s.post("NFX/conversion/amend/{orderNo}", r -> withQueued(r, c -> {
            double price = Double.parseDouble(r.param("newPrice", "0"));
            if (price <= 0) return fail(ApiStubServer.FAIL, "Please enter a price.");
            c.price = price;
            double toAmount = Double.parseDouble(r.param("toAmount", "0"));
            if (toAmount > 0) c.toAmount = toAmount;
            event(c, "Queued");
            if (marketable(c)) fill(r.user(), c);
            return ok("msg", "Conversion " + c.orderNo + " amended.");
        }));
    }

    /** The SGD value of all of a user's ledgers. */
    private static double total(User u) {
        double total = 0;
        for (Map.Entry<String, Double> e : ledgers(u.userID).entrySet()) total += e.getValue() * toSgd(e.getKey());
        return total;
    }

    /** The SGD value of one unit of [ccy], at the bid of its SGD pair (or the SGD-quoted pair's ask). */
    private static double toSgd(String ccy) {
        if ("SGD".equals(ccy)) return 1;
        Pair p = pair(ccy + "SGD");
        if (p != null) return p.bid;
        Pair viaUsd = pair("USD" + ccy);
        return viaUsd == null ? 0 : pair("USDSGD").bid / viaUsd.ask;
    }

    private static List<Conversion> conversions(String userID) {
        return CONVERSIONS.computeIfAbsent(userID, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The user's conversions made on [day] ("dd/MM/yyyy") or in its month ("MM/yyyy"), newest first. */
    private static Map<String, Object> history(User u, String period) {
        List<Object> list = new ArrayList<>();
        for (Conversion c : conversions(u.userID)) {
            if (!c.time.substring(0, 10).endsWith(period)) continue;
            list.add(obj("symbol", pair(c.symbol).name, "price", num(c.price, decimals(pair(c.symbol))),
                    "orderSide", c.side, "orderStatus", c.status, "orderDetailURI", "/NFX/conversion/FX/" + c.orderNo));
        }
        return ok("data", obj("fxInvest", list, "onlineWithdrawal", FundingApi.futuresWithdrawals(u, period)));
    }

    /** A limit conversion the rate reaches: selling the pair's base at or under the bid, buying it at or over the ask. */
    private static boolean marketable(Conversion c) {
        Pair p = pair(c.symbol);
        return "Sell".equals(c.side) ? c.price <= p.bid : c.price >= p.ask;
    }

    private static void fill(User u, Conversion c) {
        ledgers(u.userID).merge(c.from, -c.fromAmount, Double::sum);
        ledgers(u.userID).merge(c.to, c.toAmount, Double::sum);
        event(c, "Filled");
    }

    /** The history log's status codes (OrderHistoryDetailModel's): received, done, withdrawn. */
    private static final Map<String, String> STATUS_CODES = Map.of("Queued", "OR", "Filled", "DN", "Withdrawn", "WD");

    /** [c] takes [status] now, an event of its history log. */
    private static void event(Conversion c, String status) {
        c.status = status;
        Pair p = pair(c.symbol);
        c.log.add(0, obj("message", c.side + " " + p.name, "price", num(c.price, decimals(p)), "qty", num(c.fromAmount, 2),
                "status", STATUS_CODES.get(status), "statusDesc", status, "transactionDateTime", now()));
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
    }

    private interface ConversionWork {
        Object on(Conversion c) throws Exception;
    }

    private static Object withQueued(ApiStubServer.Req r, ConversionWork work) throws Exception {
        for (Conversion c : conversions(r.user().userID)) {
            if (!c.orderNo.equals(r.var("orderNo"))) continue;
            return "Queued".equals(c.status) ? work.on(c)
                    : fail(ApiStubServer.FAIL, "Conversion " + c.orderNo + " is " + c.status.toLowerCase(Locale.ROOT) + ".");
        }
        return fail(ApiStubServer.FAIL, "No such conversion.");
    }

    /** The conversion's pair, amounts and the ledger it draws on; null when it may go ahead. */
    private static Object check(ApiStubServer.Req r) {
        Pair p = pair(r.param("symbol"));
        String from = r.param("fromCurrency", ""), to = r.param("toCurrency", "");
        if (p == null || !(p.code.equals(to + from) || p.code.equals(from + to))) {
            return fail(ApiStubServer.FAIL, "Invalid currency pair.");
        }
        double fromAmount = Double.parseDouble(r.param("fromAmount", "0"));
        if (fromAmount <= 0 || Double.parseDouble(r.param("toAmount", "0")) <= 0) {
            return fail(ApiStubServer.FAIL, "Please enter an amount.");
        }
        if (fromAmount > ledger(r.user().userID, from) + 1e-9) {
            return fail(ApiStubServer.FAIL, "Insufficient " + from + " balance in your FX Invest ledger.");
        }
        return null;
    }
}
