package co.welralio.app.utils.intent

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands work on to other apps: the browser, navigation apps, the SMS app and the share sheet.
 */
object IntentController {
    fun intentToUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Lets the user pick any navigation app for the point [lat], [lon]. */
    fun intentToAllNavigationApplication(context: Context, lat: String, lon: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon"))
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun intentToSms(context: Context, mobileNumber: String, smsBody: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mobileNumber")).putExtra("sms_body", smsBody)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun intentAndShareTextPlain(context: Context, text: String, url: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$text\n$url")
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
