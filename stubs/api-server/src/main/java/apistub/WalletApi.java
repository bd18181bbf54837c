// The API stand-in (the real brokerage API and its chain can't be had here): the digital asset
// wallet. A wallet per user with its address, its NFT collections and tokens; NFT drops that mint
// into it, transfers that take an NFT out of it (into another user's wallet when the address is
// one), wallet notifications and their settings.
package apistub;

import static apistub.Json.fail;
import static apistub.Json.num;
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
import java.util.concurrent.ConcurrentHashMap;

public final class WalletApi {
    private WalletApi() {
    }

    static final class Seed {
        String termsOfService, privacyPolicy, faqs, chain;
        /** The clients whose wallets exist from the start (the recipients of transfers). */
        List<String> holders;
        List<Collection> welcome;
        List<Map<String, Object>> tokens;
        List<Drop> drops;
        List<Map<String, String>> notifications;
        List<Setting> settings;
    }

    static final class Collection {
        String address, name, symbol, tokenType;
        List<Nft> nfts = new ArrayList<>();
    }

    static final class Nft {
        String tokenId, name, description;
    }

    static final class Drop {
        String id, name, contractAddress, tokenType, about, description;
        int supply, from, to;
        transient int minted;
    }

    static final class Setting {
        String key, display;
        List<Setting> sub;
    }

    static final class Note {
        String id, title, content, date;
        boolean read;
    }

    /** A user's wallet; no address until it is created. */
    static final class Wallet {
        volatile String address;
        final Map<String, Collection> collections = new LinkedHashMap<>();
        final List<Note> notes = new ArrayList<>();
        final Map<String, Boolean> settings = new ConcurrentHashMap<>();
        final List<String> reserved = new ArrayList<>(), claimed = new ArrayList<>();
    }

    /** The key of the master switch of the wallet's notifications. */
    private static final String MASTER_SETTING = "8000";
    /** By user id. */
    static final Map<String, Wallet> WALLETS = new ConcurrentHashMap<>();
    /** The drops' stages and the notes' dates, in the server's time (GMT+8). */
    private static final DateTimeFormatter STAGE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    private static Seed seed;

    static Wallet wallet(Store.User u) {
        return WALLETS.computeIfAbsent(u.userID, k -> new Wallet());
    }

    /** The names of the NFTs in the user's wallet (tests read the state after a write). */
    public static List<String> nftNames(String userID) {
        List<String> out = new ArrayList<>();
        Wallet w = WALLETS.get(userID);
        if (w != null) synchronized (w) {
            w.collections.values().forEach(c -> c.nfts.forEach(n -> out.add(n.name)));
        }
        return out;
    }

