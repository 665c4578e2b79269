/*
 * Holds the state behind a users screen: the signed-in user's id and role from the data store, the
 * sub-user list, paged user lists, and the add, edit, filter and bottom-sheet form fields.
 * Construction reads userId and subUserId from the saved state and starts loading at once. Most
 * form fields are state holders inside the current UserActivityUiState and are changed in place,
 * while flags and lists are swapped in through copy on _uiState. Paged lists come from
 * RemoteUserRepository.getPaginationUsers, cached in viewModelScope, and searches pass through a
 * 600 ms debounce on the search text. Each write action checks its form where it does, then
 * collects the repository's result flow on Dispatchers.IO with a separate collector object that is
 * handed this view model.
 */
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
import androidx.compose.ui.unit.Density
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
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.screen.base.profile.ProfileApiStatus
import co.welralio.app.ui.screen.base.profile.users.screen.BottomSheetUsersScreenAddUsersClosure2x1x1x1
import co.welralio.app.ui.screen.base.profile.users.screen.BottomSheetUsersScreenAddUsersClosure2x1x1x2
import co.welralio.app.ui.screen.base.profile.users.screen.BottomSheetUsersScreenFilterUsersClosure2x1x1x1
import co.welralio.app.ui.screen.base.profile.users.screen.BottomSheetUsersScreenFilterUsersClosure2x1x1x2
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

/**
 * Hilt supplies all four constructor arguments; contextRef is dereferenced with get()!! for the
 * role list and the sheet density, and through the getString extension for texts, so the context
 * must still be reachable when those run.
 */
