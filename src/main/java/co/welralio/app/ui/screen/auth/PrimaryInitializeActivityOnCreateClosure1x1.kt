package co.welralio.app.ui.screen.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.welralio.app.data.model.profile.ProfileResult
import java.util.concurrent.atomic.AtomicReference

/**
 * The content of [PrimaryInitializeActivity]: the forced password change (type "password") or the
 * registration of a mobile number, first the number, then its code (type "mobile").
 */
internal class PrimaryInitializeActivityOnCreateClosure1x1(
    private val activity: PrimaryInitializeActivity,
    private val profileModel: AtomicReference<ProfileResult?>,
    private val type: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Scaffold(snackbarHost = { PrimaryInitializeActivityOnCreateClosure1x1x1x1(activity)() }) { padding ->
            Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                activity.BackgroundImage()
                val result = profileModel.get() ?: return@Box
                Column(modifier = Modifier.fillMaxSize()) {
                    Spacer(Modifier.height(60.dp))
                    when {
                        type == "password" -> activity.BodyForChangePassword(result)
                        activity.firstMobilePageState.value -> activity.BodyForSetMobileNumber(result)
                        else -> activity.VerifyMobileNumber(activity.mobileNumber.value, result)
                    }
                }
            }
        }
    }
}
