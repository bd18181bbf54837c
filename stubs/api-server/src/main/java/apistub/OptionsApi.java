// The API stand-in (the real brokerage API can't be had here): US options. Each stock account's
// options sub-account (options.json): its risk-disclosure status, cash, option positions, the US
// stocks held in it and its orders. Values are computed from the option and stock prices held here.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import com.google.gson.Gson;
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
        boolean rdsAcknowledged;
        double cash;
        List<Contract> positions = new ArrayList<>(), orders = new ArrayList<>();
        List<Stock> stocks = new ArrayList<>();
    }

    static final class Seed {
        Map<String, SubAccount> accounts;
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

    static Contract orderOf(ApiStubServer.Req r, String orderNo) {
        SubAccount a = of(r);
        if (a == null) return null;
        for (Contract o : a.orders) if (o.orderId.equals(orderNo)) return o;
        return null;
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
                    : ok("statusAccount", true, "rdsInd", a.rdsAcknowledged, "subAccNo", a.subAccNo);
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
                    rows.add(obj("stockName", k.name, "stockCodeHoldings", k.symbol, "counterId", k.counterID,
                            "qtyExchange", num(k.qty, 0) + " / US", "nameTransferIn", k.symbol,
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
