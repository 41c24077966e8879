package com.prinono.black_shalit_video.api;

import f.b.c_2;
import f.b.e_2;
import f.b.f_2;
import f.b.o;

import okhttp3.ac;

public interface VideoApi {

    /**
     * All arguments are strings. limitFrom goes out under the key "offset", not under a name that
     * matches the parameter.
     */
    @e_2
    @o(a = "videoList")
    f.b_2<ac> fetchVideos(
            @c_2(a = "category_id") String categoryId,
            @c_2(a = "language") String language,
            @c_2(a = "search") String search,
            @c_2(a = "offset") String limitFrom
    );

    @e_2
    @o(a = "readyvideoList")
    f.b_2<ac> fetchReadyVideos(
            @c_2(a = "language") String language,
            @c_2(a = "search") String search,
            @c_2(a = "filter_type") String filter,
            @c_2(a = "mode") String mode,
            @c_2(a = "offset") String limitFrom
    );

    @f_2(a = "categoryList")
    f.b_2<ac> fetchCategories();
}
