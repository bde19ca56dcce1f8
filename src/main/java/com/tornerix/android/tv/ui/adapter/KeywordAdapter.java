/*
 * An ItemAdapter with nothing added: keywords show by toString and clicks go to the listener.
 */
package com.tornerix.android.tv.ui.adapter;

public class KeywordAdapter extends ItemAdapter {
    public KeywordAdapter(Listener listener) {
        super(listener);
    }
}