@HiltViewModel
class UserActivityViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val dataStore: DataStoreController,
    internal val userRepository: RemoteUserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts at Idle; being Compose state, any write to it recomposes the composables that read
     * it.
     */
    var profileApiStatus: ProfileApiStatus by mutableStateOf(ProfileApiStatus.Idle)

    /**
     * Internal, so other code in the module that is handed this view model can update it; screens
     * observe uiState instead.
     */
    internal val _uiState = MutableStateFlow(UserActivityUiState())
    val uiState: StateFlow<UserActivityUiState> = _uiState.asStateFlow()

    val snackBarHostState = SnackbarHostState()

    /**
     * No replay and no buffer, so an emission made while nobody collects refreshUiAction is
     * dropped; shareIn with WhileSubscribed only collects upstream while the UI is subscribed.
     */
    private val _refreshUiActions = MutableSharedFlow<UserActivityUiState>()
    val refreshUiAction =
        _refreshUiActions.asSharedFlow().shareIn(viewModelScope, WhileSubscribed(), 0)

    /**
     * A missing key gives null, while a key that is present with a null value makes checkNotNull
     * throw IllegalStateException during construction.
     */
    val userId: String? =
        if (savedStateHandle.contains("userId")) checkNotNull(savedStateHandle.get<String>("userId")) else null
    val subUserId: String? =
        if (savedStateHandle.contains("subUserId")) checkNotNull(savedStateHandle.get<String>("subUserId")) else null

    /**
     * The signed-in user is always loaded from the data store; the default paged list is built
     * only when a userId argument exists, and the profile detail is fetched only for a non-empty
     * subUserId.
     */
    init {
        getUserData()
        if (userId != null) {
            getDefaultUsers(userId)
        }
        if (!subUserId.isNullOrEmpty()) {
            Log.i("ASJDJHSACSAAAAACS", "1")
            getDetailUser()
        }
    }

    /**
     * Re-sends the current state snapshot on refreshUiAction so that collectors can reload; the
     * emission is lost if nobody is collecting at that moment.
     */
    fun refreshList() {
        viewModelScope.launch {
            _refreshUiActions.emit(_uiState.value)
        }
    }

    /**
     * StateFlow skips values equal to the current one, so bumping this counter forces a new,
     * distinct value even when nothing else changed, for example after in-place edits to the field
     * holders.
     */
    fun updatedUiState() {
        _uiState.update {
            it.copy(updatedUiState = _uiState.value.updatedUiState + 1)
        }
    }

    /**
     * The host is given an empty string, so the status and message meant for the snackbar content
     * travel through uiState, and they are set first so they are in place before the snackbar
     * appears.
     */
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

    /**
     * Replaces the role map of key to display label; addUsers looks up the key whose label matches
     * the chosen role.
     */
    fun updateListRoleSubUser(roleListFilterable: MutableMap<String, String>) {
        _uiState.update {
            it.copy(
                roleListFilterable = roleListFilterable
            )
        }
    }

    /** The list that the filter sheet asked for (set by [onSearchClickListener]). */
    var customFilteredUsers: Flow<PagingData<UsersData>>? by mutableStateOf(null)

    /**
     * Both this and getCustomFilteredUsers set the flag. userId.toString() passes the navigation
     * argument as text, and a null result (devices checkbox on, no matching role) leaves
     * customFilteredUsers null.
     */
    fun onSearchClickListener() {
        _uiState.update {
            it.copy(
                enableCustomSearchFilterList = true
            )
        }
        customFilteredUsers = getCustomFilteredUsers(userId.toString())
    }

    /**
     * Each action builds a fresh closure object bound to this view model and invokes it at once;
     * the view model keeps no reference to it.
     */
    fun filterUsersAction1() = BottomSheetUsersScreenFilterUsersClosure2x1x1x1(this)()

    fun filterUsersAction2() = BottomSheetUsersScreenFilterUsersClosure2x1x1x2(this)()

    fun addUsersAction1() = BottomSheetUsersScreenAddUsersClosure2x1x1x1(this)()

    fun addUsersAction2() = BottomSheetUsersScreenAddUsersClosure2x1x1x2(this)()

    /**
     * With "add", the add-form holders are reset in place, and clearing the values view removes
     * every entry from roleListFilterable. Any other type turns off the custom filter list and
     * resets the devices checkbox and the role filter label.
     */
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
                    enableCustomSearchFilterList = false
                )
            }
            _uiState.value.checkedDevicesSubUserFilterScreen.value = false
            _uiState.value.roleUserFilterable.value = ""
        }
    }

    /**
     * Reads userModel twice, taking the first emission each time; a null model leaves both id and
     * role null. getSubUser runs only after the update, so it sees the loaded id.
     */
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
            getSubUser()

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
        // The request uses the userId read when this coroutine runs, and each emission of the
        // result flow goes to the collector object.
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.subUser(_uiState.value.userId.toString())
            result.collect(UserActivityViewModelGetSubUserClosure1x1<Any>(this@UserActivityViewModel))
        }
    }

    /**
     * The Job is kept in jobSubUser so the running profile fetch can be referenced later;
     * subUserId is passed as text.
     */
    fun getDetailUser() {
        jobSubUser = viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.getProfile(subUserId.toString())
            result.collect(UserActivityViewModelDetailUserCollector<Any>(this@UserActivityViewModel))
        }
    }

    var jobSubUser: Job? = null

    /**
     * Builds the unfiltered list: only userId and the fixed strings "1" and "25" are given, and
     * the other arguments are null. cachedIn keeps loaded pages in viewModelScope, so several
     * collectors or recompositions share them instead of reloading.
     */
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
                lazyPagingUsers = pagingUsers
            )
        }

    }

    /**
     * Maps the chosen role label back to its key through AppList.roles: if roleUserFilterable
     * holds the label of entry K, roleSelected is K, otherwise null. With the devices checkbox on
     * and no match it returns null. With the checkbox off the role may be null and the last
     * argument is "0"; with it on, the last argument is "1".
     */
    fun getCustomFilteredUsers(userId: String): Flow<PagingData<UsersData>>? {
        _uiState.update {
            it.copy(
                enableCustomSearchFilterList = true
            )
        }
        // !! throws NullPointerException if the weakly held context has been collected.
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

    /**
     * A null type becomes the empty string. Every call flips visibility, so a call made while the
     * sheet is shown hides it even if the type differs.
     */
    fun toggleBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }

    /**
     * Each query waits until typing pauses for 600 ms, and flatMapLatest drops the previous paging
     * flow when a newer query arrives. With the devices checkbox on, the role-filtered list is
     * used, and the typed query reaches the request only when that list is null, then with role
     * null and "1".
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    fun getSearchQueryUsers(userId: String): Flow<PagingData<UsersData>> {
        return search
            .debounce(600.milliseconds)
            .flatMapLatest { searchQuery ->
                if (_uiState.value.checkedDevicesSubUserFilterScreen.value) {
                    getCustomFilteredUsers(userId)
                        ?: userRepository.getPaginationUsers(userId, searchQuery, null, null, "1", "25", null, "1").cachedIn(viewModelScope)
                } else {
                    userRepository.getPaginationUsers(userId, searchQuery, null, null, "1", "25", null, "0").cachedIn(viewModelScope)
                }
            }
    }

    /**
     * Holds the raw search text; setSearch writes it and getSearchQueryUsers reads it through
     * search, which stateIn keeps active only while subscribed, starting from "".
     */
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

    /**
     * Permissions are collected in the fixed order login, edit, send_command: with login and
     * command checked, the list is ["login", "send_command"]. The role key is found in
     * roleListFilterable by the label held in roleAddSubUser. The id text, name, username,
     * password, role key and at least one permission must all be non-empty; otherwise an "err"
     * snackbar shows and nothing is sent.
     */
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
                result.collect(UserActivityViewModelAddUsersClosure2x1<Any>(this@UserActivityViewModel))
            }
        } else {
            showSnackBar("err", contextRef.getString(co.welralio.app.R.string.validation_error))
            return
        }
    }

    /**
     * Only the name and permissions are sent, in the same permission order as addUsers. An empty
     * userId, an empty name or no permission shows the validation snackbar instead.
     */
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
            result.collect(UserActivityViewModelEditSubUserClosure1x1<Any>(this@UserActivityViewModel))
        }
    }

    /**
     * The new password is read from resetPasswordGenerated when the IO coroutine runs, so it must
     * be filled in before this is called.
     */
    fun resetPasswordSubUser(
        userId: String
    ) {

        Log.i("resetPasswordSubUser", userId)
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.usersResetPassword(
                userId,
                UsersResetPasswordRequest(password = _uiState.value.resetPasswordGenerated.value)
            )
            result.collect(UserActivityViewModelResetPasswordSubUserClosure1x1(this@UserActivityViewModel))
        }
    }

    /**
     * The target owner comes from idSubUser, which clearData("add") resets to the empty string.
     */
    fun subUserTransfer(
        userId: String,
    ) {
        Log.i("subUserTransfer", _uiState.value.idSubUser.value)
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.usersTransfer(
                userId,
                UsersTransferRequest(unitOwnerId = _uiState.value.idSubUser.value)
            )
            result.collect(UserActivityViewModelSubUserTransferClosure1x1(this@UserActivityViewModel))
        }
    }

    /**
     * The price text is sent exactly as given, without parsing.
     */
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
            result.collect(UserActivityViewModelPerUnitPriceClosure1x1(this@UserActivityViewModel))
        }

    }

    /**
     * Deletes the user with the given id; as with the other actions, the outcome goes to a
     * collector object.
     */
    fun deleteSubUSer(userId: String) {
        Log.i("deleteSubUSer", userId)

        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.usersDelete(
                userId
            )
            result.collect(UserActivityViewModelDeleteSubUSerClosure1x1<Any>(this@UserActivityViewModel))
        }
    }

    /**
     * Starts hidden, and skipping the half-expanded state means the sheet moves only between
     * hidden and expanded, over a 400 ms tween. Building Density calls contextRef.get()!!, so
     * construction fails if the context is already gone.
     */
    @OptIn(ExperimentalMaterialApi::class)
    val bottomSheetState = ModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        density = Density(contextRef.get()!!),
        animationSpec = tween(durationMillis = 400, easing = FastOutLinearInEasing),
        isSkipHalfExpanded = true
    )

}
