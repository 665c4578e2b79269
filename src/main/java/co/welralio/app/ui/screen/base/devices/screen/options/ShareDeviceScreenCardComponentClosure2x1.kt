/*
 * Builds a suspending block that runs inside a CoroutineScope. It first toggles the card's reveal
 * position and status flag in the same way as the click handlers, then asks the view model to
 * delete the shared location. After that it reports the card's index to the caller. The steps run
 * one after another, so the delete starts only after the animation ends.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState

import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

import de.charlex.compose.RevealValue

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal fun ShareDeviceScreenCardComponentClosure2x1(
    state: SwipeableState<RevealValue>,
    viewModel: DevicesOptionViewModel,
    deviceModel: DevicesData?,
    item: DevicesShareData,
    deleteCallBack: (Int) -> Unit,
    index: Int,
    status: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (status.value) {
        state.animateTo(RevealValue.Default)
        status.value = false
    } else {
        state.animateTo(RevealValue.FullyRevealedStart)
        status.value = true
    }
    viewModel.deleteShareDevicesLocation(deviceModel?.id.toString(), item.link.toString())
    deleteCallBack(index)
}
