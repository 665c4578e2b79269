package co.welralio.app.utils.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/** Whether the soft keyboard is shown. */
enum class Keyboard {
    Opened, Closed
}

/** The state of the soft keyboard, from the IME insets. */
@Composable
fun keyboardAsState(): State<Keyboard> =
    rememberUpdatedState(if (WindowInsets.ime.getBottom(LocalDensity.current) > 0) Keyboard.Opened else Keyboard.Closed)
