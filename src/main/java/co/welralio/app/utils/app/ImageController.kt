package co.welralio.app.utils.app

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object ImageController {
    /**
     * Only a BitmapDrawable is accepted; any other drawable throws ClassCastException. Angles that
     * are not multiples of 90 enlarge the bitmap to fit the rotated bounds.
     */
    fun rotateDrawable(resources: Resources, drawable: Drawable, degrees: Float): Drawable {
        // Ensure the drawable is a BitmapDrawable
        val bitmap = (drawable as BitmapDrawable).bitmap

        // Create a matrix for the rotation
        val matrix = Matrix().apply {
            postRotate(degrees)
        }

        // Create a new bitmap that is rotated
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // Return the rotated drawable
        return BitmapDrawable(resources, rotatedBitmap)
    }

}
