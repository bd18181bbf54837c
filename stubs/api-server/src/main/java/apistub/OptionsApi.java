// The API stand-in (the real brokerage API can't be had here): US options. Each stock account's
// options sub-account (options.json): its risk-disclosure status, cash, option positions, the US
// stocks held in it and its orders. Values are computed from the option and stock prices held here.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class OptionsApi {
    private OptionsApi() {
    }

    /** Contracts are of 100 shares. */
    private static final int MULTIPLIER = 100;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH);

    static final class Contract {
        String positionId, orderId, counterID, contractType, expiryDate, status, action;
        double strike, averagePrice, last, price;
        int netQty, qty, filled, daysAgo;
    }

    static final class Stock {
        String counterID, symbol, name;
        double qty, last;
    }

    static final class SubAccount {
        String subAccNo;
        /** The W-8BEN form and the customer account review (CAR) for derivatives are on file. */
        boolean rdsAcknowledged, w8BenActive, carActive;
        double cash;
        List<Contract> positions = new ArrayList<>(), orders = new ArrayList<>();
        List<Stock> stocks = new ArrayList<>();
        List<Transfer> transfers = new ArrayList<>();
    }

    /** A stock transfer between the stock account and the options sub-account (IN: into options). */
    static final class Transfer {
        String type, counterID, symbol, name, status, when;
        long qty;
    }

    /** Transfers validated and awaiting their submission, by auth token. */
    static final Map<String, Transfer> PENDING = new java.util.concurrent.ConcurrentHashMap<>();

    /** Orders validated and awaiting their submission, by auth token. */
    static final Map<String, Contract> PENDING_ORDERS = new java.util.concurrent.ConcurrentHashMap<>();

    /** An underlying's listed options: expiries (yyyy-MM-dd) and strikes, priced from the underlying's last. */
    static final class Chain {
        List<String> expiries = new ArrayList<>();
        double strikeMin, strikeMax, strikeStep, volatility;
    }

    static final class Seed {
        Map<String, SubAccount> accounts;
        /** Option chains by the underlying's counter ID. */
        Map<String, Chain> chains = Map.of();
        /** The risk-free rate the chain is priced with (a fraction). */
        double interestRate;
    }

    static Seed seed;

    /** An order's status as the stand-in holds it (tests read it after a withdrawal). */
    public static String orderStatus(String accountNo, String orderId) {
        for (Contract o : seed.accounts.get(accountNo).orders) if (o.orderId.equals(orderId)) return o.status;
        return null;
    }

    /** The options sub-account of the signed-in account, or null when it has none. */
    static SubAccount of(ApiStubServer.Req r) {
        return seed.accounts.get(r.session.accountNo);
    }

    /** The OCC-style contract code: symbol, expiry (yyMMdd), C or P, strike in thousandths. */
    static String code(Store st, Contract c) {
        Store.Instrument i = st.instruments.get(c.counterID);
        return String.format("%s %s%s%08d", i == null ? c.counterID : i.symbol, c.expiryDate, c.contractType,
                Math.round(c.strike * 1000));
    }

    static String symbol(Store st, Contract c) {
        Store.Instrument i = st.instruments.get(c.counterID);
        return i == null ? c.counterID : i.symbol;
    }

    /** Whether options are listed on the counter (its counter info tells the app). */
    static boolean hasChain(String counterID) {
        return seed != null && seed.chains.containsKey(counterID);
    }

    /** The counter ID of the chain whose underlying has the symbol [symbol] (the app's main feed code), or null. */
    static String underlying(Store st, String symbol) {
        for (String id : seed.chains.keySet()) {
            Store.Instrument i = st.instruments.get(id);
            if (i != null && i.symbol.equals(symbol)) return id;
        }
        return null;
    }

    /** A contract of a chain priced by Black-Scholes with the underlying at [spot]. */
    static double theoretical(String counterID, String type, LocalDate expiry, double strike, double spot) {
        Chain ch = seed.chains.get(counterID);
        double t = Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), expiry)) / 365.0;
        double rate = seed.interestRate, v = ch.volatility * Math.sqrt(t);
        double d1 = (Math.log(spot / strike) + (rate + ch.volatility * ch.volatility / 2) * t) / v;
        double call = spot * cnd(d1) - strike * Math.exp(-rate * t) * cnd(d1 - v);
        double price = "C".equals(type) ? call : call - spot + strike * Math.exp(-rate * t);
        return Math.max(0.01, Math.round(price * 100) / 100.0);
    }

    /** The standard normal distribution (Abramowitz and Stegun 26.2.17). */
    private static double cnd(double x) {
        double k = 1 / (1 + 0.2316419 * Math.abs(x));
        double n = 1 - Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI)
                * k * (0.319381530 + k * (-0.356563782 + k * (1.781477937 + k * (-1.821255978 + k * 1.330274429))));
        return x < 0 ? 1 - n : n;
    }

    /**
     * A chain contract's quote (CounterOptionsItemModel): the last price of a contract the account holds,
     * else its theoretical price on the underlying's last; the close its detail's (counter/info) for a contract
     * held, else on the underlying's previous close.
     */
    static Map<String, Object> quote(Store st, SubAccount a, String counterID, String type, LocalDate expiry, double strike) {
        Store.Instrument u = st.instruments.get(counterID);
        Contract c = new Contract();
        c.counterID = counterID;
        c.contractType = type;
        c.expiryDate = expiry.format(DateTimeFormatter.ofPattern("yyMMdd"));
        c.strike = strike;
        double last = theoretical(counterID, type, expiry, strike, u.last);
        double close = theoretical(counterID, type, expiry, strike, u.prevClose);
        if (a != null) {
            for (Contract p : a.positions) if (code(st, p).equals(code(st, c))) { last = p.last; close = p.averagePrice > 0 ? p.averagePrice : last; }
        }
        double bid = Math.max(0.01, Math.round((last - 0.05) * 100) / 100.0), ask = Math.round((last + 0.05) * 100) / 100.0;
        return obj("contractCode", code(st, c), "feedCode", code(st, c).replace(" ", ""), "optionType", type,
                "strikePrice", strike, "expiredDate", expiry.toString(), "lastDone", last, "bidPrice", bid, "askPrice", ask,
                "bidSize", 10, "askSize", 10, "closingPrice", close, "openPrice", close, "change", Math.round((last - close) * 100) / 100.0,
                "perChange", Math.round((last - close) / close * 10000) / 100.0, "cummVol", 0, "openInterest", 0,
                "dayHigh", Math.max(last, close), "dayLow", Math.min(last, close), "counterId", counterID,
                "counterName", u.name, "market", "US", "mainFeedCode", u.symbol, "contractSize", MULTIPLIER);
    }

    static Contract orderOf(ApiStubServer.Req r, String orderNo) {
        SubAccount a = of(r);
        if (a == null) return null;
        for (Contract o : a.orders) if (o.orderId.equals(orderNo)) return o;
        return null;
    }

    /** A checked transfer, kept under a new auth token until it is submitted. */
    static Object validated(ApiStubServer.Req r, SubAccount a, String type, String counterID, String symbol,
                            String name, long qty) {
        Transfer t = new Transfer();
        t.type = type;
        t.counterID = counterID;
        t.symbol = symbol;
        t.name = name;
        t.qty = qty;
        t.status = "S";
        t.when = java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
        String token = java.util.UUID.randomUUID().toString();
        PENDING.put(token, t);
        String from = "IN".equals(type) ? r.session.accountNo : a.subAccNo, to = "IN".equals(type) ? a.subAccNo : r.session.accountNo;
        return ok("authToken", token, "confirmMessage", "Transfer " + qty + " " + symbol + " from " + from + " to " + to + "?",
                "note", "Transfers are processed by the next business day.");
    }

    /** The quantity of a stock held in the options sub-account (tests read it after a transfer). */
    public static double stockQty(String accountNo, String counterID) {
        return seed.accounts.get(accountNo).stocks.stream().filter(k -> k.counterID.equals(counterID))
                .mapToDouble(k -> k.qty).sum();
    }

    static Object order(Store st, Contract o) {
        String status = o.filled == o.qty ? "Filled" : o.status;
        return obj("orderId", o.orderId, "orderNo", o.orderId, "exchange", "OPRA", "orderSource", "MOBILE",
                "contractCode", code(st, o), "market", "US", "symbol", code(st, o), "productName", symbol(st, o),
                "action", o.action, "actionString", "1".equals(o.action) ? "Buy" : "Sell",
                "orderSide", "1".equals(o.action) ? "Buy" : "Sell", "orderType", "Limit", "orderTypeDesc", "Limit",
                "orderMethod", "Limit", "orderMethodText", "Limit",
                "orderPrice", num(o.price, 2), "submittedPrice", num(o.price, 2),
                "orderedQty", String.valueOf(o.qty), "submittedQty", String.valueOf(o.qty), "quantity", String.valueOf(o.qty),
                "executedQty", String.valueOf(o.filled), "fillStatus", status, "orderStatusDesc", status,
                "statusColor", "Queued".equals(status) ? "#F9A825" : "#2E7D32",
                "bgStatusColor", "Filled".equals(status) ? "#2E7D32" : "#F9A825");
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(OptionsApi.class.getResourceAsStream("options.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("options.json can't be read", e);
        }
        s.get("global/options/rds/status", r -> {
            SubAccount a = of(r);
            return a == null ? ok("statusAccount", false, "rdsInd", false)
                    : ok("statusAccount", true, "rdsInd", a.rdsAcknowledged, "subAccNo", a.subAccNo,
                            "optionsMsg", a.rdsAcknowledged ? "Options account " + a.subAccNo + " is active: you can trade US options." : null);
        });
        s.get("usso/portfolio/accounts/balance", r -> {
            SubAccount a = of(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No options account.");
            double value = a.cash, pl = 0;
            for (Contract p : a.positions) {
                value += p.netQty * p.last * MULTIPLIER;
                pl += p.netQty * (p.last - p.averagePrice) * MULTIPLIER;
            }
            for (Stock k : a.stocks) value += k.qty * k.last;
            return ok("data", obj("portfolioValue", num(value, 2), "buyingPower", num(a.cash, 2),
                    "infixPlf", (pl > 0 ? "+" : "") + num(pl, 2)));
        });
        s.get("usso/portfolio/accounts/positions", r -> {
            SubAccount a = of(r);
            List<Object> rows = new ArrayList<>();
            if (a != null) {
                for (Contract p : a.positions) {
                    double pl = p.netQty * (p.last - p.averagePrice) * MULTIPLIER;
                    rows.add(obj("positionId", p.positionId, "counterId", p.counterID, "contractCode", code(st, p),
                            "commodityCode", symbol(st, p), "stockCode", symbol(st, p), "instrument", code(st, p),
                            "contractType", p.contractType, "expiryDate", p.expiryDate, "netQty", p.netQty,
                            "coveredQty", 0, "averagePrice", p.averagePrice, "lastPriceDisplay", num(p.last, 2),
                            "marketValueDisplay", num(p.netQty * p.last * MULTIPLIER, 2),
                            "plDisplay", (pl > 0 ? "+" : "") + num(pl, 2), "margin", 0.0));
                }
            }
            return ok("data", rows);
        });
        s.get("usso/portfolio/accounts/stockpositions", r -> {
            SubAccount a = of(r);
            List<Object> rows = new ArrayList<>();
            if (a != null) {
                for (Stock k : a.stocks) {
                    if (k.qty <= 0) continue;
                    rows.add(obj("stockName", k.name, "stockCodeHoldings", k.symbol, "counterId", k.counterID,
                            "qtyExchange", num(k.qty, 0), "nameTransferIn", k.symbol,
                            "lastPrice", k.last, "qty", k.qty));
                }
            }
            return ok("data", rows, "passwordRequire", false);
        });
        s.get("usso/order/today", r -> {
            SubAccount a = of(r);
            List<Object> rows = new ArrayList<>();
            if (a != null) for (Contract o : a.orders) if (o.daysAgo == 0) rows.add(order(st, o));
            return ok("data", rows);
        });
        s.get("usso/order/details/{orderID}", r -> {
            Contract o = orderOf(r, r.var("orderID"));
            if (o == null) return fail(ApiStubServer.FAIL, "The order can't be found.");
            String status = o.filled == o.qty ? "Filled" : o.status;
            List<Object> history = new ArrayList<>();
            history.add(obj("status", "Queued", "time", LocalDate.now().minusDays(o.daysAgo).format(SHOWN),
                    "price", num(o.price, 2), "qty", String.valueOf(o.qty)));
            if (!"Queued".equals(status)) history.add(obj("status", status, "time",
                    LocalDate.now().minusDays(o.daysAgo).format(SHOWN), "price", num(o.price, 2),
                    "qty", String.valueOf("Filled".equals(status) ? o.filled : o.qty - o.filled)));
            return ok("orderNo", o.orderId, "name", symbol(st, o), "contractCode", code(st, o), "exchange", "OPRA",
                    "optionStockCode", code(st, o), "productOrder", "OPT",
                    "action", "1".equals(o.action) ? "Buy" : "Sell", "orderType", "Limit", "price", num(o.price, 2),
                    "quantity", String.valueOf(o.qty), "filledQuantity", String.valueOf(o.filled),
                    "settlementCurrency", "USD", "optionTotal", num(o.price * o.qty * MULTIPLIER, 2),
                    "orderStatusDesc", status, "statusColor", "Filled".equals(status) ? "#2E7D32" : "#F9A825",
                    "withdrawable", "Queued".equals(status), "orderHistory", history);
        });
        // Withdraws a queued order of today (orderNo).
        s.post("usso/trade/withdraw", r -> {
            Contract o = orderOf(r, r.param("orderNo"));
            if (o == null || !"Queued".equals(o.status) || o.filled == o.qty) {
                return fail(ApiStubServer.FAIL, "This order can no longer be withdrawn.");
            }
            o.status = "Withdrawn";
            return ok();
        });
        // The US stocks of the stock account that can move into the options sub-account.
        s.get("st/opt/portfolio/holding", r -> {
            Store.Account acc = Store.account(r.user(), r.session.accountNo);
            List<Object> rows = new ArrayList<>();
            if (acc != null) {
                for (Store.Holding h : acc.holdings) {
                    Store.Instrument i = st.instruments.get(h.counterID);
                    if (i == null || !"US".equals(i.market) || h.qty <= 0) continue;
                    rows.add(obj("stockName", i.name, "stockCodeHoldings", i.symbol, "counterId", i.counterID,
                            "qtyExchange", String.valueOf(h.qty), "nameTransferIn", i.symbol, "lastPrice", i.last,
                            "qty", (double) h.qty));
                }
            }
            return ok("holdings", rows, "passwordRequire", false);
        });
        s.post("st/opt/onlineforms/transferin/validate", r -> {
            SubAccount a = of(r);
            Store.Account acc = Store.account(r.user(), r.session.accountNo);
            long qty = Long.parseLong(r.param("quantity", "0"));
            Store.Holding h = acc == null ? null : acc.holdings.stream()
                    .filter(x -> x.counterID.equals(r.param("counterID"))).findFirst().orElse(null);
            if (a == null || h == null) return fail(ApiStubServer.FAIL, "This stock can't be transferred.");
            if (qty <= 0 || qty > h.qty) return fail(ApiStubServer.FAIL, "The quantity must be between 1 and " + h.qty + ".");
            Store.Instrument i = st.instruments.get(h.counterID);
            return validated(r, a, "IN", h.counterID, i.symbol, i.name, qty);
        });
        s.post("st/opt/onlineforms/transferin/submit", r -> {
            Transfer t = PENDING.remove(String.valueOf(r.header("authToken")));
            SubAccount a = of(r);
            if (t == null || a == null) return fail(ApiStubServer.FAIL, "The transfer has expired; please try again.");
            Store.Account acc = Store.account(r.user(), r.session.accountNo);
            acc.holdings.stream().filter(x -> x.counterID.equals(t.counterID)).findFirst().ifPresent(x -> x.qty -= t.qty);
            Stock k = a.stocks.stream().filter(x -> x.counterID.equals(t.counterID)).findFirst().orElseGet(() -> {
                Stock n = new Stock();
                n.counterID = t.counterID;
                n.symbol = t.symbol;
                n.name = t.name;
                n.last = st.instruments.get(t.counterID).last;
                a.stocks.add(n);
                return n;
            });
            k.qty += t.qty;
            a.transfers.add(0, t);
            return ok();
        });
        s.post("st/opt/onlineforms/transferout/validate", r -> {
            SubAccount a = of(r);
            long qty = Long.parseLong(r.param("quantity", "0"));
            Stock k = a == null ? null : a.stocks.stream()
                    .filter(x -> x.counterID.equals(r.param("counterID"))).findFirst().orElse(null);
            if (k == null || k.qty <= 0) return fail(ApiStubServer.FAIL, "This stock can't be transferred.");
            if (qty <= 0 || qty > k.qty) return fail(ApiStubServer.FAIL, "The quantity must be between 1 and " + num(k.qty, 0) + ".");
            return validated(r, a, "OUT", k.counterID, k.symbol, k.name, qty);
        });
        s.post("st/opt/onlineforms/transferout/submit", r -> {
            Transfer t = PENDING.remove(String.valueOf(r.header("authToken")));
            SubAccount a = of(r);
            Store.Account acc = Store.account(r.user(), r.session.accountNo);
            if (t == null || a == null || acc == null) return fail(ApiStubServer.FAIL, "The transfer has expired; please try again.");
            a.stocks.stream().filter(x -> x.counterID.equals(t.counterID)).findFirst().ifPresent(x -> x.qty -= t.qty);
            // back into the stock account at the cost that it keeps there (none for a stock it never held)
            st.addHolding(acc, t.counterID, t.qty, acc.holdings.stream().filter(x -> x.counterID.equals(t.counterID))
                    .mapToDouble(x -> x.avgCost).findFirst().orElse(0));
            a.transfers.add(0, t);
            return ok();
        });
        s.post("st/opt/onlineforms/stocktransfer/history", r -> {
            SubAccount a = of(r);
            List<Object> rows = new ArrayList<>();
            if (a != null) {
                for (Transfer t : a.transfers) {
                    rows.add(obj("companyCode", t.symbol, "stockCd", t.symbol, "instrumentName", t.name, "exchCd", "US",
                            "marketCd", "US", "quantity", (int) t.qty, "transferType", t.type, "transferStatusCd", t.status,
                            "transferStatusDesc", "S".equals(t.status) ? "Submitted" : "Approved",
                            "submissionDateTimeString", t.when, "processDateTimeString", t.when, "cancellable", false));
                }
            }
            return ok("data", rows, "passwordRequire", false);
        });
        // The quote of a contract held or ordered (feedCode: its code without spaces); bid and ask a tick either side.
        s.get("usso/price/counter/info", r -> {
            SubAccount a = of(r);
            String feed = r.param("feedCode", "");
            List<Contract> all = new ArrayList<>();
            if (a != null) {
                all.addAll(a.positions);
                all.addAll(a.orders);
            }
            for (Contract c : all) {
                if (!code(st, c).replace(" ", "").equals(feed)) continue;
                double last = c.last > 0 ? c.last : c.price;
                LocalDate expiry = LocalDate.parse(c.expiryDate, DateTimeFormatter.ofPattern("yyMMdd"));
                double close = c.averagePrice > 0 ? c.averagePrice : last;
                // the day opens at the last close: the stand-in keeps no trades of the day
                return ok("data", obj("feedCode", feed, "lastDone", last, "bidPrice", Math.round((last - 0.05) * 100) / 100.0,
                        "askPrice", Math.round((last + 0.05) * 100) / 100.0, "bidSize", 10, "askSize", 10,
                        "strikePrice", c.strike, "expiryDateFormat", expiry.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                        "optionType", c.contractType, "contractSize", MULTIPLIER, "closingPrice", close, "openPrice", close,
                        "change", Math.round((last - close) * 100) / 100.0, "perChange", Math.round((last - close) / close * 10000) / 100.0));
            }
            // else a contract of a listed chain (symbol, yyMMdd, C or P, strike in thousandths)
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("([A-Z.]+)(\\d{6})([CP])(\\d{8})").matcher(feed);
            String id = m.matches() ? underlying(st, m.group(1)) : null;
            if (id == null) return fail(ApiStubServer.FAIL, "No price for " + feed + ".");
            LocalDate expiry = LocalDate.parse(m.group(2), DateTimeFormatter.ofPattern("yyMMdd"));
            Map<String, Object> q = quote(st, a, id, m.group(3), expiry, Long.parseLong(m.group(4)) / 1000.0);
            q.put("expiryDateFormat", expiry.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            return ok("data", q);
        });
        // The chain's option classes of an underlying (by its symbol): the standard monthly options.
        s.get("usso/price/counter/commodityList", r -> {
            String symbol = r.param("mainFeedCode", "");
            if (underlying(st, symbol) == null) return fail(ApiStubServer.FAIL, "No options on " + symbol + ".");
            return ok("data", obj("commodityList", List.of(obj("mainFeedCode", symbol, "optionIndex", 0,
                    "commodityDisplay", symbol, "isSelect", true))));
        });
        // The chain's expiries still to come, soonest first.
        s.get("usso/price/counter/expiredDates", r -> {
            String id = underlying(st, r.param("mainFeedCode", ""));
            if (id == null) return fail(ApiStubServer.FAIL, "No options on " + r.param("mainFeedCode", "") + ".");
            List<Object> dates = new ArrayList<>();
            seed.chains.get(id).expiries.stream().filter(d -> !LocalDate.parse(d).isBefore(LocalDate.now())).sorted()
                    .forEach(d -> dates.add(obj("expiryDate", d)));
            return ok("data", obj("expiredDates", dates));
        });
        // A call and a put per strike of one expiry: noofrows strikes (10 when 0) around strikePrice
        // (indicator 0), or those below (-1) or above (1) it.
        s.get("usso/price/counter/pricelistbystrike", r -> {
            String id = underlying(st, r.param("mainFeedCode", ""));
            String date = r.param("expiredDate", "");
            Chain ch = id == null ? null : seed.chains.get(id);
            LocalDate expiry = ch == null || date.length() != 8 ? null : LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
            if (expiry == null || !ch.expiries.contains(expiry.toString())) return fail(ApiStubServer.FAIL, "No such expiry.");
            double from;
            try {
                from = Double.parseDouble(r.param("strikePrice", ""));
            } catch (NumberFormatException e) {
                from = st.instruments.get(id).last;
            }
            int n = r.intParam("noofrows", 0) > 0 ? r.intParam("noofrows", 0) : 10, indicator = r.intParam("indicator", 0);
            List<Double> strikes = new ArrayList<>();
            for (double k = ch.strikeMin; k <= ch.strikeMax; k += ch.strikeStep) {
                if (indicator < 0 ? k < from : indicator > 0 ? k > from : true) strikes.add(k);
            }
            double mid = from;
            if (indicator == 0) strikes.sort((x, y) -> Double.compare(Math.abs(x - mid), Math.abs(y - mid)));
            else if (indicator < 0) java.util.Collections.reverse(strikes);
            List<Double> picked = new ArrayList<>(strikes.subList(0, Math.min(n, strikes.size())));
            picked.sort(Double::compare);
            List<Object> rows = new ArrayList<>();
            for (double k : picked) {
                rows.add(quote(st, of(r), id, "C", expiry, k));
                rows.add(quote(st, of(r), id, "P", expiry, k));
            }
            return ok("data", obj("strikePriceMin", num(ch.strikeMin, 2), "strikePriceMax", num(ch.strikeMax, 2),
                    "counterOptions", rows, "totalPage", 1));
        });
        s.get("usso/price/counter/interestrate", r -> ok("interestRate", seed.interestRate));
        // A contract by its code ("AAPL 280121C00190000", the app sends it without the space): underlying,
        // expiry, call or put, strike and size, and the account's net position in it.
        s.get("usso/portfolio/accounts/contractdetail", r -> {
            String code = r.param("contractCode", "").replace(" ", "");
            if (code.length() <= 15) return fail(ApiStubServer.FAIL, "Unknown contract " + code + ".");
            String[] parts = {code.substring(0, code.length() - 15), code.substring(code.length() - 15)};
            SubAccount a = of(r);
            int netQty = 0;
            if (a != null) for (Contract p : a.positions) if (code(st, p).replace(" ", "").equals(code)) netQty += p.netQty;
            return ok("data", obj("contractCode", code, "underlying", parts[0], "expiryDate", parts[1].substring(0, 6),
                    "optionType", parts[1].substring(6, 7), "strikePrice", Long.parseLong(parts[1].substring(7)) / 1000.0,
                    "contractSize", MULTIPLIER, "netQty", netQty));
        });
        // The options order ticket's choices: limit orders, paid in cash and settled in USD, for the day.
        s.get("usso/trade/info", r -> ok("data", obj(
                "orderType", List.of(obj("value", "Limit", "code", "2")),
                "payment", List.of(obj("value", "Cash", "code", "CASH")),
                "settlementCurrency", List.of(obj("value", "USD", "code", "USD")),
                "validity", List.of(obj("value", "Day", "code", "DAY")),
                "action", List.of(obj("value", "Buy", "code", "1"), obj("value", "Sell", "code", "2")),
                "passwordRequire", false)));
        // Checks a limit order (a buy must fit the buying power) and keeps it under a new auth token.
        s.post("usso/trade/validate", r -> {
            SubAccount a = of(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No options account.");
            Contract o = new Contract();
            String code = new Gson().fromJson(r.param("instrument", "{}"), JsonObject.class).get("stockCode").getAsString();
            // "AAPL280121C00190000": the symbol, then expiry, call or put and the strike in thousandths
            String terms = code.length() > 15 ? code.substring(code.length() - 15) : "";
            for (Store.Instrument i : st.instruments.values()) {
                if (code.length() > 15 && i.symbol.equals(code.substring(0, code.length() - 15).trim())
                        && "US".equals(i.market)) o.counterID = i.counterID;
            }
            if (o.counterID == null) return fail(ApiStubServer.FAIL, "Unknown contract " + code + ".");
            o.expiryDate = terms.substring(0, 6);
            o.contractType = terms.substring(6, 7);
            o.strike = Long.parseLong(terms.substring(7)) / 1000.0;
            o.action = r.param("action", "1");
            o.price = Double.parseDouble(r.param("limitPrice", "0"));
            o.qty = Integer.parseInt(r.param("orderQty", "0"));
            o.status = "Queued";
            if (o.price <= 0 || o.qty <= 0) return fail(ApiStubServer.FAIL, "The price and quantity must be above zero.");
            if ("1".equals(o.action) && o.price * o.qty * MULTIPLIER > a.cash) {
                return fail(ApiStubServer.FAIL, "The order's " + num(o.price * o.qty * MULTIPLIER, 2)
                        + " USD is more than the buying power of " + num(a.cash, 2) + " USD.");
            }
            String token = java.util.UUID.randomUUID().toString();
            PENDING_ORDERS.put(token, o);
            return ok("data", obj("code", ApiStubServer.OK, "authToken", token));
        });
        // Places a validated order among today's orders, queued.
        s.post("usso/trade/submit", r -> {
            Contract o = PENDING_ORDERS.remove(String.valueOf(r.header("authToken")));
            SubAccount a = of(r);
            if (o == null || a == null) return fail(ApiStubServer.FAIL, "The order has expired; please try again.");
            o.orderId = "OO" + (a.orders.size() + 1);
            a.orders.add(0, o);
            return ok("data", obj("code", ApiStubServer.OK, "msg", "Order " + o.orderId + " is placed."));
        });
        s.get("usso/order/history/dates", r -> {
            SubAccount a = of(r);
            List<Object> dates = new ArrayList<>();
            if (a != null) {
                a.orders.stream().mapToInt(o -> o.daysAgo).filter(d -> d > 0).distinct().sorted().forEach(d -> {
                    LocalDate day = LocalDate.now().minusDays(d);
                    dates.add(obj("date", day.format(DAY), "display", day.format(SHOWN), "monthPastOrder", false,
                            "historyURI", "usso/order/pastOrders"));
                });
            }
            return ok("data", dates);
        });
    }
}
