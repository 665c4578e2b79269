// Stand-in for osmbonuspack (com.github.MKergall:osmbonuspack), which no registry here serves: only the members
// the app calls.
package org.osmdroid.bonuspack.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat

object BonusPackHelper {
    /** Draws the drawable [resId] (a vector one too) into a bitmap of its intrinsic size. */
    @JvmStatic
    fun getBitmapFromVectorDrawable(context: Context?, resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context!!, resId)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
