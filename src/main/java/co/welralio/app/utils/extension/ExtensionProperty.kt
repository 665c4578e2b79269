/*
 * Compose modifiers that flip content horizontally depending on the app's locale, and that draw a
 * coloured, optionally blurred rectangle behind content as a shadow.
 */
package co.welralio.app.utils.extension

import android.graphics.BlurMaskFilter
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.mirror(): Modifier {
    val languageCode = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    // Matches the substring en anywhere in the language tags, so any tag containing those letters
    // counts. Otherwise x is scaled by -1 to mirror the content.
    return if (!languageCode.contains("en")) this.scale(-1f, 1f) else this
}

fun Modifier.mirrorReverse(): Modifier {
    val languageCode = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    // The inverse of mirror: the content flips only when the tags contain en.
    return if (languageCode.contains("en")) this.scale(-1f, 1f) else this
}


fun Modifier.shadow(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
): Modifier = then(
    Modifier.drawBehind {
        drawIntoCanvas {
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            // A zero radius leaves the mask filter unset, which gives a hard-edged rectangle.
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                    BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            frameworkPaint.color = color.toArgb()
            // The rectangle has the component's size, shifted by the offsets. With offsetX = 4.dp,
            // both the left and right edges move 4 dp to the right.
            it.drawRect(
                0f + offsetX.toPx(),
                0f + offsetY.toPx(),
                size.width + offsetX.toPx(),
                size.height + offsetY.toPx(),
                paint
            )
        }
    }
)
