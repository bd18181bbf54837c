// The API stand-in (the real brokerage API can't be had here): Smart Park, the sweep of an
// account's idle cash into a money-market fund per currency. The opt-in of an account, the funds'
// annualised returns, and the holdings with their overall, monthly and daily returns, all worked
// out from each fund's NAV, which grows by its yield day by day.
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
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class SmartParkApi {
    private SmartParkApi() {
    }

    static final class Fund {
        String currency;
        double nav, yield;
    }

    /** Units of a fund, bought [days] days ago. */
    static final class Holding {
        String currency;
        double units;
        int days;
    }

    private static final class Seed {
        List<Fund> funds = new ArrayList<>();
        Map<String, List<Holding>> optedIn = new LinkedHashMap<>();
        String appendix;
    }

    private static Seed seed;
    /** The accounts opted in, with their holdings. */
    private static final Map<String, List<Holding>> OPTED_IN = new ConcurrentHashMap<>();

    /** Whether an account is opted in (tests and the log). */
    public static boolean optedIn(String accountNo) {
        return OPTED_IN.containsKey(accountNo);
    }

    private static Fund fund(String currency) {
        for (Fund f : seed.funds) if (f.currency.equals(currency)) return f;
        throw new IllegalArgumentException(currency);
    }

    /** The fund's NAV on [day]: today's NAV, discounted by its daily yield for each day before. */
    static double nav(Fund f, LocalDate day) {
        long back = LocalDate.now().toEpochDay() - day.toEpochDay();
        return f.nav / Math.pow(1 + f.yield / 100 / 365, back);
    }

    private static LocalDate bought(Holding h) {
        return LocalDate.now().minusDays(h.days);
    }

    private static double cost(Holding h) {
        return h.units * nav(fund(h.currency), bought(h));
    }

    private static double value(Holding h) {
        return h.units * nav(fund(h.currency), LocalDate.now());
    }

    /** The gain of a holding from the end of [from] to the end of [to] (days before its purchase gain nothing). */
    private static double gain(Holding h, LocalDate from, LocalDate to) {
        if (from.isBefore(bought(h))) from = bought(h);
        if (to.isAfter(LocalDate.now())) to = LocalDate.now();
        if (!to.isAfter(from)) return 0;
        Fund f = fund(h.currency);
        return h.units * (nav(f, to) - nav(f, from));
    }

    /** The holdings of the session's account, or null when it hasn't opted in. */
    private static List<Holding> holdings(ApiStubServer.Req r) {
        return OPTED_IN.get(r.session.accountNo);
    }

    /** The holdings of the session's account; none when it hasn't opted in. */
    private static List<Holding> held(ApiStubServer.Req r) {
        return OPTED_IN.getOrDefault(r.session.accountNo, List.of());
    }

    private static double toSgd(String currency, double amount) {
        return amount * Store.FX_TO_SGD.getOrDefault(currency, 1.0);
    }

    static void register(ApiStubServer s) {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(SmartParkApi.class.getResourceAsStream("smartpark.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("smartpark.json can't be read", e);
        }
        OPTED_IN.putAll(seed.optedIn);
        s.get("eforms/smartpark/optinindicator", r ->
                ok("accountNo", r.session.accountNo, "optedInSmartPark", holdings(r) != null));
        s.post("eforms/smartpark/optin", r -> {
            String accountNo = r.session.accountNo;
            if (PositionsApi.approved(r) == null) return fail(ApiStubServer.FAIL, "No trading account.");
            if (OPTED_IN.putIfAbsent(accountNo, new ArrayList<>()) != null) {
                return fail(ApiStubServer.FAIL, "Account " + accountNo + " is opted in to Smart Park already.");
            }
            return ok("accountNo", accountNo, "optedInSmartPark", true, "msg",
                    "Account " + accountNo + " is opted in to Smart Park: its idle SGD and USD cash is invested from the next business day.");
        });
        s.get("eforms/smartpark/excessfundsappendix", r -> ok("data", seed.appendix));
        // The last seven days' growth of each fund's NAV, a year's worth compounded.
        s.get("eforms/smartpark/returnannualised", r -> {
            LocalDate today = LocalDate.now();
            Map<String, String> rates = new LinkedHashMap<>();
            for (Fund f : seed.funds) {
                double week = nav(f, today) / nav(f, today.minusDays(7));
                rates.put(f.currency, num((Math.pow(week, 365.0 / 7) - 1) * 100, 2));
            }
            return ok("mmfSgWk", rates.get("SGD"), "mmfUsWk", rates.get("USD"), "mmfDate", today.minusDays(1).toString());
        });
        // Each holding: units, NAV, cost, value and returns.
        s.get("eforms/smartpark/mmfholdingdetails", r -> {
            List<Holding> list = held(r);
            List<Object> data = new ArrayList<>();
            for (Holding h : list) {
                data.add(obj("accNo", r.session.accountNo, "reportDate", LocalDate.now().toString(), "currency", h.currency,
                        "investedCost", num(cost(h), 2), "holdingUnits", num(h.units, 2),
                        "mmfNavPrice", num(nav(fund(h.currency), LocalDate.now()), 4),
                        "marketValue", num(value(h), 2), "totalMmfReturns", num(value(h) - cost(h), 2)));
            }
            return ok("data", data);
        });
        // The holdings' value and returns in one currency, the others converted.
        s.get("eforms/smartpark/mmfoverallholding", r -> {
            List<Holding> list = held(r);
            String currency = r.param("currency", "SGD");
            double value = 0, returns = 0;
            for (Holding h : list) {
                value += toSgd(h.currency, value(h)) / toSgd(currency, 1);
                returns += toSgd(h.currency, value(h) - cost(h)) / toSgd(currency, 1);
            }
            return ok("data", obj("accNo", r.session.accountNo, "reportDate", LocalDate.now().toString(),
                    "marketValue", num(value, 2), "mmfReturns", num(returns, 2), "currCode", currency));
        });
        // The returns of each month since the first purchase, newest first, in one currency.
        s.get("eforms/smartpark/mmfholdingmonthlygain", r -> {
            List<Holding> list = held(r);
            String currency = r.param("currency", "SGD");
            LocalDate first = LocalDate.now();
            for (Holding h : list) if (bought(h).isBefore(first)) first = bought(h);
            List<Object> months = new ArrayList<>();
            for (YearMonth m = YearMonth.now(); !m.isBefore(YearMonth.from(first)); m = m.minusMonths(1)) {
                double gain = 0;
                for (Holding h : list) {
                    gain += toSgd(h.currency, gain(h, m.atDay(1).minusDays(1), m.atEndOfMonth())) / toSgd(currency, 1);
                }
                months.add(obj("month", m.getMonthValue(), "year", m.getYear(), "unrealizedPandL", num(gain, 2)));
            }
            return ok("data", obj("accNo", r.session.accountNo, "currCd", currency, "mmfMonthlyReturns", months));
        });
        // The daily returns of a month, per fund.
        s.get("eforms/smartpark/mmfholdingdailygain", r -> {
            List<Holding> list = held(r);
            YearMonth month = YearMonth.of(Integer.parseInt(r.param("year")), Integer.parseInt(r.param("month")));
            List<Object> gains = new ArrayList<>();
            double total = 0;
            for (Holding h : list) {
                List<Object> days = new ArrayList<>();
                for (LocalDate d = month.atEndOfMonth(); !d.isBefore(month.atDay(1)); d = d.minusDays(1)) {
                    if (d.isAfter(LocalDate.now()) || !d.isAfter(bought(h))) continue;
                    days.add(obj("reportDate", d.toString(), "holdingUnits", num(h.units, 2),
                            "navGain", num(gain(h, d.minusDays(1), d), 4)));
                }
                double monthGain = gain(h, month.atDay(1).minusDays(1), month.atEndOfMonth());
                total += toSgd(h.currency, monthGain);
                gains.add(obj("currency", h.currency, "totalReturns", num(monthGain, 2), "dailyReturns", days));
            }
            return ok("data", obj("accNo", r.session.accountNo, "month", month.getMonthValue(), "year", month.getYear(),
                    "unrealizedPandL", num(total, 2), "currCd", "SGD", "mmfDailyGains", gains));
        });
    }
}
