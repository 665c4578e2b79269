/*
 * Draws a set of radio options, one per label, and keeps the chosen label in remembered local
 * state. A tap on either the row or the radio button itself updates that state first and then
 * passes the option's index and label to onValueChange.
 */
package co.welralio.app.ui.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.theme.appPrimaryLightColor

@Composable
fun AppPrimaryHorizontalRadioButton(
    radioOptions: List<String>,
    defaultSelectItem: Int,
    onValueChange: (Int, String) -> Unit,
) {
    // The state holds the label, not the index, so two equal labels would both show as selected.
    // An out-of-range defaultSelectItem throws here. Because remember has no keys, later changes
    // to either argument do not reset the choice.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(radioOptions[defaultSelectItem]) }

    radioOptions.forEachIndexed { index, text ->
        val isSelected = (text == selectedOption)

        // Each Row goes straight into the caller's layout, so the parent container decides how the
        // options line up.
        Row(
            Modifier
                .selectable(
                    selected = isSelected,
                    onClick = {
                        onOptionSelected(text)
                        onValueChange(index, text)
                    },
                )
                .padding(horizontal = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            // This uses the same handler as the row, so tapping an option that is already selected
            // still fires onValueChange again.
            RadioButton(
                selected = isSelected,
                onClick = {
                    onOptionSelected(text)
                    onValueChange(index, text)
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = appPrimaryLightColor,
                    unselectedColor = Color.Gray
                )
            )
            Text(
                text = text,
            )
        }
    }
}
