/*
 * Runs one Retrofit call for an Activity and reports the outcome through a VideoCallback. The
 * constructor does all the work: it checks connectivity, then either enqueues the call after
 * showProgress, or shows a toast and calls onError at once. A response body is read as JSON. Its
 * first 'response' element goes to onSuccess when that element's status is the string true, and
 * anything else, including parse failures, goes to onError.
 */
package com.prinono.black_shalit_video.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.prinono.black_shalit_video.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoRequest {

    private Call<ResponseBody> call;
    private VideoCallback callback;
    private Activity activity;

    /**
     * Creating the object starts the request, since there is no separate start method. The caller
     * need not keep the instance, because the enqueued callback references it.
     */
    public VideoRequest(Activity activity, Call<ResponseBody> call, VideoCallback callback) {

        this.call = call;
        this.callback = callback;
        this.activity = activity;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        assert cm != null;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            callback.showProgress();
            // enqueue runs the call off the main thread. On Android, Retrofit delivers onResponse
            // and onFailure on the main thread, so callback methods may update views.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public final void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                    // Progress is hidden before parsing, so both the success and the error outcome
                    // find it already hidden.
                    VideoRequest.this.callback.hideProgress();
                    try {
                        Log.e("Response", response.toString());
                        // Retrofit's body() is null for unsuccessful HTTP responses. The resulting
                        // exception lands in the catch and becomes onError.
                        String result = response.body().string();
                        Log.e("Response", result);
                        // The body is expected as {"response":[{...}]}, and only the first element
                        // is read. An empty or missing array throws into the catch below, which
                        // reports onError.
                        JSONArray arr = new JSONObject(result).getJSONArray("response");
                        JSONObject jo = arr.getJSONObject(0);
                        String status = jo.getString("status");
                        String msg = "";
                        if (jo.has("response_msg")) {
                            msg = jo.getString("response_msg");   //get message
                        }

                        // Only the exact string true counts as success. For example, status
                        // "false" or "1" goes to onError.
                        if (status.equals("true")) {
                            VideoRequest.this.callback.onSuccess(jo);
                        } else {
                            boolean code = false;
                            if (jo.has("screen_code")) {
                                code = jo.getString("screen_code").equals("1001");
                            }
                            VideoRequest.this.callback.onError();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        VideoRequest.this.callback.onError();
                    }
                }

                // On a transport failure, the throwable is printed and hideProgress is the only
                // callback method invoked.
                @Override
                public final void onFailure(Call<ResponseBody> c, Throwable t) {
                    t.printStackTrace();
                    VideoRequest.this.callback.hideProgress();
                }
            });


        } else {
            // The offline path never calls showProgress, so it reports onError without a matching
            // hideProgress.
            Toast.makeText(activity, "Check your network connection", Toast.LENGTH_SHORT).show();
            String erorr = activity.getString(R.string.nonetwork);
            callback.onError();

        }
    }
}
