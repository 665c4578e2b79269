/*
 * Reads a Boolean property of any object by name through Kotlin reflection, falling back to false
 * whenever the lookup fails.
 */
package co.welralio.app.utils

import android.util.Log
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible

class ReadInstanceProperty {
    fun <R> readInstanceProperty(instance: Any, propertyName: String): Boolean {
        try {
            val callable = instance::class.members
                .firstOrNull { it.name == propertyName }
            if (callable != null) {
                // This opens private members too. A member that is not a property, or not a
                // Boolean, fails its cast, and the catch turns that into false.
                callable.isAccessible = true
                return (callable as KProperty1<Any, *>)
                    .get(instance) as Boolean
            }
            return false

        } catch (th: Exception) {
            Log.i("ASDSADXZCSAD", "" + th.message)
            return false
        }

    }
}
