/*
 * Retrofit builds the client from these declarations. @GET values resolve against the base URL,
 * and @Query arguments join the query string. @FormUrlEncoded calls send their @Field arguments as
 * a form body. Observable results need an RxJava call adapter on the Retrofit instance and start
 * the request when subscribed.
 */
package com.selvatia.network

import com.selvatia.art.base.BaseResultBean
import com.selvatia.art.net.ResultListBean
import com.selvatia.common.bean.AdsManageBean
import com.selvatia.common.bean.EmotionCategoryBean
import com.selvatia.common.bean.EmotionDetailBean
import com.selvatia.common.bean.EmotionItemBean
import com.selvatia.common.bean.EmotionTemplateBean
import com.selvatia.common.bean.FontsDetailsBean
import com.selvatia.common.bean.FontsTypeBean
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's calls (paths are relative to the base URL, which ends with "/").
 */
interface ApiService {

    @GET("font/categories")
    fun getFontsCategory(): Observable<ResultListBean<FontsTypeBean>>

    /**
     * Same endpoint as getFontsDetailsSync below; this form runs when subscribed.
     */
    @GET("font/list")
    fun getFontsDetails(@Query("categoryCode") categoryCode: String): Observable<ResultListBean<FontsDetailsBean>>

    /**
     * Returns a Call the caller runs itself, with execute synchronously or enqueue in the
     * background.
     */
    @GET("font/list")
    fun getFontsDetailsSync(@Query("categoryCode") categoryCode: String): Call<ResultListBean<FontsDetailsBean>>

    @FormUrlEncoded
    @POST("font/like")
    fun updateFontsLike(@Field("fontId") fontId: String): Observable<BaseResultBean>

    @FormUrlEncoded
    @POST("font/download")
    fun updateFontsDownLoad(@Field("fontId") fontId: String): Observable<BaseResultBean>

    @GET("emotion/categories")
    fun getEmotionCategories(): Observable<ResultListBean<EmotionCategoryBean>>

    @GET("emotion/list")
    fun getEmotionList(@Query("categoryCode") categoryCode: String): Observable<ResultListBean<EmotionItemBean>>

    @GET("emotion/detail")
    fun getEmotionDetail(@Query("emotionId") emotionId: String): Observable<ResultBean<EmotionDetailBean>>

    /**
     * Page number and size are sent as strings, e.g. pageNum=1&pageSize=20.
     */
    @GET("emotion/templates")
    fun getEmotionTemplateList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<ResultBean<EmotionTemplateBean>>

    @FormUrlEncoded
    @POST("emotion/download")
    fun updateEmotionDownloadTimes(@Field("emotionId") emotionId: String): Observable<BaseResultBean>

    @FormUrlEncoded
    @POST("emotion/like")
    fun updateEmotionLikesTimes(@Field("emotionId") emotionId: String): Observable<BaseResultBean>

    /**
     * Channel configuration, selected by the channel query.
     */
    @GET("channel/config")
    fun getAdsManage(@Query("channel") channel: String): Observable<ResultBean<AdsManageBean>>

    /**
     * Both fields are always sent: Kotlin String parameters cannot be null, and Retrofit skips
     * only null fields.
     */
    @FormUrlEncoded
    @POST("feedback")
    fun feedback(@Field("content") content: String, @Field("contact") contact: String): Observable<BaseResultBean>

    /** data = URL of the signature image the server made from the text. */
    @FormUrlEncoded
    @POST("art/sign")
    fun generateArtSign(@Field("text") text: String): Observable<ResultBean<String>>
}
