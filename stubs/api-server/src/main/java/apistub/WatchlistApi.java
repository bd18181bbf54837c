// The API stand-in (the real brokerage API can't be had here): counters, prices and search, the
// user's watchlist groups, world indices and watchlist display settings.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

import apistub.ApiStubServer.Req;
import apistub.Store.Instrument;
import apistub.Store.User;
import apistub.Store.Watchlist;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WatchlistApi {
    private WatchlistApi() {
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        // ---- counters ----
        s.get("global/counter/search", r -> {
            String key = r.param("keyword", "").toLowerCase(Locale.ROOT);
            String market = r.param("market", ""), exchange = r.param("exchange", "");
            int count = r.intParam("count", 50);
            List<Object> found = new ArrayList<>();
            for (Instrument i : st.instruments.values()) {
                if (found.size() >= count) break;
                boolean hit = i.symbol.toLowerCase(Locale.ROOT).contains(key)
                        || i.name.toLowerCase(Locale.ROOT).contains(key);
                if (hit && (market.isEmpty() || market.equalsIgnoreCase(i.market))
                        && (exchange.isEmpty() || exchange.equalsIgnoreCase(i.exchange))) {
                    found.add(counterDetail(i));
                }
            }
            return ok("counterList", found);
        });
        s.get("global/counter/v1/info", r -> {
            Instrument i = find(st, r.param("counterID"));
            return i == null ? fail(ApiStubServer.FAIL, "Invalid counter.") : counterInfo(i);
        });
        // Price list of the given counters: "pricelist", or "v1/pricelist" when the config
        // switch US_EXTMARKET_ENABLE is on (AppDataManager.pathPriceOfCounters).
        s.get("global/counter/pricelist", r -> priceList(st, r.params("counterIDs")));
        s.get("global/counter/v1/pricelist", r -> priceList(st, r.params("counterIDs")));
        s.get("st/counter/counterID/{exchange}/{pmpFeedCode}", r -> {
            for (Instrument i : st.instruments.values()) {
                if (i.exchange.equalsIgnoreCase(r.var("exchange")) && i.symbol.equalsIgnoreCase(r.var("pmpFeedCode"))) {
                    return ok(counterDetail(i));
                }
            }
            return fail(ApiStubServer.FAIL, "Invalid counter.");
        });

        // ---- watchlist groups ----
        s.get("{typeGroup}/watchlist", r -> groups(st, r.user()));
        s.get("global/watchlist/{watchListID}", r -> withGroup(st, r, w -> detail(st, w, r.intParam("size", Integer.MAX_VALUE))));
        s.post("global/watchlist/{watchListID}/add", r -> withGroup(st, r, w -> {
            Instrument i = find(st, r.param("counterID"));
            if (i == null) return fail(ApiStubServer.FAIL, "Invalid counter.");
            add(st, r.user(), w, i.counterID);
            Map<String, Object> m = detail(st, w, Integer.MAX_VALUE);
            m.put("msg", i.name + " added to " + w.name + ".");
            return m;
        }));
        s.post("global/watchlist/addto", r -> {
            List<String> groups = new ArrayList<>(), names = new ArrayList<>();
            for (String id : r.params("watchlistIDs")) {
                Watchlist w = st.watchlist(r.user(), Integer.parseInt(id.trim()));
                if (w == null) return fail(ApiStubServer.FAIL, "Watchlist not found.");
                groups.add(w.name);
                for (String c : r.params("counterIDs")) {
                    Instrument i = find(st, c);
                    if (i == null) continue;
                    add(st, r.user(), w, c);
                    if (!names.contains(i.name)) names.add(i.name);
                }
            }
            return ok("msg", String.join(", ", names) + " added to " + String.join(", ", groups) + ".");
        });
        s.post("global/watchlist/{watchListID}/remove", r -> withGroup(st, r, w -> {
            List<String> names = new ArrayList<>();
            for (String c : r.params("counterIDs")) {
                Instrument i = find(st, c);
                if (i != null) names.add(i.name);
            }
            remove(st, r.user(), w, r.params("counterIDs"));
            Map<String, Object> m = detail(st, w, Integer.MAX_VALUE);
            m.put("msg", String.join(", ", names) + " removed from " + w.name + ".");
            return m;
        }));
        s.post("global/watchlist/move", r -> {
            Watchlist from = st.watchlist(r.user(), r.intParam("fromWatchlistID", -1));
            Watchlist to = st.watchlist(r.user(), r.intParam("toWatchlistID", -1));
            if (from == null || to == null) return fail(ApiStubServer.FAIL, "Watchlist not found.");
            List<String> ids = r.params("counterIDs");
            for (String c : ids) add(st, r.user(), to, c);
            remove(st, r.user(), from, ids);
            return detail(st, from, Integer.MAX_VALUE);
        });
        s.post("global/watchlist/{watchListID}/updatesequence", r -> withGroup(st, r, w -> {
            List<String> order = split(r.param("sequence", ""));
            if (!new java.util.HashSet<>(order).equals(new java.util.HashSet<>(w.counterIDs))) {
                return fail(ApiStubServer.FAIL, "The sequence does not match the watchlist.");
            }
            w.counterIDs = new ArrayList<>(order);
            return detail(st, w, Integer.MAX_VALUE);
        }));
        s.post("global/watchlist/addgroup", r -> {
            String name = r.param("name", "").trim();
            List<Watchlist> list = st.watchlists(r.user());
            for (Watchlist w : list) {
                if (w.name.equalsIgnoreCase(name)) return fail(ApiStubServer.FAIL, "This watchlist name already exists.");
            }
            if (name.isEmpty()) return fail(ApiStubServer.FAIL, "Please enter a watchlist name.");
            Watchlist w = new Watchlist();
            w.id = st.newId();
            w.name = name;
            list.add(w);
            return groups(st, r.user());
        });
        s.post("global/watchlist/{watchlistID}/rename", r -> withGroup(st, r, w -> {
            String name = r.param("nameNew", "").trim();
            if (name.isEmpty() || w.showAll) return fail(ApiStubServer.FAIL, "This watchlist can't be renamed.");
            w.name = name;
            return groups(st, r.user());
        }));
        s.post("global/watchlist/{watchlistID}/delete", r -> withGroup(st, r, w -> {
            if (w.showAll) return fail(ApiStubServer.FAIL, "This watchlist can't be deleted.");
            st.watchlists(r.user()).remove(w);
            return groups(st, r.user());
        }));
        s.post("global/watchlist/updatesequence", r -> {
            List<Watchlist> list = st.watchlists(r.user());
            List<Watchlist> sorted = new ArrayList<>();
            for (String id : split(r.param("sequence", ""))) {
                Watchlist w = st.watchlist(r.user(), Integer.parseInt(id));
                if (w != null && !sorted.contains(w)) sorted.add(w);
            }
            for (Watchlist w : list) if (!sorted.contains(w)) sorted.add(w);
            list.clear();
            list.addAll(sorted);
            return groups(st, r.user());
        });
        s.get("global/watchlist/{watchlistID}/shownews", r -> withGroup(st, r, w -> ok("news", List.of())));

        // ---- world indices and display settings ----
        s.get("global/watchlist/indices", r -> indices(st, r.user()));
        s.post("global/watchlist/indices/update", r -> {
            List<String> order = new ArrayList<>();
            // The enabled indices' names in display order; the others follow switched off.
            for (String name : split(r.param("sequence", ""))) {
                Instrument i = index(st, name);
                if (i == null) return fail(ApiStubServer.FAIL, "Unknown index " + name + ".");
                if (!order.contains(i.symbol + ":1")) order.add(i.symbol + ":1");
            }
            for (Instrument i : st.indices.values()) {
                if (!order.contains(i.symbol + ":1")) order.add(i.symbol + ":0");
            }
            st.indexOrder.put(r.user().userID, order);
            return ok();
        });
        s.get("global/watchlist/settings", r -> {
            Map<String, String> saved = settings(st, r.user());
            List<Object> list = new ArrayList<>();
            int order = 0;
            for (Map.Entry<String, String> e : saved.entrySet()) {
                list.add(obj("key", e.getKey(), "value", Boolean.parseBoolean(e.getValue()),
                        "display", SETTING_NAMES.get(e.getKey()), "order", String.valueOf(order++)));
            }
            return ok("settings", list);
        });
        s.post("global/watchlist/settings/update", r -> {
            String key = r.param("settingKey");
            Map<String, String> saved = settings(st, r.user());
            if (key == null || !saved.containsKey(key)) return fail(ApiStubServer.FAIL, "Unknown setting.");
            saved.put(key, String.valueOf(Boolean.parseBoolean(r.param("settingValue"))));
            return ok();
        });
    }

    interface GroupAction {
        Object apply(Watchlist w) throws Exception;
    }

    private static Object withGroup(Store st, Req r, GroupAction action) throws Exception {
        String id = r.var(r.vars.containsKey("watchListID") ? "watchListID" : "watchlistID");
        Watchlist w;
        try {
            w = st.watchlist(r.user(), Integer.parseInt(id));
        } catch (NumberFormatException e) {
            w = null;
        }
        return w == null ? fail(ApiStubServer.FAIL, "Watchlist not found.") : action.apply(w);
    }

    private static List<String> split(String sequence) {
        List<String> out = new ArrayList<>();
        for (String s : sequence.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    /** A counter added to any group is also in the group that shows all. */
    private static void add(Store st, User u, Watchlist w, String counterID) {
        for (Watchlist g : st.watchlists(u)) {
            if ((g == w || g.showAll) && !g.counterIDs.contains(counterID)) g.counterIDs.add(counterID);
        }
    }

    /** Removing from the group that shows all removes from every group. */
    private static void remove(Store st, User u, Watchlist w, List<String> counterIDs) {
        for (Watchlist g : st.watchlists(u)) {
            if (g == w || w.showAll) g.counterIDs.removeAll(counterIDs);
        }
    }

    /** A counter by its ID; a world index also by "product/market/short name", as the app names it. */
    static Instrument find(Store st, String counterID) {
        if (counterID == null) return null;
        Instrument found = st.instruments.getOrDefault(counterID, st.indices.get(counterID));
        for (Instrument i : st.indices.values()) {
            if (found == null && counterID.equals(i.product + "/" + i.market + "/" + i.symbol)) found = i;
        }
        return found;
    }

    private static Map<String, Object> groups(Store st, User u) {
        List<Object> list = new ArrayList<>();
        for (Watchlist w : st.watchlists(u)) {
            list.add(obj("watchlistID", w.id, "name", w.name, "rawName", w.name, "labelTab", w.name,
                    "showAll", w.showAll, "count", w.counterIDs.size(), "enabled", true,
                    "userGeneratedGroup", !w.showAll));
        }
        return ok("watchlists", list);
    }

    private static Map<String, Object> detail(Store st, Watchlist w, int size) {
        List<Object> counters = new ArrayList<>();
        for (String id : w.counterIDs) {
            Instrument i = find(st, id);
            if (i != null && counters.size() < size) counters.add(counterDetail(i));
        }
        return ok("id", w.id, "name", w.name, "counters", counters);
    }

    /** CounterDetail: a counter as lists and searches show it. */
    static Map<String, Object> counterDetail(Instrument i) {
        Map<String, Object> m = obj("code", i.symbol, "counterID", i.counterID, "delayIndicator", "",
                "exchange", i.exchange, "exchangeDisplay", i.exchange, "currency", i.currency,
                "market", i.market, "name", i.name, "nameDisplay", i.name,
                "pmpTopic", pmpTopic(i), "product", i.product, "productIcon", i.product,
                "symbol", i.symbol, "symbolDisplay", i.symbol, "isFractional", false);
        // a bond's row shows its coupon and maturity
        if ("BO".equals(i.product)) m.putAll(bondTerms(i));
        return m;
    }

    /** A bond's coupon and maturity as its rows show them. */
    static Map<String, Object> bondTerms(Instrument i) {
        return obj("couponRate", i.details.get("coupon"), "maturityDate", i.details.get("maturity") + "T00:00:00");
    }

    static String pmpTopic(Instrument i) {
        return "\\" + i.market + "\\" + i.exchange + "\\" + i.symbol;
    }

    private static int decimals(Instrument i) {
        String pip = i.details.get("pipSize");
        return pip != null ? new java.math.BigDecimal(pip).scale() : i.last < 1 ? 3 : 2;
    }

    /** Price: the quote fields of a counter. */
    static Map<String, Object> price(Instrument i) {
        int d = decimals(i);
        double change = i.last - i.prevClose;
        return obj("counterID", i.counterID, "counterName", i.name, "symbol", i.symbol,
                "product", i.product, "productIcon", i.product, "currency", i.currency,
                "pmpTopic", pmpTopic(i),
                "lastDone", num(i.last, d), "price", num(i.last, d), "close", num(i.last, d),
                "change", num(change, d), "changePercent", num(i.prevClose == 0 ? 0 : change * 100 / i.prevClose, 2),
                "bid", num(i.bid, d), "ask", num(i.ask, d), "bVolK", "10", "sVolK", "10",
                "volK", num(i.volume / 1000.0, 1), "open", num(i.open, d), "high", num(i.high, d),
                "low", num(i.low, d), "prevClose", num(i.prevClose, d), "extMarket", 0);
    }

    private static Map<String, Object> priceList(Store st, List<String> counterIDs) {
        List<Object> prices = new ArrayList<>();
        for (String id : counterIDs) {
            Instrument i = find(st, id);
            if (i == null) continue;
            // Under the ID it was asked by (a world index may be asked by its short form).
            Map<String, Object> p = price(i);
            p.put("counterID", id);
            // The feed's ten depth levels from the counter's bid and ask (a futures depth reads them).
            p.put("marketDepth", CounterApi.depth(i, 10));
            prices.add(p);
        }
        // No extended session is modelled: the extended-market list holds the same quotes.
        return ok("priceList", prices, "priceListExtMarkets", prices);
    }

    /** CounterInformationModel: the header of a counter's detail screen. */
    private static Map<String, Object> counterInfo(Instrument i) {
        Map<String, Object> m = ok();
        m.putAll(price(i));
        m.putAll(obj("market", i.market, "exchangeDisplay", i.exchange, "lotSize", String.valueOf(i.lotSize),
                "fiftyTwoWkHigh", num(Math.max(i.high, i.prevClose) * 1.2, decimals(i)),
                "fiftyTwoWkLow", num(Math.min(i.low, i.prevClose) * 0.8, decimals(i)),
                "decimalPosition", String.valueOf(decimals(i)), "securityType", i.product,
                "symbolWithSfx", i.symbol, "delayIndicator", "", "options", OptionsApi.hasChain(i.counterID)));
        m.putAll(TradeApi.unitShareInfo(i));
        if ("CFD".equals(i.product)) m.put("cfdContractInfo", CounterApi.cfdContractInfo(i));
        // A currency pair's spread is counted in pips.
        if (i.details.containsKey("pipSize")) m.put("fxSpreadSize", i.details.get("pipSize"));
        // A fund's price is its NAV of the NAV date.
        if (i.details.containsKey("navDate")) m.put("lastDoneDate", i.details.get("navDate"));
        return m;
    }

    // ---- world indices ----

    /** A world index by its short name or its name. */
    private static Instrument index(Store st, String name) {
        for (Instrument i : st.indices.values()) {
            if (i.symbol.equals(name) || i.name.equals(name)) return i;
        }
        return null;
    }

    private static Map<String, Object> indices(Store st, User u) {
        List<String> order = st.indexOrder.get(u.userID);
        if (order == null) {
            order = new ArrayList<>();
            for (Instrument i : st.indices.values()) order.add(i.symbol + ":1");
        }
        List<Object> list = new ArrayList<>();
        int n = 0;
        for (String item : order) {
            String[] p = item.split(":");
            Instrument i = index(st, p[0]);
            // CounterDataModel: itemType 0 is a plain index cell (1 is the app's own edit cell).
            list.add(obj("itemType", 0, "enabled", Integer.parseInt(p[1].trim()),
                    "showindex", n++, "name", i.name, "product", i.product,
                    "market", i.market, "shortName", i.symbol));
        }
        return ok("counterData", list);
    }

    /** The display settings' names as the settings screen shows them. */
    private static final Map<String, String> SETTING_NAMES = Map.of(
            "SHOW_NEWS_STREAM", "Show news in the watchlist",
            "SHOW_PRE_AND_POST_MARKET", "Show pre- and post-market prices");

    private static Map<String, String> settings(Store st, User u) {
        return st.watchlistSettings.computeIfAbsent(u.userID, k -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("SHOW_NEWS_STREAM", "true");
            m.put("SHOW_PRE_AND_POST_MARKET", "false");
            return java.util.Collections.synchronizedMap(m);
        });
    }
}
