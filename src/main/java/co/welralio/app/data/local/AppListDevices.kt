/*
 * Holds the fixed lookup tables that turn server-side keys for tracker models, transactions, audit
 * actions, commands, service periods, vehicle kinds and filters into display labels, command
 * values or icons. The two `val` tables are built once when the object is first used. Every
 * function builds a new map on each call, resolving labels through `getStringValue` or reading
 * values from an `AppCommandConstants` created from the passed context. Callers look a key up with
 * `get` and get null for any key not listed. A command screen picks a top-level map by device
 * model, then a sub-type map for the chosen command, and can label most sub-type keys through
 * `commandsTypePersianTranslate`, since those keys repeat there.
 */
package co.welralio.app.data.local

import android.content.Context
import co.welralio.app.R
import co.welralio.app.config.constans.AppCommandConstants
import co.welralio.app.config.translate.getStringValue

/**
 * Stateless singleton: no table depends on an earlier call, so the functions may be called in any
 * order. Kotlin `mapOf` keeps insertion order, so a caller that iterates a map gets entries in the
 * order written here.
 */
object AppListDevices {

    /**
     * Labels for transaction action types, resolved with the given context on each call, so
     * nothing is cached between calls. A key outside these seven yields null from `get`.
     */
    fun transactionActionTypesPersianTranslate(context: Context) = mapOf(
        "add_device" to getStringValue(context, R.string.add_device),
        "renew_device" to getStringValue(context, R.string.renew_device),
        "transfer" to getStringValue(context, R.string.transfer),
        "increase" to getStringValue(context, R.string.increase),
        "decrease" to getStringValue(context, R.string.decrease),
        "share_location_sms" to getStringValue(context, R.string.share_location_sms),
        "configuration_sms" to getStringValue(context, R.string.configuration_sms)
    )

    /**
     * Model key to display name. It needs no context, so it is built once with the object. Lookups
     * go by key, not by shown name: "zx110" gives "VD50" and "zx120" gives "VD50/8", so the shown
     * name does not always echo its key.
     */
    val devicesTypes = mapOf(
        "concox_gt06n" to "Concox GT06N",
        "concox_x3" to "Concox X3",
        "concox_at1" to "Concox AT1",
        "coban_gps303g" to "Coban GPS303G",
        "gtstar_obd_gt730" to "GTStar OBD-GT730",
        "jupiter_x1" to "Jupiter X1",
        "ytgps_s01" to "YTGPS S01",
        "lk300" to "LK300",
        "lk980" to "LK980",
        "gs900" to "GS900",
        "gs10g" to "GS10G",
        "zx110" to "VD50",
        "zx120" to "VD50/8"
    )

    /**
     * Audit action keys to labels. Keys are grouped as user_ and device_ actions; each label is
     * resolved again on every call.
     */
    fun auditsDevicesActivity(context: Context) = mapOf(
        "user_add" to getStringValue(context, R.string.user_add),
        "user_delete" to getStringValue(context, R.string.user_delete),
        "user_reset_password" to getStringValue(context, R.string.user_reset_password),
        "user_move" to getStringValue(context, R.string.user_move),
        "user_edit" to getStringValue(context, R.string.user_edit),
        "device_add" to getStringValue(context, R.string.device_add),
        "device_edit" to getStringValue(context, R.string.device_edit),
        "device_delete" to getStringValue(context, R.string.device_delete),
        "device_renew" to getStringValue(context, R.string.device_renew),
        "device_move" to getStringValue(context, R.string.device_move),
        "device_change_group" to getStringValue(context, R.string.device_change_group),
        "device_reset_subscription" to getStringValue(context, R.string.device_reset_subscription)
    )

