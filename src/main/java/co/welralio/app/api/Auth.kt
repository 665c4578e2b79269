/*
 * Declares the sign-in, sign-out and two-step password reset calls, where requestForgetPass asks
 * for a code and verifyForgetPass submits it. Each call suspends and returns the raw Response, so
 * HTTP errors come back as unsuccessful responses rather than exceptions, and callers must check
 * isSuccessful.
 */
package co.welralio.app.api

import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.auth.ForgetPassRequest
import co.welralio.app.data.model.auth.LoginModel
import co.welralio.app.data.model.auth.LoginRequest
import co.welralio.app.data.model.auth.VerifyForgetPassRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface Auth {

    @POST("auth/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginModel>

    /**
     * Sends no body, so the path id is the only input.
     */
    @POST("user/{id}/logout")
    suspend fun logout(
        @Path("id") id: String,
    ): Response<ResponseMessage>


    @POST("auth/forgot/code")
    suspend fun requestForgetPass(
        @Body forgetPass: ForgetPassRequest
    ): Response<ResponseMessage>


    @POST("auth/forgot")
    suspend fun verifyForgetPass(
        @Body verifyForgetPass: VerifyForgetPassRequest
    ): Response<ResponseMessage>

}
