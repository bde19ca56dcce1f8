// Stand-in for the DLNA cast library: the renderer service starts and binds to nothing; no UPnP renderer runs.
package com.android.cast.dlna.dmr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DLNARendererService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