    /**
     * Label table for command keys, and the widest map here: it holds the top-level command names
     * and the sub-type keys used by the sub-type maps below. For example, "sosSettings" from
     * `commandSubTypeOfEmergencyNumberGT06` is labeled here. A new key added to a sub-type map
     * needs a matching entry here, or its label lookup returns null.
     */
    fun commandsTypePersianTranslate(context: Context) = mapOf(
        "sosNumber" to getStringValue(context, R.string.sosNumber),
        "sosSettings" to getStringValue(context, R.string.sosSettings),
        "sosDeleteById" to getStringValue(context, R.string.sosDeleteById),
        "sosDeleteByNumber" to getStringValue(context, R.string.sosDeleteByNumber),
        "centerNumber" to getStringValue(context, R.string.centerNumber),
        "centerNumberSettings" to getStringValue(
            context,
            R.string.centerNumberSettings
        ),
        "centerNumberDelete" to getStringValue(context, R.string.centerNumberDelete),
        "overspeedAlarm" to getStringValue(context, R.string.overspeedAlarm),
        "overspeedAlarmSettings" to getStringValue(
            context,
            R.string.overspeedAlarmSettings
        ),
        "overspeedAlarmTurnOff" to getStringValue(
            context,
            R.string.overspeedAlarmTurnOff
        ),
        "alarmsSettings" to getStringValue(context, R.string.alarmsSettings),
        "vibrationAlarm" to getStringValue(context, R.string.vibrationAlarm),
        "vibrationAlarmTurnOn" to getStringValue(context, R.string.vibrationAlarmTurnOn),
        "vibrationAlarmTurnOff" to getStringValue(context, R.string.vibrationAlarmTurnOff),
        "displacementAlarm" to getStringValue(context, R.string.displacementAlarm),
        "displacementAlarmSettings" to getStringValue(
            context,
            R.string.displacementAlarmSettings
        ),
        "displacementAlarmTurnOff" to getStringValue(
            context,
            R.string.displacementAlarmTurnOff
        ),
        "powerCutOffAlarm" to getStringValue(context, R.string.powerCutOffAlarm),
        "powerCutOffAlarmSettings" to getStringValue(
            context,
            R.string.powerCutOffAlarmSettings
        ),
        "powerCutOffAlarmTurnOff" to getStringValue(
            context,
            R.string.powerCutOffAlarmTurnOff
        ),
        "lowBatteryAlarm" to getStringValue(context, R.string.lowBatteryAlarm),
        "lowBatteryAlarmSettings" to getStringValue(
            context,
            R.string.lowBatteryAlarmSettings
        ),
        "lowBatteryAlarmTurnOff" to getStringValue(
            context,
            R.string.lowBatteryAlarmTurnOff
        ),
        "armAlarms" to getStringValue(context, R.string.armAlarms),
        "arm" to getStringValue(context, R.string.arm),
        "disarm" to getStringValue(context, R.string.disarm),
        "remoteControl" to getStringValue(context, R.string.remoteControl),
        "remoteControlCutOffFuelAndPower" to getStringValue(
            context,
            R.string.remoteControlCutOffFuelAndPower
        ),
        "remoteControlRestoreFuelAndPower" to getStringValue(
            context,
            R.string.remoteControlRestoreFuelAndPower
        ),
        "remoteControlHornAndLights" to getStringValue(
            context,
            R.string.remoteControlHornAndLights
        ),
        "sosAlarm" to getStringValue(context, R.string.sosAlarm),
        "sosAlarmSettings" to getStringValue(context, R.string.sosAlarmSettings),
        "sosAlarmTurnOff" to getStringValue(context, R.string.sosAlarmTurnOff),
        "userDefinedCommand" to getStringValue(context, R.string.userDefinedCommand),
        "alarms" to getStringValue(context, R.string.alarms),
        "alarmsTurnOff" to getStringValue(context, R.string.alarmsTurnOff),
        "track" to getStringValue(context, R.string.track),
        "singleTrack" to getStringValue(context, R.string.singleTrack),
        "autoTrackContinuouslyByDistance" to getStringValue(
            context,
            R.string.autoTrackContinuouslyByDistance
        ),
        "autoTrackContinuouslyByTime" to getStringValue(
            context,
            R.string.autoTrackContinuouslyByTime
        ),
        "autoTrackContinuouslyTurnOff" to getStringValue(
            context,
            R.string.autoTrackContinuouslyTurnOff
        ),
        "automaticUpdatePositionsOnVehicleTurn" to getStringValue(
            context,
            R.string.automaticUpdatePositionsOnVehicleTurn
        ),
        "movementAlarm" to getStringValue(context, R.string.movementAlarm),
        "movementAlarmTurnOn" to getStringValue(context, R.string.movementAlarmTurnOn),
        "movementAlarmTurnOff" to getStringValue(
            context,
            R.string.movementAlarmTurnOff
        ),
        "shockAlarm" to getStringValue(context, R.string.shockAlarm),
        "shockAlarmTurnOn" to getStringValue(context, R.string.shockAlarmTurnOn),
        "shockAlarmTurnOff" to getStringValue(context, R.string.shockAlarmTurnOff),
        "lessGprs" to getStringValue(context, R.string.lessGprs),
        "lessGprsTurnOn" to getStringValue(context, R.string.lessGprsTurnOn),
        "lessGprsTurnOff" to getStringValue(context, R.string.lessGprsTurnOff),
        "timezone" to getStringValue(context, R.string.timezone),
    )

