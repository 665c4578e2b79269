package co.welralio.app.ui.screen.base.profile

import android.content.Context
import android.net.Uri

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.model.profile.ProfileNotificationSettings
import co.welralio.app.data.repository.fcm.RemoteFcmRepository
import co.welralio.app.data.repository.reports.RemoteReportsRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.app.ExitAppController

import com.google.gson.JsonObject

import dagger.hilt.android.lifecycle.HiltViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class ProfileFragmentViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    internal val dataStore: DataStoreController,
    private val userRepository: RemoteUserRepository,
    private val remoteFcmRepository: RemoteFcmRepository,
    private val remoteReportsRepository: RemoteReportsRepository,
    private val exitAppClass: ExitAppController,
) : ViewModel() {
    var profileApiStatus: ProfileApiStatus by mutableStateOf<ProfileApiStatus>(ProfileApiStatus.Idle)
    internal val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()
    val snackBarHostState = SnackbarHostState()
    var profileRequestJob: Job? = null
    private var profileResultJob: Job? = null

    init {
        dashboard()
        getUsers()
    }

    // The property's setter has this JVM name too.
    @JvmName("changeProfileApiStatus")
    fun setProfileApiStatus(status: ProfileApiStatus) {
        profileApiStatus = status
    }

    private suspend fun userId(): String =
        dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_ID).first() ?: ""

    //region profile
    fun getUserProfile() {
        profileRequestJob = viewModelScope.launch(Dispatchers.IO) {
            userRepository.getProfile(userId()).collect(ProfileFragmentViewModelGetUserProfileClosure1x2(this@ProfileFragmentViewModel))
        }
    }

    internal fun successResultProfile(profileModel: ProfileModel) {
        if (_uiState.value.notificationsModel == null) {
            _uiState.update { it.copy(notificationsModel = profileModel.result.notificationSettings ?: ProfileNotificationSettings()) }
        }
        profileResultJob?.cancel()
        profileResultJob = viewModelScope.launch(Dispatchers.IO) {
            async(block = ProfileFragmentViewModelSuccessResultProfileClosure3x1(this@ProfileFragmentViewModel, profileModel)).await()
            async(block = ProfileFragmentViewModelSuccessResultProfileClosure3x2(this@ProfileFragmentViewModel, profileModel)).await()
        }
    }

    fun dashboard() {
        viewModelScope.launch(Dispatchers.IO) {
            remoteReportsRepository.dashboard(userId(), null).collect(ProfileFragmentViewModelDashboardClosure1x1(this@ProfileFragmentViewModel))
        }
    }

    fun getUsers() {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.users(userId(), "1", "25").collect(ProfileFragmentViewModelGetUsersClosure1x1(this@ProfileFragmentViewModel))
        }
    }

    fun updateProfile(
        name: String?,
        map: String?,
        timezone: String?,
        capacity: String?,
        distance: String?,
        temperature: String?,
        lbs: Boolean?
    ) {
        val json = JsonObject().apply {
            name?.let { addProperty("name", it) }
            if (map != null || timezone != null) {
                add("settings", JsonObject().apply {
                    addProperty("timezone", timezone)
                    addProperty("map", map)
                    add("units", JsonObject().apply {
                        addProperty("capacity", capacity)
                        addProperty("distance", distance)
                        addProperty("temperature", temperature)
                    })
                    addProperty("lbs", lbs)
                })
            }
        }
        setProfileApiStatus(ProfileApiStatus.Loading("updateProfile"))
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.updateProfile(userId(), json.toString().toRequestBody("application/json".toMediaType()))
                .collect(ProfileFragmentViewModelUpdateProfileClosure1x1(this@ProfileFragmentViewModel))
        }
    }

    fun uploadImage(context: Context, uri: Uri?) {
        viewModelScope.launch(Dispatchers.IO, block = ProfileFragmentViewModelUploadImageClosure(uri, context, this))
    }

    fun upload(part: MultipartBody.Part) {
        setProfileApiStatus(ProfileApiStatus.Loading("upload"))
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.updateImageProfile(userId(), part).collect(ProfileFragmentViewModelUploadClosure1x1(this@ProfileFragmentViewModel))
        }
    }
    //endregion

    //region mobile and email
    fun requestUpdatePhoneNumber(mobile: String) {
        setProfileApiStatus(ProfileApiStatus.Loading("updateProfile"))
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.requestUpdatePhoneNumber(userId(), mobile)
                .collect(ProfileFragmentViewModelRequestUpdatePhoneNumberClosure1x1(this@ProfileFragmentViewModel, mobile))
        }
    }

    fun verifyUpdatePhoneNumber(mobile: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.verifyAndUpdatePhoneNumber(userId(), mobile, code)
                .collect(ProfileFragmentViewModelVerifyUpdatePhoneNumberClosure1x1(this@ProfileFragmentViewModel))
        }
    }

    fun updateEmail(email: String) {
        setProfileApiStatus(ProfileApiStatus.Loading("updateProfile"))
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.requestUpdateEmail(userId(), email)
                .collect(ProfileFragmentViewModelUpdateEmailClosure1x1(this@ProfileFragmentViewModel, email))
        }
    }

    fun verifyUpdateEmail(email: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.verifyAndUpdateEmail(userId(), email, code)
                .collect(ProfileFragmentViewModelVerifyUpdateEmailClosure1x1(this@ProfileFragmentViewModel))
        }
    }

    fun verifyCodeListener(code: String) {
        _uiState.update { it.copy(verifyCode = code) }
    }

    fun changeScreen(type: String, value: String) {
        _uiState.update {
            it.copy(
                changeScreen = true,
                changeScreenType = type,
                updatedPhoneNumber = if (type == "sms") value else it.updatedPhoneNumber,
                updatedEmail = if (type == "email") value else it.updatedEmail,
            )
        }
    }

    fun clearUpdate() {
        _uiState.update {
            it.copy(changeScreen = false, changeScreenType = "", verifyCode = null, updatedPhoneNumber = null, updatedEmail = null)
        }
    }
    //endregion

    //region password and session
    fun changePassword(context: Context, currentPassword: String, newPassword: String, confirmPassword: String) {
        if (currentPassword == "" || newPassword == "" || confirmPassword == "") {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.changePassword(userId(), currentPassword, newPassword, confirmPassword)
                .collect(ProfileFragmentViewModelChangePasswordClosure1x1(this@ProfileFragmentViewModel, context))
        }
    }

    fun logout(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.logout(userId()).collect(ProfileFragmentViewModelLogoutClosure1x1(this@ProfileFragmentViewModel, context))
        }
    }

    suspend fun exitApplication(context: Context) {
        withContext(Dispatchers.Main) { exitAppClass.exitApplication(context) }
    }
    //endregion

    //region notifications
    fun tempUpdateNotifications(key: String, value: Boolean) {
        _uiState.value.notificationsModel?.let { model ->
            ProfileNotificationSettings::class.java.getDeclaredField(key).apply { isAccessible = true }.set(model, value)
        }
    }

    fun submitUpdateNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            remoteFcmRepository.updatePushNotification(userId(), _uiState.value.notificationsModel ?: ProfileNotificationSettings())
                .collect(ProfileFragmentViewModelSubmitUpdateNotificationsClosure1x1(this@ProfileFragmentViewModel))
        }
    }
    //endregion

    //region ui
    fun toggleBottomSheet(type: String, scope: CoroutineContext) {
        if ((type == "account" || type == "settings") && _uiState.value.userName == "koja") {
            showSnackBar("-1", getString(contextRef, R.string.access_denied))
        } else {
            _uiState.update { it.copy(showBottomSheet = !it.showBottomSheet, typeBottomSheet = type) }
        }
    }

    fun showSnackBar(status: String, message: String) {
        _uiState.update { it.copy(status = status, message = message) }
        viewModelScope.launch { snackBarHostState.showSnackbar(message = "") }
    }

    fun resultUpdateProfile(status: String, message: String) {
        showSnackBar(status, message)
        if (profileApiStatus is ProfileApiStatus.Success) getUserProfile()
    }
    //endregion
}
