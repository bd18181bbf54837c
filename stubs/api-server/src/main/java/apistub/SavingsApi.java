// The API stand-in (the real brokerage API can't be had here): regular savings plans. An account's
// unit-trust plan is a list of instructions (a fund, monthly or quarterly, an amount, a fund source)
// paid by GIRO (a bank debit): a new plan waits for the bank's approval (Pending), then runs
// (Approved); a bank may reject it (Rejected). Instructions are checked against each fund's minimum
// and added, changed or removed as the app sends them.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.Account;
import apistub.Store.Instrument;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SavingsApi {
    private SavingsApi() {
    }

    static final class Instruction {
        String symbol, frequency, fundSource, amount;
    }

    static final class Plan {
        String giroStatus, giroBankAcctNo, giroStatusDescription;
        List<Instruction> instructions = new CopyOnWriteArrayList<>();
    }

    private static final class Seed {
        String giroFileUrl;
        Map<String, Plan> plans = new LinkedHashMap<>();
    }

    private static Seed seed;
    private static final Map<String, Plan> PLANS = new ConcurrentHashMap<>();
    /** The fund sources by their numeric value (FundSourceUT); plans are paid in cash or SRS. */
    private static final String[] SOURCES = {"CASH", "SRS"};

    /** An account's plan as "GIRO status: fund frequency amount source, ..." (tests and the log). */
    public static String planOf(String accountNo) {
        Plan p = PLANS.get(accountNo);
        if (p == null) return "none";
        StringBuilder b = new StringBuilder(p.giroStatus + ":");
        for (Instruction i : p.instructions) b.append(' ').append(i.symbol).append(' ').append(i.frequency).append(' ')
                .append(i.amount).append(' ').append(i.fundSource);
        return b.toString();
    }

    static void register(ApiStubServer s) {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(SavingsApi.class.getResourceAsStream("savings.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("savings.json can't be read", e);
        }
        PLANS.putAll(seed.plans);
        Store st = s.store;
        s.get("ut/savings/instructions", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            return instructions(st, PLANS.get(a.accountNo));
        });
        s.get("ut/savings/search", r -> {
            String k = r.param("keyword", "").toLowerCase();
            List<Object> funds = new ArrayList<>();
            for (Instrument i : st.instruments.values()) {
                if ("UT".equals(i.product) && (i.name.toLowerCase().contains(k) || i.symbol.toLowerCase().contains(k))) {
                    funds.add(obj("fundName", i.name, "market", i.market, "product", i.product, "symbol", i.symbol,
                            "counterID", i.counterID, "symbolDisplay", i.symbol));
                }
            }
            return ok("fundList", funds);
        });
        s.get("ut/savings/info", r -> {
            Instrument i = fund(st, r.param("counterID"));
            if (i == null) return fail(ApiStubServer.FAIL, "Invalid counter.");
            Account a = PositionsApi.approved(r);
            Instruction held = a == null ? null : instruction(PLANS.get(a.accountNo), i.symbol);
            return ok("bidPrice", num(i.bid, 4), "dealingDate", i.details.get("navDate"), "counterID", i.counterID,
                    "name", i.name, "fundCode", i.symbol, "existingAmout", held == null ? null : held.amount,
                    "existingFrequency", held == null ? null : held.frequency,
                    "existingFundSource", held == null ? null : obj("text", held.fundSource, "value", sourceValue(held.fundSource)),
                    "rspFundInfo", fundInfo(i));
        });
        s.post("ut/savings/validate", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<Map<String, Object>> entries = entries(r.param("validateEntry"));
            Plan p = PLANS.get(a.accountNo);
            String error = check(st, p, entries);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            List<Object> news = new ArrayList<>();
            for (Map<String, Object> e : entries) {
                Map<String, Object> n = new LinkedHashMap<>(e);
                n.put("fundName", fund(st, str(e, "fundCode", "fundcode")).name);
                news.add(n);
            }
            return ok("passwordRequire", false, "rspNewInstructions", news,
                    "rspExistingInstructions", p == null ? List.of() : details(st, p),
                    "disclaimerURL", "https://files.example/UnitTrust/disclaimer.html",
                    "termConditionURL", "https://files.example/UnitTrust/terms.html",
                    "declarationOptions", List.of(
                            obj("title", "I have read the prospectus and the product highlights sheet of each fund.", "desc", "", "allowTrade", true),
                            obj("title", "GIRO declaration", "desc", "I authorise the monthly or quarterly debit of my bank account by GIRO and will send my bank the GIRO linkage application.", "allowTrade", true)));
        });
        s.post("ut/savings/submit", r -> {
            String pin = r.header("encryptedPIN");
            if (pin != null && !pin.isEmpty() && !st.checkPassword(r.session, r.user(), pin)) {
                return fail(ApiStubServer.FAIL, AuthApi.WRONG_PASSWORD);
            }
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<Map<String, Object>> entries = entries(r.param("updateEntry"));
            String error = check(st, PLANS.get(a.accountNo), entries);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            Plan p = PLANS.computeIfAbsent(a.accountNo, k -> new Plan());
            for (Map<String, Object> e : entries) apply(st, p, e);
            // A new plan waits for the bank to approve its GIRO.
            if (p.giroStatus == null || p.giroStatus.isEmpty() || "Terminated".equals(p.giroStatus)) p.giroStatus = "Pending";
            return ok("msg", "Your regular savings plan of " + p.instructions.size() + " funds is submitted.");
        });
    }

    /** RspFundInfoModel: a fund's plan minimums and sales charges, its fund sources and frequencies. */
    static Map<String, Object> fundInfo(Instrument i) {
        return obj("fundCurrency", i.currency, "fmName", i.details.get("fundHouse"),
                "minIniInvAmt", i.details.get("minInvest"), "selectedFundSourcePos", 0,
                "fundSavingPlan", obj("iniInvNeed", "0", "minCashInvMth", minimum(i, "MONTHLY"),
                        "minCashInvQtr", minimum(i, "QUARTERLY"), "cashSalesChgMth", salesCharge(i),
                        "cashSalesChgQtr", salesCharge(i)),
                "fundSources", List.of(obj("text", SOURCES[0], "value", "0"), obj("text", SOURCES[1], "value", "1")),
                "dividendOption", List.of(obj("divPlan", "MONTHLY", "divPlanDesc", "Monthly"),
                        obj("divPlan", "QUARTERLY", "divPlanDesc", "Quarterly")));
    }

    /** RspInstructionModel: the plan's GIRO state, what to do next, and its instructions. */
    private static Object instructions(Store st, Plan p) {
        String status = p == null ? "" : p.giroStatus;
        String title = p == null ? "Start a Regular Savings Plan" : "Approved".equals(status) ? "Your Regular Savings Plan"
                : "Your Regular Savings Plan is " + status.toLowerCase();
        String description = p == null
                ? "Invest a fixed amount in unit trusts every month or quarter, paid from your bank account by GIRO."
                : "Pending".equals(status) ? "Your GIRO application is with your bank; the plan starts once it is approved." : null;
        return ok("title", title, "description", description,
                "address", "Send the signed GIRO form to: Customer Service, 1 Example Road, Singapore 000001",
                "giroStatus", status, "giroStatusDescription", p == null ? null : p.giroStatusDescription,
                "giroFileUrl", seed.giroFileUrl, "giroBankAcctNo", p == null ? null : p.giroBankAcctNo,
                "rspDetails", p == null ? List.of() : details(st, p));
    }

    /** RspDetailModel of each instruction (the fund's code without a manager code). */
    private static List<Object> details(Store st, Plan p) {
        List<Object> list = new ArrayList<>();
        for (Instruction i : p.instructions) {
            Instrument f = fund(st, i.symbol);
            list.add(obj("fundname", f.name, "mgrCd", "", "fundCode", f.symbol, "frequency", i.frequency,
                    "fundsource", i.fundSource, "asapAmount", i.amount, "currencyCode", f.currency));
        }
        return list;
    }

    /**
     * Adds, changes or removes the instruction of one entry (I new, U changed, D deleted, X unchanged);
     * a fund of the plan sent without an amount stays as it is.
     */
    private static void apply(Store st, Plan p, Map<String, Object> e) {
        String type = str(e, "requestType", "instruction"), symbol = fund(st, str(e, "fundCode", "fundcode")).symbol;
        Instruction old = instruction(p, symbol);
        if ("X".equals(type) || old != null && amount(e) == 0 && !"D".equals(type)) return;
        if ("D".equals(type)) {
            if (old != null) p.instructions.remove(old);
            return;
        }
        Instruction i = old == null ? new Instruction() : old;
        i.symbol = symbol;
        i.frequency = frequency(e);
        i.amount = num(amount(e), 0);
        i.fundSource = SOURCES[Integer.parseInt(str(e, "fundSources", "fundSource"))];
        if (old == null) p.instructions.add(i);
    }

    /** Checks each entry that changes the plan: its fund, its fund source and its amount against the fund's minimum. */
    private static String check(Store st, Plan p, List<Map<String, Object>> entries) {
        if (entries.isEmpty()) return "Please add a fund to your plan.";
        for (Map<String, Object> e : entries) {
            Instrument f = fund(st, str(e, "fundCode", "fundcode"));
            if (f == null) return "Invalid fund.";
            String type = str(e, "requestType", "instruction");
            if ("D".equals(type) || "X".equals(type) || instruction(p, f.symbol) != null && amount(e) == 0) continue;
            String source = str(e, "fundSources", "fundSource");
            if (source == null || !source.matches("[01]")) return "Please select a fund source of " + f.name + ".";
            double min = minimum(f, frequency(e));
            if (amount(e) < min) return "The minimum " + frequency(e).toLowerCase() + " amount of " + f.name + " is "
                    + f.currency + " " + num(min, 2) + ".";
        }
        return null;
    }

    /** A plan's minimum: a tenth of the fund's minimum investment a month, three times that a quarter. */
    private static double minimum(Instrument f, String frequency) {
        double monthly = Double.parseDouble(f.details.get("minInvest")) / 10;
        return "QUARTERLY".equals(frequency) ? monthly * 3 : monthly;
    }

    /** A plan's sales charge: the fund's own. */
    private static double salesCharge(Instrument f) {
        return Double.parseDouble(f.details.get("salesCharge"));
    }

    /** The frequency of an entry: a new one sends it as the periodicity (from the fund ticket, as its frequency), an amended one as its new frequency. */
    private static String frequency(Map<String, Object> e) {
        String f = str(e, "newFrequency", "existingPeriodicity", "frequency");
        return "QUARTERLY".equalsIgnoreCase(f) ? "QUARTERLY" : "MONTHLY";
    }

    private static double amount(Map<String, Object> e) {
        try {
            return Double.parseDouble(str(e, "amount", "investmentAmount").replace(",", ""));
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** The first of [keys] that the entry gives, not empty. */
    private static String str(Map<String, Object> e, String... keys) {
        for (String k : keys) {
            Object v = e.get(k);
            if (v != null && !String.valueOf(v).isEmpty()) return String.valueOf(v);
        }
        return null;
    }

    private static String sourceValue(String source) {
        return String.valueOf(List.of(SOURCES).indexOf(source));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> entries(String json) {
        Map<String, Object>[] list = new Gson().fromJson(json == null ? "[]" : json, Map[].class);
        return list == null ? List.of() : List.of(list);
    }

    private static Instruction instruction(Plan p, String symbol) {
        if (p == null) return null;
        for (Instruction i : p.instructions) if (i.symbol.equals(symbol)) return i;
        return null;
    }

    /** A unit trust by its counter id or code: the app builds ids of the form UT/UT/UT/{code}. */
    private static Instrument fund(Store st, String id) {
        if (id == null) return null;
        String symbol = id.substring(id.lastIndexOf('/') + 1);
        for (Instrument i : st.instruments.values()) if ("UT".equals(i.product) && i.symbol.equals(symbol)) return i;
        return null;
    }
}
