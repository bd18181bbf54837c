// The API stand-in (the real brokerage API can't be had here): the notification centre's community
// activities (seeded from notifications.json), each user's read state, and the unread counts.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.obj;
import static apistub.Json.ok;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class NotificationApi {
    private NotificationApi() {
    }

    static final class Seed {
        List<Map<String, Object>> notifications;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Notifications each user has read, by user ID. */
    private static final Map<String, Set<String>> READ = new ConcurrentHashMap<>();
    /** The seeded notifications. */
    private static List<Map<String, Object>> all = List.of();

    /** The notification with the ID [id], or null. */
    static Map<String, Object> find(String id) {
        return all.stream().filter(n -> n.get("noti_id").equals(id)).findFirst().orElse(null);
    }

    static void register(ApiStubServer s) {
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                NotificationApi.class.getResourceAsStream("notifications.json")), StandardCharsets.UTF_8)) {
            all = new Gson().fromJson(r, Seed.class).notifications;
        } catch (Exception e) {
            throw new IllegalStateException("notifications.json can't be read", e);
        }
        LocalDateTime now = LocalDateTime.now();
        // NotificationResponse: a page of one category (and engagement type), newest first.
        s.get("community/getnotifications", r -> {
            String category = r.param("category", "all"), type = r.param("engagements_type", "all");
            Set<String> read = read(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : all) {
                if (!"all".equals(category) && !category.equals(n.get("category"))) continue;
                if (!"all".equals(type) && !type.equals(n.get("engagement"))) continue;
                Map<String, Object> m = new LinkedHashMap<>(n);
                long minutes = ((Number) m.remove("minutesAgo")).longValue();
                m.put("noti_time", now.minusMinutes(minutes).format(TIME));
                m.put("is_read", read.contains(n.get("noti_id")));
                m.put("is_already_sent_appeal", CommunityApi.appealed(r.user().userID));
                list.add(m);
            }
            int size = r.intParam("pageSize", 20), page = r.intParam("page", 1);
            int from = Math.min(list.size(), (page - 1) * size);
            return ok("data", obj("response", list.subList(from, Math.min(list.size(), from + size))));
        });
        // UnReadNotificationResponse: unread notifications per category and engagement type.
        s.get("community/notifications/unread", r -> {
            Set<String> read = read(r);
            Map<String, Integer> count = new LinkedHashMap<>();
            for (String k : new String[] {"all", "groups", "engagements", "others", "tag", "like", "share", "comment", "follow"}) {
                count.put(k, 0);
            }
            for (Map<String, Object> n : all) {
                if (read.contains(n.get("noti_id"))) continue;
                count.merge("all", 1, Integer::sum);
                count.merge((String) n.get("category"), 1, Integer::sum);
                if (!"".equals(n.get("engagement"))) count.merge((String) n.get("engagement"), 1, Integer::sum);
            }
            return ok("data", count);
        });
        s.post("community/notifications/markasread", r -> {
            String ids = r.param("listNotiId", "");
            if (ids.isBlank()) return fail(ApiStubServer.FAIL, "No notifications.");
            for (String id : ids.split(",")) read(r).add(id.trim());
            return ok();
        });
        s.post("community/readnotification", r -> {
            String id = r.param("notiId", "");
            if (all.stream().noneMatch(n -> id.equals(n.get("noti_id")))) return fail(ApiStubServer.FAIL, "Notification not found.");
            if (Boolean.parseBoolean(r.param("isRead", "true"))) read(r).add(id);
            else read(r).remove(id);
            return ok();
        });
        // UserSettingNotificationResponse: the community notifications the user has switched on (all, at first).
        s.get("community/user/setting/notification", r -> ok("data", settings(r)));
        s.post("community/setting/notification", r -> {
            Map<String, Boolean> kept = settings(r);
            for (String k : SETTINGS) kept.put(k, Boolean.parseBoolean(r.param(k, String.valueOf(kept.get(k)))));
            return ok("data", kept);
        });
    }

    /** DataUserSettingModel's switches. */
    private static final String[] SETTINGS = {"isAllNotify", "isEventNotify", "isDirectMessageNotify",
        "isGroupMessageNotify", "isPostNotify", "isTagNotify", "isCommentNotify"};
    /** Community notification switches, by user ID. */
    private static final Map<String, Map<String, Boolean>> SWITCHES = new ConcurrentHashMap<>();

    private static Map<String, Boolean> settings(ApiStubServer.Req r) {
        return SWITCHES.computeIfAbsent(r.user().userID, k -> {
            Map<String, Boolean> m = new LinkedHashMap<>();
            for (String name : SETTINGS) m.put(name, true);
            return m;
        });
    }

    private static Set<String> read(ApiStubServer.Req r) {
        return READ.computeIfAbsent(r.user().userID, k -> ConcurrentHashMap.newKeySet());
    }
}
