/*
 * Draws a line chart of speeds with the Vico library inside Compose. The series values come from
 * the supplied CartesianChartModelProducer, and this code only configures how they are shown:
 * dates from xDate label the bottom axis, the start axis shows values in km, a threshold line
 * marks standardSpeed and a legend names the series. The two private helpers build the legend and
 * the threshold line, and remember keeps those objects across recompositions. The legend reads
 * currentChartStyle, so it has to be built inside the ProvideChartStyle block.
 */
package co.welralio.app.ui.component.custom.chart.vico

import android.graphics.Typeface
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.CartesianChartHost
import com.patrykandpatrick.vico.compose.chart.rememberCartesianChart
import com.patrykandpatrick.vico.compose.chart.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.legend.horizontalLegend
import com.patrykandpatrick.vico.compose.legend.legendItem
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.formatter.DecimalFormatAxisValueFormatter
import com.patrykandpatrick.vico.core.chart.decoration.ThresholdLine
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.legend.HorizontalLegend
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.model.CartesianChartModelProducer

/**
 * The maxItemCount lambda returns a constant, so the start axis gets at most 20 labels whatever
 * the chart height.
 */
private const val MAX_START_AXIS_ITEM_COUNT = 20

/**
 * The bottom axis puts a label on every tenth x position, shifted by one position.
 */
private const val BOTTOM_AXIS_ITEM_SPACING = 10
private const val BOTTOM_AXIS_ITEM_OFFSET = 1
private const val THRESHOLD_LINE_VALUE = 13f

private const val COLOR_1_CODE = 0xFFB983FF
private const val COLOR_2_CODE = 0xFF91B1FD
private const val COLOR_3_CODE = 0xFF8FDAFF
private const val COLOR_4_CODE = 0xFFFAB94D

private val color1 = Color(COLOR_1_CODE)
private val color2 = Color(COLOR_2_CODE)
private val color3 = Color(COLOR_3_CODE)

private val chartColors = listOf(color1, color2, color3)
private val legendItemLabelTextSize: TextUnit = 12.sp
private val legendItemIconSize: Dp = 8.dp
private val legendItemIconPaddingValue: Dp = 5.dp
private val legendItemSpacing: Dp = 2.dp
private val legendTopPaddingValue: Dp = 8.dp
/**
 * Only top padding is set, which leaves a gap between the plot and the legend below it.
 */
private val legendPadding = dimensionsOf(top = legendTopPaddingValue)
private val thresholdLineLabelMarginValue = 4.dp
private val thresholdLineLabelHorizontalPaddingValue = 8.dp
private val thresholdLineLabelVerticalPaddingValue = 2.dp
/**
 * Horizontal 8dp and vertical 2dp padding go inside the pill background of the threshold label,
 * and the 4dp margins go on every side outside it.
 */
private val thresholdLineLabelPadding: MutableDimensions =
    dimensionsOf(thresholdLineLabelHorizontalPaddingValue, thresholdLineLabelVerticalPaddingValue)
private val thresholdLineLabelMargins: MutableDimensions = dimensionsOf(thresholdLineLabelMarginValue)

private val bottomAxisItemPlacer: AxisItemPlacer.Horizontal =
    AxisItemPlacer.Horizontal.default(
        spacing = BOTTOM_AXIS_ITEM_SPACING,
        offset = BOTTOM_AXIS_ITEM_OFFSET,
    )

private val startAxisItemPlacer: AxisItemPlacer.Vertical =
    AxisItemPlacer.Vertical.default(maxItemCount = { MAX_START_AXIS_ITEM_COUNT })

/**
 * xDate must not be empty, because the label formatter takes the remainder by xDate.size and that
 * throws an ArithmeticException for zero. With seven dates, an x value of 9.0 gives 9 % 7 = 2, so
 * the label is xDate[2].
 */
