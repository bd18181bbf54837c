// The API stand-in (the real brokerage API can't be had here): the Market tab's exchanges, indices,
// top lists ranked from the seeded prices, the unit-trust market, the news (news.json) and the economic
// calendar (calendar.json).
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

        // ---- news: the futures and FX news, the user's news by their news settings, the news of their
        // watchlists' counters (each newest first) and an article ----
        List<Map<String, Object>> news = load("news.json", new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() { }.getType());
        s.get("FX/news/{fxType}", r -> ok("data", headlines(newest(news, "FX"))));
        s.get("global/news/mynews", r -> {
            Map<String, String> set = newsSettings(r.user().userID);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : newest(news, null)) {
                if (chosen(set.get("subject"), n.get("subject")) && chosen(set.get("country"), n.get("country"))
                        && ((String) n.get("title")).toLowerCase().contains(r.param("search", "").toLowerCase())) list.add(n);
            }
            return ok("headlines", headlines(list.subList(0, Math.min(list.size(), r.intParam("count", 30)))));
        });
        s.get("customerportal/news/watchlist", r -> {
            List<String> mine = new ArrayList<>();
            for (Store.Watchlist w : st.watchlists(r.user())) mine.addAll(w.counterIDs);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : newest(news, null)) {
                for (Object c : (List<?>) n.get("counters")) if (mine.contains(c) && !list.contains(n)) list.add(n);
            }
            return ok("headlines", headlines(list));
        });
        // A product's news categories (stock, ut): the latest of its news, then one a subject; each category's headlines.
        s.get("FX/news/category", r -> ok("list", List.of(Json.obj("id", 1, "name", "Futures and FX"))));
        s.get("{name}/news/category", r -> {
            String category = "stock".equalsIgnoreCase(r.var("name")) || "eq".equalsIgnoreCase(r.var("name")) ? "EQ" : "UT";
            List<Object> out = new ArrayList<>(List.of(Json.obj("description", "Latest", "headlineURI", "news/headlines?category=" + category)));
            List<Object> subjects = new ArrayList<>();
            for (Map<String, Object> n : newest(news, category)) {
                if (subjects.contains(n.get("subject"))) continue;
                subjects.add(n.get("subject"));
                out.add(Json.obj("description", n.get("subject"), "headlineURI", "news/headlines?category=" + category + "&subject=" + n.get("subject")));
            }
            return ok("list", out);
        });
        s.get("news/headlines", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : newest(news, r.param("category", "EQ"))) {
                if (chosen(r.param("subject", ""), n.get("subject"))
                        && ((String) n.get("title")).toLowerCase().contains(r.param("keyword", "").toLowerCase())) list.add(n);
            }
            return ok("headlines", headlines(list.subList(0, Math.min(list.size(), r.intParam("count", 30)))));
        });
        // A Futures/FX category's headlines (the Futures page's tabs ask fx/news/{its id}).
        s.get("fx/news/{fxType}", r -> ok("headlines", headlines(newest(news, "FX"))));
        s.get("news/{id}", r -> {
            for (Map<String, Object> n : news) {
                if (n.get("id").equals(r.var("id"))) {
                    return ok("title", n.get("title"), "date", n.get("publishedTime"), "source", n.get("source"),
                            "content", "<h3>" + n.get("title") + "</h3><p>" + n.get("body") + "</p>", "contentType", "html");
                }
            }
            return Json.fail(ApiStubServer.FAIL, "This article is no longer available.");
        });
        s.get("global/news/settings", r -> {
            Map<String, String> set = newsSettings(r.user().userID);
            return ok("language", options(set.get("newsLanguage"), "English", "EN", "Chinese", "ZH"),
                    "asset", options(set.get("assets"), "Stocks", "EQ", "Unit trusts", "UT", "Futures and FX", "FX"),
                    "autoDetect", options(set.get("autoDetect"), "Detect from my counters", "Y"),
                    "subjectList", options(set.get("subject"), "Earnings", "Earnings", "Dividends", "Dividends",
                            "Economy", "Economy", "Currencies", "Currencies"),
                    "countryList", options(set.get("country"), "Singapore", "SGD", "United States", "USD",
                            "Euro area", "EUR", "Japan", "JPY"),
                    "industryList", options(set.get("industry"), "Airlines", "Airlines", "Banks", "Banks",
                            "Technology", "Technology"));
        });
        s.post("global/news/settings/update", r -> {
            Map<String, String> set = newsSettings(r.user().userID);
            for (String k : List.of("autoDetect", "newsLanguage", "assets", "source", "subject", "industry", "country")) {
                set.put(k, r.param(k, ""));
            }
            return ok();
        });

        // ---- the economic calendar: events dated from the stand-in's today, filtered by the user's settings ----
        Calendar cal = load("calendar.json", Calendar.class);
        s.get("global/news/economiccalendar/settings", r -> calendarSettings(cal, calendarSettings(r.user().userID)));
        s.get("global/news/economiccalendar/settings/default", r -> calendarSettings(cal, new java.util.HashMap<>()));
        s.post("global/news/economiccalendar/settings/update", r -> {
            Map<String, String> set = calendarSettings(r.user().userID);
            set.put("country", r.param("settingKeyCountry", ""));
            set.put("category", r.param("settingKeyCategory", ""));
            set.put("volatility", r.param("volatilityOption", ""));
            return ok();
        });
        s.get("global/news/economiccalendar/eventdates", r -> {
            java.time.LocalDate today = java.time.LocalDate.now();
            String from = r.param("startEventDate", ""), to = r.param("endEventDate", "");
            String volatility = r.param("volatility", "");
            List<Calendar.Event> list = new ArrayList<>();
            for (Calendar.Event e : cal.events) {
                String day = today.plusDays(e.dayOffset).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
                boolean inRange = from.isEmpty() ? e.dayOffset >= 0 : day.compareTo(from) >= 0 && day.compareTo(to.isEmpty() ? from : to) <= 0;
                if (inRange && chosen(r.param("countrycode", ""), e.country)
                        && chosen(r.param("categories", ""), e.category)
                        && (volatility.isEmpty() || "ALL".equals(volatility) || volatility.equals(e.volatility))) list.add(e);
            }
            list.sort(Comparator.comparing((Calendar.Event e) -> e.dayOffset).thenComparing(e -> e.time));
            List<Object> out = new ArrayList<>();
            for (Calendar.Event e : list) {
                java.time.LocalDateTime t = today.plusDays(e.dayOffset).atTime(java.time.LocalTime.parse(e.time));
                out.add(Json.obj("Name", e.name, "Volatility", e.volatility, "InternationalCode", e.country,
                        "HTMLDescription", "<p>" + e.description + "</p>", "Actual", e.actual, "Consensus", e.consensus,
                        "Previous", e.previous, "Unit", e.unit, "time", t.toLocalTime().toString(),
                        "DateTime", Json.obj("Date", t.toLocalDate().toString(), "DateStr", t.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss")),
                                "Day", String.valueOf(t.getDayOfMonth()), "Hour", String.valueOf(t.getHour()), "Milliseconds", "0",
                                "Minute", String.valueOf(t.getMinute()), "Month", String.valueOf(t.getMonthValue()),
                                "Second", "0", "Year", String.valueOf(t.getYear()))));
            }
            return ok("eventDates", out);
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

    /** calendar.json: the countries and categories to choose from and the events, a number of days from today. */
    static final class Calendar {
        List<Map<String, String>> countries;
        List<String> categories;
        List<Event> events;

        static final class Event {
            String name, country, category, volatility, time, actual, consensus, previous, unit, description;
            int dayOffset;
        }
    }

    /** Calendar settings per user ID, as the app last posted them (comma-joined country keys and categories). */
    private static final Map<String, Map<String, String>> CALENDAR_SETTINGS = new java.util.concurrent.ConcurrentHashMap<>();

    private static Map<String, String> calendarSettings(String userID) {
        return CALENDAR_SETTINGS.computeIfAbsent(userID, k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    /** SettingCalendarDefaultModel: every option, checked when chosen (everything when nothing is stored). */
    private static Map<String, Object> calendarSettings(Calendar cal, Map<String, String> set) {
        List<Object> countries = new ArrayList<>(), categories = new ArrayList<>(), volatility = new ArrayList<>();
        for (Map<String, String> c : cal.countries) {
            countries.add(Json.obj("settingKey", c.get("settingKey"), "key", c.get("settingKey"), "displayValue", c.get("displayValue"),
                    "checked", chosen(set.getOrDefault("country", ""), c.get("settingKey"))));
        }
        for (String c : cal.categories) {
            categories.add(Json.obj("settingKey", c, "key", c, "displayValue", c, "checked", chosen(set.getOrDefault("category", ""), c)));
        }
        String v = set.getOrDefault("volatility", "");
        for (String level : List.of("All", "High", "Medium", "Low")) {
            volatility.add(Json.obj("settingKey", level.toUpperCase(), "key", level.toUpperCase(), "displayValue", level,
                    "checked", v.isEmpty() ? "All".equals(level) : v.equalsIgnoreCase(level)));
        }
        return ok("country", countries, "volatility", volatility, "category", categories);
    }

    private static <T> T load(String name, java.lang.reflect.Type type) {
        try (java.io.Reader r = new java.io.InputStreamReader(java.util.Objects.requireNonNull(
                MarketApi.class.getResourceAsStream(name)), java.nio.charset.StandardCharsets.UTF_8)) {
            return new com.google.gson.Gson().fromJson(r, type);
        } catch (Exception e) {
            throw new IllegalStateException(name + " can't be read", e);
        }
    }

    /** News settings per user ID, as the app last posted them (comma-joined values per list). */
    private static final Map<String, Map<String, String>> NEWS_SETTINGS = new java.util.concurrent.ConcurrentHashMap<>();

    private static Map<String, String> newsSettings(String userID) {
        return NEWS_SETTINGS.computeIfAbsent(userID, k -> new java.util.concurrent.ConcurrentHashMap<>(Map.of(
                "autoDetect", "Y", "newsLanguage", "EN", "assets", "EQ,UT,FX", "subject", "Earnings,Currencies", "country", "", "industry", "")));
    }

    /** Whether [value] is among the comma-joined [chosen] values; none chosen takes every value. */
    private static boolean chosen(String chosen, Object value) {
        return chosen.isEmpty() || List.of(chosen.split(",")).contains(value);
    }

    /** NewsSettingInfo: titles and values in turn, checked when among the comma-joined [chosen]. */
    private static List<Object> options(String chosen, String... titleValue) {
        List<Object> out = new ArrayList<>();
        for (int k = 0; k + 1 < titleValue.length; k += 2) {
            out.add(Json.obj("title", titleValue[k], "value", titleValue[k + 1],
                    "checked", List.of(chosen.split(",")).contains(titleValue[k + 1])));
        }
        return out;
    }

    /** NewsHeadline: an article as the news lists show it. */
    private static List<Object> headlines(List<Map<String, Object>> list) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : list) {
            out.add(Json.obj("title", n.get("title"), "publishedTime", n.get("publishedTime"), "contentURI", "news/" + n.get("id")));
        }
        return out;
    }

    /** The articles of a category (every one for null), newest first. */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> news, String category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : news) if (category == null || category.equals(n.get("category"))) out.add(n);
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
