/*
 * Returns an error-state action that asks the paged list of share entries to retry its failed
 * load.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.devices_share.DevicesShareData

internal fun ShareDeviceScreenErrorClosure1x1(lazyPagingItems: LazyPagingItems<DevicesShareData>): () -> Unit = {
    lazyPagingItems.retry()
}
