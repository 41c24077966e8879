/*
 * Gson model of one category entry, mapping the JSON keys category_id, name and icon onto
 * package-visible fields.
 */
package com.prinono.black_shalit_video.dash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Category {

    @Expose
    @SerializedName("category_id")
    String categoryId;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("icon")
    String icon;
}
