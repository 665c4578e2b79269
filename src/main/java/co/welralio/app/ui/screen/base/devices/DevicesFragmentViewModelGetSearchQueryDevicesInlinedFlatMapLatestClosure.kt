package co.welralio.app.ui.screen.base.devices

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DevicesFragmentViewModelGetSearchQueryDevicesInlinedFlatMapLatestClosure(private val viewModel: DevicesFragmentViewModel) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        value as String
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
