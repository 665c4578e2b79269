/*
 * Holds the state of a devices screen as one data class that mixes plain values with Compose
 * `MutableState` holders. The plain values (counters, status, message, user id) change only when a
 * new instance is built. The `MutableState` fields cover bottom-sheet control, filter choices,
 * search and an add-device form, and composables can read and write them in place, so those edits
 * trigger recomposition without replacing the object. `lazyPagingItems` carries an optional paged
 * stream of `DevicesData` for the list.
 */
package co.welralio.app.ui.screen.base.devices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_detail.DevicesDetailsServiceTypes
import co.welralio.app.data.model.subuser.SubUserResult
import kotlinx.coroutines.flow.Flow

/**
 * `copy()` gives the new instance the same `MutableState` holders and collections as the old one,
 * so writing a holder's value through either instance changes both. `listSubUserResult`,
 * `listDevicesServiceType` and `listDetailDevicesServiceType` are ordinary mutable collections,
 * not snapshot state, so changing their contents does not by itself notify Compose. Most text
 * fields default to empty, while `devicePrice` starts at "0" and `typeOfBottomSheet` at "filter".
 */
data class DevicesFragmentUiState(

    val updatedUiState: Int = 0,
    val status: String = "ok",
    val message: String = "err",
    val countMessage: Int = 0,
    val countAlert: Int = 0,

    val typeOfBottomSheet: MutableState<String> = mutableStateOf("filter"),
    val devicesModel: MutableState<DevicesData?> = mutableStateOf(null),

    val onStartRun: MutableState<Boolean> = mutableStateOf(false),
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false),

    val userId: Int? = null,
    val username: String? = null,

    val enableCustomSearchFilterList: Boolean = false,
    val listSubUserResult: MutableList<SubUserResult> = ArrayList(),

    val devicesTypeForFilterScreen: MutableState<String> = mutableStateOf(""),
    val devicesTransactionTypeFilterScreen: MutableState<String> = mutableStateOf(""),

    val expirationType: MutableState<String> = mutableStateOf(""),
    val activationType: MutableState<String> = mutableStateOf(""),
    val timeRangeType: MutableState<String> = mutableStateOf(""),

    val defaultFromDateText: MutableState<String> = mutableStateOf(""),
    val defaultToDateText: MutableState<String> = mutableStateOf(""),

    val checkedDevicesSubUserFilterScreen: MutableState<Boolean> = mutableStateOf(false),
    val searchQuery: MutableState<String> = mutableStateOf(""),
    val subUserName: MutableState<String> = mutableStateOf(""),
    val idSubUser: MutableState<String> = mutableStateOf(""),
    val devicesTransactionTypeForAddDeviceScreen: MutableState<String> = mutableStateOf(""),
    val devicesTypeForAddDevicesScreen: MutableState<String> = mutableStateOf(""),
    val devicesService: MutableState<String> = mutableStateOf(""),
    val devicePrice: MutableState<String> = mutableStateOf("0"),
    val deviceName: MutableState<String> = mutableStateOf(""),
    val devicesSimCartNumber: MutableState<String> = mutableStateOf(""),
    val devicesPlaque: MutableState<String> = mutableStateOf(""),
    val devicesImei: MutableState<String> = mutableStateOf(""),
    val devicesHaveSerial: MutableState<Boolean> = mutableStateOf(false),
    val devicesSerial: MutableState<String> = mutableStateOf(""),

    var listDevicesServiceType: MutableList<DevicesDetailsServiceTypes> = ArrayList(),
    var listDetailDevicesServiceType: MutableMap<String, String> = mutableMapOf(),
    val devicesServiceName: MutableState<String> = mutableStateOf(""),
    val generatePassword: MutableState<String> = mutableStateOf(""),
    val lazyPagingItems: Flow<PagingData<DevicesData>>? = null
)