    static void register(ApiStubServer s) {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(WalletApi.class.getResourceAsStream("wallet.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("wallet.json can't be read", e);
        }
        for (String id : seed.holders) create(wallet(s.store.userById(id)), s.store.userById(id));
        s.get("digitalasset/wallet/termsofservice", r -> ok("data", seed.termsOfService));
        s.get("digitalasset/wallet/privacypolicy", r -> ok("data", seed.privacyPolicy));
        s.get("digitalasset/wallet/help", r -> ok("data", seed.faqs));
        s.post("digitalasset/wallet/create", r -> {
            Wallet w = wallet(r.user());
            synchronized (w) {
                if (w.address == null) create(w, r.user());
            }
            return ok("address", w.address);
        });
        s.get("digitalasset/wallet/details/v2", r -> {
            Wallet w = wallet(r.user());
            synchronized (w) {
                return ok("walletDetails", details(w));
            }
        });
        s.get("digitalasset/nft/collection/details", r -> {
            Wallet w = wallet(r.user());
            synchronized (w) {
                Collection c = w.collections.get(r.param("contractAddress", ""));
                return c == null ? fail(ApiStubServer.FAIL, "You no longer own this collection.")
                        : ok("nftCollection", collection(c));
            }
        });
        s.get("digitalasset/nft/details", r -> {
            Wallet w = wallet(r.user());
            synchronized (w) {
                Collection c = w.collections.get(r.param("contractAddress", ""));
                Nft n = c == null ? null : find(c, r.param("tokenId", ""));
                if (n == null) return fail(ApiStubServer.FAIL, "You no longer own this NFT.");
                Map<String, Object> m = nft(c, n);
                m.putAll(obj("chain", seed.chain, "description", n.description, "totalSupply", String.valueOf(c.nfts.size()),
                        "contractHyperlink", "https://polygonscan.com/address/" + c.address,
                        "attributes", List.of(obj("traitType", "Collection", "value", c.name)),
                        "media", List.of(obj("format", "png", "gateway", image(c, n), "thumbnail", image(c, n), "bytes", 2048))));
                return ok("nft", m);
            }
        });
        s.post("digitalasset/nft/trade/validate/send", r -> {
            Wallet w = wallet(r.user());
            String to = address(s.store, r);
            // An e-mail or a mobile number (addressType 1, 2) names another client; an address (3) any wallet.
            boolean byUser = !"3".equals(r.param("addressType", "3"));
            List<Object> failed = new ArrayList<>();
            if (to == null) failed.add(obj("code", byUser ? -1 : -3, "msg", byUser
                    ? "No client with a digital asset wallet has this " + (r.param("addressType", "").equals("1") ? "e-mail." : "mobile number.")
                    : "The address is not a valid wallet address."));
            else if (to.equalsIgnoreCase(w.address)) failed.add(obj("code", byUser ? -1 : -3, "msg", "You can't send an NFT to your own wallet."));
            synchronized (w) {
                Collection c = w.collections.get(r.param("contractAddress", ""));
                if (c == null || find(c, r.param("tokenId", "")) == null) failed.add(obj("code", -2, "msg", "You no longer own this NFT."));
            }
            // The fee fields are fixed, 0.0021 MATIC of gas at 0.52 USD a MATIC, for every
            // transfer, whereas a real Polygon fee is the gas used times the network's gas price
            // at that moment.
            Map<String, Object> data = obj("authToken", failed.isEmpty() ? "send-" + r.user().userID + "-" + to : null,
                    "feeSymbol", "MATIC", "gasEstimation", "0.0021", "usdGasEstimation", num(0.0021 * 0.52, 4),
                    "failedValidation", failed);
            Map<String, Object> answer = failed.isEmpty() ? ok() : fail(ApiStubServer.FAIL, "The transfer can't be made.");
            answer.putAll(obj("data", data, "passwordRequire", false, "twoFARequire", false));
            return answer;
        });
        s.post("digitalasset/nft/trade/send", r -> {
            Wallet w = wallet(r.user());
            String to = address(s.store, r);
            if (!("send-" + r.user().userID + "-" + to).equals(r.header("authToken"))) {
                return fail(ApiStubServer.FAIL, "The transfer was not validated.");
            }
            Collection c;
            Nft n;
            synchronized (w) {
                c = w.collections.get(r.param("contractAddress", ""));
                n = c == null ? null : find(c, r.param("tokenId", ""));
                if (n == null) return fail(ApiStubServer.FAIL, "You no longer own this NFT.");
                c.nfts.remove(n);
                if (c.nfts.isEmpty()) w.collections.remove(c.address);
                note(w, "NFT sent", n.name + " was sent to " + to + ".");
            }
            for (Wallet other : WALLETS.values()) {
                if (other != w && to.equalsIgnoreCase(other.address)) synchronized (other) {
                    put(other, c, n);
                    note(other, "NFT received", n.name + " has arrived in your wallet.");
                }
            }
            // The transaction id is the hex of a Java String hashCode of the recipient and the
            // NFT's name, so at most 8 hex digits, whereas a Polygon transaction hash is 32 bytes
            // (64 hex digits).
            return ok("data", obj("message", n.name + " is on its way.", "txnId", "0x" + Integer.toHexString((to + n.name).hashCode())));
        });
        s.get("digitalasset/nft/drops/list/v2", r -> {
            List<Object> list = new ArrayList<>();
            for (Drop d : seed.drops) list.add(drop(d));
            int page = r.intParam("page", 1), size = r.intParam("pageSize", 20);
            return ok("data", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
        });
        s.get("digitalasset/nft/drops/details/v2", r -> {
            Drop d = drop(r.param("nftDropId", ""));
            if (d == null) return fail(ApiStubServer.FAIL, "This drop has ended.");
            Wallet w = wallet(r.user());
            boolean claimed, reserved;
            synchronized (w) {
                claimed = w.claimed.contains(d.id);
                reserved = w.reserved.contains(d.id);
            }
            LocalDateTime now = LocalDateTime.now(java.time.ZoneId.of("GMT+08:00"));
            String from = now.plusDays(d.from).format(STAGE), to = now.plusDays(d.to).format(STAGE);
            Map<String, Object> m = drop(d);
            m.putAll(obj("about", d.about, "description", d.description, "chain", seed.chain, "tokenType", d.tokenType,
                    "totalSupply", String.valueOf(d.supply), "uniqueItems", "1",
                    "eligibilityRequirement", "Clients with an approved trading account.", "specialEligibilityRequirement", "",
                    "footNotes", "One NFT per client while the supply lasts.", "releasedDate", from,
                    "totalBasicEligibilityLeft", claimed ? "0" : "1", "totalBonusEligibilityLeft", "0",
                    // reservations and claims both open from the release until the drop ends
                    "nftDropStages", List.of(
                            obj("id", d.id + "-1", "nftDropId", d.id, "stageType", 1, "status", true, "fromDate", from, "toDate", to, "note", "Reserve"),
                            obj("id", d.id + "-2", "nftDropId", d.id, "stageType", 2, "status", true, "fromDate", from, "toDate", to, "note", "Claim")),
                    "reserveClaimStatus", obj("claimed", claimed, "claimPeriodStarted", true, "claimPeriodEnded", false,
                            "reserved", reserved, "reservedPeriodEnded", false, "upgraded", false,
                            "outOfBasicNFT", d.minted >= d.supply, "outOfSpecialNFT", true)));
            return ok("data", m);
        });
        s.post("digitalasset/nft/trade/drops/preserve", r -> {
            Drop d = drop(r.param("nftDropId", ""));
            if (d == null) return fail(ApiStubServer.FAIL, "This drop has ended.");
            Wallet w = wallet(r.user());
            synchronized (w) {
                if (!w.reserved.contains(d.id)) w.reserved.add(d.id);
            }
            return ok("data", obj("eligibilityType", "BASIC", "totalEligibile", "1", "reserveClaimMsg",
                    obj("code", "DA_NFT_DROPS_RESERVED_BASIC_NFT", "msg", "You have reserved a " + d.name + " NFT. Claim it now.")));
        });
        s.post("digitalasset/nft/trade/drops/claim", r -> {
            Drop d = drop(r.param("nftDropId", ""));
            Wallet w = wallet(r.user());
            synchronized (w) {
                if (d == null || !d.contractAddress.equals(r.param("contractAddress"))) return fail(ApiStubServer.FAIL, "This drop has ended.");
                if (w.address == null) return fail(ApiStubServer.FAIL, "Create your wallet first.");
                if (!w.reserved.contains(d.id)) return fail(ApiStubServer.FAIL, "Reserve this NFT first.");
                if (w.claimed.contains(d.id)) return fail(ApiStubServer.FAIL, "You have already claimed this NFT.");
                synchronized (seed) {
                    if (d.minted >= d.supply) return fail(ApiStubServer.FAIL, "All the NFTs of this drop have been claimed.");
                    d.minted++;
                }
                Collection c = new Collection();
                c.address = d.contractAddress;
                c.name = d.name;
                c.symbol = d.id;
                c.tokenType = d.tokenType;
                Nft n = new Nft();
                n.tokenId = String.valueOf(d.minted);
                n.name = d.name + " #" + d.minted;
                n.description = d.description;
                put(w, c, n);
                w.claimed.add(d.id);
                note(w, "NFT claimed", n.name + " has been minted into your wallet.");
                return ok("data", obj("contractAddress", c.address, "tokenId", n.tokenId, "thumbnail", image(c, n)));
            }
        });
        s.get("digitalasset/alert/count", r -> {
            Wallet w = wallet(r.user());
            synchronized (w) {
                return ok("data", (int) w.notes.stream().filter(n -> !n.read).count());
            }
        });
        s.get("digitalasset/alert/notification/list", r -> {
            Wallet w = wallet(r.user());
            List<Object> list = new ArrayList<>();
            synchronized (w) {
                for (int i = w.notes.size() - 1; i >= 0; i--) list.add(note(r.user(), w.notes.get(i)));
            }
            int page = r.intParam("page", 1), size = r.intParam("pageSize", 20);
            return ok("data", obj("totalRow", list.size(), "notifications",
                    list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))));
        });
        s.get("digitalasset/alert/notification/detail", r -> {
            Wallet w = wallet(r.user());
            synchronized (w) {
                for (Note n : w.notes) {
                    if (n.id.equals(r.param("id"))) {
                        n.read = true;
                        return ok("data", note(r.user(), n));
                    }
                }
            }
            return fail(ApiStubServer.FAIL, "This notification has been removed.");
        });
        s.get("digitalasset/alert/settings", r -> {
            Wallet w = wallet(r.user());
            // the master switch first, which the app keeps off its list
            List<Object> list = new ArrayList<>(List.of(obj("key", MASTER_SETTING, "display", "Wallet notifications",
                    "value", w.settings.getOrDefault(MASTER_SETTING, true), "subSettings", List.of())));
            for (Setting g : seed.settings) {
                List<Object> sub = new ArrayList<>();
                for (Setting t : g.sub) sub.add(obj("key", t.key, "display", t.display, "value", w.settings.getOrDefault(t.key, true)));
                list.add(obj("key", g.key, "display", g.display, "value", w.settings.getOrDefault(g.key, true), "subSettings", sub));
            }
            return ok("alertSettings", list);
        });
        s.post("digitalasset/alert/settings/update", r -> {
            String key = r.param("settingKey", "");
            boolean master = MASTER_SETTING.equals(key);
            boolean known = master || seed.settings.stream().anyMatch(g -> g.key.equals(key) || g.sub.stream().anyMatch(t -> t.key.equals(key)));
            if (!known) return fail(ApiStubServer.FAIL, "No such setting.");
            Wallet w = wallet(r.user());
            boolean value = Boolean.parseBoolean(r.param("settingValue"));
            w.settings.put(key, value);
            // a group switched sets its own switches too, the master switch every one
            seed.settings.stream().filter(g -> master || g.key.equals(key)).forEach(g -> {
                w.settings.put(g.key, value);
                g.sub.forEach(t -> w.settings.put(t.key, value));
            });
            return ok();
        });
    }

