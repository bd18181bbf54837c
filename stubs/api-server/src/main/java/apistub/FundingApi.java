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
import java.util.List;
import java.util.Objects;
import java.util.UUID;

final class FundingApi {
    private FundingApi() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One eNETS payment into an account's ledger. */
    static final class Payment {
        String accountNo, ledger, status, submittedTime, txnRef;
        double amount;
        int daysAgo;
    }

    private static final class Seed {
        List<Payment> enets = new ArrayList<>();
    }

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
                    p.status = "Successful";
                    Account a = Store.account(st.userByAccountNo(p.accountNo), p.accountNo);
                    a.cash.merge(p.ledger, p.amount, Double::sum);
                    return ok();
                }
            }
            return fail(ApiStubServer.FAIL, "Unknown transaction.");
        });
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
            for (Payment p : new Gson().fromJson(r, Seed.class).enets) {
                p.submittedTime = LocalDateTime.now().minusDays(p.daysAgo).withHour(10).withMinute(15).withSecond(0).format(TIME);
                PAYMENTS.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException("funding.json can't be read", e);
        }
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
