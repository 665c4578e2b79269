/*
 * Composable lazy-list item that draws a group header: a card holding a clickable row with an
 * arrow icon and a bold gray title. Tapping the row writes the negation of the captured collapsed
 * flag into collapsedState at index, but only when dataItem has devices. The arrow points down
 * when collapsed is true and up otherwise.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.welralio.app.data.model.devices_list.ListDevicesResult

/**
 * index must lie within collapsedState, or the write made on click throws
 * IndexOutOfBoundsException.
 */
internal class MonitorComponentExpandableListDevicesGroupInMonitorScreenClosure1x1x1(
    private val modifier: Modifier,
    private val dataItem: ListDevicesResult,
    private val collapsedState: SnapshotStateList<Boolean>,
    private val index: Int,
    private val collapsed: Boolean,
    private val title: String,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope argument is never read.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // The same caller modifier is chained onto the card, the row and the text, so whatever it
        // already carries applies at each level.
        Card(
            modifier = modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 5.dp
                ),
            shape = RoundedCornerShape(4.dp),
            backgroundColor = Color(4293848814)
        ) { // <- Card
            Row(
                modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 5.dp,
                        vertical = 2.dp
                    )
                    .clickable(onClick = {
                        if (!dataItem.devices.isNullOrEmpty()) {
                            // Groups with null or empty devices ignore the click; otherwise the
                            // shared list changes and triggers recomposition.
                            collapsedState[index] = !collapsed
                        }

                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Example: collapsed = true shows KeyboardArrowDown; a tap stores false, and a
                // header built with false shows KeyboardArrowUp.
                Icon(
                    imageVector = if (collapsed) {
                        Icons.Filled.KeyboardArrowDown
                    } else {
                        Icons.Filled.KeyboardArrowUp
                    },
                    contentDescription = "",
                    tint = Color.Gray
                )
                // weight(1f) gives the title the row's remaining width after the icon.
                Text(
                    text = title,
                    modifier = modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 10.dp
                        )
                        .weight(
                            1f
                        ),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
