// The API stand-in (the real brokerage API can't be had here): the home page's customer-portal
// widgets (the signed-in account's portfolio summary and order counts, the greeting) and the
// user's choice of widgets, their order and whether each is shown.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.Store.Account;
import apistub.Store.Holding;
import apistub.Store.Instrument;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HomeApi {
    private HomeApi() {
    }

    /** The widgets (ItemHomeType's ids) in their default order; the portfolio can't be hidden. */
    private static final String[][] WIDGETS = {
            {"10001", "My portfolio"}, {"10002", "Watchlist"}, {"10003", "Orders"},
            {"10004", "Latest news"}, {"10006", "Calendar"}, {"10009", "Seminars"},
            {"10010", "Promotions"}, {"10011", "Community"}, {"10012", "Smart Park"}};

    /** Each user's widgets as last saved, in the shape of CustomizeHomeWidgetModel. */
    private static final Map<String, List<Map<String, Object>>> SAVED = new ConcurrentHashMap<>();

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.get("customerportal/customergreeting", r ->
                ok("customer", obj("greeting", "Welcome back, " + r.user().name)));
        s.get("customerportal/portfolio/accountsummary", r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            if (a == null) return fail(ApiStubServer.FAIL, "No trading account.");
            return ok("data", summary(st, a, r.param("currency", "SGD")));
        });
        s.get("customerportal/orders/statuscount", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (TradeApi.Order o : new ArrayList<>(st.orders)) {
                if (o.accountNo.equals(r.session.accountNo)) counts.merge(o.status, 1, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            counts.forEach((status, count) -> list.add(obj("status", status, "count", count)));
            return ok("data", list);
        });
        s.get("customerportal/widget/settings", r -> ok("data", widgets(r.user().userID)));
        s.post("customerportal/widget/resetsettings", r -> {
            SAVED.remove(r.user().userID);
            return ok("data", widgets(r.user().userID));
        });
        s.post("customerportal/widget/savesettings", r -> {
            List<Map<String, Object>> sent = new Gson().fromJson(r.param("widgetSettings", "[]"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            List<Map<String, Object>> widgets = widgets(r.user().userID);
            for (Map<String, Object> w : sent) {
                Map<String, Object> mine = null;
                for (Map<String, Object> m : widgets) if (m.get("widgetId").equals(w.get("widgetId"))) mine = m;
                if (mine == null) return fail(ApiStubServer.FAIL, "Unknown widget " + w.get("widgetId") + ".");
                if (w.get("order") != null) mine.put("order", ((Number) w.get("order")).intValue());
                if (w.get("status") != null && Integer.valueOf(1).equals(mine.get("canEdit"))) {
                    mine.put("status", ((Number) w.get("status")).intValue());
                }
            }
            widgets.sort((x, y) -> Integer.compare((Integer) x.get("order"), (Integer) y.get("order")));
            return ok();
        });
    }

    private static List<Map<String, Object>> widgets(String userID) {
        return SAVED.computeIfAbsent(userID, k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < WIDGETS.length; i++) {
                list.add(obj("widgetId", WIDGETS[i][0], "title", WIDGETS[i][1], "canEdit", i == 0 ? 0 : 1,
                        "status", 1, "order", i + 1));
            }
            return java.util.Collections.synchronizedList(list);
        });
    }

    /**
     * PortfolioDetail: the account's holdings at their last prices per product (EQ, UT, CFD) in
     * [currency], their unrealised profit against the average cost, and the cash beside the stocks.
     */
    private static Map<String, Object> summary(Store st, Account a, String currency) {
        double rate = Store.FX_TO_SGD.getOrDefault(currency, 1.0);
        Map<String, double[]> byProduct = new LinkedHashMap<>();
        byProduct.put("EQ", new double[2]);
        for (Holding h : st.holdings(a)) {
            Instrument i = st.instruments.get(h.counterID);
            if (i == null) continue;
            double fx = Store.FX_TO_SGD.getOrDefault(i.currency, 1.0) / rate;
            double[] v = byProduct.computeIfAbsent(i.product, k -> new double[2]);
            v[0] += h.qty * i.last * fx;
            v[1] += h.qty * h.avgCost * fx;
        }
        double cash = 0, value = 0, cost = 0;
        for (Map.Entry<String, Double> c : a.cash.entrySet()) {
            cash += c.getValue() * Store.FX_TO_SGD.getOrDefault(c.getKey(), 1.0) / rate;
        }
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, double[]> e : byProduct.entrySet()) {
            double[] v = e.getValue();
            if (!List.of("EQ", "UT", "CFD").contains(e.getKey())) continue;
            value += v[0];
            cost += v[1];
            values.add(obj("productKey", e.getKey(), "productIcon", e.getKey(), "portfolioValue", num(v[0], 2),
                    "portfolioValuePercentage", percent(v[0] - v[1], v[1]),
                    "cashAvailable", num(e.getKey().equals("EQ") ? cash : 0, 2)));
        }
        return obj("portfolioValues", values, "currency", currency, "unrealizedPl", num(value - cost, 2),
                "unrealizedPlPercentage", percent(value - cost, cost), "totalPorfolioValue", num(value, 2),
                "accountType", a.accountType);
    }

    private static String percent(double pl, double cost) {
        return num(cost == 0 ? 0 : pl * 100 / cost, 2) + "%";
    }
}
