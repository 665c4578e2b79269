/*
 * Converts raw unit counts to display amounts by multiplying by perUnitPrice / 10, divides to turn
 * them back into units, and renders numbers as US-grouped integer strings; the profile amount
 * properties apply the same factor to balance.
 */
@file:JvmName("ProfileResultKt")

package co.welralio.app.data.model.profile

import java.text.NumberFormat
import java.util.Locale

/**
 * Strips grouping, so "1,234" gives "1234"; input that cannot be parsed yields an empty string.
 */
fun String.asAmount(): String {
    return try {
        NumberFormat.getIntegerInstance(Locale.US).parse(this)?.let {
            it.toString()
        } ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * The price is divided as an integer, so 3.getAmount(25) is 3 * 2 and gives "6".
 */
fun Int.getAmount(perUnitPrice: Int): String =
    (this * (perUnitPrice / 10)).format()

fun Long.getAmount(perUnitPrice: Int): String =
    (this * (perUnitPrice / 10)).format()

fun Int.getRawAmount(perUnitPrice: Int): Int =
    this / (perUnitPrice / 10)

fun Long.getRawAmount(perUnitPrice: Int): Long =
    this / (perUnitPrice / 10)

fun Int.format(): String {
    return NumberFormat.getIntegerInstance(Locale.US).format(this)
}

fun Long.format(): String {
    return NumberFormat.getIntegerInstance(Locale.US).format(this)
}

fun Double.format(): String {
    return NumberFormat.getIntegerInstance(Locale.US).format(this)
}

val ProfileResult?.amount: Double
    get() {
        if (this == null) return Double.NaN
        // A missing per-unit price leaves balance unscaled.
        return balance * (perUnitPrice?.let { it / 10 } ?: 1)
    }

val ProfileResult?.stringAmount: String
    get() {
        if (this == null) return ""
        return amount.format()
    }
