// The API stand-in (the real brokerage API can't be had here): the community, its profiles,
// posts, comments, groups, follows and searches, seeded from community.json.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.obj;
import static apistub.Json.ok;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CommunityApi {
    // ---- seed shapes (community.json) ----
    static final class Profile {
        String userID, stationId, name, bio, avatar = "";
        Set<String> following = new LinkedHashSet<>(), groups = new LinkedHashSet<>(),
                blocked = new LinkedHashSet<>(), reported = new LinkedHashSet<>();
    }

    static final class Group {
        String groupId, groupName, description, privacy, owner;
        List<String> rules = new ArrayList<>();
    }

    static final class Post {
        String postId, author, content, groupId = "", createDate, contentId = "";
        Set<String> likes = new LinkedHashSet<>(), saved = new LinkedHashSet<>(),
                hiddenBy = new LinkedHashSet<>(), reportedBy = new LinkedHashSet<>();
        List<String> files = new ArrayList<>();
        /** When each user bookmarked the post. */
        Map<String, String> savedAt = new HashMap<>();
        /** Why the moderators took the post down (none while it stands): it then leaves every list. */
        List<String> removedFor = new ArrayList<>();
    }

    static final class Comment {
        String commentId, postId, parentId, author, content, createDate;
        /** A seeded comment's age when the stand-in starts, in minutes. */
        long minutesAgo;
        Set<String> likes = new LinkedHashSet<>(), hiddenBy = new LinkedHashSet<>(), reportedBy = new LinkedHashSet<>();
    }

    static final class Seed {
        List<Profile> profiles = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        /** Seminars and events (the app's Event), each on the day inDays from today at its start and end times. */
        List<Map<String, Object>> seminars = new ArrayList<>();
        /** Education's articles and guides (one id space: a page view counts by id), and the guides' categories. */
        List<Lesson> articles = new ArrayList<>(), guides = new ArrayList<>();
        List<Map<String, Object>> guideCategories = new ArrayList<>();
        /** Ideas (job 75): the analysts' calls, the thematic portfolios and the daily morning notes. */
        List<Call> analystCalls = new ArrayList<>();
        List<Map<String, Object>> thematicPortfolios = new ArrayList<>(), morningNotes = new ArrayList<>();
        /** The users whom the moderators suspended from the community, by user ID. */
        Set<String> suspendedUsers = new LinkedHashSet<>();
        /** The text of the files that seed posts carry, by "postId/name". */
        Map<String, String> fileTexts = new java.util.HashMap<>();
    }

    /** An education article or guide (the app's ArticlesPostModel); views counts its page views. */
    static final class Lesson {
        int id, views;
        String postTitle, postDate, postExcerpt = "", postContent;
        List<String> products = new ArrayList<>(), category = new ArrayList<>();

        Map<String, Object> json(boolean withContent) {
            return obj("id", id, "postTitle", postTitle, "postDate", postDate, "postExcerpt", postExcerpt,
                    "products", products, "category", category, "postContent", withContent ? postContent : null,
                    "postMeta", List.of(obj("key", "ViewCount", "value", String.valueOf(views))));
        }
    }

    /** An analyst's call on a counter: its rating and target price. */
    static final class Call {
        int id;
        String analyst, counterID, rating, reportTitle, reportDate, reportSlug, content;
        double target;
    }

    /** The analysts' calls by counter, as its research reports (CounterApi serves them beside the counter's own). */
    static Map<String, List<CounterApi.Report>> callReports = Map.of();
    /** Appeals against a suspension, by user ID. */
    private static final Map<String, List<String>> APPEALS = new java.util.concurrent.ConcurrentHashMap<>();

    static boolean appealed(String userID) {
        return APPEALS.containsKey(userID);
    }

    /** The users suspended from the community, by user ID (community.json's, then the moderators'). */
    private static final Set<String> SUSPENDED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The moderators suspend [userID] from the community (true) or lift the suspension (false). */
    public static void suspend(String userID, boolean suspended) {
        if (suspended) SUSPENDED.add(userID);
        else SUSPENDED.remove(userID);
    }

    /** A comment's date as the app reads it (UTC). */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /** A post's date as the app reads and sorts it (Singapore time). */
    private static final DateTimeFormatter POSTED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Seed c;
    /** The users invited into each group, by group ID: their station IDs, until they join or decline. */
    private final Map<String, Set<String>> invited = new java.util.concurrent.ConcurrentHashMap<>();
    /** Where a post's files are downloaded from: this stand-in. */
    private String filesUrl = "";
    /** The files uploaded with new posts, by "postId/name". */
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    private CommunityApi(Store store, Seed seed) {
        this.store = store;
        this.c = seed;
        for (Comment m : c.comments) {
            if (m.commentId == null) m.commentId = "c" + store.newId();
            if (m.createDate == null) m.createDate = LocalDateTime.now(ZoneId.of("UTC")).minusMinutes(m.minutesAgo).format(DATE);
        }
    }

    static void register(ApiStubServer s) {
        Seed seed;
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(CommunityApi.class.getResourceAsStream("community.json")),
                StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("community.json can't be read", e);
        }
        CommunityApi a = new CommunityApi(s.store, seed);
        SUSPENDED.addAll(seed.suspendedUsers);
        a.filesUrl = s.baseUrl() + "community/files/";
        // A post's file as its download fetches it (no session: the app's downloader sends none).
        s.publicGet("community/files/{postId}/{name}", r -> {
            String text = seed.fileTexts.get(r.var("postId") + "/" + r.var("name"));
            byte[] upload = a.uploads.get(r.var("postId") + "/" + r.var("name"));
            return text != null ? text : upload != null ? upload : fail(ApiStubServer.FAIL, "No such file.");
        });
        Map<String, List<CounterApi.Report>> reports = new java.util.HashMap<>();
        for (Call c : seed.analystCalls) {
            CounterApi.Report p = new CounterApi.Report();
            p.id = c.id;
            p.title = c.reportTitle;
            p.analyst = c.analyst;
            p.rating = c.rating;
            p.targetPrice = c.target;
            p.content = c.content;
            p.publicDate = c.reportDate + " 08:00:00";
            reports.computeIfAbsent(c.counterID, k -> new ArrayList<>()).add(p);
        }
        callReports = reports;

        registerEducation(s, a);
        registerArticles(s, a);
        registerIdeas(s, a);
        registerInvites(s, a);

        // ---- profiles ----
        s.get("community/v1/userstatus", r -> {
            Profile p = a.me(r);
            String status = SUSPENDED.contains(r.user().userID) ? "suspended" : "active";
            return p == null ? ok("isRegistered", false, "cqUserStatus", status)
                    : ok("isRegistered", true, "cqStationID", p.stationId, "cqStationChatID", p.stationId,
                    "cqUserStatus", status);
        });
        s.post("community/chattoken", r -> a.me(r) == null ? fail(ApiStubServer.FAIL, "No community profile.")
                : ok("chatToken", "chat-" + a.me(r).stationId));
        // The create and edit screens post the name as nickname and the bio as description.
        s.post("community/userprofile", r -> {
            String name = r.param("nickname", "");
            String bio = r.param("description", "");
            if (name.length() <= 3) return fail(ApiStubServer.FAIL, "The user name must be longer than 3 characters.");
            for (Profile o : a.c.profiles) {
                if (o.name.equalsIgnoreCase(name) && o != a.me(r)) {
                    return fail(ApiStubServer.FAIL, "This user name is already taken.");
                }
            }
            Profile p = a.me(r);
            if (p == null) {
                p = new Profile();
                p.userID = r.user().userID;
                p.stationId = "cq-" + a.store.newId();
                a.c.profiles.add(p);
            }
            p.name = name;
            p.bio = bio;
            return ok();
        });
        s.post("community/avatar", r -> {
            Profile p = a.me(r);
            if (p == null) return fail(ApiStubServer.FAIL, "No community profile.");
            p.avatar = "https://www.example.com/avatars/" + p.stationId + "/" + r.param("file", "avatar.png");
            return ok("data", p.avatar);
        });
        s.get("community/userprofile", r -> {
            Profile p = a.profile(r.param("cqUserId"), r);
            return p == null ? fail(ApiStubServer.FAIL, "User not found.") : ok("data", a.wall(p, r));
        });
        s.get("community/userwall", r -> {
            Profile p = a.profile(r.param("userId", r.param("cqUserId")), r);
            return p == null ? fail(ApiStubServer.FAIL, "User not found.") : ok("data", a.wall(p, r));
        });
        s.post("community/follow", r -> {
            // followType 1 follows, 0 unfollows (FollowUser).
            Profile me = a.me(r), p = a.byStation(r.param("targetUserId"));
            if (me == null || p == null || p == me) return fail(ApiStubServer.FAIL, "User not found.");
            if ("0".equals(r.param("followType"))) me.following.remove(p.stationId);
            else me.following.add(p.stationId);
            return ok();
        });
        s.post("community/user/block", r -> {
            Profile me = a.me(r);
            if (me == null) return fail(ApiStubServer.FAIL, "No community profile.");
            String id = r.param("userId", r.param("blockUserId", ""));
            if ("undo".equals(r.param("action")) || "unblock".equals(r.param("action"))) me.blocked.remove(id);
            else me.blocked.add(id);
            me.following.remove(id);
            return ok();
        });
        s.post("community/user/report", r -> {
            Profile me = a.me(r);
            if (me == null) return fail(ApiStubServer.FAIL, "No community profile.");
            me.reported.add(r.param("userId", r.param("reportUserId", "")));
            return ok();
        });
        // the chat's contact picker (ConversationService.getUsers) reads data.data, searched by search_string
        s.get("community/users", r -> ok("data", obj("response", a.users(r, r.param("searchString", r.param("keyword", ""))),
                        "data", a.users(r, r.param("search_string", r.param("searchString", r.param("keyword", ""))))),
                "listUser", a.users(r, r.param("searchString", r.param("keyword", "")))));
        s.get("community/searchpeople", r -> ok("listUser", a.users(r, r.param("searchString", r.param("keyword", "")))));

        // ---- posts ----
        s.get("community/followedwall", r -> {
            Profile me = a.me(r);
            List<Post> list = new ArrayList<>();
            for (Post p : a.c.posts) {
                if (me != null && (p.author.equals(me.stationId) || me.following.contains(p.author))) list.add(p);
            }
            return a.page(list, r);
        });
        s.get("community/groupjoinedwall", r -> {
            Profile me = a.me(r);
            List<Post> list = new ArrayList<>();
            for (Post p : a.c.posts) if (me != null && me.groups.contains(p.groupId)) list.add(p);
            return a.page(list, r);
        });
        s.get("community/v1/posts", r -> {
            String key = r.param("search_string", r.param("searchString", r.param("keyword", ""))).toLowerCase();
            if (key.isEmpty()) key = r.param("hashtag", "").toLowerCase();
            String group = r.param("groupId", ""), user = r.param("userId", ""), content = r.param("p3ContentId", "");
            List<Post> list = new ArrayList<>();
            for (Post p : a.c.posts) {
                if ((group.isEmpty() || group.equals(p.groupId)) && (user.isEmpty() || user.equals(p.author))
                        && (content.isEmpty() || content.equals(p.contentId))
                        && p.content.toLowerCase().contains(key)) list.add(p);
            }
            return a.page(list, r);
        });
        s.get("community/bookmark", r -> {
            Profile me = a.me(r);
            List<Post> list = new ArrayList<>();
            for (Post p : a.c.posts) if (me != null && p.saved.contains(me.stationId)) list.add(p);
            return a.page(list, r);
        });
        s.get("community/postdetail", r -> {
            Post p = a.post(r.param("postId"));
            return p == null || !p.removedFor.isEmpty() ? fail(ApiStubServer.FAIL, "This post is no longer available.")
                    : ok("data", a.json(p, a.me(r)));
        });
        s.post("community/createpost", r -> {
            Profile me = a.me(r);
            if (me == null) return fail(ApiStubServer.FAIL, "No community profile.");
            String content = r.param("content", "").trim();
            if (content.isEmpty() && r.params("file").isEmpty()) return fail(ApiStubServer.FAIL, "Write something to post.");
            Post p = new Post();
            p.postId = "p" + a.store.newId();
            p.author = me.stationId;
            p.content = content;
            p.groupId = r.param("groupId", "");
            p.contentId = r.param("p3ContentId", "");
            p.createDate = posted();
            for (String f : r.params("file")) {
                if (f.isEmpty()) continue;
                p.files.add(f);
                if (r.files.containsKey(f)) a.uploads.put(p.postId + "/" + f, r.files.get(f));
            }
            a.c.posts.add(p);
            return ok("data", a.json(p, me), "postId", p.postId);
        });
        s.post("community/editpost", r -> {
            Post p = a.post(r.param("postId"));
            Profile me = a.me(r);
            if (p == null || me == null || !p.author.equals(me.stationId)) return fail(ApiStubServer.FAIL, "You can't edit this post.");
            p.content = r.param("content", p.content);
            return ok("data", a.json(p, me), "postId", p.postId);
        });
        s.post("community/deletepost", r -> {
            Post p = a.post(r.param("postId"));
            Profile me = a.me(r);
            if (p == null || me == null || !p.author.equals(me.stationId)) return fail(ApiStubServer.FAIL, "You can't delete this post.");
            a.c.posts.remove(p);
            return ok();
        });
        s.post("community/likepost", r -> a.mark(r, "likes"));
        s.post("community/bookmark", r -> a.mark(r, "saved"));
        s.get("community/hidepost", r -> a.mark(r, "hiddenBy"));
        s.post("community/posts/report", r -> a.mark(r, "reportedBy"));
        // PostDeleteResponse: the post that a warning notification (SN4, SN5) tells its author was taken down.
        s.get("community/posthideordelete", r -> {
            Map<String, Object> n = NotificationApi.find(r.param("notificationId", ""));
            Post p = n == null ? null : a.post(String.valueOf(n.get("post_id")));
            Profile me = a.me(r);
            if (p == null || p.removedFor.isEmpty() || me == null || !p.author.equals(me.stationId)) {
                return fail(ApiStubServer.FAIL, "This post is no longer available.");
            }
            Group g = a.group(p.groupId);
            String posted = LocalDateTime.parse(p.createDate, POSTED).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            return ok("data", obj("post_id", p.postId, "content", p.content, "create_date", posted,
                    "reasons", p.removedFor, "author", a.author(p.author),
                    "group", g == null ? null : obj("group_id", g.groupId, "group_name", g.groupName)));
        });
        s.post("community/appeal/submit", r -> {
            String reason = r.param("reason", "");
            if (reason.isBlank()) return fail(ApiStubServer.FAIL, "Please give a reason for your appeal.");
            APPEALS.computeIfAbsent(r.user().userID, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(reason.trim());
            return ok();
        });
        s.post("community/sharepost", r -> {
            Post src = a.post(r.param("postId"));
            Profile me = a.me(r);
            if (src == null || me == null) return fail(ApiStubServer.FAIL, "This post is no longer available.");
            Post p = new Post();
            p.postId = "p" + a.store.newId();
            p.author = me.stationId;
            p.content = r.param("content", "") + "\n" + src.content;
            p.createDate = posted();
            a.c.posts.add(p);
            return ok("data", a.json(p, me), "postId", p.postId);
        });

        // ---- comments ----
        s.get("community/postcomments", r -> ok("data", obj("responses", a.comments(r.param("postId"), null, a.me(r)))));
        s.get("community/getsubchildcomments", r -> ok("data", obj("responses",
                a.comments(r.param("postId"), r.param("subCommentId", r.param("commentId")), a.me(r)))));
        s.post("community/comment", r -> {
            Profile me = a.me(r);
            Post p = a.post(r.param("postId"));
            if (me == null || p == null) return fail(ApiStubServer.FAIL, "This post is no longer available.");
            String content = r.param("content", "").trim();
            if (content.isEmpty()) return fail(ApiStubServer.FAIL, "Write a comment first.");
            Comment m = new Comment();
            m.commentId = "c" + a.store.newId();
            m.postId = p.postId;
            m.parentId = r.param("subCommentId", r.param("commentId"));
            m.author = me.stationId;
            m.content = content;
            m.createDate = now();
            a.c.comments.add(m);
            return ok("comment", a.json(m, me));
        });
        s.post("community/editcomment", r -> {
            Comment m = a.comment(r);
            Profile me = a.me(r);
            if (m == null || me == null || !m.author.equals(me.stationId)) return fail(ApiStubServer.FAIL, "You can't edit this comment.");
            m.content = r.param("content", m.content);
            return ok("comment", a.json(m, me));
        });
        s.post("community/deletecomment", r -> {
            Comment m = a.comment(r);
            if (m == null) return fail(ApiStubServer.FAIL, "This comment is no longer available.");
            a.c.comments.removeIf(x -> x == m || m.commentId.equals(x.parentId));
            return ok();
        });
        s.post("community/likecomment", r -> {
            Comment m = a.comment(r);
            Profile me = a.me(r);
            if (m == null || me == null) return fail(ApiStubServer.FAIL, "This comment is no longer available.");
            if ("undo".equals(r.param("action"))) m.likes.remove(me.stationId);
            else m.likes.add(me.stationId);
            return ok();
        });
        s.post("community/hideComment", r -> {
            Comment m = a.comment(r);
            Profile me = a.me(r);
            if (m == null || me == null) return fail(ApiStubServer.FAIL, "This comment is no longer available.");
            m.hiddenBy.add(me.stationId);
            return ok();
        });
        s.post("community/comments/report", r -> {
            Comment m = a.comment(r);
            Profile me = a.me(r);
            if (m == null || me == null) return fail(ApiStubServer.FAIL, "This comment is no longer available.");
            m.reportedBy.add(me.stationId);
            return ok();
        });

        // ---- groups ----
        s.get("community/groups", r -> {
            Profile me = a.me(r);
            String type = r.param("type", "all"), key = r.param("searchString", "").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (Group g : a.c.groups) {
                boolean joined = me != null && me.groups.contains(g.groupId);
                if ("your".equals(type) && !joined) continue;
                if (!g.groupName.toLowerCase().contains(key)) continue;
                list.add(a.json(g, me));
            }
            int page = r.intParam("page", 1), size = r.intParam("pageSize", 10);
            return ok("data", obj("response", list.subList(Math.min(list.size(), (page - 1) * size),
                    Math.min(list.size(), page * size)), "totalGroup", list.size()));
        });
        s.get("community/groupinfo", r -> {
            Group g = a.group(r.param("groupId"));
            if (g == null) return fail(ApiStubServer.FAIL, "Group not found.");
            Map<String, Object> j = a.json(g, a.me(r));
            return ok("data", obj("groupName", g.groupName, "description", g.description, "privacy", g.privacy,
                    "visible", "visible", "totalMember", j.get("totalMember"), "isJoined", j.get("joined"),
                    "isInvited", a.me(r) != null && a.invited(g.groupId).contains(a.me(r).stationId), "isRequesting", false, "coverPhoto", "", "createDate", "2026-01-05T10:00:00.000Z"));
        });
        s.get("community/groupdetail", r -> {
            Group g = a.group(r.param("groupId"));
            return g == null ? fail(ApiStubServer.FAIL, "Group not found.")
                    : ok("data", obj("groupName", g.groupName, "sumMember", a.members(g, "").size()));
        });
        s.get("community/group/members", r -> {
            Group g = a.group(r.param("groupId"));
            if (g == null) return fail(ApiStubServer.FAIL, "Group not found.");
            Profile me = a.me(r);
            List<Object> list = new ArrayList<>();
            for (Profile p : a.members(g, r.param("searchString", ""))) {
                list.add(obj("userId", p.stationId, "displayName", p.name, "avatar", p.avatar,
                        "isFollowing", me != null && me.following.contains(p.stationId)));
            }
            return ok("listUser", list);
        });
        s.get("community/group/rules", r -> {
            Group g = a.group(r.param("groupId"));
            if (g == null) return fail(ApiStubServer.FAIL, "Group not found.");
            List<Object> list = new ArrayList<>();
            for (String rule : g.rules) list.add(obj("rule_id", String.valueOf(list.size() + 1), "rule_title", rule, "rule_content", rule));
            return ok("rules", list);
        });
        s.post("community/joingroup", r -> a.join(r, true));
        s.post("community/canceljoingroup", r -> a.join(r, false));
        s.post("community/creategroup", r -> {
            Profile me = a.me(r);
            if (me == null) return fail(ApiStubServer.FAIL, "No community profile.");
            String name = r.param("groupName", "").trim();
            if (name.isEmpty()) return fail(ApiStubServer.FAIL, "Give the group a name.");
            for (Group o : a.c.groups) {
                if (o.groupName.equalsIgnoreCase(name)) return fail(ApiStubServer.FAIL, "A group with this name exists.");
            }
            Group g = new Group();
            g.groupId = "g" + a.store.newId();
            g.groupName = name;
            g.description = r.param("description", "");
            g.privacy = "public";
            g.owner = me.stationId;
            a.c.groups.add(g);
            me.groups.add(g.groupId);
            return ok("groupId", g.groupId);
        });
        s.get("community/topic", r -> {
            List<Object> list = new ArrayList<>();
            for (Group g : a.c.groups) list.add(obj("topicName", g.groupName));
            return ok("data", list);
        });
        s.get("community/group/hashtag", r -> {
            Map<String, Integer> tags = new java.util.TreeMap<>();
            for (Post p : a.c.posts) {
                if (!p.groupId.equals(r.param("groupId", p.groupId))) continue;
                for (String w : p.content.split("\\s+")) if (w.startsWith("#") && w.length() > 1) tags.merge(w.substring(1), 1, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            tags.forEach((k, v) -> list.add(obj("hashtagName", k, "postsNumber", v)));
            return ok("data", list);
        });
    }

    /**
     * Invites (job 72): a member lists the community's users who are not in the group yet (those
     * invited marked as sent) and invites one; the invited user's group then offers Accept and Decline.
     */
    private static void registerInvites(ApiStubServer s, CommunityApi a) {
        s.get("community/group/usertoinvite", r -> {
            Group g = a.group(r.param("groupId"));
            Profile me = a.me(r);
            if (g == null || me == null) return fail(ApiStubServer.FAIL, "Group not found.");
            List<Object> list = new ArrayList<>();
            for (Profile p : a.c.profiles) {
                if (p == me || p.groups.contains(g.groupId)
                        || !p.name.toLowerCase().contains(r.param("searchString", "").toLowerCase())) continue;
                list.add(obj("userId", p.stationId, "displayName", p.name, "avatar", p.avatar,
                        "isSendingRequest", a.invited(g.groupId).contains(p.stationId),
                        "isFollowing", me.following.contains(p.stationId)));
            }
            return ok("listUser", list);
        });
        s.post("community/group/invite", r -> {
            Group g = a.group(r.param("groupId"));
            Profile me = a.me(r), p = a.byStation(r.param("userId"));
            if (g == null || me == null || !me.groups.contains(g.groupId)) return fail(ApiStubServer.FAIL, "Join the group to invite others.");
            if (p == null || p.groups.contains(g.groupId)) return fail(ApiStubServer.FAIL, "This user can't be invited.");
            a.invited(g.groupId).add(p.stationId);
            return ok();
        });
    }

    Set<String> invited(String groupId) {
        return invited.computeIfAbsent(groupId, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
    }

    /**
     * Ideas (job 75): the analysts' calls, newest first, with the counter's price and the upside to
     * the target; the recommended counters are those of the buy calls, the largest upside first.
     */
    private static void registerIdeas(ApiStubServer s, CommunityApi a) {
        s.get("community/ideas/analystcall", r -> {
            List<Call> calls = new ArrayList<>(a.c.analystCalls);
            calls.sort((x, y) -> y.reportDate.compareTo(x.reportDate));
            List<Object> list = new ArrayList<>();
            for (Call c : calls) {
                Store.Instrument i = a.store.instruments.get(c.counterID);
                list.add(obj("id", c.id, "analyst", c.analyst, "companyCode", i.symbol, "companyName", i.name,
                        "counterID", c.counterID, "counterProductType", i.product, "psrCurrency", i.currency,
                        "psrPrice", Json.num(i.last, 2), "psrRating", c.rating, "psrTargetPrice", Json.num(c.target, 2),
                        "reportDate", c.reportDate, "reportSlug", c.reportSlug, "reportTitle", c.reportTitle,
                        "tpupside", Json.num(a.upside(c), 1)));
            }
            return ok("data", list);
        });
        s.get("st/counter/recommended", r -> {
            List<Call> buys = new ArrayList<>();
            for (Call c : a.c.analystCalls) if (c.rating.equals("BUY") || c.rating.equals("ACCUMULATE")) buys.add(c);
            buys.sort((x, y) -> Double.compare(a.upside(y), a.upside(x)));
            List<Object> list = new ArrayList<>();
            for (Call c : buys) {
                Store.Instrument i = a.store.instruments.get(c.counterID);
                list.add(obj("counterID", i.counterID, "symbol", i.symbol, "symbolDisplay", i.symbol, "name", i.name,
                        "nameDisplay", i.name, "product", i.product, "market", i.market, "exchangeDisplay", i.exchange,
                        "currency", i.currency));
            }
            return ok("counterList", list);
        });
        s.get("global/counter/recommendedCheck", r -> ok("msg", "Counters the analysts rate a buy"));
        s.get("community/ideas/thematicportfoliocategories", r -> ok("data", a.c.thematicPortfolios));
        s.get("community/ideas/dailymorningnote", r -> {
            String key = r.param("keyword", "").toLowerCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : a.c.morningNotes) {
                if (String.valueOf(n.get("postTitle")).toLowerCase().contains(key)) list.add(n);
            }
            list.sort((x, y) -> String.valueOf(y.get("postDate")).compareTo(String.valueOf(x.get("postDate"))));
            return ok("posts", list);
        });
    }

    /** The call's target over the counter's last price, in per cent. */
    double upside(Call c) {
        return (c.target / store.instruments.get(c.counterID).last - 1) * 100;
    }

    /** Education (job 76): the seminars of a category ("" for all), soonest first, paged. */
    private static void registerEducation(ApiStubServer s, CommunityApi a) {
        s.get("community/education/seminars", r -> {
            String category = r.param("category", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : a.c.seminars) {
                if (!category.isEmpty() && !((List<?>) e.get("eventCategory")).contains(category)) continue;
                Map<String, Object> m = new java.util.LinkedHashMap<>(e);
                String day = java.time.LocalDate.now().plusDays(((Number) m.remove("inDays")).longValue()) + " ";
                m.put("startTime", day + e.get("startTime"));
                m.put("endTime", day + e.get("endTime"));
                list.add(m);
            }
            list.sort((x, y) -> String.valueOf(x.get("startTime")).compareTo(String.valueOf(y.get("startTime"))));
            int page = Math.max(1, r.intParam("page", 1)), size = Math.max(1, r.intParam("pageSize", 10));
            return ok("data", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
        });
        s.get("community/education/filterseminars", r -> {
            Set<Object> names = new LinkedHashSet<>();
            for (Map<String, Object> e : a.c.seminars) names.addAll((List<?>) e.get("eventCategory"));
            List<Object> products = new ArrayList<>();
            for (Object n : names) products.add(obj("tagName", n, "id", products.size() + 1));
            return ok("products", products);
        });
    }

    /** Articles (job 76): newest first, by keyword and product tags (their ids, ", "-joined; none for all), paged. */
    private static void registerArticles(ApiStubServer s, CommunityApi a) {
        s.get("community/education/filterarticles", r -> {
            List<Object> products = new ArrayList<>();
            for (String n : a.productTags()) products.add(obj("tagName", n, "id", products.size() + 1));
            return ok("products", products);
        });
        s.get("community/education/articles", r -> {
            String key = r.param("keyword", "").toLowerCase();
            List<String> tags = a.productTags(), picked = new ArrayList<>();
            for (String id : r.param("category_ids", "").split(",\\s*")) {
                if (!id.isEmpty()) picked.add(tags.get(Integer.parseInt(id) - 1));
            }
            List<Lesson> list = new ArrayList<>();
            for (Lesson l : a.c.articles) {
                if (l.postTitle.toLowerCase().contains(key)
                        && (picked.isEmpty() || l.products.stream().anyMatch(picked::contains))) list.add(l);
            }
            list.sort((x, y) -> y.postDate.compareTo(x.postDate));
            return ok("data", obj("listPost", a.page(list, r.intParam("page", 1), r.intParam("limit", 10))));
        });
        s.get("community/education/articlesdetails", r -> a.lessonJson(a.c.articles, r.intParam("id", 0)));
        s.post("community/education/addpageview", r -> {
            for (Lesson l : a.lessons()) if (l.id == r.intParam("id", 0)) l.views++;
            return ok();
        });
        // Guides: their categories, a category's guides (oldest first, as a course reads), one guide.
        s.get("community/education/guideCategories", r -> ok("data", a.c.guideCategories));
        s.get("community/education/guideslist", r -> {
            List<Lesson> list = new ArrayList<>();
            for (Lesson l : a.c.guides) if (l.category.contains(r.param("category", ""))) list.add(l);
            list.sort((x, y) -> x.postDate.compareTo(y.postDate));
            return ok("data", obj("listPost", a.page(list, r.intParam("page", 1), r.intParam("pageSize", 100))));
        });
        s.get("community/education/guideDetail", r -> a.lessonJson(a.c.guides, r.intParam("guideId", 0)));
    }

    /** The articles' product tags, in the order they first appear (a tag's id is its place, from 1). */
    List<String> productTags() {
        Set<String> names = new LinkedHashSet<>();
        for (Lesson l : c.articles) names.addAll(l.products);
        return new ArrayList<>(names);
    }

    List<Lesson> lessons() {
        List<Lesson> all = new ArrayList<>(c.articles);
        all.addAll(c.guides);
        return all;
    }

    List<Map<String, Object>> page(List<Lesson> list, int page, int size) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Lesson l : list.subList(Math.min(list.size(), (Math.max(1, page) - 1) * Math.max(1, size)),
                Math.min(list.size(), Math.max(1, page) * Math.max(1, size)))) out.add(l.json(false));
        return out;
    }

    Map<String, Object> lessonJson(List<Lesson> list, int id) {
        for (Lesson l : list) if (l.id == id) return ok("data", l.json(true));
        return fail(ApiStubServer.FAIL, "No such article.");
    }

    private static String now() {
        return LocalDateTime.now(ZoneId.of("UTC")).format(DATE);
    }

    private static String posted() {
        return LocalDateTime.now(ZoneId.of("Asia/Singapore")).format(POSTED);
    }

    // ---- lookups ----

    Profile me(ApiStubServer.Req r) {
        for (Profile p : c.profiles) if (r.user().userID.equals(p.userID)) return p;
        return null;
    }

    Profile byStation(String stationId) {
        for (Profile p : c.profiles) if (p.stationId.equals(stationId)) return p;
        return null;
    }

    /** The profile asked for, or the caller's own when none is named. */
    Profile profile(String stationId, ApiStubServer.Req r) {
        return stationId == null || stationId.isEmpty() ? me(r) : byStation(stationId);
    }

    Group group(String groupId) {
        for (Group g : c.groups) if (g.groupId.equals(groupId)) return g;
        return null;
    }

    /** A group's members whose name holds [key]. */
    List<Profile> members(Group g, String key) {
        List<Profile> list = new ArrayList<>();
        for (Profile p : c.profiles) {
            if (p.groups.contains(g.groupId) && p.name.toLowerCase().contains(key.toLowerCase())) list.add(p);
        }
        return list;
    }

    Post post(String postId) {
        for (Post p : c.posts) if (p.postId.equals(postId)) return p;
        return null;
    }

    /** The comment a request names: the deepest of commentId, subCommentId, secondSubCommentId. */
    Comment comment(ApiStubServer.Req r) {
        String id = r.param("secondSubCommentId", r.param("subCommentId", r.param("commentId")));
        for (Comment m : c.comments) if (m.commentId.equals(id)) return m;
        return null;
    }

    // ---- writes ----

    /** Adds the caller to (action "do") or takes them off (action "undo") a post's set. */
    private Object mark(ApiStubServer.Req r, String set) {
        Post p = post(r.param("postId"));
        Profile me = me(r);
        if (p == null || me == null) return fail(ApiStubServer.FAIL, "This post is no longer available.");
        Set<String> s = switch (set) {
            case "likes" -> p.likes;
            case "saved" -> p.saved;
            case "hiddenBy" -> p.hiddenBy;
            default -> p.reportedBy;
        };
        if ("undo".equals(r.param("action"))) s.remove(me.stationId);
        else if (s.add(me.stationId) && s == p.saved) p.savedAt.put(me.stationId, posted());
        return ok();
    }

    private Object join(ApiStubServer.Req r, boolean join) {
        Profile me = me(r);
        String id = r.param("groupId", "");
        if (me == null) return fail(ApiStubServer.FAIL, "No community profile.");
        if (c.groups.stream().noneMatch(g -> g.groupId.equals(id))) return fail(ApiStubServer.FAIL, "Group not found.");
        if (join) me.groups.add(id);
        else me.groups.remove(id);
        invited(id).remove(me.stationId);
        return ok();
    }

    // ---- answers ----

    private Map<String, Object> page(List<Post> all, ApiStubServer.Req r) {
        Profile me = me(r);
        List<Post> list = new ArrayList<>();
        for (Post p : all) {
            // What the user hid, reported or wrote as someone they blocked leaves their lists.
            boolean hidden = !p.removedFor.isEmpty() || me != null && (p.hiddenBy.contains(me.stationId)
                    || p.reportedBy.contains(me.stationId) || me.blocked.contains(p.author));
            if (!hidden) list.add(p);
        }
        list.sort((x, y) -> y.createDate.compareTo(x.createDate));
        int page = Math.max(1, r.intParam("page", 1)), size = Math.max(1, r.intParam("pageSize", 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) out.add(json(list.get(i), me));
        return ok("data", obj("response", out, "totalPage", (list.size() + size - 1) / size));
    }

    Map<String, Object> author(String stationId) {
        Profile p = byStation(stationId);
        // one with no community profile yet goes by the name the chat knows them by
        return p == null ? obj("userId", stationId, "displayName", ChatApi.name(stationId)) : obj("userId", p.stationId, "displayName", p.name, "avatar", p.avatar);
    }

    Map<String, Object> json(Post p, Profile me) {
        String id = me == null ? "" : me.stationId;
        Group g = c.groups.stream().filter(x -> x.groupId.equals(p.groupId)).findFirst().orElse(null);
        List<Object> files = new ArrayList<>();
        for (String f : p.files) {
            boolean image = f.matches("(?i).*\\.(png|jpe?g|gif|webp)");
            files.add(obj("resource_id", p.postId + "-" + files.size(), "type", image ? "image" : "file",
                    "url", filesUrl + p.postId + "/" + f, "name", f,
                    "size", String.valueOf(uploads.containsKey(p.postId + "/" + f) ? uploads.get(p.postId + "/" + f).length
                            : c.fileTexts.getOrDefault(p.postId + "/" + f, "").getBytes(StandardCharsets.UTF_8).length)));
        }
        long comments = c.comments.stream().filter(m -> m.postId.equals(p.postId)).count();
        return obj("postId", p.postId, "content", p.content, "createDate", p.createDate, "author", author(p.author),
                "isLiked", p.likes.contains(id), "isSaved", p.saved.contains(id), "totalLike", p.likes.size(),
                "totalComment", comments, "totalShare", 0, "privacy", "public", "resource", files,
                "status", p.removedFor.isEmpty() ? "ACTIVE" : "REMOVED", "save_date", p.savedAt.get(id),
                "group", g == null ? null : obj("groupId", g.groupId, "groupName", g.groupName));
    }

    List<Object> comments(String postId, String parentId, Profile me) {
        List<Object> list = new ArrayList<>();
        for (Comment m : c.comments) {
            if (!m.postId.equals(postId) || !Objects.equals(m.parentId, parentId)) continue;
            // what the user hid or reported leaves their list
            if (me != null && (m.hiddenBy.contains(me.stationId) || m.reportedBy.contains(me.stationId))) continue;
            // the newest comment first, as the app adds one on top; a comment's replies oldest first, as it appends them
            list.add(parentId == null ? 0 : list.size(), json(m, me));
        }
        return list;
    }

    Map<String, Object> json(Comment m, Profile me) {
        long replies = c.comments.stream().filter(x -> m.commentId.equals(x.parentId)).count();
        return obj("id", m.commentId, "content", m.content, "is_liked", me != null && m.likes.contains(me.stationId),
                "create_date", m.createDate, "author", author(m.author), "total_like", m.likes.size(),
                "total_reply", replies, "sub_comment", comments(m.postId, m.commentId, me));
    }

    Map<String, Object> json(Group g, Profile me) {
        long members = c.profiles.stream().filter(p -> p.groups.contains(g.groupId)).count();
        return obj("groupId", g.groupId, "groupName", g.groupName, "groupDescription", g.description,
                "privacy", g.privacy, "totalMember", String.valueOf(members), "requesting", false,
                "joined", me != null && me.groups.contains(g.groupId), "coverPhoto", "");
    }

    Map<String, Object> wall(Profile p, ApiStubServer.Req r) {
        Profile me = me(r);
        long followers = c.profiles.stream().filter(o -> o.following.contains(p.stationId)).count();
        return obj("user_id", p.stationId, "display_name", p.name, "bio", p.bio, "avatar", p.avatar,
                "cover_image", "", "is_following", me != null && me.following.contains(p.stationId),
                "is_friend", false, "is_sending_request", false, "is_favorite", false, "is_received_request", false,
                "who_can_post", "public", "post_privacy", "public", "sum_friend", 0,
                "sum_follower", followers, "sum_following", p.following.size(), "friend_request", false,
                "create_date", "2026-01-05T10:00:00.000Z", "roomId", "", "categoryCd", "", "chatId", p.stationId);
    }

    List<Object> users(ApiStubServer.Req r, String key) {
        Profile me = me(r);
        // type 2 (following) or 3 (followers): that list of userId's profile, or of the caller's own,
        // 10 users a page
        String type = r.param("type", "");
        Profile of = profile(r.param("userId"), r);
        boolean followList = type.equals("2") || type.equals("3");
        List<Object> list = new ArrayList<>();
        for (Profile p : c.profiles) {
            if ((!followList && p == me) || !p.name.toLowerCase().contains(key.toLowerCase())) continue;
            if (type.equals("2") && (of == null || !of.following.contains(p.stationId))) continue;
            if (type.equals("3") && (of == null || !p.following.contains(of.stationId))) continue;
            list.add(obj("userId", p.stationId, "chatId", p.stationId, "displayName", p.name, "avatar", p.avatar,
                    "isFollowing", me != null && me.following.contains(p.stationId), "isSendingRequest", false));
        }
        int page = Math.max(1, r.intParam("page", 1));
        return followList ? list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10)) : list;
    }
}
