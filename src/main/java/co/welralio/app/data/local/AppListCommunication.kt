/*
 * Converts notification types, message types and message read states from their string keys into
 * localized labels for display. Each of the three functions builds a fresh map on every call,
 * resolving each label through getStringValue with the given Context. As a result, the
 * notification table performs 28 lookups per call even when only one key is needed. Code that
 * translates many items can build a map once and reuse it across the list rather than calling the
 * function per item.
 */
package co.welralio.app.data.local

import android.content.Context

import co.welralio.app.R
import co.welralio.app.config.translate.getStringValue

import com.google.errorprone.annotations.Keep

/**
 * Keys are matched exactly, so the general "geofence" and "acc" entries are separate from
 * "geofence_enter", "geofence_exit", "acc_on" and "acc_off". Any type string not listed yields
 * null from get. The "service" key reads R.string.serviceNotification rather than a resource named
 * after the key. The Keep annotation is imported from com.google.errorprone.annotations, not from
 * androidx.annotation.
 */
@Keep
object AppListCommunication {

    //==============================================================================================
    // Translate listing notifications
    //==============================================================================================
    fun notificationsTypePersianTranslate(context: Context) = mapOf(
        "acc_off" to getStringValue(context, R.string.acc_off),
        "acc_on" to getStringValue(context, R.string.acc_on),
        "general" to getStringValue(context, R.string.general),
        "sos" to getStringValue(context, R.string.sos),
        "vibration" to getStringValue(context, R.string.vibration),
        "over_speed" to getStringValue(context, R.string.over_speed),
        "fall_down" to getStringValue(context, R.string.fall_down),
        "low_battery" to getStringValue(context, R.string.low_battery),
        "power_off" to getStringValue(context, R.string.power_off),
        "power_on" to getStringValue(context, R.string.power_on),
        "door" to getStringValue(context, R.string.door),
        "geofence_enter" to getStringValue(context, R.string.geofence_enter),
        "geofence_exit" to getStringValue(context, R.string.geofence_exit),
        "accident" to getStringValue(context, R.string.accident),
        "hard_acceleration" to getStringValue(context, R.string.hard_acceleration),
        "hard_braking" to getStringValue(context, R.string.hard_braking),
        "hard_cornering" to getStringValue(context, R.string.hard_cornering),
        "power_cut" to getStringValue(context, R.string.power_cut),
        "tampering" to getStringValue(context, R.string.tampering),
        "movement" to getStringValue(context, R.string.movement),
        "fault" to getStringValue(context, R.string.fault),
        "geofence" to getStringValue(context, R.string.geofence),
        "temperature" to getStringValue(context, R.string.temperature),
        "bonnet" to getStringValue(context, R.string.bonnet),
        "foot_brake" to getStringValue(context, R.string.foot_brake),
        "fuel_leak" to getStringValue(context, R.string.fuel_leak),
        "acc" to getStringValue(context, R.string.acc),
        "service" to getStringValue(context, R.string.serviceNotification)
    )

    //==============================================================================================
    // Translate listing messages
    //==============================================================================================
    fun messagesTypePersianTranslate(context: Context) = mapOf(
        "device_expired" to getStringValue(context, R.string.device_expired),
        "device_offline" to getStringValue(context, R.string.device_offline),
        "device_moved" to getStringValue(context, R.string.device_moved),
        "user_moved" to getStringValue(context, R.string.user_moved),
        "reminder_soon" to getStringValue(context, R.string.reminder_soon),
        "reminder_end" to getStringValue(context, R.string.reminder_end)
    )

    //==============================================================================================
    // Translate listing message status
    //==============================================================================================
    fun messageStatusPersianTranslate(context: Context) = mapOf(
        "read" to getStringValue(context, R.string.read),
        "unread" to getStringValue(context, R.string.unread)
    )
}
