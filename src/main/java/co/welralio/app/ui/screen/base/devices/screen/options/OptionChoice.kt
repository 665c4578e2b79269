package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.component.common.AppDropDownMenuLocalList

/**
 * A titled drop-down over [list] (key to shown name) for the option screens, in the app's
 * [AppDropDownMenuLocalList]: [selectedItem] shows the chosen name, [onItemSelected] gets the chosen key.
 */
@Composable
internal fun OptionChoice(
    title: String,
    selectedItem: MutableState<String>,
    list: Map<String, String>,
    onItemSelected: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)) {
        Text(text = title, color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
        AppDropDownMenuLocalList(
            selectedItem = selectedItem,
            list = list.toMutableMap(),
            backgroundColor = Color(0xFFEEEEEE),
            textColor = Color.DarkGray,
            iconColor = Color.Gray,
            onItemSelected = {
                selectedItem.value = list[it].orEmpty()
                onItemSelected(it)
            },
            onMenuDismissed = {}
        )
    }
}
