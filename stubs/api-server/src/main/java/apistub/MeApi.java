// The API stand-in (the real brokerage API can't be had here): the Me tab's account summary, the
// users on round 2 of the gamification and the help page's brokers, seeded from me.json (the
// hotlines and contact us are AuthApi's).
package apistub;

import static apistub.Json.ok;

import apistub.Store.Account;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class MeApi {
    private MeApi() {
    }

    /** me.json. */
    static final class Seed {
        List<Map<String, String>> remisiers;
        List<String> round2Users;
    }

    /** Users on round 2 of the gamification (coins, task centre, quests) where the switch is off for all. */
    static List<String> round2Users = List.of();

    static Seed load() {
        try (Reader r = new InputStreamReader(
                Objects.requireNonNull(MeApi.class.getResourceAsStream("me.json")), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("me.json can't be read", e);
        }
    }

    static void register(ApiStubServer s) {
        Seed seed = load();
        round2Users = seed.round2Users;
        // EquityBalanceModel: the client's name on the Me page.
        s.get("global/portfolio/equitybalance", r -> ok("clientName", r.user().name));
        // The brokers of the products that the signed-in account trades.
        s.get("global/settings/remisier", r -> {
            Account a = SettingsApi.accountOf(r.user(), r.session.accountNo);
            List<Object> list = new ArrayList<>();
            for (Map<String, String> b : seed.remisiers) {
                if (a != null && a.products.contains(b.get("product"))) list.add(b);
            }
            return ok("remisiers", list);
        });
    }
}
