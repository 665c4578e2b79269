/*
 * Draws an animated donut chart of integer counts, with an optional legend beside it and a
 * centered label showing a total. DonutChartAnimation turns the counts into sweep angles, and a
 * Canvas draws one arc per angle going clockwise from the top. Each arc is scaled by a shared
 * Animatable progress. A LaunchedEffect keyed on resetAnimation snaps that progress to 0 and
 * animates it linearly to 1 over one second, so passing a new key replays the fill. DisplayLegend
 * renders one legend row and picks its label text from the row's position.
 */
package co.welralio.app.ui.component.custom.chart

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.ui.theme.iranSans

@Composable
fun DonutChartAnimation(
    listStatistics: List<Int>?,
    listColor: List<Color>?,
    totalDevices: String = "0",
    showMap: Boolean = true,
    size: Dp = 120.dp, thickness: Dp = 20.dp,
    resetAnimation: Int = 0,
    onClick: (Boolean) -> Unit,
) {
    // Each count becomes its share of 360 degrees through a percentage step: for [2, 1, 1] the sum
    // is 4, giving 50, 25 and 25 percent, then 180, 90 and 90 degrees. A null, empty or zero-sum
    // list falls back to one full 360-degree ring, which also keeps the division away from a zero
    // sum.
    val sweepAngles = if (!listStatistics.isNullOrEmpty() && listStatistics.sum() != 0) {
        val sum = listStatistics.sum()
        listStatistics.map {
            it.toFloat() * 100 / sum.toFloat()
        }.map {
            360 * it / 100
        }
    } else {
        listOf(360f)
    }

    // check if anim is playing.
    var isAnimating by remember { mutableStateOf(true) }


    // value for Animate Easing
    var animatableValue by remember { mutableStateOf(0f) }
    // Animation holder.
    val animationProgress = remember {
        // The Animatable is remembered, so progress survives recomposition. Its value is read
        // inside the Canvas draw block, so the chart redraws on every animation frame.
        Animatable(animatableValue)
    }


    val context = LocalContext.current

    // Apply overall padding to the root element
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Arrange the legend and chart horizontally
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // **Legend Section**
            if (showMap && !listStatistics.isNullOrEmpty()) {
                // The legend and chart boxes both have weight 1f, so they split the width left
                // after the 30dp spacer evenly. When the legend is hidden, the chart box takes the
                // whole row.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    LazyColumn {
                        // A legend row whose index has no matching color, or any row when
                        // listColor is null, gets a light gray dot.
                        items(listStatistics.size) { index ->
                            DisplayLegend(
                                listColor?.getOrNull(index) ?: Color.LightGray,
                                listStatistics[index].toString(),
                                index
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.width(30.dp)) // Gap between legend and chart
            }

            // **Chart Section**
            Box(
                modifier = Modifier
                    .weight(1f) // Flexible space for the chart
                    .height(size),
                contentAlignment = Alignment.TopStart
            ) {
                // Draw the donut chart using Canvas
                Canvas(modifier = Modifier.size(size)) {
                    // In Compose, 0 degrees points to 3 o'clock and positive sweeps run clockwise,
                    // so -90 starts the first segment at 12 o'clock.
                    var startAngle = -90f
                    // Draw each arc segment of the donut chart
                    for (i in sweepAngles.indices) {
                        // Real colors are used only when the counts are non-empty with a non-zero
                        // sum and listColor holds exactly one color per count. Otherwise every arc
                        // is light gray, so a size mismatch grays the whole ring and listColor[i]
                        // is never read past its end.
                        val color = if (!listStatistics.isNullOrEmpty() && listStatistics.sum() != 0 && listColor != null && listColor.size == listStatistics.size) {
                            listColor[i]
                        } else {
                            Color.LightGray
                        }

                        // The sweep is the final angle times progress. At progress 0.5, a
                        // 180-degree segment draws 90 degrees.
                        drawArc(
                            color = color,
                            startAngle = startAngle,
                            sweepAngle = (sweepAngles[i] * animationProgress.value),
                            useCenter = false,
                            style = Stroke(width = thickness.toPx(), cap = StrokeCap.Butt)
                        )
                        // The start advances by the full unscaled sweep. During the animation,
                        // each segment therefore grows from its own final start point rather than
                        // following on from the previous arc's drawn end.
                        startAngle += sweepAngles[i]
                    }
                }

                // **Center Text for Total Devices**
                Box(
                    modifier = Modifier
                        .width(120.dp) // Width for centering text inside the arc
                        .height(size),  // Height for vertical center
                    contentAlignment = Alignment.Center
                ) {
                    // The outer text box is a fixed 120dp wide and aligned top-start together with
                    // the canvas of width size. The label therefore sits at the ring's center for
                    // the default size of 120dp.
                    Box(
                        modifier = Modifier.width(100.dp), // Narrower area for the text
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.all_devices),
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = iranSans,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                text = totalDevices,
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = iranSans,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }

    }

    // Start the animation
    LaunchedEffect(resetAnimation) {
        // Snapping to 0 first makes each new resetAnimation value restart from an empty ring
        // instead of resuming from the current progress. LaunchedEffect cancels the previous run
        // when its key changes.
        animationProgress.snapTo(0f)
        animatableValue = 0f
        // animateTo suspends until the target is reached. With linear easing over 1000ms, progress
        // equals elapsed milliseconds divided by 1000, for example 0.25 after 250ms.
        animationProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
        )
        Log.i("TAGANIMMM", isAnimating.toString())
    }
}

@Composable
fun DisplayLegend(color: Color, legend: String, index: Int) {
    // Index 0 maps to the active label, 1 to the inactive label, and every other index to the
    // expired label. stringResource formats the count string into the chosen resource.
    val text = when (index) {
        0 -> {
            stringResource(R.string.dashboard_active, legend)
        }

        1 -> {
            stringResource(R.string.dashboard_inactive, legend)
        }

        else -> {
            stringResource(R.string.dashboard_expired, legend)
        }
    }

    Row(
        modifier = Modifier.padding(vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 10dp circle filled with the segment's color serves as the legend marker.
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(color, CircleShape)
        )

        Spacer(modifier = Modifier.width(10.dp))

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = iranSans
            )
        }
    }
}
