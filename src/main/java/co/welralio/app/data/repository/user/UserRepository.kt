/*
 * Declares suspend operations for login, password reset, profile, contact changes, wallet
 * payments, sub-users and managed users. Only loginRequest returns a single ApiResult. Every other
 * method returns a Flow of nullable Retrofit Responses, so callers must collect it, handle a null
 * emission and check each Response's status themselves. The interface imposes no call order;
 * two-step flows such as code requests and their verification are sequenced by the caller.
 */
package co.welralio.app.data.repository.user

import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.auth.ForgetPassRequest
import co.welralio.app.data.model.auth.LoginModel
import co.welralio.app.data.model.auth.LoginRequest
import co.welralio.app.data.model.auth.VerifyForgetPassRequest
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.model.subuser.SubUserModel
import co.welralio.app.data.model.update.UpdateAppModel
import co.welralio.app.data.model.users.PerUnitRequest
import co.welralio.app.data.model.users.UsersAddRequest
import co.welralio.app.data.model.users.UsersData
import co.welralio.app.data.model.users.UsersEditRequest
import co.welralio.app.data.model.users.UsersResetPasswordRequest
import co.welralio.app.data.model.users.UsersTransferRequest
import co.welralio.app.data.model.wallet.ChargeWalletModel
import co.welralio.app.utils.network.ApiResult
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body

interface UserRepository {
    //auth
    suspend fun loginRequest(loginRequest: LoginRequest): ApiResult<LoginModel>
    /**
     * A null emission carries neither status code nor body, so test for null before reading
     * either.
     */
    suspend fun requestForgetPass(requestForgetPass: ForgetPassRequest): Flow<Response<ResponseMessage>?>
    suspend fun requestVerifyPass(verifyForgetPass: VerifyForgetPassRequest): Flow<Response<ResponseMessage>?>


    //profile
    suspend fun getProfile(id: String): Flow<Response<ProfileModel>?>
    /**
     * The caller builds the whole RequestBody, including its media type, so field encoding is
     * decided outside this interface.
     */
    suspend fun updateProfile(
        id: String,
        requestBody: RequestBody
    ): Flow<Response<ResponseMessage>?>

    /**
     * The caller must build the multipart part, with its form name and file body, before calling.
     */
    suspend fun updateImageProfile(
        id: String,
        image: MultipartBody.Part
    ): Flow<Response<ResponseMessage>?>

    /**
     * All three passwords are plain strings, and nothing at this level compares password with
     * password_confirmation.
     */
    suspend fun changePassword(
        id: String,
        old_password: String,
        password: String,
        password_confirmation: String
    ): Flow<Response<ResponseMessage>?>

    suspend fun logout(id: String): Flow<Response<ResponseMessage>?>
    suspend fun isUpdatedApplication(): Flow<Response<UpdateAppModel>?>

    suspend fun chargeWallet(id: String, amount: String): Flow<Response<ChargeWalletModel>?>
    suspend fun walletTransfer(
        id: String,
        userId: String,
        amount: String
    ): Flow<Response<ResponseMessage>?>

    suspend fun deleteSessions(idSession: String): Flow<Response<ResponseMessage>?>
    /**
     * This is the first half of a two-step change; verifyAndUpdatePhoneNumber then takes the same
     * id and mobile plus a code, as the email pair below does.
     */
    suspend fun requestUpdatePhoneNumber(
        id: String,
        mobile: String
    ): Flow<Response<ResponseMessage>?>
    suspend fun verifyAndUpdatePhoneNumber(
        id: String,
        mobile: String,
        code: String
    ): Flow<Response<ResponseMessage>?>

    suspend fun requestUpdateEmail(
        id: String,
        email: String
    ): Flow<Response<ResponseMessage>?>

    suspend fun verifyAndUpdateEmail(
        id: String,
        email: String,
        code: String
    ): Flow<Response<ResponseMessage>?>

    /**
     * Unlike chargeWallet's String amount, amount and deviceId here are Int, so callers must
     * convert before calling.
     */
    suspend fun paymentsRenew(
        id: String,
        amount: Int,
        deviceId: Int,
        serviceTypeName: String
    ): Flow<Response<ChargeWalletModel>?>


    //sub user
    suspend fun subUser(id: String): Flow<Response<SubUserModel>?>

    //users
    suspend fun users(
        id: String,
        page: String,
        perPage: String
    ): Flow<Response<ResponseModel<UsersData>>?>
    /**
     * From here on, methods key on usersId, while usersAdd keys on id; all but usersDelete send a
     * typed request object as the body.
     */
    suspend fun perUnitPrice(
        usersId: String,
        body: PerUnitRequest
    ): Flow<Response<ResponseMessage>?>

    suspend fun usersAdd(
        id: String,
        body: UsersAddRequest
    ): Flow<Response<ResponseMessage>?>

    suspend fun usersEdit(
        usersId: String,
        @Body body: UsersEditRequest
    ): Flow<Response<ResponseMessage>?>

    suspend fun usersDelete(
        usersId: String
    ): Flow<Response<ResponseMessage>?>

    suspend fun usersResetPassword(
        usersId: String,
        body: UsersResetPasswordRequest
    ): Flow<Response<ResponseMessage>?>

    suspend fun usersTransfer(
        usersId: String,
        body: UsersTransferRequest
    ): Flow<Response<ResponseMessage>?>

}
