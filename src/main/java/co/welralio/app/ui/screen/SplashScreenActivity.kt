package co.welralio.app.ui.screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import co.welralio.app.config.constans.AppConstants
import co.welralio.app.config.translate.AppTranslate
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.update.UpdateLinks
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.theme.MainApplicationTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.config.Configuration

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {
    val TAG = "FIREBASE_TAG"
    @Inject lateinit var dataStore: DataStoreController

    @Inject
    lateinit var userRepository: RemoteUserRepository

    var isUpdateAvailable = mutableStateOf(false)
    var forceUpdate = mutableStateOf(false)
    var updateLinks = mutableListOf<UpdateLinks>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
          AppTranslate.setDefaultAppLanguage(this,dataStore )
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this))

            isUpdatedApplication()
        setContent {
            MainApplicationTheme {
                SplashScreenActivityOnCreateClosure1x1(this)()
            }
        }

    }

    internal fun startNewActivity() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            lifecycleScope.launch(block = SplashScreenActivityStartNewActivityClosure1x1(this@SplashScreenActivity))
        }, 2500)
    }

    private fun isUpdatedApplication() {
        val currentVersion = AppConstants.appVersionName(this)
        lifecycleScope.launch(Dispatchers.IO) {
            try {

                userRepository.isUpdatedApplication().collect(UpdateResponseCollector(currentVersion, this@SplashScreenActivity))
            } catch (e: Exception) {
                startNewActivity()
            }
        }
    }

    internal fun isUpdate(currentVersion: String, apiVersion: String): Boolean {
        if (currentVersion != apiVersion) {
            // Parse currentVersion and apiVersion into major, minor, and patch components
            val currentParts = currentVersion.split('.').map { it.toInt() }
            val apiParts = apiVersion.split('.').map { it.toInt() }

            // Check if either version is not in the format "x.y.z"
            if (currentParts.size != 3 || apiParts.size != 3) {
                return true
            }

            // Compare major, minor, and patch components one by one
            if (currentParts[0] < apiParts[0]) {
                Log.i("ISUPDATEAPPLICATION", "11")
                return true
            } else if (currentParts[0] == apiParts[0] && currentParts[1] < apiParts[1]) {
                Log.i("ISUPDATEAPPLICATION", "22")
                return true
            } else if (currentParts[0] == apiParts[0] && currentParts[1] == apiParts[1] && currentParts[2] < apiParts[2]) {
                Log.i("ISUPDATEAPPLICATION", "33")
                return true
            }
        }

        return false
    }




}
