/*
 * Returns the device's current local time as a 24-hour hours:minutes string, such as 14:05.
 */
package co.welralio.app.utils.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeController {

    fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        //use 24h format
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        // Both fields are zero-padded, so 9:05 in the morning becomes 09:05.
        val formattedTime = sdf.format(calendar.time)
        return formattedTime
    }

}
