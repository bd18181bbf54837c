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
        registerMargined(s, "FT", "FUT");
        registerMargined(s, "FX", "FX");
        registerFunds(s);
        registerBasket(s);
        registerNewIssues(s);
        registerBonds(s);
        s.get("cfd/trade/info", r -> cfdInfo(st, r));
        s.get("cfd/trade/limitbalance", r -> {
            Account a = account(r, "CFD");
            if (a == null) return fail(ApiStubServer.FAIL, "No CFD account.");
            double cash = a.cash.getOrDefault("SGD", 0.0);
            return ok("availCash", num(cash, 2), "creditLeft", num(cash - marginUsed(st, a), 2));
        });
        // AccountDetailCFDTopModel: the CFD account's cash, the margin its queued orders hold and the credit left.
        s.get("cfd/portfolio/v2/accountdetails", r -> {
            Account a = account(r, "CFD");
            if (a == null) return fail(ApiStubServer.FAIL, "No CFD account.");
            double cash = a.cash.getOrDefault("SGD", 0.0), used = marginUsed(st, a);
            return ok("currency", "SGD", "availableCash", num(cash, 2), "equityBalance", num(cash, 2),
                    "initialMargin", num(used, 2), "maintenanceMargin", num(used * 0.8, 2), "marginCall", "0.00",
                    "creditLimit", num(cash, 2), "creditLeft", num(cash - used, 2), "realisedPL", "0.00", "unrealizedPL", "0.00");
        });
        // The queued CFD limit orders of the counter (an if-done order hangs on one of them).
        s.get("cfd/trade/limitorder", r -> {
            Account a = account(r, "CFD");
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
            Map<String, String> f = fields(r, FIELDS);
            String error = check(st, account(r, "CFD"), f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            f.put("#session", r.session.id);
            VALIDATED.put(token, f);
            return ok("authToken", token, "passwordRequire", "false", "twoFARequire", "false",
                    "warnings", List.of(), "errors", List.of());
        });
        s.post("cfd/trade/submit", r -> {
            Map<String, String> f = VALIDATED.remove(String.valueOf(r.header("authToken")));
            Map<String, String> now = fields(r, FIELDS);
            if (f == null || !r.session.id.equals(f.get("#session")) || !f.get("counterID").equals(now.get("counterID"))
                    || !f.get("quantity").equals(now.get("quantity"))) {
                return fail(ApiStubServer.FAIL, "Please validate the order again.");
            }
            Account a = account(r, "CFD");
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

    /**
     * Futures (FT/..., product FUT) and FX margin (FX/..., product FX): the contract, its ticket (expiries,
     * order types, margins), the account, orders validated then booked. The two differ in their order types
     * (futures: 0 limit, 1 stop, 2 stop limit; FX: 1 limit, 2 stop on bid, 3 stop on offer), their
     * price step and their margin.
     */
    private static void registerMargined(ApiStubServer s, String path, String product) {
        Store st = s.store;
        boolean fx = "FX".equals(product);
        s.get(path + "/contract", r -> {
            Instrument i = WatchlistApi.find(st, r.param("counterIDs"));
            if (i == null || !product.equals(i.product)) return fail(ApiStubServer.FAIL, "Invalid counter.");
            return ok("data", List.of(obj("name", i.name, "productIcon", i.product, "product", i.product,
                    "counterId", i.counterID, "symbol", i.symbol, "exchageDisplay", i.exchange, "exchange", i.exchange,
                    "market", i.market, "marginCurrency", i.currency, "delayIndicator", "", "isDelayIndicator", false,
                    "pmpTopic", WatchlistApi.pmpTopic(i),
                    "spTickSize", fx ? Double.parseDouble(step(i)) : null,
                    "counter", WatchlistApi.counterDetail(i), "price", WatchlistApi.price(i))));
        });
        s.get(path + "/orders/tradeinfo", r -> {
            Instrument i = WatchlistApi.find(st, r.param("counterID"));
            if (i == null || !product.equals(i.product)) return fail(ApiStubServer.FAIL, "Invalid counter.");
            int d = decimals(i);
            // The margins of one unit of quantity (a contract; a currency unit of a pair), which the ticket multiplies.
            double margin = margin(i, 1, i.last);
            int md = fx ? 6 : 2;
            return ok("data", obj("defaultQuantity", i.lotSize, "askPrice", num(i.ask, d), "bidPrice", num(i.bid, d),
                    "lastDone", num(i.last, d), "currency", i.currency, "marginCurrency", "USD",
                    "noOfDecimalsDisplay", String.valueOf(d), "displayLotSizeAndUnit", fx ? i.lotSize + " units"
                            : "1 contract of " + i.details.get("contractSize"),
                    "passwordRequired", false, "initialMargin", num(margin, md), "maintenanceMargin", num(margin * 0.8, md),
                    "tickSize", step(i),
                    "expiry", List.of(obj("display", "Day", "id", 0), obj("display", "Good till cancelled", "id", 1)),
                    "orderTypes", fx ? List.of(obj("display", "LIMIT", "id", 1), obj("display", "STOP ON BID", "id", 2),
                            obj("display", "STOP ON OFFER", "id", 3))
                            : List.of(obj("display", "Limit", "id", 0), obj("display", "Stop", "id", 1),
                            obj("display", "Stop Limit", "id", 2))));
        });
        s.get(path + "/account", r -> {
            Account a = account(r, "FX");
            if (a == null) return fail(ApiStubServer.FAIL, "No futures and FX account.");
            double cash = a.cash.getOrDefault("USD", 0.0), used = marginUsed(st, a, product);
            return ok("data", obj("accountBalance", num(cash, 2), "utilization", num(cash == 0 ? 0 : used * 100 / cash, 2),
                    "marginExcessDeficit", num(cash - used, 2), "initialMargin", num(used, 2), "maintenanceMargin", num(used * 0.8, 2),
                    "baseCurrency", "USD", "accountNo", a.accountNo));
        });
        s.post(path + "/orders/validate", r -> {
            Map<String, String> f = fields(r, MARGIN_FIELDS);
            String error = checkMargined(st, account(r, "FX"), f, product);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            f.put("#session", r.session.id);
            VALIDATED.put(token, f);
            return ok("data", token);
        });
        s.post(path + "/orders", r -> {
            Map<String, String> f = VALIDATED.remove(String.valueOf(r.header("authToken")));
            Map<String, String> now = fields(r, MARGIN_FIELDS);
            if (f == null || !r.session.id.equals(f.get("#session")) || !f.get("symbol").equals(now.get("symbol"))
                    || !f.get("qty").equals(now.get("qty"))) {
                return fail(ApiStubServer.FAIL, "Please validate the order again.");
            }
            Account a = account(r, "FX");
            String error = checkMargined(st, a, f, product);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            Instrument i = contract(st, f, product);
            TradeApi.Order o = new TradeApi.Order();
            o.orderNo = st.newId();
            o.accountNo = a.accountNo;
            o.counterID = i.counterID;
            o.action = side(f.get("action"));
            o.orderType = f.get("orderType");
            o.qty = (long) Double.parseDouble(f.get("qty"));
            o.price = Double.parseDouble(f.get("price"));
            o.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
            o.status = "QUEUED";
            // A limit order fills when its price crosses the other side; stop orders wait for their trigger.
            if ((fx ? "1" : "0").equals(o.orderType) && (o.action == TradeApi.BUY ? o.price >= i.ask : o.price <= i.bid)) {
                o.avgPrice = o.action == TradeApi.BUY ? i.ask : i.bid;
                o.filledQty = o.qty;
                o.status = "FILLED";
            }
            st.orders.add(o);
            return ok("orderRefNo", String.valueOf(o.orderNo), "msg", "Order " + o.orderNo + " " + o.status.toLowerCase() + ".");
        });
    }

    /** Unit-trust orders are paid in cash; a buy's amount buys units at the NAV less the sales charge. */
    /** What the investor declares before a fund order goes: the documents read, and an e-mail of the order. */
    private static final List<Object> DECLARATIONS = List.of(
            obj("title", "I have read the prospectus and the product highlights sheet.", "desc", "", "allowTrade", true),
            obj("title", "Send me an e-mail of this order.", "desc", "", "allowTrade", true, "isCbSendEmail", true));
    static final List<Object> FUND_ACTIONS = List.of(obj("value", "BUY", "text", "Buy"), obj("value", "SELL", "text", "Sell"),
            obj("value", "SWITCH", "text", "Switch"), obj("value", "RSP", "text", "RSP"));
    /** The fund sources by their numeric value (FundSourceUT): funds are bought in cash, 0. */
    static final List<Object> FUND_SOURCES = List.of(obj("value", "0", "text", "Cash"));
    static final List<Object> DIVIDEND_OPTIONS = List.of(obj("divPlan", "P", "divPlanDesc", "Pay out", "fundSource", "0"),
            obj("divPlan", "R", "divPlanDesc", "Reinvest", "fundSource", "0"));

    /** SellInfoList of the account's holding of a fund, held in cash (fund source 0): the units to sell or switch out. */
    static List<Object> sellInfo(Store st, Req r, Instrument i) {
        Account a = account(r, "UT");
        double held = a == null ? 0 : unitsHeld(st, a, i);
        return held <= 0 ? List.of() : List.of(obj("availableUnit", num(held, 3), "fundSource", obj("text", "Cash", "value", "0"),
                "minHoldingUnit", "10", "minRedeemUnit", "1", "noOfDecUnits", "3", "fundCurrency", i.currency,
                "paymentCurrencies", List.of(obj("text", i.currency, "value", i.currency))));
    }

    /** The units of a fund that the account's fills hold, less those its queued sells and switches redeem. */
    private static double unitsHeld(Store st, Account a, Instrument i) {
        double[] p = PositionsApi.net(st, a, "UT").get(i.counterID);
        double held = p == null ? 0 : p[0];
        for (TradeApi.Order o : st.orders) {
            if (o.accountNo.equals(a.accountNo) && o.counterID.equals(i.counterID) && o.action == TradeApi.SELL
                    && "QUEUED".equals(o.status)) held -= o.qty;
        }
        return held;
    }

    /** A unit trust: buy an amount or sell units, validated then booked; its trailer fees and documents. */
    private static void registerFunds(ApiStubServer s) {
        Store st = s.store;
        s.get("ut/trade/salescharge/buy", r -> {
            Instrument i = WatchlistApi.find(st, r.param("counterID"));
            return i == null ? fail(ApiStubServer.FAIL, "Invalid counter.") : ok("salesCharge", i.details.get("salesCharge"));
        });
        // The funds to switch into: the unit trusts of the keyword; the charge of switching into one.
        s.get("ut/trade/switchincounter", r -> {
            String k = r.param("keyword", "").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (Instrument i : st.instruments.values()) {
                if ("UT".equals(i.product) && (i.name.toLowerCase().contains(k) || i.symbol.toLowerCase().contains(k))) {
                    list.add(obj("counterID", i.counterID, "name", i.name, "productIcon", i.product, "code", i.counterID,
                            "symbol", i.symbol, "market", i.market, "exchange", i.exchange));
                }
            }
            return ok("list", list);
        });
        s.get("ut/trade/salescharge/switchin", r -> {
            Instrument i = WatchlistApi.find(st, r.param("sIFundCode"));
            return i == null ? fail(ApiStubServer.FAIL, "Invalid counter.") : ok("salesCharge", num(switchCharge(i) * 100, 2));
        });
        s.get("ut/trade/trailerfees", r -> {
            List<Object> fees = new ArrayList<>();
            for (Instrument i : st.instruments.values()) {
                if (!"UT".equals(i.product) || fees.stream().anyMatch(f -> ((Map<?, ?>) f).get("assetClass").equals(i.details.get("assetClass")))) continue;
                // The part of the management fee passed on to the distributor: half of it.
                double fee = Double.parseDouble(i.details.get("mgmtFee")) / 2;
                fees.add(obj("assetClass", i.details.get("assetClass"), "trailerFee", num(fee, 2) + "%", "median", num(fee, 2) + "%"));
            }
            return ok("data", fees);
        });
        s.get("ut/counter/documents", r -> {
            Instrument i = WatchlistApi.find(st, r.param("counterID"));
            if (i == null || !"UT".equals(i.product)) return fail(ApiStubServer.FAIL, "Invalid counter.");
            String base = "https://funds.example.com/" + i.symbol + "/";
            return ok("documents", List.of(obj("title", "Prospectus", "date", i.details.get("navDate"), "url", base + "prospectus.pdf"),
                    obj("title", "Product highlights sheet", "date", i.details.get("navDate"), "url", base + "phs.pdf")));
        });
        s.post("ut/trade/validate", r -> {
            Map<String, String> f = fields(r, FUND_FIELDS);
            String error = checkFund(st, account(r, "UT"), f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            f.put("#session", r.session.id);
            VALIDATED.put(token, f);
            // a switch's fund switched into is bought on the day that the units switched out are sold
            String day = LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            return ok("authToken", token, "passwordRequire", false, "declarationOptions", DECLARATIONS,
                    "indicativeTranDate", day, "indicativeTranDateSwitchIn", "SWITCH".equals(f.get("action")) ? day : "");
        });
        s.post("ut/trade/submit", r -> {
            Map<String, String> f = VALIDATED.remove(String.valueOf(r.header("authToken")));
            Map<String, String> now = fields(r, FUND_FIELDS);
            if (f == null || !r.session.id.equals(f.get("#session")) || !f.get("counterID").equals(now.get("counterID"))
                    || !f.get("action").equals(now.get("action"))) {
                return fail(ApiStubServer.FAIL, "Please validate the order again.");
            }
            Account a = account(r, "UT");
            String error = checkFund(st, a, f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            Instrument i = WatchlistApi.find(st, f.get("counterID"));
            TradeApi.Order o = bookFund(st, a, i, f.get("action"), f.get("invAmount"), f.get("unit"));
            // A switch buys the fund switched into with what the units sold fetch, less its switching charge.
            if ("SWITCH".equals(f.get("action"))) {
                Instrument in = WatchlistApi.find(st, f.get("switchInID"));
                double value = o.qty * i.last * Store.FX_TO_SGD.getOrDefault(i.currency, 1.0) / Store.FX_TO_SGD.getOrDefault(in.currency, 1.0);
                bookFund(st, a, in, "BUY", num(value * (1 - switchCharge(in)) / (1 - charge(in)), 2), null);
            }
            return ok("orderNo", o.orderNo, "authToken", "", "orderDetailsURI", "", "passwordRequire", false, "twoFARequire", false,
                    "errors", List.of(), "warnings", List.of(), "exceedAmt", "0",
                    "msg", (o.action == TradeApi.BUY ? "Buy" : "Sell") + " order " + o.orderNo + " of " + i.name + " submitted.");
        });
    }

    /** Years from today to a bond's maturity. */
    private static double years(Instrument i) {
        return Math.max(0.25, (java.time.LocalDate.parse(i.details.get("maturity")).toEpochDay() - java.time.LocalDate.now().toEpochDay()) / 365.0);
    }

    /** A bond's yield (%) at a clean price, the usual approximation: the coupon and the pull to par over the mean of price and par. */
    private static double yieldAt(Instrument i, double price) {
        double c = Double.parseDouble(i.details.get("coupon")), n = years(i);
        return (c + (100 - price) / n) / ((100 + price) / 2) * 100;
    }

    /** The clean price at a yield (%), the same approximation solved for the price. */
    private static double priceAt(Instrument i, double yield) {
        double c = Double.parseDouble(i.details.get("coupon")), n = years(i), y = yield / 100;
        return (c + 100 / n - 50 * y) / (y / 2 + 1 / n);
    }

    /** The coupon accrued on [nominal] since the last semi-annual coupon date (a 365-day year). */
    private static double accrued(Instrument i, double nominal) {
        java.time.LocalDate last = java.time.LocalDate.parse(i.details.get("maturity")), today = java.time.LocalDate.now();
        while (last.isAfter(today)) last = last.minusMonths(6);
        return nominal * Double.parseDouble(i.details.get("coupon")) / 100 * (today.toEpochDay() - last.toEpochDay()) / 365;
    }

    /** TradeBondCalculateModel of [nominal] at [price]: the yield, the amount, the accrued interest and their sum. */
    private static Object bondAmounts(Instrument i, double nominal, double price) {
        double amount = nominal * price / 100, interest = accrued(i, nominal);
        return ok("price", num(price, 3), "yield", num(yieldAt(i, price), 3), "tradeAmt", num(amount, 2),
                "accruedInterest", num(interest, 2), "settlementAmt", num(amount + interest, 2));
    }

    private static Instrument bond(Store st, String id) {
        for (Instrument i : st.instruments.values()) {
            if ("BO".equals(i.product) && !"Y".equals(i.details.get("newIssue")) && (i.counterID.equals(id) || i.symbol.equals(id))) return i;
        }
        return null;
    }

    /** Checks a bond order: its nominal amount against the minimum and the steps, the amount against the cash, a sale against the holding. */
    private static String checkBond(Store st, Account a, Instrument i, Map<String, String> f) {
        if (a == null) return "Your account can't trade bonds.";
        if (i == null) return "Invalid counter.";
        double nominal = amount(f.get("nominalAmount")), min = Double.parseDouble(i.details.get("minInvest")), price = amount(f.get("price"));
        if (nominal < min || nominal % 1000 != 0) return "The nominal amount is from " + num(min, 0) + " in steps of 1000.";
        if (price <= 0) return "Please enter a price.";
        if (side(f.get("action")) == TradeApi.SELL) {
            double[] p = PositionsApi.net(st, a, "BO").get(i.counterID);
            return p == null || p[0] < nominal ? "Insufficient bonds to sell." : null;
        }
        return nominal * price / 100 + accrued(i, nominal) > a.cash.getOrDefault(i.currency, 0.0)
                ? "Insufficient " + i.currency + " cash balance for this order." : null;
    }

    private static final String[] BOND_FIELDS = {"counterID", "action", "settlementCurrency", "nominalAmount", "price", "acknowledgementID"};

    /** Bonds: the ticket (quotes, nominal amounts, settlement), price and yield worked out from each other, orders validated then booked. */
    private static void registerBonds(ApiStubServer s) {
        Store st = s.store;
        s.get("bo/trade/info/{instrumentCode}", r -> {
            Instrument i = bond(st, r.var("instrumentCode"));
            if (i == null) return fail(ApiStubServer.FAIL, "Invalid counter.");
            double min = Double.parseDouble(i.details.get("minInvest"));
            List<String> amounts = new ArrayList<>();
            for (int k = 1; k <= 4; k++) amounts.add(num(min * k, 0));
            String settle = java.time.LocalDate.now().plusDays(2) + "T00:00:00";
            return ok("passwordRequire", false, "twoFARequire", false, "nominalAmountList", amounts,
                    "bondCounterInfo", obj("counterID", i.counterID, "issuer", i.details.get("issuer"), "instrumentCode", i.symbol,
                            "productCode", i.product, "currency", i.currency, "couponRate", i.details.get("coupon"),
                            "maturityDate", i.details.get("maturity") + "T00:00:00", "bidPrice", num(i.bid, 3), "offerPrice", num(i.ask, 3),
                            "bidYield", num(yieldAt(i, i.bid), 3), "offerYield", num(yieldAt(i, i.ask), 3),
                            "minimumInvAmt", num(min, 0), "maximumInvAmt", num(min * 4, 0), "incrementInvAmt", "1000"),
                    "buyAccruedInterest", num(accrued(i, min), 2), "sellAccruedInterest", num(accrued(i, min), 2),
                    "buySettlementDate", settle, "sellSettlementDate", settle,
                    "currencyList", List.of(obj("text", i.currency, "value", i.currency)),
                    "riskDisclosureAcknowledgement", obj("acknowledgementId", "RD-" + i.symbol,
                            "riskDisclosure", "Bonds may lose value: the issuer may default, and prices fall when rates rise.",
                            "relatedDocumentsDesc", "", "relatedDocuments", List.of()),
                    "aiAccount", obj("aiSubscribe", true, "aiBuy", true, "aiSell", true));
        });
        s.post("bo/trade/calculate/price", r -> {
            Instrument i = bond(st, r.param("secCode"));
            if (i == null) return fail(ApiStubServer.FAIL, "Invalid counter.");
            return bondAmounts(i, amount(r.param("nominalAmount")), priceAt(i, amount(r.param("indicativeYield"))));
        });
        s.post("bo/trade/calculate/tradeyield", r -> {
            Instrument i = bond(st, r.param("secCode"));
            if (i == null) return fail(ApiStubServer.FAIL, "Invalid counter.");
            return bondAmounts(i, amount(r.param("nominalAmount")), amount(r.param("indicativePrice")));
        });
        s.post("bo/trade/validate", r -> {
            Map<String, String> f = fields(r, BOND_FIELDS);
            String error = checkBond(st, account(r, "BONDS"), bond(st, f.get("counterID")), f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            f.put("#session", r.session.id);
            VALIDATED.put(token, f);
            return ok("authToken", token, "validateResult", List.of());
        });
        s.post("bo/trade/submit", r -> {
            Map<String, String> f = VALIDATED.remove(String.valueOf(r.header("authToken")));
            if (f == null || !r.session.id.equals(f.get("#session")) || !f.get("nominalAmount").equals(r.param("nominalAmount"))) {
                return fail(ApiStubServer.FAIL, "Please validate the order again.");
            }
            Account a = account(r, "BONDS");
            Instrument i = bond(st, f.get("counterID"));
            String error = checkBond(st, a, i, f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            TradeApi.Order o = new TradeApi.Order();
            o.orderNo = st.newId();
            o.accountNo = a.accountNo;
            o.counterID = i.counterID;
            o.action = side(f.get("action"));
            o.orderType = "LO";
            o.qty = (long) amount(f.get("nominalAmount"));
            o.price = amount(f.get("price"));
            o.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
            o.status = "QUEUED";
            // A price that reaches the other side's quote is dealt at that quote.
            if (o.action == TradeApi.BUY ? o.price >= i.ask : o.price <= i.bid) {
                o.avgPrice = o.action == TradeApi.BUY ? i.ask : i.bid;
                o.filledQty = o.qty;
                o.status = "FILLED";
            }
            st.orders.add(o);
            return ok("orderNo", o.orderNo, "authToken", "", "errors", List.of(), "exceedAmt", "0", "orderDetailsURI", "",
                    "passwordRequire", false, "msg", "Order " + o.orderNo + " of " + i.name + " " + o.status.toLowerCase() + ".");
        });
    }

    /** A new-issue bond: subscribed at its issue price in nominal amounts from its minimum, in steps of 10,000, up to four times it. */
    private static Instrument newIssue(Store st, String code) {
        for (Instrument i : st.instruments.values()) {
            if ("BO".equals(i.product) && i.symbol.equals(code) && "Y".equals(i.details.get("newIssue"))) return i;
        }
        return null;
    }

    private static String checkSubscription(Instrument i, Map<String, String> f) {
        if (i == null) return "Invalid new issue.";
        double nominal = amount(f.get("nominalAmount")), min = Double.parseDouble(i.details.get("minInvest"));
        if (nominal < min || nominal > min * 4) return "The nominal amount is from " + num(min, 0) + " to " + num(min * 4, 0) + ".";
        return nominal % 10000 != 0 ? "The nominal amount must be in steps of 10000." : null;
    }

    private static final String[] NEW_ISSUE_FIELDS = {"newIssueCode", "settlementCurrency", "nominalAmount", "price", "acknowledgementID"};

    /** Subscriptions to new-issue bonds: the offer, the amount of a nominal amount, validated then booked (paid at allotment). */
    private static void registerNewIssues(ApiStubServer s) {
        Store st = s.store;
        s.get("bo/trade/newissue/info/{newIssueCode}", r -> {
            Instrument i = newIssue(st, r.var("newIssueCode"));
            if (i == null) return fail(ApiStubServer.FAIL, "Invalid new issue.");
            double min = Double.parseDouble(i.details.get("minInvest"));
            List<String> amounts = new ArrayList<>();
            for (double a = min; a <= min * 4; a += min) amounts.add(num(a, 0));
            return ok("passwordRequire", false, "twoFARequire", false,
                    "data", obj("newIssueName", i.name, "productIcon", i.product, "currency", i.currency,
                            "coupon", i.details.get("coupon"), "issueDate", i.details.get("offerEnd") + "T00:00:00", "issuePrice", num(i.last, 2),
                            "terms", "I have read the offering circular of " + i.name + " and subscribe at the issue price.",
                            "miniumInvestmentAmt", num(min, 0), "maximumInvestmentAmt", num(min * 4, 0),
                            "incrementInvestmentAmt", "10000", "investmentAmtList", amounts),
                    "riskDisclosureAcknowledgement", obj("acknowledgementId", "RD-" + i.symbol,
                            "riskDisclosure", "Bonds may lose value: the issuer may default, and prices fall when rates rise.",
                            "relatedDocumentsDesc", "", "relatedDocuments", List.of()),
                    "aiAccount", obj("aiSubscribe", true, "aiBuy", true, "aiSell", true));
        });
        s.post("bo/trade/calculate/newissue/subscriptionamount", r -> {
            Instrument i = newIssue(st, r.param("newIssueCode"));
            if (i == null) return fail(ApiStubServer.FAIL, "Invalid new issue.");
            return ok("subscriptionAmount", num(amount(r.param("nominalAmount")) * i.last / 100, 2));
        });
        s.post("bo/trade/newissue/validate", r -> {
            Map<String, String> f = fields(r, NEW_ISSUE_FIELDS);
            String error = account(r, "BONDS") == null ? "Your account can't trade bonds." : checkSubscription(newIssue(st, f.get("newIssueCode")), f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            f.put("#session", r.session.id);
            VALIDATED.put(token, f);
            return ok("authToken", token, "validateResult", List.of());
        });
        s.post("bo/trade/newissue/subscribe", r -> {
            Map<String, String> f = VALIDATED.remove(String.valueOf(r.header("authToken")));
            if (f == null || !r.session.id.equals(f.get("#session")) || !f.get("nominalAmount").equals(r.param("nominalAmount"))) {
                return fail(ApiStubServer.FAIL, "Please validate the order again.");
            }
            Account a = account(r, "BONDS");
            Instrument i = newIssue(st, f.get("newIssueCode"));
            String error = a == null ? "Your account can't trade bonds." : checkSubscription(i, f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            TradeApi.Order o = new TradeApi.Order();
            o.orderNo = st.newId();
            o.accountNo = a.accountNo;
            o.counterID = i.counterID;
            o.action = TradeApi.BUY;
            o.orderType = "SUBSCRIBE";
            o.qty = (long) amount(f.get("nominalAmount"));
            o.price = i.last;
            o.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
            o.status = "QUEUED";
            st.orders.add(o);
            return ok("msg", "Your subscription of " + num(o.qty, 0) + " " + i.currency + " of " + i.name + " is received.");
        });
    }

    /** A buy waiting in the cash basket. */
    private static final class BasketItem {
        String basketID, counterID, fundSource, paymentCurrency, invAmount, dividendOption;
    }

    /** The cash basket of each account. */
    private static final Map<String, List<BasketItem>> BASKETS = new ConcurrentHashMap<>();

    /** The unit-trust cash basket: buys added from the fund ticket, edited, removed, then validated and submitted together. */
    private static void registerBasket(ApiStubServer s) {
        Store st = s.store;
        s.post("ut/trade/basket/add", r -> {
            Map<String, String> f = fields(r, FUND_FIELDS);
            f.put("action", "BUY");
            Account a = account(r, "UT");
            String error = checkFund(st, a, f);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            BasketItem b = new BasketItem();
            b.basketID = String.valueOf(st.newId());
            b.counterID = f.get("counterID");
            b.fundSource = f.get("fundSource");
            b.paymentCurrency = f.get("paymentCurrency");
            b.invAmount = f.get("invAmount");
            b.dividendOption = f.get("dividendOption");
            BASKETS.computeIfAbsent(a.accountNo, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(b);
            return ok();
        });
        s.get("ut/trade/basket/getbygroup", r -> {
            Account a = account(r, "UT");
            if (a == null) return fail(ApiStubServer.FAIL, "Your account can't trade unit trusts.");
            // One group a payment currency, in the order the buys were added.
            Map<String, List<Object>> groups = new java.util.LinkedHashMap<>();
            for (BasketItem b : BASKETS.getOrDefault(a.accountNo, List.of())) {
                Instrument i = WatchlistApi.find(st, b.counterID);
                groups.computeIfAbsent(b.paymentCurrency, k -> new ArrayList<>()).add(obj("basketID", b.basketID,
                        "fundCode", i.symbol, "fundSource", "0".equals(b.fundSource) ? "CASH" : b.fundSource, "paymentCurrency", b.paymentCurrency,
                        "invAmount", b.invAmount, "dividendOption", b.dividendOption,
                        "salesCharge", i.details.get("salesCharge"), "fundName", i.name));
            }
            List<Object> list = new ArrayList<>();
            groups.forEach((currency, orders) -> list.add(obj("currency", currency, "orders", orders)));
            return ok("availableCash", num(a.cash.getOrDefault("SGD", 0.0), 2), "basketOrders", list);
        });
        s.post("ut/trade/basket/update", r -> {
            Account a = account(r, "UT");
            List<Object> results = new ArrayList<>();
            for (Map<?, ?> e : new com.google.gson.Gson().fromJson(r.param("updateEntry", "[]"), Map[].class)) {
                for (BasketItem b : BASKETS.getOrDefault(a == null ? "" : a.accountNo, List.of())) {
                    if (!b.basketID.equals(e.get("basketID")) || e.get("invAmount") == null) continue;
                    Map<String, String> f = new java.util.HashMap<>(Map.of("action", "BUY", "counterID", b.counterID,
                            "fundSource", b.fundSource, "invAmount", String.valueOf(e.get("invAmount"))));
                    String error = checkFund(st, a, f);
                    if (error == null) b.invAmount = f.get("invAmount");
                    results.add(obj("msg", error == null ? "The cart is updated." : error));
                }
            }
            return ok("utBasketResult", results);
        });
        s.post("ut/trade/basket/delete", r -> {
            Account a = account(r, "UT");
            List<String> ids = List.of(r.param("basketIds", "").split(","));
            if (a != null) BASKETS.getOrDefault(a.accountNo, new ArrayList<>()).removeIf(b -> ids.contains(b.basketID));
            return ok("isDelete", true);
        });
        s.post("ut/trade/basket/validate", r -> {
            Account a = account(r, "UT");
            List<BasketItem> basket = BASKETS.getOrDefault(a == null ? "" : a.accountNo, List.of());
            if (basket.isEmpty()) return fail(ApiStubServer.FAIL, "Your cart is empty.");
            // Each buy on its own, then every currency's total against its cash.
            Map<String, Double> totals = new java.util.HashMap<>();
            for (BasketItem b : basket) {
                String error = checkFund(st, a, Map.of("action", "BUY", "counterID", b.counterID, "fundSource", b.fundSource,
                        "invAmount", b.invAmount));
                if (error != null) return fail(ApiStubServer.FAIL, error);
                totals.merge(b.paymentCurrency, amount(b.invAmount), Double::sum);
            }
            for (Map.Entry<String, Double> t : totals.entrySet()) {
                if (t.getValue() > a.cash.getOrDefault(t.getKey(), 0.0)) return fail(ApiStubServer.FAIL, "Insufficient " + t.getKey() + " cash balance for this cart.");
            }
            String token = UUID.randomUUID().toString();
            VALIDATED.put(token, Map.of("#session", r.session.id));
            return ok("authToken", token, "passwordRequire", false, "declarationOptions", DECLARATIONS);
        });
        s.post("ut/trade/basket/submit", r -> {
            Map<String, String> f = VALIDATED.remove(String.valueOf(r.header("authToken")));
            Account a = account(r, "UT");
            if (f == null || a == null || !r.session.id.equals(f.get("#session"))) return fail(ApiStubServer.FAIL, "Please validate the order again.");
            List<BasketItem> basket = BASKETS.remove(a.accountNo);
            for (BasketItem b : basket == null ? List.<BasketItem>of() : basket) {
                Instrument i = WatchlistApi.find(st, b.counterID);
                bookFund(st, a, i, "BUY", b.invAmount, null);
            }
            return ok("availableCash", num(a.cash.getOrDefault("SGD", 0.0), 2), "basketOrders", List.of());
        });
    }

    /** A fund's sales charge, and the charge of switching into it: half of that. */
    private static double charge(Instrument i) {
        return Double.parseDouble(i.details.get("salesCharge")) / 100;
    }

    private static double switchCharge(Instrument i) {
        return charge(i) / 2;
    }

    /** Books a fund order at the NAV: a buy's amount less the sales charge in units, or the units sold; it waits for the next NAV. */
    private static TradeApi.Order bookFund(Store st, Account a, Instrument i, String action, String invAmount, String unit) {
        TradeApi.Order o = new TradeApi.Order();
        o.orderNo = st.newId();
        o.accountNo = a.accountNo;
        o.counterID = i.counterID;
        o.action = "BUY".equals(action) ? TradeApi.BUY : TradeApi.SELL;
        o.orderType = action;
        o.price = i.last;
        o.qty = o.action == TradeApi.BUY ? (long) (amount(invAmount) * (1 - charge(i)) / i.last) : (long) amount(unit);
        o.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        o.status = "QUEUED";
        st.orders.add(o);
        return o;
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s.replace(",", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Checks a fund order: a buy's amount against the minimum and the cash left; a sell's units against the holding. */
    private static String checkFund(Store st, Account a, Map<String, String> f) {
        if (a == null) return "Your account can't trade unit trusts.";
        Instrument i = WatchlistApi.find(st, f.get("counterID"));
        if (i == null || !"UT".equals(i.product)) return "Invalid counter.";
        if (!"0".equals(f.get("fundSource"))) return "Please select a fund source.";
        if ("BUY".equals(f.get("action"))) {
            double inv = amount(f.get("invAmount")), min = Double.parseDouble(i.details.get("minInvest"));
            if (inv < min) return "The minimum investment is " + i.currency + " " + num(min, 2) + ".";
            double queued = 0;
            for (TradeApi.Order o : st.orders) {
                if (o.accountNo.equals(a.accountNo) && "BUY".equals(o.orderType) && "QUEUED".equals(o.status)) {
                    Instrument q = WatchlistApi.find(st, o.counterID);
                    if (q.currency.equals(i.currency)) queued += o.qty * o.price;
                }
            }
            if (inv > a.cash.getOrDefault(i.currency, 0.0) - queued) return "Insufficient " + i.currency + " cash balance for this order.";
            return null;
        }
        if (!"SELL".equals(f.get("action")) && !"SWITCH".equals(f.get("action"))) return "Invalid action.";
        double units = amount(f.get("unit"));
        if (units <= 0 || units > unitsHeld(st, a, i)) return "Insufficient units to redeem.";
        if (!"SWITCH".equals(f.get("action"))) return null;
        Instrument in = WatchlistApi.find(st, f.get("switchInID"));
        return in == null || !"UT".equals(in.product) || in == i ? "Please choose a fund to switch into." : null;
    }

    private static final String[] FUND_FIELDS = {"counterID", "action", "fundSource", "paymentCurrency", "invAmount", "unit",
        "switchInID", "dividendOption"};

    private static Instrument contract(Store st, Map<String, String> f, String product) {
        for (Instrument i : st.instruments.values()) {
            if (product.equals(i.product) && i.symbol.equals(f.get("symbol")) && i.exchange.equals(f.get("exchange"))) return i;
        }
        return null;
    }

    private static int decimals(Instrument i) {
        return Math.max(2, new java.math.BigDecimal(step(i)).stripTrailingZeros().scale());
    }

    /** The price step: a futures contract's tick, an FX pair's pip. */
    private static String step(Instrument i) {
        return i.details.getOrDefault("tickSize", i.details.get("pipSize"));
    }

    /**
     * The margin of [qty] at [price], in USD: a futures contract's initial margin each; for an FX pair
     * the margin rate of the amount, which is in USD for the seeded pairs (the quote, or else the base).
     */
    private static double margin(Instrument i, double qty, double price) {
        if ("FUT".equals(i.product)) return qty * Double.parseDouble(i.details.get("initialMargin"));
        double rate = Double.parseDouble(i.details.get("marginRate")) / 100;
        return "USD".equals(i.currency) ? qty * price * rate : qty * rate;
    }

    /** Checks a futures or FX order: the contract, whole units, the price in steps and the margin it needs. */
    private static String checkMargined(Store st, Account a, Map<String, String> f, String product) {
        if (a == null) return "Your account can't trade futures and FX.";
        Instrument i = contract(st, f, product);
        if (i == null) return "Invalid contract.";
        if (side(f.get("action")) == 0) return "Invalid action.";
        double qty, price;
        try {
            qty = Double.parseDouble(f.getOrDefault("qty", ""));
            price = Double.parseDouble(f.getOrDefault("price", ""));
        } catch (NumberFormatException e) {
            return "Please enter a quantity and a price.";
        }
        if (qty <= 0 || qty % i.lotSize != 0) return "Quantity must be a multiple of " + i.lotSize + ".";
        double steps = price / Double.parseDouble(step(i));
        if (price <= 0 || Math.abs(steps - Math.rint(steps)) > 1e-6) return "The price must be in steps of " + step(i) + ".";
        if (margin(i, qty, price) > a.cash.getOrDefault("USD", 0.0) - marginUsed(st, a, product)) {
            return "Insufficient margin for this order.";
        }
        return null;
    }

    /** The margin, in USD, that the account's queued orders of [product] hold. */
    private static double marginUsed(Store st, Account a, String product) {
        double used = 0;
        for (TradeApi.Order o : st.orders) {
            Instrument i = WatchlistApi.find(st, o.counterID);
            if (o.accountNo.equals(a.accountNo) && product.equals(i.product) && "QUEUED".equals(o.status)) {
                used += margin(i, o.qty, o.price);
            }
        }
        return used;
    }

    private static final String[] MARGIN_FIELDS = {"action", "orderType", "symbol", "exchange", "expiry", "price", "qty",
        "stopLimitPrice", "ocoPrice"};

    /** TradeTicketCFDInfoModel: sides, price steps and the limit, market and OCO order types. */
    private static Object cfdInfo(Store st, Req r) {
        Instrument i = WatchlistApi.find(st, r.param("counterID"));
        if (i == null || !"CFD".equals(i.product)) return fail(ApiStubServer.FAIL, "Invalid counter.");
        Account a = account(r, "CFD");
        double cash = a == null ? 0 : a.cash.getOrDefault("SGD", 0.0);
        List<Object> durations = List.of(obj("timeInForce", "DAY", "timeInForceDisplay", "Day"),
                obj("timeInForce", "GTC", "timeInForceDisplay", "Good till cancelled"));
        List<Object> types = new ArrayList<>();
        for (String[] t : new String[][] {{"LMT", "Limit Order"}, {"MKT", "Market Order"}, {"OCO", "OCO Order"}}) {
            types.add(obj("orderType", t[0], "orderTypeDisplay", t[1], "duration", durations,
                    "eligibleTradingSession", List.of(obj("eligibleTradingSessionType", 0,
                            "eligibleTradingSessionDisplay", "Regular hours", "duration", durations))));
        }
        // An FX CFD is traded in lots of its lot size, priced to the pip.
        boolean fx = "FX".equals(i.market);
        int d = fx ? 4 : 3;
        double tick = fx ? 0.0001 : TradeApi.tick(i.market, i.last);
        return ok("code", "1", "actions", List.of(obj("text", "Buy", "value", "1"), obj("text", "Sell", "value", "2")),
                "counterID", i.counterID, "companyCode", i.symbol, "companyName", i.name, "exchange", i.exchange,
                "market", i.market, "currency", i.currency, "lotSize", fx ? "1" : String.valueOf(i.lotSize), "multiplier", "1",
                "fxQuantityMultiplierMini", fx ? String.valueOf(i.lotSize) : null,
                "decimalPosition", String.valueOf(d), "bid", num(i.bid, d), "ask", num(i.ask, d), "lastDone", num(i.last, d),
                "bidSize", List.of(obj("fromPrice", "0", "toPrice", "1000000000", "size", num(tick, d))),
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

    /** The side of a form's action: B / 1 buys, S / 2 (4 on the FX ticket) sells. */
    private static int side(String action) {
        if ("B".equals(action) || "1".equals(action)) return TradeApi.BUY;
        if ("S".equals(action) || "2".equals(action) || "4".equals(action)) return TradeApi.SELL;
        return 0;
    }

    private static final String[] FIELDS = {"counterID", "orderType", "action", "timeInForce", "limitPrice", "quantity",
        "ocoStopLimitPrice", "ocoStopLimitQuantity", "stopPrice"};

    /** The signed-in account when it may trade [product] (CFD, FX for futures and FX margin, UT). */
    private static Account account(Req r, String product) {
        Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
        return a != null && "APPROVED".equals(a.status) && a.products.contains(product) ? a : null;
    }

    /** The request's values of [keys] that it sends. */
    private static Map<String, String> fields(Req r, String[] keys) {
        Map<String, String> f = new java.util.LinkedHashMap<>();
        for (String k : keys) if (r.param(k) != null) f.put(k, r.param(k));
        return f;
    }
}
