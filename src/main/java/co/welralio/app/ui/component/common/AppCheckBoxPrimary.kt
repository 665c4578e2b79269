package co.welralio.app.ui.component.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * A check box of [size] with its [label]: the box calls [onCheckedChange] (when [enabled] is not false), the label
 * [onLabelClick], each with the state asked for.
 */
@Composable
fun AppCheckBoxPrimary(
    label: String,
    checked: Boolean,
    enabled: Boolean?,
    textStyle: TextStyle,
    size: Dp,
    onCheckedChange: (Boolean) -> Unit,
    onLabelClick: (Boolean) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled ?: true,
            modifier = Modifier.size(size),
            colors = CheckboxDefaults.colors(checkedColor = appPrimaryLightColor, uncheckedColor = Color.Gray)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(text = label, style = textStyle, modifier = Modifier.clickable { onLabelClick(!checked) })
    }
}
