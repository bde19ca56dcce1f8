package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Content on its way into a view: the clip, where it came from, its link and extras. */
public final class ContentBuilder {
    public final ClipData clip;
    // 2 is content from an input method
    public final int source;
    public Uri linkUri;
    public Bundle extras;
    private int flags;

    public ContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public int getFlags() {
        return flags;
    }
}
