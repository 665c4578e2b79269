package co.welralio.app.data.repository.user

import android.content.Context
import android.util.Log

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.audits.AuditsData
import co.welralio.app.data.model.auth.ForgetPassRequest
import co.welralio.app.data.model.auth.LoginModel
import co.welralio.app.data.model.auth.LoginRequest
import co.welralio.app.data.model.auth.VerifyForgetPassRequest
import co.welralio.app.data.model.commands.CommandsData
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.model.sessions.SessionsData
import co.welralio.app.data.model.subuser.SubUserModel
import co.welralio.app.data.model.update.UpdateAppModel
import co.welralio.app.data.model.users.PerUnitRequest
import co.welralio.app.data.model.users.UsersAddRequest
import co.welralio.app.data.model.users.UsersData
import co.welralio.app.data.model.users.UsersEditRequest
import co.welralio.app.data.model.users.UsersResetPasswordRequest
import co.welralio.app.data.model.users.UsersTransferRequest
import co.welralio.app.data.model.wallet.ChargeWalletModel
import co.welralio.app.data.model.wallet.WalletData
import co.welralio.app.data.paging.PaginationAudits
import co.welralio.app.data.paging.PaginationCommands
import co.welralio.app.data.paging.PaginationSessions
import co.welralio.app.data.paging.PaginationUsers
import co.welralio.app.data.paging.PaginationWallet
import co.welralio.app.utils.network.ApiResult
import co.welralio.app.utils.network.ApiResultHandle

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

/**
 * Repository over ApiService. Every call is wrapped in a cold Flow, so no request is sent until
 * the flow is collected, and each new collection sends it again. The Hilt qualifier supplies the
 * application context, so this object does not hold on to an Activity.
 */
