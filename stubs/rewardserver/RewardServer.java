// Stand-in for the app's rewards server: not the real service. A small in-process HTTP server
// (the JDK's com.sun.net.httpserver and Gson) on 127.0.0.1 that serves every route of
// tr.norbelor.wallet.http.ServerRequest with real rules: accounts, session tokens, signatures,
// coins, once-only and once-a-day rewards, redeems, invite codes and paged histories. Its app info,
// offerwalls, rewards and gift card catalogue are in rewards.json beside it. Users live in memory.
package rewardserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RewardServer {

    private static final String BASE = "/wallet/v1/";

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject conf;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> bySocialId = new HashMap<>();
    private long nextId = 10001;

    private static class User {
        long id;
        long coin;
        boolean invited;
        String name, email, avatar, sessionToken, inviteCode, contactEmail = "", pp = "";
        final Map<String, String> claimed = new HashMap<>(); // reward name -> day last claimed
        final List<Object> rewards = new ArrayList<>(), redeems = new ArrayList<>(), invites = new ArrayList<>();
    }

    /** Starts a server on 127.0.0.1 on a free port; its threads are daemons. */
    public static RewardServer start() {
        return start(0);
    }

    /** Starts a server on the given port of 127.0.0.1 (0: a free one). */
    public static RewardServer start(int port) {
        try {
            return new RewardServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private RewardServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(RewardServer.class.getResourceAsStream("/rewardserver/rewards.json"), StandardCharsets.UTF_8)) {
            conf = gson.fromJson(in, JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE, this::handle);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "RewardServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        // the dispatcher thread takes its daemon flag from the thread that starts the server
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The base URL that replaces ServerService.API_URL. */
    public String url() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        // the lucky page posts from a file:// page, so the browser asks first (CORS)
        ex.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
        if ("OPTIONS".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().add("Access-Control-Allow-Headers", "Content-Type, Signature");
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        Object reply;
        synchronized (this) {
            try {
                reply = route(ex, body.toByteArray());
            } catch (Exception e) {
                reply = fail("Bad request: " + e.getMessage());
            }
        }
        byte[] out = gson.toJson(reply == null ? fail("No such route") : reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(HttpExchange ex, byte[] raw) throws Exception {
        String[] p = ex.getRequestURI().getRawPath().substring(BASE.length()).split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), "UTF-8");
        }
        if (!"POST".equals(ex.getRequestMethod()) || p.length < 2 || !"users".equals(p[0])) {
            return null;
        }
        if (!sha256(raw).equals(ex.getRequestHeaders().getFirst("Signature"))) {
            return fail("Invalid signature");
        }
        JsonObject b = gson.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class);
        if (p.length == 2 && "login".equals(p[1])) {
            return login(b);
        }
        boolean redeem = p.length == 5 && "redeem".equals(p[4]);
        if (p.length != 4 && !redeem) {
            return null;
        }
        User u = users.get(Long.valueOf(p[1]));
        if (u == null || !u.sessionToken.equals(redeem ? p[3] : p[2])) {
            return fail("Invalid session, please sign in again");
        }
        if (redeem) {
            return redeem(u, p[2], b);
        }
        switch (p[3]) {
            case "getReward": return getReward(u, b);
            case "rewardHistory": return page(u.rewards, b);
            case "redeemHistory": return page(u.redeems, b);
            case "updateProfile": return updateProfile(u, b);
            case "redeemList": return redeemList();
            case "getInvitedList": return ok(u.invites, "");
            case "verifyInviteCode": return verifyInviteCode(u, str(b, "invitecode").trim());
            default: return null;
        }
    }

    private Object login(JsonObject b) {
        String type = str(b, "type");
        JsonObject info = b.getAsJsonObject("google".equals(type) ? "googleUserInfo" : "faceBookUserInfo");
        String socialId = info == null ? "" : str(info, "id");
        if (!("google".equals(type) || "facebook".equals(type)) || socialId.isEmpty()) {
            return fail("Unknown account");
        }
        if (str(b, "sessionToken").isEmpty()) {
            return fail("No session token");
        }
        User u = bySocialId.get(type + ":" + socialId);
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.coin = conf.get("startCoins").getAsLong();
            u.name = str(b, "username");
            u.email = str(b, "email");
            u.avatar = str(b, "avatar");
            u.inviteCode = newInviteCode();
            users.put(u.id, u);
            bySocialId.put(type + ":" + socialId, u);
        }
        u.sessionToken = str(b, "sessionToken");
        Object userinfo = map("userId", u.id, "coin", "" + u.coin, "invite_code", u.inviteCode, "email", u.email,
                "contactEmail", u.contactEmail, "pp", u.pp, "invited", u.invited);
        return ok(map("userinfo", userinfo, "appinfo", conf.get("appinfo"), "offerwalls", conf.get("offerwalls"),
                "rewards", conf.get("rewards")), "Login success");
    }

    private Object getReward(User u, JsonObject b) {
        String name = str(b, "rewardName"), platform = str(b, "platform");
        if (name.isEmpty()) {
            // an offerwall claim: the network credits its offers, and no network credited any here
            if (find(conf.getAsJsonArray("offerwalls"), "title", platform) == null) {
                return fail("Unknown offerwall");
            }
            return ok(map("coin", "" + u.coin, "reward", map("platform", platform, "rewarddata", "", "rewardcoin", 0)),
                    "No completed offers yet");
        }
        JsonObject reward = find(conf.getAsJsonArray("rewards"), "title", name);
        if (reward == null) {
            return fail("Unknown reward");
        }
        String today = LocalDate.now().toString(), last = u.claimed.get(name), limit = str(reward, "limit");
        if ("once".equals(limit) && last != null) {
            return fail("Reward already claimed");
        }
        if ("daily".equals(limit) && today.equals(last)) {
            return fail("Already claimed today, come back tomorrow");
        }
        long coins = reward.get("coins").getAsLong();
        if (reward.has("prizes")) {
            JsonArray prizes = reward.getAsJsonArray("prizes");
            coins = prizes.get(random.nextInt(prizes.size())).getAsLong();
        }
        u.claimed.put(name, today);
        credit(u, name, coins);
        return ok(map("coin", "" + u.coin, "reward", map("platform", platform, "rewarddata", name, "rewardcoin", coins)),
                "Reward success");
    }

    private Object redeem(User u, String category, JsonObject b) {
        JsonObject card = find(conf.getAsJsonArray("catalogue"), "card_id", str(b, "shop_card_id"));
        if (card == null || !category.equals(str(card, "category"))) {
            return fail("Unknown gift card");
        }
        long cost = card.get("cost").getAsLong();
        if (u.coin < cost) {
            return fail("Not enough coins");
        }
        u.coin -= cost;
        u.redeems.add(0, map("type", category, "price", str(card, "price"), "cost", cost, "state", 0,
                "create_time", System.currentTimeMillis(), "email", str(b, "email")));
        return ok(map("coin", "" + u.coin), "Redeem success, the card will be sent to " + str(b, "email"));
    }

    private Object updateProfile(User u, JsonObject b) {
        if (!str(b, "email").isEmpty()) {
            u.contactEmail = str(b, "email");
        }
        if (!str(b, "pay_pal").isEmpty()) {
            u.pp = str(b, "pay_pal");
        }
        return ok(map("contact_email", u.contactEmail, "pp", u.pp), "Profile updated");
    }

    private Object redeemList() {
        Map<String, List<JsonElement>> groups = new LinkedHashMap<>();
        for (JsonElement card : conf.getAsJsonArray("catalogue")) {
            String key = str(card.getAsJsonObject(), "category");
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<>());
            }
            groups.get(key).add(card);
        }
        return ok(groups, "");
    }

    private Object verifyInviteCode(User u, String code) {
        if (u.invited) {
            return fail("You have already entered an invite code");
        }
        User inviter = null;
        for (User o : users.values()) {
            if (o.inviteCode.equalsIgnoreCase(code)) {
                inviter = o;
            }
        }
        if (inviter == null) {
            return fail("Invalid invite code");
        }
        if (inviter == u) {
            return fail("You can not enter your own invite code");
        }
        long coins = conf.get("inviteCoins").getAsLong();
        u.invited = true;
        credit(inviter, "invite", coins);
        inviter.invites.add(0, map("invited_userid", u.id, "invited_username", u.name, "invited_avaterUrl", u.avatar,
                "coins", coins, "create_time", System.currentTimeMillis()));
        return ok(null, "Invite code accepted");
    }

    /** One page of a history, newest first; next_page_id is the offset of the next page. */
    private Object page(List<Object> history, JsonObject b) {
        if (history.isEmpty()) {
            return ok(null, "No history");
        }
        String pageId = str(b, "nextPageId");
        int from = Math.min(pageId.isEmpty() ? 0 : Integer.parseInt(pageId), history.size());
        int to = Math.min(history.size(), from + conf.get("pageSize").getAsInt());
        return ok(map("history", new ArrayList<>(history.subList(from, to)), "next_page_id", "" + to,
                "more_available", to < history.size()), "");
    }

    private void credit(User u, String rewarddata, long coins) {
        u.coin += coins;
        u.rewards.add(0, map("rewardcoin", coins, "rewarddata", rewarddata, "rewardTimestamp", System.currentTimeMillis()));
    }

    private String newInviteCode() {
        String code;
        do {
            code = String.format("%06X", random.nextInt(0x1000000));
        } while (codeTaken(code));
        return code;
    }

    private boolean codeTaken(String code) {
        for (User o : users.values()) {
            if (o.inviteCode.equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Object ok(Object data, String msg) {
        return map("status", map("statusCode", 0, "statusMsg", msg), "data", data);
    }

    private static Object fail(String msg) {
        return map("status", map("statusCode", 1, "statusMsg", msg), "data", null);
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(data)) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
