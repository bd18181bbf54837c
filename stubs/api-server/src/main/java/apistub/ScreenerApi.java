// The API stand-in (the real brokerage API can't be had here): Me > Screener: the house screeners
// (seeded from screener.json) and each user's own (created, edited, renamed, deleted), run over the
// instruments' quotes; criteria not saved yet are previewed the same way.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.ok;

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
import java.util.concurrent.atomic.AtomicInteger;

final class ScreenerApi {
    private ScreenerApi() {
    }

    /** screener.json. */
    static final class Seed {
        List<Screener> house;
    }

    static final class Screener {
        int screenerId;
        String screenerName, screenerDesc;
        List<String> products = new ArrayList<>();
        List<Filter> filters = new ArrayList<>();
    }

    /** A condition on one of an instrument's figures: a text that must match, or a number to compare. */
    static final class Filter {
        String code, name, op, text;
        double value;
    }

    /** Each user's own screeners, by user ID. */
    private static final Map<String, List<Screener>> MINE = new ConcurrentHashMap<>();

    static void register(ApiStubServer s) {
        Store st = s.store;
        List<Screener> house;
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                ScreenerApi.class.getResourceAsStream("screener.json")), StandardCharsets.UTF_8)) {
            house = new Gson().fromJson(r, Seed.class).house;
        } catch (Exception e) {
            throw new IllegalStateException("screener.json can't be read", e);
        }
        // ScreenerInfoResDataModel: the house screeners, or the user's own.
        s.get("multiscreener/screener", r -> {
            List<Object> list = new ArrayList<>();
            for (Screener sc : screeners(house, r, r.param("screenerType", "HOUSE"))) list.add(info(sc));
            return ok("screeners", list);
        });
        // FilterCategoryScreenerDataModel: the filters a screener may use; the markets of the products' instruments to pick.
        s.get("multiscreener/filter/category", r -> {
            List<Object> markets = new ArrayList<>();
            st.instruments.values().stream().filter(i -> r.params("productCodes").contains(i.product))
                    .map(i -> i.market).distinct().sorted().forEach(m -> markets.add(obj("filterValueMobile", AuthApi.MARKETS.getOrDefault(m, m))));
            // One value info whose values are the chips to pick (FilterScreenerAdapter's chip rows).
            return ok("basicFilterGroups", List.of(obj("filterName", "Market", "filterGroupId", "MARKET",
                    "displayType", 3, "filterValueInfos", List.of(obj("filterCodeMobile", "MARKET",
                            "operatorDisplay", "=", "filterValueMobiles", markets)), "selectedMin", "", "selectedMax", "",
                    "selectedRange", List.of())), "advancedFilterGroups", List.of());
        });
        // SearchByCriteriaDataModel: a page of the instruments that pass every filter of the screener.
        s.post("multiscreener/search", r -> {
            Screener sc = find(house, r, r.param("screenerType", "HOUSE"), r.intParam("screenerId", -1));
            return sc == null ? fail(ApiStubServer.FAIL, "Screener not found.") : search(st, r, sc);
        });
        // The same over criteria not saved yet (ScreenerPreviewDataModel): the products and each group's values.
        s.post("multiscreener/search/preview", r -> {
            Criteria c = GSON.fromJson(r.param("previewScreenerReqJson", "{}"), Criteria.class);
            Screener sc = new Screener();
            sc.screenerName = "";
            sc.screenerDesc = "";
            if (c.productCodes != null) sc.products.addAll(c.productCodes);
            if (c.filterGroups != null) c.filterGroups.forEach(g -> sc.filters.addAll(filters(g.filterValueReqs)));
            return search(st, r, sc);
        });
        // CreateScreenerDataModel: a screener as the filter screen restores it, its market filters as chips.
        s.get("multiscreener/screener/{screenerId}", r -> {
            Screener sc = find(house, r, r.param("screenerType", "HOUSE"), Integer.parseInt(r.var("screenerId")));
            if (sc == null) return fail(ApiStubServer.FAIL, "Screener not found.");
            List<Object> basic = new ArrayList<>();
            for (Filter f : sc.filters) {
                if (f.text == null) continue;
                List<Object> values = new ArrayList<>();
                for (String v : f.text.split(",")) values.add(obj("filterValueMobile", v));
                basic.add(obj("displayType", 2, "filterGroupId", f.code, "filterName", f.name, "selectedMin", "",
                        "selectedMax", "", "selectedRange", List.of(), "filterValueInfos",
                        List.of(obj("filterCodeMobile", f.code, "operatorDisplay", f.op, "filterValueMobiles", values))));
            }
            return ok("screenerId", sc.screenerId, "appliedProducts", sc.products, "basicFilters", basic,
                    "advancedFilters", List.of());
        });
        s.post("multiscreener/screener/create", r -> {
            if (r.param("screenerName", "").isBlank()) return fail(ApiStubServer.FAIL, "Please enter a screener name.");
            Screener sc = new Screener();
            sc.screenerId = NEXT_ID.getAndIncrement();
            sc.screenerName = r.param("screenerName");
            sc.screenerDesc = r.param("screenerDesc", "");
            sc.products.addAll(r.params("selectedProducts"));
            sc.filters.addAll(filters(GSON.fromJson(r.param("filtersReq", "{}"), Criteria.class).filterValueReqs));
            screeners(house, r, "USER").add(sc);
            return ok("screenerId", sc.screenerId, "appliedProducts", sc.products);
        });
        s.post("multiscreener/screener/update", r -> {
            Screener sc = find(house, r, "USER", r.intParam("screenerId", -1));
            if (sc == null) return fail(ApiStubServer.FAIL, "Screener not found.");
            sc.products.clear();
            sc.products.addAll(r.params("selectedProducts"));
            sc.filters.clear();
            sc.filters.addAll(filters(GSON.fromJson(r.param("updateFilterReq", "{}"), Criteria.class).filterValueReqs));
            return ok();
        });
        s.post("multiscreener/screener/title", r -> {
            Screener sc = find(house, r, "USER", r.intParam("screenerId", -1));
            if (sc == null) return fail(ApiStubServer.FAIL, "Screener not found.");
            sc.screenerName = r.param("screenerName", sc.screenerName);
            sc.screenerDesc = r.param("screenerDesc", sc.screenerDesc);
            return ok();
        });
        s.post("multiscreener/screener/remove", r -> {
            List<String> ids = r.params("screenerId");
            screeners(house, r, "USER").removeIf(sc -> ids.contains(String.valueOf(sc.screenerId)));
            return ok();
        });
    }

    /** The previewScreenerReqJson, filtersReq and updateFilterReq fields: criteria as the app's request models hold them. */
    static final class Criteria {
        List<String> productCodes;
        List<Group> filterGroups;
        List<ValueReq> filterValueReqs;
    }

    static final class Group {
        List<ValueReq> filterValueReqs;
    }

    static final class ValueReq {
        String filterCodeMobile;
        Object filterValueMobiles;
    }

    private static final Gson GSON = new Gson();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(100);

    /** The chosen values of the filter category's chips, one filter a code; a group with none chosen filters nothing. */
    private static List<Filter> filters(List<ValueReq> reqs) {
        List<Filter> out = new ArrayList<>();
        if (reqs == null) return out;
        for (ValueReq q : reqs) {
            if (!(q.filterValueMobiles instanceof List<?> values) || values.isEmpty() || !"MARKET".equals(q.filterCodeMobile)) continue;
            Filter f = new Filter();
            f.code = q.filterCodeMobile;
            f.name = "Market";
            f.op = "=";
            f.text = String.join(",", values.stream().map(String::valueOf).toList());
            out.add(f);
        }
        return out;
    }

    private static Screener find(List<Screener> house, ApiStubServer.Req r, String type, int id) {
        for (Screener x : screeners(house, r, type)) {
            if (x.screenerId == id) return x;
        }
        return null;
    }

    private static Object search(Store st, ApiStubServer.Req r, Screener sc) {
        String keyword = r.param("keyword", "").toLowerCase();
        List<Object> found = new ArrayList<>();
        for (Instrument i : st.instruments.values()) {
            if (!sc.products.isEmpty() && !sc.products.contains(i.product)) continue;
            if (!(i.name + " " + i.symbol).toLowerCase().contains(keyword)) continue;
            Map<String, Object> figures = new LinkedHashMap<>();
            boolean pass = true;
            for (Filter f : sc.filters) {
                figures.put(f.code, figure(i, f.code));
                pass &= passes(i, f);
            }
            if (!pass) continue;
            found.add(obj("counterID", i.counterID, "nameDisplay", i.name, "symbol", i.symbol,
                    "symbolDisplay", i.symbol, "product", i.product, "productIcon", i.product,
                    "exchangeDisplay", i.exchange, "market", i.market, "latestTradedPrice", num(i.last, 3),
                    "dynamicFilters", figures));
        }
        Map<String, String> names = new LinkedHashMap<>();
        // By name, the order in which the app lays out the columns.
        sc.filters.stream().sorted((a, b) -> a.name.compareTo(b.name)).forEach(f -> names.put(f.code, f.name));
        names.put("LATEST_TRADED_PRICE", "Last traded price");
        int size = r.intParam("pageSize", 20), from = Math.min(found.size(), (r.intParam("page", 1) - 1) * size);
        return ok("filteredItems", found.subList(from, Math.min(found.size(), from + size)),
                "filterNameDisplays", names, "screenerName", sc.screenerName, "screenerDesc", sc.screenerDesc,
                "appliedProducts", sc.products, "totalObject", found.size());
    }

    private static List<Screener> screeners(List<Screener> house, ApiStubServer.Req r, String type) {
        return "USER".equals(type) ? MINE.computeIfAbsent(r.user().userID, k -> new ArrayList<>()) : house;
    }

    /** ScreenerInfoResModel, its filters as FilterGroupModel. */
    private static Object info(Screener sc) {
        List<Object> groups = new ArrayList<>();
        for (Filter f : sc.filters) {
            // ScreenerDisplayType: a text filter lists its value (SINGLE_TYPE); a number shows as its condition.
            groups.add(obj("filterName", f.name, "filterGroupId", f.code, "displayType", f.text != null ? 2 : 0,
                    "filterValueInfos", List.of(obj("filterCodeMobile", f.code, "operatorDisplay", f.op,
                            "filterValueMobiles", f.text != null ? List.of(f.text.split(",")) : f.op + " " + num(f.value, 2)))));
        }
        return obj("screenerId", sc.screenerId, "screenerName", sc.screenerName, "screenerDesc", sc.screenerDesc,
                "filterGroups", groups, "appliedProducts", String.join(",", sc.products));
    }

    private static String figure(Instrument i, String code) {
        return switch (code) {
            case "MARKET" -> AuthApi.MARKETS.getOrDefault(i.market, i.market);
            case "LAST" -> num(i.last, 3);
            case "CHANGE_PCT" -> num(change(i), 2);
            case "VOLUME" -> String.valueOf(i.volume);
            default -> "";
        };
    }

    private static double change(Instrument i) {
        return i.prevClose == 0 ? 0 : (i.last - i.prevClose) / i.prevClose * 100;
    }

    private static boolean passes(Instrument i, Filter f) {
        if (f.text != null) return List.of(f.text.split(",")).contains(figure(i, f.code));
        double v = switch (f.code) {
            case "LAST" -> i.last;
            case "CHANGE_PCT" -> change(i);
            case "VOLUME" -> i.volume;
            default -> Double.NaN;
        };
        return switch (f.op) {
            case ">" -> v > f.value;
            case ">=" -> v >= f.value;
            case "<" -> v < f.value;
            case "<=" -> v <= f.value;
            default -> v == f.value;
        };
    }
}