class RemoteUserRepository @Inject constructor(
    @param:ApplicationContext private val context: Context,
    internal val api: ApiService
) : UserRepository {

    /**
     * Unlike the methods below, this returns an ApiResult, not a nullable Response flow. Building
     * the flow and handling its result is left to ApiResultHandle.handleFlowApi together with the
     * closure class.
     */
    override suspend fun loginRequest(request: LoginRequest): ApiResult<LoginModel> {
        return ApiResultHandle.handleFlowApi(context) {
            flow(RemoteUserRepositoryLoginRequestClosure2x1(this@RemoteUserRepository, request))
        }
    }

    /**
     * Same shape as loginRequest but with its own closure class. It is not part of UserRepository,
     * so only callers holding this concrete type can reach it.
     */
    suspend fun loginRequest2(request: LoginRequest): ApiResult<LoginModel> {
        return ApiResultHandle.handleFlowApi(context) {
            flow(RemoteUserRepositoryLoginRequest2Closure2x1(this@RemoteUserRepository, request))
        }
    }


    override suspend fun requestForgetPass(
        request: ForgetPassRequest,
    ): Flow<Response<ResponseMessage>?> {
        // The pattern used from here on: a single emission of the Retrofit Response on success, or
        // null when the call throws. A Response<T> return type is not thrown for non-2xx HTTP
        // codes, so a non-null value can still be an error response. Collectors must check both
        // null and isSuccessful.
        return flow {
            try {
                emit(api.requestForgetPass(request))
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}");Log.i("requestForgetPass", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}");Log.i("requestForgetPass", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryRequestForgetPassClosure3())
    }

    override suspend fun requestVerifyPass(verifyForgetPass: VerifyForgetPassRequest): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.verifyForgetPass(verifyForgetPass))
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}");Log.i("requestVerifyPass",
                    "${e.message}"
                )
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}");Log.i("requestVerifyPass",
                    "${e.message}"
                )
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryRequestVerifyPassClosure3())
    }

    /**
     * Polls the profile with no end. The flow never completes by itself, so the collector has to
     * cancel it, for example by collecting in a lifecycle-bound scope. A failed request emits null
     * and polling goes on, so one error does not stop later refreshes.
     */
    override suspend fun getProfile(id: String): Flow<Response<ProfileModel>?> {
        return flow {
            while (true) {  // Infinite loop
                try {
                    emit(api.getProfile(id))  // Emit the result from the API
                } catch (e: IOException) {
                    println("Network error occurred: ${e.message}")
                    Log.i("getProfile", "${e.message}")
                    emit(null) // Emit null to handle error in collect block
                } catch (e: Exception) {
                    println("Unexpected error occurred: ${e.message}");Log.i("getProfile",
                        "${e.message}.."
                    )
                    emit(null) // Emit null to handle error in collect block
                }
                // The wait starts only after the previous emit returns. The time between request
                // starts is therefore the request time plus 30 s; a request that takes 2 s gives
                // about 32 s from start to start. The delay is outside the try, so cancelling
                // during the wait ends the loop.
                delay(30000)  // Wait for 30 seconds before calling again
            }
        }.catch(RemoteUserRepositoryGetProfileClosure3())
    }

    override suspend fun updateProfile(
        id: String,
        requestBody: RequestBody
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                // also runs only after the call returns without throwing, so the log line marks a
                // response that arrived and was about to be emitted. It never runs on the null
                // path.
                emit(api.updateProfile(id, requestBody).also {
                    Log.i("JSONTESTIDNOTIFIC", "2")
                }) // Emit the result from the API
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("updateProfile", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("updateProfile", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryUpdateProfileClosure3())
    }

    override suspend fun requestUpdatePhoneNumber(
        id: String,
        mobile: String
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                // The log tag and value are the same as in updateProfile and the email methods, so
                // log output alone does not show which of these requests completed.
                emit(api.requestUpdatePhoneNumber(id, mobile).also {
                    Log.i("JSONTESTIDNOTIFIC", "2")
                }) // Emit the result from the API
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("requestUpdatePhoneNumber", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("requestUpdatePhoneNumber", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryRequestUpdatePhoneNumberClosure3())
    }

    override suspend fun verifyAndUpdatePhoneNumber(
        id: String,
        mobile: String,
        code: String
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                // This one logs under its own method name, unlike the request and email variants
                // that share a common tag.
                emit(api.verifyAndUpdatePhoneNumber(id, mobile, code).also {
                    Log.i("verifyAndUpdatePhoneNumber", "2")
                }) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("verifyAndUpdatePhoneNumber", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("verifyAndUpdatePhoneNumber", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryVerifyAndUpdatePhoneNumberClosure3())
    }

    override suspend fun requestUpdateEmail(
        id: String,
        email: String
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.requestUpdateEmail(id, email).also {
                    Log.i("JSONTESTIDNOTIFIC", "2")
                }) // Emit the result from the API
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("requestUpdateEmail", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("requestUpdateEmail", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryRequestUpdateEmailClosure3())
    }

    override suspend fun verifyAndUpdateEmail(
        id: String,
        email: String,
        code: String
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.verifyAndUpdateEmail(id, email, code).also {
                    Log.i("JSONTESTIDNOTIFIC", "2")
                }) // Emit the result from the API
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("verifyAndUpdateEmail", "${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("verifyAndUpdateEmail", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryVerifyAndUpdateEmailClosure3())
    }

    override suspend fun updateImageProfile(
        id: String,
        image: MultipartBody.Part
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.updateImageProfile(id, image)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("updateImageProfile", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("updateImageProfile", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryUpdateImageProfileClosure3())
    }

    /**
     * All four values are passed to the API as given, and the password and its confirmation are
     * not compared here. A mismatch only shows up in the server response.
     */
    override suspend fun changePassword(
        id: String,
        old_password: String,
        password: String,
        password_confirmation: String
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.changePassword(id, old_password, password, password_confirmation)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("changePassword", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("changePassword", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryChangePasswordClosure3())
    }

    override suspend fun logout(
        id: String
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.logout(id)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("logout", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("logout", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryLogoutClosure3())
    }

    /**
     * Errors here go only to Log.i, with no println. amount is an Int, while chargeWallet takes
     * its amount as a String.
     */
    override suspend fun paymentsRenew(
        id: String,
        amount: Int,
        deviceId: Int,
        serviceTypeName: String
    ): Flow<Response<ChargeWalletModel>?> {
        return flow {
            try {
                emit(api.paymentsRenew(id, amount,deviceId , serviceTypeName))
            } catch (e: IOException) {
                Log.i("paymentsRenew", "Network error occurred: ${e.message}")
                emit(null)
            } catch (e: Exception) {
                Log.i("paymentsRenew", "Unexpected error occurred: ${e.message}")
                emit(null)
            }
        }.catch(RemoteUserRepositoryPaymentsRenewClosure3())
    }

    /**
     * amount is passed on as a String without parsing, so an empty or non-numeric value reaches
     * the API unchanged.
     */
    override suspend fun chargeWallet(
        id: String,
        amount: String
    ): Flow<Response<ChargeWalletModel>?> {
        return flow {
            try {
                emit(api.chargeWallet(id, amount)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("chargeWallet", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("chargeWallet", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryChargeWalletClosure3())
    }

    override suspend fun deleteSessions(
        idSession: String
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.deleteSessions(idSession)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("deleteSessions", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("deleteSessions", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryDeleteSessionsClosure3())
    }

    override suspend fun subUser(
        id: String
    ): Flow<Response<SubUserModel>?> {
        return flow {
            try {
                emit(api.subUser(id)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("subUser", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("subUser", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositorySubUserClosure3())
    }

    /**
     * amount is a String here too, and no checks are made on it before the call.
     */
    override suspend fun walletTransfer(
        id: String,
        userId: String,
        amount: String
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.walletTransfer(id, userId, amount)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("walletTransfer", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("walletTransfer", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryWalletTransferClosure3())
    }

    override suspend fun usersEdit(usersId: String, body: UsersEditRequest): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.usersEdit(usersId, body = body)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("usersEdit", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("usersEdit", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryUsersEditClosure3())
    }

    /**
     * Both error branches log under the usersEdit tag, so transfer failures appear mixed with edit
     * failures in the log output.
     */
    override suspend fun usersTransfer(usersId: String, body: UsersTransferRequest): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.usersTransfer(usersId, body = body)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("usersEdit", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("usersEdit", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryUsersTransferClosure3())
    }

    override suspend fun usersResetPassword(usersId: String, body: UsersResetPasswordRequest): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.usersResetPassword(usersId, body = body)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("usersResetPassword", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("usersResetPassword", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryUsersResetPasswordClosure3())
    }

    override suspend fun perUnitPrice(usersId: String, body: PerUnitRequest): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.perUnitPrice(usersId, body = body)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("perUnitPrice", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("perUnitPrice", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryPerUnitPriceClosure3())
    }

    override suspend fun usersDelete(usersId: String): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.usersDelete(usersId)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("usersDelete", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("usersDelete", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryUsersDeleteClosure3())
    }

    /**
     * page and perPage are passed as strings exactly as given. This single-page call is separate
     * from getPaginationUsers, which pages through the same data with Paging.
     */
    override suspend fun users(
        id: String,
        page: String,
        perPage: String
    ): Flow<Response<ResponseModel<UsersData>>?> {
        return flow {
            try {
                emit(api.users(id, page = page, perPage = perPage)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("users", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("users", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryUsersClosure3())
    }

    override suspend fun usersAdd(id: String, body: UsersAddRequest): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                emit(api.usersAdd(id, body = body)) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("usersAdd", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("usersAdd", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryUsersAddClosure3())
    }

    /**
     * Errors are logged under two tags, isUpdatedApplication and UPDATEDAPPLICATIONTEST, so either
     * filter shows them. A null emission means the check could not be made, not that no update
     * exists.
     */
    override suspend fun isUpdatedApplication(): Flow<Response<UpdateAppModel>?> {
        return flow {
            try {
                emit(api.isUpdatedApplication()) // Emit the result from the API
            } catch (e: IOException) {
                Log.i("isUpdatedApplication", "${e.message}")
                Log.i("UPDATEDAPPLICATIONTEST", "${e.message}")
                println("Network error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            } catch (e: Exception) {
                Log.i("isUpdatedApplication", "${e.message}")
                Log.i("UPDATEDAPPLICATIONTEST", "${e.message}")
                println("Unexpected error occurred: ${e.message}")
                emit(null) // Emit null to handle error in collect block
            }
        }.catch(RemoteUserRepositoryIsUpdatedApplicationClosure3())
    }

    //pagination
    fun getPaginationWallet(
        id: String,
        from: String?,
        to: String?,
        type: String?,
        orderBy: String?,
        orderType: String?,
        page: String?,
        perPage: String?,
        dataType: String?
    ): Flow<PagingData<WalletData>> {
        // The refresh load asks the source for 1 item and each later load asks for 25. With
        // prefetchDistance 1, the next page is requested once the visible item is within 1 item of
        // the loaded edge. Null placeholders appear only if the source reports item counts before
        // and after.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = true,  // Enables placeholders
                prefetchDistance = 1,   // Number of items to prefetch
                initialLoadSize = 1
            ),
            pagingSourceFactory = {
                PaginationWallet(
                    context,
                    api,
                    id = id,
                    from = from,
                    to = to,
                    type = type,
                    orderBy = orderBy,
                    orderType = orderType,
                    page = page,
                    perPage = perPage,
                    dataType = dataType

                )
            }
        ).flow.catch(RemoteUserRepositoryGetPaginationWalletClosure2())
    }

    fun getPaginationAudits(
        id: String,
        from: String?,
        to: String?,
        type: String?,
        orderBy: String?,
        orderType: String?,
        page: String?,
        perPage: String?,
        target: String?
    ): Flow<PagingData<AuditsData>> {
        // Same config as the wallet pager: 1 item on refresh, then pages of 25, prefetching 1 item
        // from the edge.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = true,  // Enables placeholders
                prefetchDistance = 1,   // Number of items to prefetch
                initialLoadSize = 1
            ),
            pagingSourceFactory = {
                PaginationAudits(
                    context,
                    api,
                    id = id,
                    from = from,
                    to = to,
                    type = type,
                    orderBy = orderBy,
                    orderType = orderType,
                    page = page,
                    perPage = perPage,
                    target = target

                )
            }
        ).flow.catch(RemoteUserRepositoryGetPaginationAuditsClosure2())
    }

    fun getPaginationSessions(
        id: String,
        from: String?,
        to: String?,
        orderBy: String?,
        orderType: String?,
        page: String?,
        perPage: String?
    ): Flow<PagingData<SessionsData>> {
        // Same config as the other pagers. page and perPage are handed to the source alongside the
        // Pager's own load sizes, and the source decides which of them the request uses.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = true,  // Enables placeholders
                prefetchDistance = 1,   // Number of items to prefetch
                initialLoadSize = 1
            ),
            pagingSourceFactory = {
                PaginationSessions(
                    context,
                    api,
                    id = id,
                    from = from,
                    to = to,
                    orderBy = orderBy,
                    orderType = orderType,
                    page = page,
                    perPage = perPage
                )
            }
        ).flow.catch(RemoteUserRepositoryGetPaginationSessionsClosure2())
    }

    fun getPaginationCommands(
        id: String,
        from: String?,
        to: String?,
        orderBy: String?,
        orderType: String?,
        page: String?,
        perPage: String?,
        query: String?,
        type: String?,
    ): Flow<PagingData<CommandsData>> {
        // Same config as the other pagers: an initial load of 1, then 25 per page.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = true,  // Enables placeholders
                prefetchDistance = 1,   // Number of items to prefetch
                initialLoadSize = 1
            ),
            pagingSourceFactory = {
                PaginationCommands(
                    context,
                    api,
                    id = id,
                    from = from,
                    to = to,
                    orderBy = orderBy,
                    orderType = orderType,
                    page = page,
                    perPage = perPage,
                    query = query,
                    type = type
                )
            }
        ).flow.catch(RemoteUserRepositoryGetPaginationCommandsClosure2())
    }

    fun getPaginationUsers(
        id: String,
        query: String?,
        orderBy: String?,
        orderType: String?,
        page: String?,
        perPage: String?,
        role: String?,
        include: String?,
    ): Flow<PagingData<UsersData>> {
        // Same config as the other pagers. A refresh reloads with the same query, role and include
        // values.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = true,  // Enables placeholders
                prefetchDistance = 1,   // Number of items to prefetch
                initialLoadSize = 1
            ),
            pagingSourceFactory = {
                PaginationUsers(
                    context,
                    api,
                    id = id,
                    query = query,
                    orderBy = orderBy,
                    orderType = orderType,
                    page = page,
                    perPage = perPage,
                    role = role,
                    include = include
                )
            }
        ).flow.catch(RemoteUserRepositoryGetPaginationUsersClosure2())
    }

}
