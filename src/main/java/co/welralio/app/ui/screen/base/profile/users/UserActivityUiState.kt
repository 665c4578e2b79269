package co.welralio.app.ui.screen.base.profile.users

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData

import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.data.model.subuser.SubUserResult
import co.welralio.app.data.model.users.UsersData

import kotlinx.coroutines.flow.Flow

/*
    * UserActivityUiState is a data class that represents the UI state of the UserActivity screen.
    * It contains all the necessary data to display the UI and handle user interactions.
*/

data class UserActivityUiState(
    val updatedUiState: Int = 0,
    val status: String = "ok",
    val message: String = "err",
    val searchQuery: MutableState<String> = mutableStateOf(""),
    val profileResult: ProfileResult? = null,
    val typeOfBottomSheet: MutableState<String> = mutableStateOf("filter"),
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false),
    val checkedDevicesSubUserFilterScreen: MutableState<Boolean> = mutableStateOf(false),
    val enableCustomSearchFilterList: Boolean = false,
    val subUserGroup: MutableState<String> = mutableStateOf(""),
    val idSubUser: MutableState<String> = mutableStateOf(""),
    val listSubUserResult: ArrayList<SubUserResult> = ArrayList(),
    val userId: Int? = null,
    val role: String? = null,
    val perUnitPrice: MutableState<String> = mutableStateOf(""),
    val subUserUserName: MutableState<String> = mutableStateOf(""),
    val subUserMobile: MutableState<String> = mutableStateOf(""),
    val subUserEmail: MutableState<String> = mutableStateOf(""),
    val subUserName: MutableState<String> = mutableStateOf(""),
    val subUserPassword: MutableState<String> = mutableStateOf(""),
    val loginPermission: MutableState<Boolean> = mutableStateOf(false),
    val editPermission: MutableState<Boolean> = mutableStateOf(false),
    val commandPermission: MutableState<Boolean> = mutableStateOf(false),
    val roleAddSubUser: MutableState<String> = mutableStateOf(""),
    val roleEditSubUser: MutableState<String> = mutableStateOf(""),
    val roleUserFilterable: MutableState<String> = mutableStateOf(""),
    var roleListFilterable: MutableMap<String, String> = mutableMapOf(),
    val resetPasswordGenerated: MutableState<String> = mutableStateOf(""),
    val name: String = "",
    val userPhoneNumber: String = "",
    val changeScreen: Boolean = false,
    val changeScreenType: String = "",
    val verifyCode: String? = null,
    val updatedPhoneNumber: String? = null,
    val updatedEmail: String? = null,
    val uploadComplete: Boolean = false,
    val listUsers: List<UsersData>? = ArrayList(),
    val itemSubUsersData: ProfileResult? = null,
    val onStartRun: MutableState<Boolean> = mutableStateOf(false),
    val lazyPagingUsers: Flow<PagingData<UsersData>>? = null
)
