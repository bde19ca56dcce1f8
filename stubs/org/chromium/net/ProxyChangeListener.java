// Stand-in for Chromium's network library: its step reads the current HTTP proxy host and port.
package org.chromium.net;

public class ProxyChangeListener {
    public volatile String proxy;

    public static void readProxy(ProxyChangeListener listener) {
        String host = System.getProperty("http.proxyHost");
        listener.proxy = host == null ? null : host + ":" + System.getProperty("http.proxyPort", "80");
    }
}
