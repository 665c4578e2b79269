/*
 * Declares the audit, session, command-history and wallet calls, plus wallet transfers and payment
 * requests. The four list calls take nullable date, ordering and paging filters, which Retrofit
 * omits when null, and wrap their page in ResponseModel. The three write calls post form-encoded
 * fields: chargeWallet and paymentsRenew return a ChargeWalletModel, while the transfer returns
 * only a message.
 */
package co.welralio.app.api

import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.audits.AuditsData
import co.welralio.app.data.model.commands.CommandsData
import co.welralio.app.data.model.sessions.SessionsData
import co.welralio.app.data.model.wallet.ChargeWalletModel
import co.welralio.app.data.model.wallet.WalletData
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Unlike the list calls in Communication, these list calls accept order_type as well as order_by.
 */
interface Operations {

    /**
     * ====================== AUDITS
     */


    @GET("user/{id}/audits")
    suspend fun audits(
        @Path("id") id: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("type") type: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("per_page") perPage: String?,
        @Query("target") target: String?,
    ): Response<ResponseModel<AuditsData>>


    /**
     * ====================== SESSIONS
     */


    @GET("user/{id}/sessions")
    suspend fun sessions(
        @Path("id") id: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("per_page") perPage: String?,
    ): Response<ResponseModel<SessionsData>>

    /**
     * Deletes one session by the session's own id, not the user id used by sessions.
     */
    @DELETE("sessions/{id}")
    suspend fun deleteSessions(
        @Path("id") idSession: String
    ): Response<ResponseMessage>


    /**
     * ====================== COMMANDS
     */

    @GET("user/{id}/commands")
    suspend fun commands(
        @Path("id") id: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("per_page") perPage: String?,
        @Query("query") query: String?,
        @Query("type") type: String?,
    ): Response<ResponseModel<CommandsData>>


    /**
     * ====================== WALLET
     */

    @GET("user/{id}/wallet")
    suspend fun wallet(
        @Path("id") id: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("type") type: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("per_page") perPage: String?,
        @Query("data_type") dataType: String?,
    ): Response<ResponseModel<WalletData>>


    /**
     * Both user_id and amount go into the form body as strings, and the amount is sent exactly as
     * given. Its format, for example "10.5", is therefore up to the caller.
     */
    @FormUrlEncoded
    @POST("user/{id}/wallet/transfer")
    suspend fun walletTransfer(
        @Path("id") id: String,
        @Field("user_id") userId: String,
        @Field("amount") amount: String,
    ): Response<ResponseMessage>


    /**
     * Posts only the amount and gets back a ChargeWalletModel rather than a plain message.
     */
    @FormUrlEncoded
    @POST("user/{id}/payments")
    suspend fun chargeWallet(
        @Path("id") id: String,
        @Field("amount") amount: String,
    ): Response<ChargeWalletModel>


    /**
     * amount and deviceId are Ints that go out as decimal text. For example, 50 and 7 produce
     * amount=50&device_id=7, followed by service_type_name.
     */
    @FormUrlEncoded
    @POST("user/{id}/payments/renew")
    suspend fun paymentsRenew(
        @Path("id") id: String,
        @Field("amount") amount: Int,
        @Field("device_id") deviceId: Int,
        @Field("service_type_name") serviceTypeName: String
    ): Response<ChargeWalletModel>

}
