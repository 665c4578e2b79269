/*
 * Turns a command choice and device record into the text and encoded frame sent to a tracker of
 * one of four device types. makeCommandRequest finds the DevicesType, asks a CommandType for the
 * command word for that type, and builds a description string from it and the joined extra values.
 * It then encodes that description in a way that depends on the type: a CRC-checked frame for
 * GT06, an XOR-checked frame between 7e markers for VD50, or an imei-based text line for GT303.
 * General gets no encoding. The CommandType implementations are fixed per-type tables, and some
 * also mix in their action string.
 */
package co.welralio.app.utils.generator

import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesType
import co.welralio.app.data.model.devices.getDevicesType
import co.welralio.app.data.model.devices_command.CommandRequest
import co.welralio.app.utils.generator.crc.CRC16X25

/**
 * Stateless object, so its functions can be called from any thread without setup; all state lives
 * in arguments and locals.
 */
object CommandsGenerator {
    /**
     * Maps a notification-channel key to its one-character code; the codes are not in key order
     * ("platformAndCall" gives "3", "platformAndSmsAndCall" gives "2"). Any other key, including
     * an empty one, returns an empty string.
     */
    fun platformCode(platform: String): String {
        return when (platform) {
            "platform" -> "0"
            "platformAndSms" -> "1"
            "platformAndCall" -> "3"
            "platformAndSmsAndCall" -> "2"
            else -> ""
        }
    }

    /**
     * Builds a CommandRequest whose realText is the description, whose hashText is the encoded
     * frame for the device type, and whose commandId is requestType. The requestType string is
     * also the key for the GT303 protocol number, so it must match one of the keys in
     * protocolNumberForGT303.
     */
    fun makeCommandRequest(
        commandType: CommandType,
        deviceData: DevicesData,
        descriptions: List<String>,
        requestType: String,
    ): CommandRequest {
        // Only the GT06 and VD50 branches set this to true; GT303 and General leave it false.
        var needHashing = false

        val devicesType = getDevicesType(deviceData)
        // Must run before makeDescription, because the extra values reach the description only
        // through this joined string.
        val property = generatorDescriptionProperty(descriptions, devicesType)
        val command = commandType.getCommand(devicesType)

        // The description is built for every device type, including GT303, even though the GT303
        // frame below is built from getParam and not from this text.
        val description = commandType.makeDescription(command, property)
        val hex = when (devicesType) {
            DevicesType.GT06 -> {
                needHashing = true
                generateCommandGT06(description)
            }

            // General devices get an empty hashText; only the description is sent for them.
            DevicesType.General -> {
                ""
            }

            DevicesType.GT303 -> {
                val deviceNumber = deviceData.imei.toString()
                // Unknown requestType keys give protocol number 0, so the frame still builds, as
                // "**,imei:<imei>,0".
                val protocolNumber = protocolNumberForGT303(requestType)
                // For GT303 the parameter comes from the CommandType itself, so the descriptions
                // list has no effect on this frame.
                val param = commandType.getParam(devicesType)
                generateCommandGT303(deviceNumber, protocolNumber, param)
            }
            DevicesType.VD50 -> {
                needHashing = true
                // A null serial becomes an empty string, which generateCommandVD50 then left-pads
                // to twelve zeros.
                val deviceNumber = deviceData.serial ?: ""
                generateCommandVD50(serial = deviceNumber,description = description)
            }
        }

        return CommandRequest(
            realText = description,
            hashText = hex,
            needHashing = needHashing,
            commandId = requestType,
        )
    }

    /**
     * Exact, case-sensitive string equality, so "7E" and "7e" do not match; callers must compare
     * values in the same letter case as the generated frames, which are lowercase for VD50.
     */
    fun checkHashCode(defaultHashCode: String, generateHashCode: String): Boolean {
        return defaultHashCode == generateHashCode
    }

