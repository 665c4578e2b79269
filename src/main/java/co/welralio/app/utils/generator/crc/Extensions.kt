/*
 * Adds bit shifts for unsigned small types, computed in UInt and truncated back, plus big-endian
 * byte arrays for Int and Double.
 */
package co.welralio.app.utils.generator.crc

import java.nio.ByteBuffer

infix fun UShort.shl(bitCount: Int): UShort = (this.toUInt() shl bitCount).toUShort()

infix fun UShort.shr(bitCount: Int): UShort = (this.toUInt() shr bitCount).toUShort()

infix fun UByte.shl(bitCount: Int): UByte = (this.toUInt() shl bitCount).toUByte()

infix fun UByte.shr(bitCount: Int): UByte = (this.toUInt() shr bitCount).toUByte()

fun Int.toByteArray(): ByteArray = ByteBuffer.allocate(Int.SIZE_BYTES).putInt(this).array()

fun Double.toByteArray(): ByteArray = ByteBuffer.allocate(Double.SIZE_BYTES).putDouble(this).array()

/**
 * Moves the byte into the high byte of a UShort, so 0xAB becomes 0xAB00.
 */
fun UByte.toBigEndianUShort() = this.toUShort().shl(8)
fun UByte.toBigEndianUInt() = this.toUInt().shl(24)
