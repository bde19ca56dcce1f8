/*
 * One listed video as Gson reads it from the vod_* keys. siteKey is transient, so Gson neither
 * reads nor writes it. isFolder compares the tag null-safely, so a missing tag means "not a
 * folder".
 */
package com.tornerix.android.tv.bean;

import com.google.gson.annotations.SerializedName;

public class Vod {
    @SerializedName("vod_id")
    public String vodId;
    @SerializedName("vod_name")
    public String vodName;
    @SerializedName("vod_pic")
    public String vodPic;
    @SerializedName("vod_tag")
    public String vodTag;
    public transient String siteKey;

    public boolean isFolder() {
        return "folder".equals(vodTag);
    }

    public String getSiteKey() {
        return siteKey;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }
}