    /**
     * Subscription period keys to labels. "lifetime" is the only key without a month or year
     * count.
     */
    fun serviceTypePersianTranslate(context: Context) = mapOf(
        "1_month" to getStringValue(context, R.string.service_m1),
        "3_months" to getStringValue(context, R.string.service_m3),
        "6_months" to getStringValue(context, R.string.service_m6),
        "1_year" to getStringValue(context, R.string.service_y1),
        "2_years" to getStringValue(context, R.string.service_y2),
        "3_years" to getStringValue(context, R.string.service_y3),
        "4_years" to getStringValue(context, R.string.service_y4),
        "5_years" to getStringValue(context, R.string.service_y5),
        "lifetime" to getStringValue(context, R.string.lifetime),
    )

    /**
     * Vehicle kind labels. The 21 keys are the same as in `deviceTransportationIcon`, so a key
     * that gets a label here also gets an icon there; keep the two key sets in step when adding a
     * kind.
     */
    fun deviceTransportationType(context: Context) = mapOf(
        "airplane" to getStringValue(context, R.string.airplane),
        "ambulance" to getStringValue(context, R.string.ambulance),
        "ballon" to getStringValue(context, R.string.ballon),
        "bicycle" to getStringValue(context, R.string.bicycle),
        "boat" to getStringValue(context, R.string.boat),
        "bus" to getStringValue(context, R.string.bus),
        "car" to getStringValue(context, R.string.car),
        "cement_truck" to getStringValue(context, R.string.cement_truck),
        "gas_truck" to getStringValue(context, R.string.gas_truck),
        "helicopter" to getStringValue(context, R.string.helicopter),
        "lift_truck" to getStringValue(context, R.string.lift_truck),
        "motorcycle" to getStringValue(context, R.string.motorcycle),
        "offroad_truck" to getStringValue(context, R.string.offroad_truck),
        "ship" to getStringValue(context, R.string.ship),
        "taxi" to getStringValue(context, R.string.taxi),
        "tow_truck" to getStringValue(context, R.string.tow_truck),
        "tractor" to getStringValue(context, R.string.tractor),
        "train" to getStringValue(context, R.string.train),
        "truck" to getStringValue(context, R.string.truck),
        "van" to getStringValue(context, R.string.van),
        "other" to getStringValue(context, R.string.other),
    )

    /**
     * Two-value filter for expiration state; any other value gives null from `get`.
     */
    fun expirationType(context: Context) = mapOf(
        "expired" to getStringValue(context, R.string.expired),
        "not_expired" to getStringValue(context, R.string.not_expired),
    )

    /**
     * Two-value filter for activation state, built the same way as `expirationType`.
     */
    fun activationType(context: Context) = mapOf(
        "activated" to getStringValue(context, R.string.activated),
        "inactivated" to getStringValue(context, R.string.inactivated),
    )

