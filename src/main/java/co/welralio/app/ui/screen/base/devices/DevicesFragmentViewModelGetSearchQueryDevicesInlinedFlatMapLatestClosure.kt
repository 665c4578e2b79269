/*
 * Receives a search string and passes into the given collector every PagingData from the
 * repository's paginated device query for the current user and that string.
 */
package co.welralio.app.ui.screen.base.devices

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.welralio.app.data.model.devices.DevicesData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DevicesFragmentViewModelGetSearchQueryDevicesInlinedFlatMapLatestClosure(private val viewModel: DevicesFragmentViewModel) :
    suspend (FlowCollector<PagingData<DevicesData>>, String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<DevicesData>>, value: String) {
        // Apart from the user id and the query, every argument is a fixed string or null. cachedIn
        // keeps the loaded pages in viewModelScope, so later collectors share them until the view
        // model is cleared.
        collector.emitAll(
            viewModel.devicesRepository.getPaginationDevices(
                "${viewModel._uiState.value.userId}",
                value,
                null,
                null,
                "1",
                "25",
                null,
                null,
                null,
                "1",
                null,
                null,
                null,
                null
            ).cachedIn(viewModel.viewModelScope)
        )
    }
}
