// Stand-in for androidx.media3: tells a listener the current network type.
package androidx.media3.common.util;

public final class NetworkTypeObserver {
    public int networkType;

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public static void notifyNetworkType(NetworkTypeObserver observer, Listener listener) {
        listener.onNetworkTypeChanged(observer.networkType);
    }
}
