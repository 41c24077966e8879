/*
 * Holds one video entry parsed by Gson, each field mapped from the JSON key named in its
 * annotation. Only videoUrl is private. getVideoUrl returns it with http:/ turned into https:/, or
 * an empty string when it is null or empty.
 */
package com.prinono.black_shalit_video.dash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VideoItem {
    @SerializedName("video")
    @Expose
    private String videoUrl;
    @SerializedName("title")
    @Expose
    String songName;
    @SerializedName("example_video")
    @Expose
    String exampleVideoUrl;
    @SerializedName("no_of_img")
    @Expose
    String numImages;
    @SerializedName("type")
    @Expose
    String type;
    @SerializedName("language")
    @Expose
    String language;
    @SerializedName("cover_img")
    @Expose
    String coverImageUrl;
    @SerializedName("category")
    @Expose
    String category;

    public final String getVideoUrl() {
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(videoUrl))
            return videoUrl.replace("http:/","https:/");
        return "";
    }
}
