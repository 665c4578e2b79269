package co.welralio.app.ui.component.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import co.welralio.app.ui.theme.appPrimaryLightColor

/** A check box with its [label]; [checkedState] shows the state, [onCheckedChange] gets each change. */
@Composable
fun AppSimpleCheckBox(
    modifier: Modifier = Modifier,
    label: String,
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier.toggleable(value = checkedState.value, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checkedState.value,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(checkedColor = appPrimaryLightColor, uncheckedColor = Color.Gray)
        )
        Text(text = label, color = Color.DarkGray)
    }
}
