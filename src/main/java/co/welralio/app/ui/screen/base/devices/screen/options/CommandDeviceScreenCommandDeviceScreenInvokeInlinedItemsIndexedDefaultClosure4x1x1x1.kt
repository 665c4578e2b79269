/*
 * Key lookup for indexed lazy items: it fetches the item at the index and passes both to the key
 * function.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

class CommandDeviceScreenCommandDeviceScreenInvokeInlinedItemsIndexedDefaultClosure4x1x1x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
