package text;

import com.tornerix.android.tv.App;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.holder.DeferredTask;

public final class TextPatterns {
    // An ad in a playlist: the segments between two discontinuity tags.
    public static final Pattern PATTERN = Pattern.compile("#EXT-X-DISCONTINUITY\\s[\\s\\S]*?#EXT-X-DISCONTINUITY\\s*");

    // Drops every ad from the playlist and, when any went, posts the notice with their count.
    public static String removeAds(String playlist) {
        Matcher matcher = PATTERN.matcher(playlist);
        StringBuilder builder = new StringBuilder();
        int count = 0;
        while (matcher.find()) {
            matcher.appendReplacement(builder, "");
            count++;
        }
        matcher.appendTail(builder);
        if (count > 0) {
            App.post(new DeferredTask(8, String.valueOf(count)));
        }
        return builder.toString();
    }
}
