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
        /** multipart 表单里的文件：字段名到文件。 */
        final Map<String, State.Upload> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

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
                    parseMultipart(headers.get("Content-Type"), body);
                } else {
                    parseForm(text);
                }
            }
        }

        /** multipart/form-data：文字字段进 params，带文件名的字段进 files。 */
        private void parseMultipart(String contentType, byte[] body) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 一字节一字符，切开后原样还原成字节
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), new State.Upload(type.find() ? type.group(1) : "application/octet-stream", data));
                } else {
                    params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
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
            java.util.regex.Matcher code = java.util.regex.Pattern.compile("\"Code\":\"?(\\d+)").matcher(json);
            String summary = code.find() ? "Code " + code.group(1) : json.length() > 60 ? json.substring(0, 60) + "…" : json;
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

    /** 要登录用户的处理：没有用户时回 2001。 */
    interface UserHandler {
        Response handle(Request r, JsonObject user);
    }

    private Handler withUser(UserHandler handler) {
        return r -> {
            JsonObject u = user(r);
            return u == null ? needLogin() : handler.handle(r, u);
        };
    }

    private void userRoute(String path, UserHandler handler) {
        route(path, withUser(handler));
    }

    Response handle(Request r) {
        // 图片服务器：表单 POST 是上传（存进内存），之后同一地址取回所存的内容
        if (r.host.startsWith("img.") && r.method.equals("POST")) {
            return ossUpload(r);
        }
        State.Upload stored = state.file(r.host + r.path);
        if (stored != null) {
            return new Response(200, stored.type, stored.data, stored.type + " " + stored.data.length + " bytes");
        }
        if (r.host.startsWith("img.") || r.key.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
            return image(r.host + "/" + r.key);
        }
        Handler handler = routes.get(r.key);
        if (handler != null) {
            return handler.handle(r);
        }
        if (r.key.startsWith("api/")) {
            return Response.json(404, envelope(4004, null, "没有这个接口: " + r.path).toString());
        }
        return webPage(r);
    }

    /** 网页（关于、协议、经纪人主页、资讯等）：一页简单的 HTML，经纪人主页带上经纪人的名字和电话。 */
    private Response webPage(Request r) {
        String body = r.host + "/" + r.key;
        JsonObject agent = r.key.startsWith("agent/") ? byRequest(r, "agents", "id") : null;
        JsonObject news = r.key.startsWith("news/") ? byId("news", r.key.replaceAll("\\D", "")) : null;
        if (agent != null) {
            body = State.s(agent, "AgentName") + " " + State.s(agent, "StoreName") + " " + State.s(agent, "Mobile");
        } else if (news != null) {
            body = State.s(news, "Title") + "<br>" + State.s(news, "Descriptions");
            // 资讯页载入后像 app 的网页那样回调 js://share，交出分享信息和资讯编号（app 凭它记浏览历史）
            StringBuilder share = new StringBuilder("js://share?");
            for (String[] p : new String[][]{{"Title", "Title"}, {"TitleImage", "ImageUrl"}, {"Descriptions", "Descriptions"}, {"Url", "NewsLink"}, {"InfoID", "ID"}, {"CityID", "CityID"}}) {
                try {
                    share.append(p[0]).append('=').append(java.net.URLEncoder.encode(State.s(news, p[1]), "UTF-8")).append('&');
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            body += "<script>window.location.href = \"" + share.substring(0, share.length() - 1) + "\";</script>";
        } else if (r.key.equals("housecomparison/index")) {
            // 房源对比页：id 里逗号隔开的二手房，一套一行：小区、总价、面积、户型
            StringBuilder rows = new StringBuilder();
            for (String id : r.p("id").split(",")) {
                JsonObject h = byId("esf", id.trim());
                if (h != null) {
                    rows.append(State.s(h, "BuildingName")).append("：总价 ").append(plain(h, "Price")).append(State.s(h, "PriceUnit")).append("，面积 ")
                            .append(plain(h, "ProducingArea")).append("㎡，").append(State.s(h, "CountF")).append("室").append(State.s(h, "CountT")).append("厅")
                            .append(State.s(h, "CountW")).append("卫<br>");
                }
            }
            body = rows.toString();
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + r.key + "</title></head><body><p>" + body + "</p></body></html>";
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), "html");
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

    /** 云存储写时间的格式：UTC 的 yyyy-MM-ddTHH:mm:ssZ。 */
    static SimpleDateFormat utc() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return utc;
    }

    /** 请求所问的城市：没带 CityID 或带 0 时是签名头 Owin-City 里的（应用所选的城市）。 */
    static int cityOf(Request r) {
        int city = r.i("CityID", r.i("cityId", 0));
        return city != 0 ? city : Integer.parseInt(r.headers.getOrDefault("Owin-City", "0"));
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
            if (id.equals(State.s(o, "ID")) || id.equalsIgnoreCase(State.s(o, "SysCode"))) {
                return o;
            }
        }
        return null;
    }

    /** 按请求里第一个能找到记录的参数（编号或 SysCode）找一条记录。 */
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
            // 价格段与 queryParameter 给的一致：出租（HouseType 3）按元，出售按万；可多选，如 "1,3"
            List<String> wanted = Arrays.asList(r.p("PriceRangeID").split("[,_|]"));
            double[][] rentRanges = {{0, 1000}, {1000, 2000}, {2000, 3000}, {3000, 5000}, {5000, Double.MAX_VALUE}};
            double[][] saleRanges = {{0, 100}, {100, 200}, {200, 300}, {300, 500}, {500, Double.MAX_VALUE}};
            tests.add(o -> {
                double[][] ranges = State.s(o, "HouseType").equals("3") ? rentRanges : saleRanges;
                for (int k = 1; k <= ranges.length; k++) {
                    if (wanted.contains(String.valueOf(k)) && State.d(o, "Price") >= ranges[k - 1][0] && State.d(o, "Price") < ranges[k - 1][1]) {
                        return true;
                    }
                }
                return false;
            });
        }
        if (r.has("MinArea") || r.has("MaxArea")) {
            double min = r.d("MinArea");
            double max = r.has("MaxArea") ? r.d("MaxArea") : Double.MAX_VALUE;
            tests.add(o -> State.d(o, "ProducingArea") >= min && State.d(o, "ProducingArea") <= max);
        }
        if (r.has("Orientation")) {
            String o1 = r.p("Orientation");
            tests.add(o -> Arrays.asList(o1.split(",")).contains(State.s(o, "OrientationID")) || State.s(o, "OrientationName").equals(o1));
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
        if (o.has("UnitPriceUnit")) {
            // 房源行在单价后接 AvgPriceUnit（优选、同小区在售、小区新上）
            c.add("AvgPriceUnit", o.get("UnitPriceUnit"));
        }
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
        route("api/Home/SelectAppNavMenu", r -> navMenuRows("navMenu"));
        route("api/Home/SelectShopOfficeHomePageNavMenu", r -> navMenu("shopOfficeNavMenu"));
        // 首页广告图（banner）：所问城市的 ActivityType 1 的活动（没写 CityID 的各城都有），按 Sort
        route("api/Home/SelectAdvertisements", r -> {
            List<JsonObject> banners = activities(1);
            banners.retainAll(inCity(r, "activities"));
            return ok(array(banners));
        });
        // 首页活动、热点等专题：GroupID 1 推荐（资讯与购房活动按时间混排），2 本地热点（资讯），3 导购（购房活动）；Data 带两类的条数。
        // 推荐按 CreateTime 游标翻页：不带游标是首屏（从头来）；带游标时给这位用户还没拿到过的，游标之后新发的在前（下拉刷新），
        // 其次是更早的（加载更多）。app 的刷新和加载更多发的是同一个请求，所以记下每位用户（游客为空串）已拿到的条目
        Map<String, Set<String>> served = new java.util.concurrent.ConcurrentHashMap<>();
        route("/api/Home/GetHomeActivitiesList", r -> {
            int group = r.i("GroupID", 0);
            List<JsonObject> local = new ArrayList<>();
            for (JsonObject n : inCity(r, "news")) {
                local.add(obj("ID", n.get("ID"), "CityID", n.get("CityID"), "ClickNum", Integer.parseInt(State.s(n, "ClickNum")), "CreateTime", n.get("CreateTime"),
                        "Date", n.get("CreateTime"), "Time", "10:00", "Descriptions", n.get("Descriptions"), "IsStick", 0, "MsgContent", n.get("Descriptions"),
                        "MsgGroup", 1, "MsgSubTitle", n.get("SourceInfo"), "MsgTitle", n.get("Title"), "MsgTitleImg", n.get("ImageUrl"), "MsgTitleImgList", n.get("ImageUrls"),
                        "MsgType", 1, "SourceInfo", n.get("SourceInfo"), "Url", n.get("NewsLink"), "JiXunUrl", n.get("NewsLink"), "IsClick", false));
            }
            List<JsonObject> shopping = new ArrayList<>();
            for (JsonObject a : activities(1)) {
                shopping.add(obj("ID", 100 + a.get("ID").getAsInt(), "CityID", cityOf(r), "ClickNum", 0, "CreateTime", "2026-12-01", "Date", "2026-12-01", "Time", "09:00",
                        "Descriptions", a.get("Contents"), "IsStick", a.get("IsDefault"), "MsgContent", a.get("Contents"), "MsgGroup", 2, "MsgSubTitle", a.get("Contents"),
                        "MsgTitle", a.get("ActivityName"), "MsgTitleImg", a.get("ActivityImg"), "MsgTitleImgList", Collections.singletonList(State.s(a, "ActivityImg")),
                        "MsgType", 2, "SourceInfo", "", "Url", a.get("ActivityLink"), "JiXunUrl", a.get("ActivityLink"), "IsClick", false));
            }
            List<JsonObject> list = new ArrayList<>();
            if (group != 3) {
                list.addAll(local);
            }
            if (group != 2) {
                list.addAll(shopping);
            }
            JsonObject data = obj("LocalCount", local.size(), "ShoppingCount", shopping.size());
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "CreateTime")).reversed());
            if (group != 1) {
                return page(r, list, "ActivityData", data);
            }
            JsonObject u = user(r);
            Set<String> sent = served.computeIfAbsent(u == null ? "" : State.s(u, "CookieId"), k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
            String cursor = r.has("CreateTime") ? r.p("CreateTime") : "";
            if (cursor.isEmpty()) {
                sent.clear();
            }
            List<JsonObject> newer = new ArrayList<>();
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject o : list) {
                if (!sent.contains(State.s(o, "ID"))) {
                    (State.s(o, "CreateTime").compareTo(cursor) > 0 && !cursor.isEmpty() ? newer : older).add(o);
                }
            }
            newer.addAll(older);
            List<JsonObject> batch = newer.subList(0, Math.min(Math.max(1, r.i("PageSize", 10)), newer.size()));
            for (JsonObject o : batch) {
                sent.add(State.s(o, "ID"));
            }
            data.add("ActivityData", array(batch));
            return ok(data);
        });
        route("api/Home/GetActivityByType", r -> ok(array(activities(r.i("vActivityType", 1)))));
        route("api/Home/SelectHomePageTheme", r -> ok(array(inCity(r, "themes"))));
        route("api/Home/SelectHotNewHouseTheme", r -> ok(array(inCity(r, "hotNewHouseThemes"))));
        route("API/Home/SelectMarketData", r -> ok(array(state.objects("marketData"))));
        // 首页-优选房源：houseType 2 二手房（0 也按二手房），3 租房，1 新房；最新发布的 10 套
        route("api/Home/SelectOptimizationHouse", r -> {
            int type = r.i("houseType", 2);
            if (type == 1) {
                return ok(array(newHouseItems(r, inCity(r, "newHouses"))));
            }
            List<JsonObject> list = inCity(r, type == 3 ? "czf" : "esf");
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "ListedTime")).reversed());
            return ok(array(items(r, list.subList(0, Math.min(10, list.size())), type == 3 ? "3" : "2")));
        });
        // 首页-推荐楼盘（新房）：看过的片区里的楼盘在前，其余按开盘时间
        route("api/Home/SelectRecommendHouse", r -> {
            List<JsonObject> list = inCity(r, "newHouses");
            Set<String> areas = new HashSet<>();
            JsonObject u = user(r);
            if (u != null) {
                for (JsonElement e : state.userList(u, "history")) {
                    areas.add(State.s(e.getAsJsonObject(), "AreaID"));
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> !areas.contains(State.s(o, "Area_ID")))
                    .thenComparing((JsonObject o) -> State.s(o, "Specific_Opening_Time")));
            int size = r.i("PageSize", 6);
            return ok(array(newHouseItems(r, list.subList(0, Math.min(size, list.size())))));
        });
        // 热搜关键词：houseType 4 新房楼盘名，其余为小区名；infoType 5 即楼盘/小区，都是配置的热词（isConfig）
        route("api/Home/SelectHotKeyWords", r -> {
            int type = r.i("houseType", 2);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : inCity(r, type == 4 ? "newHouses" : "communities")) {
                list.add(obj("infoId", o.get("BuildingCode"), "infoName", type == 4 ? o.get("Name") : o.get("BuildingName"), "infoType", 5, "isConfig", true));
            }
            return page(r, list);
        });
        // 首页附近房源：给定经纬度 3 公里内的二手房，近的在前
        route("api/Home/SelectNearHouse", r -> {
            double lat = r.d("latitude");
            double lon = r.d("longitude");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : items(r, inCity(r, "esf"), "2")) {
                if (distanceKm(lat, lon, State.d(o, "Latitude"), State.d(o, "Longitude")) <= NEAR_KM) {
                    list.add(o);
                }
            }
            list.sort(Comparator.comparingDouble(o -> distanceKm(lat, lon, State.d(o, "Latitude"), State.d(o, "Longitude"))));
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
                o.addProperty("HouseType", 2);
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
            // IsNewVersion：请求的版本已是最新（应用在它为 false 时提示更新）
            v.addProperty("IsNewVersion", compareVersions(State.s(v, "VNumber"), mine) <= 0);
            return ok(v);
        });
        // 新版安装包（UpdateAddress）：一个小 zip，里面记着版本号
        route(java.net.URI.create(State.s(state.config("appVersion"), "UpdateAddress")).getPath(), r -> {
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write(State.s(state.config("appVersion"), "VNumber").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Response(200, "application/vnd.android.package-archive", apk.toByteArray(), "apk");
        });
        // 资讯：keyWords 搜标题，最新的在前
        route("api/UserMsg/SearchNewsList", r -> {
            List<JsonObject> list = new ArrayList<>();
            String word = r.has("keyWords") ? r.p("keyWords") : r.p("KeyWord");
            for (JsonObject n : inCity(r, "news")) {
                if (word.isEmpty() || State.s(n, "Title").contains(word)) {
                    list.add(copy(n));
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "CreateTime")).reversed());
            return page(r, list);
        });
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

    private List<JsonObject> activities(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : state.objects("activities")) {
            if (a.get("ActivityType").getAsInt() == type) {
                list.add(copy(a));
            }
        }
        list.sort(Comparator.comparingInt(o -> o.get("Sort").getAsInt()));
        return list;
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

    /** 首页菜单：按 NavCol 每行一组（首页菜单读的是行的列表）。 */
    private Response navMenuRows(String collection) {
        List<JsonObject> menu = state.objects(collection);
        int cols = menu.isEmpty() ? 0 : menu.get(0).get("NavCol").getAsInt();
        JsonArray rows = new JsonArray();
        for (int i = 0; i < menu.size(); i += cols) {
            rows.add(array(menu.subList(i, Math.min(i + cols, menu.size()))));
        }
        return ok(obj("NavCol", cols, "NavMenu", rows));
    }

    // ---------------------------------------------------------------- 登录与个人信息

    private Response loginAnswer(JsonObject user) {
        return loginAnswer(user, "登录成功");
    }

    /** 带用户信息（含 CookieId）的回答，并以 Cookie 下发 CookieId。 */
    private Response loginAnswer(JsonObject user, String msg) {
        if (!user.has("LoginTime")) {
            user.addProperty("LoginTime", now());
        }
        Response resp = ok(copy(user), msg);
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
        // 语音验证码打来的号码（app 写进“您将会接到【…】电话”）
        route("api/SendMsg/ApiGetMsgVoiceSegment", r -> ok(copy(state.config("voiceCode"))));
        // LoginPattern 0：手机号 + 短信验证码（MessNo）；2：微信（OpenID、UnionId、NickName、UserImg）
        route("api/Login/Login", r -> {
            String pattern = r.p("LoginPattern");
            if (pattern.equals("2")) {
                if (r.p("UnionId").isEmpty()) {
                    return fail("微信授权信息缺失");
                }
                JsonObject wxUser = state.userByUnionId(r.p("UnionId"));
                // 这个微信还没有绑定过手机号：Code 3，app 转去绑定手机号（BindPhoneActivity）
                if (wxUser == null) {
                    return Response.json(200, envelope(3, null, "请绑定手机号").toString());
                }
                return loginAnswer(wxUser);
            }
            String mobile = r.p("Mobile");
            if (!state.checkSmsCode(mobile, r.p("MessNo"))) {
                return fail("验证码错误");
            }
            boolean created = state.userByMobile(mobile, false) == null;
            JsonObject user = state.userByMobile(mobile, true);
            // 微信首次登录后绑定手机号（带 UnionId）：微信绑到这个账号上，新账号用微信的昵称和头像
            if (!r.p("UnionId").isEmpty()) {
                user.addProperty("WeiXinUnionID", r.p("UnionId"));
                user.addProperty("WeiXinIsBinding", true);
                if (created && !r.p("NickName").isEmpty()) {
                    user.addProperty("UserName", r.p("NickName"));
                }
                if (created && !r.p("UserImg").isEmpty()) {
                    user.addProperty("UserImg", r.p("UserImg"));
                }
            }
            return loginAnswer(user);
        });
        // 微信开放平台的替身（api.weixin.qq.com）：微信客户端交给应用的 code 换 access_token、openid 和 unionid，
        // access_token 再换用户的昵称和头像；出错时照微信的写法回 errcode/errmsg
        route("sns/oauth2/access_token", r -> {
            // Only the code is checked; the public WeChat endpoint also requires appid, secret and
            // grant_type, and this stub ignores them.
            String accessToken = state.weChatTokenForCode(r.p("code"));
            if (accessToken == null) {
                return Response.json(200, obj("errcode", 40029, "errmsg", "invalid code").toString());
            }
            JsonObject wx = state.weChatUserByToken(accessToken);
            return Response.json(200, obj("access_token", accessToken, "expires_in", 7200, "refresh_token", state.token(),
                    "openid", wx.get("openid"), "scope", "snsapi_userinfo", "unionid", wx.get("unionid")).toString());
        });
        route("sns/userinfo", r -> {
            JsonObject wx = state.weChatUserByToken(r.p("access_token"));
            if (wx == null || !State.s(wx, "openid").equals(r.p("openid"))) {
                return Response.json(200, obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest").toString());
            }
            return Response.json(200, copy(wx).toString());
        });
        // 一键登录：app 转来一键登录 SDK 给的 accessToken 等；号码认证的替身从 accessToken 认出本机号码
        // （替身 SDK 把号码以 Base64 放在 accessToken 里），登录这个号码的账号
        route("api/Login/FlashLogin", r -> {
            String mobile;
            try {
                mobile = new String(java.util.Base64.getDecoder().decode(r.p("accessToken")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                mobile = "";
            }
            if (!mobile.matches("1\\d{10}")) {
                return fail("一键登录失败，请使用验证码登录");
            }
            return loginAnswer(state.userByMobile(mobile, true));
        });
        // 绑定或更换手机号前查号码：已有账号用着这个号码时回成功（app 提示已被其他账号绑定），
        // 没有时回失败，app 随即用 ApiSendMsg 要验证码
        route("api/Login/VerifyMobileForWithThird", r -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (state.userByMobile(mobile, false) == null) {
                return fail("该手机号未注册");
            }
            return ok(obj("IsExist", true), "该手机号已注册");
        });
        userRoute("api/UserCenter/SelectMyUserInfo", (r, u) -> ok(copy(u)));
        route("api/UserCenter/EditUserImg", r -> editUser(r, "UserImg", "UserImg"));
        route("api/UserCenter/EditUserGender", r -> editUser(r, "Sex", "Sex"));
        route("api/UserCenter/EditUserBirthday", r -> editUser(r, "Birthday", "Birthday"));
        route("api/UserCenter/EditUserNickName", r -> editUser(r, "NickName", "UserName"));
        // 换绑手机号：号码已属于别的账号时（微信登录后绑定），把微信绑定并到那个账号并登录它
        userRoute("api/UserCenter/EditUserMobile", (r, u) -> {
            String mobile = r.p("Mobile");
            if (!state.checkSmsCode(mobile, r.p("MessNo"))) {
                return fail("验证码错误");
            }
            JsonObject owner = state.userByMobile(mobile, false);
            if (owner != null && owner != u) {
                owner.addProperty("WeiXinUnionID", State.s(u, "WeiXinUnionID"));
                owner.addProperty("WeiXinIsBinding", !State.s(u, "WeiXinUnionID").isEmpty());
                return loginAnswer(owner, "绑定成功");
            }
            state.changeMobile(u, mobile);
            return loginAnswer(u, "绑定成功");
        });
        userRoute("api/UserCenter/BindingWeiXin", (r, u) -> {
            u.addProperty("WeiXinUnionID", r.p("WeiXinUnionID").isEmpty() ? r.p("UnionId") : r.p("WeiXinUnionID"));
            u.addProperty("WeiXinIsBinding", true);
            return ok(copy(u), "绑定成功");
        });
        userRoute("api/UserCenter/RemoveBindingWeiXin", (r, u) -> {
            u.addProperty("WeiXinUnionID", "");
            u.addProperty("WeiXinIsBinding", false);
            return ok(true, "解绑成功");
        });
        // 推广码：经纪人的 PromoCode；未绑定时不成功（应用据此显示“点击绑定”），不带提示
        userRoute("api/UserCenter/ISBindingExtensionCode", (r, u) -> {
            JsonObject agent = state.find("agents", "PromoCode", State.s(u, "ExtensionCode"));
            return agent == null ? fail("") : ok(promoAgent(agent));
        });
        userRoute("api/UserCenter/BindingExtensionCode", (r, u) -> {
            JsonObject agent = state.find("agents", "PromoCode", r.p("ExtensionCode"));
            if (agent == null) {
                return fail("推广码不存在");
            }
            if (!State.s(u, "ExtensionCode").isEmpty()) {
                return fail("已绑定过推广码");
            }
            u.addProperty("ExtensionCode", r.p("ExtensionCode"));
            JsonObject data = promoAgent(agent);
            data.addProperty("ResultState", 1);
            return ok(data, "绑定成功");
        });
        route("api/UserCenter/GetAgentForPromoCode", r -> {
            JsonObject u = user(r);
            String code = r.has("promoCode") ? r.p("promoCode") : State.s(u, "ExtensionCode");
            JsonObject agent = state.find("agents", "PromoCode", code);
            return agent == null ? fail("没有推荐人") : ok(copy(agent));
        });
    }

    private static JsonObject promoAgent(JsonObject agent) {
        return obj("AgentId", agent.get("AgentID"), "AgentName", agent.get("AgentName"), "ExtensionCode", agent.get("PromoCode"),
                "ImageUrl", agent.get("ImageUrl"), "SysCode", agent.get("SysCode"), "IsDel", 0, "IsBusiness", 1);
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
        route("api/Esf/SelectShopOfficeList", r -> houseList(r, "esfShop", "2"));
        route("api/Czf/SelectShopOfficeList", r -> houseList(r, "czfShop", "3"));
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
        // 筛选条件：HType 2 二手房、3 租房
        route("API/Esf/GetQueryParameter", r -> queryParameter(r, r.i("HType", 2) == 3 ? "czf" : "esf"));
        route("api/Parameter/GetQueryParameter", r -> queryParameter(r, "newHouses"));
        route("/api/Esf/SelectArea", r -> {
            JsonArray areas = new JsonArray();
            for (JsonObject a : areasOf(r)) {
                JsonArray sqs = new JsonArray();
                for (JsonElement s : a.getAsJsonArray("ShangQuan")) {
                    JsonObject sq = s.getAsJsonObject();
                    sqs.add(obj("ParamID", State.s(sq, "ShangQuanID"), "ParamName", State.s(sq, "ShangQuanName")));
                }
                areas.add(obj("ParamID", State.s(a, "AreaID"), "ParamName", State.s(a, "AreaName"),
                        "Longitude", a.get("Longitude"), "Latitude", a.get("Latitude"), "Data", sqs));
            }
            return ok(areas);
        });
        // 标签：当前城市房源上出现过的标签
        route("/api/Esf/SelectMark", r -> {
            Set<String> names = new java.util.LinkedHashSet<>();
            for (JsonObject h : inCity(r, r.i("houseType", 2) == 3 ? "czf" : "esf")) {
                for (JsonElement m : h.getAsJsonArray("MarkNameAndColor")) {
                    names.add(State.s(m.getAsJsonObject(), "Name"));
                }
            }
            JsonArray out = new JsonArray();
            for (String n : names) {
                out.add(obj("ParamID", n, "ParamName", n));
            }
            return ok(out);
        });
        route("/api/Esf/SelectOrientation", r -> {
            Map<String, String> names = new TreeMap<>();
            for (JsonObject h : state.objects("esf")) {
                names.put(State.s(h, "OrientationID"), State.s(h, "OrientationName"));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> e : names.entrySet()) {
                out.add(obj("ParamID", e.getKey(), "ParamName", e.getValue()));
            }
            return ok(out);
        });
        route("/api/Czf/SelectShopOfficeDetail", r -> shopOfficeDetail(r, "czfShop"));
        route("/api/Esf/SelectShopOfficeDetail", r -> shopOfficeDetail(r, "esfShop"));
        route("api/Esf/SelectRecommendShopOfficeList", r -> shopOfficeRecommend(r, "esfShop"));
        route("api/Czf/SelectRecommendShopOfficeList", r -> shopOfficeRecommend(r, "czfShop"));
        route("api/Map/SelectListByLayer", this::mapByLayer);
        // 公寓：分页查询房间（offset/limit），按楼盘名搜索楼盘
        route("api/queryRoomsForPage.json", r -> {
            List<JsonObject> list = new ArrayList<>();
            String word = r.p("queryWord");
            for (JsonObject a : state.objects("apartments")) {
                if ((word.isEmpty() || State.s(a, "premiseName").contains(word) || State.s(a, "premiseAddress").contains(word))
                        && (!r.has("premiseId") || State.s(a, "premiseId").equals(r.p("premiseId")))
                        && (!r.has("areaId") || State.s(a, "areaId").equals(r.p("areaId")))
                        && (!r.has("priceStart") || State.d(a, "realityPrice") >= r.d("priceStart"))
                        && (!r.has("priceEnd") || State.d(a, "realityPrice") <= r.d("priceEnd"))) {
                    list.add(copy(a));
                }
            }
            if (r.p("sort").equals("1")) {
                list.sort(Comparator.comparingDouble(o -> State.d(o, "realityPrice")));
            } else if (r.p("sort").equals("2")) {
                list.sort(Comparator.comparingDouble((JsonObject o) -> State.d(o, "realityPrice")).reversed());
            }
            int offset = Math.max(0, r.i("offset", 0));
            int limit = Math.max(1, r.i("limit", 10));
            List<JsonObject> slice = list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
            return ok(obj("isLastPage", offset + limit >= list.size(), "list", array(slice)));
        });
        route("api/findPremises.json", r -> {
            String word = r.p("word");
            Map<String, JsonObject> premises = new java.util.LinkedHashMap<>();
            for (JsonObject a : state.objects("apartments")) {
                if (word.isEmpty() || State.s(a, "premiseName").contains(word)) {
                    premises.put(State.s(a, "premiseId"), obj("premiseId", a.get("premiseId"), "premiseName", a.get("premiseName")));
                }
            }
            // 公寓服务的回答用小写键
            JsonObject body = envelope(OK, array(new ArrayList<>(premises.values())), "");
            body.addProperty("code", OK);
            body.addProperty("success", true);
            body.add("data", body.get("Data"));
            body.addProperty("message", "");
            return Response.json(200, body.toString());
        });
        route("JRSelectionRoom/AppZuFangInfo", r -> {
            JsonObject a = state.find("apartments", "id", r.p("id"));
            String html = a == null ? "<p>房间不存在</p>" : "<h1>" + State.s(a, "premiseName") + " " + State.s(a, "bedroomNameAbbr") + "</h1><p>"
                    + State.s(a, "realityPrice") + "元/月，" + State.s(a, "usableArea") + "㎡，" + State.s(a, "premiseAddress") + "</p>";
            return new Response(200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8), "html");
        });
        // 云存储的上传凭证（表单直传到 img.example）：场景 1、2、3 各一个目录和一组 accessid/policy/签名，半小时有效。
        // GetFileUploadDate：普通图片、IM 图片、IM 语音；GetJJWFileUploadDate（和 GetPartnerFileUploadDate）：房源、用户头像、其他图片
        route("api/FileUpload/GetFileUploadDate", r -> uploadCredentials("image", "imimage", "imvoice"));
        route("api/FileUpload/GetJJWFileUploadDate", r -> uploadCredentials("jjwfy", "jjwyh", "jjw"));
        route("api/FileUpload/GetPartnerFileUploadDate", r -> uploadCredentials("jjwfy", "jjwyh", "jjw"));
        // IM 的云存储临时凭证（STS）：每次一组新的，一小时有效
        route("api/AliyunOss/index", r -> {
            return Response.json(200, obj("Code", OK, "Success", true, "Msg", "", "AccessKeyId", "STS." + state.token(),
                    "AccessKeySecret", state.token(), "SecurityToken", state.token(),
                    "Expiration", utc().format(new Date(System.currentTimeMillis() + 3600 * 1000L))).toString());
        });
        // 上传图片（multipart 的 f1）：存在 img.example/upload/ 下，回它的地址
        route("upload", r -> {
            State.Upload f1 = r.files.get("f1");
            String src = "http://img.example/upload/" + state.nextId() + ".png";
            if (f1 != null) {
                state.putFile(src.substring("http://".length()), f1);
            }
            JsonObject body = envelope(OK, null, "");
            body.add("images", array(Collections.singletonList(obj("issuccess", f1 == null ? 0 : 1, "src", f1 == null ? "" : src))));
            return Response.json(200, body.toString());
        });
    }

    /** 表单直传的凭证：每个目录一组，accessid 随目录，签名是本服务器密钥对 policy 的 HMAC-SHA1。 */
    private Response uploadCredentials(String... dirs) {
        long expire = System.currentTimeMillis() / 1000 + 1800;
        JsonArray data = new JsonArray();
        for (int i = 0; i < dirs.length; i++) {
            String policy = java.util.Base64.getEncoder().encodeToString(obj("expiration", utc().format(new Date(expire * 1000)),
                    "conditions", GSON.toJsonTree(new Object[][]{{"starts-with", "$key", dirs[i] + "/"}})).toString().getBytes(StandardCharsets.UTF_8));
            String accessId = "STANDIN" + dirs[i].toUpperCase(Locale.ROOT);
            data.add(obj("scenetype", i + 1, "accessid", accessId, "policy", policy, "signature", uploadSignature(accessId, policy),
                    "host", "http://img.example", "dir", dirs[i], "acl", "public-read", "expire", expire, "key", dirs[i] + "/"));
        }
        return Response.json(200, obj("status", 1, "message", "", "data", data).toString());
    }

    private String uploadSignature(String accessId, String policy) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec((state.uploadSecret + accessId).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 表单直传（POST 到 img.example，字段 key、policy、OSSAccessKeyId、signature、success_action_status、file）：
     * 签名对得上、policy 没过期、key 在 policy 许可的目录下，就把 file 存在 主机/key，照 success_action_status 回 200 或 204；
     * 否则像云存储那样回 403 和 XML 的错误。
     */
    private Response ossUpload(Request r) {
        State.Upload file = r.files.get("file");
        String policy = r.p("policy");
        String key = r.p("key");
        String error = null;
        try {
            JsonObject p = new JsonParser().parse(new String(java.util.Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the third element of the first policy condition is read, as the key prefix; OSS
            // checks every condition in the policy, such as content length or bucket.
            String dir = p.getAsJsonArray("conditions").get(0).getAsJsonArray().get(2).getAsString();
            if (!uploadSignature(r.p("OSSAccessKeyId"), policy).equals(r.p("signature"))) {
                error = "SignatureDoesNotMatch";
            } else if (utc().parse(State.s(p, "expiration")).getTime() < System.currentTimeMillis()) {
                error = "AccessDenied: policy expired";
            } else if (!key.startsWith(dir) || key.length() <= dir.length()) {
                error = "AccessDenied: key not under " + dir;
            } else if (file == null) {
                error = "InvalidArgument: no file";
            }
        } catch (RuntimeException | java.text.ParseException e) {
            error = "InvalidPolicyDocument";
        }
        if (error != null) {
            // The error body holds only a Code element, while OSS also returns Message, RequestId
            // and HostId.
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + error + "</Code></Error>";
            return new Response(403, "application/xml", xml.getBytes(StandardCharsets.UTF_8), error);
        }
        state.putFile(r.host + "/" + key, file);
        // Any value other than 200 gives an empty 204; OSS answers 201 with an XML description of
        // the stored object when that status is asked for.
        int status = r.p("success_action_status").equals("200") ? 200 : 204;
        return new Response(status, "text/plain", new byte[0], "stored " + key + " " + file.data.length + " bytes");
    }

    private List<JsonObject> areasOf(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject city : citiesOf(r)) {
            for (JsonElement e : city.getAsJsonArray("Areas")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** 指定的城市；没有指定时为第一个城市。 */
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

    /** 房源集合：esf、czf，或商铺写字楼 esfShop（ShopOfficeType 1 出售）/ czfShop（2 出租）。 */
    private List<JsonObject> houses(Request r, String kind) {
        if (kind.endsWith("Shop")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : inCity(r, "shopOffices")) {
                if (State.s(o, "ShopOfficeType").equals(kind.startsWith("esf") ? "1" : "2")) {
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
        String[] names = {"id", "houseId", "SysCode", "HouseSysCode", "InfoID"};
        JsonObject h = byRequest(r, kind.endsWith("Shop") ? "shopOffices" : kind, names);
        return h != null ? h : byRequest(r, "shopOffices", names);
    }

    /** 详情页的图片分组（室内、户型、小区）和分组类型。 */
    private static JsonArray[] imageGroups(JsonObject h, JsonObject agent) {
        JsonArray groups = new JsonArray();
        JsonArray imgTypes = new JsonArray();
        // 有全景（HouseVRUrl）或视频（HouseTVUrl）的房源，图集前面是 VR 组（CollectImageType 11）和视频组（12）
        String[][] media = {{"HouseVRUrl", "11", "VR", "VrImageUrl"}, {"HouseTVUrl", "12", "视频", "TvImageUrl"}};
        for (String[] m : media) {
            if (!State.s(h, m[0]).isEmpty()) {
                int type = Integer.parseInt(m[1]);
                groups.add(obj("ImageType", type, "CollectImageType", type, "ImageTypeName", m[2], "GroupCount", 1,
                        "ImageList", array(Collections.singletonList(obj("ImageUrl", State.s(h, m[3]), "CreatDate", State.s(h, "ListedTime"))))));
                imgTypes.add(obj("CollectImageType", type, "CollectImageTypeName", m[2], "Sort", 0));
            }
        }
        String[] names = {"室内图", "户型图", "小区图"};
        String[] fields = {"ImageUrl", "ImageUrl02", "ImageUrl03"};
        for (int k = 0; k < names.length; k++) {
            JsonObject image = obj("ImageUrl", State.s(h, fields[k]), "CreatDate", State.s(h, "ListedTime"), "PhotoPerson", State.s(agent, "AgentName"),
                    "PhotoTime", State.s(h, "ListedTime"), "PhotoAddress", State.s(h, "XQAddress"), "PhotoDevice", "");
            groups.add(obj("ImageType", k + 1, "CollectImageType", k + 1, "ImageTypeName", names[k], "GroupCount", 1,
                    "ImageList", array(Collections.singletonList(image))));
            imgTypes.add(obj("CollectImageType", k + 1, "CollectImageTypeName", names[k], "Sort", k + 1));
        }
        return new JsonArray[]{groups, imgTypes};
    }

    private static JsonObject validation(JsonObject h) {
        return obj("IsHouseValidation", true, "HouseValidationMark", State.s(h, "CertificationID"),
                "HouseValidationQRUrl", "http://img.example/validation/" + State.s(h, "ID") + ".png");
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
            info.addProperty("MonthlyMortgagePayment", String.valueOf(Math.round(monthly(price * 0.7 * 10000, rate("CommercialRate") / 100, 30))));
            info.addProperty("MonthlyMortgageUnit", "元/月");
        }
        JsonObject data = new JsonObject();
        data.add("HouseInfo", info);
        data.add("BuildInfo", community == null ? JsonNull.INSTANCE : copy(community));
        data.add("AgentInfo", agent == null ? JsonNull.INSTANCE : copy(agent));
        JsonArray[] images = imageGroups(h, agent);
        data.add("HouseImg", images[0]);
        data.add("ImgTypes", images[1]);
        data.addProperty("IsFollow", isFollowing(r, infoType, State.s(h, "ID")));
        data.addProperty("IsComparison", isCompared(r, State.s(h, "ID")));
        List<JsonObject> near = similarTo(h, inCity(r, kind));
        if (!near.isEmpty()) {
            JsonObject n = copy(near.get(0));
            n.add("AgentInfo", agent == null ? JsonNull.INSTANCE : copy(agent));
            data.add("SaleHouseNearClich", n);
        }
        data.add("TimeAxisLog", obj("ID", h.get("ID"), "StateRemark", "近7天带看" + State.s(h, "SeeSevenNum") + "次"));
        data.add("ValidationInfo", validation(h));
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
            history.add(obj("InfoID", State.s(h, "ID"), "InfoType", infoType, "AreaID", h.get("AreaID"), "CreateTime", now()));
        }
    }

    /** 相似房源：同片区的在前，面积最接近的在前。 */
    private static List<JsonObject> similarTo(JsonObject h, List<JsonObject> pool) {
        List<JsonObject> out = new ArrayList<>(pool);
        out.remove(h);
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

    /** 可咨询的经纪人：同城经纪人，房源的经纪人在前。 */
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

    /** 带看时间轴：由房源的上架时间和近 7 天带看次数推出。 */
    private Response timeAxis(Request r, String kind) {
        JsonObject h = findHouse(r, kind);
        if (h == null) {
            return fail("房源不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        list.add(obj("StateRemark", State.s(h, "ListedTime") + " 房源上架"));
        for (int k = 1; k <= h.get("SeeSevenNum").getAsInt() && k <= 5; k++) {
            list.add(obj("StateRemark", "2026-12-" + String.format("%02d", 1 + k * 2) + " 经纪人带看"));
        }
        return ok(array(list));
    }

    /** 带看反馈：每位带看过的经纪人一条，编号为 房源编号*100+经纪人编号，有用数由 UpdateUsefulCount 累加。 */
    private Response lookFeedback(Request r, String kind) {
        JsonObject h = findHouse(r, kind);
        if (h == null) {
            return fail("房源不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        JsonArray useful = state.list("usefulClicks");
        for (JsonObject a : advisoryList(h)) {
            JsonObject c = copy(a);
            String id = String.valueOf(h.get("ID").getAsInt() * 100 + a.get("AgentID").getAsInt());
            c.addProperty("ID", Integer.parseInt(id));
            int count = 0;
            for (JsonElement e : useful) {
                count += e.getAsString().equals(id) ? 1 : 0;
            }
            c.addProperty("UsefulCount", count);
            c.addProperty("HasClick", count > 0 ? 1 : 0);
            list.add(c);
        }
        if (r.i("OrderType", 0) == 1) {
            list.sort(Comparator.comparingInt((JsonObject o) -> o.get("UsefulCount").getAsInt()).reversed());
        }
        return page(r, list);
    }

    private Response usefulCount(Request r) {
        JsonArray useful = state.list("usefulClicks");
        synchronized (useful) {
            useful.add(r.p("id"));
        }
        return ok(null, "感谢您的评价");
    }

    /** 筛选条件（HouseScreenBean）：区域/地铁/附近、价格、户型、更多、排序。 */
    private Response queryParameter(Request r, String kind) {
        JsonArray location = new JsonArray();
        for (JsonObject city : citiesOf(r)) {
            JsonArray areas = new JsonArray();
            // 每一级的第 0 项是“不限”（ParamID 0），app 把各级的第 0 项当作不限
            areas.add(obj("ParamID", 0, "ParamName", "不限", "Longitude", city.get("Longitude"), "Latitude", city.get("Latitude"), "Data", new JsonArray()));
            for (JsonElement e : city.getAsJsonArray("Areas")) {
                JsonObject a = e.getAsJsonObject();
                JsonArray sqs = new JsonArray();
                sqs.add(obj("ParamID", 0, "ParamName", "不限", "Longitude", a.get("Longitude"), "Latitude", a.get("Latitude")));
                for (JsonElement s : a.getAsJsonArray("ShangQuan")) {
                    JsonObject sq = s.getAsJsonObject();
                    sqs.add(obj("ParamID", sq.get("ShangQuanID"), "ParamName", sq.get("ShangQuanName"), "Longitude", sq.get("Longitude"), "Latitude", sq.get("Latitude")));
                }
                areas.add(obj("ParamID", a.get("AreaID"), "ParamName", a.get("AreaName"), "Longitude", a.get("Longitude"), "Latitude", a.get("Latitude"), "Data", sqs));
            }
            location.add(obj("ParamID", 1, "ParamName", "区域", "Data", areas));
            JsonArray metros = new JsonArray();
            metros.add(obj("ParamID", 0, "ParamName", "不限", "Longitude", city.get("Longitude"), "Latitude", city.get("Latitude"), "Data", new JsonArray()));
            for (JsonElement e : city.getAsJsonArray("Metros")) {
                JsonObject m = e.getAsJsonObject();
                JsonArray sites = new JsonArray();
                // 全线的“不限”站位于线路的第一站（地图的全线模式移到这一项）
                JsonObject first = m.getAsJsonArray("Sites").get(0).getAsJsonObject();
                sites.add(obj("ParamID", 0, "ParamName", "不限", "Longitude", first.get("Longitude"), "Latitude", first.get("Latitude")));
                for (JsonElement s : m.getAsJsonArray("Sites")) {
                    JsonObject st = s.getAsJsonObject();
                    sites.add(obj("ParamID", st.get("MetroSiteID"), "ParamName", st.get("MetroSiteName"), "Longitude", st.get("Longitude"), "Latitude", st.get("Latitude")));
                }
                metros.add(obj("ParamID", m.get("MetroID"), "ParamName", m.get("MetroName"), "Data", sites));
            }
            if (metros.size() > 1) {
                location.add(obj("ParamID", 2, "ParamName", "地铁", "Data", metros));
            }
            JsonArray near = new JsonArray();
            near.add(obj("ParamID", 0, "ParamName", "不限", "Data", new JsonArray()));
            for (int km = 1; km <= 3; km++) {
                near.add(obj("ParamID", km, "ParamName", km + "km", "Data", new JsonArray()));
            }
            location.add(obj("ParamID", 3, "ParamName", "附近", "Data", near));
        }
        boolean rent = kind.equals("czf");
        boolean newHouse = kind.equals("newHouses");
        int[][] bounds = rent ? new int[][]{{0, 1000}, {1000, 2000}, {2000, 3000}, {3000, 5000}, {5000, 0}}
                : newHouse ? new int[][]{{0, 20000}, {20000, 40000}, {40000, 60000}, {60000, 0}}
                : new int[][]{{0, 100}, {100, 200}, {200, 300}, {300, 500}, {500, 0}};
        String unit = rent ? "元" : newHouse ? "元/㎡" : "万";
        JsonArray priceItems = new JsonArray();
        for (int k = 0; k < bounds.length; k++) {
            String name = bounds[k][1] == 0 ? bounds[k][0] + unit + "以上" : bounds[k][0] + "-" + bounds[k][1] + unit;
            priceItems.add(obj("ParamID", String.valueOf(k + 1), "ParamName", name, "MinValue", bounds[k][0], "MaxValue", bounds[k][1], "IsShow", 1));
        }
        if (!newHouse) {
            // 可自填区间的组（ValueType 2）的末项不显示（名称为空），ParamID 是区间的两个参数名
            priceItems.add(obj("ParamID", "MinPrice,MaxPrice", "ParamName", "", "IsShow", 0));
        }
        JsonObject price = obj("ParamID", "PriceRangeID", "ParamName", "价格", "Unit", unit, "ValueType", 2, "IsShow", 1, "Data", priceItems);
        JsonArray roomItems = new JsonArray();
        for (int k = 1; k <= 5; k++) {
            roomItems.add(obj("ParamID", String.valueOf(k), "ParamName", k == 5 ? "五室及以上" : "一二三四".charAt(k - 1) + "室", "MinValue", k, "MaxValue", k, "IsShow", 1));
        }
        JsonObject rooms = obj("ParamID", "CountF", "ParamName", "户型", "Unit", "", "ValueType", 1, "IsShow", 1, "Data", roomItems);
        JsonArray decorations = new JsonArray();
        decorations.add(obj("ParamID", "0", "ParamName", "不限", "IsShow", 1));
        for (String[] d : new String[][]{{"1", "精装"}, {"2", "简装"}, {"3", "毛坯"}}) {
            decorations.add(obj("ParamID", d[0], "ParamName", d[1], "IsShow", 1));
        }
        JsonArray orientations = new JsonArray();
        orientations.add(obj("ParamID", "0", "ParamName", "不限", "IsShow", 1));
        Map<String, String> seen = new TreeMap<>();
        for (JsonObject h : state.objects("esf")) {
            seen.put(State.s(h, "OrientationID"), State.s(h, "OrientationName"));
        }
        for (Map.Entry<String, String> e : seen.entrySet()) {
            orientations.add(obj("ParamID", e.getKey(), "ParamName", e.getValue(), "IsShow", 1));
        }
        JsonArray more = new JsonArray();
        more.add(obj("ParamID", "DecorateTypeID", "ParamName", "装修", "ValueType", 2, "Unit", "", "IsShow", 1, "Data", decorations));
        more.add(obj("ParamID", "Orientation", "ParamName", "朝向", "ValueType", 2, "Unit", "", "IsShow", 1, "Data", orientations));
        JsonObject data = new JsonObject();
        data.add("Location", location);
        data.add("Price", array(Collections.singletonList(price)));
        data.add("HouseType", array(Collections.singletonList(rooms)));
        data.add("RoomPrice", array(Arrays.asList(price, rooms)));
        data.add("More", more);
        data.add("Sort", state.list("sorts"));
        data.add("Speedy", new JsonArray());
        if (newHouse) {
            // 新房价格面板读两组：ParamID "1" 单价（元/㎡）与 "2" 总价（万）
            data.add("Price", array(Arrays.asList(priceGroup("1", "单价", "元/㎡", NEW_HOUSE_UNIT_PRICES), priceGroup("2", "总价", "万", NEW_HOUSE_TOTAL_PRICES))));
            newHouseMore(data, citiesOf(r).isEmpty() ? "" : State.s(citiesOf(r).get(0), "CityID"));
        } else if (r.i("HType", 2) == 1) {
            // 小区列表（HType 1）有自己的排序（communitySorts），列表按其编号排
            data.add("Sort", state.list("communitySorts"));
            // 小区列表（HType 1）的均价面板：小区均价（元/㎡），末项是自定义区间（面板去掉它）
            JsonObject group = priceGroup("PriceRangeID", "均价", "元/㎡", COMMUNITY_PRICES);
            group.getAsJsonArray("Data").add(obj("ParamID", "MinPrice,MaxPrice", "ParamName", "自定义", "MinValue", 0, "MaxValue", 0, "IsShow", 1));
            data.add("RoomPrice", array(Collections.singletonList(group)));
        }
        // 查成交的筛选（tabType 10）读 para* 四组：位置、成交总价档、户型，以及作“更多”的建筑面积
        JsonArray areaItems = new JsonArray();
        for (int[] b : new int[][]{{0, 90}, {90, 120}, {120, 0}}) {
            areaItems.add(obj("ParamID", String.valueOf(areaItems.size() + 1), "ParamName", b[1] == 0 ? b[0] + "㎡以上" : b[0] + "-" + b[1] + "㎡",
                    "MinValue", b[0], "MaxValue", b[1], "IsShow", 1));
        }
        data.add("paraLoction", location);
        data.add("paraPrice", dealPrices());
        data.add("paraRoom", rooms);
        data.add("paraArea", obj("ParamID", "AreaRangeID", "ParamName", "建筑面积", "Unit", "㎡", "ValueType", 1, "IsShow", 1, "Data", areaItems));
        return ok(data);
    }

    /** 新房面积段（AreaRangeID 的选项 1 起）：{最小, 最大}㎡，0 为不限；楼盘有一个户型在段内即符合。 */
    static final int[][] NEW_HOUSE_AREAS = {{0, 90}, {90, 120}, {120, 144}, {144, 0}};

    /**
     * 新房的“更多”与快捷标签，取自城市里的楼盘：物业类型 PurposeType、面积 AreaRangeID、特色 MarkName、
     * 销售状态 SaleState、开盘时间 SaleTime（年-月）。快捷标签（Speedy 的第一组）的 ParamID 为“组&选项”。
     */
    private void newHouseMore(JsonObject data, String city) {
        Map<String, String> purposes = new TreeMap<>();
        Map<String, String> marks = new TreeMap<>();
        Map<String, String> states = new TreeMap<>();
        Map<String, String> months = new TreeMap<>();
        for (JsonObject b : state.objects("newHouses")) {
            if (!State.s(b, "CityID").equals(city)) {
                continue;
            }
            purposes.put(State.s(b, "Project_Type"), State.s(b, "Project_TypeName"));
            for (JsonElement m : b.getAsJsonArray("Mark")) {
                marks.put(State.s(m.getAsJsonObject(), "Name"), State.s(m.getAsJsonObject(), "Name"));
            }
            states.put(State.s(b, "Project_State"), State.s(b, "Project_StateName"));
            String month = State.s(b, "Specific_Opening_Time").substring(0, 7);
            months.put(month, month.substring(0, 4) + "年" + Integer.parseInt(month.substring(5)) + "月");
        }
        Map<String, String> areas = new java.util.LinkedHashMap<>();
        for (int k = 0; k < NEW_HOUSE_AREAS.length; k++) {
            int[] a = NEW_HOUSE_AREAS[k];
            areas.put(String.valueOf(k + 1), a[1] == 0 ? a[0] + "㎡以上" : a[0] == 0 ? a[1] + "㎡以下" : a[0] + "-" + a[1] + "㎡");
        }
        String[][] groups = {{"PurposeType", "物业类型"}, {"AreaRangeID", "面积"}, {"MarkName", "特色"}, {"SaleState", "销售状态"}, {"SaleTime", "开盘时间"}};
        List<Map<String, String>> options = Arrays.asList(purposes, areas, marks, states, months);
        JsonArray more = new JsonArray();
        JsonArray tags = new JsonArray();
        for (int g = 0; g < groups.length; g++) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, String> e : options.get(g).entrySet()) {
                items.add(obj("ParamID", e.getKey(), "ParamName", e.getValue(), "IsShow", 1));
                if (groups[g][0].equals("SaleState") || groups[g][0].equals("MarkName")) {
                    tags.add(obj("ParamID", groups[g][0] + "&" + e.getKey(), "ParamName", e.getValue(), "IsShow", 1));
                }
            }
            more.add(obj("ParamID", groups[g][0], "ParamName", groups[g][1], "ValueType", 1, "Unit", "", "IsShow", 1, "Data", items));
        }
        data.add("More", more);
        data.add("Speedy", array(Collections.singletonList(obj("ParamID", "Speedy", "ParamName", "快捷筛选", "IsShow", 1, "Data", tags))));
    }

    /** 首页“附近房源”的范围（公里），与列表“附近”筛选的最大一档相同。 */
    static final double NEAR_KM = 3;

    /** 新房单价、总价与小区均价的选项：{最小, 最大}（0 为不限），编号为下标，0 为“不限”。 */
    static final int[][] NEW_HOUSE_UNIT_PRICES = {{0, 0}, {0, 30000}, {30000, 50000}, {50000, 70000}, {70000, 0}};
    static final int[][] NEW_HOUSE_TOTAL_PRICES = {{0, 0}, {0, 300}, {300, 500}, {500, 700}, {700, 900}, {900, 0}};
    static final int[][] COMMUNITY_PRICES = {{0, 0}, {0, 30000}, {30000, 50000}, {50000, 70000}, {70000, 0}};

    /** 一组价格选项（RoomPriceBean）：名称如 “3万以下”“3-5万”“7万以上”（元/㎡ 以万计）。 */
    static JsonObject priceGroup(String id, String name, String unit, int[][] bounds) {
        int scale = unit.equals("万") ? 1 : 10000;
        JsonArray items = new JsonArray();
        for (int k = 0; k < bounds.length; k++) {
            int min = bounds[k][0] / scale;
            int max = bounds[k][1] / scale;
            String label = k == 0 ? "不限" : max == 0 ? min + "万以上" : min == 0 ? max + "万以下" : min + "-" + max + "万";
            items.add(obj("ParamID", String.valueOf(k), "ParamName", label, "MinValue", bounds[k][0], "MaxValue", bounds[k][1], "IsShow", 1));
        }
        return obj("ParamID", id, "ParamName", name, "Unit", unit, "ValueType", 1, "MinValue", 0, "MaxValue", 0, "IsShow", 1, "Data", items);
    }

    private Response shopOfficeDetail(Request r, String kind) {
        JsonObject h = findHouse(r, kind);
        if (h == null) {
            return fail("房源不存在");
        }
        JsonObject agent = byId("agents", State.s(h, "AgentID"));
        JsonObject info = copy(h);
        info.addProperty("HouseType", State.s(h, "PurposeType").equals("3") ? 1 : 2);
        info.addProperty("PropertyTypeName", State.s(h, "PurposeTypeName"));
        info.addProperty("ShareUrl", "http://wap.houseapp.example/shop/" + State.s(h, "ID") + ".html");
        JsonArray complement = new JsonArray();
        String[] names = {"空调", "电梯", "停车位", "可餐饮"};
        for (int k = 0; k < names.length; k++) {
            complement.add(obj("Code", k + 1, "Name", names[k], "IsLight", (h.get("ID").getAsInt() + k) % 2, "ImgUrl", "http://img.example/complement/" + (k + 1) + ".png"));
        }
        JsonArray[] images = imageGroups(h, agent);
        JsonObject data = obj("HouseInfo", info, "Complement", complement, "ImgTypes", images[1], "HouseImg", images[0],
                "OfficeFeature", Arrays.asList(State.s(h, "PurposeTypeName"), State.s(h, "DecorateTypeName")),
                "IsFollow", isFollowing(r, kind.startsWith("esf") ? "2" : "3", State.s(h, "ID")), "ValidationInfo", validation(h));
        recordHistory(r, h, kind.startsWith("esf") ? "2" : "3");
        return ok(data);
    }

    /** 商铺写字楼推荐：id 是页码，purposeType 3 商铺、4 写字楼；按所在片区分组。 */
    private Response shopOfficeRecommend(Request r, String kind) {
        int pageIndex = Math.max(1, r.i("id", 1));
        Map<String, List<JsonObject>> groups = new java.util.LinkedHashMap<>();
        for (JsonObject o : houses(r, kind)) {
            if (!r.has("purposeType") || State.s(o, "PurposeType").equals(r.p("purposeType"))) {
                groups.computeIfAbsent(State.s(o, "AreaID"), k -> new ArrayList<>()).add(numeric(item(r, o, kind.startsWith("esf") ? "2" : "3")));
            }
        }
        JsonArray out = new JsonArray();
        for (List<JsonObject> g : groups.values()) {
            List<JsonObject> slice = g.subList(Math.min(g.size(), (pageIndex - 1) * 10), Math.min(g.size(), pageIndex * 10));
            out.add(obj("Key", obj("ParamID", g.get(0).get("AreaID"), "ParamName", g.get(0).get("AreaName")), "Value", array(slice)));
        }
        return ok(out);
    }

    /** 把 Orientation、HasElevator、HasLoan 换成数字：有些实体把它们声明为 int。 */
    static JsonObject numeric(JsonObject o) {
        if (o.has("OrientationID")) {
            o.add("Orientation", o.get("OrientationID"));
        }
        if (o.has("HasElevator")) {
            o.addProperty("HasElevator", State.s(o, "HasElevator").equals("有") ? 1 : 0);
        }
        if (o.has("HasLoan")) {
            o.addProperty("HasLoan", State.s(o, "HasLoan").equals("有") ? 1 : 0);
        }
        return o;
    }

    static List<JsonObject> numeric(List<JsonObject> list) {
        for (JsonObject o : list) {
            numeric(o);
        }
        return list;
    }

    /** 地图找房：LayerId 1 按区域、2 按商圈聚合，其余按小区聚合；HouseType 3 为租房。 */
    private Response mapByLayer(Request r) {
        int layer = r.i("LayerId", 1);
        boolean rent = r.i("HouseType", 2) == 3;
        List<JsonObject> houses = filterHouses(r, houses(r, rent ? "czf" : "esf"));
        String idField = layer == 1 ? "AreaID" : layer == 2 ? "ShangQuanID" : "BuildingID";
        String nameField = layer == 1 ? "AreaName" : layer == 2 ? "ShangQuanName" : "BuildingName";
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        Map<String, double[]> sums = new HashMap<>();
        for (JsonObject h : houses) {
            String id = State.s(h, idField);
            JsonObject c = byId("communities", State.s(h, "BuildingID"));
            JsonObject g = groups.get(id);
            if (g == null) {
                JsonObject place = layer >= 3 ? c : placeOf(h, layer);
                g = obj("Code", id, "Name", h.get(nameField), "HouseCount", 0, "Longitude", place.get("Longitude"), "Latitude", place.get("Latitude"),
                        "Unit", rent ? "套" : "套", "AvgPriceUnit", "元/㎡", "IsShowBildingName", layer >= 3, "houseType", rent ? 3 : 2);
                groups.put(id, g);
                sums.put(id, new double[2]);
            }
            g.addProperty("HouseCount", g.get("HouseCount").getAsInt() + 1);
            sums.get(id)[0] += State.d(c, "AvgPrice");
            sums.get(id)[1] += 1;
        }
        for (Map.Entry<String, JsonObject> e : groups.entrySet()) {
            long avg = Math.round(sums.get(e.getKey())[0] / sums.get(e.getKey())[1]);
            e.getValue().addProperty("AvgPrice", avg);
            e.getValue().addProperty("AvgPriceStr", avg + "元/㎡");
            e.getValue().addProperty(rent ? "CzfAvgPrice" : "EsfAvgPrice", String.valueOf(avg));
        }
        JsonObject body = envelope(OK, array(new ArrayList<>(groups.values())), "");
        body.add("PM", obj("TotalCount", houses.size()));
        return Response.json(200, body.toString());
    }

    /** 区域或商圈在种子里的位置。 */
    private JsonObject placeOf(JsonObject h, int layer) {
        for (JsonObject city : state.objects("cities")) {
            for (JsonElement e : city.getAsJsonArray("Areas")) {
                JsonObject a = e.getAsJsonObject();
                if (layer == 1 && State.s(a, "AreaID").equals(State.s(h, "AreaID"))) {
                    return a;
                }
                for (JsonElement s : a.getAsJsonArray("ShangQuan")) {
                    if (State.s(s.getAsJsonObject(), "ShangQuanID").equals(State.s(h, "ShangQuanID"))) {
                        return s.getAsJsonObject();
                    }
                }
            }
        }
        return h;
    }

    // ---------------------------------------------------------------- 小区、成交

    private void communityRoutes() {
        // 搜索：区域（searchType 1）、商圈（2）、小区（5）；HouseType 3 时数租房套数
        route("api/Building/GetSearchBuildingList", r -> {
            String word = r.p("keyWord");
            boolean rent = r.i("HouseType", 2) == 3;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject city : citiesOf(r)) {
                for (JsonElement e : city.getAsJsonArray("Areas")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!word.isEmpty() && State.s(a, "AreaName").contains(word)) {
                        out.add(obj("searchType", 1, "searchTypeName", "区域", "AreaID", a.get("AreaID"), "AreaName", a.get("AreaName"), "BuildingName", a.get("AreaName"),
                                "BuildingCode", a.get("AreaID"), "Longitude", a.get("Longitude"), "Latitude", a.get("Latitude"),
                                "HouseNums", String.valueOf(countWhere(rent ? "czf" : "esf", "AreaID", State.s(a, "AreaID")))));
                    }
                    for (JsonElement s : a.getAsJsonArray("ShangQuan")) {
                        JsonObject sq = s.getAsJsonObject();
                        if (!word.isEmpty() && State.s(sq, "ShangQuanName").contains(word)) {
                            out.add(obj("searchType", 2, "searchTypeName", "商圈", "AreaID", a.get("AreaID"), "AreaName", a.get("AreaName"), "ShangQuanID", sq.get("ShangQuanID"),
                                    "ShangQuanName", sq.get("ShangQuanName"), "BuildingName", sq.get("ShangQuanName"), "BuildingCode", sq.get("ShangQuanID"), "FatherNode", a.get("AreaID"),
                                    "Longitude", sq.get("Longitude"), "Latitude", sq.get("Latitude"),
                                    "HouseNums", String.valueOf(countWhere(rent ? "czf" : "esf", "ShangQuanID", State.s(sq, "ShangQuanID")))));
                        }
                    }
                }
            }
            for (JsonObject c : inCity(r, "communities")) {
                if (word.isEmpty() || State.s(c, "BuildingName").contains(word) || State.s(c, "XQAddress").contains(word)) {
                    JsonObject o = copy(c);
                    o.addProperty("searchType", 5);
                    o.addProperty("searchTypeName", "小区");
                    o.addProperty("BuildingAndSQName", State.s(c, "BuildingName") + " " + State.s(c, "ShangQuanName"));
                    o.addProperty("HouseNums", String.valueOf(rent ? c.get("CzfNum").getAsInt() : c.get("EsfNum").getAsInt()));
                    o.addProperty("FatherNode", c.get("ShangQuanID").getAsInt());
                    out.add(o);
                }
            }
            int top = r.i("TopNum", 20);
            return ok(array(out.subList(0, Math.min(top, out.size()))));
        });
        // 小区列表：KeyWords、区域/商圈/地铁/附近（Radius 公里）、均价选项 PriceRangeID 或区间（PriceMin/PriceMax、MinPrice/MaxPrice，元/㎡）、
        // Sort 为种子 communitySorts 的编号：1 均价升序 2 降序 3 在售套数从多到少
        route("/api/Building/SelectListPage", r -> {
            List<JsonObject> list = new ArrayList<>();
            String word = r.p("KeyWords");
            int range = r.i("PriceRangeID", 0);
            double[] avg = range > 0 && range < COMMUNITY_PRICES.length ? new double[]{COMMUNITY_PRICES[range][0], COMMUNITY_PRICES[range][1]}
                    : new double[]{r.d("MinPrice"), r.d("MaxPrice")};
            for (JsonObject c : inCity(r, "communities")) {
                boolean near = !r.has("Radius") || !r.has("Latitude") || !r.has("Longitude")
                        || distanceKm(r.d("Latitude"), r.d("Longitude"), State.d(c, "Latitude"), State.d(c, "Longitude")) <= r.d("Radius");
                boolean place = near && (!r.has("AreaID") || State.s(c, "AreaID").equals(r.p("AreaID")))
                        && (!r.has("ShangQuanID") || State.s(c, "ShangQuanID").equals(r.p("ShangQuanID")))
                        && (!r.has("MetroID") || State.s(c, "MetroID").equals(r.p("MetroID")))
                        && (!r.has("MetroSiteID") || State.s(c, "MetroSiteID").equals(r.p("MetroSiteID")));
                if (place && (word.isEmpty() || State.s(c, "BuildingName").contains(word) || State.s(c, "AreaName").contains(word))
                        && State.d(c, "AvgPrice") >= avg[0] && (avg[1] <= 0 || State.d(c, "AvgPrice") <= avg[1])
                        && (!r.has("PriceMin") || State.d(c, "AvgPrice") >= r.d("PriceMin"))
                        && (!r.has("PriceMax") || State.d(c, "AvgPrice") <= r.d("PriceMax"))) {
                    list.add(copy(c));
                }
            }
            int sort = r.i("Sort", 0);
            if (sort == 1) {
                list.sort(Comparator.comparingDouble(o -> State.d(o, "AvgPrice")));
            } else if (sort == 2) {
                list.sort(Comparator.comparingDouble((JsonObject o) -> State.d(o, "AvgPrice")).reversed());
            } else if (sort == 3) {
                list.sort(Comparator.comparingInt((JsonObject o) -> o.get("EsfNum").getAsInt()).reversed());
            } else if (r.has("Latitude") && r.has("Longitude")) {
                double lat = r.d("Latitude");
                double lon = r.d("Longitude");
                list.sort(Comparator.comparingDouble(o -> distanceKm(lat, lon, State.d(o, "Latitude"), State.d(o, "Longitude"))));
            }
            return page(r, list, "BuildList", new JsonObject());
        });
        route("/api/Building/SelectDetail", r -> {
            JsonObject c = byRequest(r, "communities", "id", "BuildingID", "BuildingCode");
            if (c == null) {
                return fail("小区不存在");
            }
            JsonObject detail = copy(c);
            detail.addProperty("ShareUrl", "http://wap.houseapp.example/xiaoqu/" + State.s(c, "ID") + ".html");
            // 小区信息页在物业费后接“元/月/㎡”：只给数
            detail.addProperty("PropertyFee", State.s(c, "PropertyFee").replaceAll("[^0-9.]", ""));
            List<JsonObject> esf = housesIn(c, "esf");
            List<JsonObject> deals = clinches(c);
            JsonArray images = new JsonArray();
            images.add(obj("ImageType", 1, "ImageTypeName", "小区图", "GroupCount", 1,
                    "ImgList", array(Collections.singletonList(obj("ImgCount", 1, "RoomNum", 0, "ImgUrl", Collections.singletonList(State.s(c, "ImageUrl")))))));
            JsonObject data = obj("BuildingDetail", detail, "BuildImgList", images, "IsFollow", isFollowing(r, "1", State.s(c, "ID")),
                    "EsfList", array(items(r, esf, "2")), "CzfList", array(items(r, housesIn(c, "czf"), "3")));
            if (!deals.isEmpty()) {
                JsonObject last = deals.get(0).deepCopy();
                last.addProperty("BuildClinchCount", deals.size());
                data.add("EsfClich", last);
            }
            if (!esf.isEmpty()) {
                JsonObject low = copy(esf.stream().min(Comparator.comparingDouble(o -> State.d(o, "Price"))).get());
                low.add("BuildingLowAgent", copy(byId("agents", State.s(low, "AgentID"))));
                // 详情页在单价后接 AvgPriceUnit
                low.addProperty("AvgPriceUnit", State.s(low, "UnitPriceUnit"));
                data.add("EsfLow", low);
            }
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject o : inCity(r, "communities")) {
                if (o != c && State.s(o, "AreaID").equals(State.s(c, "AreaID"))) {
                    hot.add(copy(o));
                }
            }
            data.add("BuildHotList", array(hot));
            recordHistory(r, c, "1");
            return ok(data);
        });
        Handler dealParameters = r -> {
            JsonArray out = new JsonArray();
            out.add(dealPrices());
            int[][] areas = {{0, 90}, {90, 120}, {120, 0}};
            JsonArray a = new JsonArray();
            for (int k = 0; k < areas.length; k++) {
                a.add(obj("ParamID", String.valueOf(k + 1), "ParamName", areas[k][1] == 0 ? areas[k][0] + "㎡以上" : areas[k][0] + "-" + areas[k][1] + "㎡",
                        "MinValue", areas[k][0], "MaxValue", areas[k][1], "IsShow", 1));
            }
            out.add(obj("ParamID", "AreaRangeID", "ParamName", "面积", "Unit", "㎡", "ValueType", 1, "Data", a));
            JsonArray rooms = new JsonArray();
            for (int k = 1; k <= 4; k++) {
                rooms.add(obj("ParamID", String.valueOf(k), "ParamName", k + "室", "MinValue", k, "MaxValue", k, "IsShow", 1));
            }
            out.add(obj("ParamID", "CountF", "ParamName", "户型", "Unit", "", "ValueType", 2, "Data", rooms));
            return ok(out);
        };
        route("/api/Esf/SelectClinchQueryParameter", dealParameters);
        route("API/Transaction/SelectTransactionParameter", dealParameters);
        route("/api/Esf/SelectClinchListByBuildingPage", r -> {
            JsonObject c = byRequest(r, "communities", "BuildingCode", "BuildingID", "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : c == null ? inCity(r, "communities") : Collections.singletonList(c)) {
                list.addAll(clinches(b));
            }
            return page(r, filterDeals(r, list));
        });
        // 成交记录：按区域、商圈、小区、关键词筛选；Data 带所选小区的信息
        route("API/Transaction/SelectEsfTransactionRecord", r -> {
            JsonObject c = byRequest(r, "communities", "BuildingCode", "BildingId");
            List<JsonObject> list = new ArrayList<>();
            String word = r.p("KeyWord");
            for (JsonObject b : c == null ? inCity(r, "communities") : Collections.singletonList(c)) {
                if ((!r.has("AreaID") || State.s(b, "AreaID").equals(r.p("AreaID"))) && (!r.has("ShangQuanID") || State.s(b, "ShangQuanID").equals(r.p("ShangQuanID")))
                        && (word.isEmpty() || State.s(b, "BuildingName").contains(word))) {
                    list.addAll(clinches(b));
                }
            }
            list = filterDeals(r, list);
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "SignContractDate")).reversed());
            JsonObject data = new JsonObject();
            if (c != null) {
                data.add("BuildInfo", obj("AvgPrice", State.s(c, "AvgPrice"), "BuildingName", c.get("BuildingName"), "EsfNum", c.get("EsfNum"),
                        "AreaName", c.get("AreaName"), "ShangQuanName", c.get("ShangQuanName")));
            }
            return page(r, list, "HouseList", data);
        });
        route("API/Transaction/SearchTrascationBuilding", r -> {
            String word = r.p("keyWord");
            JsonArray out = new JsonArray();
            for (JsonObject b : inCity(r, "communities")) {
                if (word.isEmpty() || State.s(b, "BuildingName").contains(word)) {
                    out.add(obj("BuildingCode", b.get("BuildingCode"), "BuildingName", b.get("BuildingName"), "XQAddress", b.get("XQAddress"),
                            "HouseNums", String.valueOf(clinches(b).size())));
                }
            }
            return ok(out);
        });
        route("api/Transaction/SelectEsfTrascationDetail", r -> {
            String id = r.p("id");
            for (JsonObject b : state.objects("communities")) {
                List<JsonObject> deals = clinches(b);
                for (JsonObject d : deals) {
                    if (State.s(d, "ID").equals(id)) {
                        return ok(dealDetail(r, b, d, deals));
                    }
                }
            }
            return fail("成交记录不存在");
        });
        route("api/HouseAssessment/SelectBuildingTransactionRecord", r -> {
            JsonObject c = byRequest(r, "communities", "BuildingID", "BuildingCode", "id");
            return c == null ? fail("小区不存在") : page(r, clinches(c));
        });
        // 小区的在售房源与成交（委托页）：buildingid、type 无关紧要，两类都给
        route("api/DemandEntrusted/BuildingEsfTransaction", r -> {
            JsonObject c = byRequest(r, "communities", "buildingid");
            if (c == null) {
                return fail("小区不存在");
            }
            JsonObject data = obj("Building", obj("AvgPrice", c.get("AvgPrice")), "CJList", array(clinches(c)));
            return page(r, numeric(items(r, housesIn(c, "esf"), "2")), "EsfList", data);
        });
        route("api/DemandEntrusted/BuildingCzfTransaction", r -> {
            JsonObject c = byRequest(r, "communities", "buildingid");
            if (c == null) {
                return fail("小区不存在");
            }
            return page(r, numeric(items(r, housesIn(c, "czf"), "3")), "CzfList", obj("CJList", array(clinches(c))));
        });
    }

    private int countWhere(String collection, String field, String value) {
        int n = 0;
        for (JsonObject o : state.objects(collection)) {
            n += State.s(o, field).equals(value) ? 1 : 0;
        }
        return n;
    }

    /** 成交的总价档（万）：PriceRangeID 为档的序号（1 起）。 */
    private static final int[][] DEAL_PRICES = {{0, 200}, {200, 300}, {300, 500}, {500, 0}};

    static JsonObject dealPrices() {
        JsonArray p = new JsonArray();
        for (int k = 0; k < DEAL_PRICES.length; k++) {
            p.add(obj("ParamID", String.valueOf(k + 1), "ParamName", DEAL_PRICES[k][1] == 0 ? DEAL_PRICES[k][0] + "万以上" : DEAL_PRICES[k][0] + "-" + DEAL_PRICES[k][1] + "万",
                    "MinValue", DEAL_PRICES[k][0], "MaxValue", DEAL_PRICES[k][1], "IsShow", 1));
        }
        return obj("ParamID", "PriceRangeID", "ParamName", "总价", "Unit", "万", "ValueType", 1, "Data", p);
    }

    /** 成交价落在所选的某一总价档里（没选则都算）。 */
    private static boolean inDealPrices(Request r, JsonObject deal) {
        if (!r.has("PriceRangeID")) {
            return true;
        }
        for (String id : r.p("PriceRangeID").split(",")) {
            int k = id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) - 1 : -1;
            if (k >= 0 && k < DEAL_PRICES.length && State.d(deal, "Price") >= DEAL_PRICES[k][0]
                    && (DEAL_PRICES[k][1] == 0 || State.d(deal, "Price") < DEAL_PRICES[k][1])) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> filterDeals(Request r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list) {
            if ((!r.has("CountF") || Arrays.asList(r.p("CountF").split(",")).contains(State.s(d, "CountF"))) && inDealPrices(r, d)
                    && (!r.has("MinPrice") || State.d(d, "Price") >= r.d("MinPrice"))
                    && (!r.has("MaxPrice") || State.d(d, "Price") <= r.d("MaxPrice"))) {
                out.add(d);
            }
        }
        return out;
    }

    private JsonObject dealDetail(Request r, JsonObject b, JsonObject deal, List<JsonObject> deals) {
        JsonObject agent = byId("agents", State.s(deal, "AgentID"));
        JsonArray[] images = imageGroups(deal, agent);
        List<JsonObject> esf = new ArrayList<>();
        for (JsonObject h : housesIn(b, "esf")) {
            esf.add(numeric(item(r, h, "2")));
        }
        List<JsonObject> czf = new ArrayList<>();
        for (JsonObject h : housesIn(b, "czf")) {
            czf.add(numeric(item(r, h, "3")));
        }
        List<JsonObject> buildingDeals = new ArrayList<>();
        JsonArray history = new JsonArray();
        for (JsonObject d : deals) {
            JsonObject o = numeric(d.deepCopy());
            o.remove("Latitude");
            o.remove("Longitude");
            o.addProperty("BuildClinchCount", deals.size());
            o.add("AvgPriceUnit", b.get("AvgPriceUnit"));
            buildingDeals.add(o);
            history.add(obj("AvgPrice", d.get("UnitPrice"), "Price", d.get("Price"), "SignContractDate", d.get("SignContractDate"), "SignContractDateStr", d.get("SignContractDateStr")));
        }
        return obj("BuildInfo", obj("AvgPrice", b.get("AvgPrice"), "AvgPriceStr", b.get("AvgPriceStr"), "BuildingName", b.get("BuildingName"),
                        "BeApartFromMetroInfo", State.s(b, "MetroSiteName").isEmpty() ? "" : "距" + State.s(b, "MetroSiteName") + State.s(b, "BeApartFromMetro") + "米",
                        "MetroName", b.get("MetroName"), "MetroSiteName", b.get("MetroSiteName"), "BuildingCode", b.get("BuildingCode"), "EsfNum", b.get("EsfNum"),
                        "BuildingFeature", b.get("BuildingFeature")),
                "BuildingEsf", obj("EsfNum", esf.size(), "CzfNum", czf.size(), "Data", array(esf)),
                "BuildingCzf", obj("EsfNum", esf.size(), "CzfNum", czf.size(), "Data", array(czf)),
                "BuildingDeal", array(buildingDeals), "HistoryDeal", history,
                "DealState", obj("Price", State.s(deal, "ListPrice"), "PriceAdjustmentNum", "1", "SeeNum", State.s(deal, "SeeNum"), "FollowNum", State.s(deal, "FollowNum"),
                        "ClickNum", State.s(deal, "SeeNum"), "DealCycle", State.s(deal, "DealCycle"), "BuildingDealNum", deals.size()),
                "DealAgentInfo", agent == null ? JsonNull.INSTANCE : copy(agent),
                "HouseInfo", deal.deepCopy(), "HouseImg", images[0], "ImgTypes", images[1]);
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

    /** 小区的成交记录：由小区的二手房和已售出不再挂牌的房子（种子的 deals）推出，成交价为挂牌价的 97%，最近成交的在前。 */
    private List<JsonObject> clinches(JsonObject community) {
        List<JsonObject> out = new ArrayList<>();
        int k = 0;
        List<JsonObject> sold = housesIn(community, "esf");
        sold.addAll(housesIn(community, "deals"));
        for (JsonObject h : sold) {
            k++;
            JsonObject d = copy(h);
            d.addProperty("ID", community.get("BuildingID").getAsInt() * 100 + k);
            d.addProperty("TransactionRecordId", community.get("BuildingID").getAsInt() * 100 + k);
            // 成交编号：app 的复制只认含 JJW 的编号
            d.addProperty("CertificationID", String.format("JJW%08d", community.get("BuildingID").getAsInt() * 100 + k));
            d.addProperty("HouseType", 2);
            d.addProperty("ListPrice", State.s(h, "Price"));
            d.addProperty("Price", Math.round(State.d(h, "Price") * 0.97));
            d.addProperty("UnitPrice", Math.round(State.d(h, "UnitPrice") * 0.97));
            // 成交行的 AvgPrice 是这笔成交的单价；LouCengStr 只是楼层（app 在后面接“/总层数层”）
            d.addProperty("AvgPrice", Math.round(State.d(h, "UnitPrice") * 0.97));
            d.addProperty("LouCengStr", State.s(h, "LouCengStr").split("/")[0]);
            String date = "2026-" + String.format("%02d", 11 - k) + "-15";
            d.addProperty("SignContractDate", date);
            d.addProperty("SignContractDateStr", date);
            d.addProperty("CreateTime", date);
            d.addProperty("CreateDateStr", date);
            d.addProperty("DealCycle", String.valueOf(30 + 7 * k));
            out.add(d);
        }
        return out;
    }

    // ---------------------------------------------------------------- 新房

    private void newHouseRoutes() {
        route("api/NewHouse/SelectList", r -> {
            List<JsonObject> list = newHouseItems(r, filterNewHouses(r));
            return page(r, list, "NewHouse", obj("Activity", array(activities(1))));
        });
        // 新房搜索：区域（SearchType 1）、商圈（2）、楼盘（3）
        route("api/NewHouse/GetBuildingList", r -> {
            String word = r.p("KeyWord");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : areasOf(r)) {
                if (!word.isEmpty() && State.s(a, "AreaName").contains(word)) {
                    out.add(obj("Id", a.get("AreaID"), "Name", a.get("AreaName"), "SearchType", 1, "Count", countWhere("newHouses", "Area_ID", State.s(a, "AreaID")),
                            "Latitude", a.get("Latitude"), "Longitude", a.get("Longitude")));
                }
                for (JsonElement s : a.getAsJsonArray("ShangQuan")) {
                    JsonObject sq = s.getAsJsonObject();
                    if (!word.isEmpty() && State.s(sq, "ShangQuanName").contains(word)) {
                        out.add(obj("Id", sq.get("ShangQuanID"), "Name", sq.get("ShangQuanName"), "SearchType", 2, "FatherNode", a.get("AreaID"),
                                "Count", countWhere("newHouses", "Business_District_ID", State.s(sq, "ShangQuanID")), "Latitude", sq.get("Latitude"), "Longitude", sq.get("Longitude")));
                    }
                }
            }
            for (JsonObject b : inCity(r, "newHouses")) {
                if (word.isEmpty() || State.s(b, "Name").contains(word) || State.s(b, "Address").contains(word)) {
                    out.add(obj("Id", b.get("ID"), "Name", b.get("Name"), "SearchType", 3, "Count", 1, "Address", b.get("Address"), "SaleState", b.get("Project_StateName"),
                            "SaleStateEnum", b.get("Project_State"), "ProjectType", b.get("ProjectTypeName"), "AvgPrice", b.get("BuildingAvgPrice"),
                            "FatherNode", b.get("Business_District_ID"), "Latitude", b.get("Latitude"), "Longitude", b.get("Longitude")));
                }
            }
            return page(r, out);
        });
        // 新房地图：SearchType 1 按区域聚合，2 按商圈聚合，其余逐个楼盘
        route("api/Map/SelectList", r -> {
            int level = r.i("SearchType", 3);
            List<JsonObject> buildings = filterNewHouses(r);
            List<JsonObject> out = new ArrayList<>();
            if (level == 1 || level == 2) {
                for (JsonObject a : areasOf(r)) {
                    List<JsonObject> places = new ArrayList<>();
                    if (level == 1) {
                        places.add(obj("Id", a.get("AreaID"), "Name", a.get("AreaName"), "Longitude", a.get("Longitude"), "Latitude", a.get("Latitude"), "Field", "Area_ID"));
                    } else {
                        for (JsonElement s : a.getAsJsonArray("ShangQuan")) {
                            JsonObject sq = s.getAsJsonObject();
                            places.add(obj("Id", sq.get("ShangQuanID"), "Name", sq.get("ShangQuanName"), "Longitude", sq.get("Longitude"), "Latitude", sq.get("Latitude"), "Field", "Business_District_ID"));
                        }
                    }
                    for (JsonObject place : places) {
                        int count = 0;
                        for (JsonObject b : buildings) {
                            count += State.s(b, State.s(place, "Field")).equals(State.s(place, "Id")) ? 1 : 0;
                        }
                        if (count > 0) {
                            place.remove("Field");
                            place.addProperty("SearchType", level);
                            place.addProperty("Count", count);
                            out.add(place);
                        }
                    }
                }
            } else {
                for (JsonObject b : buildings) {
                    JsonObject agent = agentsInCity(b.get("CityID").getAsInt()).get(0);
                    out.add(obj("Id", b.get("ID"), "Name", b.get("Name"), "SearchType", 3, "Count", 1, "Longitude", b.get("Longitude"), "Latitude", b.get("Latitude"),
                            "NewHouseModel", obj("AreaRange", b.get("AreaRange"), "AvgPriceStr", b.get("BuildingAvgPrice"), "Cover_Photo", b.get("Cover_Photo"),
                                    "AreaName", b.get("AreaName"), "AvgPriceUnit", "元/㎡", "ProjectTypeName", b.get("ProjectTypeName"), "TotalPriceStr", b.get("TotalPriceStr"),
                                    "ShangQuanName", b.get("ShangQuanName"), "Mobile", b.get("Mobile"), "ProjectType", b.get("Project_Type"),
                                    "Sale", obj("EnumSaleState", b.get("Project_State"), "FeaturesName", b.get("Project_StateName")),
                                    "FeaturesNameAndColor", b.get("FeaturesNameAndColor"), "IsNewHouseIM", 1),
                            "AgentInfo", obj("Mobile", agent.get("Mobile"), "E_Id", agent.get("E_Id"), "E_Guid", agent.get("E_Guid"), "E_Name", agent.get("E_Name"))));
                }
            }
            return page(r, out);
        });
        route("api/NewHouse/GetBuilgingInfo", r -> {
            JsonObject b = byRequest(r, "newHouses", "id", "BuildingCode");
            if (b == null) {
                return fail("楼盘不存在");
            }
            JsonObject data = newHouseItem(r, b);
            List<JsonObject> agents = nhAgents(b.get("CityID").getAsInt());
            data.addProperty("IsFollow", isFollowing(r, "5", State.s(b, "ID")) ? 1 : 0);
            data.addProperty("ShareUrl", "http://wap.houseapp.example/newhouse/" + State.s(b, "ID") + ".html");
            data.add("Buildingimage", array(Collections.singletonList(obj("ID", 1, "PictureTypeName", "效果图", "PictureTypeNum", 1, "CollectImageType", 1,
                    "ImgUrl", array(Collections.singletonList(obj("Img_url", State.s(b, "Cover_Photo"), "Create_time", "2026-12-01")))))));
            data.add("ImgTypes", array(Collections.singletonList(obj("CollectImageType", 1, "CollectImageTypeName", "效果图", "Sort", 1))));
            JsonArray types = new JsonArray();
            Map<String, int[]> kinds = new TreeMap<>();
            for (JsonElement t : b.getAsJsonArray("HouseTypes")) {
                types.add(houseTypeImage(t.getAsJsonObject()));
                kinds.computeIfAbsent(State.s(t.getAsJsonObject(), "HuxingTitle"), k -> new int[1])[0]++;
            }
            data.add("HXBuildingimage", types);
            JsonArray hxKind = new JsonArray();
            for (Map.Entry<String, int[]> e : kinds.entrySet()) {
                hxKind.add(obj("HxId", Integer.parseInt(e.getKey()), "HxName", e.getKey() + "居", "Num", e.getValue()[0]));
            }
            data.add("HxKind", hxKind);
            data.addProperty("HxKindName", "户型");
            data.addProperty("HxNum", String.valueOf(types.size()));
            JsonArray dyn = b.getAsJsonArray("Dynamics").deepCopy();
            data.add("NewHouseDynamic", obj("List", dyn, "TotalCount", dyn.size()));
            List<JsonObject> good = new ArrayList<>();
            for (JsonObject o : newHouseItems(r, inCity(r, "newHouses"))) {
                if (!State.s(o, "ID").equals(State.s(b, "ID"))) {
                    good.add(o);
                }
            }
            data.add("GoodBuildings", array(good));
            JsonObject activity = activity(8);
            data.add("CoustomActivities", obj("ActivityImg", activity.get("ActivityImg"), "ActivityLink", activity.get("ActivityLink")));
            data.add("FixedActivities", obj("Id", b.get("ID"), "ActivityName", "到访优惠", "DiscountCode", "NH" + State.s(b, "ID"), "EndTime", "2027-01-31",
                    "TimeNow", now(), "IsGetfixedActivities", isReserved(r, State.s(b, "BuildingCode")), "Position", 1, "Remark", "预约看房享额外优惠", "TimeInterval", 0));
            data.add("AgentInfo", agents.get(0));
            data.add("Agents", array(agents));
            data.addProperty("IsNewHouseIM", 1);
            return ok(data);
        });
        route("api/HouseType/HouseTypeList", r -> {
            JsonObject b = byRequest(r, "newHouses", "id", "BuildingCode");
            if (b == null) {
                return fail("楼盘不存在");
            }
            JsonArray list = new JsonArray();
            Map<String, int[]> titles = new TreeMap<>();
            for (JsonElement t : b.getAsJsonArray("HouseTypes")) {
                list.add(houseTypeImage(t.getAsJsonObject()));
                titles.computeIfAbsent(State.s(t.getAsJsonObject(), "HuxingTitle"), k -> new int[1])[0]++;
            }
            JsonArray titleList = new JsonArray();
            titleList.add(obj("ID", 0, "Name", "全部", "Num", list.size()));
            for (Map.Entry<String, int[]> e : titles.entrySet()) {
                titleList.add(obj("ID", Integer.parseInt(e.getKey()), "Name", e.getKey() + "居", "Num", e.getValue()[0]));
            }
            return ok(obj("HuXingDataList", list, "HuXingTitileList", titleList));
        });
        route("api/HouseType/HouseTypeDetail", r -> {
            String id = r.p("id");
            for (JsonObject b : state.objects("newHouses")) {
                for (JsonElement e : b.getAsJsonArray("HouseTypes")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!State.s(t, "ID").equals(id)) {
                        continue;
                    }
                    JsonArray same = new JsonArray();
                    for (JsonElement o : b.getAsJsonArray("HouseTypes")) {
                        if (o != e) {
                            same.add(houseTypeImage(o.getAsJsonObject()));
                        }
                    }
                    List<JsonObject> others = new ArrayList<>();
                    for (JsonObject o : newHouseItems(r, inCity(r, "newHouses"))) {
                        if (!State.s(o, "ID").equals(State.s(b, "ID"))) {
                            others.add(o);
                        }
                    }
                    JsonObject building = newHouseItem(r, b);
                    building.add("BuildingStateName", obj("Name", b.get("Project_StateName"), "Color", "#FFFFFF", "BgColor", "#F06A2C"));
                    building.addProperty("TotalPrice", State.s(t, "TotalPrice"));
                    building.addProperty("TotalPriceUnit", "万/套");
                    building.addProperty("PropertyFee", State.s(b, "Property_cost"));
                    JsonObject ad = activity(8);
                    return ok(obj("BuildingInfo", building, "HouseTypeImgCount", 1, "HouseTypeImgList", Collections.singletonList(State.s(t, "ImgUrl")),
                            "HouseTypeInfo", obj("Area", t.get("Area"), "AvgPrice", t.get("AvgPrice"), "HuXingTypeName", t.get("HuXingTypeName"), "HuxingType", t.get("HuxingType"),
                                    "OrientationName", t.get("OrientationName"), "SellingStatusName", t.get("SellingStatusName"), "Is_del", 0),
                            "HuxingAd", obj("ID", ad.get("ID"), "ActivityImg", ad.get("ActivityImg"), "ActivityLink", ad.get("ActivityLink"), "ActivityName", ad.get("ActivityName"), "Contents", ad.get("Contents")),
                            "IsFollow", isFollowing(r, "6", id), "RemBuildingList", array(others), "SameBuildingTypeCount", same.size(), "SameBuildingTypeList", same,
                            "FenxiangUrl", obj("BuildingAvgPrice", b.get("BuildingAvgPrice"), "HouseTypeImg", t.get("ImgUrl"), "HouseTypeUrl", "http://wap.houseapp.example/housetype/" + id + ".html",
                                    "Name", b.get("Name"), "Address", b.get("Address"), "TotalPriceStr", t.get("TotalPriceStr")),
                            "Mobile", b.get("Mobile"), "MobileMark", b.get("MobileMark"), "AgentInfo", nhAgents(b.get("CityID").getAsInt()).get(0), "IsNewHouseIM", 1));
                }
            }
            return fail("户型不存在");
        });
        route("api/NewHouse/SelectDynamicList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : state.objects("newHouses")) {
                if (!r.has("NewHouseId") || State.s(b, "ID").equals(r.p("NewHouseId"))) {
                    for (JsonElement d : b.getAsJsonArray("Dynamics")) {
                        list.add(d.getAsJsonObject().deepCopy());
                    }
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "CreateTime")).reversed());
            return page(r, list);
        });
        // 开盘提醒：登录用户以其手机号登记（不发验证码）；未登录时 EditMobile 收到的验证码 MsgCode 对了才登记
        route("api/NewHouse/InsertNewHouseOpening", r -> {
            boolean own = user(r) != null && r.p("EditMobile").isEmpty();
            String mobile = own ? State.s(user(r), "Mobile") : r.p("EditMobile");
            if (!own && !state.checkSmsCode(mobile, r.p("MsgCode"))) {
                return fail("验证码错误");
            }
            state.list("openings").add(obj("Mobile", mobile, "BuildingCode", r.p("BuildingCode"), "BuildingName", r.p("BuildingName"), "CreateTime", now()));
            return ok(true, "订阅成功，开盘时将短信通知您");
        });
        route("api/NewHouse/SelectHasNewHouseOpening", r -> {
            JsonObject u = user(r);
            String mobile = r.has("Mobile") ? r.p("Mobile") : State.s(u, "Mobile");
            for (JsonElement e : state.list("openings")) {
                if (State.s(e.getAsJsonObject(), "Mobile").equals(mobile) && State.s(e.getAsJsonObject(), "BuildingCode").equals(r.p("BuildingCode"))) {
                    return ok(true);
                }
            }
            return ok(false);
        });
        // 优惠领取：登录用户以其手机号领取（不发验证码）；Data 是领取的优惠码
        route("api/NewHouse/OfferReservation", r -> {
            boolean own = user(r) != null && r.p("EditMobile").isEmpty();
            String mobile = own ? State.s(user(r), "Mobile") : r.p("EditMobile");
            if (!own && !state.checkSmsCode(mobile, r.p("MsgCode"))) {
                return fail("验证码错误");
            }
            state.list("reservations").add(obj("Mobile", mobile, "BuildingCode", r.p("BuildingCode"), "FixedActivitiesId", r.p("FixedActivitiesId"), "CreateTime", now()));
            return ok("NH" + r.p("BuildingCode"), "预约成功");
        });
        // 改开盘提醒的手机号：只有登录用户已登记过该楼盘的开盘提醒时才改，否则失败（app 随即给这个号码发验证码）
        route("api/NewHouse/EditBuildingMobile", r -> {
            if (!r.p("editMobile").matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            JsonObject opening = null;
            JsonObject u = user(r);
            for (JsonElement e : state.list("openings")) {
                if (u != null && State.s(e.getAsJsonObject(), "Mobile").equals(State.s(u, "Mobile")) && State.s(e.getAsJsonObject(), "BuildingCode").equals(r.p("buildingCode"))) {
                    opening = e.getAsJsonObject();
                }
            }
            if (opening == null) {
                return fail("您还没有订阅该楼盘的开盘提醒");
            }
            opening.addProperty("Mobile", r.p("editMobile"));
            state.list("buildingMobiles").add(obj("BuildingCode", r.p("buildingCode"), "Mobile", r.p("editMobile"), "CreateTime", now()));
            return ok(null, "修改成功");
        });
        route("api/NewHouse/AddBuildingBooking", r -> {
            if (r.p("buildname").isEmpty() || !r.p("mobile").matches("1\\d{10}")) {
                return fail("请填写楼盘名称和正确的手机号");
            }
            state.list("bookings").add(obj("BuildingName", r.p("buildname"), "Mobile", r.p("mobile"), "Number", r.p("number"), "CreateTime", now()));
            return ok(null, "报备成功");
        });
        // 新房经纪人：ids 为逗号分隔的编号，空则为全部
        route("api/Agent/GetAgents", r -> {
            Set<String> ids = new HashSet<>(Arrays.asList(r.p("ids").split(",")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : nhAgents(0)) {
                if (r.p("ids").isEmpty() || ids.contains(State.s(a, "E_Id"))) {
                    list.add(a);
                }
            }
            return ok(array(list));
        });
    }

    private boolean isReserved(Request r, String buildingCode) {
        JsonObject u = user(r);
        for (JsonElement e : state.list("reservations")) {
            if (u != null && State.s(e.getAsJsonObject(), "Mobile").equals(State.s(u, "Mobile")) && State.s(e.getAsJsonObject(), "BuildingCode").equals(buildingCode)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject houseTypeImage(JsonObject t) {
        return obj("ID", t.get("ID"), "Area", t.get("Area"), "Building", t.get("Building"), "HuxingType", t.get("HuxingType"), "HuxingTitle", t.get("HuxingTitle"),
                "ImgUrl", t.get("ImgUrl"), "OrientationName", t.get("OrientationName"), "SellingStatusName", t.get("SellingStatusName"), "TotalPrice", t.get("TotalPrice"),
                "TotalPriceStr", t.get("TotalPriceStr"), "AvgPriceUnit", t.get("AvgPriceUnit"), "Is_del", 0);
    }

    /** 新房的经纪人（置业顾问）：同城经纪人，city 为 0 时为全部。 */
    private List<JsonObject> nhAgents(int city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : state.objects("agents")) {
            if (city == 0 || a.get("CityID").getAsInt() == city) {
                JsonObject cityRecord = state.find("cities", "CityID", State.s(a, "CityID"));
                out.add(obj("E_Id", a.get("E_Id"), "E_Guid", a.get("E_Guid"), "E_Name", a.get("E_Name"), "E_HeadImg", a.get("E_HeadImg"), "Mobile", a.get("Mobile"),
                        "MobileMark", a.get("MobileMark"), "ServiceTimes", a.get("ServiceTimes"), "ServiceTimesMark", a.get("ServiceTimesMark"), "IsAgent", 1,
                        "CityId", a.get("CityID"), "CityName", State.s(cityRecord, "CityName"), "IsDel", false, "IsNewHouseIM", 1, "AgentID", a.get("AgentID"), "AgentName", a.get("AgentName")));
            }
        }
        return out;
    }

    private List<JsonObject> filterNewHouses(Request r) {
        List<JsonObject> out = new ArrayList<>();
        String word = r.p("KeyWord");
        // CityID 0（列表没有选城市时）为第一个城市，与筛选条件里的区域、地铁一致
        List<JsonObject> cities = citiesOf(r);
        String city = cities.isEmpty() ? "" : State.s(cities.get(0), "CityID");
        Set<String> rooms = new HashSet<>(Arrays.asList(r.p("CountF").split("[,_|]")));
        List<String> purposes = Arrays.asList(r.p("PurposeType").split(","));
        List<String> marks = Arrays.asList(r.p("MarkName").split(","));
        List<String> months = Arrays.asList(r.p("SaleTime").split(","));
        double minTotal = r.d("MinPrice");
        double maxTotal = r.has("MaxPrice") ? r.d("MaxPrice") : Double.MAX_VALUE;
        for (JsonObject b : state.objects("newHouses")) {
            // 户型、总价（万）：楼盘有一个户型符合即可
            boolean roomOk = !r.has("CountF");
            boolean totalOk = !r.has("MinPrice") && !r.has("MaxPrice");
            boolean areaOk = !r.has("AreaRangeID");
            for (JsonElement e : b.getAsJsonArray("HouseTypes")) {
                JsonObject t = e.getAsJsonObject();
                roomOk |= rooms.contains(State.s(t, "CountF")) || (rooms.contains("5") && State.d(t, "CountF") >= 5);
                totalOk |= State.d(t, "TotalPrice") >= minTotal && State.d(t, "TotalPrice") <= maxTotal;
                for (String k : r.p("AreaRangeID").split(",")) {
                    int[] a = k.matches("[1-9]") && Integer.parseInt(k) <= NEW_HOUSE_AREAS.length ? NEW_HOUSE_AREAS[Integer.parseInt(k) - 1] : null;
                    areaOk |= a != null && State.d(t, "AreaNum") >= a[0] && (a[1] == 0 || State.d(t, "AreaNum") <= a[1]);
                }
            }
            boolean markOk = !r.has("MarkName");
            for (JsonElement m : b.getAsJsonArray("Mark")) {
                markOk |= marks.contains(State.s(m.getAsJsonObject(), "Name"));
            }
            if (State.s(b, "CityID").equals(city) && roomOk && totalOk && areaOk && markOk
                    && (!r.has("PurposeType") || purposes.contains(State.s(b, "Project_Type")))
                    && (!r.has("SaleTime") || months.contains(State.s(b, "Specific_Opening_Time").substring(0, 7)))
                    && (!r.has("MetroID") || State.s(b, "MetroID").equals(r.p("MetroID")))
                    && (!r.has("MetroSiteID") || State.s(b, "MetroSiteID").equals(r.p("MetroSiteID")))
                    && (!r.has("AreaID") || State.s(b, "Area_ID").equals(r.p("AreaID")))
                    && (!r.has("ShangQuanID") || State.s(b, "Business_District_ID").equals(r.p("ShangQuanID")))
                    && (!r.has("SaleState") || Arrays.asList(r.p("SaleState").split(",")).contains(State.s(b, "Project_State")))
                    && (word.isEmpty() || State.s(b, "Name").contains(word) || State.s(b, "AreaName").contains(word))
                    && (!r.has("AvgMinPrice") || State.d(b, "AvgPrice") >= r.d("AvgMinPrice"))
                    && (!r.has("AvgMaxPrice") || State.d(b, "AvgPrice") <= r.d("AvgMaxPrice"))
                    && (!r.has("Radius") || !r.has("Latitude") || distanceKm(r.d("Latitude"), r.d("Longitude"), State.d(b, "Latitude"), State.d(b, "Longitude")) <= r.d("Radius"))) {
                out.add(b);
            }
        }
        int sort = r.i("Sort", r.i("OrderType", 0));
        if (sort == 1) {
            out.sort(Comparator.comparingDouble(o -> State.d(o, "AvgPrice")));
        } else if (sort == 2) {
            out.sort(Comparator.comparingDouble((JsonObject o) -> State.d(o, "AvgPrice")).reversed());
        }
        return out;
    }

    /** 新房列表项：楼盘记录去掉户型与动态。 */
    private JsonObject newHouseItem(Request r, JsonObject b) {
        JsonObject o = copy(b);
        o.remove("HouseTypes");
        o.remove("Dynamics");
        o.addProperty("IsFocus", isFollowing(r, "5", State.s(b, "ID")) ? 1 : 0);
        o.addProperty("HouseType", 1);
        return o;
    }

    private List<JsonObject> newHouseItems(Request r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list) {
            out.add(newHouseItem(r, b));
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

    /**
     * 关注的对象（InfoType）：1 小区，2 二手房，3 租房（二者也可以是商铺写字楼），4 经纪人，5 新房楼盘，
     * 6 新房户型，7 公寓；找不到时在商铺写字楼里找。
     */
    JsonObject followTarget(String infoType, String id) {
        JsonObject o = null;
        switch (infoType) {
            case "1": o = byId("communities", id); break;
            case "2": o = byId("esf", id); break;
            case "3": o = byId("czf", id); break;
            case "4": o = byId("agents", id); break;
            case "5": o = byId("newHouses", id); break;
            case "6": o = houseType(id); break;
            case "7": o = state.find("apartments", "id", id); break;
            default: break;
        }
        return o != null ? o : byId("shopOffices", id);
    }

    private JsonObject houseType(String id) {
        for (JsonObject b : state.objects("newHouses")) {
            for (JsonElement t : b.getAsJsonArray("HouseTypes")) {
                if (State.s(t.getAsJsonObject(), "ID").equals(id)) {
                    return t.getAsJsonObject();
                }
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

    /** 用户关注的对象，最近关注的在前；shops 为 true 时只要商铺写字楼，false 时不要。 */
    private List<JsonObject> followed(JsonObject u, String infoType, boolean shops) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray follows = state.userList(u, "follows");
        synchronized (follows) {
            for (int k = follows.size() - 1; k >= 0; k--) {
                JsonObject f = follows.get(k).getAsJsonObject();
                if (infoType != null && !State.s(f, "InfoType").equals(infoType)) {
                    continue;
                }
                JsonObject o = followTarget(State.s(f, "InfoType"), State.s(f, "InfoID"));
                if (o != null && shops == state.objects("shopOffices").contains(o)) {
                    JsonObject c = copy(o);
                    c.addProperty("UsersFollowInfoID", f.get("ID").getAsInt());
                    c.addProperty("InfoID", State.s(f, "InfoID"));
                    c.addProperty("InfoType", Integer.parseInt(State.s(f, "InfoType")));
                    c.addProperty("IsFollow", true);
                    c.addProperty("CreateTime", State.s(f, "CreateTime"));
                    c.addProperty("PriceStr", State.s(o, "Price") + State.s(o, "PriceUnit"));
                    c.addProperty("UnitPriceStr", State.s(o, "UnitPrice") + State.s(o, "UnitPriceUnit"));
                    c.addProperty("TradePrice", State.d(o, "Price"));
                    c.addProperty("OldPrice", State.d(o, "Price"));
                    c.addProperty("IsIncrease", false);
                    c.addProperty("PriceIncrease", 0);
                    c.addProperty("WapShareUrl", "http://wap.houseapp.example/share/" + State.s(f, "InfoType") + "/" + State.s(f, "InfoID") + ".html");
                    if (o.has("HouseState")) {
                        // 与对比清单一样：app 的 4 在售、5 成交、6 下架；种子里的 1 即在售
                        c.addProperty("HouseState", State.s(o, "HouseState").equals("1") ? 4 : o.get("HouseState").getAsInt());
                    }
                    out.add(c);
                }
            }
        }
        return out;
    }

    private void followRoutes() {
        // 关注列表：InfoType 1 小区、2 二手房、3 租房、4 经纪人，放进 Data 对应的列表
        userRoute("api/UsersFollowInfo/SelectUsersFollowInfoList", (r, u) -> {
            String infoType = r.p("InfoType").isEmpty() ? "2" : r.p("InfoType");
            String[] fields = {"BuildingList", "EsfList", "CzfList", "AgentList"};
            JsonObject data = new JsonObject();
            for (String f : fields) {
                data.add(f, new JsonArray());
            }
            int k = Math.max(1, Math.min(4, Integer.parseInt(infoType.replaceAll("\\D", "0")))) - 1;
            List<JsonObject> list = followed(u, infoType, false);
            // 经纪人：所在城市，和他名下第一套房源所在的商圈
            if (infoType.equals("4")) {
                for (JsonObject o : list) {
                    JsonObject house = state.find("esf", "AgentID", State.s(o, "AgentID"));
                    o.addProperty("CityName", State.s(state.find("cities", "CityID", State.s(o, "CityID")), "CityName"));
                    o.addProperty("ShangQuanName", State.s(house != null ? house : state.find("czf", "AgentID", State.s(o, "AgentID")), "ShangQuanName"));
                }
            }
            if (r.p("IsCompare").equals("1")) {
                for (JsonObject o : list) {
                    o.addProperty("isCompare", isCompared(r, State.s(o, "ID")));
                }
            }
            return page(r, list, fields[k], data);
        });
        // 新房关注：InfoType 5 楼盘（PropertiesConcernBackBean），6 户型（按楼盘分组，HxList 为户型）
        userRoute("/api/NewHouse/SelectUsersFollowInfoList", (r, u) -> {
            if (!r.p("InfoType").equals("6")) {
                return page(r, followed(u, "5", false));
            }
            Map<String, JsonObject> buildings = new java.util.LinkedHashMap<>();
            for (JsonObject t : followed(u, "6", false)) {
                JsonObject b = byId("newHouses", State.s(t, "Building"));
                JsonObject g = buildings.computeIfAbsent(State.s(b, "ID"), k -> {
                    JsonObject o = newHouseItem(r, b);
                    o.add("HxList", new JsonArray());
                    return o;
                });
                g.getAsJsonArray("HxList").add(obj("ID", t.get("ID"), "B_id", b.get("ID"), "B_name", b.get("Name"), "Area", t.get("AreaNum"),
                        "Average_price", State.d(b, "AvgPrice"), "Total_price", State.d(t, "TotalPrice"), "House_type", t.get("HuxingType"),
                        "Huose_typen_name", t.get("HuXingTypeName"), "Huxing", t.get("HuxingTitle"), "Img_url", t.get("ImgUrl"),
                        "Room_orientationName", t.get("OrientationName"), "Selling_status", b.get("Project_State"), "Selling_statusName", b.get("Project_StateName"),
                        "SellingNameAndColor", t.get("SellingStatusName"), "Is_del", 0));
            }
            // 没有关注的户型时 Data 为 null：app 由此显示空页（还没有关注任何户型）
            return ok(buildings.isEmpty() ? null : array(new ArrayList<>(buildings.values())));
        });
        userRoute("api/UsersFollowInfo/GetShangOfficeChangFollowList", (r, u) -> page(r, numeric(followed(u, null, true))));
        userRoute("api/UsersFollowInfo/AddUsersFollowInfo", (r, u) -> {
            String infoType = r.p("InfoType");
            if (followTarget(infoType, r.p("InfoID")) == null) {
                return fail("关注的对象不存在");
            }
            if (!isFollowing(r, infoType, r.p("InfoID"))) {
                state.userList(u, "follows").add(obj("ID", state.nextId(), "InfoType", infoType, "InfoID", r.p("InfoID"), "CreateTime", now()));
            }
            return ok(1, "关注成功");
        });
        // 取消关注：InfoIDs 逗号分隔（新房户型时为户型编号）
        userRoute("api/UsersFollowInfo/DeleteUsersFollowInfo", (r, u) -> {
            Set<String> pairs = new HashSet<>();
            for (String id : (r.p("InfoIDs").isEmpty() ? r.p("InfoID") : r.p("InfoIDs")).split(",")) {
                pairs.add(id.trim() + "-" + r.p("InfoType"));
            }
            int removed = unfollow(u, pairs);
            return ok(removed, removed > 0 ? "已取消关注" : "没有关注记录");
        });
        // 取消商铺写字楼关注：delInfo 为 "编号-InfoType,编号-InfoType"
        userRoute("api/UsersFollowInfo/DeleteShangOfficeChangFollowInfo", (r, u) -> {
            int removed = unfollow(u, new HashSet<>(Arrays.asList(r.p("delInfo").split(","))));
            return ok(removed, removed > 0 ? "已取消关注" : "没有关注记录");
        });
        // 公寓关注：roomId + followType 1 关注、其他取消
        userRoute("api/JiangRoom/UpdateUserAttentionState", (r, u) -> {
            String id = r.p("roomId");
            unfollow(u, Collections.singleton(id + "-7"));
            boolean follow = r.p("followType").equals("1");
            if (follow) {
                state.userList(u, "follows").add(obj("ID", state.nextId(), "InfoType", "7", "InfoID", id, "CreateTime", now()));
            }
            return ok(follow, follow ? "关注成功" : "已取消关注");
        });
        userRoute("api/JiangRoom/SelectUserJiangRoomAttentionList", (r, u) -> {
            List<JsonObject> list = followed(u, "7", false);
            for (JsonObject o : list) {
                o.addProperty("follwType", 1);
                o.addProperty("userNo", State.s(u, "CookieId"));
                o.addProperty("telphone", State.s(u, "Mobile"));
            }
            return ok(array(list));
        });
    }

    private int unfollow(JsonObject u, Set<String> idTypePairs) {
        int removed = 0;
        JsonArray follows = state.userList(u, "follows");
        synchronized (follows) {
            for (int k = follows.size() - 1; k >= 0; k--) {
                JsonObject f = follows.get(k).getAsJsonObject();
                if (idTypePairs.contains(State.s(f, "InfoID") + "-" + State.s(f, "InfoType"))) {
                    follows.remove(k);
                    removed++;
                }
            }
        }
        return removed;
    }

    // ---------------------------------------------------------------- 订阅

    /** 订阅（SubscribeType 2 买房即二手房、3 租房，app 的 SubscribeFragment.houseType）匹配的房源；fresh 为 true 时只要新上的（种子里最新挂牌日前 14 天内）。 */
    private List<JsonObject> subscribedHouses(JsonObject u, String kind, boolean fresh) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.userList(u, "subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (State.s(s, "SubscribeType").equals(kind.equals("esf") ? "2" : "3")) {
                for (JsonObject h : matching(s, kind, fresh)) {
                    if (!out.contains(h)) {
                        out.add(h);
                    }
                }
            }
        }
        return out;
    }

    private List<JsonObject> matching(JsonObject s, String kind, boolean fresh) {
        String newest = "";
        for (JsonObject h : state.objects(kind)) {
            newest = State.s(h, "ListedTime").compareTo(newest) > 0 ? State.s(h, "ListedTime") : newest;
        }
        String cutoff = newest.isEmpty() ? "" : java.time.LocalDate.parse(newest).minusDays(14).toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : state.objects(kind)) {
            if (matchesSubscription(s, h) && (!fresh || State.s(h, "ListedTime").compareTo(cutoff) >= 0)) {
                out.add(h);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> State.s(o, "ListedTime")).reversed());
        return out;
    }

    private static boolean inList(String list, String value) {
        return list.isEmpty() || list.equals("0") || Arrays.asList(list.split(",")).contains(value);
    }

    private static boolean matchesSubscription(JsonObject s, JsonObject h) {
        int city = (int) State.d(s, "CityID");
        double price = State.d(h, "Price");
        double area = State.d(h, "ProducingArea");
        return (city == 0 || city == h.get("CityID").getAsInt())
                && inList(State.s(s, "AreaId"), State.s(h, "AreaID"))
                && inList(State.s(s, "ShangQuanId"), State.s(h, "ShangQuanID"))
                && inList(State.s(s, "MetroID"), State.s(h, "MetroID"))
                && inList(State.s(s, "MetroSiteID"), State.s(h, "MetroSiteID"))
                && inList(State.s(s, "CountFS"), State.s(h, "CountF"))
                && price >= State.d(s, "PriceMin") && (State.d(s, "PriceMax") <= 0 || price <= State.d(s, "PriceMax"))
                && area >= State.d(s, "AreaMin") && (State.d(s, "AreaMax") <= 0 || area <= State.d(s, "AreaMax"));
    }

    /** 请求里的订阅条件（RequestAddUserSubscribeBean 的字段）。 */
    private JsonObject subscriptionOf(Request r) {
        JsonObject s = new JsonObject();
        s.addProperty("SubscribeType", r.i("SubscribeType", 2));
        s.addProperty("CityID", cityOf(r));
        for (String f : new String[]{"CountFS", "AreaId", "ShangQuanId", "MetroID", "MetroSiteID"}) {
            s.addProperty(f, r.has(f) ? r.p(f) : "");
        }
        for (String f : new String[]{"PriceMin", "PriceMax", "AreaMin", "AreaMax"}) {
            s.addProperty(f, r.i(f, 0));
        }
        return s;
    }

    private void subscribeRoutes() {
        userRoute("api/UserSubscribe/AddUserSubscribe", (r, u) -> {
            JsonObject s = subscriptionOf(r);
            JsonArray subs = state.userList(u, "subscriptions");
            // 每种订阅只保留一条：新的替换旧的
            for (int k = subs.size() - 1; k >= 0; k--) {
                if (State.s(subs.get(k).getAsJsonObject(), "SubscribeType").equals(State.s(s, "SubscribeType"))) {
                    subs.remove(k);
                }
            }
            JsonObject city = state.find("cities", "CityID", State.s(s, "CityID"));
            s.addProperty("Id", state.nextId());
            s.addProperty("CityName", State.s(city, "CityName"));
            s.addProperty("Mobile", State.s(u, "Mobile"));
            s.addProperty("MessNo", 1);
            s.addProperty("IsDel", 0);
            s.addProperty("CreateTime", now());
            s.addProperty("LastEditTime", now());
            subs.add(s);
            return ok(s.get("Id"), "订阅成功");
        });
        // 取消订阅：给 Id 或 SubscribeType 时取消那一条，都不给时全部取消
        userRoute("api/UserSubscribe/CancelUserSubscribe", (r, u) -> {
            JsonArray subs = state.userList(u, "subscriptions");
            int before = subs.size();
            for (int k = subs.size() - 1; k >= 0; k--) {
                JsonObject s = subs.get(k).getAsJsonObject();
                boolean pick = r.has("Id") ? State.s(s, "Id").equals(r.p("Id"))
                        : !r.has("SubscribeType") || State.s(s, "SubscribeType").equals(r.p("SubscribeType"));
                if (pick) {
                    subs.remove(k);
                }
            }
            return before == subs.size() ? fail("没有订阅") : ok(null, "已取消订阅");
        });
        userRoute("api/UserSubscribe/EditUserSubscribe", (r, u) -> {
            for (JsonElement e : state.userList(u, "subscriptions")) {
                JsonObject s = e.getAsJsonObject();
                if (!r.has("Id") || State.s(s, "Id").equals(r.p("Id"))) {
                    for (String f : new String[]{"PriceMin", "PriceMax", "AreaMin", "AreaMax", "CountF", "CountT", "CountW"}) {
                        if (!r.p(f).isEmpty()) {
                            s.addProperty(f, r.i(f, 0));
                        }
                    }
                    for (String f : new String[]{"MarkCode", "MarkName", "Position1", "Position2", "Position3"}) {
                        if (!r.p(f).isEmpty()) {
                            s.addProperty(f, r.p(f));
                        }
                    }
                    s.addProperty("LastEditTime", now());
                    return ok(null, "修改成功");
                }
            }
            return fail("没有订阅");
        });
        // 我的订阅：最近的一条订阅。新页面读 Data.subscribe、buildingList、newHouseList、今日新上的房源和 todayTotalCount，
        // 旧页面（MySubscribeBean）直接读 Data 上的订阅字段，所以两者都给
        userRoute("api/UserSubscribe/MySubscribe", (r, u) -> {
            JsonArray subs = state.userList(u, "subscriptions");
            JsonObject mine = null;
            for (JsonElement e : subs) {
                if (!r.has("SubscribeType") || State.s(e.getAsJsonObject(), "SubscribeType").equals(r.p("SubscribeType"))) {
                    mine = e.getAsJsonObject().deepCopy();
                }
            }
            if (mine != null) {
                mine.addProperty("AreaName", namesOf("AreaID", "AreaName", State.s(mine, "AreaId")));
                mine.addProperty("ShangQuanName", namesOf("ShangQuanID", "ShangQuanName", State.s(mine, "ShangQuanId")).replace(",", "/"));
                // 修改时存下的意向区域 Position1–3 是“区域 id,商圈 id”，名字同样是“区域名,商圈名”（区域、商圈 0 为不限）
                for (int k = 1; k <= 3; k++) {
                    String[] ids = State.s(mine, "Position" + k).split(",", 2);
                    if (ids.length == 2) {
                        mine.addProperty("Position" + k + "Name", ("0".equals(ids[0]) ? "不限" : namesOf("AreaID", "AreaName", ids[0])) + ","
                                + ("0".equals(ids[1]) ? "不限" : namesOf("ShangQuanID", "ShangQuanName", ids[1])));
                    }
                }
                mine.addProperty("MetroName", namesOf("MetroID", "MetroName", State.s(mine, "MetroID")));
                mine.addProperty("MetroSiteName", namesOf("MetroSiteID", "MetroSiteName", State.s(mine, "MetroSiteID")).replace(",", "/"));
                String kind = State.s(mine, "SubscribeType").equals("3") ? "czf" : "esf";
                List<JsonObject> all = matching(mine, kind, false);
                JsonObject centre = all.isEmpty() ? null : state.find("communities", "BuildingID", State.s(all.get(0), "BuildingID"));
                mine.add("Latitude", centre == null ? new JsonPrimitive(0) : centre.get("Latitude"));
                mine.add("Longitude", centre == null ? new JsonPrimitive(0) : centre.get("Longitude"));
                List<JsonObject> buildings = new ArrayList<>();
                for (JsonObject h : all) {
                    JsonObject c = state.find("communities", "BuildingID", State.s(h, "BuildingID"));
                    if (c != null && buildings.stream().noneMatch(b -> State.s(b, "BuildingID").equals(State.s(c, "BuildingID")))) {
                        buildings.add(obj("ID", State.s(c, "BuildingID"), "BuildingCode", c.get("BuildingID"), "BuildingName", c.get("BuildingName"),
                                "ImageUrl", c.get("ImageUrl"), "EsfNum", c.get("EsfNum"), "CzfNum", c.get("CzfNum"), "AreaID", c.get("AreaID"),
                                "AreaName", c.get("AreaName"), "ShangQuanID", c.get("ShangQuanID"), "ShangQuanName", c.get("ShangQuanName"),
                                "MarkMsg", c.get("MarkMsg"), "AvgPrice", c.get("AvgPrice"), "AvgPriceStr", c.get("AvgPriceStr"), "AvgPriceUnit", c.get("AvgPriceUnit"),
                                "XQAddress", c.get("XQAddress"), "Latitude", c.get("Latitude"), "Longitude", c.get("Longitude"), "CityID", c.get("CityID")));
                    }
                }
                List<JsonObject> newHouses = new ArrayList<>();
                for (JsonObject n : state.objects("newHouses")) {
                    if (kind.equals("esf") && n.get("CityID").getAsInt() == mine.get("CityID").getAsInt()
                            && inList(State.s(mine, "AreaId"), State.s(n, "Area_ID"))) {
                        newHouses.add(n);
                    }
                }
                List<JsonObject> today = numeric(items(r, subscribedHouses(u, kind, true), kind.equals("esf") ? "2" : "3"));
                JsonObject subscribe = mine.deepCopy();
                mine.add("subscribe", subscribe);
                mine.add("buildingList", array(buildings));
                mine.add("newHouseList", array(newHouseItems(r, newHouses)));
                mine.add(kind.equals("esf") ? "todayEsfHouseList" : "todayCzfHouseList", array(today));
                mine.addProperty("todayTotalCount", today.size());
            }
            return ok(mine);
        });
        Handler houses = withUser((r, u) -> {
            boolean today = r.key.contains("today");
            List<JsonObject> esf = numeric(items(r, subscribedHouses(u, "esf", today), "2"));
            List<JsonObject> czf = numeric(items(r, subscribedHouses(u, "czf", today), "3"));
            // 请求不带 SubscribeType 时按用户最近的订阅
            JsonArray subs = state.userList(u, "subscriptions");
            String type = r.has("SubscribeType") ? r.p("SubscribeType") : subs.size() == 0 ? "" : State.s(subs.get(subs.size() - 1).getAsJsonObject(), "SubscribeType");
            boolean rent = type.equals("3") || (type.isEmpty() && esf.isEmpty() && !czf.isEmpty());
            return page(r, rent ? czf : esf, rent ? "CzfList" : "EsfList", obj(rent ? "EsfList" : "CzfList", new JsonArray()));
        });
        route("api/UserSubscribe/MySubscribeHouseList", houses);
        route("api/UserSubscribe/GetMySubscribeTodayHouseList", houses);
        // 首页：今日新上的符合订阅的房源数；没有订阅（或未登录）为 -1
        route("api/UserSubscribe/MySubscribeHouseNumForIndex", r -> {
            JsonObject u = user(r);
            int n = u == null || state.userList(u, "subscriptions").size() == 0 ? -1
                    : subscribedHouses(u, "esf", true).size() + subscribedHouses(u, "czf", true).size();
            return ok(obj("HouseNum", n));
        });
        // 信息页：按请求里的条件（尚未保存的订阅）数符合的房源
        route("api/UserSubscribe/MySubscribeHouseNumForInfo", r -> {
            JsonObject s = subscriptionOf(r);
            return ok(obj("HouseNum", matching(s, State.s(s, "SubscribeType").equals("3") ? "czf" : "esf", false).size()));
        });
    }

    /** 逗号分隔的编号对应的名称（区域或商圈）。 */
    private String namesOf(String idField, String nameField, String ids) {
        List<String> names = new ArrayList<>();
        for (JsonObject h : state.objects("communities")) {
            if (inList(ids, State.s(h, idField)) && !ids.isEmpty() && !names.contains(State.s(h, nameField))) {
                names.add(State.s(h, nameField));
            }
        }
        return String.join(",", names);
    }

    // ---------------------------------------------------------------- 委托与需求

    private void entrustRoutes() {
        route("api/DemandEntrusted/AddEntrusted", r -> addEntrust(r, 1));
        route("api/DemandEntrusted/AddDemand", r -> addEntrust(r, 2));
        // 我的委托与需求：EntrustType 1 卖房、2 出租、3 买房、4 租房（app 的 MyEntrust*Fragment.setStatus），空或 0 为全部
        userRoute("api/DemandEntrusted/MyDemandEntrusted", (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : state.userList(u, "entrusts")) {
                JsonObject o = e.getAsJsonObject();
                if (!r.has("EntrustType") || State.s(o, "EntrusteAndDemandType").equals(r.p("EntrustType"))) {
                    // 列表的 Mobile 是受理经纪人的电话（app 拨它、聊天带上它）；委托人填的手机号留在委托里（签约的业主电话）
                    JsonObject row = o.deepCopy();
                    row.addProperty("Mobile", State.s(o, "AgentMobile"));
                    list.add(row);
                }
            }
            Collections.reverse(list);
            return ok(array(list));
        });
        userRoute("api/DemandEntrusted/GetDemandEntrustedDetail", (r, u) -> {
            JsonObject e = myEntrust(u, r.p("Id"));
            return e == null ? fail("委托不存在") : ok(e.deepCopy());
        });
        // 委托的进度：TradeID 为委托编号
        userRoute("api/DemandEntrusted/GetDemandEntrustedDynamic", (r, u) -> {
            JsonObject e = myEntrust(u, r.p("TradeID"));
            if (e == null) {
                return fail("委托不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            String[] steps = {"委托已提交", "经纪人" + State.s(e, "AgentName") + "已受理，将与您电话联系"};
            for (int k = 0; k < steps.length; k++) {
                list.add(obj("ID", k + 1, "CityID", e.get("CityID"), "TradeID", e.get("ID"), "TradeType", r.i("TradeType", 1), "HouseState", k + 1,
                        "EntrusteType", e.get("EntrusteType"), "StateRemark", steps[k], "CreateDate", e.get("CreatDate"), "CreateDateStr", e.get("CreateDateStr")));
            }
            // 每次带看一条进度
            JsonArray viewings = e.has("Viewings") ? e.getAsJsonArray("Viewings") : new JsonArray();
            for (int k = 0; k < viewings.size(); k++) {
                JsonObject v = viewings.get(k).getAsJsonObject();
                list.add(obj("ID", steps.length + k + 1, "CityID", e.get("CityID"), "TradeID", e.get("ID"), "TradeType", r.i("TradeType", 1), "HouseState", 2,
                        "EntrusteType", e.get("EntrusteType"), "StateRemark", "经纪人" + State.s(v, "AgentName") + "带客户看房（第" + (k + 1) + "次）",
                        "CreateDate", v.get("SeeDate"), "CreateDateStr", v.get("SeeDateStr")));
            }
            Collections.reverse(list);
            return page(r, list);
        });
        // 需求的已看房源：用户看过的二手房（HouseType 2）或租房（3）；SysCode 为出售或出租委托的编号时是该委托房子的带看记录
        userRoute("api/UserHouseLook/SelectUserHouseBySysCode", (r, u) -> {
            for (JsonElement e : state.userList(u, "entrusts")) {
                if (State.s(e.getAsJsonObject(), "SysCode").equals(r.p("SysCode")) && e.getAsJsonObject().has("Viewings")) {
                    return ok(e.getAsJsonObject().getAsJsonArray("Viewings").deepCopy());
                }
            }
            String kind = r.p("HouseType").equals("3") ? "czf" : "esf";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : seenHouses(u)) {
                if (State.s(h, "HouseType").equals(kind.equals("esf") ? "2" : "3")) {
                    JsonObject agent = byId("agents", State.s(h, "AgentID"));
                    h.addProperty("IsSee", 1);
                    h.addProperty("SeeDate", State.s(h, "SeeTime"));
                    h.addProperty("SeeDateStr", State.s(h, "SeeTime"));
                    h.addProperty("PurposeName", State.s(h, "PurposeTypeName"));
                    h.addProperty("AgentName", State.s(agent, "AgentName"));
                    h.addProperty("AgentImageUrl", State.s(agent, "ImageUrl"));
                    h.addProperty("AgentSysCode", State.s(agent, "SysCode"));
                    h.addProperty("StoreName", State.s(agent, "StoreName"));
                    h.addProperty("Mobile", State.s(agent, "Mobile"));
                    list.add(h);
                }
            }
            return ok(array(list));
        });
        userRoute("api/UserHouseLook/SelectUserHouseSeeFangList", (r, u) -> ok(array(seenHouses(u))));
        // 带看记录：按经纪人分组的、用户看过的房源
        userRoute("api/UserHouseLook/SelectUserHouseSeeListByPage", (r, u) -> {
            Map<String, JsonObject> byAgent = new java.util.LinkedHashMap<>();
            for (JsonObject h : seenHouses(u)) {
                JsonObject agent = byId("agents", State.s(h, "AgentID"));
                JsonObject g = byAgent.computeIfAbsent(State.s(agent, "AgentID"), k -> {
                    JsonObject o = copy(agent);
                    o.addProperty("AgentMobile", State.s(agent, "Mobile"));
                    o.addProperty("AgentSysCode", State.s(agent, "SysCode"));
                    o.addProperty("AgentScore", (int) Math.round(State.d(agent, "AgentScore")));
                    o.addProperty("SeeDate", State.s(h, "SeeTime"));
                    o.addProperty("SeeNumber", 0);
                    o.add("HouseList", new JsonArray());
                    return o;
                });
                JsonObject house = numeric(h.deepCopy());
                house.addProperty("HouseSysCode", State.s(h, "SysCode"));
                house.addProperty("SeeDate", State.s(h, "SeeTime"));
                house.addProperty("PriceStr", State.s(h, "Price") + State.s(h, "PriceUnit"));
                house.addProperty("IsSee", 1);
                g.getAsJsonArray("HouseList").add(house);
                g.addProperty("SeeNumber", g.get("SeeNumber").getAsInt() + 1);
            }
            return page(r, new ArrayList<>(byAgent.values()));
        });
    }

    /** 经纪人带客户看了该手机号用户最近一条出售或出租委托的房子（测试用）：记一条带看，带看次数加一，委托转为带看中；price 为空表示客户暂无意向。 */
    void entrustViewing(String mobile, String price) {
        JsonObject u = state.userByMobile(mobile, false);
        JsonObject entrust = null;
        for (JsonElement e : u == null ? new JsonArray() : state.userList(u, "entrusts")) {
            int type = e.getAsJsonObject().get("EntrusteAndDemandType").getAsInt();
            entrust = type == 1 || type == 2 ? e.getAsJsonObject() : entrust;
        }
        if (entrust == null) {
            throw new IllegalStateException("没有出售或出租委托: " + mobile);
        }
        JsonArray viewings = entrust.getAsJsonArray("Viewings");
        JsonObject agent = byId("agents", State.s(entrust, "AgentID"));
        viewings.add(obj("ID", state.nextId(), "SysCode", entrust.get("SysCode"), "HouseType", entrust.get("EntrusteAndDemandType"),
                "BuildingID", entrust.get("BuildingID"), "BuildingName", entrust.get("BuildingName"), "Title", entrust.get("Title"),
                "IsSee", 1, "SeeDate", now(), "SeeDateStr", now().substring(0, 16), "IsIntentional", price.isEmpty() ? 0 : 1,
                "IntentionalStr", price.isEmpty() ? "暂无意向" : "有意向", "IntentionalPrice", price.isEmpty() ? 0 : Double.parseDouble(price),
                "IntentionalPriceStr", price.isEmpty() ? "" : price + (entrust.get("EntrusteAndDemandType").getAsInt() == 1 ? "万" : "元/月"),
                "AgentID", agent.get("AgentID"), "AgentName", agent.get("AgentName"), "AgentSysCode", agent.get("SysCode"),
                "AgentImageUrl", agent.get("ImageUrl"), "StoreName", agent.get("StoreName"), "Mobile", agent.get("Mobile"),
                "EnterprisePhone", State.s(agent, "EnterprisePhone"), "ExtensionNumber", State.s(agent, "ExtensionNumber")));
        entrust.addProperty("CountTotal", viewings.size());
        entrust.addProperty("HouseState", 2);
        entrust.addProperty("HouseStateDesc", "经纪人带看中");
    }

    /** 发布委托（kind 1）或需求（kind 2）。未登录时用手机号和验证码（MessNo）提交，并登录。委托带编号（EntrustedNumber）和带看次数（CountTotal）。 */
    private Response addEntrust(Request r, int kind) {
        JsonObject u = user(r);
        String mobile = r.p("Mobile");
        if (u == null) {
            if (mobile.isEmpty() || !state.checkSmsCode(mobile, r.p("MessNo"))) {
                return r.has("MessNo") ? fail("验证码错误") : needLogin();
            }
            u = state.userByMobile(mobile, true);
        }
        if (r.p("Contacts").isEmpty() && mobile.isEmpty()) {
            return fail("请填写联系人");
        }
        JsonObject e = new JsonObject();
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!p.getKey().equalsIgnoreCase("CookieID") && !p.getKey().equalsIgnoreCase("MessNo") && !p.getKey().equalsIgnoreCase("UnionID")) {
                e.add(p.getKey(), typed(p.getValue()));
            }
        }
        int id = state.nextId();
        JsonObject agent = state.objects("agents").get(id % state.objects("agents").size());
        String today = now().substring(0, 10);
        e.addProperty("ID", id);
        e.addProperty("SysCode", "WT" + id);
        // 表单发的类型：委托 EntrusteType 2 出售、3 出租；需求 DemandType 2 买房、3 租房。列表上的类型：1 卖房、2 出租、3 买房、4 租房
        boolean rentType = (kind == 1 ? r.p("EntrusteType") : r.p("DemandType")).equals("3");
        int type = kind == 1 ? (rentType ? 2 : 1) : (rentType ? 4 : 3);
        e.addProperty("EntrusteAndDemandType", type);
        e.addProperty("EntrustedNumber", "WT" + id);
        e.addProperty("CountTotal", 0);
        e.add("Viewings", new JsonArray());
        e.addProperty("AreaName", namesOf("AreaID", "AreaName", kind == 1 ? r.p("AreaID") : r.p("AreaIDs")));
        e.addProperty("ShangQuanName", namesOf("ShangQuanID", "ShangQuanName", kind == 1 ? r.p("ShangQuanID") : r.p("ShangQuanIDs")));
        // 户型的 -1 是不限，写作 app 的“2室不限厅不限卫”
        java.util.function.Function<String, String> count = name -> r.p(name).equals("-1") ? "不限" : r.p(name);
        e.addProperty("Title", kind == 1 ? r.p("BuildingName") + (rentType ? " 出租委托" : " 出售委托")
                : (rentType ? "租房需求" : "购房需求") + " " + count.apply("CountF") + "室");
        // 意向价格的上限 0 是不限
        e.addProperty("PriceStr", kind == 1 ? r.p("Price") : !r.has("MaxPrice") ? (r.has("MinPrice") ? r.p("MinPrice") + "-不限" : "不限") : r.p("MinPrice") + "-" + r.p("MaxPrice"));
        e.addProperty("HuXingDesc", r.p("CountF").isEmpty() ? "" : count.apply("CountF") + "室" + count.apply("CountT") + "厅" + count.apply("CountW") + "卫");
        e.addProperty("CreatDate", now());
        e.addProperty("CreateDateStr", today);
        e.addProperty("InputDate", today);
        e.addProperty("AuditStatus", 1);
        e.addProperty("AuditOpinion", "");
        e.addProperty("Ishandle", 1);
        e.addProperty("HouseState", 1);
        e.addProperty("HouseStateDesc", "经纪人已受理");
        e.addProperty("AgentID", agent.get("AgentID").getAsInt());
        e.addProperty("SysAgentID", State.s(agent, "SysCode"));
        e.addProperty("AgentName", State.s(agent, "AgentName"));
        e.addProperty("AgentMobile", State.s(agent, "Mobile"));
        e.addProperty("StoreName", State.s(agent, "StoreName"));
        e.addProperty("EnterprisePhone", State.s(agent, "EnterprisePhone"));
        e.addProperty("ExtensionNumber", State.s(agent, "ExtensionNumber"));
        e.addProperty("ImageUrl", State.s(agent, "ImageUrl"));
        state.userList(u, "entrusts").add(e);
        return loginAnswer(u, "提交成功");
    }

    /** 表单的值：数字形式的写成 JSON 数字，其余为字符串。 */
    static JsonElement typed(String v) {
        if (v.matches("-?\\d{1,9}")) {
            return new JsonPrimitive(Integer.parseInt(v));
        }
        if (v.matches("-?\\d+\\.\\d+")) {
            return new JsonPrimitive(Double.parseDouble(v));
        }
        return new JsonPrimitive(v);
    }

    private JsonObject myEntrust(JsonObject u, String id) {
        for (JsonElement e : state.userList(u, "entrusts")) {
            if (State.s(e.getAsJsonObject(), "ID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 用户看过（详情页打开过）的二手房和租房，最近的在前；SeeTime 为看的时间。 */
    private List<JsonObject> seenHouses(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.userList(u, "history")) {
            JsonObject h = e.getAsJsonObject();
            String type = State.s(h, "InfoType");
            JsonObject o = type.equals("2") || type.equals("3") ? followTarget(type, State.s(h, "InfoID")) : null;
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

    /** 浏览记录的一项：InfoType 1 小区、2 二手房、3 租房、5 新房、6 资讯。 */
    private JsonObject historyItem(String infoType, String id, String time) {
        if (infoType.equals("6")) {
            JsonObject n = byId("news", id);
            return n == null ? null : obj("ID", n.get("ID"), "CityID", n.get("CityID"), "Title", n.get("Title"), "NewsType", n.get("SourceInfo"),
                    "CreateTimeStr", n.get("CreateTime"), "NewsLink", n.get("NewsLink"), "ImageUrl", n.get("ImageUrl"), "Descriptions", n.get("Descriptions"));
        }
        JsonObject o = followTarget(infoType, id);
        if (o == null) {
            return null;
        }
        JsonObject c = copy(o);
        c.addProperty("InfoType", Integer.parseInt(infoType));
        c.addProperty("CreateDate", time);
        c.addProperty("CreateDateStr", time.length() >= 10 ? time.substring(0, 10) : time);
        c.addProperty("DateSpanDesc", time.length() >= 10 ? time.substring(5, 10) : time);
        c.addProperty("PriceStr", State.s(o, "Price") + State.s(o, "PriceUnit"));
        c.addProperty("PurposeName", State.s(o, "PurposeTypeName"));
        if (infoType.equals("5")) {
            c.addProperty("Title", State.s(o, "Name"));
            c.addProperty("ImageUrl", State.s(o, "Cover_Photo"));
        }
        if (infoType.equals("1")) {
            c.addProperty("Title", State.s(o, "BuildingName"));
        }
        return c;
    }

    private void historyAndFeedbackRoutes() {
        // 浏览记录：带 jsonData（本地记录 [{InfoID, InfoType, CreateDate}]，没有记录时为空串）时查这些对象，不用登录；否则为登录用户的记录
        route("api/UserClickHistory/SelectUserClickHistoryList", r -> {
            String type = r.p("InfoType");
            List<JsonObject> list = new ArrayList<>();
            if (r.params.containsKey("jsonData")) {
                JsonElement local;
                try {
                    local = new JsonParser().parse(r.p("jsonData"));
                } catch (RuntimeException e) {
                    return fail("jsonData 不是 JSON");
                }
                if (local.isJsonArray()) {
                    for (JsonElement e : local.getAsJsonArray()) {
                        JsonObject h = e.getAsJsonObject();
                        String t = State.s(h, "InfoType").isEmpty() ? type : State.s(h, "InfoType");
                        JsonObject item = historyItem(t, State.s(h, "InfoID"), State.s(h, "CreateDate"));
                        if (item != null) {
                            list.add(item);
                        }
                    }
                }
                return page(r, list);
            }
            JsonObject u = user(r);
            if (u == null) {
                return needLogin();
            }
            JsonArray history = state.userList(u, "history");
            for (int k = history.size() - 1; k >= 0; k--) {
                JsonObject h = history.get(k).getAsJsonObject();
                if (!type.isEmpty() && !type.equals(State.s(h, "InfoType"))) {
                    continue;
                }
                JsonObject item = historyItem(State.s(h, "InfoType"), State.s(h, "InfoID"), State.s(h, "CreateTime"));
                if (item != null) {
                    list.add(item);
                }
            }
            return page(r, list);
        });
        // 资讯浏览记录（InfoType 6）
        userRoute("API/UserMsg/SelectNewsHistory", (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray history = state.userList(u, "history");
            for (int k = history.size() - 1; k >= 0; k--) {
                JsonObject h = history.get(k).getAsJsonObject();
                if (State.s(h, "InfoType").equals("6")) {
                    JsonObject item = historyItem("6", State.s(h, "InfoID"), State.s(h, "CreateTime"));
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
            return page(r, list);
        });
        // 批量保存浏览记录：jsonData 为 [{InfoID, InfoType, CreateDate}]
        userRoute("api/UserClickHistory/BatchSaveUserClickHistory", (r, u) -> {
            JsonElement list;
            try {
                list = new JsonParser().parse(r.p("jsonData").isEmpty() && r.json != null ? r.json.toString() : r.p("jsonData"));
            } catch (RuntimeException e) {
                return fail("jsonData 不是 JSON");
            }
            int saved = 0;
            if (list != null && list.isJsonArray()) {
                JsonArray history = state.userList(u, "history");
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject h = e.getAsJsonObject();
                    if (historyItem(State.s(h, "InfoType"), State.s(h, "InfoID"), "") != null) {
                        // 同一套房（资讯）只记一条：详情页已记下的（或先前存过的）换成这一条，如同 recordHistory
                        for (int k = history.size() - 1; k >= 0; k--) {
                            JsonObject old = history.get(k).getAsJsonObject();
                            if (State.s(old, "InfoID").equals(State.s(h, "InfoID")) && State.s(old, "InfoType").equals(State.s(h, "InfoType"))) {
                                history.remove(k);
                            }
                        }
                        history.add(obj("InfoID", State.s(h, "InfoID"), "InfoType", State.s(h, "InfoType"),
                                "CreateTime", State.s(h, "CreateDate").isEmpty() ? now() : State.s(h, "CreateDate")));
                        saved++;
                    }
                }
            }
            return ok(saved);
        });
        route("/api/UserFeedback/GetFeedbackType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : state.objects("feedbackTypes")) {
                out.add(obj("FeedbackTypeID", t.get("ID"), "FeedbackTypeName", t.get("TypeName")));
            }
            return ok(out);
        });
        // 反馈：收下即记一条处理结果（已收到），未读的处理结果由 GetFeedbackResultNum 数出
        userRoute("api/UserFeedback/AddFeedback", (r, u) -> {
            if (r.p("Contents").isEmpty()) {
                return fail("请填写反馈内容");
            }
            int id = state.nextId();
            JsonArray images = new JsonArray();
            for (String url : r.p("Image").split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(obj("ID", state.nextId(), "ImageUrl", url.trim(), "U_FeedbackID", id));
                }
            }
            JsonObject type = state.find("feedbackTypes", "ID", r.p("FeedbackType"));
            JsonObject f = obj("ID", id, "Contents", r.p("Contents"), "FeedbackType", type == null ? r.p("FeedbackType") : State.s(type, "TypeName"),
                    "CityID", cityOf(r), "CookieID", State.s(u, "CookieId"), "UserMobile", State.s(u, "Mobile"), "CreatDate", now(), "strCreatDate", now(),
                    "DisposeResult", 1, "DisposeContents", "已收到您的反馈，我们会尽快处理。", "DisposeCreateDate", now(), "DisposeUser", "客服",
                    "SourceType", 1, "ImageList", images, "IsRead", 0);
            state.userList(u, "feedback").add(f);
            return ok(null, "提交成功，感谢您的反馈");
        });
        userRoute("api/UserFeedback/GetFeedbackList", (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : state.userList(u, "feedback")) {
                list.add(e.getAsJsonObject().deepCopy());
            }
            Collections.reverse(list);
            return page(r, list);
        });
        userRoute("api/UserFeedback/GetFeedbackResultNum", (r, u) -> {
            int n = 0;
            for (JsonElement e : state.userList(u, "feedback")) {
                JsonObject f = e.getAsJsonObject();
                n += f.get("DisposeResult").getAsInt() == 1 && f.get("IsRead").getAsInt() == 0 ? 1 : 0;
            }
            return ok(n);
        });
        userRoute("api/UserFeedback/EditUserFeedbackRead", (r, u) -> {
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
        synchronized (own) {
            if (own.size() == 0) {
                for (String[] t : PUSH_TYPES) {
                    own.add(obj("ID", Integer.parseInt(t[0]), "MsgTypeID", Integer.parseInt(t[0]), "GroupID", Integer.parseInt(t[1]), "GroupName", t[2],
                            "GroupIcon", "http://img.example/push/" + t[1] + ".png", "MsgTypeName", t[3], "MsgTypeTemplate", 1, "Value", 1, "CityID", 0, "VersionNum", "v1"));
                }
            }
        }
        return own;
    }

    /** 消息分组：1 资讯活动（app 打开资讯页，未读由 app 按时间自己判断），2 关注动态，3 系统消息，5 经纪人消息（app 打开经纪人消息页）。 */
    private static final String[][] MSG_GROUPS = {{"1", "资讯活动"}, {"2", "关注动态"}, {"3", "系统消息"}, {"5", "经纪人消息"}};

    private void pushAndMessageRoutes() {
        userRoute("api/CusConfig/SelectUserCusConfig", (r, u) -> ok(pushSettings(u)));
        // 推送开关：SceneType 为消息类型，IsDel 为当前的值（app 发当前值来切换，0 开、1 关），存下切换后的值
        userRoute("api/CusConfig/UpdateUserCusConfig", (r, u) -> {
            for (JsonElement e : pushSettings(u)) {
                if (State.s(e.getAsJsonObject(), "MsgTypeID").equals(r.p("SceneType"))) {
                    int value = r.i("IsDel", 0) == 0 ? 1 : 0;
                    e.getAsJsonObject().addProperty("Value", value);
                    return ok(value, "设置成功");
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
        userRoute("api/UserMsg/GetUserAppMsgGroup", (r, u) -> {
            JsonArray groups = new JsonArray();
            for (String[] g : MSG_GROUPS) {
                List<JsonObject> msgs = appMessages(u, g[0]);
                int unread = 0;
                for (JsonObject m : msgs) {
                    unread += g[0].equals("1") || state.userList(u, "readMsgs").contains(new JsonPrimitive(State.s(m, "ID"))) ? 0 : 1;
                }
                groups.add(obj("ID", Integer.parseInt(g[0]), "MsgGroup", Integer.parseInt(g[0]), "GroupName", g[1], "GroupIcon", "http://img.example/msggroup/" + g[0] + ".png",
                        "NotReadNum", unread, "MsgTitle", msgs.isEmpty() ? "暂无消息" : State.s(msgs.get(0), "MsgTitle"), "CreateTime", msgs.isEmpty() ? "" : State.s(msgs.get(0), "CreateTime")));
            }
            return ok(groups);
        });
        // 一组消息：读过即记为已读
        userRoute("api/UserMsg/GetAppMsgByGroupID", (r, u) -> {
            List<JsonObject> msgs = appMessages(u, r.p("GroupID"));
            JsonArray read = state.userList(u, "readMsgs");
            for (JsonObject m : msgs) {
                if (!read.contains(new JsonPrimitive(State.s(m, "ID")))) {
                    read.add(State.s(m, "ID"));
                }
            }
            return page(r, msgs);
        });
        userRoute("/api/UserMsg/DelUserAppMsg", (r, u) -> {
            state.userList(u, "deletedMsgs").add(r.p("MsgID"));
            return ok(true, "删除成功");
        });
        // 楼盘消息：小区（BuildingCode）里新上的房源、成交、降价的房源
        route("/api/UserMsg/BuildingNewHouseList", r -> buildingMessages(r, "new"));
        route("/api/UserMsg/BuildingDealList", r -> buildingMessages(r, "deal"));
        route("/api/UserMsg/BuildingPriceDownList", r -> buildingMessages(r, "down"));
    }

    private Response buildingMessages(Request r, String what) {
        JsonObject c = byRequest(r, "communities", "BuildingCode");
        if (c == null) {
            return fail("小区不存在");
        }
        String kind = r.i("HouseType", 2) == 3 ? "czf" : "esf";
        List<JsonObject> list = new ArrayList<>();
        if (what.equals("deal")) {
            list.addAll(clinches(c));
        } else {
            for (JsonObject h : housesIn(c, kind)) {
                if (what.equals("new") || State.d(h, "OldPrice") > State.d(h, "Price")) {
                    JsonObject o = item(r, h, kind.equals("esf") ? "2" : "3");
                    if (what.equals("down")) {
                        o.addProperty("NewPrice", State.d(h, "Price"));
                        o.addProperty("rate", round2((State.d(h, "OldPrice") - State.d(h, "Price")) / State.d(h, "OldPrice") * 100));
                    }
                    list.add(o);
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> State.s(o, "ListedTime")).reversed());
        }
        return page(r, list);
    }

    /** 用户的消息，由资讯和活动、订阅（经纪人推荐新上的匹配房源）、委托（经纪人受理）、关注（降价的房源、新房动态）和登录推出；删掉的不算。 */
    private List<JsonObject> appMessages(JsonObject u, String group) {
        List<JsonObject> out = new ArrayList<>();
        if (group.equals("1")) {
            // 资讯和活动，时间写成 app 解析的 yyyy/MM/dd HH:mm:ss
            for (JsonObject n : state.objects("news")) {
                out.add(obj("ID", 500000 + n.get("ID").getAsInt(), "MsgGroup", 1, "MsgType", 1, "MsgTitle", n.get("Title"), "MsgContent", n.get("Descriptions"),
                        "MsgSubTitle", n.get("SourceInfo"), "Url", n.get("NewsLink"), "CreateTime", slashed(State.s(n, "CreateTime"))));
            }
            for (JsonObject a : activities(1)) {
                out.add(obj("ID", 600000 + a.get("ID").getAsInt(), "MsgGroup", 1, "MsgType", 2, "MsgTitle", a.get("ActivityName"), "MsgContent", a.get("Contents"),
                        "MsgSubTitle", a.get("Contents"), "Url", a.get("ActivityLink"), "CreateTime", "2026/12/01 09:00:00"));
            }
        } else if (group.equals("5")) {
            for (JsonElement e : state.userList(u, "entrusts")) {
                JsonObject en = e.getAsJsonObject();
                JsonObject m = agentMessage(byId("agents", State.s(en, "AgentID")), 400000 + en.get("ID").getAsInt(), 401,
                        "已受理您的" + State.s(en, "Title").trim() + "，将与您电话联系", State.s(en, "CreatDate"));
                out.add(m);
            }
            for (JsonElement e : state.userList(u, "subscriptions")) {
                JsonObject s = e.getAsJsonObject();
                String kind = State.s(s, "SubscribeType").equals("3") ? "czf" : "esf";
                List<JsonObject> fresh = matching(s, kind, true);
                if (!fresh.isEmpty()) {
                    JsonObject agent = byId("agents", State.s(fresh.get(0), "AgentID"));
                    JsonObject m = agentMessage(agent, 100000 + s.get("Id").getAsInt(), 201, "您订阅的房源有" + fresh.size() + "套新上", State.s(s, "LastEditTime"));
                    JsonArray houses = new JsonArray();
                    for (JsonObject h : fresh) {
                        houses.add(obj("HouseID", h.get("ID"), "HouseType", h.get("HouseType"), "Title", h.get("Title"), "BuildingName", h.get("BuildingName"),
                                "AreaName", h.get("AreaName"), "ShangQuanName", h.get("ShangQuanName"), "CountF", h.get("CountF"), "CountT", h.get("CountT"),
                                "ProducingArea", (int) State.d(h, "ProducingArea"), "Price", h.get("Price"), "PriceUnit", h.get("PriceUnit"), "AvgPrice", (int) State.d(h, "UnitPrice"),
                                "Orientation", h.get("OrientationName"), "ImageUrl", h.get("ImageUrl"), "IsTvHouse", h.get("IsTvHouse"), "IsVrHouse", h.get("IsVrHouse")));
                    }
                    m.add("NewHouseList", houses);
                    out.add(m);
                }
            }
        } else if (group.equals("2")) {
            for (JsonElement e : state.userList(u, "follows")) {
                JsonObject f = e.getAsJsonObject();
                String type = State.s(f, "InfoType");
                JsonObject o = followTarget(type, State.s(f, "InfoID"));
                if ((type.equals("2") || type.equals("3")) && o != null && State.d(o, "OldPrice") > State.d(o, "Price")) {
                    // 关注房源降价：MsgType 202，Url 为“类型:房源编号”（2 二手房、3 租房），app 点开房源详情
                    JsonObject m = agentMessage(byId("agents", State.s(o, "AgentID")), 200000 + f.get("ID").getAsInt(), 202,
                            "您关注的" + State.s(o, "Title") + "降价了：" + plain(o, "OldPrice") + "→" + plain(o, "Price") + State.s(o, "PriceUnit"), State.s(f, "CreateTime"));
                    m.addProperty("Url", type + ":" + State.s(o, "ID"));
                    out.add(m);
                } else if (type.equals("1") && o != null && State.d(o, "TotalHouseNum") > 0) {
                    // 关注的小区：小区新上（MsgType 205，Url 为小区编号，app 打开小区消息页）
                    out.add(obj("ID", 250000 + f.get("ID").getAsInt(), "MsgGroup", 2, "MsgType", 205, "MsgTitle", "小区新上",
                            "MsgContent", "您关注的" + State.s(o, "BuildingName") + "有" + State.s(o, "EsfNum") + "套在售、" + State.s(o, "CzfNum") + "套在租",
                            "Url", State.s(o, "BuildingID"), "CreateTime", State.s(f, "CreateTime")));
                } else if (type.equals("5") && o != null) {
                    // 关注的新房：楼盘动态（MsgType 701，带楼盘的名称、区域、均价和封面，app 凭 NewHouseID 打开楼盘详情）
                    for (JsonElement e2 : o.getAsJsonArray("Dynamics")) {
                        JsonObject d = e2.getAsJsonObject();
                        out.add(obj("ID", 300000 + d.get("id").getAsInt(), "MsgGroup", 2, "MsgType", 701, "MsgTitle", "楼盘动态", "MsgContent", d.get("Content"),
                                "NewHouseID", o.get("ID"), "Name", o.get("Name"), "AreaName", o.get("AreaName"), "ShangQuanName", o.get("ShangQuanName"),
                                "AreaRange", o.get("AreaRange"), "BuildingAvgPrice", o.get("BuildingAvgPrice"), "Cover_Photo", o.get("Cover_Photo"),
                                "FeaturesNameAndColor", o.get("FeaturesNameAndColor"), "CreateTime", d.get("CreateTime")));
                    }
                }
            }
        } else if (group.equals("3")) {
            JsonObject m = agentMessage(null, 900001, 4, "欢迎使用，登录手机号 " + State.s(u, "Mobile"), State.s(u, "LoginTime"));
            m.addProperty("MsgTitle", "系统消息");
            out.add(m);
        }
        JsonArray deleted = state.userList(u, "deletedMsgs");
        out.removeIf(m -> deleted.contains(new JsonPrimitive(State.s(m, "ID"))));
        out.sort(Comparator.comparing((JsonObject o) -> State.s(o, "CreateTime")).reversed());
        return out;
    }

    /** 日期或日期时间写成 yyyy/MM/dd HH:mm:ss。 */
    static String slashed(String time) {
        String t = time.replace('-', '/');
        return t.length() == 10 ? t + " 10:00:00" : t.length() == 16 ? t + ":00" : t;
    }

    /** 价格写成 app 的样子：586.0 写作 586。 */
    private static String plain(JsonObject o, String field) {
        return new java.math.BigDecimal(State.s(o, field)).stripTrailingZeros().toPlainString();
    }

    private static JsonObject agentMessage(JsonObject agent, int id, int type, String content, String time) {
        JsonObject m = agent == null ? new JsonObject() : copy(agent);
        m.addProperty("ID", id);
        m.addProperty("MsgType", type);
        m.addProperty("MsgTitle", agent == null ? "" : State.s(agent, "AgentName"));
        m.addProperty("MsgContent", content);
        m.addProperty("CreateTime", time);
        m.addProperty("HouseType", 2);
        m.add("NewHouseList", new JsonArray());
        return m;
    }

    // ---------------------------------------------------------------- 房贷计算

    private double rate(String name) {
        return State.d(state.config("rates"), name);
    }

    /** 等额本息月供；本金（元）、年利率（小数，如 0.0425，app 存利率的写法）、年数。 */
    static double monthly(double principal, double yearRate, int years) {
        double m = yearRate / 12;
        int n = years * 12;
        return m == 0 ? principal / n : principal * m * Math.pow(1 + m, n) / (Math.pow(1 + m, n) - 1);
    }

    /** 一种还款方式的结果（BeanName 与 app 的 InterestBean/MoneyBean 同形）：等额本息（equalPrincipal=false）或等额本金。 */
    static JsonObject schedule(double principal, double yearRate, int years, boolean equalPrincipal) {
        double m = yearRate / 12;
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

    /** 贷款额：不超过 10000 的按万元算，否则按元。 */
    static double yuan(double amount) {
        return amount <= 10000 ? amount * 10000 : amount;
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
        // 商业贷款（或公积金）：LoanMoney 贷款额、Year 年、Rate 年利率（小数；种子里的利率是百分数）
        route("API/Rate/InterestDetail", r -> {
            double principal = yuan(r.d("LoanMoney"));
            int years = r.i("Year", r.i("Years", 30));
            double yearRate = r.has("Rate") ? r.d("Rate") : rate("CommercialRate") / 100;
            if (principal <= 0) {
                return fail("请输入贷款金额");
            }
            return ok(obj("Interest", schedule(principal, yearRate, years, false), "Money", schedule(principal, yearRate, years, true)));
        });
        route("API/Rate/BusinessCombinationFund", r -> {
            double business = yuan(r.d("BusinessLoanMoney"));
            double fund = yuan(r.d("FundLoanMoney"));
            int years = r.i("Year", r.i("Years", 30));
            double br = r.has("BusinessRate") ? r.d("BusinessRate") : rate("CommercialRate") / 100;
            double fr = r.has("FundRate") ? r.d("FundRate") : rate("FundRate") / 100;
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
                // app 在名称后自己写上“(利率%)”，Value 读作小数（0.0345 即 3.45%）
                String name = f == 1.0 ? "基准利率" : Math.round(f * 100) / 10.0 + "折";
                commercial.add(obj("Text", name, "Value", round2(rate("CommercialRate") * f) / 100));
                fund.add(obj("Text", name, "Value", round2(rate("FundRate") * f) / 100));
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
        userRoute("api/HouseComparison/AddComp", (r, u) -> {
            JsonArray comp = state.userList(u, "compare");
            // 详情页加一套；从关注房源中添加时是逗号隔开的几套
            for (String id : r.p("houseId").split(",")) {
                if (byId("esf", id.trim()) == null) {
                    return fail("房源不存在");
                }
                if (!comp.contains(new JsonPrimitive(id.trim()))) {
                    if (comp.size() >= 10) {
                        return fail("最多对比10套房源");
                    }
                    comp.add(id.trim());
                }
            }
            return ok(comp.size(), "已加入对比");
        });
        userRoute("api/HouseComparison/DelComp", (r, u) -> {
            JsonArray comp = state.userList(u, "compare");
            for (String id : r.p("houseId").split(",")) {
                comp.remove(new JsonPrimitive(id.trim()));
            }
            return ok(comp.size(), "已移出对比");
        });
        // 游客没有对比清单：对比数为 0
        route("api/HouseComparison/SelectUsersComp", r -> ok(obj("compNum", user(r) == null ? 0 : state.userList(user(r), "compare").size())));
        userRoute("api/HouseComparison/SelectList", (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            int k = 0;
            for (JsonElement e : state.userList(u, "compare")) {
                JsonObject h = byId("esf", e.getAsString());
                if (h != null) {
                    JsonObject o = item(r, h, "2");
                    o.addProperty("ComparisonID", ++k);
                    // isCompare 1 是“已在对比清单里”，在挑选房源时锁住该行；清单自己的行可勾选
                    o.addProperty("isCompare", 0);
                    // app 的房源状态：4 在售、5 成交、6 下架；种子里的 1 即在售
                    o.addProperty("HouseState", State.s(h, "HouseState").equals("1") ? 4 : h.get("HouseState").getAsInt());
                    o.addProperty("TradePrice", (int) State.d(h, "Price"));
                    list.add(o);
                }
            }
            return page(r, list);
        });
        // 估价：小区均价按楼层微调乘面积；与小区成交均价比较得出涨跌
        userRoute("api/HouseAssessment/SelectAssessmentResult", (r, u) -> {
            JsonObject c = byRequest(r, "communities", "BuildingID", "BuildingCode");
            if (c == null) {
                return fail("请选择小区");
            }
            double area = r.d("Area");
            if (area <= 0) {
                return fail("请填写面积");
            }
            JsonArray list = state.userList(u, "assessments");
            JsonObject a = null;
            for (JsonElement e : list) {
                if (r.has("Id") && State.s(e.getAsJsonObject(), "Id").equals(r.p("Id"))) {
                    a = e.getAsJsonObject();
                }
            }
            if (a == null) {
                a = obj("Id", state.nextId(), "CreateTime", now(), "IsCorrect", 0, "IsDel", 0, "UserId", 1, "CookieID", State.s(u, "CookieId"));
                list.add(a);
            }
            List<JsonObject> deals = clinches(c);
            double oldAvg = deals.isEmpty() ? State.d(c, "AvgPrice") : deals.stream().mapToDouble(d -> State.d(d, "UnitPrice")).average().getAsDouble();
            int floor = r.i("FloorNum", 1);
            int top = Math.max(floor, r.i("SumFloor", floor));
            double avg = Math.round(State.d(c, "AvgPrice") * (1 + 0.02 * (floor - 1) / Math.max(1, top - 1)));
            double price = round2(avg * area / 10000);
            double oldPrice = round2(oldAvg * area / 10000);
            for (String f : new String[]{"BuildingCode", "BuildingID", "BuildingName", "AreaID", "AreaName", "ShangQuanID", "ShangQuanName", "XQAddress", "CityID"}) {
                a.add(f, c.get(f));
            }
            a.addProperty("Area", area);
            for (String f : new String[]{"CountF", "CountT", "CountW", "FloorNum", "SumFloor", "OrientationId"}) {
                a.addProperty(f, r.i(f, 0));
            }
            a.addProperty("Orientation", r.p("Orientation"));
            a.addProperty("AvgPrice", avg);
            a.addProperty("Price", price);
            a.addProperty("OldAvgPrice", Math.round(oldAvg));
            a.addProperty("OldPrice", oldPrice);
            a.addProperty("PriceIncrease", round2(price - oldPrice));
            a.addProperty("PricePercent", round2((price - oldPrice) / oldPrice * 100));
            a.addProperty("LastEditTime", now());
            List<JsonObject> agents = agentsInCity(c.get("CityID").getAsInt());
            return ok(obj("BuildingInfo", a.deepCopy(), "AgentList", array(agents), "BuildingRecordList", array(numeric(deals)),
                    "SaleList", array(numeric(items(r, housesIn(c, "esf"), "2"))), "RentalList", array(numeric(items(r, housesIn(c, "czf"), "3")))));
        });
        // 估价是否准确的反馈（IsCorrect）
        userRoute("api/HouseAssessment/UpdateHouseAssessment", (r, u) -> {
            for (JsonElement e : state.userList(u, "assessments")) {
                JsonObject a = e.getAsJsonObject();
                if (State.s(a, "Id").equals(r.p("Id"))) {
                    a.addProperty("IsCorrect", r.i("IsCorrect", 0));
                    a.addProperty("LastEditTime", now());
                    return ok(true, "感谢您的反馈");
                }
            }
            return fail("评估不存在");
        });
        userRoute("api/HouseAssessment/SelectHouseAssessmentList", (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : state.userList(u, "assessments")) {
                list.add(e.getAsJsonObject().deepCopy());
            }
            Collections.reverse(list);
            return page(r, list);
        });
        userRoute("api/HouseAssessment/DeleteHouseAssessment", (r, u) -> {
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

    // ---------------------------------------------------------------- 经纪人与签约

    private void agentAndContractRoutes() {
        route("api/Agent/SelectAgentInfo", r -> {
            JsonObject a = byRequest(r, "agents", "id", "AgentID", "SysCode");
            if (a == null) {
                a = state.find("agents", "SysCode", r.p("id"));
            }
            if (a == null) {
                return fail("经纪人不存在");
            }
            JsonObject data = copy(a);
            data.addProperty("IsFollow", isFollowing(r, "4", State.s(a, "ID")));
            return ok(data);
        });
        // 服务过的经纪人：关注过的、受理过委托的、聊过天的经纪人，去掉用户删掉的；
        // 带 cityid（把房源发给经纪人）时只要该城市的，服务过的在前，其后是该城市其余的经纪人
        userRoute("api/Agent/GetServiceAgent", (r, u) -> {
            Set<String> ids = new java.util.LinkedHashSet<>();
            for (JsonObject a : followed(u, "4", false)) {
                ids.add(State.s(a, "AgentID"));
            }
            for (JsonElement e : state.userList(u, "entrusts")) {
                ids.add(State.s(e.getAsJsonObject(), "AgentID"));
            }
            for (JsonElement e : state.userList(u, "imAgents")) {
                ids.add(State.s(state.agentByImId(e.getAsString()), "AgentID"));
            }
            int cityId = r.i("cityid", 0);
            for (JsonObject a : cityId > 0 ? agentsInCity(cityId) : new ArrayList<JsonObject>()) {
                ids.add(State.s(a, "AgentID"));
            }
            JsonArray removed = state.userList(u, "removedAgents");
            List<JsonObject> list = new ArrayList<>();
            for (String id : ids) {
                JsonObject a = byId("agents", id);
                if (a != null && !removed.contains(new JsonPrimitive(id)) && (cityId == 0 || a.get("CityID").getAsInt() == cityId)) {
                    JsonObject city = state.find("cities", "CityID", State.s(a, "CityID"));
                    JsonObject o = copy(a);
                    o.addProperty("CityName", State.s(city, "CityName"));
                    o.addProperty("ShangQuanName", "");
                    list.add(o);
                }
            }
            return ok(array(list));
        });
        userRoute("/api/Agent/DelServiceAgent", (r, u) -> {
            if (byId("agents", r.p("agentId")) == null) {
                return fail("经纪人不存在");
            }
            state.userList(u, "removedAgents").add(r.p("agentId"));
            return ok(true, "删除成功");
        });
        // 签约：两种列表实体读同一个地址，每项带两者的字段
        userRoute("api/Contract/GetSeachSingleContract", (r, u) -> ok(array(myContracts(u))));
        userRoute("Api/Contract/GetSeachSingleContractDetails", (r, u) -> {
            for (JsonObject c : myContracts(u)) {
                if (State.s(c, "Id").equals(r.p("id"))) {
                    JsonObject agent = c.getAsJsonObject("Agent");
                    c.addProperty("SignDate", State.s(c, "SignContractDate"));
                    c.addProperty("BuyerName", State.s(c, "Customer"));
                    c.addProperty("BuyerMobile", State.s(u, "Mobile"));
                    c.addProperty("BuyerMobileStr", State.s(u, "Mobile"));
                    c.addProperty("OwnerName", State.s(c, "Seller"));
                    c.addProperty("ExecutiveName", State.s(agent, "AgentName"));
                    c.addProperty("ExecutiveMobile", State.s(agent, "Mobile"));
                    c.addProperty("ExecutiveMobileStr", State.s(agent, "Mobile"));
                    c.addProperty("ExecutiveImageUrl", State.s(agent, "ImageUrl"));
                    c.addProperty("ProgressName", contractSteps(u, c).get(0).get("LaterStageName").getAsString());
                    // 3 进行中（首步签订合同已完成，合同页可打开流程），5 全部完成
                    c.addProperty("StatusLaterStage", 3);
                    // 合同页逐项显示的房屋、付款和双方经纪人信息（空值显示为 --）
                    c.addProperty("Shape", State.d(c, "CountF") > 0 ? c.get("CountF").getAsInt() + "室" + c.get("CountT").getAsInt() + "厅" : "");
                    c.addProperty("CardSituation", "两证齐全");
                    c.addProperty("MortgageSituation", State.s(c, "HasLoan").equals("无") ? "无抵押" : "有抵押");
                    c.addProperty("OwnershipNumber", "房权证第" + (100000 + c.get("Id").getAsInt()) + "号");
                    c.addProperty("OwnerMobileStr", State.s(c, "OwnerMobile"));
                    c.addProperty("IsExtend", "否");
                    c.addProperty("BuyerPaymentMethod", "商业贷款");
                    c.addProperty("StagesBankName", "");
                    c.addProperty("LoanAmount", String.valueOf(Math.round(State.d(c, "HouseTotalPrice") * 0.7)));
                    c.addProperty("LoanTerm", "30");
                    c.addProperty("RentTypeInt", State.s(c, "TradeType").equals("2") ? "整租" : "");
                    c.addProperty("SpecifiedDay", State.s(c, "SignContractDate"));
                    c.addProperty("PlanCompleteDate", State.s(c, "SignContractDate"));
                    for (String side : new String[]{"Buyer", "Seller"}) {
                        c.addProperty(side + "AgentName", State.s(agent, "AgentName"));
                        c.addProperty(side + "AgentMobile", State.s(agent, "Mobile"));
                        c.addProperty(side + "AgentMobileStr", State.s(agent, "Mobile"));
                    }
                    return ok(c);
                }
            }
            return fail("签约不存在");
        });
        userRoute("api/Contract/GetSeachSingleFlowInfo", (r, u) -> {
            for (JsonObject c : myContracts(u)) {
                if (State.s(c, "Id").equals(r.p("id"))) {
                    return ok(array(contractSteps(u, c)));
                }
            }
            return fail("签约不存在");
        });
        // 流程服务评价：Id 为流程步骤编号
        userRoute("Api/Contract/AddStepServiceEvaluate", (r, u) -> {
            if (!r.has("Id")) {
                return fail("请选择要评价的流程");
            }
            state.userList(u, "evaluations").add(obj("Id", r.p("Id"), "Professionalism", r.i("Professionalism", 5), "Responsiveness", r.i("Responsiveness", 5),
                    "Friendliness", r.i("Friendliness", 5), "Content", r.p("Content"), "CreateTime", now()));
            return ok(true, "评价成功");
        });
        // 行为统计上报
        route("api/Shunt/Index", r -> {
            state.list("shunt").add(obj("DataType", r.p("DataType"), "Data", r.p("Data"), "CreateTime", now()));
            return ok(true);
        });
    }

    /** 签约：由用户的出售委托推出（受理的经纪人即签约经纪人）。 */
    private List<JsonObject> myContracts(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.userList(u, "entrusts")) {
            JsonObject en = e.getAsJsonObject();
            if (!State.s(en, "EntrusteAndDemandType").equals("1")) {
                continue;
            }
            JsonObject agent = copy(byId("agents", State.s(en, "AgentID")));
            agent.addProperty("CityName", State.s(state.find("cities", "CityID", State.s(agent, "CityID")), "CityName"));
            // 成交的房子：委托所在小区挂出的二手房（取第一套），面积、户型由它来
            JsonObject house = state.find("esf", "BuildingID", State.s(en, "BuildingID"));
            int id = en.get("ID").getAsInt();
            String price = State.s(en, "Price");
            list.add(obj("Id", id, "Code", "HT" + id, "ContractNum", "HT" + id, "TransactionReportRowID", id, "HouseID", State.s(en, "SysCode"),
                    "EstateName", State.s(en, "BuildingName"), "BuildingName", State.s(en, "BuildingName"), "Address", State.s(en, "BuildingAddress"),
                    "TenementAddress", State.s(en, "BuildingAddress"), "ContType", State.s(en, "EntrusteType").equals("2") ? "租赁" : "买卖",
                    "TradeType", State.s(en, "EntrusteType").equals("2") ? 2 : 1, "TradeTypeName", State.s(en, "EntrusteType").equals("2") ? "出租" : "出售",
                    "ContChangeState", 0, "HousePurpose", "住宅", "DealPrice", price, "DealPriceStr", State.d(en, "Price"), "MoneyUnit", "万",
                    "Price", (int) State.d(en, "Price"), "HouseTotalPrice", State.d(en, "Price"), "Square", State.s(house, "ProducingArea"), "SquareStr", State.d(house, "ProducingArea"),
                    "Customer", "", "Seller", State.s(en, "Contacts"), "SignContractDate", State.s(en, "CreateDateStr"),
                    "CustomerService400", "400-000-0001", "DealAgentCode", State.s(agent, "SysCode"), "Agent", agent,
                    "IsTransactionReportFlow", 1, "FlowDetail", new JsonArray(), "CountF", (int) State.d(house, "CountF"), "CountT", (int) State.d(house, "CountT"),
                    "CountW", (int) State.d(house, "CountW"), "HasLoan", State.s(house, "HasLoan"), "OwnerMobile", State.s(en, "Mobile")));
        }
        return list;
    }

    private List<JsonObject> contractSteps(JsonObject u, JsonObject contract) {
        JsonObject agent = contract.getAsJsonObject("Agent");
        String[] names = {"签订合同", "网签备案", "贷款审批", "过户", "交房"};
        Set<String> evaluated = new HashSet<>();
        for (JsonElement e : state.userList(u, "evaluations")) {
            evaluated.add(State.s(e.getAsJsonObject(), "Id"));
        }
        List<JsonObject> steps = new ArrayList<>();
        for (int k = 0; k < names.length; k++) {
            int id = contract.get("Id").getAsInt() * 10 + k + 1;
            steps.add(obj("Id", id, "CityID", agent.get("CityID"), "EmpID", State.s(agent, "SysCode"), "AgentImage", agent.get("ImageUrl"),
                    "LaterStageName", names[k], "StatusLaterStage", k == 0 ? 1 : 0, "PlanCompleteDate", State.s(contract, "SignContractDate"),
                    "LaterCompleteDate", k == 0 ? State.s(contract, "SignContractDate") : "", "LaterExecutiveName", agent.get("AgentName"),
                    "LaterExecutiveMobile", agent.get("Mobile"), "IsEvaluate", evaluated.contains(String.valueOf(id)) ? 1 : 0));
        }
        return steps;
    }
}
