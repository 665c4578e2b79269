/*
 * Holds the form inputs, bottom-sheet flags and loaded lists behind the device options screens in
 * one state object, grouped into sections for device fields, sharing location, reminders,
 * sub-users, service types, groups, geofences and device commands. Most fields are Compose
 * `MutableState` holders, so a composable reading `.value` is recomposed when that value is
 * written, without a new state object being built. The plain fields (`status`, `message`,
 * `userId`, `balance`, `role`, `parent` and the lists and maps) do not notify Compose on their
 * own; readers see changes to them only when a new instance replaces the old one. The `var` fields
 * and the `MutableList` of geofence edits can also be changed in place, which Compose does not
 * observe.
 */
package co.welralio.app.ui.screen.base.devices

import androidx.compose.ui.graphics.Color
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesGeofences
import co.welralio.app.data.model.devices_detail.DevicesDetailsServiceTypes
import co.welralio.app.data.model.geofence.GeoFenceResult
import co.welralio.app.data.model.profile.ProfileParent
import co.welralio.app.data.model.subuser.SubUserResult
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * Every default value creates a fresh holder or collection for each instance built with defaults,
 * but the data-class `copy()` is shallow: the copy shares the same `MutableState` objects, lists
 * and maps as the original. A write such as `copy().deviceName.value = "x"` is therefore seen
 * through the old instance too, and adding to `listRequestEditGeoFence` on either instance changes
 * both. Non-empty defaults to expect are `typeOfBottomSheet` "filter", `reminderTypeSelectable` 1,
 * `devicePrice` "0", `amountOfCharge` 0L and `commandButtonBackgroundColor`
 * `appPrimaryLightColor`. Nearly all numeric inputs, such as radius, speed and distance, are kept
 * as text.
 */
data class DevicesOptionUiState(
    val updatedUiState: Int = 0,
    val status: String = "ok",
    val message: String = "err",
    val userId: Int? = null,
    var deviceModel: DevicesData? = null,

    // Show bottom sheets
    val showBottomSheet: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val showCommandBottomSheet: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val typeOfCommnadBottomSheet: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val typeOfBottomSheet: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf("filter"),

    val date: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),

    // For share location screen
    val nameShareLocation: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val nameEditShareLocation: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val dateShareLocation: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val dateEditShareLocation: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val urlDeviceShareLocation: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val mobileSmsShareLocation: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),

    // For reminder screen
    val reminderId: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val reminderName: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val reminderDescription: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val reminderDistance: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val reminderDate: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val showDialogHelpManualConfig: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val reminderTypeSelectable: androidx.compose.runtime.MutableState<Int> = androidx.compose.runtime.mutableIntStateOf(1),

    // For sub-user screen
    val listSubUserResult: List<SubUserResult> = mutableListOf(),
    val subUserName: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val idSubUser: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),

    // For devices details service type screen
    var listDevicesServiceType: List<DevicesDetailsServiceTypes> = mutableListOf(),
    var listDetailDevicesServiceType: Map<String, String> = mutableMapOf(),
    val devicesServiceName: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val devicesActivationTime: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val devicesExpirationTime: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val devicePrice: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf("0"),

    // For devices groups screen
    var listGroupDevices: Map<String, String> = mutableMapOf(),
    val groupName: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val groupId: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),

    // For devices transactions type screen
    val devicesTransactionTypeIcon: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),

    // Device fields
    val username: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val deviceName: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val deviceSimCart: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val devicePlaque: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val deviceImei: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val deviceSerial: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val devicesType: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val devicesHaveSerial: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val devicesSerial: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),

    // For devices geo-fence screen
    val listGeoFenceDevice: List<GeoFenceResult> = mutableListOf(),
    val listRequestEditGeoFence: MutableList<DevicesGeofences> = mutableListOf(),

    // For devices command
    val commandTypeKey: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandTypeValue: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandSubTypeValue: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandSubTypeKey: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandSendingMethod: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandTimePosition: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandPhoneNumber: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandPrimaryPhoneNumber: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandSecondaryPhoneNumber: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandTertiaryPhoneNumber: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandDeletePrimaryPhoneNumber: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val commandDeleteSecondaryPhoneNumber: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val commandDeleteTertiaryPhoneNumber: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val commandTimeSpeed: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandUnauthorizedSpeed: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandRadius: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandUserOrder: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandButtonText: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val commandButtonBackgroundColor: androidx.compose.runtime.MutableState<Color> = androidx.compose.runtime.mutableStateOf(appPrimaryLightColor),
    val sosSettingsPhoneNumber1: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val sosSettingsPhoneNumber2: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val sosSettingsPhoneNumber3: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val sosDeleteByNumber: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val sosDeleteByIdCheckbox1: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val sosDeleteByIdCheckbox2: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val sosDeleteByIdCheckbox3: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false),
    val centerNumber: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val overSpeedTime: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val overSpeedValue: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val radius: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val userCommand: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val distanceInMeter: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val timeInSecond: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),
    val angleInDegree: androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf(""),

    val amountOfCharge: androidx.compose.runtime.MutableState<Long> = androidx.compose.runtime.mutableLongStateOf(0),
    val balance: String? = null,
    val role: String? = null,
    val parent: ProfileParent? = null
)
