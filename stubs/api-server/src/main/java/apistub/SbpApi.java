// The API stand-in (the real brokerage API can't be had here): the Share Builders Plan. An account's
// plan buys SGX counters each month for set amounts (one counter, the preferred, takes what is left
// over), paid by GIRO. It holds the shares bought; counters are added or their amounts changed by an
// amend (checked, then submitted), a new plan waits for the bank (Pending), and a suspended one is
// reactivated. Seeds the plans from sbp.json.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.ApiStubServer.Req;
import apistub.Store.Account;
import apistub.Store.Instrument;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SbpApi {
    private SbpApi() {
    }

    static final class Counter {
        String counterID, preffered;
        double netamt;
    }

    static final class Purchase {
        String counterID;
        int daysAgo;
        long qty;
        double price;
    }

    static final class Plan {
        String status, giroStatus, giroBank;
        List<Counter> counters = new CopyOnWriteArrayList<>();
        List<Purchase> purchases = new CopyOnWriteArrayList<>();
    }

    private static final class Seed {
        Map<String, Plan> plans = new LinkedHashMap<>();
    }

    private static final Map<String, Plan> PLANS = new ConcurrentHashMap<>();
    /** Plans checked and waiting for their submit: the check's token to the counters sent. */
    private static final Map<String, List<Counter>> CHECKED = new ConcurrentHashMap<>();
    private static final double MIN_AMOUNT = 100;

    /** An account's plan as "status: counter amount preferred, ..." (what the tests read back). */
    public static String planOf(String accountNo) {
        Plan p = PLANS.get(accountNo);
        if (p == null) return "none";
        StringBuilder b = new StringBuilder(p.status + ":");
        for (Counter c : p.counters) b.append(' ').append(c.counterID).append(' ').append(num(c.netamt, 2)).append(' ').append(c.preffered);
        return b.toString();
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(SbpApi.class.getResourceAsStream("sbp.json")), StandardCharsets.UTF_8)) {
            PLANS.clear();
            PLANS.putAll(new Gson().fromJson(r, Seed.class).plans);
        } catch (Exception e) {
            throw new IllegalStateException("sbp.json can't be read", e);
        }
        s.get("st/savings", r -> {
            Plan p = plan(r);
            List<Object> list = new ArrayList<>();
            double total = 0;
            // A plan waiting for its GIRO is described by its counters and amounts.
            StringBuilder pending = new StringBuilder("Your Share Builders Plan starts once your GIRO form is approved:");
            if (p != null) {
                for (Counter c : p.counters) {
                    list.add(counter(st, c.counterID, c.netamt, c.preffered));
                    total += c.netamt;
                    pending.append("<br>").append(WatchlistApi.find(st, c.counterID).name).append(' ').append(num(c.netamt, 2))
                            .append("Y".equals(c.preffered) ? " SGD a month (preferred)" : " SGD a month");
                }
            }
            pending.append("<br>Total ").append(num(total, 2)).append(" SGD a month");
            return ok("sbpStatus", p == null ? "" : p.status, "giroStatus", p == null ? "" : p.giroStatus,
                    "giroBank", p == null ? "" : p.giroBank, "giroURL", "", "passwordRequire", false,
                    "description", p != null && "Pending".equals(p.status) ? pending.toString() : "", "list", list, "total", num(total, 2));
        });
        // The SGX counters a plan can buy, by name or symbol.
        s.get("st/savings/search", r -> {
            String k = r.param("keyword", "").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (Instrument i : st.instruments.values()) {
                if ("EQ".equals(i.product) && "SG".equals(i.market)
                        && (i.name.toLowerCase().contains(k) || i.symbol.toLowerCase().contains(k))) {
                    list.add(counter(st, i.counterID, 0, "N"));
                }
            }
            return ok("list", list);
        });
        // The shares bought, per counter, valued at the last price against what was paid.
        s.get("st/savings/portfolio/holdings", r -> {
            Plan p = plan(r);
            Account a = PositionsApi.approved(r);
            Map<String, double[]> held = new LinkedHashMap<>();
            if (p != null) {
                for (Purchase b : p.purchases) {
                    double[] h = held.computeIfAbsent(b.counterID, k -> new double[2]);
                    h[0] += b.qty;
                    h[1] += b.qty * b.price;
                }
            }
            List<Object> list = new ArrayList<>();
            double total = 0;
            for (Map.Entry<String, double[]> e : held.entrySet()) {
                Instrument i = WatchlistApi.find(st, e.getKey());
                double qty = e.getValue()[0], value = qty * i.last;
                total += value;
                list.add(obj("companyName", i.name, "totalShare", String.valueOf((long) qty), "lastDone", num(i.last, 3),
                        "marketValue", num(value, 2), "dollarprice", num(e.getValue()[1] / qty, 3),
                        "profitloss", num(value - e.getValue()[1], 2)));
            }
            return ok("list", list, "totalmarketValue", num(total, 2),
                    "ledgerBalance", num(a == null ? 0 : a.cash.getOrDefault("SGD", 0.0), 2));
        });
        // The purchases of a month (yyyyMM), newest first, and what they came to.
        s.get("st/savings/transactionhistory", r -> {
            Plan p = plan(r);
            List<Object> list = new ArrayList<>();
            double total = 0;
            if (p != null) {
                for (int n = p.purchases.size() - 1; n >= 0; n--) {
                    Purchase b = p.purchases.get(n);
                    LocalDate day = LocalDate.now().minusDays(b.daysAgo);
                    if (!day.format(DateTimeFormatter.ofPattern("yyyyMM")).equals(r.param("month"))) continue;
                    total += b.qty * b.price;
                    list.add(obj("date", day.format(PositionsApi.DAY), "companyName", WatchlistApi.find(st, b.counterID).name,
                            "quantity", String.valueOf(b.qty), "amount", num(b.qty * b.price, 2)));
                }
            }
            return ok("transactions", list, "allocationTotal", num(total, 2));
        });
        // A new plan (st/savings/validate, /submit) and an amend (/amend/...): the counters are checked, then stored.
        s.post("st/savings/validate", r -> check(st, r));
        s.post("st/savings/amend/validate", r -> check(st, r));
        s.post("st/savings/submit", r -> submit(r, "Pending", "Your Share Builders Plan is submitted."));
        s.post("st/savings/amend/submit", r -> submit(r, null, "Your Share Builders Plan is amended."));
        s.post("st/savings/reactivate/validate", r -> {
            Plan p = plan(r);
            if (p == null || !"Suspended".equalsIgnoreCase(p.status)) return fail(ApiStubServer.FAIL, "The plan is not suspended.");
            String token = UUID.randomUUID().toString();
            CHECKED.put(token, p.counters);
            return ok("authToken", token, "title", "Reactivate", "message", "Reactivate your Share Builders Plan?");
        });
        s.post("st/savings/reactivate/submit", r -> {
            Plan p = plan(r);
            if (p == null || CHECKED.remove(String.valueOf(r.header("authToken"))) == null) {
                return fail(ApiStubServer.FAIL, "Please try again.");
            }
            p.status = "Active";
            return ok("msg", "Your Share Builders Plan is active again.");
        });
    }

    private static Plan plan(Req r) {
        Account a = PositionsApi.approved(r);
        return a == null ? null : PLANS.get(a.accountNo);
    }

    /** CounterSbp: a counter of a plan with its name, last done price, monthly amount and preference. */
    private static Map<String, Object> counter(Store st, String counterID, double amount, String preferred) {
        Instrument i = WatchlistApi.find(st, counterID);
        return obj("counterID", counterID, "companyName", i.name, "ldp", num(i.last, 3), "netamt", num(amount, 2),
                "amount", amount, "preffered", preferred);
    }

    /** Checks the counters sent (updateEntry, CounterSbp JSON): known SGX counters of at least the minimum each. */
    private static Object check(Store st, Req r) {
        List<Counter> sent = new ArrayList<>();
        try {
            List<Map<String, Object>> rows = new Gson().fromJson(r.param("updateEntry", "[]"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> row : rows) {
                Counter c = new Counter();
                c.counterID = String.valueOf(row.get("counterID"));
                Object amount = row.get("netamt") != null && !String.valueOf(row.get("netamt")).isBlank() ? row.get("netamt") : row.get("amount");
                c.netamt = Double.parseDouble(String.valueOf(amount).replace(",", ""));
                c.preffered = List.of("Y", "1", "true").contains(String.valueOf(row.get("preffered"))) ? "Y" : "N";
                sent.add(c);
            }
        } catch (Exception e) {
            return fail(ApiStubServer.FAIL, "The plan can't be read.");
        }
        if (PositionsApi.approved(r) == null) return fail(ApiStubServer.FAIL, "No trading account.");
        if (sent.isEmpty()) return fail(ApiStubServer.FAIL, "Please add a counter.");
        for (Counter c : sent) {
            if (WatchlistApi.find(st, c.counterID) == null) return fail(ApiStubServer.FAIL, "Unknown counter.");
            if (c.netamt < MIN_AMOUNT) return fail(ApiStubServer.FAIL, "Each counter takes at least " + num(MIN_AMOUNT, 0) + " a month.");
        }
        String token = UUID.randomUUID().toString();
        CHECKED.put(token, sent);
        return ok("authToken", token);
    }

    /** Stores the checked counters as the plan's; a new plan takes [status]. */
    private static Object submit(Req r, String status, String message) {
        List<Counter> sent = CHECKED.remove(String.valueOf(r.header("authToken")));
        Account a = PositionsApi.approved(r);
        if (sent == null || a == null) return fail(ApiStubServer.FAIL, "Please submit the plan again.");
        Plan p = PLANS.computeIfAbsent(a.accountNo, k -> {
            Plan n = new Plan();
            n.giroStatus = "Pending";
            n.giroBank = "";
            return n;
        });
        if (status != null) p.status = status;
        p.counters = new CopyOnWriteArrayList<>(sent);
        return ok("title", "Share Builders Plan", "message", message, "giroURL", "");
    }
}
