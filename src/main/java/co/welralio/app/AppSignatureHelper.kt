package co.welralio.app

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The app's hash for the SMS Retriever API: the SMS that carries a reset code ends with it, so that Play services
 * hands that SMS to this app. The hash is the first 9 bytes of SHA-256("<package> <signature>"), Base64, 11 characters.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    fun getAppSignatures(): List<String> {
        @Suppress("DEPRECATION")
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: return emptyList()
        return signatures.mapNotNull { hash(packageName, it.toCharsString()) }
    }

    private fun hash(packageName: String, signature: String): String? = try {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
        Base64.encodeToString(digest.digest().copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    } catch (e: Exception) {
        null
    }
}
