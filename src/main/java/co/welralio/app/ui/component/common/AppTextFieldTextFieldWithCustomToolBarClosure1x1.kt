/*
 * Watches the text field's interactions: a press sets the shared isDown flag to true and launches
 * AppTextFieldTextFieldWithCustomToolBarClosure1x1x1 on the main dispatcher with that flag,
 * viewConfiguration and expandedState, and a release sets the flag to false.
 */
package co.welralio.app.ui.component.common

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Tracks whether the text field is pressed and, on a press, starts the
 * toolbar handling on the main dispatcher.
 */
internal class AppTextFieldTextFieldWithCustomToolBarClosure1x1 internal constructor(
    private val isDown: AtomicReference<Boolean?>,
    private val viewConfiguration: ViewConfiguration,
    private val expandedState: MutableState<Boolean>
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> {
                isDown.set(true)
                // A fresh scope is made for each press, so the launched coroutine is not cancelled
                // when this collector stops.
                CoroutineScope(Dispatchers.Main).launch(
                    block = AppTextFieldTextFieldWithCustomToolBarClosure1x1x1(viewConfiguration, isDown, expandedState)
                )
            }

            is PressInteraction.Release -> {
                // Other interactions, such as a cancelled press, leave the flag unchanged.
                isDown.set(false)
            }
        }
    }
}
