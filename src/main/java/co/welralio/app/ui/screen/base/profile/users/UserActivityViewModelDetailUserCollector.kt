/*
 * Fills the sub-user edit state from a fetched profile, or records an error status when the fetch
 * fails. On a usable 200 response it switches to the main dispatcher and copies the profile into
 * the ui state. It then sets the name, username, mobile, email, role and permission holders that
 * live inside that state. A failure sets profileApiStatus to an Error with the parsed server
 * message, or with the connection-error text. Every path ends by cancelling jobSubUser.
 */
package co.welralio.app.ui.screen.base.profile.users

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.local.AppList
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.ui.screen.base.profile.ProfileApiStatus
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

class UserActivityViewModelDetailUserCollector<T> constructor(private val viewModel: UserActivityViewModel) : FlowCollector<Response<ProfileModel>?> {
    override suspend fun emit(value: Response<ProfileModel>?) {


        Log.i("ASJDJHSACSAAAAACS", "2")
        if (value != null) {

            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                Log.i("ASJDJHSACSAAAAACS", "3")

                value.body()!!.result.let { profileModel ->

                    withContext(Dispatchers.Main) {
                        viewModel._uiState.update {

                            it.copy(
                                itemSubUsersData = profileModel
                            )

                        }

                        // copy only replaces itemSubUsersData, so these holders are reached
                        // through the updated _uiState.value and are written in place rather than
                        // replaced.
                        viewModel._uiState.value.subUserName.value = profileModel.name.toString()
                        // A null field shows its localized label instead. For example, a profile
                        // without a username shows the username label text rather than an empty
                        // value.
                        viewModel._uiState.value.subUserUserName.value = profileModel.username ?: getString(viewModel.contextRef,R.string.username)
                        viewModel._uiState.value.subUserMobile.value = profileModel.mobile ?: getString(viewModel.contextRef,R.string.mobile_number)
                        viewModel._uiState.value.subUserEmail.value = profileModel.email ?: getString(viewModel.contextRef,R.string.email)

                        // The profile's role string is matched against the keys of the
                        // AppList.roles map, and the first matching value is taken. When no key
                        // matches, a fixed fallback string is shown.
                        viewModel._uiState.value.roleEditSubUser.value =
                            AppList.roles(viewModel.contextRef.get()!!).filter { profileModel.role.toString() == it.key }.values.firstOrNull() ?: "نقض"

                        //send_command    edit   login
                        viewModel._uiState.value.commandPermission.value = profileModel.permissions.contains("send_command")
                        viewModel._uiState.value.editPermission.value = profileModel.permissions.contains("edit")
                        viewModel._uiState.value.loginPermission.value = profileModel.permissions.contains("login")

                    }

                }

            } else {
                Log.i("ASJDJHSACSAAAAACS", "4")

                val string: String? = value.errorBody()?.string()
                val response = string?.let { JsonConverter.jsonStringConvertToResponseMessage(it) }
                if (response != null) {

                    Log.i("ASJDJHSACSAAAAACS", response.message)

                    viewModel.profileApiStatus =  ProfileApiStatus.Error(response.message)

                } else {
                    viewModel.profileApiStatus = ProfileApiStatus.Error(getString(viewModel.contextRef,R.string.server_connection_error)
                    )
                }
            }

        } else {
            Log.i("ASJDJHSACSAAAAACS", "5")

            viewModel.profileApiStatus =  ProfileApiStatus.Error(
                getString(viewModel.contextRef,R.string.server_connection_error))

        }

        viewModel.jobSubUser?.cancel()
    }
}
