package co.welralio.app.ui.component.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The filter icon of the reports' top bars. */
@Composable
fun AppIconFilter() {
    Icon(
        imageVector = Icons.Default.FilterList,
        contentDescription = "Filter",
        tint = Color.White,
        modifier = Modifier.size(26.dp)
    )
}
