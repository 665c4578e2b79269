/*
 * Wraps a Material 3 Switch with app colors and a check icon on the thumb. It holds no state of
 * its own, so it only flips when the caller feeds the value from onChangeClick back in as
 * defChecked.
 */
package co.welralio.app.ui.component.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.welralio.app.ui.theme.appSecondaryLightColor

@Composable
fun AppSwitchButtonPrimary(
    defChecked: Boolean,
    onChangeClick: (Boolean) -> Unit,
) {
    Switch(
        checked = defChecked,
        onCheckedChange = { onChangeClick(it) },
        // Thumb icon is only shown while the switch is on
        thumbContent = if (defChecked) {
            {
                // The icon is sized to SwitchDefaults.IconSize to fit inside the thumb. Its null
                // contentDescription marks it as decorative, since the switch itself reports the
                // checked state.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                )
            }
        } else null,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = appSecondaryLightColor,
            uncheckedThumbColor = Color.Gray,
            uncheckedTrackColor = Color.LightGray,
            uncheckedBorderColor = Color.Gray,
        )
    )
}