    /**
     * Names which date field a time range filter applies to, with a label for each of the three
     * fields.
     */
    fun timeRangeType(context: Context) = mapOf(
        "created_at" to getStringValue(context, R.string.created_at),
        "activated_at" to getStringValue(context, R.string.activated_at),
        "expiration" to getStringValue(context, R.string.expiration),
    )

    /**
     * Holds the first two entries of `sendingMethods` with the same values. Call options stop at
     * SMS here. Each entry creates its own `AppCommandConstants` from the context.
     */
    fun sendingMethodUnauthorizedSpeedWarning(context: Context) = mapOf(
        "platform" to AppCommandConstants(context).SENDING_METHOD_PLATFORM_VALUE,
        "platformAndSms" to AppCommandConstants(context).SENDING_METHOD_PLATFORM_AND_SMS_VALUE,
    )

    /**
     * All four alert sending methods, from platform only up to platform with SMS and call. A new
     * `AppCommandConstants(context)` is created per entry, four per call.
     */
    fun sendingMethods(context: Context) = mapOf(
        "platform" to AppCommandConstants(context).SENDING_METHOD_PLATFORM_VALUE,
        "platformAndSms" to AppCommandConstants(context).SENDING_METHOD_PLATFORM_AND_SMS_VALUE,
        "platformAndSmsAndCall" to AppCommandConstants(context).SENDING_METHOD_PLATFORM_AND_SMS_AND_CALL_VALUE,
        "platformAndCall" to AppCommandConstants(context).SENDING_METHOD_PLATFORM_AND_CALL_VALUE,
    )

    /**
     * Top-level command table for the VD50 models ("zx110"/"zx120" in `devicesTypes`). "k4" maps
     * to the same shaking warning value as in `commandTypeGt06`. The sleep and wake-up keys map to
     * time-setting constants whose names differ from their keys, so match by key, not by the
     * constant's name.
     */
    fun commandTypeVD50(context: Context) = mapOf(
        "disconnectRelay" to AppCommandConstants(context).DISCONNECT_RELAY_VALUE,
        "k4" to AppCommandConstants(context).SHAKING_WARNING_KEY_VALUE, // vibrationAlarm
        "speedControlWarning" to AppCommandConstants(context).SPEED_CONTROL_WARNING_VALUE,
        "hbtSettings" to AppCommandConstants(context).HBT_SETTINGS_VALUE,
        "sendsSettings" to AppCommandConstants(context).SETTING_THE_WAKE_UP_TIME_VALUE,
        "sleepTime" to AppCommandConstants(context).SETTING_THE_SLEEP_TIME_VALUE,
        "sleepUploadLocationTime" to AppCommandConstants(context).SETTING_THE_LOCATION_SENDING_DELAY_TIME_VALUE,
        "timezone" to AppCommandConstants(context).TIME_ZONE_VALUE,
        "restartSettings" to AppCommandConstants(context).RESTART_VALUE
    )

    /**
     * Top-level command table for GT06. Entries "k1" to "k10" are positional keys that lead to
     * sub-type maps: "k1" to emergency numbers, "k2" to central numbers, "k4" to shaking, "k5" to
     * displacement, "k6" to power outage, "k7" to weak battery, "k10" to emergency warning. Keys
     * "k3", "k8" and "k9" are absent; "arm" and "remote" take those command slots under word keys.
     */
    fun commandTypeGt06(context: Context) = mapOf(
        "k1" to AppCommandConstants(context).EMERGENCY_NUMBERS_VALUE,
        "k2" to AppCommandConstants(context).CENTRAL_NUMBERS_VALUE,
        "overspeedAlarmSettings" to AppCommandConstants(context).OVER_SPEED_ALERT_ALARM_SETTINGS_VALUE,
        "k4" to AppCommandConstants(context).SHAKING_WARNING_KEY_VALUE, // vibrationAlarm
        "k5" to AppCommandConstants(context).TRANSFER_WARNING_GT06_VALUE, // displacementAlarm
        "k6" to AppCommandConstants(context).POWER_OUTAGE_WARNING_VALUE,
        "k7" to AppCommandConstants(context).WEEK_BATTERY_WARNING_VALUE,
        "arm" to AppCommandConstants(context).ARM_AND_DISARM_VALUE,
        "remote" to AppCommandConstants(context).REMOTE_CONTROL_VALUE,
        "k10" to AppCommandConstants(context).EMERGENCY_WARNING_VALUE,
        "userDefinedCommand" to AppCommandConstants(context).USER_COMMAND_VALUE,
        "remoteControlHornAndLights" to AppCommandConstants(context).REMOTE_HORN_AND_LIGHTS_VALUE,
        "timezone" to AppCommandConstants(context).TIME_ZONE_VALUE
    )

