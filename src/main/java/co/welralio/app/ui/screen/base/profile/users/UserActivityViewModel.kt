package co.welralio.app.ui.screen.base.profile.users

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.welralio.app.config.translate.getString
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppList
import co.welralio.app.data.model.subuser.SubUserResult
import co.welralio.app.data.model.users.PerUnitRequest
import co.welralio.app.data.model.users.UsersAddRequest
import co.welralio.app.data.model.users.UsersData
import co.welralio.app.data.model.users.UsersEditRequest
import co.welralio.app.data.model.users.UsersResetPasswordRequest
import co.welralio.app.data.model.users.UsersTransferRequest
import co.welralio.app.data.network.ResultWrapper
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.profile.ProfileApiStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class UserActivityViewModel @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val dataStore: DataStoreController,
    private val userRepository: RemoteUserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    var profileApiStatus: ProfileApiStatus by mutableStateOf(ProfileApiStatus.Idle)

    private val _uiState = MutableStateFlow(UserActivityUiState())
    val uiState: StateFlow<UserActivityUiState> = _uiState.asStateFlow()

    val snackBarHostState = SnackbarHostState()

    private val _refreshUiActions = MutableSharedFlow<DevicesOptionUiState>()
    val refreshUiAction =
        _refreshUiActions.asSharedFlow().shareIn(viewModelScope, WhileSubscribed(), 0)

    val userId: String? =
        if (savedStateHandle.contains("userId")) checkNotNull(savedStateHandle.get<String>("userId")) else null
    val subUserId: String? =
        if (savedStateHandle.contains("subUserId")) checkNotNull(savedStateHandle.get<String>("subUserId")) else null

    init {
        getUserData()
        getSubUser()
        if (userId != null) {
            getDefaultUsers(userId)
        }
        if (!subUserId.isNullOrEmpty()) {
            Log.i("ASJDJHSACSAAAAACS", "1")
            getDetailUser()
        }
    }

    fun refreshList() {
        viewModelScope.launch {
            _refreshUiActions.emit(DevicesOptionUiState())
        }
    }

    fun updatedUiState() {
        _uiState.update {
            it.copy(updatedUiState = _uiState.value.updatedUiState + 1)
        }
    }

    fun showSnackBar(status: String, message: String) {
        _uiState.update {
            it.copy(
                status = status,
                message = message
            )
        }
        viewModelScope.launch {
            snackBarHostState.showSnackbar("")
        }
    }

    fun updateListRoleSubUser(roleListFilterable: MutableMap<String, String>) {
        _uiState.update {
            it.copy(
                roleListFilterable = roleListFilterable
            )
        }
    }

    fun onSearchClickListener() {
        _uiState.update {
            it.copy(
                isSearchShowing = true
            )
        }
    }

    fun clearData(type: String) {
        if (type == "add") {
            _uiState.value.idSubUser.value = ""
            _uiState.value.subUserName.value = ""
            _uiState.value.subUserUserName.value = ""
            _uiState.value.subUserPassword.value = ""
            _uiState.value.roleAddSubUser.value = ""
            _uiState.value.subUserGroup.value = ""
            _uiState.value.loginPermission.value = false
            _uiState.value.editPermission.value = false
            _uiState.value.commandPermission.value = false
            _uiState.value.roleListFilterable.values.clear()
        } else {
            _uiState.update {
                it.copy(
                    isSearchShowing = false
                )
            }
            _uiState.value.checkedDevicesSubUserFilterScreen.value = false
            _uiState.value.roleUserFilterable.value = ""
        }
    }

    private fun getUserData() {
        viewModelScope.launch {
            val id = dataStore.userModel().first()?.id
            val role = dataStore.userModel().first()?.role

            _uiState.update {
                it.copy(
                    userId = id,
                    role = role
                )
            }
            Log.i("PaginationDevices", _uiState.value.userId.toString())

        }
    }

    fun getSubUser() {
        // The current user is always listed first as its own entry
        _uiState.value.listSubUserResult.add(
            0,
            SubUserResult(
                _uiState.value.userId ?: 0,
                _uiState.value.role,
                contextRef.getString(co.welralio.app.R.string.own)
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.subUser(_uiState.value.userId.toString())
            result.collect {
                when (it) {
                    is ResultWrapper.Loading -> {
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                updatedUiState = 0
                            )
                        }
                        profileApiStatus = ProfileApiStatus.Loading
                    }
                    is ResultWrapper.Failure -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = "fail",
                                message = contextRef.getString(co.welralio.app.R.string.failed),
                                updatedUiState = 0
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        profileApiStatus = ProfileApiStatus.Error
                        if (it.code == 401) {
                            dataStore.logoutData()
                        }
                    }
                    is ResultWrapper.Success -> {
                        val result = it.value.result
                        result.forEach { subUserResultIt ->
                            _uiState.value.listSubUserResult.add(
                                SubUserResult(
                                    subUserResultIt.id,
                                    subUserResultIt.role,
                                    subUserResultIt.username
                                )
                            )
                        }
                        _uiState.value.statusSubUser = it.value.status
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                statusSubUser = it.statusSubUser,
                                updatedUiState = 0
                            )
                        }
                        profileApiStatus = ProfileApiStatus.Success
                    }
                }
            }
        }
    }

    fun getDetailUser() {
        jobSubUser = viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.getProfile(subUserId.toString())
            result.collect {
                when (it) {
                    is ResultWrapper.Loading -> {
                        Log.i("getDetailUser Start Loading", "" + _uiState.value.isLoading)
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                updatedUiState = 0,
                            )
                        }
                        Log.i("getDetailUser Loading", "" + _uiState.value.isLoading)
                        profileApiStatus = ProfileApiStatus.Loading
                    }
                    is ResultWrapper.Failure -> {
                        Log.i("getDetailUser Start Failure", "" + _uiState.value.isLoading)
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                updatedUiState = 0
                            )
                        }
                        Log.i("getDetailUser Failure", "" + _uiState.value.isLoading)
                        profileApiStatus = ProfileApiStatus.Error
                    }
                    is ResultWrapper.Success -> {
                        Log.i("getDetailUser Start Success", "" + _uiState.value.isLoading)
                        val result = it.value
                        val roleListFilterable = mutableMapOf<String, String>()
                        result.userRoleArray?.forEach { roleData ->
                            roleListFilterable[roleData.value] = roleData.name
                        }
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                subUserName = mutableStateOf(result.userDataArray.name ?: ""),
                                subUserUserName = mutableStateOf(
                                    result.userDataArray.username ?: ""
                                ),
                                subUserPassword = mutableStateOf(
                                    result.userDataArray.clearMainPassword ?: ""
                                ),
                                roleAddSubUser = mutableStateOf(result.userDataArray.role ?: ""),
                                subUserGroup = mutableStateOf(result.userDataArray.role ?: ""),
                                idSubUser = mutableStateOf(
                                    result.userDataArray.id.toString() ?: ""
                                ),
                                updatedUiState = 0
                            )
                        }
                        profileApiStatus = ProfileApiStatus.Success
                        Log.i("getDetailUser Loading", "" + _uiState.value.isLoading)
                    }
                }
            }
        }
    }

    var jobSubUser: Job? = null

    fun getDefaultUsers(userId: String) {
        val pagingUsers = userRepository.getPaginationUsers(
            userId,
            null,
            null,
            null,
            "1",
            "25",
            null,
            null
        ).cachedIn(viewModelScope)

        _uiState.update {
            it.copy(
                pagingUsers = pagingUsers
            )
        }

    }

    fun getCustomFilteredDevices(userId: String): Flow<PagingData<UsersData>>? {
        _uiState.update {
            it.copy(
                isSearchShowing = true
            )
        }
        val staticRoleListFilterable = AppList.roles(contextRef.get()!!)
        val pairRoleFiltered = staticRoleListFilterable.filter {
            it.value == _uiState.value.roleUserFilterable.value
        }
        val roleSelected = pairRoleFiltered.keys.firstOrNull()
        if (_uiState.value.checkedDevicesSubUserFilterScreen.value && roleSelected == null)
            return null

        return userRepository.getPaginationUsers(
            userId,
            null,
            null,
            null,
            "1",
            "25",
            roleSelected,
            if (_uiState.value.checkedDevicesSubUserFilterScreen.value) "1" else "0"
        ).cachedIn(viewModelScope)

    }

    fun toggleBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    fun getSearchQueryUsers(userId: String): Flow<PagingData<UsersData>> {
        return search
            .debounce(600.milliseconds)
            .flatMapLatest { searchQuery ->
                if (_uiState.value.checkedDevicesSubUserFilterScreen.value) {
                    getCustomFilteredDevices(userId)
                        ?: userRepository.getPaginationUsers(
                            userId,
                            page = "1",
                            pageSize = "25",
                            allowAdd = "1",
                            searchQuery = searchQuery
                        ).cachedIn(viewModelScope)
                } else {
                    userRepository.getPaginationUsers(
                        userId,
                        page = "1",
                        pageSize = "25",
                        allowAdd = "1",
                        searchQuery = searchQuery
                    ).cachedIn(viewModelScope)
                }
            }
    }

    private val _search = MutableStateFlow("")
    val search = _search.asStateFlow()
        .stateIn(viewModelScope, WhileSubscribed(), "")

    fun setSearch(query: String) {
        _search.value = query
    }

    private val _isSearchShowing = MutableStateFlow(false)
    val isSearchShowing =
        _isSearchShowing.asStateFlow()
            .stateIn(viewModelScope, WhileSubscribed(), false)

    fun addUsers() {
        val filteredPermissionArray = ArrayList<String>()
        val userIdUser = _uiState.value.userId.toString()
        val name = _uiState.value.subUserName.value
        val username = _uiState.value.subUserUserName.value
        val password = _uiState.value.subUserPassword.value
        val roleStatic = _uiState.value.roleListFilterable
        val roleFiltered = roleStatic.filter { it.value == _uiState.value.roleAddSubUser.value }
        val roleData = roleFiltered.keys.firstOrNull()
        val loginPermission = _uiState.value.loginPermission.value
        val editPermission = _uiState.value.editPermission.value
        val commandPermission = _uiState.value.commandPermission.value
        if (loginPermission)
            filteredPermissionArray.add("login")
        if (editPermission)
            filteredPermissionArray.add("edit")
        if (commandPermission)
            filteredPermissionArray.add("send_command")
        Log.i("addUsers", "$userIdUser---$name---$username---$roleData")
        filteredPermissionArray.forEach {
            Log.i("addUsers", it)
        }
        if (userIdUser.isNotEmpty() && name.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty() && !roleData.isNullOrEmpty() && filteredPermissionArray.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val result = userRepository.usersAdd(
                    userIdUser,
                    UsersAddRequest(name, filteredPermissionArray, password, roleData, username)
                )
                result.collect {
                    when (it) {
                        is ResultWrapper.Loading -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = true,
                                    updatedUiState = 0
                                )
                            }
                        }
                        is ResultWrapper.Failure -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    status = "fail",
                                    message = contextRef.getString(co.welralio.app.R.string.failed),
                                    updatedUiState = 0
                                )
                            }
                            snackBarHostState.showSnackbar("")
                            if (it.code == 401) {
                                dataStore.logoutData()
                            }
                        }
                        is ResultWrapper.Success -> {
                            val result = it.value
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    status = result.status,
                                    message = result.message,
                                    updatedUiState = 0
                                )
                            }
                            snackBarHostState.showSnackbar("")
                            refreshList()
                            getSubUser()
                        }
                    }
                }
            }
        } else {
            showSnackBar("err", contextRef.getString(co.welralio.app.R.string.validation_error))
            return
        }
    }

    fun editSubUser(userId: String) {
        val filteredPermissionArray = ArrayList<String>()
        val name = _uiState.value.subUserName.value
        val loginPermission = _uiState.value.loginPermission.value
        val editPermission = _uiState.value.editPermission.value
        val commandPermission = _uiState.value.commandPermission.value
        if (loginPermission)
            filteredPermissionArray.add("login")
        if (editPermission)
            filteredPermissionArray.add("edit")
        if (commandPermission)
            filteredPermissionArray.add("send_command")
        if (userId.isEmpty() || name.isEmpty() || filteredPermissionArray.isEmpty()) {
            showSnackBar("err", contextRef.getString(co.welralio.app.R.string.validation_error))
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.usersEdit(
                userId,
                UsersEditRequest(name = name, filteredPermissionArray)
            )
            result.collect {
                when (it) {
                    is ResultWrapper.Loading -> {
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                updatedUiState = 0
                            )
                        }
                    }
                    is ResultWrapper.Failure -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = "fail",
                                message = contextRef.getString(co.welralio.app.R.string.failed),
                                updatedUiState = 0
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        if (it.code == 401) {
                            dataStore.logoutData()
                        }
                    }
                    is ResultWrapper.Success -> {
                        val result = it.value
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = result.status,
                                message = result.message,
                                updatedUiState = 0
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        refreshList()
                    }
                }
            }
        }
    }

    fun resetPasswordSubUser(
        userId: String
    ) {

        Log.i("resetPasswordSubUser", userId)
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.usersResetPassword(
                userId,
                UsersResetPasswordRequest(password = _uiState.value.resetPasswordGenerated.value)
            )
            result.collect {
                when (it) {
                    is ResultWrapper.Loading -> {
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                updatedUiState = 0
                            )
                        }
                    }
                    is ResultWrapper.Failure -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = "fail",
                                message = contextRef.getString(co.welralio.app.R.string.failed),
                                updatedUiState = 0
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        if (it.code == 401) {
                            dataStore.logoutData()
                        }
                    }
                    is ResultWrapper.Success -> {
                        val result = it.value
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = result.status,
                                message = result.message,
                                updatedUiState = 0
                            )
                        }
                        snackBarHostState.showSnackbar("")
                    }
                }
            }
        }
    }

    fun subUserTransfer(
        userId: String,
    ) {
        Log.i("subUserTransfer", _uiState.value.idSubUser.value)
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.usersTransfer(
                userId,
                UsersTransferRequest(unitOwnerId = _uiState.value.idSubUser.value)
            )
            result.collect {
                when (it) {
                    is ResultWrapper.Loading -> {
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                updatedUiState = 0
                            )
                        }
                    }
                    is ResultWrapper.Failure -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = "fail",
                                message = contextRef.getString(co.welralio.app.R.string.failed),
                                updatedUiState = 0
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        if (it.code == 401) {
                            dataStore.logoutData()
                        }
                    }
                    is ResultWrapper.Success -> {
                        val result = it.value
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = result.status,
                                message = result.message,
                                updatedUiState = 0
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        refreshList()
                    }
                }
            }
        }
    }

    fun perUnitPrice(
        userId: String,
        price: String
    ) {
        Log.i("SADHGSAHDSADASDHSA", price)

        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.perUnitPrice(
                userId,
                PerUnitRequest(price = price)
            )
            result.collect {
                when (it) {
                    is ResultWrapper.Loading -> {
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                updatedUiState = 0,
                                disableMenu = true
                            )
                        }
                    }
                    is ResultWrapper.Failure -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = "fail",
                                message = contextRef.getString(co.welralio.app.R.string.failed),
                                updatedUiState = 0,
                                disableMenu = false
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        if (it.code == 401) {
                            dataStore.logoutData()
                        }
                    }
                    is ResultWrapper.Success -> {
                        val result = it.value
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = result.status,
                                message = result.message,
                                updatedUiState = 0,
                                disableMenu = false
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        refreshList()
                    }
                }
            }
        }

    }

    fun deleteSubUSer(userId: String) {
        Log.i("deleteSubUSer", userId)

        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.usersDelete(
                userId
            )
            result.collect {
                when (it) {
                    is ResultWrapper.Loading -> {
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                updatedUiState = 0,
                                disableMenu = true
                            )
                        }
                    }
                    is ResultWrapper.Failure -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = "fail",
                                message = contextRef.getString(co.welralio.app.R.string.failed),
                                updatedUiState = 0,
                                disableMenu = false
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        if (it.code == 401) {
                            dataStore.logoutData()
                        }
                    }
                    is ResultWrapper.Success -> {
                        val result = it.value
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                status = result.status,
                                message = result.message,
                                updatedUiState = 0,
                                disableMenu = false
                            )
                        }
                        snackBarHostState.showSnackbar("")
                        refreshList()
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    val bottomSheetState = ModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(durationMillis = 400, easing = FastOutLinearInEasing),
        isSkipHalfExpanded = true
    )

}
