/*
 * Sends one form-encoded POST and returns the reply parsed as a JSON object. The form is built and
 * encoded before a connection opens, then written with a fixed length, and the whole reply is read
 * into memory before parsing.
 */
package com.valtelio.rccadmin.http;

import com.valtelio.rccadmin.io.IoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** HTTP 请求. */
public class HttpClient {

    /**
     * Milliseconds, used for both connecting and reading, so each phase may wait up to 10 s.
     */
    private static final int TIMEOUT = 10000;

    /**
     * Posts params as a UTF-8 form and parses the reply body as one JSON object. An HTTP error
     * status ends in an IOException, as an unreachable server does.
     */
    public static JSONObject post(String url, Map<String, String> params) throws IOException, JSONException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are percent-encoded as UTF-8, so a space becomes + and & becomes
            // %26; a null value throws here, before any connection opens.
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        byte[] body = form.toString().getBytes("UTF-8");

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = null;
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Takes the byte length, not the character count, and must be set before the output
            // stream is opened; it sends Content-Length and streams without buffering.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            IoUtils.closeQuietly(out);

            in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            IoUtils.copy(in, reply);
            // The body is read in full first, so a reply that is not one JSON object fails with
            // JSONException only after it has all arrived.
            return new JSONObject(reply.toString("UTF-8"));
        } finally {
            IoUtils.closeQuietly(in);
            conn.disconnect();
        }
    }
}
