// Stand-in for the app's API servers: one dispatcher from request path to a handler per endpoint family, answering the {"Code","Data","Msg"} envelope from the state.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * 路径（不区分大小写，忽略多余的斜杠，不论主机）到处理函数的分派表。参数来自查询串、表单或
 * JSON 请求体（键不区分大小写）。需要登录的接口从 Cookie 头（登录时下发的 CookieId）或
 * CookieID 参数认出用户，没有则回 2001。
 */
class Api {

    static final int OK = 2000;
    static final int NOT_LOGGED_IN = 2001;
    static final int FAILED = 4000;

    interface Handler {
        Response handle(Request r);
    }

    static class Request {
        final String method;
        final String host;
        final String path;
        final String key;
        final Map<String, String> headers;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonElement json;
        JsonObject user;
        boolean userResolved;

        Request(String method, String host, String rawPath, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host.toLowerCase(Locale.ROOT);
            this.headers = headers;
            int q = rawPath.indexOf('?');
            this.path = q < 0 ? rawPath : rawPath.substring(0, q);
            this.key = normalize(path);
            if (q >= 0) {
                parseForm(rawPath.substring(q + 1));
            }
            String type = headers.getOrDefault("Content-Type", "").toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                    try {
                        json = new JsonParser().parse(text);
                        if (json.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                                if (e.getValue().isJsonPrimitive()) {
                                    params.put(e.getKey(), e.getValue().getAsString());
                                }
                            }
                        }
                    } catch (RuntimeException ignored) {
                        // 不是 JSON，当表单读
                        parseForm(text);
                    }
                } else if (type.contains("multipart")) {
                    params.put("_multipart", "1");
                } else {
                    parseForm(text);
                }
            }
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                try {
                    String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    params.put(name, value);
                } catch (Exception ignored) {
                    // 坏的转义，跳过
                }
            }
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** 有值且不是 0 / -1 / null（app 把未选的条件发成这些）。 */
        boolean has(String name) {
            String v = p(name);
            return !v.isEmpty() && !v.equals("0") && !v.equals("-1") && !v.equalsIgnoreCase("null") && !v.equals("0.0");
        }

        int i(String name, int def) {
            try {
                return has(name) ? (int) Double.parseDouble(p(name)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String name) {
            try {
                return has(name) ? Double.parseDouble(p(name)) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        List<String> cookieValues() {
            List<String> values = new ArrayList<>();
            String cookie = headers.get("Cookie");
            if (cookie != null) {
                for (String part : cookie.split(";")) {
                    int eq = part.indexOf('=');
                    values.add(eq < 0 ? part.trim() : part.substring(eq + 1).trim());
                }
            }
            return values;
        }
    }

    static class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final List<String> setCookies = new ArrayList<>();
        final String summary;

        Response(int status, String contentType, byte[] body, String summary) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.summary = summary;
        }

        static Response json(int status, String json) {
            String summary = json.length() > 120 ? json.substring(0, 120) + "…" : json;
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), summary);
        }
    }

    private static final Gson GSON = new Gson();
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();

    Api(State state) {
        this.state = state;
        homeRoutes();
        userRoutes();
        houseRoutes();
        communityRoutes();
        newHouseRoutes();
        followRoutes();
        subscribeRoutes();
        entrustRoutes();
        historyAndFeedbackRoutes();
        pushAndMessageRoutes();
        rateRoutes();
        compareAndAssessmentRoutes();
        agentAndContractRoutes();
    }

    static String normalize(String path) {
        String p = path.toLowerCase(Locale.ROOT).replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    Response handle(Request r) {
        if (r.host.startsWith("img.") || r.key.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
            return image(r.host + "/" + r.key);
        }
        if (r.key.endsWith(".html") || r.key.endsWith(".htm")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + r.key + "</title></head><body><p>" + r.host + "/" + r.key + "</p></body></html>";
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), "html");
        }
        Handler handler = routes.get(r.key);
        if (handler == null) {
            return Response.json(404, envelope(4004, null, "没有这个接口: " + r.path).toString());
        }
        return handler.handle(r);
    }

    // ---------------------------------------------------------------- 公共工具

    static JsonObject envelope(int code, JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("Msg", msg);
        o.addProperty("Errors", code == OK ? "" : msg);
        o.addProperty("Success", code == OK);
        return o;
    }

    static Response ok(Object data) {
        return ok(data, "");
    }

    static Response ok(Object data, String msg) {
        JsonElement tree = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        return Response.json(200, envelope(OK, tree, msg).toString());
    }

    static Response fail(String msg) {
        return Response.json(200, envelope(FAILED, null, msg).toString());
    }

    static Response needLogin() {
        return Response.json(200, envelope(NOT_LOGGED_IN, null, "请先登录").toString());
    }

    JsonObject user(Request r) {
        if (!r.userResolved) {
            r.userResolved = true;
            for (String value : r.cookieValues()) {
                JsonObject u = state.userByToken(value);
                if (u != null) {
                    r.user = u;
                    return u;
                }
            }
            r.user = state.userByToken(r.p("CookieID"));
        }
        return r.user;
    }

    /** 分页：Data 是当页的数组，PM 是分页信息。 */
    static Response page(Request r, List<JsonObject> items) {
        return page(r, items, null, null);
    }

    /** 分页；wrap 不为 null 时把当页数组放进 wrap 的这个字段里，Data 为 wrap。 */
    static Response page(Request r, List<JsonObject> items, String field, JsonObject wrap) {
        int index = Math.max(1, r.i("PageIndex", 1));
        int size = Math.max(1, r.i("PageSize", 10));
        JsonArray slice = new JsonArray();
        for (int k = (index - 1) * size; k < Math.min(items.size(), index * size); k++) {
            slice.add(items.get(k));
        }
        JsonObject body;
        if (wrap != null) {
            wrap.add(field, slice);
            body = envelope(OK, wrap, "");
        } else {
            body = envelope(OK, slice, "");
        }
        JsonObject pm = new JsonObject();
        pm.addProperty("PageIndex", index);
        pm.addProperty("PageSize", size);
        pm.addProperty("PageCount", (items.size() + size - 1) / size);
        pm.addProperty("TotalCount", items.size());
        body.add("PM", pm);
        return Response.json(200, body.toString());
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static JsonObject copy(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("_");
        return c;
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            Object v = pairs[k + 1];
            o.add((String) pairs[k], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int cityOf(Request r) {
        return r.i("CityID", r.i("cityId", 0));
    }

    List<JsonObject> inCity(Request r, String collection) {
        int city = cityOf(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.objects(collection)) {
            if (city == 0 || !o.has("CityID") || o.get("CityID").getAsInt() == city) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject byId(String collection, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonObject o : state.objects(collection)) {
            if (id.equals(State.s(o, "ID")) || id.equalsIgnoreCase(State.s(o, "SysCode")) || id.equals(State.s(o, "BuildingID"))) {
                return o;
            }
        }
        return null;
    }

    /** 按 id / Id / ID / houseId / sysCode 等参数找一条记录。 */
    JsonObject byRequest(Request r, String collection, String... names) {
        for (String name : names) {
            JsonObject o = byId(collection, r.p(name));
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double rad = Math.PI / 180;
        double a = Math.sin((lat2 - lat1) * rad / 2) * Math.sin((lat2 - lat1) * rad / 2)
                + Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin((lon2 - lon1) * rad / 2) * Math.sin((lon2 - lon1) * rad / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static final List<String> EXACT_FILTERS = Arrays.asList("AreaID", "ShangQuanID", "MetroID", "MetroSiteID",
            "BuildingID", "AgentID", "DecorateTypeID", "PurposeType", "RentalMode");

    /** 二手房、租房、商铺写字楼等列表的通用筛选和排序。 */
    List<JsonObject> filterHouses(Request r, List<JsonObject> all) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        for (String field : EXACT_FILTERS) {
            if (r.has(field)) {
                Set<String> wanted = new HashSet<>(Arrays.asList(r.p(field).split("[,_|]")));
                tests.add(o -> wanted.contains(State.s(o, field)));
            }
        }
        if (r.has("CountF")) {
            Set<String> wanted = new HashSet<>(Arrays.asList(r.p("CountF").split("[,_|]")));
            tests.add(o -> wanted.contains(State.s(o, "CountF")) || (wanted.contains("5") && State.d(o, "CountF") >= 5));
        }
        if (r.has("MinPrice") || r.has("MaxPrice")) {
            double min = r.d("MinPrice");
            double max = r.has("MaxPrice") ? r.d("MaxPrice") : Double.MAX_VALUE;
            tests.add(o -> State.d(o, "Price") >= min && State.d(o, "Price") <= max);
        }
        if (r.has("PriceRangeID")) {
            int range = r.i("PriceRangeID", 0);
            double[][] ranges = {{0, 1000}, {1000, 2000}, {2000, 3000}, {3000, 5000}, {5000, Double.MAX_VALUE}};
            if (range >= 1 && range <= ranges.length) {
                double[] bounds = ranges[range - 1];
                tests.add(o -> State.d(o, "Price") >= bounds[0] && State.d(o, "Price") < bounds[1]);
            }
        }
        if (r.has("MinArea") || r.has("MaxArea")) {
            double min = r.d("MinArea");
            double max = r.has("MaxArea") ? r.d("MaxArea") : Double.MAX_VALUE;
            tests.add(o -> State.d(o, "ProducingArea") >= min && State.d(o, "ProducingArea") <= max);
        }
        if (r.has("Orientation")) {
            String o1 = r.p("Orientation");
            tests.add(o -> State.s(o, "OrientationName").contains(o1) || o1.equals(State.s(o, "Orientation")));
        }
        if (r.has("KeyWord")) {
            String word = r.p("KeyWord");
            tests.add(o -> (State.s(o, "Title") + State.s(o, "BuildingName") + State.s(o, "AreaName") + State.s(o, "ShangQuanName")).contains(word));
        }
        if (r.has("MarkName")) {
            String mark = r.p("MarkName");
            tests.add(o -> o.has("MarkNameAndColor") && o.get("MarkNameAndColor").toString().contains(mark));
        }
        if (r.has("Latitude") && r.has("Longitude") && r.has("Radius")) {
            double lat = r.d("Latitude");
            double lon = r.d("Longitude");
            double radius = r.d("Radius");
            tests.add(o -> distanceKm(lat, lon, State.d(o, "Latitude"), State.d(o, "Longitude")) <= radius);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            boolean pass = true;
            for (Predicate<JsonObject> t : tests) {
                pass &= t.test(o);
            }
            if (pass) {
                out.add(o);
            }
        }
        sort(r, out);
        return out;
    }

    static void sort(Request r, List<JsonObject> list) {
        int sort = r.i("Sort", r.i("OrderType", 0));
        Comparator<JsonObject> by;
        switch (sort) {
            case 1: by = Comparator.comparingDouble(o -> State.d(o, "Price")); break;
            case 2: by = Comparator.comparingDouble((JsonObject o) -> State.d(o, "Price")).reversed(); break;
            case 3: by = Comparator.comparingDouble(o -> State.d(o, "UnitPrice")); break;
            case 4: by = Comparator.comparingDouble((JsonObject o) -> State.d(o, "UnitPrice")).reversed(); break;
            case 5: by = Comparator.comparingDouble((JsonObject o) -> State.d(o, "ProducingArea")).reversed(); break;
            case 6: by = Comparator.comparingDouble(o -> State.d(o, "ProducingArea")); break;
            case 7: by = Comparator.comparing((JsonObject o) -> State.s(o, "ListedTime")).reversed(); break;
            default: return;
        }
        list.sort(by);
    }

    /** 列表项：记录的副本，带上当前用户是否关注。 */
    JsonObject item(Request r, JsonObject o, String infoType) {
        JsonObject c = copy(o);
        c.addProperty("IsFollow", isFollowing(r, infoType, State.s(o, "ID")));
        return c;
    }

    List<JsonObject> items(Request r, List<JsonObject> list, String infoType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(item(r, o, infoType));
        }
        return out;
    }

    /** 占位图：一块纯色的小 PNG，颜色由路径决定，不同的图看得出不同。 */
    static Response image(String name) {
        BufferedImage img = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Response(200, "image/png", out.toByteArray(), "png " + out.size() + " bytes");
    }

    // ---------------------------------------------------------------- 首页

    private void homeRoutes() {
        route("api/Home/SelectAppInItConfig", r -> {
            JsonObject data = copy(state.config("appConfig"));
            data.add("OpeningAdvert", activity(2));
            data.add("ActivityInfo", activity(8));
            data.add("SecondfloorInfo", activity(3));
            return ok(data);
        });
        route("api/Home/SelectAppNavMenu", r -> navMenu("navMenu"));
        route("api/Home/SelectShopOfficeHomePageNavMenu", r -> navMenu("shopOfficeNavMenu"));
        route("api/Home/SelectAdvertisements", r -> {
            JsonObject ad = activity(2);
            return ok(ad == null ? JsonNull.INSTANCE : ad);
        });
        route("api/Home/GetHomeActivitiesList", r -> {
            int group = r.i("GroupID", 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : state.objects("activities")) {
                if (a.get("GroupID").getAsInt() == group) {
                    list.add(copy(a));
                }
            }
            list.sort(Comparator.comparingInt(o -> o.get("Sort").getAsInt()));
            return page(r, list);
        });
        route("api/Home/GetActivityByType", r -> {
            int type = r.i("vActivityType", r.i("ActivityType", 1));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : state.objects("activities")) {
                if (a.get("ActivityType").getAsInt() == type) {
                    list.add(copy(a));
                }
            }
            return ok(array(list));
        });
        route("api/Home/SelectHomePageTheme", r -> ok(array(inCity(r, "themes"))));
        route("api/Home/SelectHotNewHouseTheme", r -> ok(array(inCity(r, "hotNewHouseThemes"))));
        route("API/Home/SelectMarketData", r -> ok(array(state.objects("marketData"))));
        // 首页-优选房源：houseType 1 二手房（默认），2 租房，3 新房；按发布时间最新
        route("api/Home/SelectOptimizationHouse", r -> {
            int type = r.i("houseType", r.i("HouseType", 1));
            if (type == 3) {
                return ok(array(newHouseItems(r, inCity(r, "newHouses"))));
            }
            List<JsonObject> list = inCity(r, type == 2 ? "czf" : "esf");
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "ListedTime")).reversed());
            return ok(array(items(r, list.subList(0, Math.min(6, list.size())), type == 2 ? "3" : "2")));
        });
        // 首页-推荐房源：关注过的片区里的房源在前，其余按浏览量
        route("api/Home/SelectRecommendHouse", r -> {
            List<JsonObject> list = inCity(r, "esf");
            Set<String> areas = new HashSet<>();
            JsonObject u = user(r);
            if (u != null) {
                for (JsonElement e : state.userList(u, "history")) {
                    areas.add(State.s(e.getAsJsonObject(), "AreaID"));
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> !areas.contains(State.s(o, "AreaID")))
                    .thenComparing(Comparator.comparingDouble((JsonObject o) -> State.d(o, "SeeNum")).reversed()));
            int size = r.i("PageSize", 6);
            return ok(array(items(r, list.subList(0, Math.min(size, list.size())), "2")));
        });
        route("api/Home/SelectHotKeyWords", r -> {
            int type = r.i("houseType", r.i("HouseType", 1));
            List<JsonObject> list = new ArrayList<>();
            String collection = type == 4 || type == 3 ? "newHouses" : "communities";
            for (JsonObject o : inCity(r, collection)) {
                list.add(obj("infoId", o.get("BuildingID"), "infoName", o.get("BuildingName"), "infoType", type, "isConfig", false));
            }
            return page(r, list);
        });
        // 首页附近房源：按与给定经纬度的距离
        route("api/Home/SelectNearHouse", r -> {
            double lat = r.d("latitude");
            double lon = r.d("longitude");
            List<JsonObject> list = items(r, inCity(r, "esf"), "2");
            if (lat != 0 || lon != 0) {
                list.sort(Comparator.comparingDouble(o -> distanceKm(lat, lon, State.d(o, "Latitude"), State.d(o, "Longitude"))));
            }
            return page(r, list);
        });
        // 首页附近楼盘（小区），带距离
        route("api/Home/SelectNearBuildings", r -> {
            double lat = r.d("latitude");
            double lon = r.d("longitude");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : inCity(r, "communities")) {
                JsonObject o = copy(c);
                double km = lat != 0 || lon != 0 ? distanceKm(lat, lon, State.d(c, "Latitude"), State.d(c, "Longitude")) : 0;
                o.addProperty("Distance", (int) Math.round(km * 1000));
                o.addProperty("DistanceUnit", "m");
                o.addProperty("HouseNum", c.get("EsfNum").getAsInt());
                o.addProperty("HouseType", 1);
                list.add(o);
            }
            list.sort(Comparator.comparingInt(o -> o.get("Distance").getAsInt()));
            return ok(array(list));
        });
        route("api/Home/SelectCitys", r -> {
            JsonArray cities = new JsonArray();
            JsonArray hot = new JsonArray();
            for (JsonObject c : state.objects("cities")) {
                JsonObject o = copy(c);
                o.remove("Areas");
                o.remove("Metros");
                cities.add(o);
                if (c.get("IsHot").getAsInt() == 1) {
                    hot.add(o);
                }
            }
            return ok(obj("Cities", cities, "HotCities", hot));
        });
        route("api/Home/GetNewVersions", r -> {
            JsonObject v = copy(state.config("appVersion"));
            String mine = r.p("vNumber").replaceAll("[^0-9.]", "");
            v.addProperty("IsNewVersion", compareVersions(State.s(v, "VNumber"), mine) > 0);
            return ok(v);
        });
        route("api/UserMsg/SearchNewsList", r -> {
            List<JsonObject> list = new ArrayList<>();
            String word = r.p("KeyWord");
            for (JsonObject n : inCity(r, "news")) {
                if (word.isEmpty() || State.s(n, "Title").contains(word)) {
                    list.add(copy(n));
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "CreateTime")).reversed());
            return page(r, list);
        });
        route("API/UserMsg/SelectNewsHistory", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : state.userList(u, "newsHistory")) {
                JsonObject n = byId("news", e.getAsString());
                if (n != null) {
                    list.add(copy(n));
                }
            }
            return page(r, list);
        });
        route("api/Shunt/Index", r -> ok(true));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int u = k < x.length && !x[k].isEmpty() ? Integer.parseInt(x[k]) : 0;
            int v = k < y.length && !y[k].isEmpty() ? Integer.parseInt(y[k]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }

    private JsonObject activity(int type) {
        for (JsonObject a : state.objects("activities")) {
            if (a.get("ActivityType").getAsInt() == type) {
                return copy(a);
            }
        }
        return null;
    }

    private Response navMenu(String collection) {
        List<JsonObject> menu = state.objects(collection);
        int cols = menu.isEmpty() ? 0 : menu.get(0).get("NavCol").getAsInt();
        return ok(obj("NavCol", cols, "NavMenu", array(menu)));
    }

    // ---------------------------------------------------------------- 登录与个人信息

    private Response loginAnswer(JsonObject user) {
        Response resp = ok(copy(user), "登录成功");
        resp.setCookies.add("CookieId=" + State.s(user, "CookieId") + "; Path=/");
        return resp;
    }

    private Response sendSms(Request r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        state.newSmsCode(mobile);
        return ok(null, "发送成功");
    }

    private void userRoutes() {
        route("api/SendMsg/ApiSendMsg", this::sendSms);
        route("api/SendMsg/ApiVoiceSendMsg", this::sendSms);
        route("api/SendMsg/ApiSendNewHouseCouponMsg", this::sendSms);
        route("api/SendMsg/ApiGetMsgVoiceSegment", r -> ok(obj("VoiceSegment", "验证码将通过电话语音告知您，请注意接听")));
        // LoginPattern 0：手机号 + 短信验证码（MessNo）；2：微信（OpenID、UnionId、NickName、UserImg）
        route("api/Login/Login", r -> {
            String pattern = r.p("LoginPattern");
            if (pattern.equals("2")) {
                if (r.p("UnionId").isEmpty()) {
                    return fail("微信授权信息缺失");
                }
                return loginAnswer(state.userByUnionId(r.p("UnionId"), r.p("NickName"), r.p("UserImg")));
            }
            String mobile = r.p("Mobile");
            if (!state.checkSmsCode(mobile, r.p("MessNo"))) {
                return fail("验证码错误");
            }
            return loginAnswer(state.userByMobile(mobile, true));
        });
        // 一键登录：运营商的号码认证不可得，这里只接受带手机号和已发验证码的请求
        route("api/Login/FlashLogin", r -> {
            String mobile = r.p("Mobile");
            if (!state.checkSmsCode(mobile, r.p("MessNo"))) {
                return fail("一键登录不可用，请使用验证码登录");
            }
            return loginAnswer(state.userByMobile(mobile, true));
        });
        route("api/Login/VerifyMobileForWithThird", r -> {
            String mobile = r.p("Mobile").isEmpty() ? r.p("mobile") : r.p("Mobile");
            JsonObject u = state.userByMobile(mobile, false);
            return ok(obj("IsExist", u != null));
        });
        route("api/UserCenter/SelectMyUserInfo", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : ok(copy(u));
        });
        route("api/UserCenter/EditUserImg", r -> editUser(r, "UserImg", "UserImg"));
        route("api/UserCenter/EditUserGender", r -> editUser(r, "Sex", "Sex"));
        route("api/UserCenter/EditUserBirthday", r -> editUser(r, "Birthday", "Birthday"));
        route("api/UserCenter/EditUserNickName", r -> editUser(r, "NickName", "UserName"));
        route("api/UserCenter/EditUserMobile", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            String mobile = r.p("Mobile");
            if (!state.checkSmsCode(mobile, r.p("MessNo"))) {
                return fail("验证码错误");
            }
            state.changeMobile(u, mobile);
            return ok(copy(u), "修改成功");
        });
        route("api/UserCenter/BindingWeiXin", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            u.addProperty("WeiXinUnionID", r.p("WeiXinUnionID").isEmpty() ? r.p("UnionId") : r.p("WeiXinUnionID"));
            u.addProperty("WeiXinIsBinding", true);
            return ok(copy(u), "绑定成功");
        });
        route("api/UserCenter/RemoveBindingWeiXin", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            u.addProperty("WeiXinUnionID", "");
            u.addProperty("WeiXinIsBinding", false);
            return ok(true, "解绑成功");
        });
        route("api/UserCenter/ISBindingExtensionCode", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : ok(!State.s(u, "ExtensionCode").isEmpty());
        });
        route("api/UserCenter/BindingExtensionCode", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            String code = r.p("ExtensionCode");
            if (state.find("agents", "PromoCode", code) == null) {
                return fail("推广码不存在");
            }
            u.addProperty("ExtensionCode", code);
            return ok(true, "绑定成功");
        });
        route("api/UserCenter/GetAgentForPromoCode", r -> {
            JsonObject u = user(r);
            String code = r.has("promoCode") ? r.p("promoCode") : State.s(u, "ExtensionCode");
            JsonObject agent = state.find("agents", "PromoCode", code);
            return agent == null ? fail("没有推荐人") : ok(copy(agent));
        });
    }

    private Response editUser(Request r, String param, String field) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        String value = r.p(param);
        if (field.equals("Sex")) {
            u.addProperty(field, r.i(param, 0));
        } else {
            u.addProperty(field, value);
        }
        return ok(u.get(field), "修改成功");
    }

    // ---------------------------------------------------------------- 二手房、租房、商铺写字楼、公寓

    private void houseRoutes() {
        route("api/Esf/SelectList", r -> houseList(r, "esf", "2"));
        route("api/Czf/SelectListPage", r -> houseList(r, "czf", "3"));
        route("api/Esf/SelectAllDetail", r -> houseDetail(r, "esf", "2"));
        route("api/Czf/SelectAllDetail", r -> houseDetail(r, "czf", "3"));
        route("api/Recommend/SelectSimilarHouseEsf", r -> similar(r, "esf", "2"));
        route("api/Recommend/SelectSimilarHouseCzf", r -> similar(r, "czf", "3"));
        route("api/Esf/SelectTimeaxisListBySysCode", r -> timeAxis(r, "esf"));
        route("api/Czf/SelectTimeaxisListBySysCode", r -> timeAxis(r, "czf"));
        route("api/Esf/SelectLookFeedback", r -> lookFeedback(r, "esf"));
        route("api/Czf/SelectLookFeedback", r -> lookFeedback(r, "czf"));
        route("api/Esf/UpdateUsefulCount", this::usefulCount);
        route("api/Czf/UpdateUsefulCount", this::usefulCount);
        route("api/Esf/SelectAdvisoryAgent", r -> advisoryAgents(r, "esf"));
        route("api/Czf/SelectAdvisoryAgent", r -> advisoryAgents(r, "czf"));
        route("API/Esf/GetQueryParameter", this::queryParameter);
        route("api/Esf/SelectArea", r -> {
            JsonArray areas = new JsonArray();
            for (JsonObject city : citiesOf(r)) {
                for (JsonElement e : city.getAsJsonArray("Areas")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonArray sqs = new JsonArray();
                    for (JsonElement s : a.getAsJsonArray("ShangQuan")) {
                        JsonObject sq = s.getAsJsonObject();
                        sqs.add(obj("ParamID", State.s(sq, "ShangQuanID"), "ParamName", State.s(sq, "ShangQuanName"),
                                "Longitude", sq.get("Longitude"), "Latitude", sq.get("Latitude")));
                    }
                    areas.add(obj("ParamID", State.s(a, "AreaID"), "ParamName", State.s(a, "AreaName"),
                            "Longitude", a.get("Longitude"), "Latitude", a.get("Latitude"), "Data", sqs));
                }
            }
            return ok(areas);
        });
        route("api/Esf/SelectMark", r -> {
            Set<String> names = new java.util.LinkedHashSet<>();
            for (JsonObject h : inCity(r, r.i("houseType", 1) == 2 ? "czf" : "esf")) {
                for (JsonElement m : h.getAsJsonArray("MarkNameAndColor")) {
                    names.add(State.s(m.getAsJsonObject(), "Name"));
                }
            }
            JsonArray out = new JsonArray();
            int k = 0;
            for (String n : names) {
                out.add(obj("ParamID", String.valueOf(++k), "ParamName", n));
            }
            return ok(out);
        });
        route("api/Esf/SelectOrientation", r -> {
            Set<String> names = new java.util.TreeSet<>();
            for (JsonObject h : state.objects("esf")) {
                names.add(State.s(h, "OrientationName"));
            }
            JsonArray out = new JsonArray();
            for (String n : names) {
                out.add(obj("ParamID", n, "ParamName", n));
            }
            return ok(out);
        });
        route("/api/Czf/SelectShopOfficeDetail", r -> shopOfficeDetail(r, "czf"));
        route("/api/Esf/SelectShopOfficeDetail", r -> shopOfficeDetail(r, "esf"));
        route("api/Esf/SelectRecommendShopOfficeList", r -> shopOfficeRecommend(r, "esf"));
        route("api/Czf/SelectRecommendShopOfficeList", r -> shopOfficeRecommend(r, "czf"));
        route("api/Map/SelectListByLayer", this::mapByLayer);
        // 公寓：分页查询房间、房间详情
        route("api/queryRoomsForPage.json", r -> page(r, filterHouses(r, inCity(r, "apartments"))));
        route("api/findPremises.json", r -> {
            String word = r.p("word");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : state.objects("apartments")) {
                if (word.isEmpty() || State.s(a, "RoomName").contains(word) || State.s(a, "BuildingName").contains(word)) {
                    list.add(copy(a));
                }
            }
            return ok(array(list));
        });
        route("JRSelectionRoom/AppZuFangInfo", r -> {
            JsonObject a = byRequest(r, "apartments", "id");
            return a == null ? fail("房间不存在") : ok(copy(a));
        });
    }

    private List<JsonObject> citiesOf(Request r) {
        int city = cityOf(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.objects("cities")) {
            if (city == 0 ? out.isEmpty() : c.get("CityID").getAsInt() == city) {
                out.add(c);
            }
        }
        return out;
    }

    /** 房源集合：PurposeType 3/4（商铺、写字楼）在 shopOffices 里，按 ShopOfficeType 1 售 2 租分开。 */
    private List<JsonObject> houses(Request r, String kind) {
        int purpose = r.i("PurposeType", 0);
        if (purpose == 3 || purpose == 4) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : inCity(r, "shopOffices")) {
                if (State.s(o, "ShopOfficeType").equals(kind.equals("esf") ? "1" : "2")) {
                    out.add(o);
                }
            }
            return out;
        }
        return inCity(r, kind);
    }

    private Response houseList(Request r, String kind, String infoType) {
        List<JsonObject> list = items(r, filterHouses(r, houses(r, kind)), infoType);
        JsonObject data = new JsonObject();
        if (r.has("BuildingID")) {
            JsonObject b = byId("communities", r.p("BuildingID"));
            if (b != null) {
                JsonObject info = copy(b);
                info.addProperty("IsFocus", isFollowing(r, "1", State.s(b, "ID")));
                info.addProperty("TotalHouseNum", list.size());
                data.add("BuildingInfo", info);
            }
        }
        return page(r, list, "ListData", data);
    }

    private JsonObject findHouse(Request r, String kind) {
        JsonObject h = byRequest(r, kind, "id", "houseId", "SysCode", "InfoID");
        if (h == null) {
            h = byRequest(r, "shopOffices", "id", "houseId", "SysCode", "InfoID");
        }
        return h;
    }

    private Response houseDetail(Request r, String kind, String infoType) {
        JsonObject h = findHouse(r, kind);
        if (h == null) {
            return fail("房源不存在");
        }
        JsonObject community = byId("communities", State.s(h, "BuildingID"));
        JsonObject agent = byId("agents", r.has("agentId") ? r.p("agentId") : State.s(h, "AgentID"));
        JsonObject info = copy(h);
        if (community != null) {
            info.add("BuildingFeature", community.get("BuildingFeature"));
        }
        List<JsonObject> consulting = advisoryList(h);
        info.addProperty("AdvisoryAgentCnt", consulting.size());
        JsonArray heads = new JsonArray();
        for (JsonObject a : consulting) {
            heads.add(obj("ID", a.get("AgentID"), "ImageUrl", a.get("ImageUrl")));
        }
        info.add("AdvisoryAgentImgList", heads);
        info.addProperty("ShareUrl", "http://wap.houseapp.example/" + kind + "/" + State.s(h, "ID") + ".html");
        if (kind.equals("esf")) {
            double price = State.d(h, "Price");
            info.addProperty("DownPayment", Math.round(price * 0.3));
            info.addProperty("DownPaymentUnit", "万");
            info.addProperty("MonthlyMortgagePayment", String.valueOf(Math.round(monthly(price * 0.7 * 10000, rate("CommercialRate"), 30))));
            info.addProperty("MonthlyMortgageUnit", "元/月");
        }
        JsonObject data = new JsonObject();
        data.add("HouseInfo", info);
        data.add("BuildInfo", community == null ? JsonNull.INSTANCE : copy(community));
        data.add("AgentInfo", agent == null ? JsonNull.INSTANCE : copy(agent));
        JsonArray groups = new JsonArray();
        String[][] types = {{"1", "室内图"}, {"2", "户型图"}, {"3", "小区图"}};
        JsonArray imgTypes = new JsonArray();
        for (int k = 0; k < types.length; k++) {
            JsonArray images = new JsonArray();
            String url = k == 0 ? State.s(h, "ImageUrl") : k == 1 ? State.s(h, "ImageUrl02") : State.s(h, "ImageUrl03");
            images.add(obj("ImageUrl", url, "CreatDate", State.s(h, "ListedTime"), "PhotoPerson", agent == null ? "" : State.s(agent, "AgentName"),
                    "PhotoTime", State.s(h, "ListedTime"), "PhotoAddress", State.s(h, "XQAddress"), "PhotoDevice", ""));
            groups.add(obj("ImageType", Integer.parseInt(types[k][0]), "CollectImageType", Integer.parseInt(types[k][0]), "ImageTypeName", types[k][1],
                    "GroupCount", 1, "ImageList", images));
            imgTypes.add(obj("CollectImageType", Integer.parseInt(types[k][0]), "CollectImageTypeName", types[k][1], "Sort", k + 1));
        }
        data.add("HouseImg", groups);
        data.add("ImgTypes", imgTypes);
        data.addProperty("IsFollow", isFollowing(r, infoType, State.s(h, "ID")));
        data.addProperty("IsComparison", isCompared(r, State.s(h, "ID")));
        List<JsonObject> near = similarTo(h, inCity(r, kind));
        if (!near.isEmpty()) {
            JsonObject n = copy(near.get(0));
            n.add("AgentInfo", agent == null ? JsonNull.INSTANCE : copy(agent));
            data.add("SaleHouseNearClich", n);
        }
        data.add("TimeAxisLog", obj("ID", h.get("ID"), "StateRemark", "近7天带看" + State.s(h, "SeeSevenNum") + "次"));
        data.add("ValidationInfo", obj("IsHouseValidation", true, "HouseValidationMark", State.s(h, "CertificationID"),
                "HouseValidationQRUrl", "http://img.example/validation/" + State.s(h, "ID") + ".png"));
        recordHistory(r, h, infoType);
        return ok(data);
    }

    private void recordHistory(Request r, JsonObject h, String infoType) {
        JsonObject u = user(r);
        if (u == null) {
            return;
        }
        JsonArray history = state.userList(u, "history");
        synchronized (history) {
            for (int k = history.size() - 1; k >= 0; k--) {
                JsonObject e = history.get(k).getAsJsonObject();
                if (State.s(e, "InfoID").equals(State.s(h, "ID")) && State.s(e, "InfoType").equals(infoType)) {
                    history.remove(k);
                }
            }
            history.add(obj("InfoID", h.get("ID"), "InfoType", Integer.parseInt(infoType), "AreaID", h.get("AreaID"), "CreateTime", now()));
        }
    }

    /** 相似房源：同片区，面积最接近的在前。 */
    private List<JsonObject> similarTo(JsonObject h, List<JsonObject> pool) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : pool) {
            if (o != h && State.s(o, "AreaID").equals(State.s(h, "AreaID"))) {
                out.add(o);
            }
        }
        for (JsonObject o : pool) {
            if (o != h && !out.contains(o)) {
                out.add(o);
            }
        }
        double area = State.d(h, "ProducingArea");
        out.sort(Comparator.comparing((JsonObject o) -> !State.s(o, "AreaID").equals(State.s(h, "AreaID")))
                .thenComparingDouble(o -> Math.abs(State.d(o, "ProducingArea") - area)));
        return out;
    }

    private Response similar(Request r, String kind, String infoType) {
        JsonObject h = findHouse(r, kind);
        if (h == null) {
            return fail("房源不存在");
        }
        List<JsonObject> list = similarTo(h, inCity(r, kind));
        return ok(array(items(r, list.subList(0, Math.min(r.i("PageSize", 5), list.size())), infoType)));
    }

    private List<JsonObject> advisoryList(JsonObject h) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : state.objects("agents")) {
            if (a.get("CityID").getAsInt() == h.get("CityID").getAsInt()) {
                out.add(a);
            }
        }
        int mine = h.get("AgentID").getAsInt();
        out.sort(Comparator.comparing((JsonObject a) -> a.get("AgentID").getAsInt() != mine));
        return out;
    }

    private Response advisoryAgents(Request r, String kind) {
        JsonObject h = findHouse(r, kind);
        if (h == null) {
            return fail("房源不存在");
        }
        List<JsonObject> agents = advisoryList(h);
        JsonObject first = copy(agents.get(0));
        first.addProperty("IsFollow", isFollowing(r, "4", State.s(first, "ID")));
        JsonArray others = new JsonArray();
        for (JsonObject a : agents.subList(1, agents.size())) {
            JsonObject c = copy(a);
            c.addProperty("IsFollow", isFollowing(r, "4", State.s(a, "ID")));
            others.add(c);
        }
        return ok(obj("AgentA", first, "AgentInfo", first, "AgentC", others, "SystemTagNameMark", "金牌经纪人"));
    }

    /** 带看时间轴：从房源的带看次数推出的记录。 */
    private Response timeAxis(Request r, String kind) {
        JsonObject h = findHouse(r, kind);
        if (h == null) {
            return fail("房源不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        JsonObject agent = byId("agents", State.s(h, "AgentID"));
        for (int k = 0; k < Math.min(5, h.get("SeeSevenNum").getAsInt() + 1); k++) {
            list.add(obj("ID", h.get("ID").getAsInt() * 10 + k, "StateRemark", k == 0 ? "房源上架" : "经纪人带看", "CreateTime", "2026-12-" + String.format("%02d", 1 + k * 3),
                    "AgentName", State.s(agent, "AgentName"), "AgentImg", State.s(agent, "ImageUrl")));
        }
        return page(r, list);
    }

    private Response lookFeedback(Request r, String kind) {
        JsonObject h = findHouse(r, kind);
        if (h == null) {
            return fail("房源不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : advisoryList(h)) {
            JsonObject c = copy(a);
            c.addProperty("UsefulCount", state.userList(feedbackCounter(), State.s(h, "SysCode") + "_" + State.s(a, "AgentID")).size());
            list.add(c);
        }
        return page(r, list);
    }

    private JsonObject counters;

    private synchronized JsonObject feedbackCounter() {
        if (counters == null) {
            counters = new JsonObject();
        }
        return counters;
    }

    private Response usefulCount(Request r) {
        String key = r.p("id") + "_" + r.p("type");
        JsonArray clicks = state.userList(feedbackCounter(), key);
        clicks.add(now());
        return ok(clicks.size());
    }

    private Response queryParameter(Request r) {
        JsonArray location = new JsonArray();
        for (JsonObject city : citiesOf(r)) {
            JsonArray areas = new JsonArray();
            for (JsonElement e : city.getAsJsonArray("Areas")) {
                JsonObject a = e.getAsJsonObject();
                JsonArray sqs = new JsonArray();
                for (JsonElement s : a.getAsJsonArray("ShangQuan")) {
                    JsonObject sq = s.getAsJsonObject();
                    sqs.add(obj("ParamID", sq.get("ShangQuanID"), "ParamName", sq.get("ShangQuanName"), "Longitude", sq.get("Longitude"), "Latitude", sq.get("Latitude")));
                }
                areas.add(obj("ParamID", a.get("AreaID"), "ParamName", a.get("AreaName"), "Longitude", a.get("Longitude"), "Latitude", a.get("Latitude"), "Data", sqs));
            }
            location.add(obj("ParamID", 1, "ParamName", "区域", "Data", areas));
            JsonArray metros = new JsonArray();
            for (JsonElement e : city.getAsJsonArray("Metros")) {
                JsonObject m = e.getAsJsonObject();
                JsonArray sites = new JsonArray();
                for (JsonElement s : m.getAsJsonArray("Sites")) {
                    JsonObject st = s.getAsJsonObject();
                    sites.add(obj("ParamID", st.get("MetroSiteID"), "ParamName", st.get("MetroSiteName"), "Longitude", st.get("Longitude"), "Latitude", st.get("Latitude")));
                }
                metros.add(obj("ParamID", m.get("MetroID"), "ParamName", m.get("MetroName"), "Data", sites));
            }
            if (metros.size() > 0) {
                location.add(obj("ParamID", 2, "ParamName", "地铁", "Data", metros));
            }
            location.add(obj("ParamID", 3, "ParamName", "附近", "Data", array(Arrays.asList(
                    obj("ParamID", 1, "ParamName", "1km", "Data", new JsonArray()),
                    obj("ParamID", 2, "ParamName", "2km", "Data", new JsonArray()),
                    obj("ParamID", 3, "ParamName", "3km", "Data", new JsonArray())))));
        }
        boolean rent = r.i("houseType", r.i("HouseType", 1)) == 2;
        JsonArray prices = new JsonArray();
        int[][] bounds = rent ? new int[][]{{0, 1000}, {1000, 2000}, {2000, 3000}, {3000, 5000}, {5000, 0}}
                : new int[][]{{0, 100}, {100, 200}, {200, 300}, {300, 500}, {500, 0}};
        String unit = rent ? "元" : "万";
        for (int k = 0; k < bounds.length; k++) {
            String name = bounds[k][1] == 0 ? bounds[k][0] + unit + "以上" : bounds[k][0] + "-" + bounds[k][1] + unit;
            prices.add(obj("ParamID", String.valueOf(k + 1), "ParamName", name, "MinValue", bounds[k][0], "MaxValue", bounds[k][1], "IsShow", 1));
        }
        JsonArray rooms = new JsonArray();
        for (int k = 1; k <= 5; k++) {
            rooms.add(obj("ParamID", String.valueOf(k), "ParamName", k == 5 ? "五室以上" : "一二三四".charAt(k - 1) + "室", "MinValue", k, "MaxValue", k, "IsShow", 1));
        }
        JsonArray decorations = new JsonArray();
        for (String[] d : new String[][]{{"1", "精装"}, {"2", "简装"}, {"3", "毛坯"}}) {
            decorations.add(obj("ParamID", d[0], "ParamName", d[1], "IsShow", 1));
        }
        JsonArray more = new JsonArray();
        more.add(obj("ParamID", "DecorateTypeID", "ParamName", "装修", "ValueType", 1, "Unit", "", "IsShow", 1, "Data", decorations));
        JsonObject data = new JsonObject();
        data.add("Location", location);
        data.add("Price", prices);
        data.add("HouseType", rooms);
        data.add("More", more);
        data.add("Sort", state.list("sorts"));
        data.add("Speedy", new JsonArray());
        return ok(data);
    }

    private Response shopOfficeDetail(Request r, String kind) {
        JsonObject h = byRequest(r, "shopOffices", "id", "houseId", "SysCode");
        if (h == null) {
            return fail("房源不存在");
        }
        JsonObject info = copy(h);
        info.addProperty("IsFollow", isFollowing(r, "6", State.s(h, "ID")));
        JsonObject agent = byId("agents", State.s(h, "AgentID"));
        info.add("AgentInfo", agent == null ? JsonNull.INSTANCE : copy(agent));
        info.add("BuildInfo", copy(byId("communities", State.s(h, "BuildingID"))));
        return ok(info);
    }

    private Response shopOfficeRecommend(Request r, String kind) {
        List<JsonObject> list = new ArrayList<>();
        String exclude = r.p("id");
        for (JsonObject o : inCity(r, "shopOffices")) {
            if (State.s(o, "ShopOfficeType").equals(kind.equals("esf") ? "1" : "2") && !State.s(o, "ID").equals(exclude)) {
                list.add(copy(o));
            }
        }
        return ok(array(list));
    }

    /** 地图找房：LayerId 1 区域、2 商圈、3 小区聚合，其余为房源列表。 */
    private Response mapByLayer(Request r) {
        int layer = r.i("LayerId", 1);
        String kind = r.i("HouseType", 1) == 2 ? "czf" : "esf";
        List<JsonObject> houses = filterHouses(r, houses(r, kind));
        if (layer >= 4) {
            return page(r, items(r, houses, kind.equals("esf") ? "2" : "3"));
        }
        String idField = layer == 1 ? "AreaID" : layer == 2 ? "ShangQuanID" : "BuildingID";
        String nameField = layer == 1 ? "AreaName" : layer == 2 ? "ShangQuanName" : "BuildingName";
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject h : houses) {
            String id = State.s(h, idField);
            JsonObject g = groups.get(id);
            if (g == null) {
                JsonObject c = byId("communities", State.s(h, "BuildingID"));
                g = obj("ID", h.get(idField), "Name", h.get(nameField), "HouseNum", 0, "Longitude", c.get("Longitude"), "Latitude", c.get("Latitude"),
                        "AvgPrice", c.get("AvgPrice"), "AvgPriceUnit", c.get("AvgPriceUnit"), "LayerId", layer);
                groups.put(id, g);
            }
            g.addProperty("HouseNum", g.get("HouseNum").getAsInt() + 1);
        }
        return ok(array(new ArrayList<>(groups.values())));
    }

    // ---------------------------------------------------------------- 小区、成交

    private void communityRoutes() {
        route("api/Building/GetSearchBuildingList", this::communityList);
        route("/api/Building/SelectListPage", this::communityList);
        route("/api/Building/SelectDetail", r -> {
            JsonObject c = byRequest(r, "communities", "id", "BuildingID", "BuildingCode");
            if (c == null) {
                return fail("小区不存在");
            }
            JsonObject data = copy(c);
            data.addProperty("IsFollow", isFollowing(r, "1", State.s(c, "ID")));
            data.addProperty("ISFollow", isFollowing(r, "1", State.s(c, "ID")) ? 1 : 0);
            data.add("EsfList", array(items(r, housesIn(c, "esf"), "2")));
            data.add("CzfList", array(items(r, housesIn(c, "czf"), "3")));
            data.add("ClinchList", array(clinches(c)));
            return ok(data);
        });
        route("/api/Esf/SelectClinchQueryParameter", r -> {
            JsonArray areas = new JsonArray();
            for (JsonObject city : citiesOf(r)) {
                for (JsonElement e : city.getAsJsonArray("Areas")) {
                    JsonObject a = e.getAsJsonObject();
                    areas.add(obj("ParamID", State.s(a, "AreaID"), "ParamName", State.s(a, "AreaName")));
                }
            }
            return ok(obj("Area", areas, "Sort", state.list("sorts")));
        });
        route("/api/Esf/SelectClinchListByBuildingPage", r -> {
            JsonObject c = byRequest(r, "communities", "BuildingID", "id", "BuildingCode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : c == null ? inCity(r, "communities") : Collections.singletonList(c)) {
                list.addAll(clinches(b));
            }
            return page(r, list);
        });
        route("API/Transaction/SelectTransactionParameter", r -> queryParameter(r));
        route("API/Transaction/SelectEsfTransactionRecord", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : filterHouses(r, inCity(r, "communities"))) {
                list.addAll(clinches(b));
            }
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "DealDate")).reversed());
            return page(r, list);
        });
        route("API/Transaction/SearchTrascationBuilding", r -> {
            String word = r.p("KeyWord");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : inCity(r, "communities")) {
                if (word.isEmpty() || State.s(b, "BuildingName").contains(word)) {
                    JsonObject c = copy(b);
                    c.addProperty("DealNum", clinches(b).size());
                    list.add(c);
                }
            }
            return page(r, list);
        });
        route("api/Transaction/SelectEsfTrascationDetail", r -> {
            String id = r.p("id");
            for (JsonObject b : state.objects("communities")) {
                for (JsonObject d : clinches(b)) {
                    if (State.s(d, "ID").equals(id)) {
                        return ok(d);
                    }
                }
            }
            return fail("成交记录不存在");
        });
        route("api/HouseAssessment/SelectBuildingTransactionRecord", r -> {
            JsonObject c = byRequest(r, "communities", "BuildingID", "BuildingCode", "id");
            return c == null ? fail("小区不存在") : page(r, clinches(c));
        });
    }

    private Response communityList(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : filterHouses(r, inCity(r, "communities"))) {
            JsonObject o = copy(c);
            o.addProperty("IsFollow", isFollowing(r, "1", State.s(c, "ID")));
            list.add(o);
        }
        return page(r, list);
    }

    private List<JsonObject> housesIn(JsonObject community, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : state.objects(kind)) {
            if (State.s(h, "BuildingID").equals(State.s(community, "BuildingID"))) {
                out.add(h);
            }
        }
        return out;
    }

    /** 小区的成交记录：由在售房源推出（成交价略低于挂牌价）。 */
    private List<JsonObject> clinches(JsonObject community) {
        List<JsonObject> out = new ArrayList<>();
        int k = 0;
        for (JsonObject h : housesIn(community, "esf")) {
            k++;
            JsonObject d = copy(h);
            int id = community.get("BuildingID").getAsInt() * 100 + k;
            d.addProperty("ID", id);
            d.addProperty("DealPrice", Math.round(State.d(h, "Price") * 0.97));
            d.addProperty("DealUnitPrice", Math.round(State.d(h, "UnitPrice") * 0.97));
            d.addProperty("DealDate", "2026-" + String.format("%02d", 6 + k) + "-15");
            d.addProperty("DealCycle", 30 + 7 * k);
            out.add(d);
        }
        return out;
    }

    // ---------------------------------------------------------------- 新房

    private void newHouseRoutes() {
        route("api/NewHouse/SelectList", r -> page(r, newHouseItems(r, filterNewHouses(r))));
        route("api/NewHouse/GetBuildingList", r -> page(r, newHouseItems(r, filterNewHouses(r))));
        route("api/Map/SelectList", r -> ok(array(newHouseItems(r, filterNewHouses(r)))));
        route("api/NewHouse/GetBuilgingInfo", r -> {
            JsonObject b = byRequest(r, "newHouses", "id", "BuildingID");
            if (b == null) {
                return fail("楼盘不存在");
            }
            JsonObject data = copy(b);
            data.addProperty("IsFocus", isFollowing(r, "5", State.s(b, "ID")) ? 1 : 0);
            data.add("AgentList", array(agentsInCity(b.get("CityID").getAsInt())));
            return ok(data);
        });
        route("api/HouseType/HouseTypeList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : state.objects("newHouses")) {
                if (!r.has("BuildingID") && !r.has("id") || State.s(b, "BuildingID").equals(r.p("BuildingID")) || State.s(b, "BuildingID").equals(r.p("id"))) {
                    for (JsonElement t : b.getAsJsonArray("HouseTypes")) {
                        if (!r.has("CountF") || State.s(t.getAsJsonObject(), "CountF").equals(r.p("CountF"))) {
                            list.add(t.getAsJsonObject().deepCopy());
                        }
                    }
                }
            }
            return page(r, list);
        });
        route("api/HouseType/HouseTypeDetail", r -> {
            String id = r.p("id").isEmpty() ? r.p("HouseTypeID") : r.p("id");
            for (JsonObject b : state.objects("newHouses")) {
                for (JsonElement t : b.getAsJsonArray("HouseTypes")) {
                    if (State.s(t.getAsJsonObject(), "ID").equals(id)) {
                        JsonObject data = t.getAsJsonObject().deepCopy();
                        JsonObject building = copy(b);
                        building.remove("HouseTypes");
                        building.remove("Dynamics");
                        data.add("BuildingInfo", building);
                        data.add("AgentList", array(agentsInCity(b.get("CityID").getAsInt())));
                        return ok(data);
                    }
                }
            }
            return fail("户型不存在");
        });
        route("api/NewHouse/SelectDynamicList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : state.objects("newHouses")) {
                if (!r.has("BuildingID") || State.s(b, "BuildingID").equals(r.p("BuildingID"))) {
                    for (JsonElement d : b.getAsJsonArray("Dynamics")) {
                        list.add(d.getAsJsonObject().deepCopy());
                    }
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "CreateTime")).reversed());
            return page(r, list);
        });
        // 开盘提醒：记在用户名下（未登录时记在手机号名下）
        route("api/NewHouse/InsertNewHouseOpening", r -> {
            JsonObject u = user(r);
            String mobile = r.p("Mobile").isEmpty() ? State.s(u, "Mobile") : r.p("Mobile");
            if (mobile.isEmpty()) {
                return needLogin();
            }
            JsonObject owner = u != null ? u : state.userByMobile(mobile, true);
            state.userList(owner, "openings").add(r.p("BuildingID"));
            return ok(true, "订阅成功，开盘时将通知您");
        });
        route("api/NewHouse/SelectHasNewHouseOpening", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return ok(false);
            }
            return ok(state.userList(u, "openings").contains(new JsonPrimitive(r.p("BuildingID"))));
        });
        route("api/NewHouse/OfferReservation", r -> {
            String mobile = r.p("Mobile");
            if (!state.checkSmsCode(mobile, r.p("MessNo").isEmpty() ? r.p("Code") : r.p("MessNo"))) {
                return fail("验证码错误");
            }
            JsonObject owner = state.userByMobile(mobile, true);
            state.userList(owner, "reservations").add(obj("BuildingID", r.p("BuildingID"), "CreateTime", now()));
            return ok(true, "预约成功");
        });
        route("api/Agent/GetAgents", r -> ok(array(agentsInCity(cityOf(r)))));
    }

    private List<JsonObject> filterNewHouses(Request r) {
        List<JsonObject> out = new ArrayList<>();
        String word = r.p("KeyWord");
        for (JsonObject b : inCity(r, "newHouses")) {
            if ((!r.has("AreaID") || State.s(b, "AreaID").equals(r.p("AreaID")))
                    && (!r.has("ShangQuanID") || State.s(b, "ShangQuanID").equals(r.p("ShangQuanID")))
                    && (word.isEmpty() || State.s(b, "BuildingName").contains(word) || State.s(b, "AreaName").contains(word))
                    && (!r.has("MinPrice") || State.d(b, "AvgPrice") >= r.d("MinPrice"))
                    && (!r.has("MaxPrice") || State.d(b, "AvgPrice") <= r.d("MaxPrice"))) {
                out.add(b);
            }
        }
        if (r.i("OrderType", r.i("Sort", 0)) == 1) {
            out.sort(Comparator.comparingDouble(o -> State.d(o, "AvgPrice")));
        } else if (r.i("OrderType", r.i("Sort", 0)) == 2) {
            out.sort(Comparator.comparingDouble((JsonObject o) -> State.d(o, "AvgPrice")).reversed());
        }
        return out;
    }

    /** 新房列表项：楼盘记录去掉户型与动态，加上关注状态。 */
    private List<JsonObject> newHouseItems(Request r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list) {
            JsonObject o = copy(b);
            o.remove("HouseTypes");
            o.remove("Dynamics");
            o.addProperty("IsFocus", isFollowing(r, "5", State.s(b, "ID")) ? 1 : 0);
            o.addProperty("HouseType", 3);
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> agentsInCity(int city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : state.objects("agents")) {
            if (city == 0 || a.get("CityID").getAsInt() == city) {
                out.add(copy(a));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- 关注

    /** 关注类型（InfoType）：1 小区，2 二手房，3 租房，4 经纪人，5 新房，6 商铺写字楼，7 公寓。 */
    private static final String[][] FOLLOW_TYPES = {{"1", "communities", "BuildingList"}, {"2", "esf", "EsfList"}, {"3", "czf", "CzfList"},
            {"4", "agents", "AgentList"}, {"5", "newHouses", "BuildingList"}, {"6", "shopOffices", "ShopOfficeList"}, {"7", "apartments", "ApartmentList"}};

    private static String[] followType(String infoType) {
        for (String[] t : FOLLOW_TYPES) {
            if (t[0].equals(infoType)) {
                return t;
            }
        }
        return null;
    }

    boolean isFollowing(Request r, String infoType, String id) {
        JsonObject u = user(r);
        if (u == null) {
            return false;
        }
        JsonArray follows = state.userList(u, "follows");
        synchronized (follows) {
            for (JsonElement e : follows) {
                JsonObject f = e.getAsJsonObject();
                if (State.s(f, "InfoType").equals(infoType) && State.s(f, "InfoID").equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<JsonObject> followed(JsonObject u, String infoType) {
        String[] type = followType(infoType);
        List<JsonObject> out = new ArrayList<>();
        JsonArray follows = state.userList(u, "follows");
        synchronized (follows) {
            for (int k = follows.size() - 1; k >= 0; k--) {
                JsonObject f = follows.get(k).getAsJsonObject();
                if (State.s(f, "InfoType").equals(infoType)) {
                    JsonObject o = byId(type[1], State.s(f, "InfoID"));
                    if (o != null) {
                        JsonObject c = copy(o);
                        c.addProperty("UsersFollowInfoID", f.get("ID").getAsInt());
                        c.addProperty("InfoType", Integer.parseInt(infoType));
                        c.addProperty("IsFollow", true);
                        out.add(c);
                    }
                }
            }
        }
        return out;
    }

    private void followRoutes() {
        route("api/UsersFollowInfo/SelectUsersFollowInfoList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            String infoType = r.p("InfoType").isEmpty() ? "2" : r.p("InfoType");
            String[] type = followType(infoType);
            if (type == null) {
                return fail("未知的关注类型");
            }
            JsonObject data = new JsonObject();
            for (String[] t : FOLLOW_TYPES) {
                data.add(t[2], new JsonArray());
            }
            return page(r, followed(u, infoType), type[2], data);
        });
        route("/api/NewHouse/SelectUsersFollowInfoList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            return page(r, followed(u, "5"));
        });
        route("api/UsersFollowInfo/GetShangOfficeChangFollowList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            return page(r, followed(u, "6"));
        });
        route("api/UsersFollowInfo/AddUsersFollowInfo", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            String infoType = r.p("InfoType");
            String[] type = followType(infoType);
            if (type == null || byId(type[1], r.p("InfoID")) == null) {
                return fail("关注的对象不存在");
            }
            if (!isFollowing(r, infoType, r.p("InfoID"))) {
                state.userList(u, "follows").add(obj("ID", state.nextId(), "InfoType", infoType, "InfoID", r.p("InfoID"), "CreateTime", now()));
            }
            return ok(1, "关注成功");
        });
        Handler unfollow = r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            Set<String> ids = new HashSet<>(Arrays.asList(r.p("InfoIDs").isEmpty() ? r.p("InfoID").split(",") : r.p("InfoIDs").split(",")));
            String infoType = r.p("InfoType");
            int removed = 0;
            JsonArray follows = state.userList(u, "follows");
            synchronized (follows) {
                for (int k = follows.size() - 1; k >= 0; k--) {
                    JsonObject f = follows.get(k).getAsJsonObject();
                    boolean typeMatches = infoType.isEmpty() || State.s(f, "InfoType").equals(infoType);
                    if (typeMatches && (ids.contains(State.s(f, "InfoID")) || ids.contains(State.s(f, "ID")))) {
                        follows.remove(k);
                        removed++;
                    }
                }
            }
            return ok(removed, removed > 0 ? "已取消关注" : "没有关注记录");
        };
        route("api/UsersFollowInfo/DeleteUsersFollowInfo", unfollow);
        route("api/UsersFollowInfo/DeleteShangOfficeChangFollowInfo", unfollow);
        // 公寓关注（谈判进度页）：roomId + followType 1 关注、0 取消
        route("api/JiangRoom/UpdateUserAttentionState", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            String id = r.p("roomId");
            JsonArray follows = state.userList(u, "follows");
            synchronized (follows) {
                for (int k = follows.size() - 1; k >= 0; k--) {
                    JsonObject f = follows.get(k).getAsJsonObject();
                    if (State.s(f, "InfoType").equals("7") && State.s(f, "InfoID").equals(id)) {
                        follows.remove(k);
                    }
                }
                if (r.p("followType").equals("1")) {
                    follows.add(obj("ID", state.nextId(), "InfoType", "7", "InfoID", id, "CreateTime", now()));
                }
            }
            return ok(r.p("followType").equals("1"));
        });
        route("api/JiangRoom/SelectUserJiangRoomAttentionList", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : page(r, followed(u, "7"));
        });
    }

    // ---------------------------------------------------------------- 订阅

    private List<JsonObject> subscribedHouses(JsonObject u, String kind, boolean todayOnly) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray subs = state.userList(u, "subscriptions");
        for (JsonElement e : subs) {
            JsonObject s = e.getAsJsonObject();
            if (!State.s(s, "SubscribeType").equals(kind.equals("esf") ? "1" : "2")) {
                continue;
            }
            for (JsonObject h : state.objects(kind)) {
                if (matchesSubscription(s, h) && !out.contains(h)) {
                    out.add(h);
                }
            }
        }
        if (todayOnly) {
            out.removeIf(h -> State.s(h, "ListedTime").compareTo("2026-11-05") < 0);
        }
        return out;
    }

    private static boolean matchesSubscription(JsonObject s, JsonObject h) {
        if (s.get("CityID").getAsInt() != 0 && s.get("CityID").getAsInt() != h.get("CityID").getAsInt()) {
            return false;
        }
        String areas = State.s(s, "AreaId");
        if (!areas.isEmpty() && !areas.equals("0") && !Arrays.asList(areas.split(",")).contains(State.s(h, "AreaID"))) {
            return false;
        }
        String sqs = State.s(s, "ShangQuanId");
        if (!sqs.isEmpty() && !sqs.equals("0") && !Arrays.asList(sqs.split(",")).contains(State.s(h, "ShangQuanID"))) {
            return false;
        }
        String rooms = State.s(s, "CountFS");
        if (!rooms.isEmpty() && !rooms.equals("0") && !Arrays.asList(rooms.split(",")).contains(State.s(h, "CountF"))) {
            return false;
        }
        double min = State.d(s, "PriceMin");
        double max = State.d(s, "PriceMax");
        double price = State.d(h, "Price");
        if (price < min || (max > 0 && price > max)) {
            return false;
        }
        double area = State.d(h, "ProducingArea");
        return area >= State.d(s, "AreaMin") && (State.d(s, "AreaMax") <= 0 || area <= State.d(s, "AreaMax"));
    }

    private void subscribeRoutes() {
        route("api/UserSubscribe/AddUserSubscribe", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonObject s = obj("Id", state.nextId(), "SubscribeType", r.i("SubscribeType", 1), "CityID", cityOf(r), "CountFS", r.p("CountFS"),
                    "PriceMin", r.i("PriceMin", 0), "PriceMax", r.i("PriceMax", 0), "AreaMin", r.i("AreaMin", 0), "AreaMax", r.i("AreaMax", 0),
                    "AreaId", r.p("AreaId"), "ShangQuanId", r.p("ShangQuanId"), "MetroID", r.p("MetroID"), "MetroSiteID", r.p("MetroSiteID"),
                    "Mobile", State.s(u, "Mobile"), "CreateTime", now(), "LastEditTime", now(), "IsDel", 0, "MessNo", 1);
            state.userList(u, "subscriptions").add(s);
            return ok(s.get("Id"), "订阅成功");
        });
        route("api/UserSubscribe/CancelUserSubscribe", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonArray subs = state.userList(u, "subscriptions");
            int before = subs.size();
            for (int k = subs.size() - 1; k >= 0; k--) {
                JsonObject s = subs.get(k).getAsJsonObject();
                if (State.s(s, "Id").equals(r.p("Id")) || (!r.has("Id") && State.s(s, "SubscribeType").equals(r.p("SubscribeType")))) {
                    subs.remove(k);
                }
            }
            return before == subs.size() ? fail("没有这个订阅") : ok(true, "已取消订阅");
        });
        route("api/UserSubscribe/EditUserSubscribe", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            for (JsonElement e : state.userList(u, "subscriptions")) {
                JsonObject s = e.getAsJsonObject();
                if (State.s(s, "Id").equals(r.p("Id")) || (!r.has("Id") && State.s(s, "SubscribeType").equals(r.p("SubscribeType")))) {
                    for (String f : new String[]{"PriceMin", "PriceMax", "AreaMin", "AreaMax", "MessNo"}) {
                        if (!r.p(f).isEmpty()) {
                            s.addProperty(f, r.i(f, 0));
                        }
                    }
                    s.addProperty("LastEditTime", now());
                    return ok(s, "修改成功");
                }
            }
            return fail("没有这个订阅");
        });
        route("api/UserSubscribe/MySubscribe", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            String type = r.p("SubscribeType").isEmpty() ? "1" : r.p("SubscribeType");
            JsonObject mine = null;
            for (JsonElement e : state.userList(u, "subscriptions")) {
                if (State.s(e.getAsJsonObject(), "SubscribeType").equals(type)) {
                    mine = e.getAsJsonObject();
                }
            }
            String kind = type.equals("2") ? "czf" : "esf";
            List<JsonObject> today = subscribedHouses(u, kind, true);
            JsonObject data = new JsonObject();
            data.add("subscribe", mine == null ? JsonNull.INSTANCE : mine);
            data.add(type.equals("2") ? "todayCzfHouseList" : "todayEsfHouseList", array(items(r, today, type.equals("2") ? "3" : "2")));
            data.addProperty("todayTotalCount", today.size());
            data.add("buildingList", new JsonArray());
            data.add("newHouseList", new JsonArray());
            return ok(data);
        });
        route("api/UserSubscribe/MySubscribeHouseList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            boolean rent = r.p("SubscribeType").equals("2");
            JsonObject data = obj("EsfList", new JsonArray(), "CzfList", new JsonArray());
            return page(r, items(r, subscribedHouses(u, rent ? "czf" : "esf", false), rent ? "3" : "2"), rent ? "CzfList" : "EsfList", data);
        });
        route("api/UserSubscribe/GetMySubscribeTodayHouseList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            boolean rent = r.p("SubscribeType").equals("2");
            return page(r, items(r, subscribedHouses(u, rent ? "czf" : "esf", true), rent ? "3" : "2"));
        });
        Handler count = r -> {
            JsonObject u = user(r);
            if (u == null) {
                return ok(obj("HouseNum", 0));
            }
            return ok(obj("HouseNum", subscribedHouses(u, "esf", true).size() + subscribedHouses(u, "czf", true).size()));
        };
        route("api/UserSubscribe/MySubscribeHouseNumForIndex", count);
        route("api/UserSubscribe/MySubscribeHouseNumForInfo", count);
    }

    // ---------------------------------------------------------------- 委托与需求

    private void entrustRoutes() {
        route("api/DemandEntrusted/AddEntrusted", r -> addEntrust(r, "entrust"));
        route("api/DemandEntrusted/AddDemand", r -> addEntrust(r, "demand"));
        route("api/DemandEntrusted/MyDemandEntrusted", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            List<JsonObject> list = new ArrayList<>();
            String type = r.p("EntrustType");
            for (JsonElement e : state.userList(u, "entrusts")) {
                JsonObject o = e.getAsJsonObject();
                if (type.isEmpty() || type.equals("0") || State.s(o, "EntrustType").equals(type)) {
                    list.add(o.deepCopy());
                }
            }
            Collections.reverse(list);
            return ok(array(list));
        });
        route("api/DemandEntrusted/GetDemandEntrustedDetail", r -> {
            JsonObject e = myEntrust(r);
            return e == null ? (user(r) == null ? needLogin() : fail("委托不存在")) : ok(e.deepCopy());
        });
        route("api/DemandEntrusted/GetDemandEntrustedDynamic", r -> {
            JsonObject e = myEntrust(r);
            if (e == null) {
                return user(r) == null ? needLogin() : fail("委托不存在");
            }
            return page(r, dynamics(e));
        });
        Handler deals = r -> {
            JsonObject e = myEntrust(r);
            if (e == null && user(r) == null) {
                return needLogin();
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : inCity(r, "communities")) {
                if (e == null || State.s(e, "AreaID").isEmpty() || State.s(e, "AreaID").equals(State.s(c, "AreaID"))) {
                    list.add(copy(c));
                }
            }
            return ok(array(list));
        };
        route("api/DemandEntrusted/BuildingCzfTransaction", deals);
        route("api/DemandEntrusted/BuildingEsfTransaction", deals);
        route("api/UserHouseLook/SelectUserHouseBySysCode", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonObject h = byId(r.p("HouseType").equals("2") ? "czf" : "esf", r.p("SysCode"));
            return h == null ? fail("房源不存在") : ok(copy(h));
        });
        route("api/UserHouseLook/SelectUserHouseSeeFangList", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : ok(array(seenHouses(u)));
        });
        route("api/UserHouseLook/SelectUserHouseSeeListByPage", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : page(r, seenHouses(u));
        });
    }

    private Response addEntrust(Request r, String kind) {
        JsonObject u = user(r);
        String mobile = r.p("Mobile");
        if (u == null) {
            // 未登录时带验证码提交：验证后登录
            if (mobile.isEmpty() || !state.checkSmsCode(mobile, r.p("MessNo"))) {
                return needLogin();
            }
            u = state.userByMobile(mobile, true);
        }
        JsonObject e = new JsonObject();
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!p.getKey().equalsIgnoreCase("CookieID") && !p.getKey().equalsIgnoreCase("MessNo")) {
                e.addProperty(p.getKey(), p.getValue());
            }
        }
        e.addProperty("ID", state.nextId());
        e.addProperty("Kind", kind);
        if (!e.has("EntrustType")) {
            e.addProperty("EntrustType", kind.equals("demand") ? r.p("DemandType") : "1");
        }
        e.addProperty("CreateTime", now());
        e.addProperty("State", 0);
        e.addProperty("StateName", "已提交，等待经纪人联系");
        state.userList(u, "entrusts").add(e);
        Response resp = ok(copy(u), "提交成功");
        resp.setCookies.add("CookieId=" + State.s(u, "CookieId") + "; Path=/");
        return resp;
    }

    private JsonObject myEntrust(Request r) {
        JsonObject u = user(r);
        if (u == null) {
            return null;
        }
        for (JsonElement e : state.userList(u, "entrusts")) {
            if (State.s(e.getAsJsonObject(), "ID").equals(r.p("id")) || State.s(e.getAsJsonObject(), "ID").equals(r.p("DemandEntrustedID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> dynamics(JsonObject entrust) {
        List<JsonObject> list = new ArrayList<>();
        list.add(obj("ID", 1, "Contents", "委托已提交", "CreateTime", State.s(entrust, "CreateTime")));
        JsonObject agent = state.objects("agents").get(entrust.get("ID").getAsInt() % state.objects("agents").size());
        list.add(obj("ID", 2, "Contents", "经纪人" + State.s(agent, "AgentName") + "已受理", "CreateTime", State.s(entrust, "CreateTime"),
                "AgentName", agent.get("AgentName"), "AgentMobile", agent.get("AgentMobile"), "ImageUrl", agent.get("ImageUrl")));
        return list;
    }

    private List<JsonObject> seenHouses(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.userList(u, "history")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject o = byId(State.s(h, "InfoType").equals("3") ? "czf" : "esf", State.s(h, "InfoID"));
            if (o != null) {
                JsonObject c = copy(o);
                c.addProperty("SeeTime", State.s(h, "CreateTime"));
                list.add(c);
            }
        }
        Collections.reverse(list);
        return list;
    }

    // ---------------------------------------------------------------- 浏览记录与反馈

    private void historyAndFeedbackRoutes() {
        route("api/UserClickHistory/SelectUserClickHistoryList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            String type = r.p("InfoType");
            List<JsonObject> list = new ArrayList<>();
            JsonArray history = state.userList(u, "history");
            for (int k = history.size() - 1; k >= 0; k--) {
                JsonObject h = history.get(k).getAsJsonObject();
                if (!type.isEmpty() && !type.equals(State.s(h, "InfoType"))) {
                    continue;
                }
                String[] t = followType(State.s(h, "InfoType"));
                JsonObject o = t == null ? null : byId(t[1], State.s(h, "InfoID"));
                if (o != null) {
                    JsonObject c = copy(o);
                    c.addProperty("InfoType", h.get("InfoType").getAsInt());
                    c.addProperty("ClickTime", State.s(h, "CreateTime"));
                    list.add(c);
                }
            }
            return page(r, list);
        });
        // 批量保存浏览记录：jsonData（或请求体）是 [{InfoID, InfoType, ...}]
        route("api/UserClickHistory/BatchSaveUserClickHistory", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonElement list = r.json;
            if (!r.p("jsonData").isEmpty()) {
                try {
                    list = new JsonParser().parse(r.p("jsonData"));
                } catch (RuntimeException e) {
                    return fail("jsonData 不是 JSON");
                }
            }
            int saved = 0;
            if (list != null && list.isJsonArray()) {
                JsonArray history = state.userList(u, "history");
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject h = e.getAsJsonObject();
                    String id = State.s(h, "InfoID").isEmpty() ? State.s(h, "infoID") : State.s(h, "InfoID");
                    String type = State.s(h, "InfoType").isEmpty() ? State.s(h, "infoType") : State.s(h, "InfoType");
                    history.add(obj("InfoID", id, "InfoType", type, "CreateTime", now()));
                    if (type.equals("12")) {
                        state.userList(u, "newsHistory").add(id);
                    }
                    saved++;
                }
            }
            return ok(saved);
        });
        route("api/UserFeedback/GetFeedbackType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : state.objects("feedbackTypes")) {
                out.add(obj("FeedbackTypeID", t.get("ID"), "FeedbackTypeName", t.get("TypeName")));
            }
            return ok(out);
        });
        route("api/UserFeedback/AddFeedback", r -> {
            JsonObject u = user(r);
            if (r.p("Contents").isEmpty()) {
                return fail("请填写反馈内容");
            }
            JsonObject f = obj("ID", state.nextId(), "Contents", r.p("Contents"), "FeedbackType", r.p("FeedbackType"), "CityID", cityOf(r),
                    "UserMobile", u == null ? r.p("UserMobile") : State.s(u, "Mobile"), "CreatDate", now(), "strCreatDate", now(),
                    "DisposeResult", 0, "DisposeContents", "", "SourceType", r.i("SourceType", 1), "ImageList", new JsonArray(), "IsRead", 0);
            state.list("feedback").add(f);
            if (u != null) {
                state.userList(u, "feedback").add(f);
            }
            return ok(null, "提交成功，感谢您的反馈");
        });
        route("api/UserFeedback/GetFeedbackList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : state.userList(u, "feedback")) {
                list.add(e.getAsJsonObject());
            }
            Collections.reverse(list);
            return page(r, list);
        });
        route("api/UserFeedback/GetFeedbackResultNum", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return ok(0);
            }
            int n = 0;
            for (JsonElement e : state.userList(u, "feedback")) {
                JsonObject f = e.getAsJsonObject();
                n += f.get("DisposeResult").getAsInt() == 1 && f.get("IsRead").getAsInt() == 0 ? 1 : 0;
            }
            return ok(n);
        });
        route("api/UserFeedback/EditUserFeedbackRead", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            for (JsonElement e : state.userList(u, "feedback")) {
                e.getAsJsonObject().addProperty("IsRead", 1);
            }
            return ok(true);
        });
    }

    // ---------------------------------------------------------------- 推送设置与消息

    private static final String[][] PUSH_TYPES = {{"1", "1", "房源动态", "降价提醒"}, {"2", "1", "房源动态", "新房开盘"}, {"3", "1", "房源动态", "小区成交"},
            {"4", "2", "服务通知", "经纪人消息"}, {"5", "2", "服务通知", "委托进度"}};

    private JsonArray pushSettings(JsonObject u) {
        JsonArray own = state.userList(u, "push");
        if (own.size() == 0) {
            for (String[] t : PUSH_TYPES) {
                own.add(obj("ID", Integer.parseInt(t[0]), "MsgTypeID", Integer.parseInt(t[0]), "GroupID", Integer.parseInt(t[1]), "GroupName", t[2],
                        "GroupIcon", "http://img.example/push/" + t[1] + ".png", "MsgTypeName", t[3], "MsgTypeTemplate", 1, "Value", 1, "CityID", 0, "VersionNum", "v1"));
            }
        }
        return own;
    }

    private void pushAndMessageRoutes() {
        route("api/CusConfig/SelectUserCusConfig", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : ok(pushSettings(u));
        });
        route("api/CusConfig/UpdateUserCusConfig", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            String id = r.p("MsgTypeID").isEmpty() ? (r.p("ID").isEmpty() ? r.p("SceneType") : r.p("ID")) : r.p("MsgTypeID");
            int value = r.p("Value").isEmpty() ? r.i("IsDel", 0) : r.i("Value", 0);
            for (JsonElement e : pushSettings(u)) {
                if (State.s(e.getAsJsonObject(), "MsgTypeID").equals(id)) {
                    e.getAsJsonObject().addProperty("Value", value);
                    return ok(value);
                }
            }
            return fail("没有这个推送类型");
        });
        route("api/Push/PostAppUserDeviceToken", r -> {
            JsonObject u = user(r);
            if (u != null) {
                u.addProperty("DeviceToken", r.p("DeviceToken"));
            }
            return ok(true);
        });
        route("api/UserMsg/GetUserAppMsgGroup", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonArray groups = new JsonArray();
            for (String[] g : new String[][]{{"1", "新房开盘"}, {"2", "小区成交"}, {"3", "房源降价"}, {"4", "系统消息"}}) {
                List<JsonObject> msgs = appMessages(u, g[0]);
                groups.add(obj("GroupID", Integer.parseInt(g[0]), "GroupName", g[1], "GroupIcon", "http://img.example/msggroup/" + g[0] + ".png",
                        "UnReadNum", msgs.size(), "LastMsg", msgs.isEmpty() ? "" : State.s(msgs.get(0), "Title"), "LastTime", msgs.isEmpty() ? "" : State.s(msgs.get(0), "CreateTime")));
            }
            return ok(groups);
        });
        route("api/UserMsg/GetAppMsgByGroupID", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : page(r, appMessages(u, r.p("GroupID")));
        });
        route("/api/UserMsg/BuildingNewHouseList", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : page(r, appMessages(u, "1"));
        });
        route("/api/UserMsg/BuildingDealList", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : page(r, appMessages(u, "2"));
        });
        route("/api/UserMsg/BuildingPriceDownList", r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : page(r, appMessages(u, "3"));
        });
        route("/api/UserMsg/DelUserAppMsg", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            state.userList(u, "deletedMsgs").add(r.p("MsgID").isEmpty() ? r.p("id") : r.p("MsgID"));
            return ok(true, "删除成功");
        });
    }

    /** 消息由用户的关注推出：关注的新房的动态、关注的小区的成交、关注的房源（降价）。 */
    private List<JsonObject> appMessages(JsonObject u, String group) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray deleted = state.userList(u, "deletedMsgs");
        for (JsonElement e : state.userList(u, "follows")) {
            JsonObject f = e.getAsJsonObject();
            String type = State.s(f, "InfoType");
            String id = State.s(f, "InfoID");
            if (group.equals("1") && type.equals("5")) {
                JsonObject b = byId("newHouses", id);
                for (JsonElement d : b.getAsJsonArray("Dynamics")) {
                    JsonObject m = d.getAsJsonObject().deepCopy();
                    m.addProperty("MsgID", "1_" + State.s(m, "ID"));
                    m.addProperty("BuildingName", State.s(b, "BuildingName"));
                    out.add(m);
                }
            } else if (group.equals("2") && type.equals("1")) {
                JsonObject c = byId("communities", id);
                for (JsonObject d : clinches(c)) {
                    d.addProperty("MsgID", "2_" + State.s(d, "ID"));
                    d.addProperty("CreateTime", State.s(d, "DealDate"));
                    out.add(d);
                }
            } else if (group.equals("3") && (type.equals("2") || type.equals("3"))) {
                JsonObject h = byId(type.equals("2") ? "esf" : "czf", id);
                JsonObject m = copy(h);
                m.addProperty("MsgID", "3_" + type + "_" + id);
                m.addProperty("OldPrice", State.d(h, "Price") * 1.05);
                m.addProperty("CreateTime", State.s(h, "LastEditDateStr"));
                out.add(m);
            }
        }
        out.removeIf(m -> deleted.contains(new JsonPrimitive(State.s(m, "MsgID"))));
        out.sort(Comparator.comparing((JsonObject o) -> State.s(o, "CreateTime")).reversed());
        return out;
    }

    // ---------------------------------------------------------------- 房贷计算

    private double rate(String name) {
        return State.d(state.config("rates"), name);
    }

    /** 等额本息月供；本金（元）、年利率（%）、年数。 */
    static double monthly(double principal, double yearRate, int years) {
        double m = yearRate / 100 / 12;
        int n = years * 12;
        return m == 0 ? principal / n : principal * m * Math.pow(1 + m, n) / (Math.pow(1 + m, n) - 1);
    }

    /** 一种还款方式的结果（BeanName 与 app 的 InterestBean/MoneyBean 同形）：等额本息（equalPrincipal=false）或等额本金。 */
    static JsonObject schedule(double principal, double yearRate, int years, boolean equalPrincipal) {
        double m = yearRate / 100 / 12;
        int n = years * 12;
        double residue = principal;
        double total = 0;
        double first = 0;
        double second = 0;
        JsonArray yearly = new JsonArray();
        JsonArray months = null;
        double pay = monthly(principal, yearRate, years);
        for (int k = 1; k <= n; k++) {
            double interest = residue * m;
            double capital = equalPrincipal ? principal / n : pay - interest;
            double thisMonth = capital + interest;
            residue = Math.max(0, residue - capital);
            total += thisMonth;
            if (k == 1) {
                first = thisMonth;
            } else if (k == 2) {
                second = thisMonth;
            }
            if ((k - 1) % 12 == 0) {
                months = new JsonArray();
                yearly.add(obj("Yearly", "第" + ((k - 1) / 12 + 1) + "年", "MonthlyDetail", months));
            }
            months.add(obj("Month", k, "MonthlyMortgage", round2(thisMonth), "MonthCapital", round2(capital), "MonthInterest", round2(interest), "Residue", round2(residue)));
        }
        return obj("Year", years + "年", "MonthlyMortgagePayment", round2(first), "MonthlyMortgageUnit", "元",
                "PayMentTotalMoney", round2(total / 10000), "TotalMoneyUnit", "万", "InterestTotal", round2((total - principal) / 10000),
                "LoanMoneyTotal", round2(principal / 10000), "MothlyDegression", round2(equalPrincipal ? first - second : 0), "MothlyDegressionUnit", "元",
                "BeforeYearMoney", round2(first), "AfterYearMoney", round2(first), "BeforeAfterUnit", "元",
                "BusinessRate", String.valueOf(yearRate), "FundRate", String.valueOf(yearRate), "YearlyDetail", yearly);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private void rateRoutes() {
        route("/api/Rate/SelectInterestRateByCityID", r -> {
            JsonArray out = new JsonArray();
            JsonArray discounts = state.config("rates").getAsJsonArray("Discounts");
            for (int k = 0; k < discounts.size(); k++) {
                double f = discounts.get(k).getAsDouble();
                out.add(obj("InterestRateName", f == 1.0 ? "基准利率" : "利率" + Math.round(f * 100) / 10.0 + "折",
                        "BusinessMin", round2(rate("CommercialRate") * f), "BusinessMax", round2(rate("CommercialRateFive") * f),
                        "AccumulationFundMin", round2(rate("FundRateFive") * f), "AccumulationFundMax", round2(rate("FundRate") * f), "IsDefault", k == 0 ? 1 : 0));
            }
            return ok(out);
        });
        // 商业贷款（或公积金）：LoanMoney 万元、Year 年、Rate 年利率 %
        route("API/Rate/InterestDetail", r -> {
            double principal = (r.has("LoanMoney") ? r.d("LoanMoney") : r.d("Money")) * 10000;
            int years = r.i("Year", r.i("Years", 30));
            double yearRate = r.has("Rate") ? r.d("Rate") : rate("CommercialRate");
            if (principal <= 0) {
                return fail("请输入贷款金额");
            }
            return ok(obj("Interest", schedule(principal, yearRate, years, false), "Money", schedule(principal, yearRate, years, true)));
        });
        route("API/Rate/BusinessCombinationFund", r -> {
            double business = r.d("BusinessMoney") * 10000;
            double fund = r.d("FundMoney") * 10000;
            int years = r.i("Year", r.i("Years", 30));
            double br = r.has("BusinessRate") ? r.d("BusinessRate") : rate("CommercialRate");
            double fr = r.has("FundRate") ? r.d("FundRate") : rate("FundRate");
            if (business + fund <= 0) {
                return fail("请输入贷款金额");
            }
            return ok(obj("Interest", combine(schedule(business, br, years, false), schedule(fund, fr, years, false), br, fr),
                    "Money", combine(schedule(business, br, years, true), schedule(fund, fr, years, true), br, fr)));
        });
        route("API/Rate/EsfInterestParam", r -> {
            JsonObject rates = state.config("rates");
            JsonArray years = new JsonArray();
            for (JsonElement y : rates.getAsJsonArray("Years")) {
                years.add(obj("Text", y.getAsInt() + "年", "Value", y.getAsString()));
            }
            JsonArray commercial = new JsonArray();
            JsonArray fund = new JsonArray();
            for (JsonElement e : rates.getAsJsonArray("Discounts")) {
                double f = e.getAsDouble();
                String name = f == 1.0 ? "基准利率" : Math.round(f * 100) / 10.0 + "折";
                commercial.add(obj("Text", name + "(" + round2(rate("CommercialRate") * f) + "%)", "Value", round2(rate("CommercialRate") * f)));
                fund.add(obj("Text", name + "(" + round2(rate("FundRate") * f) + "%)", "Value", round2(rate("FundRate") * f)));
            }
            JsonArray first = new JsonArray();
            for (JsonElement e : rates.getAsJsonArray("DownPaymentRatios")) {
                first.add(obj("Text", Math.round(e.getAsDouble() * 10) + "成", "Value", e.getAsString()));
            }
            return ok(obj("CalculatorWay", array(Arrays.asList(obj("Text", "商业贷款", "Value", "1"), obj("Text", "公积金贷款", "Value", "2"), obj("Text", "组合贷款", "Value", "3"))),
                    "YearLoanEnumList", years, "CommercialInterestRateList", commercial, "AccumulationInterestRateList", fund,
                    "Unique", array(Arrays.asList(obj("Text", "是", "Value", "1"), obj("Text", "否", "Value", "0"))),
                    "First", first,
                    "CertificateAgeLimit", array(Arrays.asList(obj("Text", "满五年", "Value", "1"), obj("Text", "满两年", "Value", "2"), obj("Text", "不满两年", "Value", "3"))),
                    "TenementType", array(Arrays.asList(obj("Text", "普通住宅", "Value", "1"), obj("Text", "非普通住宅", "Value", "2")))));
        });
    }

    private static JsonObject combine(JsonObject a, JsonObject b, double br, double fr) {
        JsonObject c = a.deepCopy();
        for (String f : new String[]{"MonthlyMortgagePayment", "PayMentTotalMoney", "InterestTotal", "LoanMoneyTotal", "MothlyDegression", "BeforeYearMoney", "AfterYearMoney"}) {
            c.addProperty(f, round2(State.d(a, f) + State.d(b, f)));
        }
        c.addProperty("BusinessRate", String.valueOf(br));
        c.addProperty("FundRate", String.valueOf(fr));
        JsonArray ya = a.getAsJsonArray("YearlyDetail");
        JsonArray yb = b.getAsJsonArray("YearlyDetail");
        JsonArray yc = c.getAsJsonArray("YearlyDetail");
        for (int y = 0; y < yc.size(); y++) {
            JsonArray ma = ya.get(y).getAsJsonObject().getAsJsonArray("MonthlyDetail");
            JsonArray mb = yb.get(y).getAsJsonObject().getAsJsonArray("MonthlyDetail");
            JsonArray mc = yc.get(y).getAsJsonObject().getAsJsonArray("MonthlyDetail");
            for (int k = 0; k < mc.size(); k++) {
                for (String f : new String[]{"MonthlyMortgage", "MonthCapital", "MonthInterest", "Residue"}) {
                    mc.get(k).getAsJsonObject().addProperty(f, round2(State.d(ma.get(k).getAsJsonObject(), f) + State.d(mb.get(k).getAsJsonObject(), f)));
                }
            }
        }
        return c;
    }

    // ---------------------------------------------------------------- 对比与估价

    boolean isCompared(Request r, String id) {
        JsonObject u = user(r);
        return u != null && state.userList(u, "compare").contains(new JsonPrimitive(id));
    }

    private void compareAndAssessmentRoutes() {
        route("api/HouseComparison/AddComp", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonArray comp = state.userList(u, "compare");
            String id = r.p("houseId");
            if (byId("esf", id) == null) {
                return fail("房源不存在");
            }
            if (!comp.contains(new JsonPrimitive(id))) {
                if (comp.size() >= 10) {
                    return fail("最多对比10套房源");
                }
                comp.add(id);
            }
            return ok(comp.size(), "已加入对比");
        });
        route("api/HouseComparison/DelComp", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonArray comp = state.userList(u, "compare");
            for (String id : r.p("houseId").split(",")) {
                comp.remove(new JsonPrimitive(id));
            }
            return ok(comp.size());
        });
        route("api/HouseComparison/SelectUsersComp", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            return ok(array(comparedHouses(r, u)));
        });
        route("api/HouseComparison/SelectList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            List<JsonObject> list = comparedHouses(r, u);
            if (r.has("houseIds")) {
                Set<String> ids = new HashSet<>(Arrays.asList(r.p("houseIds").split(",")));
                list.removeIf(o -> !ids.contains(State.s(o, "ID")));
            }
            return ok(array(list));
        });
        // 估价：按小区均价和面积估出总价
        Handler assess = r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonObject c = byRequest(r, "communities", "BuildingID", "BuildingCode");
            if (c == null) {
                return fail("请选择小区");
            }
            double area = r.d("ProducingArea") > 0 ? r.d("ProducingArea") : r.d("Area");
            if (area <= 0) {
                return fail("请填写面积");
            }
            JsonArray list = state.userList(u, "assessments");
            JsonObject a = null;
            for (JsonElement e : list) {
                if (State.s(e.getAsJsonObject(), "Id").equals(r.p("Id"))) {
                    a = e.getAsJsonObject();
                }
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("Id", state.nextId());
                list.add(a);
            }
            double unit = State.d(c, "AvgPrice") * (1 + 0.01 * (r.i("FloorNum", 5) % 5));
            a.addProperty("BuildingID", c.get("BuildingID").getAsInt());
            a.addProperty("BuildingName", State.s(c, "BuildingName"));
            a.addProperty("ProducingArea", area);
            a.addProperty("CountF", r.i("CountF", 2));
            a.addProperty("UnitPrice", Math.round(unit));
            a.addProperty("TotalPrice", round2(unit * area / 10000));
            a.addProperty("TotalPriceUnit", "万");
            a.addProperty("CreateTime", now());
            a.addProperty("OnSaleNum", housesIn(c, "esf").size());
            a.addProperty("IsCorrect", r.i("IsCorrect", 0));
            return ok(a);
        };
        route("api/HouseAssessment/SelectAssessmentResult", assess);
        route("api/HouseAssessment/UpdateHouseAssessment", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            for (JsonElement e : state.userList(u, "assessments")) {
                JsonObject a = e.getAsJsonObject();
                if (State.s(a, "Id").equals(r.p("Id"))) {
                    if (!r.p("IsCorrect").isEmpty()) {
                        a.addProperty("IsCorrect", r.i("IsCorrect", 0));
                        return ok(a);
                    }
                    return assess.handle(r);
                }
            }
            return fail("评估不存在");
        });
        route("api/HouseAssessment/SelectHouseAssessmentList", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : state.userList(u, "assessments")) {
                list.add(e.getAsJsonObject());
            }
            Collections.reverse(list);
            return page(r, list);
        });
        route("api/HouseAssessment/DeleteHouseAssessment", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonArray list = state.userList(u, "assessments");
            for (int k = list.size() - 1; k >= 0; k--) {
                if (State.s(list.get(k).getAsJsonObject(), "Id").equals(r.p("Id"))) {
                    list.remove(k);
                    return ok(true, "删除成功");
                }
            }
            return fail("评估不存在");
        });
    }

    private List<JsonObject> comparedHouses(Request r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.userList(u, "compare")) {
            JsonObject h = byId("esf", e.getAsString());
            if (h != null) {
                list.add(item(r, h, "2"));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- 经纪人与签约

    private void agentAndContractRoutes() {
        route("api/Agent/SelectAgentInfo", r -> {
            JsonObject a = byRequest(r, "agents", "id", "AgentID", "agentId", "SysCode");
            if (a == null) {
                return fail("经纪人不存在");
            }
            JsonObject data = copy(a);
            data.addProperty("IsFollow", isFollowing(r, "4", State.s(a, "ID")));
            List<JsonObject> esf = new ArrayList<>();
            List<JsonObject> czf = new ArrayList<>();
            for (JsonObject h : state.objects("esf")) {
                if (State.s(h, "AgentID").equals(State.s(a, "AgentID"))) {
                    esf.add(item(r, h, "2"));
                }
            }
            for (JsonObject h : state.objects("czf")) {
                if (State.s(h, "AgentID").equals(State.s(a, "AgentID"))) {
                    czf.add(item(r, h, "3"));
                }
            }
            data.add("SaleHouseList", array(esf));
            data.add("RentalHouseList", array(czf));
            return ok(data);
        });
        // 服务过的经纪人：用户发过消息、委托过或关注过的经纪人
        route("api/Agent/GetServiceAgent", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            List<JsonObject> list = new ArrayList<>();
            JsonArray removed = state.userList(u, "removedAgents");
            for (JsonObject a : followed(u, "4")) {
                if (!removed.contains(new JsonPrimitive(State.s(a, "AgentID")))) {
                    list.add(a);
                }
            }
            return page(r, list);
        });
        route("/api/Agent/DelServiceAgent", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            state.userList(u, "removedAgents").add(r.p("agentId"));
            return ok(true, "删除成功");
        });
        Handler contracts = r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            return page(r, myContracts(u));
        };
        route("api/Contract/GetSeachSingleContract", contracts);
        route("Api/Contract/GetSeachSingleContractDetails", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            for (JsonObject c : myContracts(u)) {
                if (State.s(c, "ContractID").equals(r.p("ContractID")) || State.s(c, "ID").equals(r.p("id"))) {
                    return ok(c);
                }
            }
            return fail("签约不存在");
        });
        route("api/Contract/GetSeachSingleFlowInfo", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            List<JsonObject> steps = new ArrayList<>();
            String[] names = {"签订合同", "网签备案", "贷款审批", "过户", "交房"};
            for (int k = 0; k < names.length; k++) {
                steps.add(obj("StepID", k + 1, "StepName", names[k], "State", k < 2 ? 1 : 0, "FinishTime", k < 2 ? "2026-12-0" + (k + 1) : "",
                        "Evaluated", state.userList(u, "evaluations").contains(new JsonPrimitive(String.valueOf(k + 1)))));
            }
            return ok(array(steps));
        });
        route("Api/Contract/AddStepServiceEvaluate", r -> {
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            state.userList(u, "evaluations").add(r.p("StepID"));
            return ok(true, "评价成功");
        });
    }

    /** 签约记录：由用户的委托推出（已受理的委托算作签约中）。 */
    private List<JsonObject> myContracts(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.userList(u, "entrusts")) {
            JsonObject en = e.getAsJsonObject();
            if (State.s(en, "Kind").equals("entrust")) {
                list.add(obj("ID", en.get("ID"), "ContractID", State.s(en, "ID"), "ContractName", "委托" + State.s(en, "ID") + "的签约",
                        "CreateTime", State.s(en, "CreateTime"), "StateName", "进行中", "Mobile", State.s(u, "Mobile")));
            }
        }
        return list;
    }
}
