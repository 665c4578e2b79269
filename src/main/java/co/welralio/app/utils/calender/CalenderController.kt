/*
 * Cleans up Jalali date-time strings typed with Persian digits into a fixed ASCII layout for
 * parsing. The digits are mapped to ASCII first, and then the date and time fields are
 * zero-padded.
 */
package co.welralio.app.utils.calender

private fun String.toEnglishDigits(): String {
    return this
        .removePrefix(" ")
        .replace('۰', '0')
        .replace('۱', '1')
        .replace('۲', '2')
        .replace('۳', '3')
        .replace('۴', '4')
        .replace('۵', '5')
        .replace('۶', '6')
        .replace('۷', '7')
        .replace('۸', '8')
        .replace('۹', '9')
        .trim()
}

internal fun normalizePersianDateTime(input: String): String {

    val converted = input.toEnglishDigits()
    val parts = converted.trim().split(Regex("\\s+"))
    if (parts.isEmpty()) return input

    val datePart = parts[0]
    val timePart = parts.getOrNull(1)

    val dateParts = datePart.split("/")

    // Missing fields become zeros and extra tokens are ignored. "۱۴۰۲/۱/۵ ۹:۷" becomes "1402/01/05
    // 09:07", and input without a time is trimmed to "1402/01/05".
    val year = dateParts.getOrNull(0)?.padStart(4, '0') ?: "0000"
    val month = dateParts.getOrNull(1)?.padStart(2, '0') ?: "00"
    val day = dateParts.getOrNull(2)?.padStart(2, '0') ?: "00"

    val fixedTime =
        if (timePart == null) ""
        else {
            val tParts = timePart.split(":")
            val hour = tParts.getOrNull(0)?.padStart(2, '0') ?: "00"
            val minute = tParts.getOrNull(1)?.padStart(2, '0') ?: "00"
            "$hour:$minute"
        }

    return "$year/$month/$day $fixedTime".trim()
}
