/*
 * Converts between Gregorian strings (yyyy-MM-dd, optionally with HH:mm:ss) and Jalali strings
 * (y/MM/dd, optionally with HH:mm), and does simple date arithmetic. RootDateConverter does the
 * Jalali arithmetic. Persian input is normalized before parsing. Parse failures are caught and
 * mapped to false, 0 or an empty string instead of throwing.
 */
package co.welralio.app.utils.calender

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import co.welralio.app.utils.calender.source.RootDateConverter
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

object CalendarController {

    private const val DATE = "yyyy-MM-dd"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    private val locale: Locale = Locale.ENGLISH

    private fun formatter(pattern: String) =
        DateTimeFormatter.ofPattern(pattern, locale)

    /**
     * True whenever any app locale tag contains "en". With no app locales set the tag list is
     * empty, so this is false and Persian output is used.
     */
    private fun isEnglish() =
        AppCompatDelegate.getApplicationLocales()
            .toLanguageTags()
            .contains("en")

    fun getCurrentTime(): String =
        LocalDateTime.now().format(formatter(DATE_TIME))

    fun getCurrentPersianDate(): String =
        gregorianToPersian(todayGregorian())

    fun millisToDate(millis: Long, pattern: String = DATE_TIME): String =
        Instant.ofEpochMilli(millis)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
            .format(formatter(pattern))

    /**
     * Only dates strictly before today count as expired, so today itself is not; input that cannot
     * be parsed is never expired.
     */
    fun isExpired(date: String): Boolean = runCatching {
        LocalDate.parse(date, formatter(DATE))
            .isBefore(LocalDate.now())
    }.getOrDefault(false)

    /**
     * Only calendar dates count: 2024-01-01 23:59:59 to 2024-01-02 00:00:01 gives 1. An end before
     * the start gives a negative count, and bad input gives 0.
     */
    fun daysBetween(start: String, end: String): Long = runCatching {
        ChronoUnit.DAYS.between(
            LocalDateTime.parse(start, formatter(DATE_TIME)).toLocalDate(),
            LocalDateTime.parse(end, formatter(DATE_TIME)).toLocalDate()
        )
    }.getOrDefault(0)

    fun gregorianToPersian(dateString: String, withTime: Boolean = false): String =
        runCatching {

            if (dateString.isBlank()) {
                Log.d("Time", "GregorianToPersian -> empty date")
                // runCatching is inline, so this return exits gregorianToPersian itself and skips
                // the onFailure logging.
                return ""
            }

            if (isEnglish())
                // In English mode the input is returned unconverted, with only its slashes turned
                // into dashes.
                return dateString.replace("/", "-")

            val dt =
                if (dateString.contains(" "))
                    LocalDateTime.parse(dateString, formatter(DATE_TIME))
                else
                    LocalDate.parse(dateString, formatter(DATE)).atStartOfDay()

            val (jy, jm, jd) = RootDateConverter.gregorian_to_jalali(
                dt.year,
                dt.monthValue,
                dt.dayOfMonth
            )

            // Month and day are zero-padded, so Jalali 1403, 1, 5 becomes 1403/01/05.
            if (withTime)
                "$jy/${jm.toString().padStart(2, '0')}/${jd.toString().padStart(2, '0')} " +
                        dt.format(formatter("HH:mm"))
            else
                "$jy/${jm.toString().padStart(2, '0')}/${jd.toString().padStart(2, '0')}"

        }.onFailure {
            Log.d("Time", "GregorianToPersian [$dateString]-> $it")
        }.getOrDefault("")

    fun persianToGregorian(dateString: String): String =
        runCatching {
            val input = normalizePersianDateTime(dateString)

            // Destructuring needs a time part, so date-only input throws here and the method
            // returns an empty string.
            val (datePart, timePart) = input.split(" ", limit = 2)
            val (py, pm, pd) = datePart.split("/").map { it.toInt() }
            val time = LocalTime.parse(timePart, formatter("HH:mm"))
            val (gy, gm, gd) = RootDateConverter.jalali_to_gregorian(py, pm, pd)

            "$gy-${gm.toString().padStart(2, '0')}-${gd.toString().padStart(2, '0')} " +
                    time.format(formatter("HH:mm"))

        }.onFailure {
            Log.d("Time", "PersianToGregorian [$dateString]-> $it")
        }.getOrDefault("")

    fun todayGregorian(): String =
        LocalDate.now().format(formatter(DATE))

    fun lastWeekGregorian(): String =
        LocalDate.now().minusWeeks(1).format(formatter(DATE))

    fun lastMonthGregorian(): String =
        LocalDate.now().minusMonths(1).format(formatter(DATE))

    fun lastWeekPersian(): String =
        gregorianToPersian(lastWeekGregorian())

    fun getYesterdayPersianDate(): String =
        gregorianToPersian(
            LocalDate.now().minusDays(1).format(formatter(DATE))
        )
}