    /**
     * Top-level command table for GT303, keyed by uppercase names, some with a trailing k-number
     * such as "LESS_GPRS_SETTINGS_KEYk3". "arm", "remote", "overspeedAlarmSettings" and "timezone"
     * share their values with the GT06 table. The movement and shock entries lead to
     * `commandSubTypeOfTransferWarningGt303` and `commandShockWarning`.
     */
    fun commandTypeGt303(context: Context) = mapOf(
        "TRACING_KEY" to AppCommandConstants(context).TRACING_VALUE,
        "TRANSFER_WARNING_GT303_KEY" to AppCommandConstants(context).TRANSFER_WARNING_GT303_VALUE, // movementAlarm
        "LESS_GPRS_SETTINGS_KEYk3" to AppCommandConstants(context).LESS_GPRS_SETTINGS_VALUE,
        "SHOCK_WARNING_KEYk4" to AppCommandConstants(context).SHOCK_WARNING_VALUE, // shockAlarm
        "arm" to AppCommandConstants(context).ARM_AND_DISARM_VALUE,
        "remote" to AppCommandConstants(context).REMOTE_CONTROL_VALUE,
        "overspeedAlarmSettings" to AppCommandConstants(context).OVER_SPEED_ALERT_ALARM_SETTINGS_VALUE,
        "alarmsTurnOff" to AppCommandConstants(context).ALARM_TURN_OFF_VALUE,
        "timezone" to AppCommandConstants(context).TIME_ZONE_VALUE
    )

    /**
     * Sub-types of the GT06 emergency number command ("k1"): set a number, or delete one by number
     * or by id.
     */
    fun commandSubTypeOfEmergencyNumberGT06(context: Context) = mapOf(
        "sosSettings" to AppCommandConstants(context).SOS_SETTINGS_VALUE,
        "sosDeleteByNumber" to AppCommandConstants(context).SOS_DELETE_BY_NUMBER_VALUE,
        "sosDeleteById" to AppCommandConstants(context).SOS_DELETE_BY_ID_VALUE,
    )

    /**
     * Sub-types of the GT06 central number command ("k2"): set or delete.
     */
    fun commandSubTypeOfCentralNumbersGT06(context: Context) = mapOf(
        "centerNumberSettings" to AppCommandConstants(context).CENTER_NUMBER_SETTINGS_VALUE,
        "centerNumberDelete" to AppCommandConstants(context).CENTER_NUMBER_DELETE_VALUE
    )

    /**
     * Sub-types under GT06 over-speed settings. Here "overspeedAlarmSettings" maps to
     * `OVER_SPEED_ALARM_SETTINGS_VALUE`, while the same key in the top-level tables maps to
     * `OVER_SPEED_ALERT_ALARM_SETTINGS_VALUE`. The value depends on which map is read.
     */
    fun commandSubTypeOfUnauthorizedSpeedWarningGT06(context: Context) = mapOf(
        "overspeedAlarmSettings" to AppCommandConstants(context).OVER_SPEED_ALARM_SETTINGS_VALUE,
        "overspeedAlarmTurnOff" to AppCommandConstants(context).OVER_SPEED_ALARM_TURN_OFF_VALUE
    )

    /**
     * On and off sub-types for the shaking command "k4", reached from both the GT06 and the VD50
     * table.
     */
    fun commandSubTypeOfShakingWarning(context: Context) = mapOf(
        "vibrationAlarmTurnOn" to AppCommandConstants(context).VIBRATION_ALARM_TURN_ON_VALUE,
        "vibrationAlarmTurnOff" to AppCommandConstants(context).VIBRATION_ALARM_TURN_OFF_VALUE
    )

