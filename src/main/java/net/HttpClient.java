package net;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpClient {
    private static final OkHttpClient client = new OkHttpClient();

    // A GET call for the url, not yet executed.
    public static Call newCall(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }
}
