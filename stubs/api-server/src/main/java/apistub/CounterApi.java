// The API stand-in (the real brokerage API can't be had here): a counter's detail of every product
// (market depth, time and sales, trade summary, fund, bond, futures and FX facts) and price alerts.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.Instrument;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class CounterApi {
    private CounterApi() {
    }

    /** A price alert rule on a counter (the app's Alert), as the app last posted it. */
    static final class PriceAlert {
        String alertID, counterID, alertType, alertValue, updatedTime;
        LocalDateTime setAt;
    }

    /** The server's timestamps of the price alerts (the list's timeStamp, the count's priceAlertTimeStamp). */
    private static final DateTimeFormatter ALERT_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A rule of global/alert/price/update (the app's PriceAlertModel). */
    private static final class Rule {
        Boolean changeStatus;
        String changeTrigger, changeTo, alertID;
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.get("st/counter/marketdepth", r -> withCounter(st, r.param("counterID"), i -> {
            Map<String, Object> m = ok("marketDepth", depth(i, 5), "pmpTopic", "\\" + i.market + "\\" + i.symbol);
            m.put("isMarketDepthEnabled", true);
            m.putAll(TradeApi.unitShareInfo(i));
            return m;
        }));
        s.get("st/counter/intradaytimesales", r -> withCounter(st, r.param("counterID"), i -> {
            List<Object> all = timeSales(i);
            int size = r.intParam("size", 100), page = r.intParam("page", 1);
            int from = Math.min(all.size(), (page - 1) * size);
            return ok("timeSales", all.subList(from, Math.min(all.size(), from + size)),
                    "totalPage", (all.size() + size - 1) / size);
        }));
        s.get("st/counter/tradesummary", r -> withCounter(st, r.param("counterID"), i -> {
            // Volume done at each price between the day's low and high, shares of the day's total.
            List<Object> rows = new ArrayList<>();
            double[] prices = {i.high, (i.high + i.low) / 2, i.low};
            double[] shares = {0.3, 0.5, 0.2};
            for (int k = 0; k < prices.length; k++) {
                rows.add(List.of(num(prices[k], decimals(i)), String.valueOf(Math.round(i.volume * shares[k])),
                        num(shares[k] * 100, 1) + "%"));
            }
            return ok("data", rows);
        }));

        // ---- the chart web view: a token for the chart server and the counter's contract there ----
        s.post("global/chart/generatetoken", r -> ok("data", obj("token",
                "chart-" + r.param("chartCode", "01") + "-" + r.session.id.substring(0, 8) + "-" + st.newId())));
        s.get("global/chart/phillipchartpreauth", r -> withCounter(st, r.param("counterID"), i -> ok("contractInfo",
                obj("contractCode", i.symbol, "exchangeCode", i.exchange, "marketCode", i.market), "displayToastMessage", false)));
        // The chart page's screenshot of a contract: its page names the image (og:image), a PNG of the
        // day's prices (no session: the app's page reader and image loader send none).
        s.publicGet("chart/snapshot/{symbol}", r -> withSymbol(st, r.var("symbol"), i -> "<html><head><title>" + i.name
                + "</title><meta property=\"og:image\" content=\"" + i.symbol + "/image\"></head></html>"));
        s.publicGet("chart/snapshot/{symbol}/image", r -> withSymbol(st, r.var("symbol"), CounterApi::snapshot));
        // The chart page (the settings' liveChart address) of the contract that its address names: the day's prices.
        s.publicGet("chart", r -> withSymbol(st, r.param("contractCode"), i -> "<html><head><title>" + i.name
                + "</title></head><body><img src=\"chart/snapshot/" + i.symbol + "/image\"></body></html>"));

        // ---- a unit-trust fund: NAV, facts, returns, charges and the trade info of its ticket ----
        s.get("ut/counter/info", r -> withFund(st, r.param("counterID"), i -> {
            Map<String, Object> p = WatchlistApi.price(i);
            return ok("lastDone", num(i.last, 4), "change", num(i.last - i.prevClose, 4),
                    "changePercent", p.get("changePercent"), "lastDoneDate", i.details.get("navDate"));
        }));
        s.get("ut/counter/generalinfo", r -> withFund(st, r.param("counterID"), i -> {
            Map<String, String> d = i.details;
            // The four weeks' range: the NAV less and more its weekly and monthly moves.
            double move = Math.abs(Double.parseDouble(d.getOrDefault("return1M", "0"))) / 100;
            return ok("price4Week", obj("high", num(i.last * (1 + move), 4), "highDate", d.get("navDate"),
                            "low", num(i.last * (1 - move), 4), "lowDate", d.get("navDate")),
                    "investmentObjective", i.name + " invests for " + d.get("assetClass").toLowerCase() + " returns.",
                    "fundInfo", obj("currency", i.currency, "fundSrcDesc", d.get("fundHouse"), "psplRisk", d.get("risk"),
                            "assetClass", d.get("assetClass"), "priceType", "NAV", "cutOffTime", "15:00", "isRSP", true),
                    "investmentAmmount", List.of(obj("desc", "Minimum initial investment", "cash", i.currency + " " + d.get("minInvest"))),
                    "relevantCharges", List.of(obj("desc", "Sales charge", "cash", d.get("salesCharge") + "%"),
                            obj("desc", "Management fee", "cash", d.get("mgmtFee") + "% p.a.")));
        }));
        s.get("ut/counter/performance", r -> withFund(st, r.param("counterID"), i -> {
            List<Object> cumulative = new ArrayList<>();
            String[][] periods = {{"1W", "return1W"}, {"1M", "return1M"}, {"1Y", "return1Y"}, {"3Y", "return3Y"}};
            for (String[] p : periods) cumulative.add(obj("period", p[0], "value", i.details.getOrDefault(p[1], "0")));
            double y3 = Double.parseDouble(i.details.getOrDefault("return3Y", "0")) / 100;
            return obj("code", "1", "msg", "success", "fundName", i.name, "performanceReturn", cumulative,
                    "annualizedReturn", List.of(obj("period", "1Y", "value", i.details.get("return1Y")),
                            obj("period", "3Y", "value", num((Math.cbrt(1 + y3) - 1) * 100, 2))));
        }));
        s.get("ut/trade/info", r -> withFund(st, r.param("counterID"), i -> ok("counterID", i.counterID,
                "fundCode", i.symbol, "passwordRequire", "N", "availableCash", num(cash(st, r, i.currency), 2),
                "actions", TicketApi.FUND_ACTIONS,
                "buyInfo", obj("fundCurrency", i.currency, "minIniInvAmt", i.details.get("minInvest"),
                        "minSubInvAmt", i.details.get("minInvest"), "salesCharge", i.details.get("salesCharge"),
                        "paymentCurrencies", List.of(obj("value", i.currency, "text", i.currency)),
                        "fundSources", TicketApi.FUND_SOURCES, "dividendOption", TicketApi.DIVIDEND_OPTIONS),
                "rspFundInfo", SavingsApi.fundInfo(i), "sellInfoList", TicketApi.sellInfo(st, r, i),
                "switchInfoList", TicketApi.sellInfo(st, r, i))));

        // ---- bonds: the market's lists (popular by views, recently viewed by the user, new issues) and a bond ----
        Map<String, Integer> bondViews = new java.util.concurrent.ConcurrentHashMap<>();
        Map<String, List<String>> recentBonds = new java.util.concurrent.ConcurrentHashMap<>();
        s.get("bo/market/bonds", r -> {
            int type = r.intParam("type", 1);
            List<Instrument> list = new ArrayList<>();
            // Type 1: the popular bonds (new issues aside); 2 and 3: the user's recently viewed.
            if (type != 1) {
                for (String id : recentBonds.getOrDefault(r.user().userID, List.of())) list.add(WatchlistApi.find(st, id));
            } else {
                for (Instrument i : st.instruments.values()) {
                    if ("BO".equals(i.product) && !"Y".equals(i.details.get("newIssue"))) list.add(i);
                }
                list.sort(java.util.Comparator.comparingInt((Instrument i) -> -bondViews.getOrDefault(i.counterID, 0))
                        .thenComparing(i -> i.name));
            }
            List<Object> out = new ArrayList<>();
            for (Instrument i : list.subList(0, Math.min(list.size(), r.intParam("top", 30)))) out.add(bond(i));
            return ok("data", out, "contactBondDeskMessage", "Call the bond desk for a quote.", "contactPhoneNo", "+65 5550 1555");
        });
        s.get("bo/counter/newissue/ads", r -> {
            List<Object> out = new ArrayList<>();
            for (Instrument i : st.instruments.values()) {
                if (!"Y".equals(i.details.get("newIssue")) || out.size() >= r.intParam("pageSize", 10)) continue;
                Map<String, String> d = i.details;
                out.add(obj("newIssueCode", i.symbol, "newIssueName", i.name, "productIcon", i.product,
                        "coupon", d.get("coupon"), "currency", i.currency, "isin", "SG" + i.symbol,
                        "issueDate", d.get("offerEnd") + "T00:00:00", "issuePrice", num(i.last, 2), "createdDateTime", d.get("offerStart"),
                        "miniumInvestmentAmt", d.get("minInvest"), "incrementInvestmentAmt", "1000", "canSubscribe", offerOpen(d),
                        "disclaimer", "Offer open " + d.get("offerStart") + " to " + d.get("offerEnd") + "."));
            }
            return ok("data", out);
        });
        s.get("bo/counter/newissue/{newIssueCode}", r -> {
            for (Instrument i : st.instruments.values()) {
                if ("Y".equals(i.details.get("newIssue")) && i.symbol.equals(r.var("newIssueCode"))) {
                    return ok("data", obj("newIssueCode", i.symbol, "newIssueName", i.name, "productIcon", i.product,
                            "coupon", i.details.get("coupon"), "issueDate", i.details.get("offerEnd") + "T00:00:00", "canSubscribe", offerOpen(i.details)));
                }
            }
            return fail(ApiStubServer.FAIL, "This new issue is closed.");
        });
        s.get("bo/counterinfo", r -> withCounter(st, r.param("counterID"), i -> ok()));
        s.get("bo/counter/bocounterinfo", r -> withCounter(st, r.param("counterID"), i -> {
            // Opening a bond (its detail reads this) counts a view and puts it first among the user's recently viewed.
            bondViews.merge(i.counterID, 1, Integer::sum);
            List<String> recent = recentBonds.computeIfAbsent(r.user().userID, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            recent.remove(i.counterID);
            recent.add(0, i.counterID);
            Map<String, String> d = i.details;
            Map<String, Object> m = ok();
            m.putAll(obj("issuer", d.get("issuer"), "productIcon", i.product, "couponRate", d.get("coupon"),
                    "maturityDate", d.get("maturity") + "T00:00:00", "currency", i.currency, "instrumentCode", i.symbol,
                    "couponFrequencyDesc", d.get("frequency"), "minimumInvAmt", d.get("minInvest"),
                    "incrementInvAmt", String.valueOf(i.lotSize), "ratingSP", d.get("rating"), "couponType", "Fixed"));
            return m;
        }));
        s.get("bo/counter/riskdisclosurestatement", r -> ok("data",
                "Bonds carry credit, interest-rate and liquidity risks; prices can fall below what you paid."));

        // ---- stock analytics: ratios and statements computed from the yearly figures of analytics.json ----
        Map<String, Analytics> analytics = loadAnalytics();
        s.get("st/stockanalytics/stockinfo", r -> withCounter(st, r.param("counterID"), i -> {
            Analytics a = analyticsOf(st, analytics, i);
            if (a == null) return ok();
            int n = a.years.size() - 1;
            double eps = a.netIncome[n] / a.shares, dps = a.dps[n], rev = a.totalRevenue[n];
            return ok("stockData", obj("currencyCode", i.currency, "marketCapitalization", millions(i.last * a.shares),
                            "commonShareOutstanding", millions(a.shares),
                            "week52High", num(Math.max(i.high, i.prevClose) * 1.2, decimals(i)),
                            "week52Low", num(Math.min(i.low, i.prevClose) * 0.8, decimals(i))),
                    "stockValuation", obj("currencyCode", i.currency, "historicalPERatio", num(i.last * a.shares / a.netIncome[n - 1], 2),
                            "peRatio", num(i.last / eps, 2), "pbv", num(i.last / a.bookValuePerShare, 2),
                            "bvps", num(a.bookValuePerShare, 2), "epsttm", num(eps, 3)),
                    "stockDividend", obj("currencyCode", i.currency, "annualDivPerShare", num(dps, 2),
                            "divYieldTTM", num(dps * 100 / i.last, 2) + "%", "divYieldAnnual", num(a.dps[n - 1] * 100 / i.last, 2) + "%",
                            "payoutRatio", num(dps * 100 / eps, 2) + "%",
                            "growthRate3Year", a.dps[0] <= 0 ? "-" : num((Math.pow(dps / a.dps[0], 1.0 / n) - 1) * 100, 2) + "%"),
                    "stockMargin", obj("grossMargin", num((rev - a.costOfSales[n]) * 100 / rev, 2) + "%",
                            "operatingProfitMargin", num(a.operatingProfit[n] * 100 / rev, 2) + "%",
                            "netProfitMargin", num(a.netIncome[n] * 100 / rev, 2) + "%"),
                    "financialStrength", obj("currencyCode", i.currency, "currentRatio", num(a.currentAssets / a.currentLiabilities, 2),
                            "quickRatio", num((a.currentAssets - a.inventories) / a.currentLiabilities, 2),
                            "freeCashFlowToFirm", millions(a.operating[n] + a.investing[n])),
                    "lastUpdated", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mma", java.util.Locale.ENGLISH)));
        }));
        s.get("st/stockanalytics/financialsummary", r -> withCounter(st, r.param("counterID"), i -> {
            Analytics a = analyticsOf(st, analytics, i);
            if (a == null) return ok();
            double[] eps = new double[a.years.size()], roa = new double[eps.length], roe = new double[eps.length];
            for (int k = 0; k < eps.length; k++) {
                eps[k] = a.netIncome[k] / a.shares;
                roa[k] = a.netIncome[k] * 100 / a.totalAssets[k];
                roe[k] = a.netIncome[k] * 100 / (a.totalAssets[k] - a.totalLiabilities[k]);
            }
            Object years = row("Fiscal year", "fiscalYear", a.years);
            return ok("currency", i.currency, "finalcialSummary", a.summary,
                    "annualFinancialStatement", List.of(years, row("Total revenue", "totalRevenue", a.totalRevenue, 0),
                            row("Net income", "netIncome", a.netIncome, 0), row("EPS", "eps", eps, 3), row("DPS", "dps", a.dps, 2)),
                    "annualBalanceSheet", List.of(years, row("Total assets", "totalAssets", a.totalAssets, 0),
                            row("Total liabilities", "totalLiabilities", a.totalLiabilities, 0)),
                    "annualCashFlow", List.of(years, row("Operating", "operating", a.operating, 0),
                            row("Investing", "investing", a.investing, 0), row("Financing", "financing", a.financing, 0)),
                    "annualRatioAndOtherData", List.of(years, row("ROA (%)", "roa", roa, 2), row("ROE (%)", "roe", roe, 2)));
        }));
        s.get("stockanalytics/stockanalytics/segments", r -> withCounter(st, r.param("counterID"), i -> {
            Analytics a = analyticsOf(st, analytics, i);
            return a == null ? ok() : ok("businessSegments", segments(a.business), "regionSegments", segments(a.regions));
        }));
        s.get("stockanalytics/stockanalytics/glossary", r -> ok("data", List.of(
                obj("title", "P/E ratio", "content", "The last price over the earnings per share of the last financial year."),
                obj("title", "Dividend yield", "content", "The dividends per share of the year over the last price."))));
        // A counter's research reports, newest first, and one report with the upside to its target price.
        s.get("community/ideas/reports", r -> withCounter(st, r.param("counterId"), i -> {
            Analytics a = analyticsOf(st, analytics, i);
            List<Report> list = new ArrayList<>(a == null ? List.of() : a.reports);
            list.addAll(CommunityApi.callReports.getOrDefault(i.counterID, List.of()));
            list.sort(java.util.Comparator.comparing((Report p) -> p.publicDate).reversed());
            int size = r.intParam("pageSize", 30), from = Math.min(list.size(), (r.intParam("page", 1) - 1) * size);
            List<Object> out = new ArrayList<>();
            for (Report p : list.subList(from, Math.min(list.size(), from + size))) {
                out.add(obj("id", p.id, "title", p.title, "publicDate", p.publicDate));
            }
            return ok("data", obj("reports", out));
        }));
        s.get("community/ideas/analystcalldetail", r -> {
            List<Map.Entry<String, List<Report>>> all = new ArrayList<>(CommunityApi.callReports.entrySet());
            analytics.forEach((k, v) -> all.add(Map.entry(k, v.reports)));
            for (Map.Entry<String, List<Report>> e : all) {
                Instrument i = WatchlistApi.find(st, e.getKey());
                for (Report p : e.getValue()) {
                    if (!String.valueOf(p.id).equals(r.param("analystId"))) continue;
                    return ok("data", obj("id", p.id, "title", p.title, "content", p.content, "analyst", p.analyst,
                            "publishDate", p.publicDate, "reportCompanyName", i.name, "reportCompanyCode", i.symbol,
                            "psrRating", p.rating, "psrTargetPrice", num(p.targetPrice, 2), "psrPrice", num(i.last, decimals(i)),
                            "psrCurrency", i.currency, "psrStatus", num((p.targetPrice / i.last - 1) * 100, 1) + "% to target",
                            "counterID", i.counterID, "counterProductType", i.product));
                }
            }
            return fail(ApiStubServer.FAIL, "This report is no longer available.");
        });
        s.get("st/stockanalytics/disclaimer", r -> ok("disclaimer",
                "The figures are computed from the company's published yearly accounts and the last price; they are not advice."));

        // ---- price alerts ----
        s.get("global/alert/price/detail", r -> ok("alerts", alertsOf(st, r.user(), r.param("counterID"))));
        s.post("global/alert/price/update", r -> {
            Instrument i = WatchlistApi.find(st, r.param("counterID"));
            if (i == null) return fail(ApiStubServer.FAIL, "Invalid counter.");
            List<Rule> rules = new Gson().fromJson(r.param("rules", "[]"), new TypeToken<List<Rule>>() { }.getType());
            List<PriceAlert> mine = st.priceAlerts.computeIfAbsent(r.user().userID, k -> new ArrayList<>());
            synchronized (mine) {
                for (Rule rule : rules) {
                    if (rule.changeTrigger == null) continue;
                    PriceAlert a = null;
                    for (PriceAlert x : mine) {
                        if (x.counterID.equals(i.counterID) && x.alertType.equals(rule.changeTrigger)) a = x;
                    }
                    if (!Boolean.TRUE.equals(rule.changeStatus)) {
                        mine.remove(a);
                        continue;
                    }
                    double value;
                    try {
                        value = Double.parseDouble(rule.changeTo);
                    } catch (RuntimeException e) {
                        return fail(ApiStubServer.FAIL, "Please enter a valid alert value.");
                    }
                    if (value <= 0 && !rule.changeTrigger.startsWith("PC")) {
                        return fail(ApiStubServer.FAIL, "The alert value must be more than zero.");
                    }
                    if (a == null) {
                        a = new PriceAlert();
                        a.alertID = String.valueOf(st.newId());
                        a.counterID = i.counterID;
                        a.alertType = rule.changeTrigger;
                        mine.add(a);
                    }
                    a.alertValue = rule.changeTo;
                    a.setAt = LocalDateTime.now();
                    a.updatedTime = a.setAt.format(
                            java.time.format.DateTimeFormatter.ofPattern("dd-MMM, hh:mma", java.util.Locale.ENGLISH));
                }
            }
            List<Map<String, Object>> alerts = alertsOf(st, r.user(), i.counterID);
            String counter = i.name + " (" + i.exchange + ": " + i.symbol + ")";
            return ok("alerts", alerts, "msg", (alerts.isEmpty() ? "No alerts left for " : "Alerts set for ") + counter + ".",
                    "disclaimer", "Alerts follow the exchange's last prices and may reach you after the price has moved; they are not advice.");
        });
        s.post("global/alert/price/delete", r -> {
            List<PriceAlert> mine = st.priceAlerts.getOrDefault(r.user().userID, new ArrayList<>());
            List<String> ids = List.of(ApiStubServer.decode(r.param("alertIDs", "")).split(","));
            synchronized (mine) {
                mine.removeIf(a -> ids.contains(a.alertID));
            }
            return ok();
        });
        // Me > Alerts: the counters with alerts, split by whether the price has reached them, and the
        // server's time, which the app sends back to the alert count as seen.
        s.get("global/alert/price/", r -> {
            List<Object> triggered = new ArrayList<>(), waiting = new ArrayList<>();
            List<String> counters = new ArrayList<>();
            for (PriceAlert a : st.priceAlerts.getOrDefault(r.user().userID, List.of())) {
                if (!counters.contains(a.counterID)) counters.add(a.counterID);
            }
            for (String id : counters) {
                Instrument i = WatchlistApi.find(st, id);
                List<Object> hit = new ArrayList<>(), open = new ArrayList<>();
                for (Map<String, Object> a : alertsOf(st, r.user(), id)) {
                    (reached(i, (String) a.get("alertType"), Double.parseDouble((String) a.get("alertValue"))) ? hit : open).add(a);
                }
                if (!hit.isEmpty()) triggered.add(alertCounter(i, hit, "1"));
                if (!open.isEmpty()) waiting.add(alertCounter(i, open, "0"));
            }
            return ok("triggered", triggered, "unTriggered", waiting, "timeStamp", LocalDateTime.now().format(ALERT_TIME));
        });
    }

    /** A listed company's yearly figures (millions, oldest year first) in analytics.json. */
    static final class Analytics {
        String summary;
        double shares, bookValuePerShare, currentAssets, currentLiabilities, inventories;
        List<String> years;
        double[] totalRevenue, costOfSales, operatingProfit, netIncome, dps, totalAssets, totalLiabilities, operating, investing, financing;
        Map<String, Double> business, regions;
        List<Report> reports = new ArrayList<>();
    }

    /** An analyst's research report on the company. */
    static final class Report {
        int id;
        String publicDate, title, analyst, rating, content;
        double targetPrice;
    }

    private static Map<String, Analytics> loadAnalytics() {
        try (java.io.Reader r = new java.io.InputStreamReader(java.util.Objects.requireNonNull(
                CounterApi.class.getResourceAsStream("analytics.json")), java.nio.charset.StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, new TypeToken<Map<String, Analytics>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("analytics.json can't be read", e);
        }
    }

    /** A stock's figures; a CFD has those of the stock it follows. */
    private static Analytics analyticsOf(Store st, Map<String, Analytics> analytics, Instrument i) {
        return analytics.get("EQ/" + i.market + "/" + i.exchange + "/" + i.symbol);
    }

    private static String millions(double v) {
        return String.format(java.util.Locale.ENGLISH, "%,.1fM", v);
    }

    /** FinancialSummaryItemModel: a statement's line over the years. */
    private static Map<String, Object> row(String description, String cssClass, List<String> values) {
        return obj("description", description, "cssClass", cssClass, "values", values);
    }

    private static Map<String, Object> row(String description, String cssClass, double[] values, int decimals) {
        List<String> out = new ArrayList<>();
        for (double v : values) out.add(num(v, decimals));
        return row(description, cssClass, out);
    }

    /** RevenueSegmentModel: each segment's revenue and its share of the total. */
    private static List<Object> segments(Map<String, Double> revenue) {
        double total = 0;
        for (double v : revenue.values()) total += v;
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : revenue.entrySet()) {
            out.add(obj("name", e.getKey(), "value", millions(e.getValue()), "percent", num(e.getValue() * 100 / total, 1)));
        }
        return out;
    }

    interface CounterAction {
        Object apply(Instrument i) throws Exception;
    }

    /** A PNG of the day's path: the previous close, the open, the low and high in the day's order, the last price. */
    static byte[] snapshot(Instrument i) throws IOException {
        double[] path = i.last >= i.open ? new double[] {i.prevClose, i.open, i.low, i.high, i.last}
                : new double[] {i.prevClose, i.open, i.high, i.low, i.last};
        double low = Math.min(i.low, i.prevClose), span = Math.max(Math.max(i.high, i.prevClose) - low, 1e-9);
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 160);
        g.setColor(i.last >= i.prevClose ? new Color(0, 150, 70) : new Color(200, 30, 30));
        for (int k = 1; k < path.length; k++) {
            g.drawLine(10 + (k - 1) * 75, (int) (150 - (path[k - 1] - low) / span * 140),
                    10 + k * 75, (int) (150 - (path[k] - low) / span * 140));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Object withSymbol(Store st, String symbol, CounterAction action) throws Exception {
        for (Instrument i : st.instruments.values()) if (i.symbol.equals(symbol)) return action.apply(i);
        return fail(ApiStubServer.FAIL, "Invalid counter.");
    }

    static Object withCounter(Store st, String counterID, CounterAction action) throws Exception {
        Instrument i = WatchlistApi.find(st, counterID);
        return i == null ? fail(ApiStubServer.FAIL, "Invalid counter.") : action.apply(i);
    }

    private static Object withFund(Store st, String counterID, CounterAction action) throws Exception {
        Instrument i = WatchlistApi.find(st, counterID);
        return i == null || !"UT".equals(i.product) ? fail(ApiStubServer.FAIL, "Invalid fund.") : action.apply(i);
    }

    /** The signed-in account's cash in [currency]. */
    private static double cash(Store st, ApiStubServer.Req r, String currency) {
        Store.Account a = Store.account(r.user(), r.session.accountNo);
        return a == null ? 0 : a.cash.getOrDefault(currency, 0.0);
    }

    /** A new issue takes subscriptions from its offer's first day to its last. */
    static boolean offerOpen(Map<String, String> d) {
        java.time.LocalDate today = java.time.LocalDate.now();
        return !today.isBefore(java.time.LocalDate.parse(d.get("offerStart"))) && !today.isAfter(java.time.LocalDate.parse(d.get("offerEnd")));
    }

    /** MarketBondsItemModel: a bond as the bonds market lists it. */
    private static Map<String, Object> bond(Instrument i) {
        Map<String, String> d = i.details;
        return obj("counterID", i.counterID, "currency", i.currency, "issuer", d.get("issuer"),
                "newIssueName", i.name, "productIcon", i.product, "maturityDate", d.get("maturity") + "T00:00:00",
                "couponRate", d.get("coupon"), "coupon", d.get("coupon"), "bidYield", d.get("yield"),
                "offerYield", num(Double.parseDouble(d.get("yield")) - 0.05, 2),
                "miniumInvestmentAmt", d.get("minInvest"), "couponSchedule", d.get("frequency"));
    }

    /**
     * ContractInfoModel: a CFD's margin requirement, the sides that it may be opened on, and the
     * yearly finance charges of a position held overnight: the currency's benchmark rate, 3% against the holder.
     */
    static Map<String, Object> cfdContractInfo(Instrument i) {
        boolean shortable = "Y".equals(i.details.get("shortable"));
        String benchmark = Map.of("SGD", "SORA", "USD", "SOFR", "HKD", "HONIA").getOrDefault(i.currency, i.currency + " benchmark");
        return obj("marginRequirement", i.details.get("marginRate") + "%", "tradeAllowed", shortable ? "Long and short" : "Long only",
                "longFinanceChg", benchmark + " + 3% p.a.", "shortFinanceChg", shortable ? benchmark + " - 3% p.a." : "-");
    }

    static int decimals(Instrument i) {
        String pip = i.details.get("pipSize");
        if (pip != null) return pip.length() - 1;
        return "UT".equals(i.product) ? 4 : i.last < 1 ? 3 : 2;
    }

    /** The price step of a counter: a bond's or fund's is finer, a contract's is its tick size. */
    static double tick(Instrument i) {
        String t = i.details.getOrDefault("tickSize", i.details.get("pipSize"));
        if (t != null) return Double.parseDouble(t);
        return i.last < 1 ? 0.001 : i.last < 10 ? 0.01 : i.last < 100 ? 0.02 : 0.2;
    }

    /** [levels] of bids below the best bid and offers above the best ask, volumes from the lot size. */
    static List<Object> depth(Instrument i, int levels) {
        List<Object> rows = new ArrayList<>();
        int d = decimals(i);
        for (int k = 0; k < levels; k++) {
            long lots = i.volume / 1000 / (k + 2) + (k + 1) * 5L;
            rows.add(obj("buy", num(i.bid - k * tick(i), d), "buyVol", String.valueOf(lots * Math.max(1, i.lotSize)),
                    "sell", num(i.ask + k * tick(i), d), "sellVol", String.valueOf((lots + 3) * Math.max(1, i.lotSize)),
                    "ordersLeft", String.valueOf(k + 3), "ordersRight", String.valueOf(k + 2)));
        }
        return rows;
    }

    /** The day's trades from the open through the high and low to the last price, newest first. */
    private static List<Object> timeSales(Instrument i) {
        double[] path = {i.open, i.high, (i.high + i.low) / 2, i.low, (i.low + i.last) / 2, i.last};
        List<Object> out = new ArrayList<>();
        LocalTime t = LocalTime.of(9, 0);
        for (int k = 0; k < path.length; k++) {
            long vol = Math.max(1, i.volume / 100 / (k + 1));
            String type = k > 0 && path[k] < path[k - 1] ? "S" : "B";
            out.add(0, obj("time", t.plusMinutes(47L * k).toString() + ":00", "price", num(path[k], decimals(i)),
                    "vol", String.valueOf(vol), "tradeType", type));
        }
        return out;
    }

    private static List<Map<String, Object>> alertsOf(Store st, Store.User u, String counterID) {
        List<Map<String, Object>> out = new ArrayList<>();
        Instrument i = WatchlistApi.find(st, counterID);
        for (PriceAlert a : st.priceAlerts.getOrDefault(u.userID, List.of())) {
            if (i == null || !a.counterID.equals(i.counterID)) continue;
            out.add(obj("alertID", a.alertID, "alertType", a.alertType, "alertField", field(a.alertType),
                    "alertValue", a.alertValue, "updatedTime", a.updatedTime,
                    "latestValue", latest(i, a.alertType), "operator", a.alertType.endsWith("D") ? "<=" : ">="));
        }
        return out;
    }

    /** The name of an alert's field as the alert lists show it. */
    private static String field(String type) {
        switch (type.substring(0, 2)) {
            case "BP": return "Bid";
            case "AP": return "Ask";
            case "PC": return "Change (%)";
            case "TV": return "Volume(K)";
            default: return "Last Done";
        }
    }

    private static String latest(Instrument i, String type) {
        double change = i.prevClose == 0 ? 0 : (i.last - i.prevClose) * 100 / i.prevClose;
        switch (type.substring(0, 2)) {
            case "BP": return num(i.bid, decimals(i));
            case "AP": return num(i.ask, decimals(i));
            case "PC": return num(change, 2);
            case "TV": return num(i.volume / 1000.0, 0);
            default: return num(i.last, decimals(i));
        }
    }

    private static boolean reached(Instrument i, String type, double value) {
        double latest = Double.parseDouble(latest(i, type));
        // a fall's change alert (PCD) holds the size of the fall: 10 is reached at a change of -10%
        return type.endsWith("D") ? latest <= ("PCD".equals(type) ? -value : value) : latest >= value;
    }

    /**
     * The alert count's price: the user's alerts reached that were set after the server time the app last
     * saw the list at (a second at a time); all of them while the app has no such time.
     */
    static int unseenAlerts(Store st, Store.User u, String since) {
        LocalDateTime seen;
        try {
            seen = LocalDateTime.parse(since, ALERT_TIME);
        } catch (DateTimeParseException e) {
            seen = null;
        }
        int n = 0;
        List<PriceAlert> mine = st.priceAlerts.getOrDefault(u.userID, List.of());
        synchronized (mine) {
            for (PriceAlert a : mine) {
                Instrument i = WatchlistApi.find(st, a.counterID);
                if ((seen == null || a.setAt.withNano(0).isAfter(seen))
                        && reached(i, a.alertType, Double.parseDouble(a.alertValue))) n++;
            }
        }
        return n;
    }

    private static Map<String, Object> alertCounter(Instrument i, List<Object> alerts, String triggered) {
        return obj("counterName", i.name, "productIcon", i.product, "product", i.product, "market", i.market,
                "triggered", triggered, "unTriggered", "1".equals(triggered) ? "0" : "1", "alerts", alerts);
    }
}
