/*
 * Maps a device list item to a status label; the checks run in order and the first match wins.
 */
package co.welralio.app.utils.generator

import co.welralio.app.data.model.devices_list.ListDevices

object StatusGenerator {
    fun devicesStatus(item: ListDevices): String{

        // A missing expiry outranks every data check.
        return if(item.expired_at == null) {
            "expired"
        } else if((item.data?.fixed_at == null) || item.data == null) {
            "no_data"
        } else if((item.data?.status?.name == "offline")) {
            "offline"
        } else if(item.data?.attributes?.ignition == false) {
            "online_parked"
        } else if((item.data?.speed?.toInt() == 0)) {
            "online_idle"
        } else if((item.data?.speed?.toInt() != 0)) {
            "online_moving"
        } else {
            "offline"
        }
    }
}
