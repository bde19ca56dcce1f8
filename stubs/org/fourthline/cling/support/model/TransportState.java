// Stand-in for org.fourthline.cling (UPnP AVTransport): the transport states a renderer reports.
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED, PLAYING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
