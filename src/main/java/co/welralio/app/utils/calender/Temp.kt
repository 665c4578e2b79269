/*
 * Reads today's date from the device clock in Gregorian and Persian form, and reformats Gregorian
 * date strings. Each method builds its own Calendar.getInstance(), so no state is shared and the
 * methods can be called in any order. The Persian getters convert through primecalendar's
 * toPersian. Some methods only write their result to the log under the CURRENTCALENDER tag instead
 * of returning it.
 */
package co.welralio.app.utils.calender

import android.util.Log
import com.aminography.primecalendar.common.toPersian
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Temp {

    fun getPersianYear(): Int {
        val calendar = Calendar.getInstance()
        val persianCalendar = calendar.toPersian()
        return persianCalendar.year
    }

    fun getPersianMonth(): Int {
        val calendar = Calendar.getInstance()
        val persianCalendar = calendar.toPersian()
        // The Persian month from toPersian starts at zero, so 0 becomes 1 for the first month.
        return persianCalendar.month + 1
    }
    fun getPersianDay(): Int {
        val calendar = Calendar.getInstance()
        val persianCalendar = calendar.toPersian()
        return persianCalendar.dayOfMonth

    }

    fun getYesterdayGregorianDate() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -1) // کم کردن یک روز
        val yesterdayDate = cal.time
        // The pattern has no zero padding, so a month or day below ten prints as one digit. The
        // result is only logged.
        val formattedDate = SimpleDateFormat("yyyy-M-d").format(yesterdayDate).toString()
        Log.i("CURRENTCALENDER", formattedDate.toString())
    }

    fun getCurrentGregorianYear(): Int {
        var calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        return year
    }
    fun getCurrentGregorianMonth(): Int {
        var calendar = Calendar.getInstance()
        var month = calendar.get(Calendar.MONTH)
        // Calendar.MONTH runs from 0 to 11, so adding one gives 1 to 12.
        return month+1
    }
    fun getCurrentGregorianDay(): Int {
        var calendar = Calendar.getInstance()
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        return day
    }

    fun getCurrentGregorianDate(): String {
        val calendar: Calendar = Calendar.getInstance()
        // The pattern is zero-padded, so month 3 prints as 03.
        val dateFormatted = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        return dateFormatted
    }



    /**
     * The input must match yyyy/MM/dd HH:mm, or parse throws ParseException out of this method.
     * Each part is reformatted from the parsed Date, and the parts are only logged, joined by
     * dashes.
     */
    fun separateDateComponents(dateStr: String) {
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
        val date = dateFormat.parse(dateStr)

        val yearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)
        val monthFormat = SimpleDateFormat("MM", Locale.ENGLISH)
        val dayFormat = SimpleDateFormat("dd", Locale.ENGLISH)
        val hourFormat = SimpleDateFormat("HH", Locale.ENGLISH)
        val minuteFormat = SimpleDateFormat("mm", Locale.ENGLISH)

        val year = yearFormat.format(date)
        val month = monthFormat.format(date)
        val day = dayFormat.format(date)
        val hour = hourFormat.format(date)
        val minute = minuteFormat.format(date)

        Log.i("CURRENTCALENDER", "$year-$month-$day-$hour-$minute")
    }

    fun dateFormatterType1(dateString :String):String{
        // The patterns are tried in this order and the first one that parses wins.
        // SimpleDateFormat reads numeric fields of any width, so the first pattern already accepts
        // both padded and unpadded fields.
        val dateFormats = arrayOf("yyyy/M/d H:m","yyyy/M/d H:mm", "yyyy/M/d HH:mm", "yyyy/MM/dd HH:mm")
        val outputDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")

        var date: Date? = null
        for (dateFormat in dateFormats) {
            try {
                val inputDateFormat = SimpleDateFormat(dateFormat)
                date = inputDateFormat.parse(dateString)
                break // از حلقه خارج می‌شود اگر فرمت تاریخ با رشته تطابق داشته باشد
            } catch (e: Exception) {
                continue // از اجرای کد در این بلوک صرف‌نظر می‌کند اگر فرمت تاریخ با رشته تطابق نداشته باشد
            }
        }

        // The output is zero-padded, so a time of 9:7 becomes 09:07. If no pattern parses, an
        // empty string is returned instead of throwing.
        return if (date != null) outputDateFormat.format(date) else  ""

    }



}