    /** The wallet address that a transfer names: an address as given, or the wallet of the client with that e-mail or mobile number. */
    private static String address(Store store, ApiStubServer.Req r) {
        String to = r.param("destinationAddress", "").trim();
        if ("3".equals(r.param("addressType", "3"))) return to.matches("0x[0-9a-fA-F]{40}") ? to : null;
        boolean email = "1".equals(r.param("addressType", ""));
        Store.User u = store.userByLogin(email ? to : null, email ? null : to);
        Wallet w = u == null ? null : WALLETS.get(u.userID);
        return w == null ? null : w.address;
    }

    /** A new wallet: its address, from the user, and the welcome NFTs that every client is given. */
    private static void create(Wallet w, Store.User u) {
        // The address is the user id's UTF-8 bytes read as one unsigned number and written as hex,
        // zero-padded to 40 digits, whereas a Polygon (Ethereum-style) address is the last 20
        // bytes of the Keccak-256 hash of the wallet's public key.
        w.address = String.format("0x%040x", new java.math.BigInteger(1, u.userID.getBytes(StandardCharsets.UTF_8)));
        for (Collection c : seed.welcome) {
            for (Nft n : c.nfts) put(w, c, n);
        }
        for (Map<String, String> n : seed.notifications) note(w, n.get("title"), n.get("content"));
    }

