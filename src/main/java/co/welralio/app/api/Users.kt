package co.welralio.app.api

import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.update.UpdateAppModel
import co.welralio.app.data.model.users.PerUnitRequest
import co.welralio.app.data.model.users.UsersAddRequest
import co.welralio.app.data.model.users.UsersData
import co.welralio.app.data.model.users.UsersEditRequest
import co.welralio.app.data.model.users.UsersResetPasswordRequest
import co.welralio.app.data.model.users.UsersTransferRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface Users {

    /**
     * ====================== U S E R S
     */

    @GET("user/{id}/users")
    suspend fun users(
        @Path("id") id: String,
        @Query("page") page: String,
        @Query("per_page") perPage: String,
    ): Response<ResponseModel<UsersData>>


    @GET("user/{id}/users")
    suspend fun users(
        @Path("id") id: String,
        @Query("query") query: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("per_page") perPage: String?,
        @Query("role") role: String?,
        @Query("include") include: String?,
    ): Response<ResponseModel<UsersData>>


    @POST("user/{id}/users")
    suspend fun usersAdd(
        @Path("id") id: String,
        @Body body: UsersAddRequest
    ): Response<ResponseMessage>


    @PUT("users/{id}")
    suspend fun usersEdit(
        @Path("id") usersId: String,
        @Body body: UsersEditRequest
    ): Response<ResponseMessage>


    @DELETE("users/{id}")
    suspend fun usersDelete(
        @Path("id") usersId: String
    ): Response<ResponseMessage>


    @PUT("users/{id}/password")
    suspend fun usersResetPassword(
        @Path("id") usersId: String,
        @Body body: UsersResetPasswordRequest
    ): Response<ResponseMessage>


    @PUT("users/{id}/move")
    suspend fun usersTransfer(
        @Path("id") usersId: String,
        @Body body: UsersTransferRequest
    ): Response<ResponseMessage>


    @PUT("users/{id}/per_unit_price")
    suspend fun perUnitPrice(
        @Path("id") usersId: String,
        @Body body: PerUnitRequest
    ): Response<ResponseMessage>


    /**
     * ====================== A P P L I C A T I O N   U P D A T E
     */

    @GET("application/update")
    suspend fun isUpdatedApplication(): Response<UpdateAppModel>

}
