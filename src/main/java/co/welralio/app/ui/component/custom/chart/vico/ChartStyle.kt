/*
 * Builds a Vico ChartStyle for charts with column and line layers, picking axis and overlay
 * defaults by system dark mode and the axis label font by app locale. The four-argument
 * rememberChartStyle builds the style inside remember, turning each column color into a rounded
 * LineComponent and each line color into a LineSpec. The shorter overload passes one color list to
 * both layers.
 */
package co.welralio.app.ui.component.custom.chart.vico

import android.graphics.Typeface
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import co.welralio.app.R
import com.patrykandpatrick.vico.compose.component.shape.shader.color
import com.patrykandpatrick.vico.compose.component.shape.shader.fromBrush
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.chart.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders

/**
 * Each entry of columnLayerColors yields one column style and each entry of lineLayerColors one
 * line style, so the list sizes set how many series get their own style.
 */
@Composable
fun rememberChartStyle(
    columnLayerColors: List<Color>,
    lineLayerColors: List<Color>,
    isLineTransparent: Boolean,
    markerValueColor: Color = Color(0xFFE48A94)
): ChartStyle {

    val isSystemInDarkTheme: Boolean = isSystemInDarkTheme()

    val context = LocalContext.current

    // Lazy, so a font is loaded only when the axis typeface is read inside the remember block. A
    // locale tag string containing "en", e.g. "en-US", picks iransans; anything else picks
    // iransansnumber.
    val typefaceVazirmatnFont by lazy {
        if (
            AppCompatDelegate.getApplicationLocales().toLanguageTags().contains("en")
        ) ResourcesCompat.getFont(context, R.font.iransans)
        else ResourcesCompat.getFont(context, R.font.iransansnumber)
    }

    // The style is rebuilt only when either color list or the dark-mode flag changes.
    return remember(columnLayerColors, lineLayerColors, isSystemInDarkTheme) {

        val defaultColors =
            if (isSystemInDarkTheme) DefaultColors.Dark else DefaultColors.Light

        // Label and guideline colors are fixed, while the axis line color comes from the
        // theme-dependent defaults.
        val bottomAxisTextColor = Color.DarkGray
        val bottomAxisLineColor = Color.LightGray

        val bottomAxisLineComponent = Color(defaultColors.axisLineColor)

        // Every line's stroke uses this one marker color whatever its own color; the line color
        // only tints the fill below it.
        val markerRadiusColor = markerValueColor

        // With isLineTransparent the fill is a fully transparent gradient, otherwise it fades from
        // the line color at half alpha to zero. A null font falls back to Typeface.DEFAULT.
        ChartStyle(
            axis = ChartStyle.Axis(
                axisLabelColor = bottomAxisTextColor,
                axisGuidelineColor = bottomAxisLineColor,
                axisLineColor = bottomAxisLineComponent,
                axisLabelTypeface = typefaceVazirmatnFont ?: Typeface.DEFAULT
            ),

            columnLayer = ChartStyle.ColumnLayer(
                columnLayerColors.map { columnLayerColor ->
                    LineComponent(
                        color = columnLayerColor.toArgb(),
                        thicknessDp = 8f,
                        shape = Shapes.roundedCornerShape(allPercent = 40)
                    )
                }
            ),

            lineLayer = ChartStyle.LineLayer(
                lineLayerColors.map { lineLayerColor ->
                    LineCartesianLayer.LineSpec(
                        shader = DynamicShaders.color(markerRadiusColor),
                        backgroundShader = DynamicShaders.fromBrush(
                            brush = if (isLineTransparent) Brush.verticalGradient(
                                colors = listOf(Color.Transparent, Color.Transparent)
                            ) else Brush.verticalGradient(
                                colors = listOf(
                                    lineLayerColor.copy(alpha = 0.5f),
                                    lineLayerColor.copy(alpha = 0.0f)
                                )
                            )
                        )
                    )
                }
            ),
            marker = ChartStyle.Marker(),
            elevationOverlayColor = Color(defaultColors.elevationOverlayColor),
            )
    }
}

/**
 * Column and line layers get the same colors, so series n has one color in both.
 */
@Composable
fun rememberChartStyle(
    chartColors: List<Color>,
    isLineTransparent: Boolean = false,
    markerValueColor: Color = Color(0xFFE48A94)
): ChartStyle = rememberChartStyle(
    columnLayerColors = chartColors,
    lineLayerColors = chartColors,
    isLineTransparent = isLineTransparent,
    markerValueColor = markerValueColor

)
