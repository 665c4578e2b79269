/*
 * Declares the profile calls: app constants, reading and editing the profile, uploading an avatar,
 * changing the password, changing the mobile number or email in two steps, and listing sub-users.
 * Each contact change is a call that requests a code, followed by a verify call that sends the
 * same value together with the received code.
 */
package co.welralio.app.api

import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.constants.ConstantsModel
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.model.subuser.SubUserModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * constant passes its id as a query parameter, whereas the user calls below put the id in the
 * path.
 */
interface Profile {

    /**
     * ====================== S T A T I C   T Y P E S
     */

    @GET("constants")
    suspend fun constant(
        @Query("id") id: String
    ): Response<ConstantsModel>


    /**
     * ====================== PROFILE
     */

    @GET("user/{id}")
    suspend fun getProfile(
        @Path("id") id: String
    ): Response<ProfileModel>


    /**
     * Takes a prebuilt RequestBody, so the caller chooses which profile fields to send and how
     * they are encoded.
     */
    @PUT("user/{id}/profile")
    suspend fun updateProfile(
        @Path("id") id: String,
        @Body json: RequestBody
    ): Response<ResponseMessage>


    @Multipart
    @POST("user/{id}/avatar")
    suspend fun updateImageProfile(
        @Path("id") id: String, @Part image: MultipartBody.Part
    ): Response<ResponseMessage>

    @FormUrlEncoded
    @POST("user/{id}/mobile/code")
    suspend fun requestUpdatePhoneNumber(
        @Path("id") id: String,
        @Field("mobile") mobile: String
    ): Response<ResponseMessage>


    /**
     * Sends the new mobile and the received code as two form fields.
     */
    @FormUrlEncoded
    @PUT("user/{id}/mobile")
    suspend fun verifyAndUpdatePhoneNumber(
        @Path("id") id: String,
        @Field("mobile") mobile: String,
        @Field("code") code: String
    ): Response<ResponseMessage>


    @FormUrlEncoded
    @POST("user/{id}/email/code")
    suspend fun requestUpdateEmail(
        @Path("id") id: String,
        @Field("email") email: String
    ): Response<ResponseMessage>


    /**
     * Sends the new email and the received code as two form fields.
     */
    @FormUrlEncoded
    @PUT("user/{id}/email")
    suspend fun verifyAndUpdateEmail(
        @Path("id") id: String,
        @Field("email") email: String,
        @Field("code") code: String
    ): Response<ResponseMessage>

    /**
     * Sends the old password, the new password and its confirmation as three separate form fields.
     */
    @FormUrlEncoded
    @PUT("user/{id}/password")
    suspend fun changePassword(
        @Path("id") id: String,
        @Field("old_password") oldPass: String,
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String
    ): Response<ResponseMessage>

    /**
     * ====================== S U B   U S E R
     */

    @GET("user/{id}/sub_users")
    suspend fun subUser(
        @Path("id") id: String,
    ): Response<SubUserModel>

}
