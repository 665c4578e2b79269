/*
 * Holds two parallel sets of device-command identifiers: compile-time string keys in the companion
 * object, and display strings that each instance reads from string resources. The keys can be used
 * without an instance. Every *_VALUE property is computed by getStringValue during construction,
 * in declaration order, using the injected application context. The context is a constructor
 * parameter rather than a property, so only these initializers can reach it, and each value stays
 * fixed for the life of the instance. A key and its value are linked only by their names, not by
 * any shared code.
 */
package co.welralio.app.config.constans

import android.content.Context
import co.welralio.app.R
import co.welralio.app.config.translate.getStringValue
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppCommandConstants @Inject constructor(@ApplicationContext context: Context) {

    /**
     * These are const strings inlined at compile time, so editing one changes the text every
     * caller compares against. Several hold the same text: ARM_KEY and ARM_AND_DISARM_KEY are both
     * "arm", TIMEZONE_KEY and TIME_ZONE_KEY are both "timezone", and the two overspeed alarm
     * settings keys share one string. A lookup by string cannot tell such pairs apart.
     */
    companion object {
        const val DISCONNECT_RELAY = "disconnectRelay"
        const val SPEED_CONTROL_WARNING = "speedControlWarning"
        const val HBT_SETTINGS = "hbtSettings"
        const val SETTING_THE_WAKE_UP_TIME = "sendsSettings"
        const val SETTING_THE_SLEEP_TIME = "sleepTime"
        const val SETTING_SPEED_CONTROL_WARNING_KEY = "settingSpeedControlWarningKey"
        const val SPEED_CONTROL_WARNING_TURN_OFF_KEY =
            "speed_control_warning_turn_off_key"
        const val SETTING_THE_LOCATION_SENDING_DELAY_TIME = "sleepUploadLocationTime"
        const val RESTART = "restartSettings"
        const val SENDING_METHOD_PLATFORM_KEY: String = "platform"
        const val SENDING_METHOD_PLATFORM_AND_SMS_KEY: String = "platformAndSms"
        const val SENDING_METHOD_PLATFORM_AND_SMS_AND_CALL_KEY: String = "platformAndSmsAndCall"
        const val SENDING_METHOD_PLATFORM_AND_CALL_KEY: String = "platformAndCall"
        /**
         * This key and several of its neighbours use short k-numbered strings, so the text of
         * these keys does not describe them and the constant names are what identify them.
         */
        const val EMERGENCY_NUMBERS_KEY: String = "k1"
        const val CENTRAL_NUMBERS_KEY: String = "k2" //center numbers
        const val SHAKING_WARNING_KEY: String = "k4"
        const val OVER_SPEED_ALERT_ALARM_SETTINGS_KEY: String = "overspeedAlarmSettings"
        const val TRANSFER_WARNING_GT06_KEY: String = "k5"
        const val POWER_OUTAGE_WARNING_KEY: String = "k6"
        const val WEEK_BATTERY_WARNING_KEY: String = "k7"
        const val REMOTE_CONTROL_KEY = "remote"
        const val EMERGENCY_WARNING_KEY: String = "k10" //SOS
        const val USER_COMMAND_KEY = "userDefinedCommand"
        const val ALARM_TURN_OFF_KEY = "alarmsTurnOff"
        const val REMOTE_HORN_AND_LIGHTS_KEY = "remoteControlHornAndLights"
        const val TIMEZONE_KEY = "timezone"
        /**
         * From here, some keys repeat their own constant name as their text, and two of them
         * append a k-number suffix. They therefore differ in form from the earlier camelCase keys
         * and do not collide with them.
         */
        const val TRACING_KEY = "TRACING_KEY"
        const val TRANSFER_WARNING_GT303_KEY: String = "TRANSFER_WARNING_GT303_KEY"
        const val LESS_GPRS_SETTINGS_KEY: String = "LESS_GPRS_SETTINGS_KEYk3"
        const val SHOCK_WARNING_KEY: String = "SHOCK_WARNING_KEYk4"
        /**
         * This has the same string as OVER_SPEED_ALERT_ALARM_SETTINGS_KEY. The matching value
         * properties also read the same overspeedAlarmSettings resource, so both pairs resolve to
         * identical text.
         */
        const val OVER_SPEED_ALARM_SETTINGS_KEY = "overspeedAlarmSettings"
        const val SHOCK_ALARM_TURN_ON_KEY = "shockAlarmTurnOn"
        const val SHOCK_ALARM_TURN_OFF_KEY = "shockAlarmTurnOff"
        const val LESS_GPRS_TURN_ON_KEY = "lessGprsTurnOn"
        const val LESS_GPRS_TURN_OFF_KEY = "lessGprsTurnOff"
        const val SINGLE_TRACK_KEY = "singleTrack"
        const val AUTO_TRACK_CONTINUOUSLY_BY_DISTANCE_KEY = "autoTrackContinuouslyByDistance"
        const val AUTO_TRACK_CONTINUOUSLY_BY_TIME_KEY = "autoTrackContinuouslyByTime"
        const val AUTO_TRACK_CONTINUOUSLY_TURN_OFF_KEY = "autoTrackContinuouslyTurnOff"
        const val AUTOMATIC_UPDATE_POSITIONS_ON_VEHICLE_TURN_KEY =
            "automaticUpdatePositionsOnVehicleTurn"
        /**
         * This has the same string as TIMEZONE_KEY, yet TIME_ZONE_VALUE and TIMEZONE_VALUE read
         * different resources. One key text therefore maps to two different display strings,
         * depending on which value property is used.
         */
        const val TIME_ZONE_KEY = "timezone"
        const val SOS_ALARM_SETTINGS_KEY = "sosAlarmSettings"
        const val SOS_ALARM_TURN_OFF_KEY = "sosAlarmTurnOff"
        const val REMOTE_CONTROL_CUT_OFF_FUEL_AND_POWER_KEY = "remoteControlCutOffFuelAndPower"
        const val REMOTE_CONTROL_RESTORE_FUEL_AND_POWER_KEY = "remoteControlRestoreFuelAndPower"
        const val ARM_KEY = "arm"
        const val DISARM_KEY = "disarm"
        /**
         * This is equal to ARM_KEY, and ARM_VALUE and ARM_AND_DISARM_VALUE also read the same arm
         * resource.
         */
        const val ARM_AND_DISARM_KEY = "arm"
        const val LOW_BATTERY_ALARM_SETTINGS_KEY = "lowBatteryAlarmSettings"
        const val LOW_BATTERY_ALARM_TURN_OFF_KEY = "lowBatteryAlarmTurnOff"
        const val POWER_CUT_OFF_ALARM_KEY = "powerCutOffAlarm"
        const val POWER_CUT_OFF_ALARM_TURN_OFF_KEY = "powerCutOffAlarmTurnOff"
        const val DISPLACEMENT_ALARM_SETTINGS_GT06_KEY = "displacementAlarmSettings"
        const val DISPLACEMENT_ALARM_TURN_OFF_GT06_KEY = "displacementAlarmTurnOff"
        const val MOVEMENT_ALARM_TURN_ON_GT303_KEY = "movementAlarmTurnOn"
        const val MOVEMENT_ALARM_TURN_OFF_GT303_KEY = "movementAlarmTurnOff"
        const val VIBRATION_ALARM_TURN_ON_KEY = "vibrationAlarmTurnOn"
        const val VIBRATION_ALARM_TURN_OFF_KEY = "vibrationAlarmTurnOff"
        const val OVER_SPEED_ALARM_TURN_OFF_KEY = "overspeedAlarmTurnOff"
        const val CENTER_NUMBER_SETTINGS_KEY = "centerNumberSettings"
        const val CENTER_NUMBER_DELETE_KEY = "centerNumberDelete"
        const val SOS_SETTINGS_KEY = "sosSettings"
        const val SOS_DELETE_BY_NUMBER_KEY = "sosDeleteByNumber"
        const val SOS_DELETE_BY_ID_KEY = "sosDeleteById"
    }


    /**
     * Each value below calls getStringValue once, in the order written, while the constructor
     * runs. None is lazy, so creating an instance resolves every resource listed. A missing
     * resource id fails at compile time through R rather than at lookup.
     */
    val DISCONNECT_RELAY_VALUE = getStringValue(context, R.string.disconnect_relay)
    val SPEED_CONTROL_WARNING_VALUE = getStringValue(context, R.string.speed_control_warning)
    val HBT_SETTINGS_VALUE = getStringValue(context, R.string.hbt_settings)

    val SETTING_THE_WAKE_UP_TIME_VALUE = getStringValue(context, R.string.setting_the_wake_up_time)
    val SETTING_THE_SLEEP_TIME_VALUE = getStringValue(context, R.string.setting_the_sleep_time)
    val SETTING_SPEED_CONTROL_WARNING_VALUE =
        getStringValue(context, R.string.setting_speed_control_warning)
    val SPEED_CONTROL_WARNING_TURN_OFF_VALUE =
        getStringValue(context, R.string.speed_control_warning_turn_off)

    val SETTING_THE_LOCATION_SENDING_DELAY_TIME_VALUE =
        getStringValue(context, R.string.setting_the_location_sending_delay_time)

    val RESTART_VALUE = getStringValue(context, R.string.restart)

    /**
     * The four sending-method values read separate resources whose names match their keys' text,
     * for example platformAndSms for SENDING_METHOD_PLATFORM_AND_SMS_KEY.
     */
    val SENDING_METHOD_PLATFORM_VALUE: String = getStringValue(context, R.string.platform)

    val SENDING_METHOD_PLATFORM_AND_SMS_VALUE: String =
        getStringValue(context, R.string.platformAndSms)

    val SENDING_METHOD_PLATFORM_AND_SMS_AND_CALL_VALUE: String =
        getStringValue(context, R.string.platformAndSmsAndCall)

    val SENDING_METHOD_PLATFORM_AND_CALL_VALUE: String =
        getStringValue(context, R.string.platformAndCall)

    val EMERGENCY_NUMBERS_VALUE: String = getStringValue(context, R.string.sosNumber)

    val CENTRAL_NUMBERS_VALUE: String = getStringValue(context, R.string.centerNumber)//center numbers

    /**
     * Unlike its neighbours, this is named with a KEY_VALUE suffix. It pairs with
     * SHAKING_WARNING_KEY and reads the vibrationAlarm resource, the same one VIBRATION-named
     * values are grouped with.
     */
    val SHAKING_WARNING_KEY_VALUE: String = getStringValue(context, R.string.vibrationAlarm)

    /**
     * This reads the same movementAlarm resource as TRANSFER_WARNING_GT303_VALUE, so the GT06 and
     * GT303 variants display identical text while their keys differ.
     */
    val TRANSFER_WARNING_GT06_VALUE: String = getStringValue(context, R.string.movementAlarm)

    /**
     * This shares the powerCutOffAlarm resource with POWER_CUT_OFF_ALARM_VALUE, so both properties
     * hold the same text.
     */
    val POWER_OUTAGE_WARNING_VALUE: String = getStringValue(context, R.string.powerCutOffAlarm)

    val WEEK_BATTERY_WARNING_VALUE: String = getStringValue(context, R.string.lowBatteryAlarm)

    /**
     * This uses the same resource as ARM_VALUE, so it holds only the arm label even though its
     * name also covers disarming.
     */
    val ARM_AND_DISARM_VALUE: String = getStringValue(context, R.string.arm)

    val REMOTE_CONTROL_VALUE: String = getStringValue(context, R.string.remoteControl)

    val EMERGENCY_WARNING_VALUE: String = getStringValue(context, R.string.sosAlarm) //SOS

    val USER_COMMAND_VALUE: String = getStringValue(context, R.string.userDefinedCommand)

    val REMOTE_HORN_AND_LIGHTS_VALUE: String =
        getStringValue(context, R.string.remoteControlHornAndLights)

    /**
     * This reads the generic timezone resource, while TIMEZONE_VALUE further down reads a
     * zone-specific one.
     */
    val TIME_ZONE_VALUE: String = getStringValue(context, R.string.timezone)

    val TRACING_VALUE: String = getStringValue(context, R.string.track)

    val TRANSFER_WARNING_GT303_VALUE: String = getStringValue(context, R.string.movementAlarm)

    val LESS_GPRS_SETTINGS_VALUE: String = getStringValue(context, R.string.lessGprs)

    val SHOCK_WARNING_VALUE: String = getStringValue(context, R.string.shockAlarm)

    /**
     * This and OVER_SPEED_ALARM_SETTINGS_VALUE both read overspeedAlarmSettings, so they always
     * hold equal strings for a given instance.
     */
    val OVER_SPEED_ALERT_ALARM_SETTINGS_VALUE =
        getStringValue(context, R.string.overspeedAlarmSettings)

    val ALARM_TURN_OFF_VALUE = getStringValue(context, R.string.alarmsTurnOff)

    val SHOCK_ALARM_TURN_ON_VALUE = getStringValue(context, R.string.shockAlarmTurnOn)

    val SHOCK_ALARM_TURN_OFF_VALUE = getStringValue(context, R.string.shockAlarmTurnOff)

    val LESS_GPRS_TURN_ON_VALUE = getStringValue(context, R.string.lessGprsTurnOn)

    val LESS_GPRS_TURN_OFF_VALUE = getStringValue(context, R.string.lessGprsTurnOff)

    val SINGLE_TRACK_VALUE = getStringValue(context, R.string.singleTrack)

    val AUTO_TRACK_CONTINUOUSLY_BY_DISTANCE_VALUE =
        getStringValue(context, R.string.autoTrackContinuouslyByDistance)

    val AUTO_TRACK_CONTINUOUSLY_BY_TIME_VALUE =
        getStringValue(context, R.string.autoTrackContinuouslyByTime)

    val AUTO_TRACK_CONTINUOUSLY_TURN_OFF_VALUE =
        getStringValue(context, R.string.autoTrackContinuouslyTurnOff)

    val AUTOMATIC_UPDATE_POSITIONS_ON_VEHICLE_TURN_VALUE =
        getStringValue(context, R.string.automaticUpdatePositionsOnVehicleTurn)

    /**
     * This reads a zone-specific resource rather than the generic timezone string used by
     * TIME_ZONE_VALUE, so the two timezone values hold different text.
     */
    val TIMEZONE_VALUE: String = getStringValue(context, R.string.timezone_asia_tehran)

    val SOS_ALARM_SETTINGS_VALUE = getStringValue(context, R.string.sosAlarmSettings)

    val SOS_ALARM_TURN_OFF_VALUE = getStringValue(context, R.string.sosAlarmTurnOff)

    val REMOTE_CONTROL_CUT_OFF_FUEL_AND_POWER_VALUE =
        getStringValue(context, R.string.remoteControlCutOffFuelAndPower)

    val REMOTE_CONTROL_RESTORE_FUEL_AND_POWER_VALUE =
        getStringValue(context, R.string.remoteControlRestoreFuelAndPower)

    val ARM_VALUE = getStringValue(context, R.string.arm)

    val DISARM_VALUE = getStringValue(context, R.string.disarm)

    val LOW_BATTERY_ALARM_SETTINGS_VALUE =
        getStringValue(context, R.string.lowBatteryAlarmSettings)

    val LOW_BATTERY_ALARM_TURN_OFF_VALUE =
        getStringValue(context, R.string.lowBatteryAlarmTurnOff)

    val POWER_CUT_OFF_ALARM_VALUE = getStringValue(context, R.string.powerCutOffAlarm)

    val POWER_CUT_OFF_ALARM_TURN_OFF_VALUE =
        getStringValue(context, R.string.powerCutOffAlarmTurnOff)

    val DISPLACEMENT_ALARM_SETTINGS_GT06_VALUE =
        getStringValue(context, R.string.displacementAlarmSettings)

    val DISPLACEMENT_ALARM_TURN_OFF_GT06_VALUE =
        getStringValue(context, R.string.displacementAlarmTurnOff)

    /**
     * The GT303 movement on and off values read dedicated turn-on and turn-off resources, whereas
     * TRANSFER_WARNING_GT303_VALUE reads the plain movementAlarm resource.
     */
    val MOVEMENT_ALARM_TURN_ON_GT303_VALUE =
        getStringValue(context, R.string.movementAlarmTurnOn)

    val MOVEMENT_ALARM_TURN_OFF_GT303_VALUE =
        getStringValue(context, R.string.movementAlarmTurnOff)

    val VIBRATION_ALARM_TURN_ON_VALUE = getStringValue(context, R.string.vibrationAlarmTurnOn)

    val VIBRATION_ALARM_TURN_OFF_VALUE = getStringValue(context, R.string.vibrationAlarmTurnOff)

    /**
     * This duplicates OVER_SPEED_ALERT_ALARM_SETTINGS_VALUE both in its key text and in the
     * resource it reads.
     */
    val OVER_SPEED_ALARM_SETTINGS_VALUE =
        getStringValue(context, R.string.overspeedAlarmSettings)

    val OVER_SPEED_ALARM_TURN_OFF_VALUE =
        getStringValue(context, R.string.overspeedAlarmTurnOff)

    val CENTER_NUMBER_SETTINGS_VALUE =
        getStringValue(context, R.string.centerNumberSettings)

    val CENTER_NUMBER_DELETE_VALUE = getStringValue(context, R.string.centerNumberDelete)

    val SOS_SETTINGS_VALUE = getStringValue(context, R.string.sosSettings)

    val SOS_DELETE_BY_NUMBER_VALUE = getStringValue(context, R.string.sosDeleteByNumber)

    /**
     * The two SOS delete values read distinct resources, and their keys, sosDeleteByNumber and
     * sosDeleteById, are also distinct strings, unlike the arm and timezone pairs above.
     */
    val SOS_DELETE_BY_ID_VALUE = getStringValue(context, R.string.sosDeleteById)
}
