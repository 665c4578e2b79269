package co.welralio.app.ui.screen.base.devices

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.data.model.devices.DevicesGeofences
import co.welralio.app.data.model.devices_detail.EditGeoFenceRequest
import co.welralio.app.data.model.devices_share.DevicesShareAddRequest
import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.data.model.devices_share.DevicesShareEditRequest
import co.welralio.app.data.model.devices_share.DevicesShareSmsRequest
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.utils.calender.CalendarController
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DevicesOptionViewModel @Inject constructor(
    @ApplicationContext
    context: Context,
    private val devicesRepository: RemoteDevicesRepository
) : ViewModel() {

    internal val _uiState =
        MutableStateFlow(DevicesOptionUiState())

    val contextRef = WeakReference(context)

    private var mDefaultMapItem = ""

    private fun getGeoFenceDevice() {
        viewModelScope.launch(Dispatchers.IO) {

            devicesRepository.fenceDevice(_uiState.value.userId.toString()).collect(DevicesOptionViewModelGetGeoFenceDeviceClosure1x1(this@DevicesOptionViewModel))
        }
    }

    fun editGeoFenceDevices() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<DevicesGeofences>(_uiState.value.listRequestEditGeoFence.toList())

            val request = EditGeoFenceRequest(list)

            list.forEach { devicesGeofences ->
                val enter = devicesGeofences.enter
                val exit = devicesGeofences.exit
                val id = devicesGeofences.id
                Log.i("editGeoFenceDevices", "$enter--$exit--$id--")
            }

            devicesRepository.editFenceDevice(_uiState.value.deviceModel?.id.toString(), request).collect(DevicesOptionViewModelEditGeoFenceDevicesClosure1x2(this@DevicesOptionViewModel))

        }
    }

    fun getListShareDevices(idDevices: String): Flow<PagingData<DevicesShareData>> {
        return devicesRepository.getPaginationDevicesShare(idDevices, null, null, "1", "25").cachedIn(viewModelScope)
    }

    fun addShareDeviceLocation(idDevice: String) {
        val devicesShareName = _uiState.value.nameShareLocation.value
        Log.i("ASDGJASDLZXCASDHJSAD", "${_uiState.value.dateShareLocation.value} VIEWMODEL")
        val devicesShareDate = CalendarController.persianToGregorian(_uiState.value.dateShareLocation.value)
        if (devicesShareName.isNullOrEmpty() || devicesShareDate.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.server_connection_error))
            return
        }

        val date = "$devicesShareDate:00"

        val request = DevicesShareAddRequest(date, devicesShareName)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.addDevicesShareLocation(idDevice, request).collect(DevicesOptionViewModelAddShareDeviceLocationClosure1x1(this@DevicesOptionViewModel))
        }
    }

    fun editShareDeviceLocation(idDevice: String) {
        val devicesShareName = _uiState.value.nameEditShareLocation.value
        val devicesShareDate = CalendarController.persianToGregorian(_uiState.value.dateEditShareLocation.value)
        val urlShareDevice = _uiState.value.urlDeviceShareLocation.value

        if (devicesShareName.isNullOrEmpty() || devicesShareDate.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return
        }

        if (urlShareDevice.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.data_processing_error))
            return
        }

        val date = "$devicesShareDate:00"

        val request = DevicesShareEditRequest(date, devicesShareName)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.devicesShareEditRequest(idDevice, urlShareDevice, request)
                .collect(DevicesOptionViewModelEditShareDeviceLocationClosure1x1(this@DevicesOptionViewModel))
        }
    }

    fun smsShareDevicesLocation(idDevice: String) {
        val urlShareDevice = _uiState.value.urlDeviceShareLocation.value
        val mobileSmsShareDevice = _uiState.value.mobileSmsShareLocation.value
        if (mobileSmsShareDevice.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return
        }
        if (urlShareDevice.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.data_processing_error))
            return
        }



        val request = DevicesShareSmsRequest(mobileSmsShareDevice)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.devicesShareSmsRequest(idDevice, urlShareDevice, request)
                .collect(
                    DevicesOptionViewModelSmsShareDevicesLocationClosure1x1(this@DevicesOptionViewModel)
                )
        }

    }

    fun deleteShareDevicesLocation(idDevice: String, url: String) {

        if (url.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.data_processing_error))
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.deleteDeviceShareLocation(idDevice, url).collect(
                DevicesOptionViewModelDeleteShareDevicesLocationClosure1x1(this@DevicesOptionViewModel)
            )
        }
    }


    fun getListEventDevices(idDevices: String): Flow<PagingData<DeviceReminderData>> {
        return devicesRepository.getPaginationDevicesReminder(
            idDevices,
            null,
            null,
            "1",
            "25"
        ).cachedIn(viewModelScope)
    }

}
