package co.welralio.app.utils.number

import java.math.RoundingMode
import java.text.DecimalFormat

object NumberController {

    fun roundDoubleNumber6Digit(number: Double): Double =
        number.toBigDecimal().setScale(6, RoundingMode.HALF_UP).toDouble()

    fun roundDoubleNumber(number: Double): String =
        number.toBigDecimal().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    fun filterDecimalNumber4Digit(number: Double): String =
        number.toBigDecimal().setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** A number with thousands separators and no decimals: 12345.6 -> "12,346". */
    fun customFormattingNumber(number: Number): String = DecimalFormat("#,###").format(number)
}
