/*
 * Retrofit turns each method into an HTTP GET on the relative path, resolved against the base
 * address ServiceGenerator gives, with every @Query value appended as a query parameter. Suspend
 * methods return the Gson-parsed body and throw HttpException on an error status. The two frame
 * methods return a Call instead, which the await() extension in this package suspends on.
 */
package com.dorvetor.flowerframe.api

import com.dorvetor.flowerframe.api.model.background.BackgroundCategoryResponse
import com.dorvetor.flowerframe.api.model.background.BackgroundResponse
import com.dorvetor.flowerframe.api.model.font.FontResponse
import com.dorvetor.flowerframe.api.model.frame.FrameCategoryResponse
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategoryResponse
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageResponse
import com.dorvetor.flowerframe.api.model.frames.FramesResponse
import com.dorvetor.flowerframe.api.model.home.HomeDataResponse
import com.dorvetor.flowerframe.api.model.modelversion.ModelVersionResponse
import com.dorvetor.flowerframe.api.model.preset.PresetCategoryResponse
import com.dorvetor.flowerframe.api.model.preset.PresetPageResponse
import com.dorvetor.flowerframe.api.model.sticker.StickerCategoryResponse
import com.dorvetor.flowerframe.api.model.sticker.StickerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The catalogue server. Lists come in pages of up to 100 rows, asked for by offset; languages are
 * locale tags.
 */
interface ApiService {
    @GET("api/model-version/")
    suspend fun getModelVersion(): ModelVersionResponse

    /**
     * Sends the locale under the key language, where the category calls send it as lang.
     */
    @GET("api/home-data/")
    suspend fun getHomeData(@Query("language") language: String): HomeDataResponse

    @GET("api/frame-categories/")
    suspend fun getCategories(@Query("lang") lang: String): FrameCategoryResponse

    /**
     * A Call runs once: execute, enqueue or await() it a single time, or clone() it to send the
     * request again.
     */
    @GET("api/frames/")
    fun getFrames(@Query("offset") offset: Int): Call<FramesResponse>

    @GET("api/frames/")
    fun getFramesByCategory(@Query("category") category: String, @Query("offset") offset: Int): Call<FramesResponse>

    @GET("api/frame-collage-categories/")
    suspend fun getFrameCollageCategories(): FrameCollageCategoryResponse

    @GET("api/frame-collages/")
    suspend fun getFrameCollages(@Query("category_id") categoryId: String): FrameCollageResponse

    /**
     * The argument named page is sent as the offset, so callers pass a row offset, for example 200
     * for the third page of 100.
     */
    @GET("api/fonts/")
    suspend fun getFonts(@Query("offset") page: Int): FontResponse

    @GET("api/background-categories/")
    suspend fun getBackgroundCategories(@Query("lang") locale: String): BackgroundCategoryResponse

    @GET("api/backgrounds/")
    suspend fun getBackgrounds(@Query("category") categoryId: String, @Query("offset") offset: Int): BackgroundResponse

    @GET("api/sticker-categories/")
    suspend fun getStickerCategories(@Query("lang") locale: String): StickerCategoryResponse

    @GET("api/stickers/")
    suspend fun getStickerItems(@Query("category") categoryId: String, @Query("offset") offset: Int): StickerResponse

    @GET("api/preset-categories/")
    suspend fun getPresetCategories(@Query("lang") locale: String): PresetCategoryResponse

    /**
     * Presets are paged by the name query, not by a category id as stickers and backgrounds are.
     */
    @GET("api/presets/")
    suspend fun getPresetPage(@Query("name") name: String, @Query("offset") offset: Int): PresetPageResponse
}
