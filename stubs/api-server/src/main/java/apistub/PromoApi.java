// The API stand-in (the real brokerage API can't be had here): the promotion landing pages that a
// campaign link names and the home page's promotions (promotions.json, dated in days from today); a promotion
// answers only while it runs.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.ok;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class PromoApi {
    private PromoApi() {
    }

    private static final class Seed {
        List<Map<String, String>> promotions = new ArrayList<>();
    }

    static void register(ApiStubServer s) {
        Seed seed;
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(PromoApi.class.getResourceAsStream("promotions.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("promotions.json can't be read", e);
        }
        // PromoResponse: the page under "data"; the landing page opens before sign-in too
        s.publicGet("customerportal/promotion/m3page", r -> {
            for (Map<String, String> p : seed.promotions) {
                if (!p.get("id").equals(r.param("id"))) continue;
                if (!running(p)) {
                    return fail(ApiStubServer.FAIL, "This promotion has ended.");
                }
                return ok("data", Map.of("id", p.get("id"), "title", p.get("title"), "ctaLabel", p.get("ctaLabel"),
                        "ctaLink", p.get("ctaLink"), "content", p.get("content")));
            }
            return fail(ApiStubServer.FAIL, "No such promotion.");
        });
        // PromotionResponse: the home page's promotions, those running today that aren't landing pages only, at most [size]
        s.get("customerportal/promotion/toppromotions", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, String> p : seed.promotions) {
                if (list.size() < r.intParam("size", 5) && running(p) && !"false".equals(p.get("home"))) {
                    list.add(Map.of("id", p.get("id"), "title", p.get("title"), "ctaLabel", p.get("ctaLabel")));
                }
            }
            return ok("data", list);
        });
    }

    /** Whether today is between the promotion's first and last day (days from today). */
    private static boolean running(Map<String, String> p) {
        return Long.parseLong(p.get("from")) <= 0 && Long.parseLong(p.get("to")) >= 0;
    }
}
