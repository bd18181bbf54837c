// The API stand-in (the real brokerage API can't be had here): gamification: each user's coin
// ledger (seeded from gamification.json) and its sum, the daily check-in streak and daily tasks,
// each user's rewards and their redemption, the round-2 rewards shop (coins for a reward, while
// stock lasts), the milestones, the task centre's hint of unseen tasks, the quote of the day and the
// activities the app reports (a counter viewed does a daily task).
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
import java.util.LinkedHashMap;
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
        List<Quest> quests;
        Map<String, List<Reward>> rewards;
        List<ShopItem> shop;
        List<Milestone> milestones;
        List<Map<String, String>> quotes;
    }

    /** A milestone: [required] of its measure (streak days, quizzes passed or coins earned) completes it. */
    static final class Milestone {
        String id, title, subtext, description, tooltip, measure, rewardType, deepLink;
        int required;
    }

    /** Per user: the activities (verbs) the app reported, by day ("epochDay/verb"). */
    private static final Map<String, java.util.Set<String>> ACTIVITIES = new ConcurrentHashMap<>();

    /** The daily task that an activity completes, and its coins. */
    private static final String TASK_VERB = "view_counter_detail";
    private static final int TASK_COINS = 5;

    /** Per user: the task-centre items (open tasks) already seen there. */
    private static final Map<String, java.util.Set<String>> SEEN = new ConcurrentHashMap<>();

    /** A reward of the round-2 shop (RewardModel): its price in coins, stock and the codes' expiry. */
    static final class ShopItem {
        String key, title, rewardType, expiry, description, termAndConditions;
        int points, limitedNumber, usedNumber;
        List<String> tags;
    }

    /** A reward awarded to a user (RewardModel); dates as "dd MMM yyyy". */
    static final class Reward {
        String awardedId, code, title, type, awardedOn, expiry, redeemedOn, description, termAndConditions;
    }

    private static final java.time.format.DateTimeFormatter DAY =
            java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH);

    static final class Quest {
        String questId, title, description;
        List<Task> tasks;
    }

    /** A quest's task; one with questions is a quiz, passed with [required] correct answers. */
    static final class Task {
        String taskId, title, description, deepLink;
        int points, required;
        List<Question> questions;
    }

    static final class Question {
        String questionId, content;
        List<Answer> answers;
    }

    static final class Answer {
        String answerId, content;
        boolean correct;
    }

    /** Per user and quiz task: the answers given, by question ID. */
    private static final Map<String, Map<String, Map<String, List<String>>>> ANSWERS = new ConcurrentHashMap<>();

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
        List<Quest> quests;
        Map<String, List<Reward>> rewards;
        List<ShopItem> shop;
        List<Milestone> milestones;
        List<Map<String, String>> quotes;
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                GamificationApi.class.getResourceAsStream("gamification.json")), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(r, Seed.class);
            coins = new ConcurrentHashMap<>(seed.coins);
            quests = seed.quests;
            rewards = new ConcurrentHashMap<>(seed.rewards);
            shop = seed.shop;
            milestones = seed.milestones;
            quotes = seed.quotes;
            for (Map.Entry<String, Integer> e : seed.streaks.entrySet()) {
                STREAKS.put(e.getKey(), new int[] {e.getValue(), (int) LocalDate.now().minusDays(1).toEpochDay()});
            }
        } catch (Exception e) {
            throw new IllegalStateException("gamification.json can't be read", e);
        }
        // RewardsResponseModel: the user's rewards not yet redeemed nor expired.
        s.get("gamification/users/rewards", r -> {
            List<Object> list = new ArrayList<>();
            for (Reward w : rewards.getOrDefault(r.user().userID, List.of())) {
                if ("NOT_YET_REDEEMED".equals(status(w))) list.add(reward(w));
            }
            return ok("rewards", list);
        });
        // RewardsResponseModel (round 2): the inventory, the user's rewards not yet redeemed nor expired.
        s.get("gamification/users/rewards/inventory", r -> {
            List<Object> list = new ArrayList<>();
            for (Reward w : rewards.getOrDefault(r.user().userID, List.of())) {
                if ("NOT_YET_REDEEMED".equals(status(w))) list.add(reward(w));
            }
            return ok("response", list);
        });
        // RewardsResponseModel and RewardResponseModel: the shop and one of its rewards.
        s.get("gamification/users/rewards/shop", r -> {
            List<Object> list = new ArrayList<>();
            for (ShopItem i : shop) list.add(shopItem(i));
            return ok("response", list);
        });
        s.get("gamification/users/rewards/shop/detail", r -> {
            for (ShopItem i : shop) if (i.key.equals(r.param("key", ""))) return ok("data", shopItem(i));
            return fail(ApiStubServer.FAIL, "Reward not found.");
        });
        // BuyRewardResponseModel: a shop reward claimed with coins while in stock; it joins the
        // user's rewards and the coins leave the ledger.
        s.post("gamification/users/activities/rewards/claim", r -> {
            ShopItem item = null;
            for (ShopItem i : shop) if (i.key.equals(r.param("key", ""))) item = i;
            if (item == null) return fail(ApiStubServer.FAIL, "Reward not found.");
            String user = r.user().userID;
            synchronized (item) {
                if (item.usedNumber >= item.limitedNumber) return fail(ApiStubServer.FAIL, "This reward is out of stock.");
                if (balance(coins, user) < item.points) {
                    Map<String, Object> notEnough = fail(ApiStubServer.FAIL, "Not enough coins for this reward.");
                    notEnough.put("displayToastMessage", true);
                    return notEnough;
                }
                item.usedNumber++;
            }
            Reward w = new Reward();
            w.awardedId = item.key + "-" + item.usedNumber;
            w.code = item.key + "-" + (7000 + item.usedNumber);
            w.title = item.title;
            w.type = item.rewardType;
            w.awardedOn = LocalDate.now().format(DAY);
            w.expiry = item.expiry;
            w.description = item.description;
            w.termAndConditions = item.termAndConditions;
            rewards.computeIfAbsent(user, k -> new ArrayList<>()).add(0, w);
            book(coins, user, "Redeemed: " + item.title, -item.points);
            return ok("key", w.awardedId, "rewardType", w.type);
        });
        // RewardDetailsResponseModel: one of the user's rewards by its ID (or code).
        s.get("gamification/users/rewards/inventory/detail", r -> {
            Reward w = findReward(rewards, r, r.param("key", ""));
            return w == null ? fail(ApiStubServer.FAIL, "Reward not found.") : ok("rewardDetails", reward(w), "data", reward(w));
        });
        // RewardsHistoryResponseModel: the rewards redeemed and those that expired unredeemed.
        s.get("gamification/users/rewards/inventory/history", r -> {
            List<Object> redeemed = new ArrayList<>(), expired = new ArrayList<>();
            for (Reward w : rewards.getOrDefault(r.user().userID, List.of())) {
                String st = status(w);
                if ("REDEEMED".equals(st)) redeemed.add(reward(w));
                else if ("EXPIRED".equals(st)) expired.add(reward(w));
            }
            return ok("redeemedList", redeemed, "expiredList", expired);
        });
        // A reward redeemed at the store, once and before its expiry.
        s.post("gamification/users/activities/rewards/redeem", r -> {
            Reward w = findReward(rewards, r, r.param("id", ""));
            if (w == null) return fail(ApiStubServer.FAIL, "Reward not found.");
            if (!"NOT_YET_REDEEMED".equals(status(w))) return fail(ApiStubServer.FAIL, "This reward can no longer be redeemed.");
            w.redeemedOn = LocalDate.now().format(DAY);
            return ok();
        });
        // UserCoinResponseModel: the balance, the sum of the user's ledger.
        s.get("gamification/users/point", r -> {
            return ok("point", obj("pointType", "COIN", "points", balance(coins, r.user().userID),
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
            book(coins, r.user().userID, "Daily check-in", CHECK_IN_COINS);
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
            Map<String, String> q = quoteOfTheDay(quotes);
            return ok("streak", days, "quotes", q.get("quotes"), "author", q.get("author"));
        });
        // QuotesModel: the quote of the day.
        s.get("gamification/users/streak/quotes", r ->
                ok("data", quoteOfTheDay(quotes)));
        // MilestoneResponseModel: each milestone with the user's progress; MilestonesDetailModel: one of them.
        s.get("gamification/users/milestones", r -> {
            List<Object> list = new ArrayList<>();
            for (Milestone m : milestones) list.add(milestone(coins, quests, r.user().userID, m));
            return ok("milestones", list);
        });
        s.get("gamification/users/milestones/detail", r -> {
            for (Milestone m : milestones) if (m.id.equals(r.param("id"))) return ok("milestone", milestone(coins, quests, r.user().userID, m));
            return fail(ApiStubServer.FAIL, "Milestone not found.");
        });
        // TaskCentreHintModel: the open tasks not yet seen in the task centre; the check marks them seen.
        s.get("gamification/users/taskcentre/hint", r -> {
            List<String> open = openTasks(quests, r.user().userID);
            open.removeAll(SEEN.getOrDefault(r.user().userID, java.util.Set.of()));
            return ok("hintCount", open.size());
        });
        s.post("gamification/users/taskcentre/hint/check", r -> {
            SEEN.computeIfAbsent(r.user().userID, k -> ConcurrentHashMap.newKeySet()).addAll(openTasks(quests, r.user().userID));
            return ok();
        });
        // QuestsModel: the quests with the user's progress; QuestDetailResponseModel: one of them.
        s.get("gamification/users/quest", r -> {
            List<Object> list = new ArrayList<>();
            for (Quest q : quests) list.add(quest(r.user().userID, q));
            return ok("quests", list, "description", "Complete a quest's tasks to earn its coins.");
        });
        s.get("gamification/users/quest/details", r -> {
            for (Quest q : quests) if (q.questId.equals(r.param("id"))) return ok("quest", quest(r.user().userID, q));
            return fail(ApiStubServer.FAIL, "Quest not found.");
        });
        // TaskInfoPanelModel: a task of a quest.
        s.get("gamification/users/quest/task/details", r -> {
            Task t = task(quests, r.param("id"));
            if (t == null) return fail(ApiStubServer.FAIL, "Task not found.");
            return ok("questTaskDTO", obj("questTaskId", t.taskId, "title", t.title, "description", t.description,
                    "deepLink", t.deepLink, "questType", t.questions != null ? "QUIZ" : "DEFAULT",
                    "status", passed(r.user().userID, t) ? "COMPLETED" : "IN_PROGRESS",
                    "point", obj("points", t.points, "pointType", "COIN")));
        });
        // QuizzesModel: the quiz's questions; once answered, the answers given and which were correct.
        s.get("gamification/users/quiz", r -> {
            Task t = task(quests, r.param("id"));
            if (t == null || t.questions == null) return fail(ApiStubServer.FAIL, "Quiz not found.");
            Map<String, List<String>> given = answers(r.user().userID).get(t.taskId);
            List<Object> questions = new ArrayList<>();
            for (Question q : t.questions) {
                List<Object> answers = new ArrayList<>();
                for (Answer a : q.answers) {
                    answers.add(obj("answerId", a.answerId, "content", a.content,
                            "selected", given != null && given.getOrDefault(q.questionId, List.of()).contains(a.answerId),
                            "isCorrect", given == null ? null : a.correct));
                }
                questions.add(obj("questionId", q.questionId, "content", q.content, "answerType", "SINGLE",
                        "answered", given != null, "answers", answers));
            }
            return ok("requiredCorrectQuestions", t.required, "totalQuestions", t.questions.size(),
                    "correctQuestions", given == null ? 0 : correct(t, given), "isCorrect", passed(r.user().userID, t),
                    "quizQuestions", questions);
        });
        // The answers (SentAnswerModel's JSON) are checked; the first pass completes the task and pays its coins.
        s.post("gamification/users/quiz/finish", r -> {
            Task t = task(quests, r.param("id"));
            if (t == null || t.questions == null) return fail(ApiStubServer.FAIL, "Quiz not found.");
            boolean before = passed(r.user().userID, t);
            Map<String, List<String>> given = new LinkedHashMap<>();
            for (Map<?, ?> a : new Gson().fromJson(r.param("answers", "[]"), Map[].class)) {
                List<String> ids = new ArrayList<>();
                for (Object id : (List<?>) a.get("answerIds")) ids.add(String.valueOf(id));
                given.put(String.valueOf(a.get("questionId")), ids);
            }
            answers(r.user().userID).put(t.taskId, given);
            if (!before && passed(r.user().userID, t)) {
                book(coins, r.user().userID, "Quiz: " + t.title, t.points);
            }
            return ok();
        });
        s.post("gamification/users/quiz/reset", r -> {
            answers(r.user().userID).remove(r.param("id", ""));
            return ok();
        });
        // A user's activity (MamboViewModel's verb): kept by day; the day's first counter viewed does
        // the daily task and pays its coins.
        s.post("gamification/users/activities/update", r -> {
            String user = r.user().userID;
            if (ACTIVITIES.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet())
                    .add(LocalDate.now().toEpochDay() + "/" + r.param("verb", "")) && TASK_VERB.equals(r.param("verb", ""))) {
                book(coins, user, "Daily task: View a counter's details", TASK_COINS);
            }
            return ok();
        });
        // DailyTaskResponseModel: today's tasks; the check-in is DONE once the user checked in today,
        // the other once the app reported its activity today.
        s.get("gamification/users/dailytasks", r -> {
            boolean viewed = viewedCounter(r.user().userID);
            boolean checked = STREAKS.getOrDefault(r.user().userID, new int[] {0, 0})[1] == (int) LocalDate.now().toEpochDay();
            return ok("dailyTasks", List.of(
                    obj("taskId", "T1", "description", "Check in today", "status", checked ? "DONE" : "OPEN",
                            "progress", checked ? 1.0 : 0.0, "percent", checked ? "100%" : "0%",
                            "point", obj("points", CHECK_IN_COINS, "pointType", "COIN")),
                    obj("taskId", "T2", "description", "View a counter's details", "status", viewed ? "DONE" : "OPEN",
                            "progress", viewed ? 1.0 : 0.0, "percent", viewed ? "100%" : "0%",
                            "point", obj("points", TASK_COINS, "pointType", "COIN"))),
                    "expiryTime", "Ends at midnight",
                    "tooltip", "Today's tasks pay " + (CHECK_IN_COINS + TASK_COINS) + " coins in all; new ones start at midnight.");
        });
    }

    /** The open quest tasks and daily tasks (by day; the check-in is the app's own) of a user. */
    private static List<String> openTasks(List<Quest> quests, String userID) {
        List<String> open = new ArrayList<>();
        if (!viewedCounter(userID)) open.add(LocalDate.now().toEpochDay() + "/T2");
        for (Quest q : quests) for (Task t : q.tasks) if (!passed(userID, t)) open.add(t.taskId);
        return open;
    }

    /** A user's coin balance: the sum of the ledger. */
    private static int balance(Map<String, List<Entry>> coins, String userID) {
        int sum = 0;
        for (Entry e : coins.getOrDefault(userID, List.of())) sum += e.points;
        return sum;
    }

    /** Books [points] (spent when negative) in the user's ledger today, newest first. */
    private static void book(Map<String, List<Entry>> coins, String userID, String title, int points) {
        Entry e = new Entry();
        e.title = title;
        e.date = LocalDate.now().format(DAY);
        e.points = points;
        coins.computeIfAbsent(userID, k -> new ArrayList<>()).add(0, e);
    }

    /** The seed's quotes in turn, one a day. */
    private static Map<String, String> quoteOfTheDay(List<Map<String, String>> quotes) {
        return quotes.get((int) (LocalDate.now().toEpochDay() % quotes.size()));
    }

    private static boolean viewedCounter(String userID) {
        return ACTIVITIES.getOrDefault(userID, java.util.Set.of()).contains(LocalDate.now().toEpochDay() + "/" + TASK_VERB);
    }

    /** MilestoneModel and MilestoneResponse: the measure's count so far, up to [required]. */
    private static Object milestone(Map<String, List<Entry>> coins, List<Quest> quests, String userID, Milestone m) {
        int n = 0;
        if ("streak".equals(m.measure)) {
            int[] streak = STREAKS.getOrDefault(userID, new int[] {0, 0});
            n = streak[1] >= (int) LocalDate.now().toEpochDay() - 1 ? streak[0] : 0;
        } else if ("quizzes".equals(m.measure)) {
            for (Quest q : quests) for (Task t : q.tasks) if (passed(userID, t)) n++;
        } else {
            for (Entry e : coins.getOrDefault(userID, List.of())) if (e.points > 0) n += e.points;
        }
        n = Math.min(n, m.required);
        return obj("id", m.id, "title", m.title, "subtext", m.subtext, "description", m.description, "tooltip", m.tooltip,
                "rewardType", m.rewardType, "deepLink", m.deepLink, "required", m.required, "completed", n,
                "status", n >= m.required ? "COMPLETED" : "NOT_YET_COMPLETED");
    }

    private static Map<String, Map<String, List<String>>> answers(String userID) {
        return ANSWERS.computeIfAbsent(userID, k -> new ConcurrentHashMap<>());
    }

    private static Task task(List<Quest> quests, String taskId) {
        for (Quest q : quests) for (Task t : q.tasks) if (t.taskId.equals(taskId)) return t;
        return null;
    }

    /** Questions whose answers given are exactly the correct ones. */
    private static int correct(Task t, Map<String, List<String>> given) {
        int n = 0;
        for (Question q : t.questions) {
            List<String> right = new ArrayList<>();
            for (Answer a : q.answers) if (a.correct) right.add(a.answerId);
            if (right.equals(given.getOrDefault(q.questionId, List.of()))) n++;
        }
        return n;
    }

    private static boolean passed(String userID, Task t) {
        Map<String, List<String>> given = answers(userID).get(t.taskId);
        return t.questions != null && given != null && correct(t, given) >= t.required;
    }

    /** QuestDetailModel: a quest's tasks, done or not, and how many are done. */
    private static Object quest(String userID, Quest q) {
        List<Object> tasks = new ArrayList<>();
        int done = 0, points = 0;
        for (Task t : q.tasks) {
            boolean ok = passed(userID, t);
            if (ok) done++;
            points += t.points;
            tasks.add(obj("taskId", t.taskId, "description", t.title, "status", ok ? "COMPLETED" : "IN_PROGRESS",
                    "progress", ok ? 1.0 : 0.0, "percent", ok ? "100%" : "0%", "isQuiz", t.questions != null,
                    "deepLink", t.deepLink, "point", obj("points", t.points, "pointType", "COIN")));
        }
        return obj("questId", q.questId, "title", q.title, "description", q.description,
                "status", done == q.tasks.size() ? "COMPLETED" : "IN_PROGRESS", "questType", "QUEST",
                "required", q.tasks.size(), "completed", done, "questTasks", tasks,
                "point", obj("points", points, "pointType", "COIN"));
    }

    private static Reward findReward(Map<String, List<Reward>> rewards, ApiStubServer.Req r, String key) {
        for (Reward w : rewards.getOrDefault(r.user().userID, List.of())) {
            if (key.equals(w.awardedId) || key.equals(w.code)) return w;
        }
        return null;
    }

    /** REDEEMED once redeemed, EXPIRED after its expiry day, else NOT_YET_REDEEMED. */
    private static String status(Reward w) {
        if (w.redeemedOn != null) return "REDEEMED";
        return LocalDate.parse(w.expiry, DAY).isBefore(LocalDate.now()) ? "EXPIRED" : "NOT_YET_REDEEMED";
    }

    /** RewardModel. */
    private static Object reward(Reward w) {
        return obj("awardedId", w.awardedId, "code", w.code, "title", w.title, "type", w.type, "awardedOn", w.awardedOn,
                "expiry", w.expiry, "redeemedOn", w.redeemedOn, "status", status(w), "description", w.description,
                "termAndConditions", w.termAndConditions, "key", w.awardedId, "rewardType", w.type);
    }

    /** RewardModel of the shop: UNAVAILABLE once out of stock. */
    private static Object shopItem(ShopItem i) {
        return obj("key", i.key, "title", i.title, "rewardType", i.rewardType, "expiry", i.expiry,
                "description", i.description, "termAndConditions", i.termAndConditions, "tags", i.tags,
                "coin", obj("pointValue", i.points), "limitedNumber", i.limitedNumber, "usedNumber", i.usedNumber,
                "status", i.usedNumber < i.limitedNumber ? "AVAILABLE" : "UNAVAILABLE");
    }
}
