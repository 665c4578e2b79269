package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.DisposableEffectResult

/**
 * Meets the DisposableEffect return contract when there is nothing to clean up.
 */
class CommandDeviceScreenUserActionForSettingsInvokeInlinedOnDisposeClosure1x1 : DisposableEffectResult {
    // Nothing to release when the effect leaves composition.
    override fun dispose() {
    }
}
