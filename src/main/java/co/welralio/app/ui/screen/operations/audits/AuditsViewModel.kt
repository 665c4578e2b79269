/*
 * Keeps the audits screen state and builds paged audit flows from the user repository. On creation
 * it reads the stored user's id and then loads an unfiltered paged flow into the UI state.
 * getCustomFilteredAudits reads the search, type and date fields, which are Compose state inside
 * AuditsUiState, and returns a filtered flow or null. clearFilterList resets those fields.
 */
package co.welralio.app.ui.screen.operations.audits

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
import co.welralio.app.data.model.audits.AuditsData
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.calender.CalendarController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AuditsViewModel @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val userRepository: RemoteUserRepository,
    private val dataStore: DataStoreController
) : ViewModel() {

    /**
     * Fields such as showBottomSheet and querySearch are Compose MutableState objects, so they can
     * change without a new StateFlow emission.
     */
    private val _uiState = MutableStateFlow(AuditsUiState())
    val uiState = _uiState.asStateFlow()
    val snackBarHostState = SnackbarHostState()

    init {
        getUserData()
    }

    fun toggleBottomSheet(type: String?) {
        // Flips the flag in place, so only readers of the Compose state see it, not StateFlow
        // collectors.
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }

    fun getUserData() {
        viewModelScope.launch {
            // Stores the first stored user's id, or null, before loading, because
            // getDefaultFilteredAudits reads userId from the state.
            _uiState.update { state -> state.copy(userId = dataStore.userModel().first()?.id) }
            getDefaultFilteredAudits()
        }
    }

    private fun getDefaultFilteredAudits() {
        // cachedIn keeps loaded pages in viewModelScope, so collecting again does not reload them.
        val pagingData = userRepository.getPaginationAudits(
            _uiState.value.userId.toString(),
            null, null, null,
            null, null, "1",
            "25", null
        ).cachedIn(viewModelScope)
        _uiState.update { state ->
            state.copy(
                lazyPagingAudit = pagingData
            )
        }
    }

    // Returns null when none of the filters is set.
    fun getCustomFilteredAudits(): Flow<PagingData<AuditsData>>? {
        // Set before the filters are checked, so it stays true even when this returns null.
        _uiState.update { state -> state.copy(enableCustomSearchFilterList = true) }

        // An empty query becomes null, so it does not count as a filter.
        val filterQuerySearch =
            if (_uiState.value.querySearch.value != "") _uiState.value.querySearch.value else null

        // Reverse lookup that takes the first key whose value equals the selected type, or null if
        // none matches.
        val filterTypeAudits =
            AppListDevices.auditsDevicesActivity(contextRef.get()!!).filter { askPrice ->
                askPrice.value == _uiState.value.typeAudits.value
            }.keys.firstOrNull()

        // Adds 00:00 before conversion and :00 after, so the range starts at the day's first
        // second. The to date uses 23:59 and :59 to take in the whole last day.
        val filterDefaultFromDateText =
            if (_uiState.value.defaultFromDateText.value != "") CalendarController.persianToGregorian(
                "${_uiState.value.defaultFromDateText.value} 00:00"
            ) + ":00" else null

        val filterDefaultToDateText =
            if (_uiState.value.defaultToDateText.value != "") CalendarController.persianToGregorian(
                "${_uiState.value.defaultToDateText.value} 23:59"
            ) + ":59" else null

        Log.i("onSearchClickListener", filterQuerySearch ?: "")
        Log.i("onSearchClickListener", filterTypeAudits ?: "")
        Log.i(
            "onSearchClickListener",
            CalendarController.persianToGregorian("$filterDefaultFromDateText 00:00") + ":00"
        )
        Log.i(
            "onSearchClickListener",
            CalendarController.persianToGregorian("$filterDefaultToDateText 23:59") + ":59"
        )

        // One non-null filter is enough: a to date alone still queries, while four empty fields
        // give null.
        return if (filterQuerySearch != null || filterTypeAudits != null || filterDefaultFromDateText != null || filterDefaultToDateText != null) {
            userRepository.getPaginationAudits(
                _uiState.value.userId.toString(),
                filterDefaultFromDateText,
                filterDefaultToDateText,
                filterTypeAudits,
                null, null, "1",
                "25", filterQuerySearch
            ).cachedIn(viewModelScope)
        } else {
            null
        }
    }

    fun clearFilterList() {
        // Puts new MutableState objects in place and leaves lazyPagingAudit unchanged, so the
        // default flow remains.
        _uiState.update { state ->
            state.copy(
                querySearch = mutableStateOf(""),
                typeAudits = mutableStateOf(""),
                enableCustomSearchFilterList = false,
                defaultFromDateText = mutableStateOf(""),
                defaultToDateText = mutableStateOf("")
            )
        }
    }
}
