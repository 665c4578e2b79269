package co.welralio.app.utils.generator

import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesTypeInfo
import co.welralio.app.utils.generator.CommandsGenerator.CommandType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CommandsGeneratorTest {
    private fun device(type: String) = DevicesData(id = 7, imei = "868120000000001", deviceType = DevicesTypeInfo(name = type))

    @Test
    fun gt06PacketCarriesTheTextAndItsCrc16X25() {
        val request = CommandsGenerator.makeCommandRequest(
            CommandType.ControlCutOffFuelAndPower, device("Concox GT06"), emptyList(), "remoteControlCutOffFuelAndPower"
        )
        assertEquals("relay,1#", request.description)
        assertTrue(request.needHashing)
        // 0x12 length+index, 0x80 server command, 0x0c text length + 4, flags 00000000, "relay,1#", serial 0001;
        // CRC-16/X-25 of those bytes computed bit by bit (reflected poly 0x8408, init and final xor 0xffff): 0x20d2.
        assertEquals("78781280" + "0c" + "00000000" + "72656c61792c3123" + "0001" + "20d2" + "0d0a", request.command)
    }

    @Test
    fun gt06ValuesMakeTheAppsReferencePacket() {
        // Delete SOS 1+2: the packet DevicesOptionViewModel compares with (sos,d,1,2,#)
        val request = CommandsGenerator.makeCommandRequest(CommandType.SOS(), device("Concox GT06"), listOf("1", "2"), "sosDelete")
        assertEquals("sos,d,1,2,#", request.description)
        assertTrue(CommandsGenerator.checkHashCode("787815800f00000000736f732c642c312c322c230001e2760d0a", request.command))
    }

    @Test
    fun gt303CommandIsImeiAndProtocolNumberText() {
        val request = CommandsGenerator.makeCommandRequest(
            CommandType.OverSpeedAlarm("080"), device("Coban GT303"), emptyList(), "overspeedAlarmSettings"
        )
        assertEquals("speed123456 080", request.description)
        assertEquals("**,imei:868120000000001,107,080", request.command)
        assertFalse(request.needHashing)
        assertEquals("overspeedAlarmSettings", request.type)
    }

    @Test
    fun generalDeviceGetsThePlainText() {
        val request = CommandsGenerator.makeCommandRequest(CommandType.Alarm("on"), device("car"), emptyList(), "vibrationAlarmTurnOn")
        assertEquals("senalm,on#", request.description)
        assertEquals("senalm,on#", request.command)
        assertFalse(request.needHashing)
    }
}
