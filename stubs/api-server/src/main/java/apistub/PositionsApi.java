// The API stand-in (the real brokerage API can't be had here): the trade tab's positions and
// account details: today's profit and loss from the day's fills, account details per currency,
// the portfolio disclaimer and the Smart Park switch. Seeds the orders of positions.json.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.ApiStubServer.Req;
import apistub.Store.Account;
import apistub.Store.Instrument;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serves the stub server's portfolio, order-history and order-detail routes, rebuilding most
 * answers from the Store's shared order list on each request, so fills made through other routes
 * show up at once. register first loads positions.json into that list, shifting today's seed times
 * so that none falls after the current time. It then attaches the handlers, most of which start by
 * resolving the signed-in approved account through approved() and fail when there is none. net()
 * folds an account's fills of one product into a net quantity and open-side average per counter.
 * The CFD, bond, unit-trust and futures/FX views value those at the last price and convert totals
 * to SGD through Store.FX_TO_SGD, using 1.0 for currencies it lacks. Amend and withdraw routes
 * change the matched Order in place, and several reads iterate or copy the list while holding its
 * monitor.
 */
final class PositionsApi {
    private PositionsApi() {
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** positions.json: orders with the days before today they were placed. */
    private static final class Seed {
        List<SeedOrder> orders = new ArrayList<>();
    }

    private static final class SeedOrder {
        String accountNo, counterID, orderType, status, time;
        int action, daysAgo;
        long qty, filledQty;
        double price, avgPrice;
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        seed(st);
        s.get("st/portfolio/v1/profitandloss", r -> profitAndLoss(st, r));
        s.get("st/portfolio/accountdetails", r -> {
            Account a = approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Double> c : a.cash.entrySet()) {
                double value = 0;
                for (Store.Holding h : st.holdings(a)) {
                    Instrument i = WatchlistApi.find(st, h.counterID);
                    if (c.getKey().equals(i.currency)) value += i.last * h.qty;
                }
                String cash = num(c.getValue(), 2);
                rows.add(obj("currency", c.getKey(), "ledgerAll", cash, "purchaseA", cash, "purchaseB", cash,
                        "purchaseC", cash, "collateralValue", num(value, 2), "creditLimit", "0.00",
                        "cashCall", "0.00", "marginCall", "0.00", "marginRatio", "0.00"));
            }
            return ok("accountDetails", rows);
        });
        // Past orders: the days before today that have orders, newest first, and a day's orders: the stock orders
        // (orderapi) and those of a product code or of all products ("All", global).
        for (String api : new String[] {"orderapi", "global"}) {
            s.get(api + "/order/history/dates", r -> ok("dates", pastDates(st, r, api, r.param("product", "All"))));
            s.get(api + "/order/history/{pastOrderDate}", r -> {
                Account a = approved(r);
                List<Object> list = new ArrayList<>();
                for (TradeApi.Order o : st.orders) {
                    if (a != null && o.accountNo.equals(a.accountNo) && ofProduct(st, o, api, r.param("product", "All")) && o.date.substring(0, 10).replace("/", "").equals(r.var("pastOrderDate"))) {
                        list.add(0, TradeApi.row(st, o));
                    }
                }
                return ok("orders", list);
            });
        }
        // The bond service's orders: today's, and the past days with bond orders (each read through the global history).
        s.get("bo/order/list/today", r -> {
            Account a = approved(r);
            List<Object> list = new ArrayList<>();
            for (TradeApi.Order o : st.orders) {
                if (a != null && o.accountNo.equals(a.accountNo) && today(o) && ofProduct(st, o, "global", "BO")) list.add(0, TradeApi.row(st, o));
            }
            return ok("data", obj("records", obj("stockDetail", list)));
        });
        s.get("bo/order/history/dates", r -> ok("orderDate", pastDates(st, r, "global", "BO")));
        // SubscriptionOrderBondsModel: the new-issue subscriptions (bo/trade/newissue/subscribe), newest first.
        s.get("bo/order/list/subscription", r -> {
            Account a = approved(r);
            List<Object> list = new ArrayList<>();
            for (TradeApi.Order o : st.orders) {
                if (a == null || !o.accountNo.equals(a.accountNo) || !"SUBSCRIBE".equals(o.orderType)) continue;
                Instrument i = WatchlistApi.find(st, o.counterID);
                String status = "FILLED".equals(o.status) ? "Allotted" : "CANCELLED".equals(o.status) ? "Cancelled" : "Pending allotment";
                list.add(0, obj("subID", String.valueOf(o.orderNo), "productIcon", i.product, "newIssueName", i.name,
                        "issueDate", i.details.get("offerEnd") + "T00:00:00", "status", status,
                        "color", "Allotted".equals(status) ? "GREEN" : "Cancelled".equals(status) ? "RED" : "GRAY",
                        "nominalAmount", o.qty, "allocatedAmount", o.filledQty));
            }
            return ok("data", list);
        });
        // TradeOrderDetailBondsModel: a bond order (a bond order alert's ClientId) with its history.
        s.get("bo/order/{orderNo}", r -> {
            TradeApi.Order o = order(st, r);
            if (o == null) return fail(ApiStubServer.FAIL, "Order not found.");
            Map<String, Object> row = TradeApi.row(st, o);
            Instrument i = WatchlistApi.find(st, o.counterID);
            String code = "FILLED".equals(o.status) ? "DONE" : "CANCELLED".equals(o.status) ? "WITHDRAWN" : "RECEIVED";
            List<Object> history = List.of(obj("statusCode", code, "status", row.get("orderStatusDesc"), "qty", String.valueOf(o.qty),
                    "execQty", String.valueOf(o.filledQty), "qtyRemain", String.valueOf(o.qty - o.filledQty), "qtyWithdraw", String.valueOf(o.qty - o.filledQty),
                    "price", num(o.price, 3), "amount", num(o.filledQty * o.avgPrice / 100, 2),
                    "submittedDate", LocalDate.parse(o.date.substring(0, 10), DAY) + "T" + o.date.substring(11)));
            return ok("status", o.status, "passwordRequire", false, "bondOrderInfoResult", obj("issuerName", i.name, "counterID", i.counterID,
                    "exchange", i.exchange, "product", i.product, "productIcon", i.product, "counterCurrency", i.currency,
                    "couponRate", row.get("couponRate"), "maturityDate", row.get("maturityDate"), "status", row.get("orderStatusDesc"),
                    "statusColor", row.get("statusColor"), "orderNo", String.valueOf(o.orderNo), "side", o.action == TradeApi.BUY ? "Buy" : "Sell",
                    "settlementCurrency", i.currency, "orderPrice", num(o.price, 3), "orderQty", String.valueOf(o.qty), "orderHistory", history));
        });
        // An order's detail; a queued one can be amended (its remaining quantity) or withdrawn.
        s.get("st/order/{orderNo}", r -> {
            TradeApi.Order o = order(st, r);
            return o == null ? fail(ApiStubServer.FAIL, "Order not found.") : orderDetail(st, o);
        });
        s.post("st/order/{orderNo}/amend", r -> {
            TradeApi.Order o = order(st, r);
            if (o == null || !"QUEUED".equals(o.status) || !o.counterID.equals(r.param("counterID"))) {
                return fail(ApiStubServer.FAIL, "The order can't be amended.");
            }
            long qty = (long) Double.parseDouble(r.param("amendQty", "0"));
            long lot = Math.max(1, WatchlistApi.find(st, o.counterID).lotSize);
            if (qty <= 0 || qty % lot != 0) return fail(ApiStubServer.FAIL, "Quantity must be a multiple of " + lot + ".");
            o.qty = o.filledQty + qty;
            return ok("orderNo", o.orderNo);
        });
        // A queued stock, futures (FT) or FX margin (FX) order can be withdrawn.
        for (String orders : List.of("st/order", "FT/orders", "FX/orders")) {
            s.post(orders + "/{orderNo}/withdraw", r -> {
                TradeApi.Order o = order(st, r);
                if (o == null || !"QUEUED".equals(o.status)) return fail(ApiStubServer.FAIL, "The order can't be withdrawn.");
                o.status = "CANCELLED";
                return ok("orderNo", o.orderNo);
            });
        }
        // TransactionHistoryFxModel: a futures (FT) or FX margin (FX) order with its history; a queued FX one can be
        // amended to a new price.
        for (String api : List.of("FT", "FX")) {
            s.get(api + "/orders/{orderNo}", r -> {
                TradeApi.Order o = order(st, r);
                return o == null ? fail(ApiStubServer.FAIL, "Order not found.") : ok("data", marginOrderDetail(st, o));
            });
            s.post(api + "/orders/{orderNo}/amend", r -> {
                TradeApi.Order o = order(st, r);
                double price = Double.parseDouble(r.param("price", "0").replace(",", ""));
                if (o == null || !"QUEUED".equals(o.status) || price <= 0) return fail(ApiStubServer.FAIL, "The order can't be amended.");
                o.price = price;
                return ok("orderNo", o.orderNo);
            });
        }
        // The live ledger is a page: its address, and the page's ledger per currency.
        s.get("global/portfolio/liveledger", r -> approved(r) == null ? fail(ApiStubServer.FAIL, "No trading account.")
                : ok("url", r.page("global/portfolio/liveledger/page?product=" + r.param("product", "ST") + "&theme=" + r.param("theme", ""))));
        s.get("global/portfolio/liveledger/page", r -> {
            Account a = approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<Object> ledgers = new ArrayList<>();
            for (Map.Entry<String, Double> c : a.cash.entrySet()) {
                ledgers.add(obj("currency", c.getKey(), "balance", num(c.getValue(), 2),
                        "balanceSGD", num(c.getValue() * Store.FX_TO_SGD.getOrDefault(c.getKey(), 1.0), 2)));
            }
            return ok("accountNo", a.accountNo, "product", r.param("product"), "ledgers", ledgers);
        });
        s.get("st/portfolio/realizepl", r -> realized(st, r));
        s.get("st/transactionhistory", r -> history(st, r, null));
        s.get("cfd/transactionhistory", r -> history(st, r, "CFD"));
        s.get("bo/transactionhistory", r -> history(st, r, "BO"));
        s.get("global/osposition/bysorting", r -> outstanding(st, r));
        // No disclaimer is pending for the seed's products.
        s.get("global/portfolio/disclaimer", r -> ok("disclaimer", List.of()));
        s.get("eforms/smartpark/enablestatus", r -> ok("enable", st.feature("smartPark")));
        s.get("cfd/portfolio/positionsbyexchange", r -> cfdPositions(st, r));
        s.get("cfd/portfolio/positiondetail", r -> {
            Account a = approved(r);
            double[] p = a == null ? null : net(st, a, "CFD").get(r.param("counterID"));
            if (p == null) return fail(ApiStubServer.FAIL, "No such position.");
            Instrument i = WatchlistApi.find(st, r.param("counterID"));
            double pl = (i.last - p[1]) * p[0];
            TradeApi.Order first = st.orders.stream().filter(o -> o.accountNo.equals(a.accountNo) && o.counterID.equals(i.counterID)
                    && o.filledQty > 0).findFirst().get();
            return ok("counterID", i.counterID, "contractNo", String.valueOf(first.orderNo), "expiryDate", "-",
                    "tradedDate", LocalDate.parse(first.date.substring(0, 10), DAY).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH)), "name", i.name, "product", i.product, "market", i.market, "currency", i.currency,
                    "qty", String.valueOf((long) p[0]), "direction", p[0] > 0 ? "Long" : "Short", "entryPrice", num(p[1], 3),
                    "rolloverPrice", num(p[1], 3), "markToMarket", num(i.last, 3), "contractValue", num(p[0] * i.last, 2),
                    "unrealizedPL", num(pl, 2), "unrealizedFC", num(pl, 2), "totalPL", num(pl, 2),
                    "maintenanceMargin", num(Math.abs(p[0]) * i.last * Double.parseDouble(i.details.get("marginRate")) / 100 * 0.8, 2),
                    "disclaimers", List.of());
        });
        // The CFD account detail: the report dates (the last three weekdays), its currencies (SGD and those of its
        // positions), and one currency's ledger, open P/L and margins from the positions at their last prices.
        s.get("cfd/portfolio/accountdetails/date", r -> {
            List<String> dates = new ArrayList<>();
            for (LocalDate d = LocalDate.now(); dates.size() < 3; d = d.minusDays(1)) {
                if (d.getDayOfWeek().getValue() <= 5) dates.add(d.format(DateTimeFormatter.BASIC_ISO_DATE));
            }
            return ok("historyDates", dates);
        });
        s.get("cfd/portfolio/accountdetails/currency", r -> {
            Account a = approved(r);
            if (a == null || !a.products.contains("CFD")) return fail(ApiStubServer.FAIL, "No CFD account.");
            java.util.Set<String> codes = new java.util.LinkedHashSet<>(List.of("SGD"));
            for (String c : net(st, a, "CFD").keySet()) codes.add(WatchlistApi.find(st, c).currency);
            List<Object> list = new ArrayList<>();
            for (String c : codes) list.add(obj("currencyCode", c, "currencyCodeDisplay", c, "sequence", list.size() + 1));
            return ok("currencyList", list);
        });
        s.get("cfd/portfolio/accountdetailbycurrency", r -> {
            Account a = approved(r);
            if (a == null || !a.products.contains("CFD")) return fail(ApiStubServer.FAIL, "No CFD account.");
            String c = r.param("currencyCode", "SGD");
            double ledger = a.cash.getOrDefault(c, 0.0), pl = 0, margin = 0;
            for (Map.Entry<String, double[]> e : net(st, a, "CFD").entrySet()) {
                Instrument i = WatchlistApi.find(st, e.getKey());
                if (!c.equals(i.currency)) continue;
                pl += (i.last - e.getValue()[1]) * e.getValue()[0];
                margin += Math.abs(e.getValue()[0]) * i.last * Double.parseDouble(i.details.get("marginRate")) / 100;
            }
            return ok("accountDetail", obj("currencyCode", c, "currencyCodeDisplay", c, "ledgerBF", num(ledger, 2),
                    "ledgerCF", num(ledger, 2), "adjustment", "0.00", "commissionGST", "0.00", "realisedPL", "0.00",
                    "unrealisedPL", num(pl, 2), "unrealisedFC", num(pl, 2), "unrealisedInterest", "0.00", "collateral", "0.00",
                    "equityBalance", num(ledger + pl, 2), "initialMargin", num(margin, 2), "maintenanceMargin", num(margin * 0.8, 2),
                    "marginExcessDeficit", num(ledger + pl - margin, 2), "marginCall", "0.00", "ledgerDeficit", "0.00",
                    "availableCash", num(Math.max(0, ledger + pl - margin), 2), "creditLimit", "0.00", "creditLimitLeft", "0.00"));
        });
        s.get("ut/portfolio/holdings", r -> fundHoldings(st, r));
        // The unit-trust account's details per currency (cost, value and P/L of the funds held), a month's (yyyyMM)
        // fund fills in a currency (empty: all), and what the fills' statuses mean.
        s.get("ut/portfolio/accountdetails", r -> {
            Account a = approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            Map<String, double[]> sums = new LinkedHashMap<>();
            for (Map.Entry<String, double[]> e : net(st, a, "UT").entrySet()) {
                Instrument i = WatchlistApi.find(st, e.getKey());
                double[] sum = sums.computeIfAbsent(i.currency, k -> new double[2]);
                sum[0] += e.getValue()[0] * e.getValue()[1];
                sum[1] += e.getValue()[0] * i.last;
            }
            List<Object> details = new ArrayList<>();
            sums.forEach((c, v) -> details.add(obj("currency", c, "totalCost", num(v[0], 2), "marketValue", num(v[1], 2),
                    "unrealizedPL", num(v[1] - v[0], 2), "gainLossPct", num((v[1] - v[0]) * 100 / v[0], 2))));
            return ok("details", details);
        });
        s.get("ut/transactionhistory/bycurrency", r -> {
            Account a = approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<String> currencies = new ArrayList<>();
            List<Object> rows = new ArrayList<>();
            synchronized (st.orders) {
                for (TradeApi.Order o : st.orders) {
                    Instrument i = WatchlistApi.find(st, o.counterID);
                    if (!o.accountNo.equals(a.accountNo) || o.filledQty == 0 || i == null || !"UT".equals(i.product)) continue;
                    if (!currencies.contains(i.currency)) currencies.add(i.currency);
                    String day = o.date.substring(0, 10);
                    if (!(day.substring(6) + day.substring(3, 5)).equals(r.param("month", ""))) continue;
                    if (!r.param("currency", "").isEmpty() && !r.param("currency").equals(i.currency)) continue;
                    boolean buy = o.action == TradeApi.BUY;
                    double amount = o.filledQty * o.avgPrice;
                    rows.add(obj("fundName", i.name, "transactionDate", day, "action", buy ? "Buy" : "Sell", "status", "Completed",
                            "unit", num(o.filledQty, 2), "price", num(o.avgPrice, 4), "investedAmount", buy ? num(amount, 2) : "-",
                            "salesProceeds", buy ? "-" : num(amount, 2), "currency", i.currency));
                }
            }
            return ok("currencies", currencies, "transHistory", rows, "lastUpdated", lastUpdated());
        });
        s.get("ut/transactionhistory/statusinfo", r -> ok("statusInfo", List.of(
                obj("value", "Completed", "text", "The units are allotted at the fund's price."),
                obj("value", "Pending", "text", "The order waits for the fund's next price."))));
        s.get("bo/portfolio/holdings", r -> bondHoldings(st, r));
        s.get("bo/portfolio/intraday", r -> bondIntraday(st, r));
        s.get("FT/position/all", r -> {
            Account a = approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            return ok("data", obj("ft", netPositions(st, a, "FUT"), "fx", netPositions(st, a, "FX"), "fxmn", List.of()));
        });
        s.get("FT/position/{symbol}/{transactionID}/{orderID}", r -> {
            Account a = approved(r);
            for (Instrument i : st.instruments.values()) {
                double[] p = a == null || !"FUT".equals(i.product) || !i.symbol.equals(r.var("symbol")) ? null : net(st, a, "FUT").get(i.counterID);
                if (p == null) continue;
                LocalDate expiry = LocalDate.parse(i.details.get("expiry"));
                return ok("data", obj("counterID", i.counterID, "name", i.name, "market", i.market, "product", i.product,
                        "productIcon", i.product, "exchange", i.exchange, "action", p[0] > 0 ? "Buy" : "Sell", "currency", i.currency,
                        "expiry", expiry.format(DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.ENGLISH)),
                        "quantity", String.valueOf((long) p[0]), "lastUpdated", lastUpdated()),
                        "symbol", i.symbol, "exchange", i.exchange, "orderID", r.var("orderID"), "transactionID", r.var("transactionID"),
                        "month", String.valueOf(expiry.getMonthValue()), "year", String.valueOf(expiry.getYear()));
            }
            return fail(ApiStubServer.FAIL, "No such position.");
        });
    }

    /**
     * The account's open positions of a product from its fills, oldest first: per counter the net quantity
     * (sells negative) and the average price of the side that is open.
     */
    static Map<String, double[]> net(Store st, Account a, String product) {
        Map<String, double[]> out = new LinkedHashMap<>();
        synchronized (st.orders) {
            for (TradeApi.Order o : st.orders) {
                Instrument i = WatchlistApi.find(st, o.counterID);
                if (!o.accountNo.equals(a.accountNo) || o.filledQty == 0 || i == null || !product.equals(i.product)) continue;
                double[] p = out.computeIfAbsent(o.counterID, k -> new double[2]);
                double q = o.action == TradeApi.BUY ? o.filledQty : -o.filledQty;
                // A fill on the open side moves the average; one against it closes at the same average.
                if (p[0] == 0 || Math.signum(p[0]) == Math.signum(q)) p[1] = (p[1] * p[0] + o.avgPrice * q) / (p[0] + q);
                p[0] += q;
            }
        }
        out.values().removeIf(p -> p[0] == 0);
        return out;
    }

    /** TradePositionCFDModel: the open CFD positions per exchange valued at the last price, with totals in SGD. */
    private static Object cfdPositions(Store st, Req r) {
        Account a = approved(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        Map<String, List<Object>> rows = new LinkedHashMap<>();
        Map<String, double[]> sums = new LinkedHashMap<>();
        double value = 0, profit = 0;
        for (Map.Entry<String, double[]> e : net(st, a, "CFD").entrySet()) {
            Instrument i = WatchlistApi.find(st, e.getKey());
            double q = e.getValue()[0], avg = e.getValue()[1], pl = (i.last - avg) * q;
            double[] sum = sums.computeIfAbsent(i.exchange, k -> new double[2]);
            sum[0] += q * i.last;
            sum[1] += pl;
            value += q * i.last * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            profit += pl * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            rows.computeIfAbsent(i.exchange, k -> new ArrayList<>()).add(obj("counterID", i.counterID, "name", i.name,
                    "symbol", i.symbol, "product", i.product, "productIcon", i.product, "market", i.market, "exchange", i.exchange,
                    "currency", i.currency, "qty", String.valueOf((long) q), "entryPrice", num(avg, 3), "rolloverPrice", num(avg, 3),
                    "markToMarket", num(i.last, 3), "mktValue", num(q * i.last, 2), "contractValue", num(q * i.last, 2),
                    "unrealizedPL", num(pl, 2), "tradable", "Y", "detailURI", "/cfd/portfolio/positiondetail"));
        }
        List<Object> groups = new ArrayList<>();
        rows.forEach((exchange, list) -> groups.add(obj("exchangeCode", exchange,
                "currencyCode", WatchlistApi.find(st, (String) ((Map<?, ?>) list.get(0)).get("counterID")).currency,
                "totalMarketValue", num(sums.get(exchange)[0], 2), "unrealizedProfitLoss", num(sums.get(exchange)[1], 2),
                "lastUpdated", lastUpdated(), "list", list)));
        return ok("holdingsExchange", groups, "totalMarketValue", num(value, 2), "unrealizedProfitLoss", num(profit, 2),
                "currency", "SGD", "needDisclaimer", false, "lastUpdated", lastUpdated(), "disclaimers", List.of());
    }

    /** TradePositionHoldingModel: the bonds held from their fills, by exchange and currency, at the last price per 100 of face value. */
    private static Object bondHoldings(Store st, Req r) {
        Account a = approved(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        List<Object> list = new ArrayList<>();
        double total = 0, cost = 0;
        for (Map.Entry<String, double[]> e : net(st, a, "BO").entrySet()) {
            Instrument i = WatchlistApi.find(st, e.getKey());
            double face = e.getValue()[0], mkt = face * i.last / 100, paid = face * e.getValue()[1] / 100;
            double fx = Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            total += mkt * fx;
            cost += paid * fx;
            Map<String, Object> row = obj("counterID", i.counterID, "name", i.name, "symbol", i.symbol, "market", i.market, "exchange", i.exchange,
                    "productIcon", i.product, "qty", String.valueOf((long) face), "totalQty", String.valueOf((long) face),
                    "aveCostPrice", num(e.getValue()[1], 3), "closingPrice", num(i.last, 3), "lastDonePrice", num(i.last, 3),
                    "mktValue", num(mkt, 2), "totalCost", num(paid, 2), "tradedCurr", i.currency, "counterCurrency", i.currency,
                    "unrealizedPL", num(mkt - paid, 2), "unrealizedPLPercent", num((mkt - paid) * 100 / paid, 2), "tradable", true);
            row.putAll(WatchlistApi.bondTerms(i));
            list.add(row);
        }
        return ok("holdings", byExchange(list), "needDisclaimers", false, "total_mktValue", num(total, 2), "currency", "SGD",
                "lastUpdated", lastUpdated(), "total", num(total - cost, 2),
                "unrealizedPLtotalPercent", num(cost == 0 ? 0 : (total - cost) * 100 / cost, 2));
    }

    /**
     * TradePositionIntradayBOResponse: today's bond fills per counter (the face value bought less sold at the
     * day's average price) by exchange, valued at the last price per 100 of face value; the totals in SGD.
     */
    private static Object bondIntraday(Store st, Req r) {
        Account a = approved(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        Map<String, double[]> fills = new LinkedHashMap<>();
        synchronized (st.orders) {
            for (TradeApi.Order o : st.orders) {
                if (!o.accountNo.equals(a.accountNo) || o.filledQty == 0 || !today(o) || !ofProduct(st, o, "global", "BO")) continue;
                double[] p = fills.computeIfAbsent(o.counterID, k -> new double[2]);
                double q = o.action == TradeApi.BUY ? o.filledQty : -o.filledQty;
                p[0] += q;
                p[1] += q * o.avgPrice;
            }
        }
        Map<String, List<Object>> rows = new LinkedHashMap<>();
        Map<String, double[]> sums = new LinkedHashMap<>();
        double value = 0, profit = 0;
        for (Map.Entry<String, double[]> e : fills.entrySet()) {
            if (e.getValue()[0] == 0) continue;
            Instrument i = WatchlistApi.find(st, e.getKey());
            double face = e.getValue()[0], avg = e.getValue()[1] / face, mkt = face * i.last / 100, pl = face * (i.last - avg) / 100;
            double fx = Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            double[] sum = sums.computeIfAbsent(i.exchange, k -> new double[2]);
            sum[0] += mkt * fx;
            sum[1] += pl * fx;
            value += mkt * fx;
            profit += pl * fx;
            Map<String, Object> row = obj("issuerName", i.details.get("issuer"), "productIcon", i.product, "currency", i.currency,
                    "quantity", String.valueOf((long) face), "marketValue", num(mkt, 2), "lastPrice", num(i.last, 3), "avgPrice", num(avg, 3),
                    "unrealizedPL", num(pl, 2), "unrealizedPLPercent", num(pl * 100 / (mkt - pl), 2), "instrumentCode", i.symbol, "symbol", i.symbol);
            row.putAll(WatchlistApi.bondTerms(i));
            rows.computeIfAbsent(i.exchange, k -> new ArrayList<>()).add(row);
        }
        List<Object> groups = new ArrayList<>();
        rows.forEach((exchange, list) -> groups.add(obj("exchange", exchange, "positionsItems", list,
                "exchangeTotalValue", num(sums.get(exchange)[0], 2), "exchangeTotalValueCurrency", "SGD",
                "exchangeTotalUnrealizedPL", num(sums.get(exchange)[1], 2),
                "exchangeTotalUnrealizedPLPercent", num(sums.get(exchange)[1] * 100 / (sums.get(exchange)[0] - sums.get(exchange)[1]), 2))));
        return ok("needDisclaimer", false, "lastUpdatedTime", java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")),
                "totalMarketValue", num(value, 2), "currency", "SGD", "totalUnrealizedPL", num(profit, 2),
                "totalUnrealizedPLPercent", num(value == profit ? 0 : profit * 100 / (value - profit), 2),
                "positionExchanges", groups, "disclaimers", List.of());
    }

    /** TradeUnitTrustHoldingModel: the unit trusts held, per currency, at their NAV; the total in SGD. */
    private static Object fundHoldings(Store st, Req r) {
        Account a = approved(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        Map<String, List<Object>> rows = new LinkedHashMap<>();
        Map<String, double[]> sums = new LinkedHashMap<>();
        double value = 0, cost = 0;
        for (Map.Entry<String, double[]> e : net(st, a, "UT").entrySet()) {
            Instrument i = WatchlistApi.find(st, e.getKey());
            double units = e.getValue()[0], avg = e.getValue()[1], pl = (i.last - avg) * units;
            double[] sum = sums.computeIfAbsent(i.currency, k -> new double[2]);
            sum[0] += units * i.last;
            sum[1] += pl;
            value += units * i.last * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            cost += units * avg * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            rows.computeIfAbsent(i.currency, k -> new ArrayList<>()).add(obj("counterID", i.counterID, "name", i.name,
                    "symbol", i.symbol, "fundCode", i.symbol, "market", i.market, "exchange", i.exchange, "currency", i.currency,
                    "units", num(units, 2), "indicativeNAV", num(i.last, 4), "costPrice", num(avg, 4), "cost", num(units * avg, 2),
                    "marketValue", num(units * i.last, 2), "unrealizedPL", num(pl, 2),
                    "unrealizedPLPercent", num((i.last - avg) * 100 / avg, 2), "changePct", num((i.last - i.prevClose) * 100 / i.prevClose, 2),
                    "fundSource", "CASH", "dividendOption", "Pay out", "tradable", true));
        }
        List<Object> groups = new ArrayList<>();
        rows.forEach((c, list) -> {
            double[] sum = sums.get(c);
            groups.add(obj("currency", c, "fundSource", "CASH", "marketValue", num(sum[0], 2), "unrealizedPL", num(sum[1], 2),
                    "unrealizedPLPercent", num(sum[1] * 100 / (sum[0] - sum[1]), 2), "list", list));
        });
        return ok("holdings", groups, "totalMarketValue", num(value, 2), "total", num(value - cost, 2), "currency", "SGD",
                "unrealizedPLtotalPercent", num(cost == 0 ? 0 : (value - cost) * 100 / cost, 2), "lastUpdated", lastUpdated());
    }

    /**
     * TradeSummaryFeatureModel: a futures or FX account's net positions per contract: brought forward from
     * before today, today's and the net, each with its one net position row to open.
     */
    private static List<Object> netPositions(Store st, Account a, String product) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, double[]> e : net(st, a, product).entrySet()) {
            Instrument i = WatchlistApi.find(st, e.getKey());
            long today = 0;
            synchronized (st.orders) {
                for (TradeApi.Order o : st.orders) {
                    if (o.accountNo.equals(a.accountNo) && o.counterID.equals(i.counterID) && today(o)) {
                        today += o.action == TradeApi.BUY ? o.filledQty : -o.filledQty;
                    }
                }
            }
            long total = (long) e.getValue()[0];
            String expiry = i.details.get("expiry");
            out.add(obj("name", i.name, "product", i.product, "productIcon", i.product, "broughtForward", String.valueOf(total - today),
                    "intraday", String.valueOf(today), "net", String.valueOf(total),
                    "netPositionList", List.of(obj("name", i.symbol, "symbol", i.symbol, "exchange", i.exchange,
                            "month", expiry == null ? null : String.valueOf(LocalDate.parse(expiry).getMonthValue()),
                            "year", expiry == null ? null : expiry.substring(0, 4), "orderID", "0", "transactionID", "0",
                            "broughtForward", String.valueOf(total - today), "intraDay", String.valueOf(today),
                            "netPosition", String.valueOf(total)))));
        }
        return out;
    }

    /** The signed-in account when it is approved. */
    static Account approved(Req r) {
        Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
        return a != null && "APPROVED".equals(a.status) ? a : null;
    }

    /**
     * RealizedPLModel: the month's (MM/yyyy) filled sells per currency, each against the average price of
     * the counter's buys before it (else the holding's cost), with the currency's total.
     */
    private static Object realized(Store st, Req r) {
        Account a = approved(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        DateTimeFormatter time = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
        Map<String, List<Object>> rows = new LinkedHashMap<>();
        Map<String, Double> totals = new LinkedHashMap<>();
        List<TradeApi.Order> orders;
        synchronized (st.orders) {
            orders = new ArrayList<>(st.orders);
        }
        orders.sort((x, y) -> java.time.LocalDateTime.parse(x.date, time).compareTo(java.time.LocalDateTime.parse(y.date, time)));
        for (TradeApi.Order o : orders) {
            if (!o.accountNo.equals(a.accountNo) || o.action != TradeApi.SELL || o.filledQty == 0
                    || !o.date.substring(3, 10).equals(r.param("month", ""))) continue;
            double bought = 0, cost = 0;
            for (TradeApi.Order b : orders) {
                if (b == o) break;
                if (b.accountNo.equals(a.accountNo) && b.counterID.equals(o.counterID) && b.action == TradeApi.BUY) {
                    bought += b.filledQty;
                    cost += b.filledQty * b.avgPrice;
                }
            }
            if (bought == 0) {
                for (Store.Holding h : st.holdings(a)) if (h.counterID.equals(o.counterID)) cost = h.avgCost;
            } else {
                cost /= bought;
            }
            Instrument i = WatchlistApi.find(st, o.counterID);
            double profit = (o.avgPrice - cost) * o.filledQty;
            totals.merge(i.currency, profit, Double::sum);
            rows.computeIfAbsent(i.currency, k -> new ArrayList<>()).add(obj("counterID", i.counterID, "name", i.name,
                    "symbol", i.symbol, "product", i.product, "productIcon", i.product, "exchange", i.exchange,
                    "exchangeDisplay", i.exchange, "date", o.date.substring(0, 10), "contractNo", String.valueOf(o.orderNo),
                    "action", "Sell", "qty", String.valueOf(o.filledQty), "buyPrice", num(cost, 3),
                    "sellPrice", num(o.avgPrice, 3), "profit", num(profit, 2)));
        }
        List<Object> groups = new ArrayList<>();
        rows.forEach((c, list) -> groups.add(obj("currency", c, "totalProfit", num(totals.get(c), 2), "data", list)));
        return ok("realizeProfit", groups, "disclaimers", List.of(), "updatedDate", lastUpdated("dd-MMM-yyyy hh:mm a"));
    }

    /**
     * TransactionHistoryCashPlusModel: the month's (yyyyMM) fills per currency (a buy debits, a sell credits),
     * newest first, each with the ledger's balance after it, worked back from today's cash.
     */
    private static Object history(Store st, Req r, String product) {
        Account a = approved(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        DateTimeFormatter time = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
        List<TradeApi.Order> orders;
        synchronized (st.orders) {
            orders = new ArrayList<>(st.orders);
        }
        orders.sort((x, y) -> java.time.LocalDateTime.parse(y.date, time).compareTo(java.time.LocalDateTime.parse(x.date, time)));
        Map<String, List<Object>> rows = new LinkedHashMap<>();
        Map<String, Double> balance = new LinkedHashMap<>(a.cash);
        String month = r.param("month", "");
        for (TradeApi.Order o : orders) {
            if (!o.accountNo.equals(a.accountNo) || o.filledQty == 0) continue;
            Instrument i = WatchlistApi.find(st, o.counterID);
            if (product != null && !product.equals(i.product)) continue;
            // A bond's price is per 100 of face value.
            double amount = o.filledQty * o.avgPrice / ("BO".equals(i.product) ? 100 : 1), after = balance.getOrDefault(i.currency, 0.0);
            balance.put(i.currency, after + (o.action == TradeApi.BUY ? amount : -amount));
            String day = o.date.substring(0, 10);
            if (!(day.substring(6) + day.substring(3, 5)).equals(month)) continue;
            if (!r.param("currency", "").isEmpty() && !r.param("currency").equals(i.currency)) continue;
            boolean buy = o.action == TradeApi.BUY;
            rows.computeIfAbsent(i.currency, k -> new ArrayList<>()).add(obj("date", day,
                    "description", (buy ? "Bought " : "Sold ") + o.filledQty + " " + i.name + " @ " + num(o.avgPrice, 3),
                    "debit", buy ? num(amount, 2) : "", "credit", buy ? "" : num(amount, 2), "balance", num(after, 2),
                    "debitColor", buy ? "RED" : "", "creditColor", buy ? "" : "GREEN"));
        }
        List<Object> data = new ArrayList<>();
        rows.forEach((c, list) -> data.add(obj("currency", c, "listCurrency", list)));
        List<String> currencies = new ArrayList<>(List.of("All currencies"));
        currencies.addAll(a.cash.keySet());
        return ok("currencyList", currencies, "lastUpdated", "BO".equals(product) ? lastUpdated(SHOWN) : lastUpdated(), "data", data);
    }

    /**
     * UnsettledModel: the product's fills not yet settled (due two weekdays after the trade), grouped by due date
     * (sorts 0) or by counter (sorts 1), then by currency with the amount due (a buy owes, a sell is owed);
     * osContractType GAIN or LOSS keeps the amounts owed to or by the account.
     */
    private static Object outstanding(Store st, Req r) {
        Account a = approved(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        boolean byName = "1".equals(r.param("sorts"));
        String type = r.param("osContractType", "ALL");
        Map<String, Map<String, List<Map<String, Object>>>> groups = new java.util.TreeMap<>();
        Map<String, Long> quantities = new LinkedHashMap<>();
        synchronized (st.orders) {
            for (TradeApi.Order o : st.orders) {
                if (!o.accountNo.equals(a.accountNo) || o.filledQty == 0) continue;
                LocalDate due = due(o);
                if (due.isBefore(LocalDate.now())) continue;
                Instrument i = WatchlistApi.find(st, o.counterID);
                if (!i.product.equals(r.param("product", i.product))) continue;
                double amount = (o.action == TradeApi.BUY ? -1 : 1) * o.filledQty * o.avgPrice;
                if ("GAIN".equals(type) && amount < 0 || "LOSS".equals(type) && amount > 0) continue;
                String key = byName ? i.name : due.toString();
                quantities.merge(key, o.filledQty, Long::sum);
                groups.computeIfAbsent(key, k -> new LinkedHashMap<>()).computeIfAbsent(i.currency, k -> new ArrayList<>())
                        .add(obj("id", String.valueOf(o.orderNo), "counterID", i.counterID, "name", i.name, "market", i.market,
                                "product", i.product, "productIcon", i.product, "currency", i.currency,
                                "tradeType", o.action == TradeApi.BUY ? "Buy" : "Sell", "quantity", String.valueOf(o.filledQty),
                                "price", num(o.avgPrice, 3), "amountDue", num(amount, 2), "amountDueBase", amount,
                                "amountDueColor", amount < 0 ? "RED" : "GREEN", "tradable", true));
            }
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((key, byCurrency) -> {
            List<Object> currencies = new ArrayList<>();
            byCurrency.forEach((c, rows) -> {
                double sum = rows.stream().mapToDouble(x -> (Double) x.get("amountDueBase")).sum();
                currencies.add(obj("currency", c, "subTotal", num(sum, 2), "subTotalColor", sum < 0 ? "RED" : "GREEN", "list", rows));
            });
            out.add(obj("dueDate", byName ? null : LocalDate.parse(key).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH)), "stockName", byName ? key : null,
                    "totalQuantity", String.valueOf(quantities.get(key)), "list", currencies));
        });
        String product = r.param("product", "");
        return ok("osposition", out, "needDisclaimer", false, "disclaimers", List.of(), "lastUpdated",
                "EQ".equals(product) ? lastUpdated("MMM dd yyyy hh:mm a") : "BO".equals(product) ? lastUpdated(SHOWN) : lastUpdated());
    }

    /** The day a fill settles: two weekdays after the trade. */
    static LocalDate due(TradeApi.Order o) {
        LocalDate due = LocalDate.parse(o.date.substring(0, 10), DAY);
        for (int d = 0; d < 2; d++) {
            do due = due.plusDays(1); while (due.getDayOfWeek().getValue() > 5);
        }
        return due;
    }

    /** The signed-in account's order named by the path's orderNo. */
    private static TradeApi.Order order(Store st, Req r) {
        Account a = approved(r);
        synchronized (st.orders) {
            for (TradeApi.Order o : st.orders) {
                if (a != null && o.accountNo.equals(a.accountNo) && String.valueOf(o.orderNo).equals(r.var("orderNo"))) return o;
            }
        }
        return null;
    }

    /** TradeOrderDetailModel: the order with its history; amend and withdraw offered while it is queued. */
    private static Object orderDetail(Store st, TradeApi.Order o) {
        Instrument i = WatchlistApi.find(st, o.counterID);
        Map<String, Object> row = TradeApi.row(st, o);
        boolean queued = "QUEUED".equals(o.status);
        int d = TradeApi.priceDecimals(i);  // as its order rows
        List<Object> history = new ArrayList<>();
        history.add(obj("status", "Submitted", "statusDesc", "Submitted", "price", num(o.price, d),
                "qty", String.valueOf(o.qty), "timeDisplay", o.date, "time", o.date));
        if (!queued) {
            history.add(0, obj("status", row.get("orderStatusDesc"), "statusDesc", row.get("orderStatusDesc"),
                    "price", num(o.filledQty > 0 ? o.avgPrice : o.price, d), "qty", String.valueOf(o.filledQty > 0 ? o.filledQty : o.qty),
                    "timeDisplay", o.date, "time", o.date));
        }
        String uri = "/st/order/" + o.orderNo;
        return ok("counterID", i.counterID, "companyName", i.name, "symbol", i.symbol, "exchange", i.exchange,
                "product", i.product, "productIcon", i.product, "action", o.action == TradeApi.BUY ? "Buy" : "Sell",
                "orderStatus", o.status, "orderStatusDesc", row.get("orderStatusDesc"), "statusColor", row.get("statusColor"),
                "orderNo", String.valueOf(o.orderNo), "orderType", o.orderType, "submittedPrice", num(o.price, d),
                "submittedQty", String.valueOf(o.qty), "qty", String.valueOf(o.qty), "executedQty", String.valueOf(o.filledQty),
                "remainingQty", String.valueOf(queued ? o.qty - o.filledQty : 0), "lotSize", String.valueOf(i.lotSize),
                "validity", "Day", "paymentMode", "Cash", "currencyCode", i.currency, "settlCurrency", i.currency,
                "submittedBy", o.accountNo, "passwordRequire", false, "message", "-",
                "amendURI", queued ? uri + "/amend" : "", "withdrawURI", queued ? uri + "/withdraw" : "",
                "orderHistory", history);
    }

    /** DataX of a futures or FX margin order: its terms by the detail's order type codes, and its history, newest first. */
    private static Map<String, Object> marginOrderDetail(Store st, TradeApi.Order o) {
        Instrument i = WatchlistApi.find(st, o.counterID);
        Map<String, Object> row = TradeApi.row(st, o);
        boolean queued = "QUEUED".equals(o.status), filled = "FILLED".equals(o.status), fx = "FX".equals(i.product);
        int d = CounterApi.decimals(i);
        String status = filled ? "Done" : queued ? "Queued" : "Withdrawn", color = filled ? "#FF1E9E4A" : queued ? "#FFF5A623" : "#FFE53935";
        String time = LocalDateTime.parse(o.date, DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))
                .format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", java.util.Locale.ENGLISH));
        List<Object> history = new ArrayList<>();
        history.add(obj("statusDesc", "Received", "statusColor", "#FFF5A623", "transactionDateTime", time, "price", num(o.price, d),
                "qty", String.valueOf(o.qty), "remainingQuantity", String.valueOf(o.qty), "message", "-"));
        if (!queued) {
            history.add(0, obj("statusDesc", status, "statusColor", color, "transactionDateTime", time,
                    "price", num(filled ? o.avgPrice : o.price, d), "qty", String.valueOf(filled ? o.filledQty : o.qty),
                    "remainingQuantity", "0", "message", "-"));
        }
        String uri = "/" + (fx ? "FX" : "FT") + "/orders/" + o.orderNo;
        // The detail's rows pick the price by the futures type's code; an FX order keeps its type's name.
        String type = fx ? String.valueOf(row.get("orderType")).toUpperCase(java.util.Locale.ROOT)
                : List.of("LMT", "STP", "STL").get(Integer.parseInt(o.orderType));
        return obj("orderNo", String.valueOf(o.orderNo), "symbol", i.symbol, "market", i.market, "exchange", i.exchange,
                "product", i.product, "productIcon", i.product, "action", o.action == TradeApi.BUY ? "B" : "S", "orderType", type,
                "submittedPrice", num(o.price, d), "stopPrice", num(o.price, d), "stopLimitPrice", num(o.price, d),
                "executedPrice", filled ? num(o.avgPrice, d) : "-", "submittedQty", String.valueOf(o.qty),
                "remainingQty", String.valueOf(queued ? o.qty - o.filledQty : 0), "currency", i.currency, "expiry", "Day",
                "statusDescription", status, "statusColor", color, "submittedTime", time, "message", "-", "passwordRequired", false,
                "withdrawURI", queued ? uri + "/withdraw" : "", "amendURI", queued && fx ? uri + "/amend" : "", "historyLog", history);
    }

    /** The stock orders' lists leave out the other products' orders. */
    private static boolean stock(Store st, TradeApi.Order o) {
        return "EQ".equals(WatchlistApi.find(st, o.counterID).product);
    }

    /** The days before today that have orders of [api]'s lists, newest first, each with the address of its history. */
    private static List<Object> pastDates(Store st, Req r, String api, String product) {
        Account a = approved(r);
        List<String> days = new ArrayList<>();
        for (TradeApi.Order o : st.orders) {
            String day = o.date.substring(0, 10);
            if (a != null && o.accountNo.equals(a.accountNo) && !today(o) && ofProduct(st, o, api, product) && !days.contains(day)) days.add(day);
        }
        days.sort((x, y) -> LocalDate.parse(y, DAY).compareTo(LocalDate.parse(x, DAY)));
        List<Object> dates = new ArrayList<>();
        for (String d : days) {
            dates.add(obj("display", d, "historyURI", "/" + api + "/order/history/" + d.replace("/", "")
                    + ("global".equals(api) ? "?product=" + product : "")));
        }
        return dates;
    }

    /** The past orders' lists: orderapi's hold the stock orders, global's those of the product asked for or of all ("All"); new-issue subscriptions have their own list. */
    private static boolean ofProduct(Store st, TradeApi.Order o, String api, String product) {
        if ("SUBSCRIBE".equals(o.orderType)) return false;
        return "orderapi".equals(api) ? stock(st, o) : "All".equals(product) || product.equals(WatchlistApi.find(st, o.counterID).product);
    }

    static boolean today(TradeApi.Order o) {
        return o.date.startsWith(LocalDate.now().format(DAY));
    }

    /** The time of an answer, as most positions screens parse it. */
    static String lastUpdated() {
        return lastUpdated("dd-MMM-yyyy hh:mma");
    }

    /** The form that the bonds screens show as it comes. */
    private static final String SHOWN = "dd MMMM yyyy hh:mm a";

    /** The time of an answer in the form that its screen parses: each screen reads its own. */
    static String lastUpdated(String pattern) {
        return java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH));
    }

    /**
     * TradePositionHoldingDataModel: holding rows (with exchange, tradedCurr, mktValue and
     * unrealizedPL) grouped by exchange, then by currency with the currency's totals.
     */
    @SuppressWarnings("unchecked")
    static List<Object> byExchange(List<Object> rows) {
        Map<String, Map<String, List<Map<String, Object>>>> groups = new LinkedHashMap<>();
        for (Object o : rows) {
            Map<String, Object> row = (Map<String, Object>) o;
            groups.computeIfAbsent((String) row.get("exchange"), k -> new LinkedHashMap<>())
                    .computeIfAbsent((String) row.get("tradedCurr"), k -> new ArrayList<>()).add(row);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Map<String, Object>>>> g : groups.entrySet()) {
            List<Object> currencies = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> c : g.getValue().entrySet()) {
                double value = 0, pl = 0;
                for (Map<String, Object> row : c.getValue()) {
                    value += Double.parseDouble((String) row.get("mktValue"));
                    pl += Double.parseDouble((String) row.get("unrealizedPL"));
                }
                double cost = value - pl;
                currencies.add(obj("currency", c.getKey(), "mktValue", num(value, 2), "totalmarketvalue", num(value, 2),
                        "unrealizedPL", num(pl, 2), "unrealizedPLPercent", num(cost == 0 ? 0 : pl * 100 / cost, 2),
                        "list", c.getValue()));
            }
            out.add(obj("exchange", g.getKey(), "currencies", currencies));
        }
        return out;
    }

    private static void seed(Store st) {
        Seed seed;
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(PositionsApi.class.getResourceAsStream("positions.json")),
                StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("positions.json can't be read", e);
        }
        // Today's seed orders keep their order, moved back together where the latest is later than now (a start before
        // the market's hours), so that an order placed now is the newest of the day; where the earliest would then fall
        // before midnight (a start just after it), their times are scaled into the hours gone by instead.
        java.time.LocalTime now = java.time.LocalTime.now();
        java.util.LongSummaryStatistics today = seed.orders.stream().filter(so -> so.daysAgo == 0)
                .mapToLong(so -> java.time.LocalTime.parse(so.time).toSecondOfDay()).summaryStatistics();
        long earliest = today.getMin(), latest = today.getMax() + 1, late = latest - now.toSecondOfDay();
        for (SeedOrder so : seed.orders) {
            TradeApi.Order o = new TradeApi.Order();
            o.orderNo = st.newId();
            o.accountNo = so.accountNo;
            o.counterID = so.counterID;
            o.orderType = so.orderType;
            o.status = so.status;
            o.action = so.action;
            o.qty = so.qty;
            o.filledQty = so.filledQty;
            o.price = so.price;
            o.avgPrice = so.avgPrice;
            java.time.LocalTime time = java.time.LocalTime.parse(so.time);
            if (so.daysAgo == 0 && late > 0) time = earliest >= late ? time.minusSeconds(late)
                    : java.time.LocalTime.ofSecondOfDay(time.toSecondOfDay() * now.toSecondOfDay() / latest);
            o.date = LocalDate.now().minusDays(so.daysAgo).format(DAY) + " " + time.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            if (so.daysAgo == 0 && "FILLED".equals(o.status) && stock(st, o)) {
                Account a = Store.account(st.userByAccountNo(o.accountNo), o.accountNo);
                st.addHolding(a, o.counterID, o.action == TradeApi.BUY ? o.filledQty : -o.filledQty, o.avgPrice);
            }
            st.orders.add(o);
        }
    }

    /**
     * TradePositionModel: today's stock fills per counter, one section per exchange: bought and sold
     * quantities and average prices, the closed quantity's realized P/L, and the open quantity
     * valued at the last price.
     */
    private static Object profitAndLoss(Store st, Req r) {
        Account a = approved(r);
        if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
        Map<String, double[]> byCounter = new LinkedHashMap<>();
        for (TradeApi.Order o : st.orders) {
            if (!o.accountNo.equals(a.accountNo) || o.filledQty == 0 || !today(o) || !stock(st, o)) continue;
            double[] t = byCounter.computeIfAbsent(o.counterID, k -> new double[4]);
            int side = o.action == TradeApi.BUY ? 0 : 2;
            t[side] += o.filledQty;
            t[side + 1] += o.filledQty * o.avgPrice;
        }
        Map<String, List<Object>> byExchange = new LinkedHashMap<>();
        Map<String, double[]> totals = new LinkedHashMap<>();
        double allValue = 0, allPL = 0;
        for (Map.Entry<String, double[]> e : byCounter.entrySet()) {
            Instrument i = WatchlistApi.find(st, e.getKey());
            double[] t = e.getValue();
            double buyAvg = t[0] == 0 ? 0 : t[1] / t[0], sellAvg = t[2] == 0 ? 0 : t[3] / t[2];
            double closed = Math.min(t[0], t[2]), open = t[0] - t[2];
            double openAvg = open >= 0 ? buyAvg : sellAvg;
            double value = open * i.last, pl = (i.last - openAvg) * open;
            double realized = closed * (sellAvg - buyAvg);
            double[] sum = totals.computeIfAbsent(i.exchange, k -> new double[2]);
            sum[0] += value;
            sum[1] += pl;
            allValue += value * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            allPL += pl * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0);
            byExchange.computeIfAbsent(i.exchange, k -> new ArrayList<>()).add(obj(
                    "name", i.name, "counterID", i.counterID, "symbol", i.symbol, "exchange", i.exchange,
                    "market", i.market, "openQty", String.valueOf((long) open), "marketVal", num(value, 2),
                    "currPrice", num(i.last, 3), "avgPrice", num(openAvg, 3),
                    "unrealizedPL", num(pl, 2), "unrealizedPLPercent", num(openAvg == 0 ? 0 : (i.last - openAvg) * 100 / openAvg, 2),
                    "buyQty", String.valueOf((long) t[0]), "buyAvePrice", num(buyAvg, 3),
                    "sellQty", String.valueOf((long) t[2]), "sellAvePrice", num(sellAvg, 3),
                    "closedQty", String.valueOf((long) closed), "realizePL", num(realized, 2),
                    "openQtyCost", num(open * openAvg, 2), "tradedCurr", i.currency, "tradable", true));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byExchange.entrySet()) {
            double[] sum = totals.get(e.getKey());
            String currency = WatchlistApi.find(st, byCounter.keySet().stream()
                    .filter(c -> WatchlistApi.find(st, c).exchange.equals(e.getKey())).findFirst().get()).currency;
            groups.add(obj("exchange", e.getKey(), "listExchange", List.of(obj("exchange", e.getKey(),
                    "marktValueTotal", num(sum[0], 2), "subTotalCurrency", currency,
                    "unrealizedPLTotal", num(sum[1], 2), "list", e.getValue()))));
        }
        return ok("profitLoss", groups, "needDisclaimer", false, "currency", "SGD",
                "lastUpdated", lastUpdated(),
                "marktValuetotal", num(allValue, 2), "unrealizedPLtotal", num(allPL, 2));
    }
}
