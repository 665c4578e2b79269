/*
 * Produces a random Int from 100000 to 999998, always six digits.
 */
package co.welralio.app.utils.generator

import kotlin.random.Random

object GenerateNumber {
    fun generateRandomNumberWithSixDigit(): Int{
        return Random.nextInt(100000, 999999)
    }
}
