// The API stand-in (the real brokerage API can't be had here): funding: the accounts an eNETS
// debit can pay into, the eNETS request and the bank's answer that completes it (crediting the
// ledger), and the eNETS history. Seeds past payments from funding.json.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.Account;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FundingApi {
    private FundingApi() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One eNETS payment into an account's ledger. */
    static final class Payment {
        String accountNo, ledger, status, submittedTime, txnRef;
        double amount;
        int daysAgo;
    }

    /** A funding request of an account (withdrawal WD, currency conversion CC). */
    static final class Request {
        String accountNo, formType, ledger, status, submitted, product = "ST";
        int processNo;
        double amount;
        int daysAgo;
    }

    static final List<Request> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    /** A request of the account's, booked now at the head of the history, its amount taken from its ledger. */
    private static void book(Account a, String product, String formType, String ledger, double amount, String status) {
        Request q = new Request();
        q.accountNo = a.accountNo;
        q.product = product;
        q.formType = formType;
        q.ledger = ledger;
        q.amount = amount;
        q.status = status;
        q.submitted = LocalDateTime.now().format(TIME);
        q.processNo = REQUESTS.size() + 5001;
        REQUESTS.add(0, q);
        a.cash.merge(ledger, -amount, Double::sum);
    }

    private static final class Seed {
        List<Request> requests = new ArrayList<>();
        List<Payment> enets = new ArrayList<>();
        Map<String, String> banks = new LinkedHashMap<>();
        Map<String, Map<String, String>> bankAccounts = new LinkedHashMap<>();
    }

    private static Seed seed;
    /** The linked bank, CPF and SRS accounts per user ID, as last updated. */
    static final Map<String, Map<String, String>> BANK_ACCOUNTS = new ConcurrentHashMap<>();

    /** Accounts an eNETS debit can pay into: the products' names and the flags the app sends back. */
    private static final String[][] PRODUCTS = {{"ST", "Stocks", "1"}, {"UT", "Unit Trusts", "2"}};

    static final List<Payment> PAYMENTS = Collections.synchronizedList(new ArrayList<>());

    static void register(ApiStubServer s) {
        Store st = s.store;
        seed();
        s.get("global/enets/transftoAccts", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<Object> accounts = new ArrayList<>();
            for (String[] p : PRODUCTS) {
                if (a.products.contains(p[0])) {
                    accounts.add(obj("formatAcct", a.accountNo + " (" + p[1] + ")", "acctNo", a.accountNo, "product", p[2]));
                }
            }
            return ok("transferToAccts", accounts, "notes", "Payments made after 5pm are credited on the next business day.",
                    "termsCondUrl", "");
        });
        // PayNow: the same accounts, and the QR of an amount into one of them (a plain image standing in for the bank's QR).
        s.get("global/onlineforms/paynow/accounts", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<Object> accounts = new ArrayList<>();
            for (String[] p : PRODUCTS) {
                if (a.products.contains(p[0])) {
                    accounts.add(obj("formatAcct", a.accountNo + " (" + p[1] + ")", "acctNo", a.accountNo, "product", p[2]));
                }
            }
            return ok("transferToAccts", accounts);
        });
        s.post("global/onlineforms/paynow", r -> {
            Account a = PositionsApi.approved(r);
            double amount = parse(r.param("amount"));
            if (a == null || !a.accountNo.equals(r.param("tranferToAcct"))) return fail(ApiStubServer.FAIL, "Please choose an account.");
            if (amount <= 0) return fail(ApiStubServer.FAIL, "Please enter a valid amount.");
            String ref = "PN" + a.accountNo + String.format("%04d", PAYMENTS.size() + 1);
            return ok("qrtitle", "Scan to pay with PayNow", "line1", "Amount: SGD " + num(amount, 2),
                    "line2", "To: " + a.accountNo, "line3", "Reference: " + ref, "qrimg", qrImage(ref),
                    "notes", "Payments made after 5pm are credited on the next business day.",
                    "reminder", "Enter the reference in your bank's app.");
        });
        // The eNETS request of an amount: a pending payment until the bank's answer comes back.
        s.post("global/enets/buildTxnRequest", r -> {
            Account a = PositionsApi.approved(r);
            double amount = parse(r.param("amount"));
            if (a == null || !a.accountNo.equals(r.param("tranferToAcct"))) return fail(ApiStubServer.FAIL, "Please choose an account.");
            if (amount <= 0) return fail(ApiStubServer.FAIL, "Please enter a valid amount.");
            Payment p = new Payment();
            p.accountNo = a.accountNo;
            p.ledger = "SGD";
            p.amount = amount;
            p.status = "Pending";
            p.submittedTime = LocalDateTime.now().format(TIME);
            p.txnRef = UUID.randomUUID().toString();
            PAYMENTS.add(0, p);
            return ok("txnReq", p.txnRef, "keyId", "stand-in", "hmac", "");
        });
        // The bank's answer (txnRes holds the request's reference): the payment succeeds and the ledger is credited.
        s.post("global/enets/processB2STxnRes", r -> {
            for (Payment p : PAYMENTS) {
                if (p.txnRef != null && p.txnRef.equals(r.param("txnRes")) && "Pending".equals(p.status)) {
                    p.status = "Transaction is Successful";
                    Account a = Store.account(st.userByAccountNo(p.accountNo), p.accountNo);
                    a.cash.merge(p.ledger, p.amount, Double::sum);
                    return ok();
                }
            }
            return fail(ApiStubServer.FAIL, "Unknown transaction.");
        });
        // The stock account's funding requests of a month (historyMonth yyyyMM) and form types (WD_OPT: into the options
        // sub-account), newest first.
        s.post("st/v1/onlineforms/history", r -> {
            Account a = PositionsApi.approved(r);
            String month = r.param("historyMonth", "");
            List<Object> list = new ArrayList<>();
            synchronized (REQUESTS) {
                for (Request q : REQUESTS) {
                    if (a == null || !q.accountNo.equals(a.accountNo) || !q.submitted.replace("-", "").startsWith(month)
                            || !"ST".equals(q.product)) continue;
                    if (!r.params("formType").isEmpty() && !r.params("formType").contains(q.formType)) continue;
                    boolean pending = "Pending".equals(q.status), withdrawal = q.formType.startsWith("WD");
                    list.add(obj("processNo", q.processNo, "transferType", withdrawal ? "OUT" : "IN",
                            "companyCode", q.ledger, "instrumentName", (withdrawal ? "Withdrawal " : "Conversion ") + q.ledger,
                            "quantity", (long) q.amount, "submissionDateTime", q.submitted, "submissionDateTimeString", q.submitted,
                            "processDateTime", pending ? "" : q.submitted, "processDateTimeString", pending ? "" : q.submitted,
                            "transferStatusCd", pending ? "P" : "C", "transferStatusDesc", q.status,
                            "cancellable", pending, "formType", q.formType, "status", q.status, "time", q.submitted,
                            "description", (withdrawal ? "Withdrawal " : "Conversion ") + q.ledger + " " + num(q.amount, 2)));
                }
            }
            return ok("history", list, "passwordRequire", false);
        });
        // Cancels the account's pending requests named by their process numbers (comma-separated, withdrawals and conversions).
        for (String product : new String[] {"eq", "cfd"}) {
            s.post(product + "/onlineforms/cancel", r -> {
                Account a = PositionsApi.approved(r);
                List<String> numbers = new ArrayList<>();
                for (String f : new String[] {"wdProcessNos", "ccProcessNos"}) {
                    for (String n : r.param(f, "").split(",")) if (!n.isBlank()) numbers.add(n.trim());
                }
                int cancelled = 0;
                synchronized (REQUESTS) {
                    for (Request q : REQUESTS) {
                        if (a != null && q.accountNo.equals(a.accountNo) && "Pending".equals(q.status)
                                && numbers.contains(String.valueOf(q.processNo))) {
                            q.status = "Cancelled";
                            if ("WD".equals(q.formType)) a.cash.merge(q.ledger, q.amount, Double::sum);
                            cancelled++;
                        }
                    }
                }
                return cancelled == 0 ? fail(ApiStubServer.FAIL, "No pending request to cancel.") : ok();
            });
        }
        // The stock and cash withdrawal form is a page: its address, and the page's ledgers that can be withdrawn; a
        // market-data reward form (wdType RP) names its product by id (wdRewardDesc), and its page names the product.
        s.get("eforms/onlineforms/withdrawform", r -> PositionsApi.approved(r) == null
                ? fail(ApiStubServer.FAIL, "No trading account.")
                : ok("url", r.page((CorporateActionApi.FORM.equals(r.param("resourceID"))
                        ? CorporateActionApi.FORM_PAGE : "eforms/onlineforms/withdrawform/page") + "?theme=" + r.param("theme", "")
                        + ("RP".equals(r.param("wdType")) ? "&productId=" + r.param("wdRewardDesc", "") : ""))));
        s.get("eforms/onlineforms/withdrawform/page", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<Object> ledgers = new ArrayList<>();
            a.cash.forEach((c, v) -> ledgers.add(obj("currency", c, "withdrawable", num(Math.max(0, v), 2))));
            Map<String, Object> product = MarketDataApi.product(r.intParam("productId", -1));
            return product == null ? ok("accountNo", a.accountNo, "ledgers", ledgers)
                    : ok("accountNo", a.accountNo, "ledgers", ledgers, "reward", product.get("productName"));
        });
        // CFD withdrawals: the form's choices, the check of an amount against the ledger (less what is pending), the
        // submit that books the pending request and debits the ledger, and the CFD requests of a month (form types 1 and 2).
        s.get("cfd/onlineforms/withdrawal", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null || !a.products.contains("CFD")) return fail(ApiStubServer.FAIL, "No CFD account.");
            List<Object> others = new ArrayList<>();
            for (Account o : r.user().accounts) {
                if (!o.accountNo.equals(a.accountNo)) others.add(obj("text", o.accountNo, "acctNo", o.accountNo, "spelCd", o.accountNo));
            }
            return ok("withdrawalType", List.of(obj("text", "Deposit to bank", "value", "DB"),
                            obj("text", "Collect cheque", "value", "CCC"), obj("text", "Transfer to account", "value", "TA")),
                    "passwordRequire", false, "currencies", new ArrayList<>(a.cash.keySet()), "otherAccounts", others);
        });
        s.get("cfd/onlineforms/withdrawal/note", r -> ok("note", "Requests made after 3pm are processed on the next business day."));
        s.post("cfd/onlineforms/withdrawal/validate", r -> {
            String error = checkWithdrawal(r);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            WITHDRAWALS.put(token, r.param("currency") + " " + parse(r.param("amount")));
            return ok("authToken", token, "confirmMessage", "Withdraw " + num(parse(r.param("amount")), 2) + " " + r.param("currency"),
                    "note", "Requests made after 3pm are processed on the next business day.");
        });
        s.post("cfd/onlineforms/withdrawal/submit", r -> {
            String error = checkWithdrawal(r);
            if (error == null && !(r.param("currency") + " " + parse(r.param("amount"))).equals(WITHDRAWALS.remove(r.header("authToken")))) {
                error = "Please submit the form again.";
            }
            if (error != null) return fail(ApiStubServer.FAIL, error);
            Account a = PositionsApi.approved(r);
            book(a, "CFD", "WD", r.param("currency"), parse(r.param("amount")), "Pending");
            return ok("msg", "Your withdrawal request is submitted.");
        });
        s.get("cfd/onlineforms/history", r -> {
            Account a = PositionsApi.approved(r);
            List<Object> list = new ArrayList<>();
            synchronized (REQUESTS) {
                for (Request q : REQUESTS) {
                    if (a == null || !q.accountNo.equals(a.accountNo) || !"CFD".equals(q.product)
                            || !q.submitted.replace("-", "").startsWith(r.param("period", ""))) continue;
                    list.add(obj("processNo", String.valueOf(q.processNo), "formType", "WD".equals(q.formType) ? "1" : "2",
                            "description", ("WD".equals(q.formType) ? "Withdrawal " : "Conversion ") + q.ledger + " " + num(q.amount, 2),
                            "time", q.submitted, "status", q.status, "cancellable", "Pending".equals(q.status)));
                }
            }
            return ok("history", list, "passwordRequire", false);
        });
        // Futures/FX online withdrawals: the account's ledgers, the methods and banks, the check of an amount against its
        // ledger, and the submit that books the pending request (product FX) and debits the ledger.
        s.get("NFX/onlinewithdrawal/funds", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null || !a.products.contains("FX")) return fail(ApiStubServer.FAIL, "No futures/FX account.");
            List<Object> ledgers = new ArrayList<>();
            a.cash.forEach((c, v) -> ledgers.add(obj("currency", c, "balance", num(v, 2), "withdrawable", v > 0)));
            return ok("data", obj("passwordRequired", false, "ledgers", ledgers));
        });
        s.get("NFX/onlinewithdrawal/withdrawaltype/{currency}", r -> ok("data", "SGD".equals(r.var("currency"))
                ? List.of(obj("display", "Remittance to bank", "id", 1), obj("display", "FAST transfer", "id", 4))
                : List.of(obj("display", "Remittance to bank", "id", 1), obj("display", "Transfer within the group", "id", 3))));
        s.get("NFX/onlinewithdrawal/banks", r -> {
            List<Object> out = new ArrayList<>();
            seed.banks.forEach((code, name) -> out.add(obj("code", code, "displayName", name)));
            return ok("data", out);
        });
        s.get("NFX/onlinewithdrawal/phillipgroups", r -> {
            List<Object> out = new ArrayList<>();
            for (Account o : r.user().accounts) out.add(obj("code", o.accountNo, "displayName", o.accountNo));
            out.add(obj("code", "Others", "displayName", "Others"));
            return ok("data", out);
        });
        s.get("NFX/onlinewithdrawal/terms", r -> ok("data", "Withdrawals are paid to an account in your own name."));
        s.get("NFX/onlinewithdrawal/notes", r -> ok("data", "<ul><li>Requests made after 3pm are processed on the next business day.</li></ul>"));
        // A futures/FX withdrawal of the transaction history, as its detail dialog shows it.
        s.get("NFX/onlinewithdrawal/{processNo}", r -> {
            Account a = PositionsApi.approved(r);
            synchronized (REQUESTS) {
                for (Request q : REQUESTS) {
                    if (a == null || !"FX".equals(q.product) || !q.accountNo.equals(a.accountNo)
                            || !String.valueOf(q.processNo).equals(r.var("processNo"))) continue;
                    return ok("data", obj("orderNo", String.valueOf(q.processNo), "symbol", q.ledger, "action", "Withdraw",
                            "statusDescription", q.status, "statusColor", "Pending".equals(q.status) ? "#FFF5A623" : "#FF1E9E4A",
                            "transactionDateTime", q.submitted, "fromCurrency", q.ledger, "fromAmount", num(q.amount, 2),
                            "totalAmountWithdrawn", num(q.amount, 2), "withdrawalTypeDescription", "Remittance to bank",
                            "accountNo", q.accountNo, "historyLog", List.of()));
                }
            }
            return fail(ApiStubServer.FAIL, "No such withdrawal.");
        });
        s.post("NFX/onlinewithdrawal/validate", r -> {
            String error = futuresWithdrawalError(r);
            return error != null ? fail(ApiStubServer.FAIL, error)
                    : ok("msg", "Withdraw " + num(parse(r.param("amountWithdrawn")), 2) + " " + r.param("currency"));
        });
        s.post("NFX/onlinewithdrawal", r -> {
            String error = futuresWithdrawalError(r);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            Account a = PositionsApi.approved(r);
            book(a, "FX", "WD", r.param("currency"), parse(r.param("amountWithdrawn")), "Pending");
            return ok("msg", "Your withdrawal request is submitted.");
        });
        // Withdrawals from the stock account's USD ledger into its options sub-account: the form's two accounts, the
        // check of an amount against the ledger, and the submit that books the pending request and debits the ledger.
        s.get("st/opt/onlineforms/withdrawalinfo", r -> {
            Account a = PositionsApi.approved(r);
            OptionsApi.SubAccount o = a == null ? null : OptionsApi.of(r);
            if (o == null) return fail(ApiStubServer.FAIL, "No options account.");
            return ok("currency", "USD", "withdrawalOptTypeInfo", obj("withdrawalOptType", 3), "passwordRequire", false,
                    "withdrawalAccountInfoFrom", obj("accNo", a.accountNo, "description", a.accountNo + " (Stocks)"),
                    "withdrawalAccountInfo", obj("accNo", o.subAccNo, "description", o.subAccNo + " (Options)",
                            "specialCode", "", "remino", ""));
        });
        s.post("st/opt/onlineforms/withdrawal/validate", r -> {
            String error = optionsWithdrawalError(r);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            WITHDRAWALS.put(token, r.param("currencyCode") + " " + parse(r.param("amount")));
            return ok("authToken", token);
        });
        s.post("st/opt/onlineforms/withdrawal/submit", r -> {
            String error = optionsWithdrawalError(r);
            if (error == null && !(r.param("currencyCode") + " " + parse(r.param("amount"))).equals(WITHDRAWALS.remove(r.header("authToken")))) {
                error = "Please submit the form again.";
            }
            if (error != null) return fail(ApiStubServer.FAIL, error);
            Account a = PositionsApi.approved(r);
            book(a, "ST", "WD_OPT", r.param("currencyCode"), parse(r.param("amount")), "Pending");
            return ok("msg", "Your transfer to " + OptionsApi.of(r).subAccNo + " is submitted.");
        });
        // A share-financing account converts in the app: the form's choices, the check of an amount (the target worked out
        // at the stand-in's rates), and the submit that moves both ledgers and books the conversion in the history.
        s.get("eq/onlineforms/currencyconversion", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<String> dates = new ArrayList<>();
            for (java.time.LocalDate d = java.time.LocalDate.now(); dates.size() < 3; d = d.plusDays(1)) {
                if (d.getDayOfWeek().getValue() <= 5) dates.add(d.format(DateTimeFormatter.BASIC_ISO_DATE));
            }
            return ok("processDates", dates, "passwordRequire", false, "currencies", new ArrayList<>(a.cash.keySet()),
                    "conversionType", List.of(obj("text", "Convert amount", "value", "CONVERT_AMOUNT")), "optIn", false);
        });
        s.post("eq/onlineforms/currencyconversion/validate", r -> {
            String error = conversionError(r);
            if (error != null) return fail(ApiStubServer.FAIL, error);
            String token = UUID.randomUUID().toString();
            WITHDRAWALS.put(token, conversionKey(r));
            return ok("authToken", token, "confirmMessage", "Convert " + num(parse(r.param("sourceAmount")), 2) + " "
                    + r.param("sourceCurrency") + " to " + num(converted(r), 2) + " " + r.param("targetCurrency"));
        });
        s.post("eq/onlineforms/currencyconversion/submit", r -> {
            String error = conversionError(r);
            if (error == null && !conversionKey(r).equals(WITHDRAWALS.remove(r.header("authToken")))) error = "Please submit the form again.";
            if (error != null) return fail(ApiStubServer.FAIL, error);
            Account a = PositionsApi.approved(r);
            book(a, "ST", "CC", r.param("sourceCurrency"), parse(r.param("sourceAmount")), "Completed");
            a.cash.merge(r.param("targetCurrency"), converted(r), Double::sum);
            return ok("msg", "Your conversion is submitted.");
        });
        // Currency conversion is a page: its address, and the page's ledgers with the rates to SGD.
        s.get("global/onlineforms/fxcurrencyconversion", r -> PositionsApi.approved(r) == null
                ? fail(ApiStubServer.FAIL, "No trading account.")
                : ok("url", r.page("global/onlineforms/fxcurrencyconversion/page?product=" + r.param("product", ""))));
        s.get("global/onlineforms/fxcurrencyconversion/page", r -> {
            Account a = PositionsApi.approved(r);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            List<Object> ledgers = new ArrayList<>();
            a.cash.forEach((c, v) -> ledgers.add(obj("currency", c, "balance", num(v, 2),
                    "rateToSGD", num(Store.FX_TO_SGD.getOrDefault(c, 1.0), 4))));
            return ok("accountNo", a.accountNo, "ledgers", ledgers);
        });
        // Bank, CPF and SRS accounts: the overview, each one's form, and their updates.
        s.get("global/onlineforms/cpf/bank/account/info", r -> {
            Map<String, String> b = bank(r);
            return ok("noteHeader", "Withdrawals are paid into these accounts.",
                    "EPSBankName", seed.banks.get(b.get("epsBankCode")), "EPSBankAccount", b.get("epsAccNo"),
                    "EPSLinks", obj("epslinks", "EPS links your bank account for payments.", "epslinkShow", "Linked"),
                    "CPFBankName", seed.banks.get(b.get("cpfoaBankCode")), "CPFBankAccount", b.get("cpfoaBankAccNo"),
                    "SRSBankName", seed.banks.get(b.get("srsBankCode")), "SRSBankAccount", b.get("srsAccNo"));
        });
        // The CPF OA account is the holder's ID: its type letter (S, T, F, G) apart from the rest, else shown whole as Others.
        s.get("global/onlineforms/cpf/bank/info/cpfoa", r -> {
            String id = bank(r).getOrDefault("cpfoaAccNo", "");
            String type = id.length() == 9 && ID_TYPES.contains(id.substring(0, 1)) ? id.substring(0, 1) : "Others";
            return ok("bankInfos", banks(bank(r).get("cpfoaBankCode")), "bankAccNo", bank(r).get("cpfoaBankAccNo"),
                    "cpfoaAccNo", "Others".equals(type) ? id : id.substring(1),
                    "accNoType", obj("accNotypeShow", type, "accNoTypes", ID_TYPES),
                    "cpfoaNote", "Your CPF investment account with the agent bank.");
        });
        s.get("global/onlineforms/cpf/bank/info/cpfsa", r -> ok("CPFSAAccNo", bank(r).get("cpfsaAccNo"), "dob", bank(r).get("dob"),
                "CPFSANote", "Your CPF special account."));
        s.get("global/onlineforms/cpf/bank/info/srs", r -> ok("bankInfos", banks(bank(r).get("srsBankCode")),
                "bankAccNo", bank(r).get("srsBankAccNo"), "SRSAccNo", bank(r).get("srsAccNo"), "SRSNote", "Your SRS account."));
        s.post("global/onlineforms/cpf/bank/update/cpfoa", r -> update(r, "bankCode", "cpfoaBankCode",
                "bankAccNo", "cpfoaBankAccNo", "cpfoaAccNo", "cpfoaAccNo"));
        s.post("global/onlineforms/cpf/bank/update/cpfsa", r -> update(r, "dob", "dob", "cpfsaAccNo", "cpfsaAccNo"));
        s.post("global/onlineforms/cpf/bank/update/srs", r -> update(r, "bankCode", "srsBankCode",
                "bankAccNo", "srsBankAccNo", "srsAccNo", "srsAccNo"));
        s.get("global/enets/history", r -> {
            Account a = PositionsApi.approved(r);
            List<Object> list = new ArrayList<>();
            synchronized (PAYMENTS) {
                for (Payment p : PAYMENTS) {
                    if (a != null && p.accountNo.equals(a.accountNo)) {
                        list.add(obj("submittedTime", p.submittedTime, "accountNo", p.accountNo, "ledger", p.ledger,
                                "amount", num(p.amount, 2), "status", p.status));
                    }
                }
            }
            return ok("history", list);
        });
    }

    private static void seed() {
        PAYMENTS.clear();
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(FundingApi.class.getResourceAsStream("funding.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
            BANK_ACCOUNTS.clear();
            seed.bankAccounts.forEach((k, v) -> BANK_ACCOUNTS.put(k, new ConcurrentHashMap<>(v)));
            REQUESTS.clear();
            for (Request q : seed.requests) {
                q.submitted = LocalDateTime.now().minusDays(q.daysAgo).withHour(9).withMinute(30).withSecond(0).format(TIME);
                q.processNo = REQUESTS.size() + 5001;
                REQUESTS.add(q);
            }
            for (Payment p : seed.enets) {
                p.submittedTime = LocalDateTime.now().minusDays(p.daysAgo).withHour(10).withMinute(15).withSecond(0).format(TIME);
                PAYMENTS.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException("funding.json can't be read", e);
        }
    }

    private static final List<String> ID_TYPES = List.of("S", "T", "F", "G", "Others");

    private static Map<String, String> bank(ApiStubServer.Req r) {
        return BANK_ACCOUNTS.computeIfAbsent(r.user().userID, k -> new ConcurrentHashMap<>());
    }

    /** AgentBankModel: the banks that can be chosen, the account's own one selected. */
    private static List<Object> banks(String selected) {
        List<Object> out = new ArrayList<>();
        seed.banks.forEach((code, name) -> out.add(obj("key", code, "value", name, "id", code, "selected", code.equals(selected))));
        return out;
    }

    /** Stores the posted fields under the given keys, when none is empty. */
    private static Object update(ApiStubServer.Req r, String... fieldsAndKeys) {
        for (int i = 0; i < fieldsAndKeys.length; i += 2) {
            String v = r.param(fieldsAndKeys[i]);
            if (v == null || v.isBlank()) return fail(ApiStubServer.FAIL, "Please fill in every field.");
        }
        if (r.param("bankCode") != null && !seed.banks.containsKey(r.param("bankCode"))) {
            return fail(ApiStubServer.FAIL, "Please choose a bank.");
        }
        for (int i = 0; i < fieldsAndKeys.length; i += 2) bank(r).put(fieldsAndKeys[i + 1], r.param(fieldsAndKeys[i]).trim());
        return ok();
    }

    /** Withdrawals validated and waiting for their submit: the validation's token to the currency and amount. */
    private static final Map<String, String> WITHDRAWALS = new ConcurrentHashMap<>();

    /** Checks a CFD withdrawal's amount against its ledger (pending withdrawals are debited already); null when it may go. */
    private static String checkWithdrawal(ApiStubServer.Req r) {
        Account a = PositionsApi.approved(r);
        if (a == null || !a.products.contains("CFD")) return "No CFD account.";
        String currency = r.param("currency", "");
        double amount = parse(r.param("amount"));
        if (!a.cash.containsKey(currency)) return "Please choose a currency.";
        if (amount <= 0) return "Please enter a valid amount.";
        return amount > a.cash.get(currency) ? "The amount is more than your " + currency + " balance." : null;
    }

    /**
     * FxInvest rows of the futures/FX transaction history: the user's futures/FX withdrawals submitted on a day
     * ("dd/MM/yyyy") or in a month ("MM/yyyy"), newest first.
     */
    static List<Object> futuresWithdrawals(Store.User u, String period) {
        List<Object> rows = new ArrayList<>();
        synchronized (REQUESTS) {
            for (Request q : REQUESTS) {
                if (!"FX".equals(q.product) || u.accounts.stream().noneMatch(a -> a.accountNo.equals(q.accountNo))
                        || !LocalDateTime.parse(q.submitted, TIME).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")).endsWith(period)) continue;
                rows.add(obj("symbol", q.ledger, "price", num(q.amount, 2), "orderSide", "Withdraw", "orderStatus", q.status,
                        "orderDetailURI", "/NFX/onlinewithdrawal/" + q.processNo));
            }
        }
        return rows;
    }

    /** Checks a futures/FX withdrawal's amount against its ledger; null when it may go. */
    private static String futuresWithdrawalError(ApiStubServer.Req r) {
        Account a = PositionsApi.approved(r);
        if (a == null || !a.products.contains("FX")) return "No futures/FX account.";
        String currency = r.param("currency", "");
        double amount = parse(r.param("amountWithdrawn"));
        if (!a.cash.containsKey(currency)) return "Please choose a currency.";
        if (amount <= 0) return "Please enter a valid amount.";
        return amount > a.cash.get(currency) ? "The amount is more than your " + currency + " balance." : null;
    }

    /** Checks a withdrawal into the options sub-account against the stock account's ledger; null when it may go. */
    private static String optionsWithdrawalError(ApiStubServer.Req r) {
        Account a = PositionsApi.approved(r);
        if (a == null || OptionsApi.of(r) == null) return "No options account.";
        String currency = r.param("currencyCode", "");
        double amount = parse(r.param("amount"));
        if (!a.cash.containsKey(currency)) return "Please choose a currency.";
        if (amount <= 0) return "Please enter a valid amount.";
        return amount > a.cash.get(currency) ? "The amount is more than your " + currency + " balance." : null;
    }

    /** A plain black-and-white PNG (Base64) standing in for the bank's PayNow QR of a reference. */
    private static String qrImage(String ref) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(21, 21, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int h = ref.hashCode();
        for (int x = 0; x < 21; x++) {
            for (int y = 0; y < 21; y++) img.setRGB(x, y, ((h >> ((x * 7 + y) % 31)) & 1) == 1 ? 0 : 0xFFFFFF);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String conversionKey(ApiStubServer.Req r) {
        return r.param("sourceCurrency") + " " + parse(r.param("sourceAmount")) + " " + r.param("targetCurrency");
    }

    /** Checks a conversion of sourceAmount from sourceCurrency into targetCurrency; null when it may go. */
    private static String conversionError(ApiStubServer.Req r) {
        Account a = PositionsApi.approved(r);
        if (a == null) return "No trading account.";
        String from = r.param("sourceCurrency", ""), to = r.param("targetCurrency", "");
        double amount = parse(r.param("sourceAmount"));
        if (!a.cash.containsKey(from) || !a.cash.containsKey(to) || from.equals(to)) return "Please choose two different currencies.";
        if (amount <= 0) return "Please enter a valid amount.";
        return amount > a.cash.get(from) ? "The amount is more than your " + from + " balance." : null;
    }

    /** An account's ledger balance in [currency]: what the tests read back after a conversion. */
    public static double cash(ApiStubServer s, String accountNo, String currency) {
        for (Store.User u : s.store.seed.users) {
            for (Account a : u.accounts) if (a.accountNo.equals(accountNo)) return a.cash.getOrDefault(currency, 0.0);
        }
        return 0;
    }

    /** The target amount of a conversion at the rates to SGD. */
    private static double converted(ApiStubServer.Req r) {
        return parse(r.param("sourceAmount")) * Store.FX_TO_SGD.getOrDefault(r.param("sourceCurrency"), 1.0)
                / Store.FX_TO_SGD.getOrDefault(r.param("targetCurrency"), 1.0);
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