    /**
     * Gives the numeric protocol code placed after the imei in GT303 frames; any key not listed,
     * including an empty one, maps to 0.
     */
    private fun protocolNumberForGT303(key: String): Int {
        return when (key) {
            "overspeedAlarmSettings" -> 107
            "singleTrack" -> 100
            "timezone" -> 108
            "autoTrackContinuouslyByTime" -> 101
            "autoTrackContinuouslyByDistance" -> 103
            "alarmsTurnOff" -> 104
            "disarm" -> 112
            "arm" -> 111
            "automaticUpdatePositionsOnVehicleTurn" -> 120
            "autoTrackContinuouslyTurnOff" -> 102
            "remoteControlCutOffFuelAndPower" -> 109
            "remoteControlRestoreFuelAndPower" -> 110
            "lessGprsTurnOn" -> 118
            "lessGprsTurnOff" -> 119
            "movementAlarmTurnOn" -> 105
            "movementAlarmTurnOff" -> 106
            "shockAlarmTurnOn" -> 123
            "shockAlarmTurnOff" -> 124
            else -> 0
        }
    }

    /**
     * Appends each character's code in base 16 with no padding, for example "DY" gives "4459". The
     * hex length then equals twice the character count only when every code is at least 0x10.
     */
    private fun asciiToHex(asciiValue: String): String {
        val hex = StringBuilder()
        for (c in asciiValue.toCharArray()) {
            hex.append(c.code.toString(16))
        }
        return hex.toString()
    }

    /**
     * Unlike asciiToHex, every character here takes at least two hex digits; for example a tab
     * gives "09" and "A" gives "41".
     */
    private fun convertAsciiToHexJs(str: String): String {
        val hex = StringBuilder()
        for (i in str.indices) {
            hex.append(str[i].code.toString(16).padStart(2, '0')) /*.padStart(2, '0') to make sure it's two digits*/
        }
        return hex.toString()
    }

    /**
     * XORs the byte values of all two-digit hex pairs and returns the result as two hex digits.
     * For example, "0102" gives 01 xor 02 = 03, so the result is "03". An odd-length input leaves
     * a final one-digit chunk, which is still parsed as hex.
     */
    private fun checksum(data: String): String {
        // Split the data into pairs of two characters
        val values = Regex(".{1,2}").findAll(data).map { it.value }.toList()

        // If the list is empty, return "00"
        if (values.isEmpty()) return "00"
        // Initialize a variable to hold the XOR result
        var xorResult: Int? = null

        // Perform XOR operation on each pair in the array
        for (i in values.indices) {
            // XOR the previous result with the current pair's hex value
            xorResult = when (i) {
                // Index 0 contributes nothing by itself; its value is used once index 1 is
                // reached, so the running result starts from the first two pairs.
                0 -> null // Starting point
                1 -> values[0].toInt(16) xor values[i].toInt(16) // XOR first two pairs
                else -> xorResult?.xor(values[i].toInt(16)) // XOR with the current pair
            }
        }

        // If xorResult is null (which happens if there is only one pair), return "00"
        if (xorResult == null) return "00"

        // Convert the result to a 2-character hex string
        return xorResult.toString(16).padStart(2, '0')
    }

    /**
     * Builds a frame of the form 7e + id + length + padded serial + message number + body +
     * checksum + 7e. The body is "01" followed by the description's hex. Example: description "DY"
     * gives body "014459", which is 3 bytes, so the length field is "0003".
     */
    private fun generateCommandVD50(serial: String = "", description: String): String {
        var messsageLength = ""
        val commandId = "8300"
        val messageBody = "01${asciiToHex(description)}"
        // Serials shorter than twelve characters get leading zeros; longer ones are kept whole,
        // which makes the frame longer.
        val phoneNum = serial.padStart(12, '0')
        val msgNumber = "0001"

        // Step 1: Calculate the length field based on message body length
        val lenThalf = messageBody.length / 2  // half of the total length
        // The six leading zeros and the ten-bit padding do not change the parsed value, so this
        // yields lenThalf in base 16 without leading zeros, for example 3 gives "3". A length
        // above 1023 still gives its plain value, because padStart never truncates.
        messsageLength = binaryToHex("000000" + decimalToBinary(lenThalf).padStart(10, '0'))
        // Restores leading zeros, for example "3" becomes "0003". Values above 0xFFFF would stay
        // longer than four digits.
        messsageLength = messsageLength.padStart(4, '0')  // make sure the length field is 4 hex digits
        val rawCommand = "${commandId}${messsageLength}${phoneNum}${msgNumber}"
        // The checksum covers the header and body but not the 7e markers. toInt(16) accepts either
        // letter case, so lowercasing afterwards does not change it.
        val calChecksum = checksum(rawCommand+messageBody);
        // Everything is lowercased so the frame is a uniform string; checkHashCode compares with
        // case, so stored values must use the same case.
        return "7e${rawCommand.lowercase()}${messageBody.lowercase()}${calChecksum.lowercase()}7e"
    }

