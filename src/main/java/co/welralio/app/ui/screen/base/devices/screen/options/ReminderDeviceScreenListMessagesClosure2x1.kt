package co.welralio.app.ui.screen.base.devices.screen.options

/**
 * Returns the index of an item in the device reminders list unchanged.
 *
 * @param index Index of the reminder item.
 * @return The same index.
 */
internal object ReminderDeviceScreenListMessagesClosure2x1 : (Int) -> Any {

    /**
     * The index is returned boxed as Any, so equal positions give equal values.
     */
    override fun invoke(index: Int): Any = index
}
