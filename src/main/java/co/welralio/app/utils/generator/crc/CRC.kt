/*
 * Sealed CRC accumulator contract: each update overload reduces its input to a UByteArray and
 * hands it to the abstract update.
 */
package co.welralio.app.utils.generator.crc

sealed interface CRC<T> {
    val lookupTable: List<T>
    val value: T

    fun update(input: Double) = update(input.toByteArray())
    fun update(input: Int) = update(input.toByteArray())

    fun update(inputs: ByteArray) {
        update(inputs.toUByteArray())
    }

    fun update(input: UByte) = update(ubyteArrayOf(input))

    fun update(inputs: UByteArray)

    fun reset()
}
