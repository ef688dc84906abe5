/*
 * Each get or post starts a new thread that opens an HttpURLConnection. A request with a body
 * writes it and turns into a POST. Only a 200 status is a success, and then the whole body is
 * decoded as UTF-8 and passed to onSuccess. Every other outcome reaches onError on that same
 * thread, so a callback that touches views has to switch threads itself.
 */
package com.valmedex.identify.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP requests, each on a thread of its own; the callback is called on that thread.
 */
public class HttpUtil {

    public interface OnRequestCallBack {
        void onSuccess(String result);

        void onError(String error);
    }

    /**
     * A GET request with the parameters as its query.
     */
    public static void get(String url, Map<String, String> params, OnRequestCallBack callBack) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // The first parameter opens the query with '?' and each later one adds '&'. Keys and
            // values are URL-encoded as UTF-8, so {page=1} becomes "?page=1". With no parameters
            // the URL stays unchanged, and it must not already hold a query.
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        request(url + query, null, callBack);
    }

    /**
     * A POST request with the bytes as its body.
     */
    public static void post(String url, byte[] body, OnRequestCallBack callBack) {
        // The body must not be null, because request treats a null body as a GET.
        request(url, body, callBack);
    }

    private static void request(String url, byte[] body, OnRequestCallBack callBack) {
        // Each call gets a new thread and no pool, so nothing limits how many requests run at
        // once.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Ten seconds to connect and thirty to read. A timeout throws an IOException and
                // ends in onError.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                if (body != null) {
                    // Enabling output makes HttpURLConnection send a POST, because no method is
                    // set explicitly.
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                // Any status but 200, including other 2xx codes, is an error. A 404 is reported as
                // "HTTP 404".
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    callBack.onError("HTTP " + connection.getResponseCode());
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    // The whole response is buffered in memory before the callback runs.
                    callBack.onSuccess(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // The exception's toString, which includes its class name, is what the view shows.
                callBack.onError(e.toString());
            }
        }).start();
    }
}
