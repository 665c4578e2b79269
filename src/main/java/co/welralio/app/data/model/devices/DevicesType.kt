package co.welralio.app.data.model.devices

/**
 * The command protocol of a device, chosen from its device type name
 * (see [co.welralio.app.data.local.AppListDevices.devicesTypes]).
 */
enum class DevicesType {
    /** Concox devices. */
    GT06,

    /** Coban devices. */
    GT303,

    /** The `zx110` / `zx120` devices, shown as VD50. */
    VD50,

    /** Any other device. */
    General
}

fun DevicesData.getDevicesType(): DevicesType {
    val name = deviceType?.name.orEmpty().lowercase()
    return when {
        name.contains("concox") -> DevicesType.GT06
        name.contains("coban") -> DevicesType.GT303
        name.contains("zx110") || name.contains("zx120") -> DevicesType.VD50
        else -> DevicesType.General
    }
}

@JvmName("devicesTypeOf")
fun getDevicesType(device: DevicesData): DevicesType = device.getDevicesType()
