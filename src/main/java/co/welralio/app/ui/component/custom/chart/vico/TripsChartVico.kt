/*
 * Draws a Vico chart of trips with a column series measured on the start axis and a line series on
 * the end axis, both sharing a bottom axis labelled from a list of date strings. The caller feeds
 * data through a CartesianChartModelProducer. One colors list sets the chart style and also builds
 * the legend, so legend entries line up with the series by position.
 */
package co.welralio.app.ui.component.custom.chart.vico

import android.graphics.Typeface
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberEndAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.CartesianChartHost
import com.patrykandpatrick.vico.compose.chart.rememberCartesianChart
import com.patrykandpatrick.vico.compose.chart.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.chart.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.legend.horizontalLegend
import com.patrykandpatrick.vico.compose.legend.legendItem
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.DefaultPointConnector
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.model.CartesianChartModelProducer

private val color1 = Color(COLOR_1_CODE)

private val color2 = Color(COLOR_2_CODE)

private val color3 = Color(COLOR_3_CODE)

private val chartColors = listOf(color1, color2, color3)

private val legendItemLabelTextSize = 12.sp

private val legendItemIconSize = 8.dp

private val legendItemIconPaddingValue = 5.dp

private val legendItemSpacing = 2.dp

private val legendTopPaddingValue = 8.dp

private val legendPadding = dimensionsOf(top = legendTopPaddingValue)

private val columnCornerRadius = 2.dp

/**
 * A cubic strength of zero joins neighbouring points with straight segments instead of curves.
 */
private val pointConnector = DefaultPointConnector(cubicStrength = 0f)

private const val COLOR_1_CODE = 0xFFB983FF

private const val COLOR_2_CODE = 0xFF91B1FD

private const val COLOR_3_CODE = 0xFF8FDAFF

private const val COLOR_4_CODE = 0xFFFAB94D

/**
 * The bottom-axis formatter picks a label by taking x modulo the number of dates, so with seven
 * dates an x of 9 shows xDate[2]. An empty xDate makes that modulo divide by zero and throw, so
 * callers must pass at least one date.
 */
@Composable
fun TripsChartVico(modelProducer: CartesianChartModelProducer, xDate: List<String>, colors: List<Color>) {

    // Maps each x value to its date label, wrapping around the list
    val valueFormatter =
        AxisValueFormatter<AxisPosition.Horizontal.Bottom> { x, _, _ -> xDate[x.toInt() % xDate.size] }

    val marker = rememberMarker()

    // The chart and the legend are both built inside this style block, so they see the supplied
    // colors and the style's axis label color through currentChartStyle.
    ProvideChartStyle(
        rememberChartStyle(
            chartColors = colors,
            isLineTransparent = true,
        )
    ) {

        // The two layers use different vertical axes, so trip counts and distances are each scaled
        // on their own axis. The chart is fixed at 300dp tall and animates in on first display.
        CartesianChartHost(
            chart = rememberCartesianChart(

                // Layers Group
                rememberColumnCartesianLayer(
                    verticalAxisPosition = AxisPosition.Vertical.Start,
                ),
                rememberLineCartesianLayer(
                    verticalAxisPosition = AxisPosition.Vertical.End,
                ),
                // Layers Group End

                endAxis = rememberEndAxis(),
                startAxis = rememberStartAxis(),
                bottomAxis = rememberBottomAxis(valueFormatter = valueFormatter),
                legend = rememberLegend(colors),
            ),
            modelProducer = modelProducer,
            modifier = Modifier.height(300.dp),
            marker = marker,
            runInitialAnimation = true,
        )
    }
}

/**
 * Creates one legend item for each color, in list order, with a pill icon in that color. The label
 * takes its color from currentChartStyle, so this must be called while a chart style is provided.
 */
@Composable
private fun rememberLegend(colors: List<Color>) =
    horizontalLegend(
        items =
            colors.mapIndexed { index, color ->
                legendItem(
                    icon = rememberShapeComponent(shape = Shapes.pillShape, color = color),
                    label = rememberTextComponent(
                        color = currentChartStyle.axis.axisLabelColor,
                        textSize = legendItemLabelTextSize,
                        typeface = Typeface.MONOSPACE,
                    ),
                    labelText = when(index){
                        // The label is chosen by position. The first color is labelled as trip
                        // count, the second as distance per km, and any further colors get an
                        // empty label.
                        0 -> stringResource(R.string.trips_count)
                        1 -> stringResource(R.string.distance_per_km)
                        else -> ""
                    },
                )
            },
        iconSize = legendItemIconSize,
        iconPadding = legendItemIconPaddingValue,
        spacing = legendItemSpacing,
        padding = legendPadding,
    )
