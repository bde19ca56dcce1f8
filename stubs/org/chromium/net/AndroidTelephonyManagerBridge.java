// Stand-in for Chromium's network library: its step reads the network operator from the phone service.
package org.chromium.net;

import android.telephony.TelephonyManager;

public class AndroidTelephonyManagerBridge {
    public final TelephonyManager manager;
    public volatile String networkOperator;

    public AndroidTelephonyManagerBridge(TelephonyManager manager) {
        this.manager = manager;
    }

    public static void readNetworkOperator(AndroidTelephonyManagerBridge bridge) {
        bridge.networkOperator = bridge.manager.getNetworkOperator();
    }
}
