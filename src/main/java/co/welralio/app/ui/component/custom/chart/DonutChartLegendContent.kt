/*
 * Draws one donut-chart legend entry for a lazy-list index, pairing that index's color with its
 * statistic shown as text.
 */
package co.welralio.app.ui.component.custom.chart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class DonutChartLegendContent(
    private val listColor: List<Color>?,
    private val listStatistics: List<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Draws nothing when no colors were given; otherwise index must be valid in both lists.
        if (!listColor.isNullOrEmpty())
            DisplayLegend(
                listColor[index],
                listStatistics[index].toString(),
                index
            )
    }
}
