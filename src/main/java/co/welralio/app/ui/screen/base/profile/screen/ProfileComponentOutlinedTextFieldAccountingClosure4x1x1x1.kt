/*
 * Confirm action for an edited field: it logs the index, sends the current text to the view model
 * call that index selects, then calls the callback with false.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.util.Log

import androidx.compose.runtime.MutableState

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel

internal class ProfileComponentOutlinedTextFieldAccountingClosure4x1x1x1(
    private val index: Int,
    private val viewModel: ProfileFragmentViewModel,
    private val callBack: (Boolean) -> Unit,
    private val selectedText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        Log.i("JSONTESTIDNOTIFIC", index.toString())
        // Index 1 passes the text as the first updateProfile argument and null for the other six.
        if (index == 1) {
            viewModel.updateProfile(selectedText.value, null, null, null, null, null, null)
        }
        if (index == 2) {
            Log.i("JSONTESTIDNOTIFIC", "CLICKED")
            viewModel.requestUpdatePhoneNumber(selectedText.value)
        }
        if (index == 3) {
            viewModel.updateEmail(selectedText.value)
        }
        // Runs for every index, so indexes outside 1 to 3 send nothing but still get the callback.
        callBack.invoke(false)
    }
}
