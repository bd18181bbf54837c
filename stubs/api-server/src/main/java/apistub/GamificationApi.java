// The API stand-in (the real brokerage API can't be had here): gamification: each user's coin
// ledger (seeded from gamification.json) and its sum, the daily check-in streak and daily tasks.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.obj;
import static apistub.Json.ok;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

final class GamificationApi {
    private GamificationApi() {
    }

    /** gamification.json. */
    static final class Seed {
        Map<String, List<Entry>> coins;
        /** Days in a row each user has checked in, up to yesterday. */
        Map<String, Integer> streaks;
    }

    /** A check-in's coins, and the streak's length on the screen. */
    private static final int CHECK_IN_COINS = 10, STREAK_DAYS = 7;

    static final class Entry {
        String title, date;
        int points;
    }

    /** Per user: the streak's days and the epoch day of the last check-in. */
    private static final Map<String, int[]> STREAKS = new ConcurrentHashMap<>();

    static void register(ApiStubServer s) {
        Map<String, List<Entry>> coins;
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                GamificationApi.class.getResourceAsStream("gamification.json")), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(r, Seed.class);
            coins = new ConcurrentHashMap<>(seed.coins);
            for (Map.Entry<String, Integer> e : seed.streaks.entrySet()) {
                STREAKS.put(e.getKey(), new int[] {e.getValue(), (int) LocalDate.now().minusDays(1).toEpochDay()});
            }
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
        // The daily check-in: once a day it lengthens the streak (a missed day starts it again) and pays coins.
        s.post("gamification/users/streak/checkin", r -> {
            int today = (int) LocalDate.now().toEpochDay();
            int[] streak = STREAKS.computeIfAbsent(r.user().userID, k -> new int[] {0, 0});
            synchronized (streak) {
                if (streak[1] == today) return fail(ApiStubServer.FAIL, "Already checked in today.");
                streak[0] = streak[1] == today - 1 ? streak[0] % STREAK_DAYS + 1 : 1;
                streak[1] = today;
            }
            Entry e = new Entry();
            e.title = "Daily check-in";
            e.date = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH));
            e.points = CHECK_IN_COINS;
            coins.computeIfAbsent(r.user().userID, k -> new ArrayList<>()).add(0, e);
            return ok("coins", CHECK_IN_COINS);
        });
        // TaskCentreDailyCheckInStreakModel: the week's days, COMPLETED up to the streak's length.
        s.get("gamification/users/streak", r -> {
            int[] streak = STREAKS.getOrDefault(r.user().userID, new int[] {0, 0});
            boolean alive = streak[1] >= (int) LocalDate.now().toEpochDay() - 1;
            List<Object> days = new ArrayList<>();
            for (int d = 1; d <= STREAK_DAYS; d++) {
                days.add(obj("day", "Day " + d, "status", alive && d <= streak[0] ? "COMPLETED" : "PENDING",
                        "point", obj("points", CHECK_IN_COINS, "pointType", "COIN")));
            }
            return ok("streak", days, "quotes", "The secret of getting ahead is getting started.", "author", "Mark Twain");
        });
        // DailyTaskResponseModel: today's tasks; the check-in is DONE once the user checked in today.
        s.get("gamification/users/dailytasks", r -> {
            boolean checked = STREAKS.getOrDefault(r.user().userID, new int[] {0, 0})[1] == (int) LocalDate.now().toEpochDay();
            return ok("dailyTasks", List.of(
                    obj("taskId", "T1", "description", "Check in today", "status", checked ? "DONE" : "OPEN",
                            "progress", checked ? 1.0 : 0.0, "percent", checked ? "100%" : "0%",
                            "point", obj("points", CHECK_IN_COINS, "pointType", "COIN")),
                    obj("taskId", "T2", "description", "Read a market news article", "status", "OPEN",
                            "progress", 0.0, "percent", "0%", "point", obj("points", 5, "pointType", "COIN"))),
                    "expiryTime", "Ends at midnight");
        });
    }
}
