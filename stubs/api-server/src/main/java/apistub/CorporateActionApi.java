// The API stand-in (the real brokerage API can't be had here): Me > Corporate actions: the
// instruments' upcoming events by type and exchange, the cash dividends credited on the
// signed-in account's holdings within the asked months (seeded from corpactions.json), and the
// election form: its page, and an election's PDF.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.Account;
import apistub.Store.Holding;
import apistub.Store.Instrument;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Serves fixed corporate-action data read once from corpactions.json at registration, so every
 * request sees the same events and dividends and only their dates move, counted in days or months
 * from the server's current date. Events and dividends are matched to instruments through
 * WatchlistApi.find and to the session account's holdings, so an account without a matching
 * holding gets no elections and no dividends. Net dividends are reported equal to gross, and the
 * election PDF is a one-page Helvetica page built in memory from the election id, company name and
 * account number.
 */
final class CorporateActionApi {
    private CorporateActionApi() {
    }

    /** corpactions.json. */
    static final class Seed {
        List<Event> events;
        List<Dividend> dividends;
    }

    /** An upcoming event; its dates are days from today. */
    static final class Event {
        String counterID, eventType, status, dividendRate, dividendCurrency, frequency, payType, taxRate, ind,
                adjustingFactor, oldShares, newShares, offerPrice, offerCurrency, pricePerShare;
        int type, exDays, announceDays, recordDays, payDays;
    }

    /** A dividend paid per share on the first of the month, monthsAgo months back. */
    static final class Dividend {
        String counterID, type;
        double perShare;
        int monthsAgo;
    }

