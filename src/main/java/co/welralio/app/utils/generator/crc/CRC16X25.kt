/*
 * Computes a 16-bit CRC with polynomial 0x1021, reflected input and output, and init and final XOR
 * of 0xFFFF. The constructor builds an MSB-first lookup table. To use that table, calculate
 * reflects each input byte, then reflects and XORs the final register. Each call restarts from
 * init.
 */
package co.welralio.app.utils.generator.crc

class CRC16X25 {
    private val width = 16
    private val poly = 0x1021
    private val init = 0xFFFF
    private val refin = true
    private val refout = true
    private val xorout = 0xFFFF

    private val crcTable = IntArray(256)

    init {
        generateCRCTable()
    }

    private fun generateCRCTable() {
        for (i in 0 until 256) {
            // The index goes in the high byte; each of eight shifts XORs in poly when bit 15 was
            // set.
            var crc = i shl 8
            for (j in 0 until 8) {
                crc = if ((crc and 0x8000) != 0) {
                    (crc shl 1) xor poly
                } else {
                    crc shl 1
                }
            }
            // Shifts push bits past 16, so the mask keeps entries in 0..0xFFFF.
            crcTable[i] = crc and 0xFFFF
        }
    }

    private fun reflect(crc: Int): Int {
        var reflected = 0
        var tmp = crc
        for (i in 0 until width) {
            reflected = reflected shl 1
            if ((tmp and 1) == 1) {
                reflected = reflected or 1
            }
            tmp = tmp shr 1
        }
        return reflected
    }

    fun calculate(data: ByteArray): Int {
        var crc = init

        for (byte in data) {
            val byteValue = byte.toInt() and 0xFF
            val dataByte = if (refin) reflectByte(byteValue) else byteValue

            // The register's high byte XOR the data byte indexes the table; the 0xFFFF mask drops
            // bits shifted past 16.
            val tmp = ((crc shr (width - 8)) and 0xFF) xor dataByte
            crc = ((crc shl 8) xor crcTable[tmp and 0xFF]) and 0xFFFF
        }

        // Reverse the final CRC value if necessary
        if (refout) {
            crc = reflect(crc)
        }

        // XOR with the final XOR value
        return crc xor xorout
    }

    private fun reflectByte(value: Int): Int {
        var reflected = 0
        var tmp = value
        for (i in 0 until 8) {
            reflected = reflected shl 1
            if ((tmp and 1) == 1) {
                reflected = reflected or 1
            }
            tmp = tmp shr 1
        }
        return reflected
    }
}
