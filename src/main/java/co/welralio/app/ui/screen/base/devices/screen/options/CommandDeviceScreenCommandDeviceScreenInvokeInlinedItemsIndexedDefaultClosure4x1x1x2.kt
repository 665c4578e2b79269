package co.welralio.app.ui.screen.base.devices.screen.options

class CommandDeviceScreenCommandDeviceScreenInvokeInlinedItemsIndexedDefaultClosure4x1x1x2(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Default content type: the item is looked up but every item gets no content type.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside items.
        items[index]
        return null
    }
}
