/*
 * Declares a connectivity source that exposes online status as a Boolean Flow.
 */
package co.welralio.app.utils.network

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    fun isOnline(): Flow<Boolean>
}
