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
    /** 发出而未用掉的验证码，与每个手机号最近发出的验证码（供测试读）。 */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> lastSmsCodes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private int nextId = 9000;

    private State(JsonObject seed) {
        this.seed = seed;
        fill();
    }

    /**
     * 补上种子里不重复写的字段：小区所在的城市、区域、商圈和地铁线；房源（和已售出的 deals）所在小区的位置信息；
     * 小区和经纪人的在售、在租套数；经纪人在各实体里的别名字段。
     */
    private void fill() {
        for (JsonObject c : objects("communities")) {
            c.add("ID", c.get("BuildingID"));
            c.add("BuildingCode", c.get("BuildingID"));
            for (JsonObject city : objects("cities")) {
                for (JsonElement a : city.getAsJsonArray("Areas")) {
                    for (JsonElement sq : a.getAsJsonObject().getAsJsonArray("ShangQuan")) {
                        if (s(sq.getAsJsonObject(), "ShangQuanID").equals(s(c, "ShangQuanID"))) {
                            c.add("CityID", city.get("CityID"));
                            c.add("AreaID", a.getAsJsonObject().get("AreaID"));
                            c.add("AreaName", a.getAsJsonObject().get("AreaName"));
                            c.add("ShangQuanName", sq.getAsJsonObject().get("ShangQuanName"));
                        }
                    }
                }
                for (JsonElement m : city.getAsJsonArray("Metros")) {
                    for (JsonElement site : m.getAsJsonObject().getAsJsonArray("Sites")) {
                        if (s(site.getAsJsonObject(), "MetroSiteID").equals(s(c, "MetroSiteID"))) {
                            c.add("MetroID", m.getAsJsonObject().get("MetroID"));
                            c.add("MetroName", m.getAsJsonObject().get("MetroName"));
                            c.add("MetroSiteName", site.getAsJsonObject().get("MetroSiteName"));
                        }
                    }
                }
            }
            if (!c.has("MetroID")) {
                c.addProperty("MetroID", 0);
                c.addProperty("MetroName", "");
                c.addProperty("MetroSiteName", "");
            }
        }
        String[] fromCommunity = {"CityID", "BuildingName", "BuildingCode", "AreaID", "AreaName", "ShangQuanID", "ShangQuanName", "MetroID",
                "MetroSiteID", "XQAddress", "Longitude", "Latitude", "CompletionDateStr", "PropertyFee"};
        for (String kind : new String[]{"esf", "czf", "shopOffices", "deals"}) {
            for (JsonObject h : objects(kind)) {
                JsonObject c = find("communities", "BuildingID", s(h, "BuildingID"));
                for (String f : fromCommunity) {
                    if (!h.has(f)) {
                        h.add(f, c.get(f));
                    }
                }
                h.add("Orientation", h.get("OrientationName"));
                h.add("ListedTimeStr", h.get("ListedTime"));
            }
        }
        for (JsonObject c : objects("communities")) {
            int esf = count("esf", "BuildingID", s(c, "BuildingID"));
            int czf = count("czf", "BuildingID", s(c, "BuildingID"));
            c.addProperty("EsfNum", esf);
            c.addProperty("CzfNum", czf);
            c.addProperty("TotalHouseNum", esf + czf);
        }
        for (JsonObject a : objects("agents")) {
            a.add("ID", a.get("AgentID"));
            a.add("E_Id", a.get("AgentID"));
            a.add("E_Name", a.get("AgentName"));
            a.add("E_HeadImg", a.get("ImageUrl"));
            a.add("Mobile", a.get("AgentMobile"));
            a.addProperty("EsfNum", count("esf", "AgentID", s(a, "AgentID")));
            a.addProperty("CzfNum", count("czf", "AgentID", s(a, "AgentID")));
        }
    }

    private int count(String collection, String field, String value) {
        int n = 0;
        for (JsonObject o : objects(collection)) {
            n += s(o, field).equals(value) ? 1 : 0;
        }
        return n;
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
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        lastSmsCodes.put(mobile, code);
        StandInServer.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    String lastSmsCode(String mobile) {
        return lastSmsCodes.get(mobile);
    }

    /** 验证码对（也接受数字相同的写法，有的请求把它当 int 发）就用掉并返回 true。 */
    boolean checkSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || code == null || !code.trim().matches("\\d+")) {
            return false;
        }
        if (Long.parseLong(code.trim()) != Long.parseLong(sent)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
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

    /** 绑定了这个微信（UnionId）的账号，没有则为 null。 */
    synchronized JsonObject userByUnionId(String unionId) {
        for (JsonObject u : usersByToken.values()) {
            if (unionId.equals(s(u, "WeiXinUnionID"))) {
                return u;
            }
        }
        return null;
    }

    // ---- 微信开放平台的替身：授权 code 与 access_token ----

    private final Map<String, JsonObject> weChatCodes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> weChatTokens = new ConcurrentHashMap<>();

    /** 微信用户（种子 wxUsers，按 openid）同意授权后，微信客户端交给应用的 code：一次有效。 */
    String newWeChatCode(String openid) {
        JsonObject wx = find("wxUsers", "openid", openid);
        if (wx == null) {
            return null;
        }
        String code = token();
        // A code stays in this map until it is exchanged and has no time limit, unlike WeChat,
        // where an authorization code that is not used within about five minutes expires.
        weChatCodes.put(code, wx);
        return code;
    }

    /** 用掉 code，换一个 access_token；code 不对或已用过为 null。 */
    String weChatTokenForCode(String code) {
        JsonObject wx = code == null ? null : weChatCodes.remove(code);
        if (wx == null) {
            return null;
        }
        String accessToken = token();
        // Access tokens kept here never expire and stay valid for as long as the process runs,
        // unlike WeChat, where an access_token comes with an expiry (expires_in, typically 7200
        // seconds) and has to be refreshed after that.
        weChatTokens.put(accessToken, wx);
        return accessToken;
    }

    JsonObject weChatUserByToken(String accessToken) {
        return accessToken == null ? null : weChatTokens.get(accessToken);
    }

    // ---- 上传：凭证的签名密钥与存下的文件 ----

    /** 一个上传的文件：内容类型和内容。 */
    static class Upload {
        final String type;
        final byte[] data;

        Upload(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** 本服务器给上传凭证签名的密钥（每次启动一个）。 */
    final String uploadSecret = token();
    private final Map<String, Upload> files = new ConcurrentHashMap<>();

    /** 按地址（主机加路径，不带协议，如 img.example/yh/1.jpg）存、取上传的文件。 */
    void putFile(String address, Upload file) {
        files.put(address, file);
    }

    Upload file(String address) {
        return files.get(address);
    }

    /** 随机的 32 位十六进制串（用户的 CookieId、授权 code、access_token、密钥）。 */
    String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    synchronized void changeMobile(JsonObject user, String mobile) {
        usersByMobile.remove(s(user, "Mobile"));
        user.addProperty("Mobile", mobile);
        usersByMobile.put(mobile, user);
    }

    private JsonObject newUser() {
        String token = token();
        JsonObject user = new JsonObject();
        user.addProperty("CookieId", token);
        user.addProperty("UserImg", "http://img.example/user/default.png");
        user.addProperty("Sex", 0);
        user.addProperty("Birthday", "");
        user.addProperty("WeiXinUnionID", "");
        user.addProperty("WeiXinIsBinding", false);
        user.addProperty("ExtensionCode", "");
        usersByToken.put(token, user);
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