    private static void put(Wallet w, Collection from, Nft n) {
        Collection c = w.collections.computeIfAbsent(from.address, k -> {
            Collection copy = new Collection();
            copy.address = from.address;
            copy.name = from.name;
            copy.symbol = from.symbol;
            copy.tokenType = from.tokenType;
            return copy;
        });
        c.nfts.add(n);
    }

    private static void note(Wallet w, String title, String content) {
        Note n = new Note();
        n.id = String.valueOf(w.notes.size() + 1);
        n.title = title;
        n.content = content;
        n.date = LocalDateTime.now(java.time.ZoneId.of("GMT+08:00")).format(STAGE);
        w.notes.add(n);
    }

    private static Map<String, Object> note(Store.User u, Note n) {
        return obj("notiId", n.id, "tittle", n.title, "content", n.content, "msg", n.content, "notiStatus", n.read,
                "createdDate", n.date, "modifiedDate", n.date, "userId", u.userID, "firmId", "1");
    }

    private static Nft find(Collection c, String tokenId) {
        for (Nft n : c.nfts) if (n.tokenId.equals(tokenId)) return n;
        return null;
    }

    private static Drop drop(String id) {
        for (Drop d : seed.drops) if (d.id.equals(id)) return d;
        return null;
    }

    private static Map<String, Object> drop(Drop d) {
        return obj("id", d.id, "name", d.name, "thumbnail", "https://example.com/drops/" + d.id + ".png",
                "assetId", d.id, "firmId", "1", "contractAddress", d.contractAddress);
    }

