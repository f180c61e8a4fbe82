/*
 * Sends JSON API requests, each on its own new thread, and hands the parsed reply to a CallBack on
 * the main thread. GET puts params into the query string and POST serialises the map into a JSON
 * body; both go through request, which reads the reply's "code", "msg" and "data". Any exception,
 * from connecting to parsing, is reported as code -1 with its message.
 */
package com.syrator.scanning.http;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    private static HttpUtils instance;

    public interface CallBack {
        void onCallback(int code, String msg, Object data);
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public void GET(String path, HashMap<String, String> params, CallBack callBack) {
        request(path, params, null, callBack);
    }

    public void POST(String path, HashMap<String, Object> body, CallBack callBack) {
        request(path, null, new JSONObject(body).toString(), callBack);
    }

    public void GETMAC(String mac, CallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mac", mac);
        // Any code other than 200 reaches the caller as 0, e.g. 404 becomes 0 and a failure's -1
        // also becomes 0.
        GET("api/mac", map, (code, msg, data) -> callBack.onCallback(code == 200 ? code : 0, msg, data));
    }

    private void request(String path, HashMap<String, String> params, String body, CallBack callBack) {
        // The base address can be overridden with the scanning.server system property, and path is
        // joined to it without adding a separator.
        String base = System.getProperty("scanning.server", "http://www.scanapp.example/");
        new Thread(() -> {
            try {
                StringBuilder url = new StringBuilder(base + path);
                if (params != null) {
                    // The first pair gets "?" and every later pair "&", with keys and values
                    // URL-encoded as UTF-8.
                    String sep = "?";
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                        sep = "&";
                    }
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // A non-null body is what switches the request to POST; without one the connection
                // keeps its default GET.
                if (body != null) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes("UTF-8"));
                    }
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] b = new byte[4096];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        buf.write(b, 0, n);
                    }
                }
                conn.disconnect();
                JSONObject jo = new JSONObject(buf.toString("UTF-8"));
                // A missing or JSON-null "data" arrives as null, and an object or array arrives as
                // its JSON text rather than a parsed value.
                Object data = jo.opt("data");
                // A reply without an integer "code" throws here and is reported as code -1.
                post(callBack, jo.getInt("code"), jo.optString("msg"),
                        data == null || data == JSONObject.NULL ? null : data.toString());
            } catch (Exception e) {
                post(callBack, -1, e.getMessage() != null ? e.getMessage() : e.toString(), null);
            }
        }).start();
    }

    private void post(CallBack callBack, int code, String msg, Object data) {
        // Posting to the main looper lets callbacks update views, which the worker thread cannot
        // do.
        new Handler(Looper.getMainLooper()).post(() -> callBack.onCallback(code, msg, data));
    }
}
