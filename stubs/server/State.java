// Stand-in for the app servers' data store: the in-memory state of the stand-in server, seeded from the class-path resource /server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 种子数据里每个集合是一个 JSON 数组，字段名与 app 的实体类相同；运行中的改动（登录用户、
 * 关注、订阅、委托、浏览记录、反馈、推送设置……）只存在内存里。
 */
class State {

    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private int nextId = 9000;

    private State(JsonObject seed) {
        this.seed = seed;
    }

    static State seeded() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) {
                throw new IOException("class-path resource /server/seed.json not found");
            }
            return new State(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    synchronized int nextId() {
        return ++nextId;
    }

    /** 种子里的一个集合（可修改）。 */
    JsonArray list(String name) {
        synchronized (seed) {
            if (!seed.has(name)) {
                seed.add(name, new JsonArray());
            }
            return seed.getAsJsonArray(name);
        }
    }

    List<JsonObject> objects(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = list(name);
        synchronized (array) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : objects(collection)) {
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    JsonObject config(String name) {
        return seed.getAsJsonObject(name);
    }

    // ---- 短信验证码与登录 ----

    String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        StandInServer.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** 验证码对就消费掉并返回 true。 */
    boolean checkSmsCode(String mobile, String code) {
        return code != null && !code.isEmpty() && smsCodes.remove(mobile, code);
    }

    synchronized JsonObject userByMobile(String mobile, boolean create) {
        JsonObject user = usersByMobile.get(mobile);
        if (user == null && create) {
            user = newUser();
            user.addProperty("Mobile", mobile);
            user.addProperty("UserName", mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + mobile);
            usersByMobile.put(mobile, user);
        }
        return user;
    }

    synchronized JsonObject userByUnionId(String unionId, String nickName, String image) {
        for (JsonObject u : usersByToken.values()) {
            if (unionId.equals(s(u, "WeiXinUnionID"))) {
                return u;
            }
        }
        JsonObject user = newUser();
        user.addProperty("Mobile", "");
        user.addProperty("UserName", nickName);
        user.addProperty("UserImg", image);
        user.addProperty("WeiXinUnionID", unionId);
        user.addProperty("WeiXinIsBinding", true);
        return user;
    }

    synchronized void changeMobile(JsonObject user, String mobile) {
        usersByMobile.remove(s(user, "Mobile"));
        user.addProperty("Mobile", mobile);
        usersByMobile.put(mobile, user);
    }

    private JsonObject newUser() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        JsonObject user = new JsonObject();
        user.addProperty("CookieId", token.toString());
        user.addProperty("UserImg", "http://img.example/user/default.png");
        user.addProperty("Sex", 0);
        user.addProperty("Birthday", "");
        user.addProperty("WeiXinUnionID", "");
        user.addProperty("WeiXinIsBinding", false);
        user.addProperty("ExtensionCode", "");
        usersByToken.put(token.toString(), user);
        return user;
    }

    JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : usersByToken.get(token);
    }

    void logout(JsonObject user) {
        usersByToken.remove(s(user, "CookieId"));
    }

    /** 用户自己的一个集合（关注、订阅、委托……），放在用户对象的 "_" 字段下。 */
    JsonArray userList(JsonObject user, String name) {
        synchronized (user) {
            JsonObject own = user.getAsJsonObject("_");
            if (own == null) {
                own = new JsonObject();
                user.add("_", own);
            }
            if (!own.has(name)) {
                own.add(name, new JsonArray());
            }
            return own.getAsJsonArray(name);
        }
    }

    JsonObject agentByImId(String imId) {
        return find("agents", "SysCode", imId);
    }

    static String s(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static double d(JsonObject o, String field) {
        try {
            return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return 0;
        }
    }
}
