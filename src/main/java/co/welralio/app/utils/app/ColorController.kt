package co.welralio.app.utils.app

import android.graphics.Color

object ColorController {

    /**
     * Converts an integer color representation to its corresponding hex color string.
     *
     * @param intColor The integer color representation.
     * @return The hex color string in the format "#RRGGBB".
     */
    fun intColorToHexColor(intColor: Int): String {
        // Masking with 0xFFFFFF drops the alpha byte, so 0x80FF0000 becomes "#FF0000"; %06X keeps
        // leading zeros, e.g. 0x0000FF gives "#0000FF".
        return String.format("#%06X", 0xFFFFFF and intColor)
    }

    /**
     * Converts a hex color string to its corresponding integer color representation.
     *
     * @param hexColor The hex color string in the format "#RRGGBB".
     * @return The integer color representation.
     */
    fun hexColorToIntColor(hexColor: String): Int {
        return try {
            Color.parseColor(hexColor)
        } catch (e: IllegalArgumentException) {
            // 0 is also the value of fully transparent black, so callers cannot tell a parse
            // failure from that color.
            0 // Default color if parsing fails
        }
    }

    /**
     * Removes the leading '#' from a color code string.
     *
     * @param colorCode The color code string with a leading '#'.
     * @return The color code string without its first character.
     */
    fun removeHashFromColorCode(colorCode: String): String {
        // Drops the first character whatever it is; an empty string throws
        // StringIndexOutOfBoundsException.
        return colorCode.substring(1)
    }
}
