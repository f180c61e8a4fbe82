// Stands in for the app's own server (api/...): a small working replacement on a loopback port,
// started in-process by tests and by the start command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {

    private static final String APP_ID = System.getProperty("scanning.wxappid", "YOUR_WX_APP_ID");
    private static final String PAY_KEY = System.getProperty("scanning.wxkey", "YOUR_WX_API_KEY");
    private static final String PARTNER_ID = "1600000001";
    private static Map<String, String[]> oui;

    private final boolean ad;
    private final HttpServer server;
    private final JsonArray plans;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> codes = new ConcurrentHashMap<>();
    private final List<Map<String, String>> orders = Collections.synchronizedList(new ArrayList<>());

    private static class User {
        String userId;
        String name;
        String vipTimer;
    }

    private AppServer(boolean ad) throws IOException {
        this.ad = ad;
        plans = JsonParser.parseString(read("stubs/server/plans.json")).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer start(boolean ad) {
        try {
            return new AppServer(ad);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void setVipTimer(String userId, String date) {
        users.get(userId).vipTimer = date;
    }

    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        requests.add(path);
        Object[] r;
        try {
            r = answer(ex.getRequestMethod() + " " + path, ex);
        } catch (Exception e) {
            r = new Object[]{500, "服务器错误: " + e, null};
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", r[0]);
        m.put("msg", r[1]);
        m.put("data", r[2]);
        byte[] b = gson.toJson(m).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private Object[] answer(String route, HttpExchange ex) throws Exception {
        JsonObject body = route.startsWith("POST ") ? JsonParser.parseReader(
                new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject() : null;
        switch (route) {
            case "GET api/platform/config":
                return ok(Collections.singletonMap("ad", ad));
            case "GET api/platform/price":
                return ok(plans);
            case "POST api/wxPay/unifiedOrder":
                return unifiedOrder(body.get("typeId").getAsInt());
            case "POST api/getUserInfo":
                User u = users.get(body.get("userId").getAsString());
                return u == null ? new Object[]{404, "用户不存在", null} : ok(u);
            case "POST api/wxLogin":
                // Each distinct code makes a new user here, and a repeated code returns that same
                // user; since WeChat issues a new single-use code for every login, repeated logins
                // of one account give separate users in this stub.
                return ok(codes.computeIfAbsent(body.get("code").getAsString(), c -> {
                    User n = new User();
                    n.userId = UUID.randomUUID().toString().replace("-", "");
                    n.name = "微信用户" + (users.size() + 1);
                    users.put(n.userId, n);
                    return n;
                }));
            case "GET api/mac":
                return mac(ex.getRequestURI().getRawQuery());
        }
        return new Object[]{404, "接口不存在", null};
    }

    private static String read(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    private static Object[] ok(Object data) {
        return new Object[]{200, "ok", data};
    }

    private Object[] unifiedOrder(int typeId) throws Exception {
        boolean known = false;
        for (JsonElement p : plans) {
            known |= p.getAsJsonObject().get("id").getAsInt() == typeId;
        }
        if (!known) {
            return new Object[]{400, "套餐不存在", null};
        }
        Map<String, String> o = new TreeMap<>();
        o.put("appid", APP_ID);
        o.put("partnerid", PARTNER_ID);
        // The prepay id is made up here rather than obtained from WeChat Pay's unified order call,
        // so the WeChat client would not accept it as a real order; the signature below does
        // follow WeChat Pay's app rule of MD5 over the key-sorted key=value pairs joined by '&'
        // with "key=" and the key appended, as uppercase hex.
        o.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        o.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.put("package", "Sign=WXPay");
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : o.entrySet()) {
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        s.append("key=").append(PAY_KEY);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8));
        o.put("sign", String.format("%032X", new BigInteger(1, md5)));
        orders.add(o);
        return ok(o);
    }

    private Object[] mac(String query) throws IOException {
        String mac = "";
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("mac=")) {
                mac = URLDecoder.decode(kv.substring(4), "UTF-8");
            }
        }
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
        String[] e = hex.length() < 6 ? null : oui().get(hex.substring(0, 6));
        if (e == null) {
            return new Object[]{0, "未知设备", null};
        }
        Map<String, String> d = new LinkedHashMap<>();
        d.put("manuf", e[2]);
        d.put("comment", e[0] + " " + e[1]);
        d.put("vendorinfo", e[3]);
        return ok(d);
    }

    // Debian ieee-data's oui.csv: Registry,Assignment,Organization Name,Organization Address (RFC 4180 quoting).
    private static synchronized Map<String, String[]> oui() throws IOException {
        if (oui == null) {
            String t = read("/usr/share/ieee-data/oui.csv");
            Map<String, String[]> m = new HashMap<>();
            List<String> row = new ArrayList<>();
            StringBuilder f = new StringBuilder();
            boolean quoted = false;
            for (int i = 0; i < t.length(); i++) {
                char c = t.charAt(i);
                if (quoted) {
                    if (c != '"') {
                        f.append(c);
                    } else if (i + 1 < t.length() && t.charAt(i + 1) == '"') {
                        f.append(c);
                        i++;
                    } else {
                        quoted = false;
                    }
                } else if (c == '"') {
                    quoted = true;
                } else if (c == ',' || c == '\n') {
                    row.add(f.toString().trim());
                    f.setLength(0);
                    if (c == '\n') {
                        if (row.size() == 4) {
                            m.putIfAbsent(row.get(1).toUpperCase(), row.toArray(new String[0]));
                        }
                        row.clear();
                    }
                } else if (c != '\r') {
                    f.append(c);
                }
            }
            oui = m;
        }
        return oui;
    }
}
