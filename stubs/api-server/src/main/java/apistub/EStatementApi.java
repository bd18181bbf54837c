// The API stand-in (the real brokerage API can't be had here): e-statements. Enrolment by email
// with a verification code, the linked accounts, the daily and monthly statements of each account
// and the statement files, PDFs made from the account's state.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.Account;
import apistub.Store.Holding;
import apistub.Store.Instrument;
import apistub.Store.User;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EStatementApi {
    private EStatementApi() {
    }

    /** A user's e-statement enrolment: the opt-in status (EStatementStatus) and its email. */
    static final class Enrolment {
        volatile String status = "EMAIL", email = "", optInDate = "", optOutDate = "";
        /** The verification code sent to [pendingEmail], as a mail the user reads. */
        volatile String code, pendingEmail;
        volatile int codesSent;
        /** The user closed the Me tab's notice to opt in. */
        volatile boolean noticeClosed;
    }

    /** By user id. */
    static final Map<String, Enrolment> ENROLMENTS = new ConcurrentHashMap<>();

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    static Enrolment enrolment(User u) {
        return ENROLMENTS.computeIfAbsent(u.userID, k -> new Enrolment());
    }

    /** The code last mailed to the user, as the user reads it in the mail (tests and the log). */
    public static String codeSent(String userID) {
        Enrolment e = ENROLMENTS.get(userID);
        return e == null ? null : e.code;
    }

    /** The user's opt-in status (EStatementStatus). */
    public static String status(String userID) {
        Enrolment e = ENROLMENTS.get(userID);
        return e == null ? "EMAIL" : e.status;
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.get("st/estatement/optstatus", r -> status(enrolment(r.user())));
        s.get("st/estatement/getestatementcode", r -> {
            Enrolment e = enrolment(r.user());
            String email = r.header("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail(ApiStubServer.FAIL, "Please enter a valid email address.");
            }
            // seven letters and digits, a sequence per address, so that a run's codes can be told in advance
            StringBuilder code = new StringBuilder();
            String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            java.util.Random codes = new java.util.Random(email.hashCode() * 31L + e.codesSent++);
            for (int i = 0; i < 7; i++) code.append(letters.charAt(codes.nextInt(letters.length())));
            e.code = code.toString();
            e.pendingEmail = email;
            System.out.println("API stand-in: e-statement verification code for " + email + ": " + e.code);
            return ok("email", email);
        });
        s.post("st/estatement/submitestatementvcode", r -> {
            Enrolment e = enrolment(r.user());
            if (e.code == null || !e.code.equalsIgnoreCase(r.param("code", ""))) {
                return fail(ApiStubServer.FAIL, "The verification code is incorrect.");
            }
            e.email = r.param("email", e.pendingEmail);
            e.status = "LINKED_ACCOUNT";
            e.optInDate = LocalDate.now().format(SHOWN);
            e.code = null;
            return ok();
        });
        s.post("st/estatement/cancelestatementvcode", r -> {
            Enrolment e = enrolment(r.user());
            e.code = null;
            e.pendingEmail = null;
            return ok();
        });
        s.post("st/estatement/setestmntoptstatus", r -> {
            Enrolment e = enrolment(r.user());
            if ("true".equals(r.param("option"))) {
                e.status = "LINKED_ACCOUNT";
                e.optInDate = LocalDate.now().format(SHOWN);
            } else {
                e.status = "EMAIL";
                e.optOutDate = LocalDate.now().format(SHOWN);
            }
            if (r.param("email") != null && !r.param("email").isEmpty()) e.email = r.param("email");
            return ok();
        });
        s.post("st/estatement/updateestatementnotice", r -> {
            enrolment(r.user()).noticeClosed = true;
            return ok();
        });
        s.get("st/estatement/getlinkedaccount", r -> {
            List<Object> list = new ArrayList<>();
            for (Account a : r.user().accounts) {
                List<Object> products = new ArrayList<>();
                for (String p : a.products) products.add(obj("product", p, "market", String.join(",", st.marketsOf(p))));
                list.add(obj("accountNo", a.accountNo, "products", products));
            }
            return ok("accountProdList", list);
        });
        s.get("st/estatement/getstatementinfobygrouptype", r -> {
            Account a = Store.account(r.user(), r.header("linkedAccountNo"));
            if (a == null) return fail(ApiStubServer.FAIL, "No such linked account.");
            boolean monthly = "1".equals(r.header("groupType"));
            List<Object> list = new ArrayList<>();
            if (monthly) {
                YearMonth from = YearMonth.parse(r.header("startDate"), MONTH);
                YearMonth to = YearMonth.parse(r.header("endDate"), MONTH);
                for (YearMonth m = to; !m.isBefore(from); m = m.minusMonths(1)) {
                    String date = m.format(MONTH);
                    list.add(obj("contractDate", m.atEndOfMonth().format(SHOWN), "statements",
                            List.of(statement(a, "Monthly statement " + date, "monthly", date))));
                }
            } else {
                LocalDate from = LocalDate.parse(r.header("startDate"), DAY);
                LocalDate to = LocalDate.parse(r.header("endDate"), DAY);
                // a daily statement for each day the account traded
                for (LocalDate d = to; !d.isBefore(from); d = d.minusDays(1)) {
                    if (tradesOn(st, a, d).isEmpty()) continue;
                    String date = d.format(DAY);
                    list.add(obj("contractDate", d.format(SHOWN), "statements",
                            List.of(statement(a, "Daily statement " + date, "daily", date))));
                }
            }
            return ok("statementList", list);
        });
        s.get("st/estatement/downloadestatement", r -> {
            Account a = Store.account(r.user(), r.header("linkedAccountNo"));
            String path = r.header("filepath");
            if (a == null || path == null || !path.startsWith(a.accountNo + "/")) {
                return fail(ApiStubServer.FAIL, "Statement not found.");
            }
            String[] parts = path.split("/");
            return ok("data", Base64.getEncoder().encodeToString(pdf(statementLines(st, a, parts[1], parts[2]))));
        });
    }

    private static Map<String, Object> status(Enrolment e) {
        String desc = switch (e.status) {
            case "LINKED_ACCOUNT" -> "Opted in";
            case "EMAIL" -> "Not opted in";
            default -> e.status;
        };
        return ok("optInStatus", e.status, "optInStatusDesc", desc, "optInDate", e.optInDate,
                "optOutDate", e.optOutDate, "optInType", "EMAIL", "email", e.email,
                "nextTimeNotice", !e.noticeClosed, "noticeMsg", "Get your statements by email: opt in to e-statements.");
    }

    private static Map<String, Object> statement(Account a, String name, String kind, String date) {
        return obj("displayName", name, "fileName", name.replace(' ', '_') + ".pdf",
                "filePath", a.accountNo + "/" + kind + "/" + date, "accountNo", a.accountNo);
    }

    private static List<TradeApi.Order> tradesOn(Store st, Account a, LocalDate day) {
        List<TradeApi.Order> out = new ArrayList<>();
        synchronized (st.orders) {
            for (TradeApi.Order o : st.orders) {
                if (a.accountNo.equals(o.accountNo) && day.equals(placed(o))) out.add(o);
            }
        }
        return out;
    }

    private static LocalDate placed(TradeApi.Order o) {
        return LocalDate.parse(o.date.substring(0, 10), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** What a statement says: the account's cash, its holdings at market and the period's trades. */
    private static List<String> statementLines(Store st, Account a, String kind, String date) {
        List<String> lines = new ArrayList<>();
        lines.add(("daily".equals(kind) ? "Daily" : "Monthly") + " statement " + date + "  Account " + a.accountNo);
        a.cash.forEach((ccy, amount) -> lines.add("Cash " + ccy + " " + Json.num(amount, 2)));
        double total = 0;
        for (Holding h : st.holdings(a)) {
            Instrument i = st.instruments.get(h.counterID);
            double value = i == null ? 0 : i.last * h.qty;
            total += value * Store.FX_TO_SGD.getOrDefault(i == null ? "SGD" : i.currency, 1.0);
            lines.add("Holding " + (i == null ? h.counterID : i.symbol) + " x " + h.qty + " = " + Json.num(value, 2));
        }
        lines.add("Holdings at market (SGD) " + Json.num(total, 2));
        synchronized (st.orders) {
            for (TradeApi.Order o : st.orders) {
                if (!a.accountNo.equals(o.accountNo)) continue;
                String placed = placed(o).format("daily".equals(kind) ? DAY : MONTH);
                if (!placed.equals(date)) continue;
                Instrument i = st.instruments.get(o.counterID);
                lines.add("Trade " + o.orderNo + " " + (o.action == TradeApi.BUY ? "Buy " : "Sell ") + o.qty + " "
                        + (i == null ? o.counterID : i.symbol) + " @ " + Json.num(o.price, 3) + " " + o.status);
            }
        }
        return lines;
    }

    /** A one-page PDF that shows [lines] (PDF 1.4, Helvetica, text objects, cross-reference table). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "endstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
