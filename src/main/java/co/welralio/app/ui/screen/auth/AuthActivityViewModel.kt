/*
 * Holds the state and server calls behind the login, forgot-password and password-reset screens.
 * Form fields are collected into an immutable UI state, checked by the confirm or verify methods
 * and then sent to the user repository on the IO dispatcher. Server results come back through the
 * internal success and error handlers, which update that state and show the shared snackbar. After
 * a successful login the token and user id are stored, the profile is fetched and only then is the
 * flag for the main screen set. The authState number selects the visible form, and switching to
 * login or forget clears the entered fields.
 */
package co.welralio.app.ui.screen.auth

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.auth.ForgetPassRequest
import co.welralio.app.data.model.auth.LoginModel
import co.welralio.app.data.model.auth.LoginRequest
import co.welralio.app.data.model.auth.VerifyForgetPassRequest
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.loading.LoadingController
import co.welralio.app.utils.network.ApiResult

import java.lang.ref.WeakReference

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

/**
 * Hilt-injected view model whose UI state is a StateFlow of copied immutable snapshots, while
 * request progress is held in two Compose state properties; the context is held only weakly and is
 * used for string lookups.
 */
@HiltViewModel
class AuthActivityViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val remoteUserRepository: RemoteUserRepository,
    internal val dataStore: DataStoreController
) : ViewModel() {

    /**
     * Every change goes through update with copy, so collectors of uiState always receive a whole
     * new snapshot.
     */
    private val _uiState = MutableStateFlow(AuthActivityUiState())
    val uiState: StateFlow<AuthActivityUiState> = _uiState.asStateFlow()

    /**
     * Set to Loading on the caller's thread before each request is launched, then replaced by
     * Success or Error when the login result arrives.
     */
    var loginApiStatus by mutableStateOf<LoginApiStatus>(LoginApiStatus.Idle)

    var loadingHandle2 by mutableStateOf<LoadingController>(LoadingController.Idle)

    /**
     * One host shared by every error and success path, so each launched showSnackbar call is
     * queued on the same host.
     */
    val snackBarHostState = SnackbarHostState()

    init {
        // Runs once per view model: a missing or empty stored language switches the app locale to
        // "fa", and the stored value, or "fa" when it is null, becomes currentLanguage.
        viewModelScope.launch {
            //check language
            if (dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_LANGUAGE)
                    .first().isNullOrEmpty()
            ) {
                val appLocale: LocaleListCompat =
                    LocaleListCompat.forLanguageTags("fa")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }

            changeLanguage(
                dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_LANGUAGE)
                    .first() ?: "fa"
            )

            _uiState.update {
                it.copy(
                    currentLanguage =
                    dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_LANGUAGE)
                        .first() ?: "fa"
                )
            }
        }
    }

    /**
     * Exposes the same injected DataStoreController instance, not a copy.
     */
    fun dataStoreFun() = dataStore

    fun onFillOTP(otp: String?) {
        _uiState.update { it.copy(smsCode = otp) }
    }

    private fun onStartNextActivity() {
        _uiState.update { it.copy(goToMainScreen = true) }
    }

    fun changeLanguage(lang: String) {
        _uiState.update { it.copy(currentLanguage = lang) }
    }

    /**
     * A null argument leaves that field unchanged, so a screen can pass only the fields it owns;
     * each non-null value is a separate state update.
     */
    fun setUserNameAndPassword(
        username: String?,
        password: String?,
        repeatPassword: String?,
        smsCode: String?
    ) {
        if (username != null) {
            _uiState.update { it.copy(username = username) }
        }
        if (password != null) {
            _uiState.update { it.copy(password = password) }
        }
        if (repeatPassword != null) {
            _uiState.update { it.copy(repeatPassword = repeatPassword) }
        }
        if (smsCode != null) {
            _uiState.update { it.copy(smsCode = smsCode) }
        }
    }

    /**
     * validate the login form and request login; guessLogin logs in with the guest account
     */
    fun confirmFormLogin(guessLogin: Boolean = false) {
        // The guest path replaces the typed credentials and skips the empty-field check.
        if (guessLogin) {
            _uiState.update { it.copy(username = "koja", password = "123456") }
            requestLogin()
            return
        }
        // Both fields must be non-empty; otherwise an error message is stored with resultState
        // "err" and no request is sent.
        if (_uiState.value.username.isNullOrEmpty() || _uiState.value.password.isNullOrEmpty())
            _uiState.update {
                it.copy(
                    errorMsg = getString(contextRef, R.string.enter_username_and_mobile),
                    resultState = "err"
                )
            }.also {
                viewModelScope.launch {
                    snackBarHostState.showSnackbar("", "")
                }
            }
        else
            requestLogin()
    }

    fun confirmFormForgetPass() {
        // Only the mobile number, stored in username, is required to request a reset code.
        if (!_uiState.value.username.isNullOrEmpty())
            requestForgetPassword()
        else
            _uiState.update {
                it.copy(
                    errorMsg = getString(contextRef, R.string.enter_username_and_mobile),
                    resultState = "err"
                )
            }.also {
                viewModelScope.launch {
                    snackBarHostState.showSnackbar("", "")
                }
            }
    }

    fun verifyFormForgetPass() {
        // Needs all four fields non-empty, matching passwords and an SMS code of exactly six
        // characters; for example, a five-character code fails and shows validation_error.
        if (!_uiState.value.username.isNullOrEmpty() && !_uiState.value.password.isNullOrEmpty()
            && !_uiState.value.repeatPassword.isNullOrEmpty() && !_uiState.value.smsCode.isNullOrEmpty() &&
            _uiState.value.password == _uiState.value.repeatPassword && _uiState.value.smsCode!!.length == 6
        ) {
            Log.i(
                "DATAAAAAASDASD",
                "${_uiState.value.username}"
            )
            requestVerifyForgetPassword()
        } else
            _uiState.update {
                it.copy(
                    errorMsg = getString(contextRef, R.string.validation_error),
                    resultState = "err"
                )
            }.also {
                viewModelScope.launch {
                    snackBarHostState.showSnackbar("", "")
                }
            }
    }

    private fun requestLogin() {
        loginApiStatus = LoginApiStatus.Loading
        // The request is built inside the coroutine, so it reads the state as it is when the
        // coroutine runs; null fields become "" and fcm_token is null if the preference flow emits
        // nothing.
        viewModelScope.launch(Dispatchers.IO) {
            val loginRequest = LoginRequest(
                username = _uiState.value.username ?: "",
                password = _uiState.value.password ?: "",
                make = "android",
                fcm_token = dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_FCM_TOKEN)
                    .firstOrNull()
            )
            loadingHandle2 = LoadingController.Loading
            // Success stores credentials and chains a profile fetch, ApiError passes the server
            // message and code to errorResult, ApiException is treated as a connection error, and
            // any other result only resets loading.
            when (val results = remoteUserRepository.loginRequest2(loginRequest)) {
                is ApiResult.ApiSuccess<LoginModel> -> {
                    loginApiStatus = LoginApiStatus.Success
                    loadingHandle2 = LoadingController.Idle
                    successResultLogin(results.data)
                }

                is ApiResult.ApiError<*> -> {
                    Log.i("TESTRETROFITMODEL", "ApiError-- ${results.code}")
                    loadingHandle2 = LoadingController.Idle
                    loginApiStatus = LoginApiStatus.Error(results.message.toString())
                    errorResult(ResponseMessage(results.message.toString(), results.code))
                }

                is ApiResult.ApiException -> {
                    Log.i("TESTRETROFITMODEL", "ApiException-- ${results.e.message}")
                    loadingHandle2 = LoadingController.Idle
                    loadingHandle2 = LoadingController.Idle
                    loginApiStatus = LoginApiStatus.Error(results.e.toString())
                    connectionErrorHandle()
                }

                else -> Log.i("TESTRETROFITMODEL", "else").also {
                    loadingHandle2 = LoadingController.Idle
                }

            }

        }
    }

    private fun requestForgetPassword() {
        loginApiStatus = LoginApiStatus.Loading
        // The request takes the username field as the mobile number, read before the coroutine
        // starts.
        val request = ForgetPassRequest(
            mobile = _uiState.value.username ?: ""
        )
        viewModelScope.launch(Dispatchers.IO) {
            // The repository flow is collected with a collector object built from this view model,
            // which can reach the internal result handlers below.
            remoteUserRepository.requestForgetPass(request).collect(AuthActivityViewModelRequestForgetPasswordClosure1x1(this@AuthActivityViewModel))
        }
    }

    private fun requestVerifyForgetPassword() {
        loginApiStatus = LoginApiStatus.Loading
        // Sends username as mobile; it is still filled in here because switching to the verify
        // screen does not clear the form.
        val request = VerifyForgetPassRequest(
            sms_code = _uiState.value.smsCode ?: "",
            password = _uiState.value.password ?: "",
            password_confirmation = _uiState.value.repeatPassword ?: "",
            mobile = _uiState.value.username ?: ""
        )
        viewModelScope.launch(Dispatchers.IO) {
            remoteUserRepository.requestVerifyPass(request)
                .collect(AuthActivityViewModelRequestVerifyForgetPasswordClosure1x1(this@AuthActivityViewModel))
        }
    }

    /**
     * request user data from server
     */
    private fun requestUserData(idUser: String) {
        loginApiStatus = LoginApiStatus.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Completes the login chain, which sets goToMainScreen through successResultProfile.
            remoteUserRepository.getProfile(id = idUser).collect(AuthActivityViewModelRequestUserDataClosure1x1(this@AuthActivityViewModel))
        }
    }

    /**
     * handle login on success server response
     */
    private fun successResultLogin(loginModel: LoginModel) {
        viewModelScope.launch {
            // The user id is written first, then the token parts, and only afterwards is the
            // profile requested, all in order within one coroutine.
            dataStore.setStringPreferences(
                DataStoreController.SHAREDPREF_KEY_USER_ID,
                loginModel.result.user.id.toString()
            )

            // The server token is split on "|": the first part is stored as the token id and the
            // second as the token, for example "7|xyz" gives "7" and "xyz".
            val tokens = loginModel.result.token.split("|").toTypedArray()

            dataStore.setStringPreferences(
                DataStoreController.SHAREDPREF_KEY_USER_TOKEN_ID,
                tokens[0]
            ) //token id
            dataStore.setStringPreferences(
                DataStoreController.SHAREDPREF_KEY_USER_TOKEN,
                tokens[1]
            ) //token

            requestUserData(loginModel.result.user.id.toString())
        }
    }

    /**
     * handle forget password request on success server response
     */
    internal fun successResultRequestForgetPassword(responseMessage: ResponseMessage) {
        // The response is unused; success only moves to the verify form and keeps the entered
        // mobile number.
        activeVerifyForgetScreen()
    }

    /**
     * handle forget password verification on success server response
     */
    internal fun successResultVerifyForgetPassword(responseMessage: ResponseMessage) {
        // resultState "ok" marks the stored server message as a success message for the snackbar.
        _uiState.update { it.copy(errorMsg = responseMessage.message, resultState = "ok") }
        viewModelScope.launch {
            snackBarHostState.showSnackbar("", "", SnackbarDuration.Short)
        }

        // Returns to login, which also clears the entered passwords and code.
        activeLoginScreen()
    }

    /**
     * handle profile on success server response
     */
    internal fun successResultProfile(profileModel: ProfileModel) {
        _uiState.update {
            it.copy(currentUser = profileModel)
        }

        viewModelScope.launch {
            // The profile block runs and is awaited before the navigation flag is set, so the main
            // screen is never signalled before the block finishes.
            async(block = AuthActivityViewModelSuccessResultProfileClosure2x1(this@AuthActivityViewModel, profileModel)).await()

            onStartNextActivity()
        }
    }

    internal fun errorResult(responseMessage: ResponseMessage) {
        // The snackbar is shown with empty text, so the message to display is the errorMsg stored
        // here.
        _uiState.update {
            it.copy(errorMsg = responseMessage.message, resultState = "err")
        }

        viewModelScope.launch {
            snackBarHostState.showSnackbar("", "", SnackbarDuration.Short)
        }

    }

    internal fun connectionErrorHandle() {
        // Network failures carry code 0 and the localized connection-error text in both the status
        // and the snackbar message.
        loginApiStatus = LoginApiStatus.Error(getString(contextRef, R.string.server_connection_error))
        errorResult(
            ResponseMessage(
                getString(contextRef, R.string.server_connection_error),
                0
            )
        )
    }

    /**
     * authState values: 1 is login, 2 is forgot-password and 3 is verify.
     */
    fun activeLoginScreen() {
        _uiState.update {
            it.copy(authState = 1)
        }
        clearViewModel()
    }

    fun activeForgetScreen() {
        _uiState.update {
            it.copy(authState = 2)
        }
        clearViewModel()
    }

    /**
     * Unlike the other screen switches, this one keeps the form fields so the mobile number
     * carries over to verification.
     */
    fun activeVerifyForgetScreen() {
        _uiState.update {
            it.copy(authState = 3)
        }
    }

    /**
     * Resets fields to empty strings rather than null and leaves currentLanguage, currentUser,
     * authState and the error fields as they are.
     */
    private fun clearViewModel() {
        _uiState.update {
            it.copy(goToMainScreen = false, username = "", password = "", repeatPassword = "", smsCode = "")
        }
    }
}
