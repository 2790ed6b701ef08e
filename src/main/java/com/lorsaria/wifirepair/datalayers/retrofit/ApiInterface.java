/*
 * Retrofit service declaring one GET call that fetches ad data for an app key sent as the appKey
 * query parameter.
 */
package com.lorsaria.wifirepair.datalayers.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import com.common.module.model.AdDataResponse;

public interface ApiInterface {

    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);

}
