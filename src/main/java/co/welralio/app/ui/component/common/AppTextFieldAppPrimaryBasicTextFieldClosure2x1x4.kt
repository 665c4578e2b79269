package co.welralio.app.ui.component.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ViewConfiguration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A long press on the field opens its paste menu. */
internal class AppTextFieldAppPrimaryBasicTextFieldClosure2x1x4(
    private val source: MutableInteractionSource,
    private val viewConfiguration: ViewConfiguration,
    private val expanded: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isDown = AtomicReference<Boolean?>(false)
        source.interactions.collect(AppTextFieldTextFieldWithCustomToolBarClosure1x1(isDown, viewConfiguration, expanded))
    }
}
