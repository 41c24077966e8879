/*
 * Declares the Retrofit service for the video backend: two form-encoded POST endpoints that return
 * paged video lists, and one GET endpoint for categories. Each method returns an unexecuted Call,
 * and the caller parses its raw ResponseBody.
 */
package com.prinono.black_shalit_video.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import okhttp3.ResponseBody;

public interface VideoApi {

    /**
     * All arguments are strings.
     */
    @FormUrlEncoded
    @POST("videoList")
    Call<ResponseBody> fetchVideos(
            @Field("category_id") String categoryId,
            @Field("language") String language,
            @Field("search") String search,
            @Field("offset") String offset
    );

    /**
     * Takes the same offset paging field as fetchVideos, but filters by filter_type and mode
     * instead of category_id.
     */
    @FormUrlEncoded
    @POST("readyvideoList")
    Call<ResponseBody> fetchReadyVideos(
            @Field("language") String language,
            @Field("search") String search,
            @Field("filter_type") String filter,
            @Field("mode") String mode,
            @Field("offset") String offset
    );

    @GET("categoryList")
    Call<ResponseBody> fetchCategories();
}
