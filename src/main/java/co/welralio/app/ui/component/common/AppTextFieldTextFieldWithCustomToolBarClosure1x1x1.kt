package co.welralio.app.ui.component.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ViewConfiguration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Opens the toolbar when the press lasts as long as a long press. */
internal class AppTextFieldTextFieldWithCustomToolBarClosure1x1x1(
    private val viewConfiguration: ViewConfiguration,
    private val isDown: AtomicReference<Boolean?>,
    private val expandedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(viewConfiguration.longPressTimeoutMillis)
        if (isDown.get() == true) expandedState.value = true
    }
}
