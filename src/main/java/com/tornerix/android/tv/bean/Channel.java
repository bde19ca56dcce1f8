/*
 * A live channel's name and address. getInfo gives the name alone when the address is null or
 * empty, and otherwise the name and address on two lines. share sends the address as plain text
 * through a chooser.
 */
package com.tornerix.android.tv.bean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class Channel {
    public String name;
    public String url;

    public String getInfo() {
        return TextUtils.isEmpty(url) ? name : name + "\n" + url;
    }

    public void share(Activity activity, CharSequence title) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
