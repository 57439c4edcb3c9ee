package api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The analytics server's four calls, each carrying the install's user id.
 */
interface AnalyticsApi {

    @FormUrlEncoded
    @POST("users")
    suspend fun registerUser(@Field("userId") userId: String)

    /**
     * True when the server knows a newer version than [version].
     */
    @GET("update")
    suspend fun checkForUpdate(@Query("userId") userId: String, @Query("version") version: String?): Boolean

    @FormUrlEncoded
    @POST("codes")
    suspend fun saveCode(@Field("userId") userId: String, @Field("code") code: String, @Field("name") name: String)

    @FormUrlEncoded
    @POST("payments")
    suspend fun trackPayment(
        @Field("userId") userId: String,
        @Field("code") code: String,
        @Field("name") name: String,
        @Field("amount") amount: String
    )
}
