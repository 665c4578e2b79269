package co.welralio.app.ui.screen.base.profile.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppList
import co.welralio.app.data.local.AppListMapLayer
import co.welralio.app.ui.component.OptViewComponent
import co.welralio.app.ui.component.common.AppSwitchButtonPrimary
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState
import co.welralio.app.utils.json.JsonConverter

// The rows of the account, settings and notification pages of [BottomSheetProfile].

/** Account information and settings. */
internal const val bottomSheetPageCount = 2

@Composable
internal fun TabLabel(title: String) {
    Text(text = title, style = MaterialTheme.typography.bodySmall)
}

@Composable
private fun ItemLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 4.dp),
        color = Color.Gray,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
private fun PasswordField(label: String, field: MutableState<String>) {
    OutlinedTextField(
        value = field.value,
        onValueChange = { field.value = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp, vertical = 5.dp),
        label = { Text(label) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation()
    )
}

@Composable
internal fun PasswordItem(field: MutableState<String>) = PasswordField(stringResource(R.string.password), field)

@Composable
internal fun NewPasswordItem(field: MutableState<String>) = PasswordField(stringResource(R.string.new_password), field)

@Composable
internal fun ConfirmNewPasswordItem(field: MutableState<String>) = PasswordField(stringResource(R.string.repeat_password), field)

@Composable
internal fun LazyItemScope.SubmitPasswordItem(
    viewModel: ProfileFragmentViewModel,
    controller: SoftwareKeyboardController?,
    context: Context,
    passwordField: MutableState<String>,
    newPasswordField: MutableState<String>,
    confirmPasswordField: MutableState<String>
) = BottomSheetProfileAccountManagementClosure1x4(viewModel, controller, context, passwordField, newPasswordField, confirmPasswordField)(this)

/** The code sent to the new mobile number ("sms") or email address ("email"), and its confirmation. */
@Composable
internal fun ChangeScreenItem(
    viewModel: ProfileFragmentViewModel,
    controller: SoftwareKeyboardController?,
    uiState: ProfileUiState,
    context: Context
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        ItemLabel(
            stringResource(R.string.enter_sent_code) + ": " +
                (if (uiState.changeScreenType == "sms") uiState.updatedPhoneNumber else uiState.updatedEmail).orEmpty()
        )
        OptViewComponent(
            otp = uiState.verifyCode ?: "",
            color = Color.Black,
            onValueChange = BottomSheetProfileAccountManagementClosure1x5x1x1(viewModel)
        )
        BottomSheetProfileAccountManagementClosure1x5x1x2(viewModel, controller, uiState, context)()
    }
}

@Composable
internal fun ProfileInfoItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        UploadProfileImage(viewModel, uiState)
        ItemLabel(stringResource(R.string.username))
        AccountInfo(true, false, viewModel, uiState.userName, 0)
    }
}

@Composable
internal fun ProfileDetailItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ItemLabel(stringResource(R.string.name))
        AccountInfo(false, false, viewModel, uiState.name, 1)
    }
}

@Composable
internal fun ProfileContactItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ItemLabel(stringResource(R.string.mobile_number))
        AccountInfo(false, true, viewModel, uiState.userPhoneNumber, 2)
    }
}

@Composable
internal fun ProfileAddressItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ItemLabel(stringResource(R.string.email))
        AccountInfo(false, true, viewModel, uiState.userEmail, 3)
    }
}

@Composable
internal fun ProfileSecurityItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ItemLabel(stringResource(R.string.password))
        AccountInfo(false, false, viewModel, "******", 4)
    }
}

@Composable
internal fun ProfileLogoutItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    val context = LocalContext.current
    Button(
        onClick = { viewModel.logout(context) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 15.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF48343C))
    ) {
        Text(text = stringResource(R.string.logout), color = Color.White, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
private fun SelectItem(label: String, options: Collection<String>, selected: MutableState<String>) {
    val expanded = remember { mutableStateOf(false) }
    ItemLabel(label)
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text(
            text = selected.value,
            modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(vertical = 10.dp),
            color = Color.Black,
            style = MaterialTheme.typography.bodyMedium
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = {
                    selected.value = option
                    expanded.value = false
                })
            }
        }
    }
}

@Composable
internal fun TimezoneMapItem(
    uiState: ProfileUiState,
    context: Context,
    viewModel: ProfileFragmentViewModel,
    defTimeZone: MutableState<String>,
    defMap: MutableState<String>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SelectItem(stringResource(R.string.timezone), AppList.timezonesPersianTranslate.values, defTimeZone)
        SelectItem(stringResource(R.string.map_layers), AppListMapLayer.mapLayerPersianTranslate(context).values, defMap)
    }
}

@Composable
private fun UnitItem(label: String, options: Map<String, String>, index: Int, viewModel: ProfileFragmentViewModel, uiState: ProfileUiState, onSelect: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ItemLabel(label)
        Box(modifier = Modifier.padding(horizontal = 20.dp)) {
            RadioButtonOption(options, index, viewModel, uiState) { _, key -> onSelect(key) }
        }
    }
}

@Composable
internal fun CapacityItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState, capacity: MutableState<String?>) =
    UnitItem(stringResource(R.string.liter), AppList.capacityPersianTranslate(LocalContext.current), 0, viewModel, uiState) { capacity.value = it }

@Composable
internal fun DistanceItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState, distance: MutableState<String?>) =
    UnitItem(stringResource(R.string.distance_per_km), AppList.distance, 1, viewModel, uiState) { distance.value = it }

@Composable
internal fun TemperatureItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState, temperature: MutableState<String?>) =
    UnitItem(stringResource(R.string.temperature), AppList.temperature, 2, viewModel, uiState) { temperature.value = it }

@Composable
internal fun LbsItem(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState, lbs: MutableState<Boolean?>) =
    UnitItem("LBS", AppList.turn, 3, viewModel, uiState) { lbs.value = it == "on" }

@Composable
internal fun RowScope.SettingsSaveLabel() = ComposableSingletonsBottomSheetProfile.lambda_5(this)

@Composable
internal fun RowScope.NotificationSaveLabel() = ComposableSingletonsBottomSheetProfile.lambda_6(this)

/** One alert type of the push-notification settings, on or off. */
@Composable
internal fun NotificationTypeItem(label: String, uiState: ProfileUiState, key: String, viewModel: ProfileFragmentViewModel) {
    val checked = remember(uiState.notificationsModel) {
        mutableStateOf(uiState.notificationsModel?.let { JsonConverter.objToJson(it).asJsonObject[key]?.asBoolean } ?: false)
    }
    Row(
        modifier = Modifier.fillMaxWidth().height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
        AppSwitchButtonPrimary(checked.value) {
            viewModel.tempUpdateNotifications(key, it)
            checked.value = it
        }
    }
}
