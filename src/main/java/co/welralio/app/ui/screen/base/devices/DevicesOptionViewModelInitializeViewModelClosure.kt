/*
 * Runs two setup blocks in order on the given scope. The first always runs and receives the
 * device, which may be null. The second receives the device and its type.
 */
package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.devices.DevicesData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class DevicesOptionViewModelInitializeViewModelClosure(
    private val deviceModel: DevicesData?,
    private val viewModel: DevicesOptionViewModel,
    private val type: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each block is awaited before the next starts, so the two steps never overlap. An
        // exception rethrown by the first await stops the method before the second block runs.
        scope.async(
            block = DevicesOptionViewModelInitializeViewModelClosure1x1(viewModel, deviceModel)
        ).await()
        // The second step only runs when a device is selected
        if (deviceModel != null) scope.async(
            block = DevicesOptionViewModelInitializeViewModelClosure1x2(viewModel, deviceModel, type)
        ).await()
    }
}
