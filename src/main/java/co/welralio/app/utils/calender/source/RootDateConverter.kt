/*
 * Converts between Gregorian and Jalali dates using integer arithmetic alone. Each function turns
 * its input into a day count, then peels off whole cycles by division and remainder. It returns
 * year, month and day as a three-element IntArray, with months counted from 1.
 */
package co.welralio.app.utils.calender.source

object RootDateConverter {

    fun gregorian_to_jalali(gy: Int, gm: Int, gd: Int): IntArray {
        var gy2: Int = if (gm > 2) gy + 1 else gy
        // The month table is indexed as gm - 1, so gm must be 1 to 12 or the array access throws.
        val days: Int = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + intArrayOf(
            0,
            31,
            59,
            90,
            120,
            151,
            181,
            212,
            243,
            273,
            304,
            334
        )[gm - 1]

        var jy = -1595 + 33 * (days / 12053)
        var days2 = days % 12053
        jy += 4 * (days2 / 1461)
        days2 %= 1461

        if (days2 > 365) {
            jy += ((days2 - 1) / 365).toInt()
            days2 = (days2 - 1) % 365
        }
        val jm: Int
        val jd: Int
        // The first six Jalali months have 31 days and the rest have 30. For days2 = 200, the else
        // branch gives jm = 7 and jd = 15.
        if (days2 < 186) {
            jm = 1 + (days2 / 31).toInt()
            jd = 1 + (days2 % 31).toInt()
        } else {
            jm = 7 + ((days2 - 186) / 30).toInt()
            jd = 1 + ((days2 - 186) % 30).toInt()
        }

        return intArrayOf(jy, jm, jd)
    }

    fun jalali_to_gregorian(jy: Int, jm: Int, jd: Int): IntArray {

        val days: Int = -355668 + 365 * (jy + 1595) + 8 * ((jy + 1595) / 33) + (((jy + 1595) % 33) + 3) / 4 + jd + if (jm < 7) (jm - 1) * 31 else ((jm - 7) * 30 + 186)

        var gy: Int = (400 * (days / 146097)).toInt()
        var days2: Int = (days % 146097).toInt()

        if (days2 > 36524) {
            gy += (100 * ((days2 - 1) / 36524)).toInt()
            days2 = (days2 - 1) % 36524
            if (days2 >= 365) days2 += 1
        }

        gy += (4 * (days2 / 1461))

        days2 %= 1461

        if (days2 > 365) {
            gy += (((days2 - 1) / 365).toInt())
            days2 = (days2 - 1) % 365
        }

        var gd: Int = days2 + 1
        // Index 0 holds 0, so the loop below starts at month 0 and enters month 1 without
        // subtracting anything. February gets 29 days in Gregorian leap years.
        val sal_a: IntArray = intArrayOf(0, 31, if (gy % 4 == 0 && gy % 100 != 0 || gy % 400 == 0) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        var gm = 0
        // The loop subtracts month lengths until gd fits. For gd = 45 in a common year, it stops
        // at gm = 2 and gd = 14.
        while (gm < 13) {
            val v: Int = sal_a[gm]
            if (gd <= v) break
            gm++
            gd -= v
        }
        return intArrayOf(gy, gm, gd)
    }
}
