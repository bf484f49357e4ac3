/*
 * Video item bean read by Gson. siteKey has no SerializedName, so it maps to the JSON name siteKey
 * and can also be set with setSiteKey.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

public class Vod {

    @SerializedName("vod_id")
    String vodId;
    @SerializedName("vod_name")
    String vodName;
    @SerializedName("vod_pic")
    String vodPic;
    @SerializedName("vod_tag")
    String vodTag;
    String siteKey;

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public void setSiteKey(String siteKey) {
        this.siteKey = siteKey;
    }

    /**
     * Only the exact tag "folder" marks a folder; a null tag gives false.
     */
    public boolean isFolder() {
        return "folder".equals(vodTag);
    }
}
