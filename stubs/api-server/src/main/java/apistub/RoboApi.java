// The API stand-in (the real brokerage API can't be had here): the Smart Portfolio robo adviser.
// A trading account's robo client and its robo accounts, seeded from robo.json; an account's
// holdings grouped and summed by asset class, its value and cost, and its transactions of a
// month; the CIO messages; a plan built from the goals and the self-assessment, whose answers'
// scores pick the risk profile, saved as a new robo account pending approval.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.ApiStubServer.Req;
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
import java.util.concurrent.ConcurrentHashMap;

public final class RoboApi {
    private RoboApi() {
    }

    /** robo.json. */
    static final class Seed {
        boolean usEquityEnable;
        Map<String, List<RoboAccount>> accounts = new LinkedHashMap<>();
        Map<String, String> assetClasses = new LinkedHashMap<>(), assetColors = new LinkedHashMap<>();
        List<Map<String, String>> cioMessages = new ArrayList<>();
        List<Map<String, String>> goals = new ArrayList<>(), pspTypes = new ArrayList<>();
        Map<String, String> suggestion;
        List<Question> questions = new ArrayList<>();
        List<RiskProfile> riskProfiles = new ArrayList<>();
    }

    static final class Question {
        String question;
        List<Answer> answers = new ArrayList<>();
    }

    static final class Answer {
        String answer;
        int score;
    }

    /** The portfolio of the answers' summed scores up to [maxScore], with its allocation in percent. */
    static final class RiskProfile {
        String riskPortfolio, riskToleranceTitle, serviceName;
        int maxScore;
        Map<String, Integer> allocation = new LinkedHashMap<>();
    }

    /** A robo account (AccountRoboModel) with its positions and cash movements, opened by its set-up transaction. */
    static final class RoboAccount {
        String accNo, approveStatus, fundSource, serviceName;
        int txnId;
        List<Position> positions = new ArrayList<>();
        List<Movement> history = new ArrayList<>();
    }

    static final class Position {
        String name, catName, currency;
        double cost, value;
    }

    /** A cash movement on the [day] of the current month. */
    static final class Movement {
        int day;
        String currCd, description;
        Double debit, credit;
    }

    static Seed seed;

    /** The robo accounts of trading account [accountNo] with their service names (tests look at the state). */
    public static List<String> accounts(String accountNo) {
        List<String> out = new ArrayList<>();
        for (RoboAccount a : ACCOUNTS.getOrDefault(accountNo, List.of())) out.add(a.accNo + ":" + a.approveStatus + ":" + a.serviceName);
        return out;
    }
    /** Robo accounts by trading account. */
    static final Map<String, List<RoboAccount>> ACCOUNTS = new ConcurrentHashMap<>();

