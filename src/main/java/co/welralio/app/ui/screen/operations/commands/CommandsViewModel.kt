/*
 * Holds the commands screen state in one StateFlow of CommandsUiState and builds paged command
 * lists from the user repository. On creation it reads the stored user model from the data store,
 * writes the user id and balance into the state, and only then requests the default unfiltered
 * list. The custom-filter path reads filter fields kept as Compose mutable states inside the UI
 * state, turns them into repository arguments and returns a new paging flow, or null when no
 * filter is set. Every state change copies the current value and retries compareAndSet until no
 * other write has replaced it in between.
 */
package co.welralio.app.ui.screen.operations.commands

import android.content.Context
import android.util.Log
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.commands.CommandsData
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.calender.CalendarController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CommandsViewModel @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val userRepository: RemoteUserRepository,
    private val dataStore: DataStoreController
) : ViewModel() {

    private val _uiState = MutableStateFlow(CommandsUiState())
    val uiState = _uiState.asStateFlow()

    val snackBarHostState = SnackbarHostState()

    init {
        getUserData()
    }

    fun toggleBottomSheet(type: String?) {
        // Flips the Compose state held inside the current UI state object in place, so the
        // StateFlow itself emits nothing new; the type argument is not read.
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }

    fun getUserData() {
        viewModelScope.launch {
            var done = false
            while (!done) {
                val oldVal = _uiState.value
                // first() suspends until the data store emits once and then takes that value; with
                // no stored user, userId stays null.
                val userResponse = dataStore.userModel().first()
                val userId = userResponse?.id
                val userMock = oldVal.copy(
                    userId = userId,
                    balance = dataStore.userModel().first()?.balance.toString()
                )
                // If another update replaced the state between the read and this write, the loop
                // rebuilds the copy from the fresh value.
                if (_uiState.compareAndSet(oldVal, userMock)) {
                    done = true
                }
            }
            // Runs only after the user id is in state, because the default request reads userId
            // from it.
            getDefaultFilteredCommands()
        }

    }


    private fun getDefaultFilteredCommands() {
        // Builds the flow without collecting it; cachedIn keeps loaded pages in viewModelScope so
        // collectors share them. It asks for page 1 with 25 items and no filters.
        val o = userRepository.getPaginationCommands(
            id = _uiState.value.userId.toString(),
            from = null,
            to = null,
            orderBy = null,
            orderType = null,
            page = "1",
            perPage = "25",
            query = null,
            type = null,
        ).cachedIn(viewModelScope)


        var done = false
        while (!done) {
            val oldVal = _uiState.value
            val userMock = oldVal.copy(lazyPagingCommand = o)
            if (_uiState.compareAndSet(oldVal, userMock)) {
                done = true
            }
        }
    }

    /**
     * The custom-list flag is set before the filters are checked, so it is true even when this
     * returns null.
     */
    fun getCustomFilteredCommands(): Flow<PagingData<CommandsData>>? {
        var done = false
        while (!done) {
            val oldVal = _uiState.value
            val userMock = oldVal.copy(enableCustomSearchFilterList = true)
            if (_uiState.compareAndSet(oldVal, userMock)) {
                done = true
            }
        }
        // An empty IMEI field means no IMEI filter; a filled one is sent as the query argument.
        val imei = if (_uiState.value.imeiSearch.value != "") {
            _uiState.value.imeiSearch.value
        } else {
            null
        }

        val commandTranslatedTypeList = AppListDevices.commandsTypePersianTranslate(contextRef.get()!!)
        val finalCommandTypeList = commandTranslatedTypeList
            .filterValues { it == _uiState.value.typeCommands.value }
            .toMutableMap()

        // Takes the key whose translated label equals the selected type text; no match gives null,
        // and several matches give the first in map order.
        val commandType = finalCommandTypeList.keys.firstOrNull()
        val from =
            if (_uiState.value.defaultFromDateText.value != "") {
                // Appending 00:00 before conversion and :00 after makes the lower bound the start
                // of the chosen day; the upper bound below uses 23:59 and :59 to cover the day's
                // end.
                CalendarController.persianToGregorian(_uiState.value.defaultFromDateText.value + " 00:00") + ":00"
            } else {
                null
            }
        val to =
            if (_uiState.value.defaultToDateText.value != "") {
                CalendarController.persianToGregorian(_uiState.value.defaultToDateText.value + " 23:59") + ":59"
            } else {
                null
            }

        Log.i("onSearchClickListener", imei ?: "")
        Log.i("onSearchClickListener", commandType ?: "")
        Log.i("onSearchClickListener", CalendarController.persianToGregorian("$from 00:00").plus(":00"))
        Log.i("onSearchClickListener", CalendarController.persianToGregorian("$to 23:59").plus(":59"))

        // With all four filters empty, no request is built and the caller gets null.
        if (imei == null && commandType == null && from == null && to == null) {
            return null
        }

        return userRepository.getPaginationCommands(
            id = _uiState.value.userId.toString(),
            from = from,
            to = to,
            orderBy = null,
            orderType = null,
            page = "1",
            perPage = "25",
            query = imei,
            type = commandType,
        )
            .cachedIn(viewModelScope)

    }


    /**
     * Puts new Compose state objects into the copy rather than resetting the old ones, so the UI
     * must read the fields from the new state value.
     */
    fun clearFilterList() {
        var done = false
        while (!done) {
            val oldVal = _uiState.value
            val userMock = oldVal.copy(
                imeiSearch = mutableStateOf(""),
                typeCommands = mutableStateOf(""),
                enableCustomSearchFilterList = false,
                defaultFromDateText = mutableStateOf(""),
                defaultToDateText = mutableStateOf("")
            )
            if (_uiState.compareAndSet(oldVal, userMock)) {
                done = true
            }
        }

    }

}
