/*
 * Supplies the content of a lazy list by adding items whose bodies are built by other callable
 * classes, each given the shared UI state or the view model it needs.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

/** LazyColumn 内容：前两项始终显示；end_user 且父级 id 为 1，或分销/销售角色时追加第三项。 */
internal class RenewDeviceScreenRenewDeviceScreenClosure2x1x1(
    private val uiState: State<DevicesOptionUiState>,
    private val viewModel: DevicesOptionViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { RenewDeviceScreenRenewDeviceScreenClosure2x1x1x1(uiState)(this) }
        lazyListScope.item { RenewDeviceScreenRenewDeviceScreenClosure2x1x1x2(uiState, viewModel)(this) }
        // The state is read each time invoke runs, so the third item follows the current role.
        // Roles are matched as exact strings, so any other role leaves the list at two items.
        if ((uiState.value.role == "end_user" && uiState.value.parent != null && uiState.value.parent?.id == 1) ||
            (uiState.value.role == "distributor" || uiState.value.role == "sales")
        ) {
            lazyListScope.item { RenewDeviceScreenRenewDeviceScreenClosure2x1x1x3(viewModel)(this) }
        }
    }
}
