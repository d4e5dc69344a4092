/*
 * Retrofit declarations of the app's HTTP calls, all relative to the server_url endpoint and sent
 * through SigningClient; each returns nothing and reports through its Callback.
 */
package ru.aldera.hivetaxidriverapp.network;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import ru.aldera.hivetaxidriverapp.ui.navi.directions.DirectionsResponse;

public interface Api {

    @GET("/maps/api/directions/json")
    void getGoogleRoute(@Query("origin") String origin, @Query("destination") String destination,
                        @Query("waypoints") String waypoints, @Query("key") String key,
                        Callback<DirectionsResponse> callback);

    /**
     * Form-encoded POST: the fields go in the body as name=value pairs, which the signature, built
     * from method and path, doesn't cover.
     */
    @FormUrlEncoded
    @POST("/driver/location")
    void sendLocation(@Field("lat") double lat, @Field("lon") double lon, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/order/underway")
    void orderUnderway(@Field("orderId") long orderId, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/order/bonus")
    void confirmBonus(@Field("bonus") float bonus, Callback<Response> callback);
}
