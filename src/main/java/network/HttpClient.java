/*
 * Sends every request through one shared OkHttpClient. fetch blocks until the body is read, so it
 * belongs off the main thread.
 */
package network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpClient {
    private static final OkHttpClient client = new OkHttpClient();

    public static Call newCall(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }

    public static String fetch(String url) throws IOException {
        // The response is closed after reading, and the body is returned whatever the status code.
        try (Response response = newCall(url).execute()) {
            return response.body().string();
        }
    }

    // An "img+" jar is text (an image) whose payload follows a "**" marker.
    public static String extractBase64(String text) {
        int i = text.indexOf("**");
        // Only the first marker counts. Example: "xyz** payload " gives "payload"; text without
        // "**" gives "".
        return i < 0 ? "" : text.substring(i + 2).trim();
    }
}