    private static String image(Collection c, Nft n) {
        return "https://example.com/nft/" + c.address + "/" + n.tokenId + ".png";
    }

    private static Map<String, Object> nft(Collection c, Nft n) {
        return obj("assetId", c.address + ":" + n.tokenId, "tokenId", n.tokenId, "contractAddress", c.address,
                "contractName", c.name, "name", n.name, "ownedQty", 1, "ownedQtyDisplay", "1", "tokenType", c.tokenType,
                "image", obj("originalImage", image(c, n), "thumbnail", image(c, n)));
    }

    private static Map<String, Object> collection(Collection c) {
        List<Object> nfts = new ArrayList<>();
        for (Nft n : c.nfts) nfts.add(nft(c, n));
        return obj("address", c.address, "name", c.name, "symbol", c.symbol, "tokenType", c.tokenType, "assetId", c.address,
                "thumbnail", c.nfts.isEmpty() ? null : image(c, c.nfts.get(0)), "ownedNFTs", c.nfts.size(),
                "ownedNFTsDisplay", String.valueOf(c.nfts.size()), "nftList", nfts);
    }

    private static Map<String, Object> details(Wallet w) {
        if (w.address == null) return obj("walletCreateRequested", false);
        List<Object> collections = new ArrayList<>();
        for (Collection c : w.collections.values()) collections.add(collection(c));
        List<Object> tokens = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> t : seed.tokens) {
            double price = ((Number) t.get("price")).doubleValue(), value = price * ((Number) t.get("qty")).doubleValue();
            total += value;
            tokens.add(obj("symbol", t.get("symbol"), "name", t.get("name"), "currentPrice", num(price, 2),
                    "currentPriceCurrency", "USD", "totalValue", (int) Math.round(value)));
        }
        return obj("address", w.address, "chain", seed.chain, "walletCreateRequested", true, "nftCollectionList", collections,
                "tokenList", tokens, "totalPortfolioValue", (int) Math.round(total));
    }
}
