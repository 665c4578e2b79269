// Stand-in for com.mukeshsolanki:otpview (Compose OtpView), which no registry here serves.
// Only the call that the app makes: a field of otpCount characters drawn as one box a character.
package com.mukeshsolanki

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [type] 1 draws underlined cells, any other value boxed ones. */
@Composable
fun OtpView(
    otpText: String,
    charColor: Color,
    containerSize: Dp,
    otpCount: Int,
    type: Int,
    keyboardOptions: KeyboardOptions,
    onOtpTextChange: (String) -> Unit
) {
    BasicTextField(
        value = otpText,
        onValueChange = { if (it.length <= otpCount) onOtpTextChange(it) },
        keyboardOptions = keyboardOptions,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                repeat(otpCount) { index ->
                    Box(
                        modifier = Modifier
                            .size(containerSize)
                            .border(if (type == 1) 0.dp else 1.dp, charColor, RoundedCornerShape(6.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = otpText.getOrNull(index)?.toString() ?: "", color = charColor)
                    }
                }
            }
        }
    )
}
