// Stand-in for com.landeto.android:colorpicker (a Compose HSV colour picker), which no registry here serves.
// Only what the app calls: ClassicColorPicker (a saturation/value square beside a hue bar), HsvColor.from and
// HsvColor.toColorInt().
package com.landeto.android.colorpicker

import android.graphics.Color.HSVToColor
import android.graphics.Color.colorToHSV
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

data class HsvColor(val hue: Float, val saturation: Float, val value: Float, val alpha: Float = 1f) {
    fun toColor(): Color = Color(HSVToColor((alpha * 255).toInt(), floatArrayOf(hue, saturation, value)))

    companion object {
        fun from(color: Color): HsvColor {
            val hsv = FloatArray(3)
            colorToHSV(color.toArgb(), hsv)
            return HsvColor(hsv[0], hsv[1], hsv[2], color.alpha)
        }
    }
}

fun HsvColor.toColorInt(): Int = toColor().toArgb()

@Composable
fun ClassicColorPicker(
    modifier: Modifier = Modifier,
    color: HsvColor = HsvColor(0f, 1f, 1f),
    showAlphaBar: Boolean = true,
    onColorChanged: (HsvColor) -> Unit
) {
    val current = remember { mutableStateOf(color) }
    fun update(new: HsvColor) {
        current.value = new
        onColorChanged(new)
    }
    Row(modifier = modifier) {
        // saturation (left to right) and value (top to bottom) of the current hue
        Canvas(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .pointerInput(Unit) {
                    fun pick(o: Offset) = update(
                        current.value.copy(
                            saturation = (o.x / size.width).coerceIn(0f, 1f),
                            value = 1f - (o.y / size.height).coerceIn(0f, 1f)
                        )
                    )
                    detectTapGestures { pick(it) }
                }
                .pointerInput(Unit) {
                    detectDragGestures { drag, _ ->
                        update(
                            current.value.copy(
                                saturation = (drag.position.x / size.width).coerceIn(0f, 1f),
                                value = 1f - (drag.position.y / size.height).coerceIn(0f, 1f)
                            )
                        )
                    }
                }
        ) {
            drawRect(Brush.horizontalGradient(listOf(Color.White, HsvColor(current.value.hue, 1f, 1f).toColor())))
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            drawCircle(
                Color.White, 8.dp.toPx(),
                Offset(current.value.saturation * size.width, (1f - current.value.value) * size.height), style = Stroke(2.dp.toPx())
            )
        }
        Spacer(Modifier.width(12.dp))
        // hue from top (0°) to bottom (360°)
        Canvas(
            modifier = Modifier
                .fillMaxHeight()
                .width(24.dp)
                .pointerInput(Unit) {
                    detectTapGestures { update(current.value.copy(hue = (it.y / size.height).coerceIn(0f, 1f) * 360f)) }
                }
                .pointerInput(Unit) {
                    detectDragGestures { drag, _ ->
                        update(current.value.copy(hue = (drag.position.y / size.height).coerceIn(0f, 1f) * 360f))
                    }
                }
        ) {
            drawRect(Brush.verticalGradient((0..6).map { HsvColor(it * 60f, 1f, 1f).toColor() }))
            val y = current.value.hue / 360f * size.height
            drawLine(Color.White, Offset(0f, y), Offset(size.width, y), 3.dp.toPx())
        }
    }
}
