/*
 * Declares a GET on v2/movie/top250 that sends start and count as query parameters and decodes the
 * result as Login.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.Login;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainService {
    @GET("v2/movie/top250")
    Single<Feed<Login>> getMovies(@Query("start") int start, @Query("count") int count);
}
