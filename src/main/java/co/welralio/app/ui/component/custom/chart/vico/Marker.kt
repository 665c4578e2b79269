package co.welralio.app.ui.component.custom.chart.vico

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.core.component.marker.MarkerComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.marker.Marker

/** The marker of the report charts: the touched point's values in a label, a dot on the point and a guideline. */
@Composable
internal fun rememberMarker(): Marker {
    val label = rememberTextComponent(
        color = Color.DarkGray,
        background = rememberShapeComponent(Shapes.pillShape, Color.White),
        lineCount = 1,
        padding = dimensionsOf(8.dp, 4.dp),
        typeface = Typeface.MONOSPACE,
    )
    val indicator = rememberShapeComponent(Shapes.pillShape, Color(0xFF489DDC))
    val guideline = rememberLineComponent(Color.LightGray, 2.dp)
    return remember(label, indicator, guideline) {
        MarkerComponent(label, indicator, guideline).apply { indicatorSizeDp = 12f }
    }
}