    /**
     * Builds a frame of the form 7878 + raw + CRC + 0d0a, with the CRC computed over raw only.
     * Example: description "find#" gives hex "66696e6423" (5 bytes), so len is 5+4=9 ("09") and
     * lenIndex is 5+10=15 ("0f").
     */
    private fun generateCommandGT06(description: String): String {
        val hexValue = asciiToHex(description)
        // Byte count of the description, assuming each character produced two hex digits.
        val lenHalf = hexValue.length / 2
        // Formatted as two hex digits; a description of 252 or more bytes gives a sum above 255,
        // so this field grows to three digits.
        val len = (lenHalf + 4).toString(16).padStart(2, '0')
        val lenIndex = (lenHalf + 4 + 6).toString(16).padStart(2, '0')
        // Field order is lenIndex, the literal 80, len, four zero bytes, the description hex, then
        // 0001; the CRC below depends on exactly this order.
        val raw = "$lenIndex" +
                "80" +
                "$len" +
                "00000000" +
                hexValue +
                "0001"

        // Each two-digit chunk is parsed as an unsigned value from 0 to 255; toByte keeps the low
        // eight bits, so values above 127 become negative bytes with the same bit pattern.
        val byteArray = raw.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()

        // Calculate checksum
        val crcChecksum = CRC16X25().calculate(byteArray)
        // The CRC is left-padded to four hex digits so the trailer keeps a fixed width; for
        // example, a value of 0x3a gives "003a".
        val hexCrc = crcChecksum.toString(16).padStart(4, '0') // Local checksum in 4-character hex

        // The 7878 prefix and 0d0a suffix are added after the CRC, so they are not covered by it.
        return "7878${raw}${hexCrc}0d0a"
    }

    /**
     * Gives the binary digits with no leading zeros, for example 3 gives "11"; negative input
     * gives the 32-bit two's-complement form.
     */
    private fun decimalToBinary(decimal: Int): String {
        return Integer.toBinaryString(decimal)
    }

    /**
     * Parses the whole string as a binary Int, so an input longer than 31 significant bits throws
     * NumberFormatException.
     */
    private fun binaryToHex(binary: String): String {
        return binary.toInt(2).toString(16)
    }

    /**
     * Produces a text line of the form "**,imei:<deviceNumber>,<protocol>", with ",<property>"
     * added only when property is not null. An empty property still adds a trailing comma.
     */
    private fun generateCommandGT303(
        deviceNumber: String,
        protocolNumber: Int,
        property: String? = null,
    ): String {
        val propertyNumber = if (property == null) "" else ",$property"
        return "**,imei:$deviceNumber,${protocolNumber}${propertyNumber}"
    }

    /**
     * Joins the extra values with commas and places a single comma at the end for GT06 or at the
     * start for the other three types; ["1","2"] gives "1,2," for GT06 and ",1,2" otherwise. An
     * empty list gives an empty string, which the Alarm-style descriptions treat as no property.
     */
    private fun generatorDescriptionProperty(
        data: List<String>,
        devicesType: DevicesType,
    ): String {
        if (data.isEmpty()) return ""
        val description = data.joinToString(",")
        return when (devicesType) {
            DevicesType.GT06 -> "${description},"
            DevicesType.GT303 -> ",${description}"
            DevicesType.General -> ",${description}"
            DevicesType.VD50 -> ",${description}"
        }
    }

    /**
     * Lets each command supply its own per-device command word, GT303 parameter and description
     * text. makeCommandRequest calls getCommand first, then passes its result and the joined
     * property into makeDescription; getParam is called only for GT303 frames.
     */
    interface CommandType {
        /**
         * Free-form value chosen by the caller; the objects with no constructor argument fix it to
         * an empty string.
         */
        val action: String
        fun getCommand(devicesType: DevicesType): String
        fun getParam(devicesType: DevicesType): String?

