package com.tornerix.android.tv.ui.adapter;

import java.util.List;

/** The tracks of the track dialog. */
public final class TrackAdapter extends VideoItemAdapter {
    public TrackAdapter(List list) {
        super(list, null);
    }
}
