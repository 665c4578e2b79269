// Stand-in endpoints of live tracking and the single-device map: a device with its last position, as the
// trackers last reported it (the store's `devices` record, which a test moves as a tracker would).
package co.welralio.stub

internal fun Backend.liveRoutes() {
    route("GET", "devices/{id}") { req ->
        owned("devices", req) { device -> ok(listed(device).apply { remove("geofences") }) }
    }
}
