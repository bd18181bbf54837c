// The API stand-in (the real chat server can't be had here): the community chat. Direct and group
// rooms with their members, admins and messages, seeded from chat.json; message requests (a room
// that a member has not yet accepted); and the chat's web socket (Java-WebSocket), which relays a
// sent message to the other members' connections.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.obj;
import static apistub.Json.ok;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class ChatApi {
    static final class Member {
        String chatId, userID, name;
    }

    static final class Message {
        String id, from, text, type;
        long minutesAgo, createAt;
    }

    static final class Room {
        String roomId, chatType, roomName = "", icon = "";
        List<String> members = new ArrayList<>();
        Set<String> admins = new LinkedHashSet<>(), pending = new LinkedHashSet<>();
        List<Message> messages = new ArrayList<>();
        /** The photos given to the room, oldest first, by file id. */
        List<String> files = new ArrayList<>();
        /** When each member last viewed the room (epoch ms), and who cleared it, until a new message. */
        transient Map<String, Long> viewed = new ConcurrentHashMap<>();
        transient Set<String> cleared = new LinkedHashSet<>();
    }

    static final class Seed {
        List<Member> members = new ArrayList<>();
        List<Room> rooms = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    /** The stand-in's chat, where the tests let the other members write. */
    private static ChatApi current;
    private static final String TOKEN = "chat-";
    private final Store store;
    private final Seed c;
    /** The open sockets by the chat id that authenticated them. */
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();

    private ChatApi(Store store, Seed seed) {
        this.store = store;
        this.c = seed;
        long now = System.currentTimeMillis();
        for (Room r : c.rooms) {
            for (Message m : r.messages) {
                m.id = "m" + store.newId();
                m.createAt = now - m.minutesAgo * 60_000;
            }
            // the seeded messages are read, but for a request's
            for (String id : r.members) if (!r.pending.contains(id)) r.viewed.put(id, now);
        }
    }

    static void register(ApiStubServer s) {
        Seed seed;
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(ChatApi.class.getResourceAsStream("chat.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("chat.json can't be read", e);
        }
        ChatApi a = new ChatApi(s.store, seed);
        current = a;
        int socketPort = a.startSocket();
        // The app's socket URL is pointed at the stand-in's HTTP port like its calls; the socket
        // listens on a port of its own, where this sends it.
        s.publicGet("api/v4/websocket", r -> URI.create("http://127.0.0.1:" + socketPort + "/api/v4/websocket"));

        // ---- the rooms (job 78) ----
        s.get("community/chat/chatroom", r -> {
            Member me = a.me(r);
            List<Object> list = new ArrayList<>();
            for (Room room : a.c.rooms) {
                if (room.members.contains(me.chatId) && !room.pending.contains(me.chatId) && !room.cleared.contains(me.chatId)) {
                    list.add(a.json(room, me));
                }
            }
            return ok("data", list);
        });
        s.get("community/chat/requestmess", r -> {
            Member me = a.me(r);
            List<Object> list = new ArrayList<>();
            for (Room room : a.c.rooms) if (room.pending.contains(me.chatId)) list.add(a.json(room, me));
            return ok("data", list);
        });
        s.post("community/chat/view", r -> {
            Room room = a.room(r);
            if (room == null) return fail(ApiStubServer.FAIL, "No such chat.");
            room.viewed.put(a.me(r).chatId, System.currentTimeMillis());
            return ok();
        });
        s.post("community/chat/clear", r -> {
            Room room = a.room(r);
            if (room == null) return fail(ApiStubServer.FAIL, "No such chat.");
            room.cleared.add(a.me(r).chatId);
            return ok();
        });
        s.get("community/chat/searchmess", r -> {
            Member me = a.me(r);
            String key = r.param("search_string", "").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (Room room : a.c.rooms) {
                if (!room.members.contains(me.chatId)) continue;
                for (Message m : room.messages) {
                    if (m.text.toLowerCase().contains(key)) {
                        Map<String, Object> j = a.json(room, me);
                        j.put("lastMessageZ", obj("userId", m.from, "textZ", m.text, "date", m.createAt));
                        list.add(j);
                    }
                }
            }
            return ok("data", obj("listConversation", list));
        });

        // ---- a chat (job 79) ----
        s.get("community/chat/messages", r -> {
            Room room = a.room(r);
            if (room == null) return fail(ApiStubServer.FAIL, "No such chat.");
            Member me = a.me(r);
            // a page of 20 before the message named, oldest first
            int end = room.messages.size();
            for (int i = 0; i < room.messages.size(); i++) {
                if (room.messages.get(i).id.equals(r.param("before"))) end = i;
            }
            List<Object> page = new ArrayList<>();
            for (Message m : room.messages.subList(Math.max(0, end - 20), end)) page.add(a.json(m, room));
            return ok("data", obj("messages", page, "totalMember", room.members.size(),
                    "isAdmin", room.admins.contains(me.chatId)));
        });
        s.post("community/chat/message", r -> {
            Room room = a.room(r);
            Member me = a.me(r);
            if (room == null || !room.members.contains(me.chatId)) return fail(ApiStubServer.FAIL, "No such chat.");
            // writing in a requested chat accepts it
            room.pending.remove(me.chatId);
            Map<String, Object> m = a.post(room, me.chatId, r.param("message", ""));
            return ok("data", m);
        });
        s.get("community/chat/members", r -> {
            Room room = a.room(r);
            return room == null ? fail(ApiStubServer.FAIL, "No such chat.") : ok("data", a.members(room, ""));
        });
        s.get("community/chat/searchmember", r -> {
            Room room = a.room(r);
            return room == null ? fail(ApiStubServer.FAIL, "No such chat.")
                    : ok("data", a.members(room, r.param("search_string", "")));
        });
        s.get("community/chat/roominfo", r -> {
            Room room = a.room(r);
            if (room == null) return fail(ApiStubServer.FAIL, "No such chat.");
            return ok("data", obj("id", room.roomId, "name", room.roomName, "display_name", a.title(room, a.me(r)),
                    "isAdmin", room.admins.contains(a.me(r).chatId), "icon", room.icon, "total_member", String.valueOf(room.members.size())));
        });
        s.post("community/chat/directroom", r -> {
            Member me = a.me(r), other = a.member(r.param("chatId", r.param("userId", "")));
            if (other == null || other == me) return fail(ApiStubServer.FAIL, "User not found.");
            for (Room room : a.c.rooms) {
                if ("D".equals(room.chatType) && room.members.contains(me.chatId) && room.members.contains(other.chatId)) {
                    room.cleared.remove(me.chatId);
                    return ok("data", a.json(room, me));
                }
            }
            Room room = a.newRoom("D", "", List.of(me.chatId, other.chatId));
            room.pending.add(other.chatId);
            return ok("data", a.json(room, me));
        });

        // ---- group chats (job 80) ----
        s.post("community/chat/chatroom", r -> {
            Member me = a.me(r);
            String name = r.param("roomName", r.param("name", "")).trim();
            if (name.isEmpty()) return fail(ApiStubServer.FAIL, "Give the group a name.");
            List<String> ids = new ArrayList<>(List.of(me.chatId));
            for (String id : a.ids(r)) if (a.member(id) != null && !ids.contains(id)) ids.add(id);
            Room room = a.newRoom("G", name, ids);
            room.admins.add(me.chatId);
            return ok("data", a.json(room, me));
        });
        s.post("community/chat/members", r -> {
            Room room = a.room(r);
            if (room == null) return fail(ApiStubServer.FAIL, "No such chat.");
            for (String id : a.ids(r)) {
                Member m = a.member(id);
                if (m != null && !room.members.contains(id)) {
                    room.members.add(id);
                    a.system(room, "system_add_to_channel", m.name + " was added to the group.");
                }
            }
            return ok();
        });
        s.post("community/chat/setadmin", r -> {
            Room room = a.room(r);
            String id = r.param("chatId", "");
            if (room == null || !room.members.contains(id)) return fail(ApiStubServer.FAIL, "No such member.");
            if (!room.admins.contains(a.me(r).chatId)) return fail(ApiStubServer.FAIL, "Only an admin can do this.");
            if (!room.admins.remove(id)) room.admins.add(id);
            return ok();
        });
        s.post("community/chat/updateroom", r -> {
            Room room = a.room(r);
            if (room == null) return fail(ApiStubServer.FAIL, "No such chat.");
            String name = r.param("roomName", r.param("name", room.roomName)).trim();
            if (!name.equals(room.roomName)) {
                room.roomName = name;
                a.system(room, "system_displayname_change", a.me(r).name + " renamed the group " + name + ".");
            }
            // the photo picked (its file part)
            if (!r.param("file", "").isEmpty()) a.photo(room, r.param("file"));
            return ok();
        });
        s.post("community/chat/roomimage", r -> {
            Room room = a.room(r);
            if (room == null) return fail(ApiStubServer.FAIL, "No such chat.");
            if (r.files.isEmpty()) return fail(ApiStubServer.FAIL, "Pick a photo.");
            a.photo(room, r.files.keySet().iterator().next());
            return ok();
        });
        // the room's photos, newest first, at the addresses the app shows a file's preview from
        s.get("community/chat/roomfile", r -> {
            Room room = a.room(r);
            if (room == null) return fail(ApiStubServer.FAIL, "No such chat.");
            List<Object> list = new ArrayList<>();
            for (String f : room.files) list.add(0, obj("url", "http://files.example/api/v4/files/" + f + "/preview"));
            return ok("data", list);
        });
        s.post("community/chat/leaveroom", r -> {
            // one leaves, or an admin removes another member
            Room room = a.room(r);
            Member me = a.me(r), who = a.member(r.param("chatId", me.chatId));
            if (room == null || who == null || !room.members.contains(who.chatId)) return fail(ApiStubServer.FAIL, "No such member.");
            if (who != me && !room.admins.contains(me.chatId)) return fail(ApiStubServer.FAIL, "Only an admin can do this.");
            room.members.remove(who.chatId);
            room.admins.remove(who.chatId);
            a.system(room, "system_leave_channel", who.name + (who == me ? " left the group." : " was removed from the group."));
            return ok();
        });
        s.post("community/chat/deleteroom", r -> {
            Room room = a.room(r);
            if (room == null || !room.admins.contains(a.me(r).chatId)) return fail(ApiStubServer.FAIL, "Only an admin can delete the group.");
            a.c.rooms.remove(room);
            return ok();
        });
    }

    /** The member [chatId] writes [text] in the room [roomId], as from his own device. */
    public static void say(String roomId, String chatId, String text) {
        for (Room room : current.c.rooms) if (room.roomId.equals(roomId)) current.post(room, chatId, text);
    }

    /** The name of the member [chatId] (null when there is none). */
    public static String name(String chatId) {
        Member m = current == null ? null : current.member(chatId);
        return m == null ? null : m.name;
    }

    /** The photo of the group named [roomName] ("" when it has none). */
    public static String icon(String roomName) {
        for (Room room : current.c.rooms) if (room.roomName.equals(roomName)) return room.icon;
        return null;
    }

    /** The rooms' names as [chatId] sees them, and each room's members, its admins marked "*". */
    public static Map<String, List<String>> rooms(String chatId) {
        Map<String, List<String>> rooms = new java.util.LinkedHashMap<>();
        for (Room room : current.c.rooms) {
            if (!room.members.contains(chatId)) continue;
            List<String> members = new ArrayList<>();
            for (String id : room.members) members.add(room.admins.contains(id) ? id + "*" : id);
            rooms.put(current.title(room, current.member(chatId)), members);
        }
        return rooms;
    }

    // ---- the web socket ----

    private int startSocket() {
        CountDownLatch started = new CountDownLatch(1);
        WebSocketServer server = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                sockets.remove(conn);
            }

            /** The first message authenticates the connection with the chat token. */
            @Override
            public void onMessage(WebSocket conn, String text) {
                JsonObject m = GSON.fromJson(text, JsonObject.class);
                if (m == null || !"authentication_challenge".equals(m.get("action").getAsString())) return;
                Member who = byToken(m.getAsJsonObject("data").get("token").getAsString());
                if (who != null) sockets.put(conn, who.chatId);
                conn.send(GSON.toJson(obj("status", who == null ? "FAIL" : "OK", "seq_reply", m.get("seq").getAsInt())));
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                System.out.println("API stand-in: chat socket: " + ex);
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.setDaemon(true);
        server.setReuseAddr(true);
        server.start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server.getPort();
    }

    /** A new message in [room]: stored for the history and relayed to the other members' sockets. */
    Map<String, Object> post(Room room, String from, String text) {
        Message m = new Message();
        m.id = "m" + store.newId();
        m.from = from;
        m.text = text;
        m.createAt = System.currentTimeMillis();
        room.messages.add(m);
        room.cleared.clear();
        room.viewed.put(from, m.createAt);
        Map<String, Object> json = json(m, room);
        String event = GSON.toJson(obj("event", "posted", "data", obj("post", GSON.toJson(json))));
        sockets.forEach((conn, id) -> {
            if (!id.equals(from) && room.members.contains(id) && conn.isOpen()) conn.send(event);
        });
        return json;
    }

    private void system(Room room, String type, String text) {
        Message m = new Message();
        m.id = "m" + store.newId();
        m.from = "";
        m.type = type;
        m.text = text;
        m.createAt = System.currentTimeMillis();
        room.messages.add(m);
    }

    // ---- lookups and shapes ----

    Member me(ApiStubServer.Req r) {
        Member m = byToken(r.header("chatToken"));
        if (m != null) return m;
        for (Member x : c.members) if (r.user() != null && r.user().userID.equals(x.userID)) return x;
        // a client with no chat profile yet chats under his user id
        Member x = new Member();
        x.chatId = x.userID = r.user().userID;
        x.name = r.user().userID;
        c.members.add(x);
        return x;
    }

    Member byToken(String token) {
        return token == null || !token.startsWith(TOKEN) ? null : member(token.substring(TOKEN.length()));
    }

    Member member(String chatId) {
        for (Member m : c.members) if (m.chatId.equals(chatId)) return m;
        return null;
    }

    private Room room(ApiStubServer.Req r) {
        String id = r.param("roomId", r.header("roomId"));
        for (Room room : c.rooms) if (room.roomId.equals(id)) return room;
        return null;
    }

    /** The chat ids a form names: chatId, or userIds / chatIds as lists or comma-separated. */
    private List<String> ids(ApiStubServer.Req r) {
        List<String> ids = new ArrayList<>();
        for (String k : List.of("chatId", "chatIds", "userIds", "userIds[]", "members", "listUser")) {
            for (String v : r.params(k)) for (String id : v.split(",")) if (!id.isBlank()) ids.add(id.trim());
        }
        return ids;
    }

    /** A photo given to the room, kept under a file id of its own: the room's icon and among its files. */
    private void photo(Room room, String file) {
        room.files.add(room.icon = "f" + store.newId() + "-" + file);
    }

    private Room newRoom(String type, String name, List<String> members) {
        Room room = new Room();
        room.roomId = "room-" + store.newId();
        room.chatType = type;
        room.roomName = name;
        room.members.addAll(members);
        c.rooms.add(0, room);
        return room;
    }

    /** A direct chat is named after the other member, a group by its name. */
    private String title(Room room, Member me) {
        if (!"D".equals(room.chatType)) return room.roomName;
        for (String id : room.members) if (!id.equals(me.chatId)) return member(id).name;
        return me.name;
    }

    private Map<String, Object> json(Room room, Member me) {
        long seen = room.viewed.getOrDefault(me.chatId, 0L);
        int unread = 0;
        Message last = null;
        for (Message m : room.messages) {
            if (m.type != null) continue;
            last = m;
            if (m.createAt > seen && !m.from.equals(me.chatId)) unread++;
        }
        List<Object> users = new ArrayList<>();
        for (String id : room.members) {
            Member m = member(id);
            users.add(obj("id", id, "uid", id, "chatId", id, "name", m.name, "fullName", m.name, "avatar", "",
                    "isAdmin", room.admins.contains(id), "role", room.admins.contains(id) ? "admin" : "channel_user"));
        }
        return obj("roomId", room.roomId, "type", room.chatType, "chatType", room.chatType, "roomName", room.roomName,
                "dialogNameZ", title(room, me), "icon", room.icon, "usersZ", users, "unreadCountZ", unread,
                "lastMessageZ", last == null ? null : obj("userId", last.from, "textZ", last.text, "date", last.createAt),
                "timeUpdate", last == null ? 0 : last.createAt);
    }

    private Map<String, Object> json(Message m, Room room) {
        Member from = member(m.from);
        return obj("id", m.id, "message", m.text, "create_at", m.createAt, "user_id", m.from, "type", m.type,
                "username", from == null ? null : from.name, "channel_id", room.roomId);
    }

    private List<Object> members(Room room, String key) {
        List<Object> list = new ArrayList<>();
        for (String id : room.members) {
            Member m = member(id);
            if (!m.name.toLowerCase().contains(key.toLowerCase())) continue;
            list.add(obj("userId", id, "chatId", id, "userName", m.name, "avatar", "",
                    "role", room.admins.contains(id) ? "admin" : "channel_user"));
        }
        return list;
    }
}
