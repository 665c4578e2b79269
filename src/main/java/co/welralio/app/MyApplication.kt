package co.welralio.app

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    companion object {
        /** The expiry reminder on the Monitor screen is shown once per app start. */
        var showExpirationTimeDialog = true
    }
}
