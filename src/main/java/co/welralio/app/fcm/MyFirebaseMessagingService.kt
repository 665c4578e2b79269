package co.welralio.app.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import co.welralio.app.R
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.fcm.TokenFcmUpdateRequest
import co.welralio.app.data.repository.fcm.RemoteFcmRepository
import co.welralio.app.ui.screen.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Push messages: a new token is kept in DataStore (the login request sends it) and, when a user is signed in,
 * sent to the server; a message is shown as a notification that opens [MainActivity] with the message's data.
 */
@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var dataStoreController: DataStoreController

    @Inject
    lateinit var remoteFcmRepository: RemoteFcmRepository

    override fun onNewToken(token: String) {
        runBlocking {
            dataStoreController.setStringPreferences(DataStoreController.SHAREDPREF_KEY_FCM_TOKEN, token)
            val userId = dataStoreController.getStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_ID).firstOrNull()
            if (!userId.isNullOrEmpty()) {
                remoteFcmRepository.tokenUpdate(userId, TokenFcmUpdateRequest(token)).collect {
                    Log.d("updateFcmToken", "Update Server Side: ${it?.code()}")
                }
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: message.data["body"].orEmpty()
        val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        message.data.forEach { (key, value) -> intent.putExtra(key, value) }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_light_koja)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, message.messageId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(message.messageId.hashCode(), notification)
    }

    companion object {
        private const val CHANNEL_ID = "push_messages"
    }
}
