/*
 * Suspend block, run with a CoroutineScope, that first flips a swipeable card's reveal state, then
 * deletes one reminder through the view model and reports its list index to deleteCallBack. The
 * steps run in sequence on the calling coroutine, so deletion starts only after animateTo returns.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState

import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

import de.charlex.compose.RevealValue

import kotlinx.coroutines.CoroutineScope

internal class ReminderDeviceScreenCardComponentClosure2x1(
    private val state: SwipeableState<RevealValue>,
    private val uiState: DevicesOptionUiState,
    private val item: DeviceReminderData,
    private val viewModel: DevicesOptionViewModel,
    private val deviceModel: DevicesData?,
    private val deleteCallBack: (Int) -> Unit,
    private val index: Int,
    private val statusDelegate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Toggle the card's reveal state before deleting the reminder
        if (statusDelegate.value) {
            state.animateTo(RevealValue.Default)
            statusDelegate.value = false
        } else {
            state.animateTo(RevealValue.FullyRevealedStart)
            statusDelegate.value = true
        }

        // reminderId is written before deleteReminder is called, which receives only the device
        // id; a null deviceModel makes that argument the string "null".
        uiState.reminderId.value = item.id.toString()
        viewModel.deleteReminder(deviceModel?.id.toString())
        deleteCallBack.invoke(index)
    }
}
