package app.net;

import java.io.IOException;

import net.HttpClient;

import okhttp3.Response;

public final class Http {
    // The body of a GET answer; a failed call or status throws.
    public static String string(String url) throws IOException {
        try (Response response = HttpClient.newCall(url).execute()) {
            if (!response.isSuccessful()) throw new IOException(url + ": " + response.code());
            return response.body().string();
        }
    }
}
