/*
 * Each of the four tabs maps to a route string equal to its constant name, plus drawable and
 * string resource ids for the tab.
 */
package co.welralio.app.ui.navigation

import co.welralio.app.R

/**
 * Top-level destinations with their route, icon and title.
 */
enum class TopLevelDestination(
    var route: String,
    var icon: Int, var title: Int
) {
    MonitorScreen("MonitorScreen", R.drawable.ic_baseline_location_on_24, R.string.monitor_tab),
    HistoryScreen("HistoryScreen", R.drawable.ic_baseline_history_24, R.string.history_tab),
    DevicesScreen("DevicesScreen", R.drawable.ic_baseline_devices_other_24, R.string.devices_tab),
    AccountScreen("AccountScreen", R.drawable.ic_baseline_person_24, R.string.account_tab),
}
