/*
 * Returns a handler that copies a share entry's url to the system clipboard as plain text and then
 * shows a short confirmation toast.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import co.welralio.app.R
import co.welralio.app.data.model.devices_share.DevicesShareData

internal fun ShareDeviceScreenCardComponentClosure1x2x2x1x1x2x2(context: Context, item: DevicesShareData): () -> Unit = {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", item.url)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, context.getString(R.string.copy_alert), Toast.LENGTH_SHORT).show()
}
