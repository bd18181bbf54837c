// The API stand-in (the real brokerage API can't be had here): Me > Alerts: the order alerts of the
// signed-in account's orders and its account alerts (ledger deficits of the currencies it owes);
// the alert push settings of each device, by its messaging token.
package apistub;

import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.Account;
import apistub.Store.Instrument;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AlertsApi {
    private AlertsApi() {
    }

    /** Order dates as the stand-in keeps them, and as OrderAlert.execTime reads them. */
    private static final DateTimeFormatter KEPT = DateTimeFormatter.ofPattern("dd/MM/yyyy H:mm[:ss]"),
            EXEC = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    /** The alert settings: each group's key and name, then its settings' keys and names. */
    private static final String[][] GROUPS = {{"All", "All alerts"},
            {"PRICE", "Price alerts", "PRICE_REACHED", "Price reached"},
            {"ORDER", "Order alerts", "ORDER_FILLED", "Order filled", "ORDER_CANCELLED", "Order cancelled"},
            {"ACCOUNT", "Account alerts", "LEDGER_DEFICIT", "Ledger deficit"}};

    /** The settings switched off, by messaging token; all are on until switched off. */
    private static final Map<String, Map<String, Boolean>> SETTINGS = new ConcurrentHashMap<>();

    static void register(ApiStubServer s) {
        Store st = s.store;
        // AlertSettingModal: the groups of the device's alert settings with their settings under them.
        s.get("global/alert/settings", r -> {
            Map<String, Boolean> kept = SETTINGS.computeIfAbsent(r.header("notificationToken"), k -> new ConcurrentHashMap<>());
            List<Object> groups = new ArrayList<>();
            for (String[] g : GROUPS) {
                List<Object> subs = new ArrayList<>();
                for (int i = 2; i < g.length; i += 2) subs.add(obj("key", g[i], "display", g[i + 1], "value", kept.getOrDefault(g[i], true)));
                groups.add(obj("key", g[0], "display", g[1], "value", kept.getOrDefault(g[0], true), "subSettings", subs));
            }
            return ok("alertSettings", groups);
        });
        s.post("global/alert/settings/update", r -> {
            SETTINGS.computeIfAbsent(r.param("notificationToken", ""), k -> new ConcurrentHashMap<>())
                    .put(r.param("settingKey", ""), Boolean.parseBoolean(r.param("settingValue", "true")));
            return ok();
        });
        s.get("global/alert/disclaimer", r -> ok());
        // OrderAlertModel: one alert per order of the account, the newest first.
        s.get("global/alert/order/", r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            List<Object[]> dated = new ArrayList<>();
            synchronized (st.orders) {
                for (TradeApi.Order o : st.orders) {
                    if (a == null || !a.accountNo.equals(o.accountNo)) continue;
                    Instrument i = WatchlistApi.find(st, o.counterID);
                    LocalDateTime when = LocalDateTime.parse(o.date, KEPT);
                    boolean filled = "FILLED".equals(o.status);
                    dated.add(new Object[] {when, obj("action", o.action == TradeApi.BUY ? "B" : "S",
                            "counterID", o.counterID, "counterName", i.symbol + " " + i.name,
                            "execTime", when.format(EXEC), "highlight", !filled,
                            "orderNo", String.valueOf(o.orderNo), "orderStatus", filled ? "Filled" : "Queued",
                            "orderStatusColor", filled ? "GREEN" : "BLACK", "orderType", o.orderType,
                            "price", num(filled ? o.avgPrice : o.price, 3), "product", i.product, "productIcon", i.product,
                            "quantity", String.valueOf(o.qty), "refNo", String.valueOf(o.orderNo), "market", i.market)});
                }
            }
            dated.sort((x, y) -> ((LocalDateTime) y[0]).compareTo((LocalDateTime) x[0]));
            List<Object> list = new ArrayList<>();
            for (Object[] d : dated) list.add(d[1]);
            return ok("orderAlerts", list, "timeStamp", r.param("orderAlertTimeStamp", ""));
        });
        // AccountAlertsModel: a ledger deficit for each currency the account's cash is below zero.
        s.get("st/alert/account/", r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            List<Object> deficits = new ArrayList<>();
            if (a != null) {
                for (Map.Entry<String, Double> c : a.cash.entrySet()) {
                    if (c.getValue() < 0) deficits.add(obj("currency", c.getKey(), "amount", num(-c.getValue(), 2)));
                }
            }
            return ok("ledgerDeficits", deficits, "marginCallDays", "0", "marginCallAmount", num(0, 2));
        });
    }
}
