/*
 * Shows a six-cell numeric code entry field that keeps its own copy of the typed text and reports
 * each change to the caller.
 */
package co.welralio.app.ui.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.theme.verifyContentMessageColor

import com.mukeshsolanki.OtpView

/**
 * When color is null, the characters use verifyContentMessageColor.
 */
@Composable
fun OptViewComponent(
    otp: String = "",
    color: Color? = null,
    onValueChange: (String) -> Unit,
) {
    // Keyed on otp, so passing a different otp resets the field, while typing keeps updating local
    // state even if the caller never passes the new text back.
    var otpValue by remember(otp) {
        mutableStateOf(otp)
    }
    // The field is wrapped in the composition locals that AppDirection supplies for "en".
    CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
        // On each edit, onValueChange receives the text before the local value is updated.
        OtpView(
            otpText = otpValue,
            charColor = color ?: verifyContentMessageColor,
            containerSize = 48.dp,
            otpCount = 6,
            type = 2,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            onOtpTextChange = {
                onValueChange(it)
                otpValue = it
            }
        )
    }
}