    static Seed load() {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(RoboApi.class.getResourceAsStream("robo.json")), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("robo.json can't be read", e);
        }
    }

    /** The robo client of a trading account: "R" and the account's number. */
    static String clientRefNo(String accountNo) {
        return "R" + accountNo;
    }

    static List<RoboAccount> accounts(Req r) {
        String accountNo = r.param("clientRefNo", clientRefNo(r.session.accountNo)).substring(1);
        return ACCOUNTS.computeIfAbsent(accountNo, k -> new ArrayList<>(seed.accounts.getOrDefault(k, List.of())));
    }

    /** The robo account named by the accountNo header (or parameter) among the client's. */
    static RoboAccount account(Req r) {
        String accNo = r.header("accountNo") != null ? r.header("accountNo") : r.param("accountNo");
        synchronized (ACCOUNTS) {
            for (RoboAccount a : accounts(r)) if (a.accNo.equals(accNo)) return a;
        }
        return null;
    }

    /**
     * The risk profile of answers "question.answer" (1-based, comma-separated, e.g. "1.3,2.1"): every
     * question answered once with one of its answers (the app itself lets the self-assessment go on past the
     * third, its QUESTION_NO2, only with its first; the US equity portfolio sends fixed answers); null otherwise.
     */
    static RiskProfile profile(String answerIDs) {
        if (answerIDs == null) return null;
        String[] ids = answerIDs.split(",");
        if (ids.length != seed.questions.size()) return null;
        int score = 0;
        for (int q = 0; q < ids.length; q++) {
            String[] qa = ids[q].trim().split("\\.");
            if (qa.length != 2 || !qa[0].equals(String.valueOf(q + 1))) return null;
            int a = Integer.parseInt(qa[1]) - 1;
            if (a < 0 || a >= seed.questions.get(q).answers.size()) return null;
            score += seed.questions.get(q).answers.get(a).score;
        }
        for (RiskProfile p : seed.riskProfiles) if (score <= p.maxScore) return p;
        return null;
    }

    static void register(ApiStubServer s) {
        seed = load();
        s.get("smart/smartportfolio/holdings/clientinfo", r ->
                ok("data", obj("roboClientRefNo", clientRefNo(r.session.accountNo))));
        s.get("smart/smartportfolio/usequityenable", r -> ok("enable", seed.usEquityEnable));
        s.get("smart/smartportfolio/holding/smartportfoliolist", r -> {
            List<Object> list = new ArrayList<>();
            synchronized (ACCOUNTS) {
                for (RoboAccount a : accounts(r)) list.add(obj("accNo", a.accNo, "approveStatus", a.approveStatus,
                        "fundSource", a.fundSource, "serviceName", a.serviceName));
            }
            return ok("data", list);
        });
        s.get("smart/smartportfolio/holding/accounts/meta", r -> {
            RoboAccount a = account(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No such robo account.");
            double value = 0, cost = 0;
            for (Position p : a.positions) {
                value += p.value;
                cost += p.cost;
            }
            return ok("data", obj("aumBasedToDisplay", String.format("%,.2f", value), "costToDisplay", String.format("%,.2f", cost),
                    "updatedAt", LocalDateTime.now().withNano(0).toString()));
        });
        // GroupAssetModel: each asset class's value (cost), its share of the account in percent, its name.
        s.get("smart/smartportfolio/holdings/accounts/assetcategories", r -> {
            RoboAccount a = account(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No such robo account.");
            Map<String, Double> byClass = new LinkedHashMap<>();
            double total = 0;
            for (Position p : a.positions) {
                byClass.merge(p.catName, p.value, Double::sum);
                total += p.value;
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Double> e : byClass.entrySet()) {
                list.add(obj("catName", e.getKey(), "name", seed.assetClasses.getOrDefault(e.getKey(), e.getKey()),
                        "cost", Math.round(e.getValue() * 100) / 100.0, "percent", num(e.getValue() * 100 / total, 2)));
            }
            return ok("data", list);
        });
        s.get("smart/smartportfolio/holdings/assetcategory", r -> {
            RoboAccount a = account(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No such robo account.");
            List<Object> list = new ArrayList<>();
            for (Position p : a.positions) {
                if (p.catName.equals(r.param("assetCategory"))) list.add(obj("name", p.name, "currency", p.currency,
                        "cost", num(p.cost, 2), "marketValue", num(p.value, 2)));
            }
            return ok("data", list);
        });
        // The month's (fromDate yyyy-MM) movements in one currency (currCD) or all (""), each with the
        // currency's balance carried forward after it.
        s.get("smart/smartportfolio/transactionhistory", r -> {
            RoboAccount a = account(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No such robo account.");
            LocalDate today = LocalDate.now();
            String month = r.param("fromDate", today.toString().substring(0, 7));
            String currency = r.param("currCD", "");
            Map<String, Double> balance = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            for (Movement m : a.history) {
                double amount = (m.credit == null ? 0 : m.credit) - (m.debit == null ? 0 : m.debit);
                double bal = balance.merge(m.currCd, amount, Double::sum);
                LocalDate date = today.withDayOfMonth(Math.min(m.day, today.getDayOfMonth()));
                if (!date.toString().startsWith(month) || !(currency.isEmpty() || currency.equals(m.currCd))) continue;
                String d = date.format(DateTimeFormatter.ISO_LOCAL_DATE);
                list.add(obj("currCd", m.currCd, "transDate", d, "prDate", d, "description", m.description,
                        "debit", m.debit == null ? null : num(m.debit, 2), "credit", m.credit == null ? null : num(m.credit, 2),
                        "balFwd", Math.round(bal * 100) / 100.0));
            }
            return ok("data", obj("txHistory", list));
        });
        s.get("smart/smartportfolio/ciomessages", r -> ok("data", seed.cioMessages));
        s.get("smart/smartportfolio/goals", r -> ok("response", seed.goals));
        s.get("smart/smartportfolio/psptypes", r -> ok("pspTypes", seed.pspTypes, "suggestion", seed.suggestion));
        s.get("smart/smartportfolio/questions", r -> ok("data", obj("questionAndAnswerList", seed.questions)));
        // SmartPortfolioPreviewModel: the profile of the answers and its allocation.
        s.post("smart/smartportfolio/preview", r -> {
            RiskProfile p = profile(r.param("answerIDs"));
            if (p == null) return fail(ApiStubServer.FAIL, "The self-assessment is incomplete or this portfolio doesn't suit you.");
            List<Object> allocation = new ArrayList<>();
            p.allocation.forEach((asset, percent) -> allocation.add(obj("allocationPercent", String.valueOf(percent),
                    "investment", asset, "colorCode", seed.assetColors.get(asset), "assets", List.of(asset))));
            return ok("data", obj("riskPortfolioServiceName", p.serviceName, "riskPortfolio", p.riskPortfolio,
                    "riskToleranceTitle", p.riskToleranceTitle, "allocationList", allocation));
        });
        // The plan becomes a robo account of the client, pending approval until funded.
        s.post("smart/smartportfolio/savemyplan", r -> {
            RiskProfile p = profile(r.param("answerIDs"));
            if (p == null) return fail(ApiStubServer.FAIL, "The self-assessment is incomplete or this portfolio doesn't suit you.");
            if (r.param("goalIDs", "").isEmpty()) return fail(ApiStubServer.FAIL, "Choose a goal.");
            double amount;
            try {
                amount = Double.parseDouble(r.param("investmentAmount", ""));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount < 300) return fail(ApiStubServer.FAIL, "The minimum investment is 300.");
            RoboAccount a = new RoboAccount();
            synchronized (ACCOUNTS) {
                List<RoboAccount> list = accounts(r);
                a.accNo = "SP" + r.session.accountNo + (char) ('A' + list.size());
                a.approveStatus = "Pending";
                a.fundSource = "CASH";
                a.serviceName = p.serviceName;
                for (List<RoboAccount> all : seed.accounts.values()) for (RoboAccount b : all) a.txnId = Math.max(a.txnId, b.txnId + 1);
                for (List<RoboAccount> all : ACCOUNTS.values()) for (RoboAccount b : all) a.txnId = Math.max(a.txnId, b.txnId + 1);
                list.add(a);
            }
            return ok("data", obj("accNo", a.accNo, "investmentAmount", num(amount, 2)));
        });
        // The account set-up of a transaction: its online form (portfolio type 1 MA, 2 MA with SRS) and its MyInfo page.
        s.get("smart/smartportfolio/accountsetup/onlineform", r -> setupPage(r, r.param("smartTransactionID"),
                "robo/setupform/", "?portfolioType=" + r.param("portfolioType")));
        s.get("smart/smartportfolio/myinfo/url", r -> setupPage(r, r.param("pspTxnID"), "robo/myinfo/", "?accType=" + r.param("accType")));
        // The form's sections, the SRS account's only on the MA with SRS form; sent, the account is submitted for approval again.
        s.publicGet("robo/setupform/{txn}", r -> {
            RoboAccount a = ofTransaction(r.vars.get("txn"));
            if (a == null) return fail(ApiStubServer.FAIL, "No such account set-up.");
            StringBuilder page = new StringBuilder("<html><body><h3>Account set-up " + a.accNo + "</h3><form method=\"post\">");
            List<String> sections = new ArrayList<>(List.of("Personal particulars", "Employment and income", "Investment experience"));
            if ("2".equals(r.param("portfolioType"))) sections.add("SRS account");
            for (String section : sections) page.append("<fieldset><legend>").append(section).append("</legend></fieldset>");
            return page.append("<button>Submit</button></form></body></html>").toString();
        });
        s.publicPost("robo/setupform/{txn}", r -> {
            RoboAccount a = ofTransaction(r.vars.get("txn"));
            if (a == null) return fail(ApiStubServer.FAIL, "No such account set-up.");
            synchronized (ACCOUNTS) {
                a.approveStatus = "Pending";
            }
            return "<html><body>Your account set-up for " + a.accNo + " was submitted.</body></html>";
        });
    }

    /** The robo account opened by transaction [txn]. */
    static RoboAccount ofTransaction(String txn) {
        synchronized (ACCOUNTS) {
            for (List<RoboAccount> list : ACCOUNTS.values()) for (RoboAccount a : list) if (String.valueOf(a.txnId).equals(txn)) return a;
        }
        return null;
    }

    /** The address of the set-up page [path] of the signed-in client's transaction [txn]. */
    static Object setupPage(Req r, String txn, String path, String query) {
        List<RoboAccount> mine = accounts(r);
        RoboAccount a = ofTransaction(txn);
        if (a == null || !mine.contains(a)) return fail(ApiStubServer.FAIL, "No such account set-up.");
        return ok("data", "http://" + r.header("Host") + ApiStubServer.BASE_PATH + path + a.txnId + query);
    }
}