    /**
     * Sub-types of GT06 displacement ("k5"); these use the GT06-specific constants, not the GT303
     * movement ones below.
     */
    fun commandSubTypeOfTransferWarningGt06(context: Context) = mapOf(
        "displacementAlarmSettings" to AppCommandConstants(context).DISPLACEMENT_ALARM_SETTINGS_GT06_VALUE,
        "displacementAlarmTurnOff" to AppCommandConstants(context).DISPLACEMENT_ALARM_TURN_OFF_GT06_VALUE
    )

    /**
     * On and off sub-types of the GT303 movement warning, paired with
     * "TRANSFER_WARNING_GT303_KEY".
     */
    fun commandSubTypeOfTransferWarningGt303(context: Context) = mapOf(
        "movementAlarmTurnOn" to AppCommandConstants(context).MOVEMENT_ALARM_TURN_ON_GT303_VALUE,
        "movementAlarmTurnOff" to AppCommandConstants(context).MOVEMENT_ALARM_TURN_OFF_GT303_VALUE
    )

    /**
     * Sub-types of the power outage command ("k6"). The setting key is the bare
     * "powerCutOffAlarm", which also serves as a label key in `commandsTypePersianTranslate`.
     */
    fun commandSubTypeOfPowerOutageWarning(context: Context) = mapOf(
        "powerCutOffAlarm" to AppCommandConstants(context).POWER_CUT_OFF_ALARM_VALUE,
        "powerCutOffAlarmTurnOff" to AppCommandConstants(context).POWER_CUT_OFF_ALARM_TURN_OFF_VALUE
    )

    /**
     * Relay sub-types for VD50 "disconnectRelay". It holds the same keys and constants as
     * `commandSubTypeOfRemoteControl`, so changing a value in one map leaves the other unchanged.
     */
    fun commandSubTypeDisconnectRelay(context: Context) = mapOf(
        "remoteControlCutOffFuelAndPower" to AppCommandConstants(context).REMOTE_CONTROL_CUT_OFF_FUEL_AND_POWER_VALUE,
        "remoteControlRestoreFuelAndPower" to AppCommandConstants(context).REMOTE_CONTROL_RESTORE_FUEL_AND_POWER_VALUE
    )

    /**
     * Sub-types for VD50 speed control. The two keys differ in style from each other and have no
     * entry in `commandsTypePersianTranslate`, so a label lookup there returns null.
     */
    fun commandSubTypeSpeedControlWarning(context: Context) = mapOf(
        "settingSpeedControlWarningKey" to AppCommandConstants(context).SETTING_SPEED_CONTROL_WARNING_VALUE,
        "speed_control_warning_turn_off_key" to AppCommandConstants(context).SPEED_CONTROL_WARNING_TURN_OFF_VALUE
    )

    /**
     * Sub-types of the weak battery command ("k7"): settings or turn off.
     */
    fun commandSubTypeOfWeakBatteryWarning(context: Context) = mapOf(
        "lowBatteryAlarmSettings" to AppCommandConstants(context).LOW_BATTERY_ALARM_SETTINGS_VALUE,
        "lowBatteryAlarmTurnOff" to AppCommandConstants(context).LOW_BATTERY_ALARM_TURN_OFF_VALUE
    )

    /**
     * Arm or disarm sub-types, under the "arm" key shared by the GT06 and GT303 tables.
     */
    fun commandSubTypeOfArmAndDisarm(context: Context) = mapOf(
        "arm" to AppCommandConstants(context).ARM_VALUE,
        "disarm" to AppCommandConstants(context).DISARM_VALUE
    )

    /**
     * Fuel and power sub-types under the "remote" key of GT06 and GT303. The contents match
     * `commandSubTypeDisconnectRelay`.
     */
    fun commandSubTypeOfRemoteControl(context: Context) = mapOf(
        "remoteControlCutOffFuelAndPower" to AppCommandConstants(context).REMOTE_CONTROL_CUT_OFF_FUEL_AND_POWER_VALUE,
        "remoteControlRestoreFuelAndPower" to AppCommandConstants(context).REMOTE_CONTROL_RESTORE_FUEL_AND_POWER_VALUE
    )

