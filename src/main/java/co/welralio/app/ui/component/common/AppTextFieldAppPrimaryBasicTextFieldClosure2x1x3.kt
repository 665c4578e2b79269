package co.welralio.app.ui.component.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The field's frame: the place holder while it is empty, under the text. */
internal class AppTextFieldAppPrimaryBasicTextFieldClosure2x1x3(
    private val value: MutableState<String>,
    private val singleLine: Boolean,
    private val source: MutableInteractionSource,
    private val isActive: MutableState<Boolean>,
    private val placeHolder: String,
    private val textStyle: TextStyle,
    private val placeHolderColor: Color
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(contentAlignment = Alignment.CenterStart) {
            if (value.value.isEmpty() && placeHolder.isNotEmpty()) {
                Text(text = placeHolder, style = textStyle, color = placeHolderColor, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
            }
            innerTextField()
        }
    }
}