    /** UpComingCorporateActionTypes' codes, dividends first, and their names. */
    private static final Map<Integer, String> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put(3, "Dividends");
        TYPES.put(1, "Capital changes");
        TYPES.put(4, "Mergers and acquisitions");
        TYPES.put(2, "Debt instruments");
    }

    /** The election form's resource (InternalFormResourceId.CA_FORM) and its page, which FundingApi's form address names. */
    static final String FORM = "1005", FORM_PAGE = "global/corpaction/electionform";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH),
            ASKED = DateTimeFormatter.ofPattern("yyyyMMdd"),
            UPDATED = DateTimeFormatter.ofPattern("dd MMMM yyyy hh:mm a", Locale.ENGLISH);

    static void register(ApiStubServer s) {
        Store st = s.store;
        Seed seed;
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                CorporateActionApi.class.getResourceAsStream("corpactions.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("corpactions.json can't be read", e);
        }
        // UpComingCategoriesResponseModel: the types that have events, each with the exchanges they are on.
        s.get("global/corpaction/upcomingcorpaction/categories", r -> {
            List<Object> data = new ArrayList<>();
            TYPES.forEach((code, name) -> {
                Map<String, Object> exchanges = new LinkedHashMap<>();
                for (Event e : seed.events) {
                    Instrument i = WatchlistApi.find(st, e.counterID);
                    if (e.type == code) exchanges.put(i.exchange, obj("poemsExchangeDisplay", i.exchange, "poemsExchangeCode", i.exchange));
                }
                if (!exchanges.isEmpty()) {
                    data.add(obj("typeCode", code, "typeDisplay", name, "availableExchanges", new ArrayList<>(exchanges.values())));
                }
            });
            return ok("data", data);
        });
        // UpComingDetailResponseModel: the type's events on the asked exchange (all when none), a section per exchange.
        s.get("global/corpaction/upcomingcorpaction/details", r -> {
            int type = r.intParam("type", 0);
            String exchange = r.param("poemsExchangeCode", "");
            Map<String, List<Object>> sections = new LinkedHashMap<>();
            for (Event e : seed.events) {
                Instrument i = WatchlistApi.find(st, e.counterID);
                if (e.type != type || !exchange.isEmpty() && !exchange.equals(i.exchange)) continue;
                sections.computeIfAbsent(i.exchange, k -> new ArrayList<>()).add(obj("companyName", i.name,
                        "dealID", e.counterID, "status", e.status, "eventType", e.eventType, "ind", e.ind,
                        "exDateTimestamp", epoch(e.exDays), "announcementDateTimestamp", epoch(e.announceDays),
                        "recordDateTimestamp", epoch(e.recordDays), "paymentDateTimestamp", epoch(e.payDays),
                        "dealDateTimestamp", epoch(e.announceDays), "effectiveDateTimestamp", epoch(e.payDays),
                        "closeDateTimestamp", epoch(e.recordDays), "dividendRate", e.dividendRate,
                        "dividendCurrency", e.dividendCurrency, "frequency", e.frequency, "payType", e.payType,
                        "taxRate", e.taxRate, "adjustingFactor", e.adjustingFactor, "oldShares", e.oldShares,
                        "newShares", e.newShares, "offerPrice", e.offerPrice, "offerCurrency", e.offerCurrency,
                        "pricePerShare", e.pricePerShare, "dealValueCurrency", i.currency));
            }
            List<Object> list = new ArrayList<>();
            sections.forEach((ex, details) -> list.add(obj("poemsExchangeDisplay", ex, "details", details)));
            return ok("data", List.of(obj("type", type, "list", list)));
        });
        // The election form page: the account's holdings with an upcoming event to elect on.
        s.get(FORM_PAGE, r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            List<Object> events = new ArrayList<>();
            for (Event e : seed.events) {
                if (a != null && a.holdings.stream().anyMatch(h -> h.counterID.equals(e.counterID))) {
                    events.add(obj("corpActId", e.counterID + "/" + e.type, "companyName", WatchlistApi.find(st, e.counterID).name,
                            "eventType", e.eventType, "custodianAcctNo", "C" + a.accountNo));
                }
            }
            return ok("accountNo", a == null ? null : a.accountNo, "elections", events);
        });
        // InternalFormActionResponseModel: the submitted election as a PDF (base64).
        s.get("global/corpaction/downloadpdfform", r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            String id = r.param("corpActId", "");
            Event event = null;
            for (Event e : seed.events) if (id.equals(e.counterID + "/" + e.type)) event = e;
            if (a == null || event == null || !("C" + a.accountNo).equals(r.param("custodianAcctNo"))) {
                return fail(ApiStubServer.FAIL, "No such corporate action for this account.");
            }
            String text = "Election " + id + " " + WatchlistApi.find(st, event.counterID).name + " account " + a.accountNo;
            return ok("pdf", java.util.Base64.getEncoder().encodeToString(pdf(text).getBytes(StandardCharsets.ISO_8859_1)));
        });
        // CashDividendResponseModel: each dividend paid between fromDate and toDate on a holding of the account.
        s.get("global/corpaction/cashdividend", r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            LocalDate from = LocalDate.parse(r.param("fromDate", "19700101"), ASKED),
                    to = LocalDate.parse(r.param("toDate", "29991231"), ASKED);
            List<Object> paid = new ArrayList<>();
            for (Dividend d : seed.dividends) {
                LocalDate day = LocalDate.now().withDayOfMonth(1).minusMonths(d.monthsAgo);
                Holding h = a == null ? null : a.holdings.stream()
                        .filter(x -> x.counterID.equals(d.counterID)).findFirst().orElse(null);
                if (h == null || day.isBefore(from) || day.isAfter(to)) continue;
                Instrument i = WatchlistApi.find(st, d.counterID);
                double gross = h.qty * d.perShare, sgd = gross * Store.FX_TO_SGD.get(i.currency);
                paid.add(obj("companyName", i.name, "isin", i.symbol, "dividendType", d.type,
                        "processDate", day.format(DAY), "payableDate", day.format(DAY),
                        "numberOfShares", String.valueOf(h.qty), "currencyCode", i.currency,
                        "dividendRate", num(d.perShare, 4), "grossDividend", num(gross, 2), "netDividend", num(gross, 2),
                        "exchangeRate", num(Store.FX_TO_SGD.get(i.currency), 4), "exchangeRateCurrencyCode", i.currency,
                        "exchangeRateSplSetl", "SGD", "netDividendSGD", num(sgd, 2), "creditAmountSGD", num(sgd, 2),
                        "creditedAmount", num(sgd, 2)));
            }
            return ok("data", obj("lastUpdatedDate", LocalDateTime.now().format(UPDATED), "cashDividends", paid));
        });
    }

    /** A one-page PDF that shows [text]. */
    private static String pdf(String text) {
        String content = "BT /F1 12 Tf 40 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        return out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n").toString();
    }

    /** Epoch seconds of the day [days] from today. */
    private static long epoch(int days) {
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }
}
