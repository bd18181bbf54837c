// The API stand-in (the real brokerage API can't be had here): gamification coins: each user's coin
// ledger (seeded from gamification.json) and the balance that is its sum.
package apistub;

import static apistub.Json.obj;
import static apistub.Json.ok;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class GamificationApi {
    private GamificationApi() {
    }

    /** gamification.json. */
    static final class Seed {
        Map<String, List<Entry>> coins;
    }

    static final class Entry {
        String title, date;
        int points;
    }

    static void register(ApiStubServer s) {
        Map<String, List<Entry>> coins;
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                GamificationApi.class.getResourceAsStream("gamification.json")), StandardCharsets.UTF_8)) {
            coins = new Gson().fromJson(r, Seed.class).coins;
        } catch (Exception e) {
            throw new IllegalStateException("gamification.json can't be read", e);
        }
        // UserCoinResponseModel: the balance, the sum of the user's ledger.
        s.get("gamification/users/point", r -> {
            int sum = 0;
            for (Entry e : coins.getOrDefault(r.user().userID, List.of())) sum += e.points;
            return ok("point", obj("pointType", "COIN", "points", sum,
                    "description", "Coins are earned by daily check-ins, tasks and quizzes and spent in the rewards shop."));
        });
        // CoinHistoryResponseModel: the ledger, newest first, signed amounts.
        s.get("gamification/users/coinhistory", r -> {
            List<Object> list = new ArrayList<>();
            int sum = 0;
            for (Entry e : coins.getOrDefault(r.user().userID, List.of())) {
                list.add(obj("title", e.title, "date", e.date, "pointValue", (e.points > 0 ? "+" : "") + e.points));
                sum += e.points;
            }
            return ok("data", list, "point", String.valueOf(sum));
        });
    }
}