@Composable
fun SpeedsChartVico(
    modelProducer: CartesianChartModelProducer,
    xDate: List<String>,
    standardSpeed: Float,
    colors: List<Color>,
) {
    // Maps each x value to a date label, wrapping around the list
    val bottomAxisValueFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom> =
        AxisValueFormatter { value, _, _ ->
            xDate[value.toInt() % xDate.size]
        }
    val marker: Marker = rememberMarker()
    val thresholdLine = rememberThresholdLine(standardSpeed = standardSpeed)
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // A quarter of the screen height
    val sheetHeight = screenHeightDp / 4

    // The style built from colors applies to the layer, the axes and the legend created in this
    // block, and rememberLegend reads its axis label colour through currentChartStyle.
    ProvideChartStyle(
        chartStyle = rememberChartStyle(colors, isLineTransparent = false, Color(0xFF489DDC)),
    ) {
        // Adjacent x points sit 70dp apart, and the layer is bound to the start axis so its values
        // match that axis scale.
        val line1 = rememberLineCartesianLayer(
            spacing = 70.dp,
            verticalAxisPosition = AxisPosition.Vertical.Start,
        )
        // The "# km" DecimalFormat pattern has no fraction digits, so 12.4 is shown as "12 km".
        val rememberStartAxis = rememberStartAxis(
            valueFormatter = DecimalFormatAxisValueFormatter("# km"),
            itemPlacer = startAxisItemPlacer
        )
        val bottom = rememberBottomAxis(
            valueFormatter = bottomAxisValueFormatter,
        )
        val legend = rememberLegend(colors = colors)

        val chart = rememberCartesianChart(
            line1,
            startAxis = rememberStartAxis,
            bottomAxis = bottom,
            legend = legend,
            decorations = remember(thresholdLine) { listOf(thresholdLine) },
        )

        // The chart is three quarters of the screen height, so an 800dp screen gives sheetHeight
        // 200dp and a chart 600dp tall.
        CartesianChartHost(
            modifier = Modifier.height(
                sheetHeight + sheetHeight + sheetHeight,
            ),
            chart = chart,
            modelProducer = modelProducer,
            marker = marker,
            runInitialAnimation = true,
        )
    }
}

/**
 * Makes one legend item per colour, each with a pill icon in that colour. Only indices 0 and 1 get
 * text from string resources, so with three colours the third item shows an icon with a blank
 * label.
 */
@Composable
private fun rememberLegend(colors: List<Color>): HorizontalLegend {
    return horizontalLegend(
        items = colors.mapIndexed { index, color ->
            legendItem(
                icon = rememberShapeComponent(
                    shape = Shapes.pillShape,
                    color = color,
                ),
                label = rememberTextComponent(
                    color = currentChartStyle.axis.axisLabelColor,
                    textSize = legendItemLabelTextSize,
                ),
                labelText = when (index) {
                    0 -> stringResource(R.string.speed_per_kilometer)
                    1 -> stringResource(R.string.speed_criterion)
                    else -> ""
                },
            )
        },
        iconSize = legendItemIconSize,
        padding = legendPadding,
        iconPadding = legendItemIconPaddingValue,
        spacing = legendItemSpacing,
    )
}

/**
 * Builds a horizontal line at standardSpeed with a pill-shaped label in the same colour, using
 * white monospace text.
 */
@Composable
private fun rememberThresholdLine(standardSpeed: Float): ThresholdLine {
    val color = Color(0xFFE48A94)

    val lineComponent = rememberShapeComponent(color = color)
    val labelComponent = rememberTextComponent(
        background = rememberShapeComponent(
            color = color,
            shape = Shapes.pillShape
        ),
        color = Color.White,
        padding = thresholdLineLabelPadding,
        margins = thresholdLineLabelMargins,
        typeface = Typeface.MONOSPACE
    )

    // A new ThresholdLine is created only when standardSpeed or one of the remembered components
    // changes, which keeps the decoration key in SpeedsChartVico stable from one recomposition to
    // the next.
    return remember(lineComponent, labelComponent, standardSpeed) {
        ThresholdLine(
            thresholdValue = standardSpeed,
            lineComponent = lineComponent,
            labelComponent = labelComponent,
        )
    }
}
