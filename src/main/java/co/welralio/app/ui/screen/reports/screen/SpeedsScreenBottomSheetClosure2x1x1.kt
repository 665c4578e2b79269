package co.welralio.app.ui.screen.reports.screen

import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

import co.welralio.app.utils.keyboard.Keyboard

import kotlinx.coroutines.CoroutineScope

/**
 * Logs the name of the current [Keyboard] read from [delegate] and whether it is "Opened".
 */
internal class SpeedsScreenBottomSheetClosure2x1x1(
    private val delegate: State<Keyboard>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each read of value goes through delegate, so the two log calls below each fetch the
        // current State separately.
        val value by delegate

        Log.i("SAKDNHNKEYBOARD", value.name)
        // Logs "true" only when the name matches "Opened" exactly, case included.
        Log.i("SAKDNHNKEYBOARD", ("${value.name == "Opened"}"))
    }
}
