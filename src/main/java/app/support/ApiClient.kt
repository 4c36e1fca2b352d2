package app.support

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The API server. Answers other than the schedule are encrypted with [StringCipher], and each
 * request's token is [StringCipher.createToken] of the time it sends.
 */
interface ApiService {
    @GET("channels")
    suspend fun getChannels(@Query("token") token: String, @Query("time") time: String): String

    @GET("matches")
    suspend fun getMatches(@Query("token") token: String, @Query("time") time: String): String

    @GET("history")
    suspend fun fetchHistory(
        @Query("time") time: String,
        @Query("token") token: String,
        @Query("channel") channel: String,
        @Query("date") date: String
    ): String

    @GET("version")
    suspend fun getVersion(@Query("token") token: String, @Query("time") time: String): String

    /** [url] is a channel's schedule, relative to the base URL. */
    @GET
    suspend fun fetchSchedule(@Url url: String): String
}

object ApiClient {
    /** Set at the start from the base_url resource. */
    lateinit var baseUrl: String

    private val service: ApiService by lazy {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create()).build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun getApiService(): ApiService = service
}
