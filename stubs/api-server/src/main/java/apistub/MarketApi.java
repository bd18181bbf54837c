// The API stand-in (the real brokerage API can't be had here): the Market tab's exchanges, indices,
// top lists ranked from the seeded prices, and the unit-trust market.
package apistub;

import static apistub.Json.num;
import static apistub.Json.ok;

import apistub.Store.Instrument;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MarketApi {
    private MarketApi() {
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.get("st/counter/exchange", r -> {
            List<Object> markets = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Instrument i : st.instruments.values()) {
                if ("EQ".equals(i.product) && !seen.contains(i.market)) {
                    seen.add(i.market);
                    markets.add(Json.obj("market", i.market, "exchange", i.exchange, "exChange", i.exchange));
                }
            }
            return ok("markets", markets);
        });
        s.get("st/counter/indices", r -> {
            List<Instrument> list = new ArrayList<>();
            for (Instrument i : st.indices.values()) if (i.market.equalsIgnoreCase(r.param("market", ""))) list.add(i);
            return top(list);
        });
        s.get("st/counter/top", r -> {
            // TopMarketType: SG and HK send 7-11, other markets 1-5: volume, gainer, loser,
            // gainer %, loser %; 6 is the HK pre-IPO market (H2), by volume.
            int type = r.intParam("type", 1);
            if (type > 6) type -= 6;
            List<Instrument> list = new ArrayList<>();
            for (Instrument i : st.instruments.values()) {
                if ("EQ".equals(i.product) && i.market.equalsIgnoreCase(r.param("market", ""))) {
                    list.add(i);
                }
            }
            Comparator<Instrument> by;
            switch (type) {
                case 2: by = Comparator.comparingDouble(i -> -(i.last - i.prevClose)); break;
                case 3: by = Comparator.comparingDouble(i -> i.last - i.prevClose); break;
                case 4: by = Comparator.comparingDouble(i -> -change(i)); break;
                case 5: by = Comparator.comparingDouble(MarketApi::change); break;
                default: by = Comparator.comparingLong(i -> -i.volume);
            }
            list.sort(by);
            if (type == 2 || type == 4) list.removeIf(i -> i.last <= i.prevClose);
            if (type == 3 || type == 5) list.removeIf(i -> i.last >= i.prevClose);
            return top(list.subList(0, Math.min(list.size(), r.intParam("top", 30))));
        });
        s.get("st/trade/poemssquare", r -> ok("url", st.seed.config.getOrDefault("SQUARE_URL", "")
                + "?theme=" + r.param("theme", "0") + "&lang=" + r.param("language", "1")));

        // ---- news: the futures and FX news, newest first ----
        List<Map<String, Object>> news = loadNews();
        s.get("FX/news/{fxType}", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : newest(news, "FX")) {
                out.add(Json.obj("title", n.get("title"), "publishedTime", n.get("publishedTime"), "contentURI", "news/" + n.get("id")));
            }
            return ok("data", out);
        });

        // ---- unit trusts ----
        s.get("ut/counter/assets", r -> {
            List<String> assets = new ArrayList<>(List.of("All"));
            for (Instrument i : funds(st, "")) {
                if (!assets.contains(i.details.get("assetClass"))) assets.add(i.details.get("assetClass"));
            }
            return ok("assets", assets);
        });
        s.get("ut/counter/top", r -> {
            // rankType 0: best first, 1: worst first; rankOption 10 daily, 1 weekly, 2 monthly.
            String option = r.param("rankOption", "10");
            String key = "1".equals(option) ? "return1W" : "2".equals(option) ? "return1M" : null;
            List<Instrument> list = funds(st, r.param("assets", ""));
            list.sort(Comparator.comparingDouble(i -> fundReturn(i, key)));
            if (!"1".equals(r.param("rankType"))) java.util.Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (Instrument i : list.subList(0, Math.min(list.size(), r.intParam("top", 30)))) {
                Map<String, Object> p = WatchlistApi.price(i);
                out.add(Json.obj("counterID", i.counterID, "counterName", i.name, "symbol", i.symbol,
                        "market", i.market, "product", i.product, "bid", num(i.bid, 4),
                        "date", i.details.get("navDate"), "returnPrice", num(fundReturn(i, key), 2),
                        "change", p.get("change"), "changePercent", p.get("changePercent"),
                        "oneYearReturn", i.details.get("return1Y"), "threeYearRetrun", i.details.get("return3Y")));
            }
            return ok("utTopCounters", out);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> loadNews() {
        try (java.io.Reader r = new java.io.InputStreamReader(java.util.Objects.requireNonNull(
                MarketApi.class.getResourceAsStream("news.json")), java.nio.charset.StandardCharsets.UTF_8)) {
            return new com.google.gson.Gson().fromJson(r, List.class);
        } catch (Exception e) {
            throw new IllegalStateException("news.json can't be read", e);
        }
    }

    /** The articles of a category, newest first. */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> news, String category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : news) if (category.equals(n.get("category"))) out.add(n);
        out.sort(Comparator.comparing((Map<String, Object> n) -> (String) n.get("publishedTime")).reversed());
        return out;
    }

    static double change(Instrument i) {
        return i.prevClose == 0 ? 0 : (i.last - i.prevClose) * 100 / i.prevClose;
    }

    /** A fund's return over the period of [key] (a details entry), the day's change without one. */
    private static double fundReturn(Instrument i, String key) {
        String v = key == null ? null : i.details.get(key);
        return v == null ? change(i) : Double.parseDouble(v);
    }

    /** The funds of an asset class (every fund for "" and "All"). */
    static List<Instrument> funds(Store st, String assetClass) {
        List<Instrument> out = new ArrayList<>();
        for (Instrument i : st.instruments.values()) {
            if ("UT".equals(i.product) && (assetClass.isEmpty() || "All".equals(assetClass) || assetClass.equals(i.details.get("assetClass")))) out.add(i);
        }
        return out;
    }

    /** MarketTopModel: the counters' quotes and their PMP topics in the same order. */
    private static Map<String, Object> top(List<Instrument> list) {
        List<Object> counters = new ArrayList<>();
        List<String> topics = new ArrayList<>();
        for (Instrument i : list) {
            Map<String, Object> p = WatchlistApi.price(i);
            p.put("counterName", i.name);
            p.put("exchange", i.exchange);
            p.put("market", i.market);
            counters.add(p);
            topics.add((String) p.get("pmpTopic"));
        }
        // The app pairs the topics with the counters by position: none for an empty list.
        return ok("topCounters", counters, "pmpTopic", topics.isEmpty() ? null : String.join(",", topics));
    }
}