        fun makeDescription(command: String, property: String): String

        data class OverSpeedAlarm(override val action: String) : CommandType {

            /**
             * Treats any action that contains "on" in any case as an on-setting and returns it
             * unchanged, so for example "none" also counts. Otherwise VD50 gets the fixed
             * "OFF,5,1,0#" and every other type gets the action as it is.
             */
            private fun takeParameters(devicesType: DevicesType): String {
                return if (action.contains("on", ignoreCase = true)) {
                    action
                } else {
                    if (devicesType == DevicesType.VD50) {
                        "OFF,5,1,0#"
                    } else {
                        action
                    }
                }
            }

            override fun makeDescription(command: String, property: String): String {
                // Detects VD50 by comparing the command with the VD50 word "SPEED,", because
                // makeDescription receives no device type. For example, VD50 with action "off"
                // gives "SPEED, OFF,5,1,0#", and GT06 with action "off" gives "speed off".
                val value = if (command == getCommand(DevicesType.VD50)) takeParameters(DevicesType.VD50) else action
                return "$command $value"
            }

            override fun getParam(devicesType: DevicesType): String {
                return takeParameters(devicesType)
            }

            /**
             * General gets an empty word, so its description starts with a space followed by the
             * action.
             */
            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "speed"
                    DevicesType.GT303 -> "speed123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> "SPEED,"
                }
            }
        }

        /**
         * The description is the command word alone; extra values and action are ignored for every
         * device type.
         */
        data object TimZone : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "gmt,e,3,30#"
                    DevicesType.GT303 -> "time zone123456 3.5"
                    DevicesType.General -> "time zone123456 3.5"
                    DevicesType.VD50 -> "SZCS#GMT_SET=E0330"
                }
            }
        }

        /**
         * An empty command word for General and VD50 gives an empty description for those types.
         */
        data object DisArm : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "000#"
                    DevicesType.GT303 -> "disarm123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        data object Arm : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "111#"
                    DevicesType.GT303 -> "arm123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        /**
         * Only GT303 has a command word. The action reaches GT303 frames only through getParam, as
         * "0" + action; for example, "30" gives ",030".
         */
        data class AutomaticUpdatePositionsOnVehicleTurn(override val action: String) : CommandType {

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String {
                return "0$action"
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> "angle123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        data object AutoTrackContinuouslyTurnOff : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> "nofix123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        data object ControlCutOffFuelAndPower : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "relay,1#"
                    DevicesType.GT303 -> "stop123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> "DY"
                }
            }
        }

        data object ControlRestoreFuelAndPower : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "relay,0#"
                    DevicesType.GT303 -> "resume123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> "KY"
                }
            }
        }

        /**
         * The description is the command word, a space and the action. Types other than GT303 get
         * an empty word, so their description starts with a space.
         */
        data class LessGprs(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return "$command $action"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> "less gprs123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        data object MovementAlarmTurnOn : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            /**
             * A fixed parameter for every device type, so the GT303 frame is
             * "**,imei:<imei>,105,65535" whatever the action is.
             */
            override fun getParam(devicesType: DevicesType): String {
                return "65535"
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> "move123456 0200"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        data object MovementAlarmTurnOff : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> "nomove123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        /**
         * Prefixes the action with "0" in both the description and the parameter; for example,
         * action "50" gives description "distance123456 050" and GT303 parameter "050m".
         */
        data class AutoTrackContinuouslyByDistance(override val action: String) : CommandType {

            override fun makeDescription(command: String, property: String): String {
                return "$command 0$action"
            }

            override fun getParam(devicesType: DevicesType): String {
                return "0${action}m"
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> "distance123456"
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        /**
         * The description is the fixed text "..." for every device type, and the command word is
         * empty everywhere. A GT303 frame still carries the protocol number chosen by requestType.
         */
        data object AlarmsTurnOff : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return "..."
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> ""
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        data object ShockAlarm : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return "..."
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> ""
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        data object SingleTrack : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return "..."
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> ""
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        /**
         * Only GT06 has a command word, "find#"; the other types get an empty description.
         */
        data object HornAndLights : CommandType {
            override val action: String = ""

            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "find#"
                    DevicesType.GT303 -> ""
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        data class AutoTrackContinuouslyByTime(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                // Returns a fixed string for every device type, ignoring both the command word and
                // the action; the action reaches only the GT303 parameter, for example "60" gives
                // "60s".
                return "fix200s005n123456"
            }

            override fun getParam(devicesType: DevicesType): String {
                return action + "s"
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> ""
                    DevicesType.GT303 -> ""
                    DevicesType.General -> ""
                    DevicesType.VD50 -> ""
                }
            }
        }

        /**
         * Builds "<command>,<action>#", adding the property only when it is not empty. With GT06
         * values ["1"] the property is "1,", so the result is "senalm,on,1,#"; with GT303 it is
         * ",1", so the result is "senalm,on,,1#".
         */
        data class Alarm(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return if (property.isEmpty()) "$command,$action#"
                else "$command,$action,$property#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "senalm"
                    DevicesType.GT303 -> "senalm"
                    DevicesType.General -> "senalm"
                    DevicesType.VD50 -> ""
                }
            }
        }

        data class SosAlarm(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return if (property.isEmpty()) "$command,$action#"
                else "$command,$action,$property#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "sosalm"
                    DevicesType.GT303 -> "sosalm"
                    DevicesType.General -> "sosalm"
                    DevicesType.VD50 -> "sosalm"
                }
            }
        }

        data class Moving(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return if (property.isEmpty()) "$command,$action#"
                else "$command,$action,$property#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "moving"
                    DevicesType.GT303 -> "moving"
                    DevicesType.General -> "moving"
                    DevicesType.VD50 -> "moving"
                }
            }
        }

        data class PowerAlarm(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return if (property.isEmpty()) "$command,$action#"
                else "$command,$action,$property#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "poweralm"
                    DevicesType.GT303 -> "poweralm"
                    DevicesType.General -> "poweralm"
                    DevicesType.VD50 -> "poweralm"
                }
            }
        }

        data class BatteryAlarm(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return if (property.isEmpty()) "$command,$action#"
                else "$command,$action,$property#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "batalm"
                    DevicesType.GT303 -> "batalm"
                    DevicesType.General -> "batalm"
                    DevicesType.VD50 -> "batalm"
                }
            }
        }

        /**
         * Defaults the action to "a" when none is given. The description follows the same format
         * as Alarm, for example "center,a#" when there are no extra values.
         */
        data class Center(override val action: String = "a") : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return if (property.isEmpty()) "$command,$action#"
                else "$command,$action,$property#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "center"
                    DevicesType.GT303 -> "center"
                    DevicesType.General -> "center"
                    DevicesType.VD50 -> "center"
                }
            }
        }

        /**
         * Defaults the action to "d" when none is given, so with no extra values the description
         * is "sos,d#".
         */
        data class SOS(override val action: String = "d") : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return if (property.isEmpty()) "$command,$action#"
                else "$command,$action,$property#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "sos"
                    DevicesType.GT303 -> "sos"
                    DevicesType.General -> "sos"
                    DevicesType.VD50 -> "sos"
                }
            }
        }

        /**
         * Ignores the property, so any extra values passed to makeCommandRequest never reach the
         * description; for example, action "on" always gives "gps,on#".
         */
        data class Gps(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return "$command,$action#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "gps"
                    DevicesType.GT303 -> "gps"
                    DevicesType.General -> "gps"
                    DevicesType.VD50 -> "gps"
                }
            }
        }

        data class Gprs(override val action: String) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return "$command,$action#"
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            override fun getCommand(devicesType: DevicesType): String {
                return when (devicesType) {
                    DevicesType.GT06 -> "gprs"
                    DevicesType.GT303 -> "gprs"
                    DevicesType.General -> "gprs"
                    DevicesType.VD50 -> "gprs"
                }
            }
        }

        /**
         * The caller's action is used as the command word and as the whole description for every
         * device type. The encoders then treat this raw text like any other description.
         */
        data class User(
            override val action: String,
        ) : CommandType {
            override fun makeDescription(command: String, property: String): String {
                return command
            }

            override fun getParam(devicesType: DevicesType): String? {
                return null
            }

            /**
             * The same action is returned for every device type, so the caller must supply text in
             * that device's own command syntax.
             */
            override fun getCommand(devicesType: DevicesType): String {
                return action
            }
        }
    }
}
