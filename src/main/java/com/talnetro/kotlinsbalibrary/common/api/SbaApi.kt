/*
 * Declares the server calls as Retrofit suspend functions, each returning the raw Response so
 * callers check the status code and body themselves. create builds the client: an OkHttp
 * interceptor adds the AppId, VersionCode and PackageName headers to every request from
 * MyApplication's companion values, and Gson parses JSON bodies into the response models. The
 * header values are read as each request is sent, so the app must set them before its first call
 * for them to go out.
 */
package com.talnetro.kotlinsbalibrary.common.api

import android.content.Context
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.MyApplication
import com.talnetro.kotlinsbalibrary.common.model.response.AttendanceResponse
import com.talnetro.kotlinsbalibrary.common.model.response.LoginResponse
import com.talnetro.kotlinsbalibrary.common.model.response.UserDetailsResponse
import com.talnetro.kotlinsbalibrary.ghantagadi.model.response.VehicleTypeResponse
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// The municipal SBA server's calls; its address is the base_url setting
interface SbaApi {

    @FormUrlEncoded
    @POST("api/Account/Login")
    suspend fun login(
        @Field("userName") userName: String,
        @Field("password") password: String
    ): Response<LoginResponse>

    @GET("api/Account/UserDetails")
    suspend fun getUserDetails(@Query("userId") userId: String): Response<UserDetailsResponse>

    /**
     * Retrofit leaves a null Field out of the form body, so a duty-on without a location fix, or
     * without a vehicle, sends only the fields that have values.
     */
    @FormUrlEncoded
    @POST("api/Attendance/DutyOn")
    suspend fun dutyOn(
        @Field("userId") userId: String,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?,
        @Field("vehicleType") vehicleType: String? = null,
        @Field("vehicleNumber") vehicleNumber: String? = null
    ): Response<AttendanceResponse>

    @FormUrlEncoded
    @POST("api/Attendance/DutyOff")
    suspend fun dutyOff(@Field("userId") userId: String): Response<AttendanceResponse>

    @GET("api/Vehicle/Types")
    suspend fun getVehicleTypes(): Response<List<VehicleTypeResponse>>

    @GET("api/Vehicle/Numbers")
    suspend fun getVehicleNumbers(@Query("vtId") vehicleTypeId: String): Response<List<String>>

    @GET("api/DumpYard/Ids")
    suspend fun getDumpYardIds(): Response<List<String>>

    companion object {
        fun create(context: Context): SbaApi {
            // The interceptor reads the companion values on every request rather than once here,
            // so later changes to them still reach the server.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("AppId", MyApplication.APP_ID)
                        .header("VersionCode", MyApplication.VERSION_CODE)
                        .header("PackageName", MyApplication.PACKAGE_NAME)
                        .build()
                )
            }.build()
            // Retrofit requires baseUrl to end with a slash, and the relative paths above resolve
            // beneath it.
            return Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SbaApi::class.java)
        }
    }
}
