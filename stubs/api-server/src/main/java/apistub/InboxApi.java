// The API stand-in (the real brokerage API can't be had here): announcements after sign-in and the
// inbox (message types, messages, a message's detail, which marks it read), seeded from inbox.json;
// the inbox push settings of each device, by its messaging token.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.ok;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class InboxApi {
    private InboxApi() {
    }

    /** inbox.json. */
    static final class Seed {
        List<Map<String, String>> announcements;
        List<Map<String, Object>> messageTypes;
        List<Map<String, Object>> messages;
    }

    static Seed seed;
    /** Inbox messages each user has opened, by user ID. */
    private static final Map<String, Set<String>> READ = new ConcurrentHashMap<>();
    /** The inbox push settings by messaging token: "INBOX" for the inbox, a message type's ID for its messages; on until switched off. */
    private static final Map<String, Map<String, Boolean>> SETTINGS = new ConcurrentHashMap<>();

    static Seed load() {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(InboxApi.class.getResourceAsStream("inbox.json")), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("inbox.json can't be read", e);
        }
    }

    /** The inbox messages that [u] has not opened yet. */
    static int unread(Store.User u) {
        Set<String> read = READ.getOrDefault(u.userID, Set.of());
        return (int) seed.messages.stream().filter(m -> !read.contains(m.get("messageID"))).count();
    }

    static void register(ApiStubServer s) {
        Store st = s.store;
        seed = load();
        // AlertAnnouncementModel: the general announcements and those of one product ("All": every one), newest first.
        s.get("global/alert/announcement", r -> {
            String product = r.param("product", "All");
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> a : announcements(st)) {
                if ("All".equals(product) || product.equals(a.get("product"))) list.add(a);
            }
            list.sort(Comparator.comparing((Map<String, String> a) -> a.getOrDefault("time", "")).reversed());
            return ok("announcements", list, "timeStamp", r.param("announcementTimeStamp", ""));
        });
        s.get("global/alert/announcement/{announcementID}", r -> {
            for (Map<String, String> a : announcements(st)) {
                if (a.get("announcementID").equals(r.var("announcementID"))) {
                    return ok("title", a.get("title"), "time", a.getOrDefault("time", ""), "content", a.get("contentPost"));
                }
            }
            return fail(ApiStubServer.FAIL, "Announcement not found.");
        });
        // InboxSettingModel: the inbox switch and one switch per message type.
        s.get("global/inbox/settings", r -> {
            Map<String, Boolean> kept = SETTINGS.computeIfAbsent(r.header("notificationToken"), k -> new ConcurrentHashMap<>());
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> t : seed.messageTypes) {
                String id = String.valueOf(((Number) t.get("messageTypeID")).intValue());
                subs.add(Json.obj("key", id, "display", t.get("messageTypeName"), "value", kept.getOrDefault(id, true)));
            }
            return ok("key", "INBOX", "display", "Inbox", "value", kept.getOrDefault("INBOX", true), "subSettings", subs);
        });
        s.post("global/inbox/settings/update", r -> {
            String type = r.param("messageType", "");
            SETTINGS.computeIfAbsent(r.param("notificationToken", ""), k -> new ConcurrentHashMap<>())
                    .put(type.isEmpty() ? "INBOX" : type, Boolean.parseBoolean(r.param("settingValue", "true")));
            return ok();
        });
        s.get("global/inbox/messagetypelist", r -> ok("messagesTypes", seed.messageTypes));
        // InboxMessageModel: the messages of one type, newest first (MeInboxModel: the message ID as announcementID).
        s.get("global/inbox/messages", r -> {
            int type = r.intParam("messageType", 0);
            Set<String> read = READ.getOrDefault(r.user().userID, Set.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : seed.messages) {
                if (((Number) m.get("messageType")).intValue() != type) continue;
                list.add(Json.obj("announcementID", m.get("messageID"), "title", m.get("title"),
                        "timeStamp", m.get("time"), "important", "N", "highlight", !read.contains(m.get("messageID"))));
            }
            list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("timeStamp")).reversed());
            return ok("messages", list, "timeStamp", r.param("messageTimeStamp", ""));
        });
        s.get("global/inbox/messagedetails", r -> {
            for (Map<String, Object> m : seed.messages) {
                if (m.get("messageID").equals(r.param("messageID"))) {
                    READ.computeIfAbsent(r.user().userID, k -> ConcurrentHashMap.newKeySet()).add((String) m.get("messageID"));
                    return ok("title", m.get("title"), "time", m.get("time"), "content", m.get("content"));
                }
            }
            return fail(ApiStubServer.FAIL, "Message not found.");
        });
    }

    /** A general announcement of seed.json as the login screen reads it: its time as "dd MMM yyyy hh:mm AM". */
    static Map<String, String> preLogin(Map<String, String> a) {
        Map<String, String> m = new java.util.LinkedHashMap<>(a);
        m.put("time", java.time.LocalDateTime.parse(a.get("time"), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", java.util.Locale.ENGLISH)));
        return m;
    }

    /** The general announcements of seed.json (their times "yyyy-MM-dd HH:mm:ss"), then the product ones of inbox.json. */
    private static List<Map<String, String>> announcements(Store st) {
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> a : st.seed.announcements) {
            Map<String, String> m = new java.util.LinkedHashMap<>(a);
            m.putIfAbsent("product", "All");
            all.add(m);
        }
        all.addAll(seed.announcements);
        return all;
    }
}
