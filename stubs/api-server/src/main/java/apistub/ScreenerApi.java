// The API stand-in (the real brokerage API can't be had here): Me > Screener: the house screeners
// (seeded from screener.json) and each user's own, run over the instruments' quotes.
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
                    .map(i -> i.market).distinct().sorted().forEach(m -> markets.add(obj("filterCodeMobile", "MARKET",
                            "operatorDisplay", "=", "filterValueMobiles", m)));
            return ok("basicFilterGroups", List.of(obj("filterName", "Market", "filterGroupId", "MARKET",
                    "displayType", 2, "filterValueInfos", markets, "selectedMin", "", "selectedMax", "",
                    "selectedRange", List.of())), "advancedFilterGroups", List.of());
        });
        // SearchByCriteriaDataModel: a page of the instruments that pass every filter of the screener.
        s.post("multiscreener/search", r -> {
            Screener sc = null;
            for (Screener x : screeners(house, r, r.param("screenerType", "HOUSE"))) {
                if (x.screenerId == r.intParam("screenerId", -1)) sc = x;
            }
            if (sc == null) return fail(ApiStubServer.FAIL, "Screener not found.");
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
        });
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
                            "filterValueMobiles", f.text != null ? List.of(f.text) : f.op + " " + num(f.value, 2)))));
        }
        return obj("screenerId", sc.screenerId, "screenerName", sc.screenerName, "screenerDesc", sc.screenerDesc,
                "filterGroups", groups, "appliedProducts", String.join(",", sc.products));
    }

    private static String figure(Instrument i, String code) {
        return switch (code) {
            case "MARKET" -> i.market;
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
        if (f.text != null) return f.text.equalsIgnoreCase(figure(i, f.code));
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
