package co.welralio.app.ui.screen.base.devices

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.profile.getStringAmount
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class DevicesOptionViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val devicesRepository: RemoteDevicesRepository,
    internal val dataStoreController: DataStoreController,
    private val userRepository: RemoteUserRepository,
): ViewModel() {

    internal val _uiState = MutableStateFlow(DevicesOptionUiState())
    val uiState: StateFlow<DevicesOptionUiState> = _uiState.asStateFlow()
    val snackBarHostState = SnackbarHostState()

    private val _refreshUiActions = MutableSharedFlow<DevicesOptionUiState>()
    val refreshUiAction: SharedFlow<DevicesOptionUiState> = _refreshUiActions
        .asSharedFlow()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed()
        )

    fun refreshList() {
        viewModelScope.launch {
            _refreshUiActions.emit(DevicesOptionUiState())
            clearData()
        }
    }

    fun toggleCommandBottomSheet(type: String) {
        _uiState.value.typeOfCommnadBottomSheet.value = type
        if (type == "") {
            _uiState.value.showCommandBottomSheet.value = false
        } else {
            _uiState.value.showCommandBottomSheet.value =
                !_uiState.value.showCommandBottomSheet.value
        }
    }

    fun toggleBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value =
            !_uiState.value.showBottomSheet.value
    }

    init {
        getUserData()
        getSubUser()
    }



    private fun getUserData() {
        viewModelScope.launch {
            while (true) {
                val currentState = _uiState.value
                val updatedState = currentState.copy(
                    userId = dataStoreController.userModel().first()?.id,
                    amount = dataStoreController.userModel().first().getStringAmount(),
                    role = dataStoreController.userModel().first()?.role,
                    parentId = dataStoreController.userModel().first()?.parent,
                )
                if (_uiState.compareAndSet(currentState, updatedState)) {
                    break
                }
            }
        }
    }


    fun updatedUiState() {
        while (true) {
            val currentState = _uiState.value
            val updatedState = currentState.copy(updatedUiState = _uiState.value.updatedUiState + 1)
            if (_uiState.compareAndSet(currentState, updatedState)) {
                break
            }
        }
    }

    private var initialized = false

    fun initializeViewModel(deviceModel: DevicesData?, type: String) {
        if(!initialized) {
            initialized = true
            viewModelScope.launch(
                block = DevicesOptionViewModelInitializeViewModelClosure(deviceModel, this, type)
            )
        }
    }

    companion object {
        private const val TAG = "DevicesOptionViewModel"
    }
}
