package co.welralio.app.utils.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import co.welralio.app.config.direction.AppDirection

/** Lays [data] out in rows of [nColumns] cells, the rows in the direction of [iconType] (a language code). */
fun <T> LazyListScope.gridItems(
    data: List<T>,
    nColumns: Int,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    iconType: String = "en",
    itemContent: @Composable BoxScope.(T) -> Unit,
) {
    val rows = if (data.isEmpty()) 0 else 1 + (data.size - 1) / nColumns
    items(rows) { rowIndex ->
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty(iconType)) {
            Row(horizontalArrangement = horizontalArrangement, modifier = Modifier.fillMaxWidth()) {
                for (columnIndex in 0 until nColumns) {
                    val itemIndex = rowIndex * nColumns + columnIndex
                    if (itemIndex < data.size) {
                        Box(modifier = Modifier.weight(1f, fill = true), propagateMinConstraints = true) {
                            itemContent(data[itemIndex])
                        }
                    } else {
                        Box(modifier = Modifier.weight(1f, fill = true)) {}
                    }
                }
            }
        }
    }
}