    /**
     * Sub-types of the GT06 emergency warning ("k10"): settings or turn off.
     */
    fun commandSubTypeOfEmergencyWarning(context: Context) = mapOf(
        "sosAlarmSettings" to AppCommandConstants(context).SOS_ALARM_SETTINGS_VALUE,
        "sosAlarmTurnOff" to AppCommandConstants(context).SOS_ALARM_TURN_OFF_VALUE
    )

    /**
     * Single-entry map whose "timezone" value comes from `TIMEZONE_VALUE`, a different constant
     * from the `TIME_ZONE_VALUE` used in the model tables.
     */
    fun commandTimePosition(context: Context) = mapOf(
        "timezone" to AppCommandConstants(context).TIMEZONE_VALUE
    )

    /**
     * Tracking sub-types for GT303 "TRACING_KEY": a single fix, continuous tracking by distance or
     * by time, stopping it, or updates on vehicle turns.
     */
    fun commandTracing(context: Context) = mapOf(
        "singleTrack" to AppCommandConstants(context).SINGLE_TRACK_VALUE,
        "autoTrackContinuouslyByDistance" to AppCommandConstants(context).AUTO_TRACK_CONTINUOUSLY_BY_DISTANCE_VALUE,
        "autoTrackContinuouslyByTime" to AppCommandConstants(context).AUTO_TRACK_CONTINUOUSLY_BY_TIME_VALUE,
        "autoTrackContinuouslyTurnOff" to AppCommandConstants(context).AUTO_TRACK_CONTINUOUSLY_TURN_OFF_VALUE,
        "automaticUpdatePositionsOnVehicleTurn" to AppCommandConstants(context).AUTOMATIC_UPDATE_POSITIONS_ON_VEHICLE_TURN_VALUE
    )

    /**
     * On and off sub-types for the GT303 less-GPRS setting.
     */
    fun commandLessGPRS(context: Context) = mapOf(
        "lessGprsTurnOn" to AppCommandConstants(context).LESS_GPRS_TURN_ON_VALUE,
        "lessGprsTurnOff" to AppCommandConstants(context).LESS_GPRS_TURN_OFF_VALUE
    )

    /**
     * On and off sub-types for the GT303 shock warning.
     */
    fun commandShockWarning(context: Context) = mapOf(
        "shockAlarmTurnOn" to AppCommandConstants(context).SHOCK_ALARM_TURN_ON_VALUE,
        "shockAlarmTurnOff" to AppCommandConstants(context).SHOCK_ALARM_TURN_OFF_VALUE
    )

    /**
     * Icon resource per vehicle kind, built once with the object because resource ids need no
     * context. "other" uses a generic more-options drawable, not a vehicle image. A key missing
     * here returns null from `get`, so callers need a fallback.
     */
    val deviceTransportationIcon = mapOf(
        "airplane" to R.drawable.airplane,
        "ambulance" to R.drawable.ambulance,
        "ballon" to R.drawable.ballon,
        "bicycle" to R.drawable.bicycle,
        "boat" to R.drawable.boat,
        "bus" to R.drawable.bus,
        "car" to R.drawable.car,
        "cement_truck" to R.drawable.cement_truck,
        "gas_truck" to R.drawable.gas_truck,
        "helicopter" to R.drawable.helicopter,
        "lift_truck" to R.drawable.lift_truck,
        "motorcycle" to R.drawable.motorcycle,
        "offroad_truck" to R.drawable.offroad_truck,
        "ship" to R.drawable.ship,
        "taxi" to R.drawable.taxi,
        "tow_truck" to R.drawable.tow_truck,
        "tractor" to R.drawable.tractor,
        "train" to R.drawable.train,
        "truck" to R.drawable.truck,
        "van" to R.drawable.van,
        "other" to R.drawable.baseline_more_horiz_24,
    )
}
