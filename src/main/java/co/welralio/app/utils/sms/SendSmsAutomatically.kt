/*
 * Sends one SMS directly from the app and reports the outcome to the caller as a string through
 * callBack.
 */
package co.welralio.app.utils.sms

import android.content.Context
import android.telephony.SmsManager
import android.util.Log
import co.welralio.app.R

object SendSmsAutomatically {
    fun sendAutoSms(context: Context?, mobile: String, message: String,callBack:(s:String)-> Unit) {
        if (context==null){
            callBack.invoke("Context is null")
        }else{
            try {
                // Falls back to SmsManager.getDefault() when the service lookup gives null or
                // something that is not an SmsManager.
                val smsManager: SmsManager? =context.applicationContext.getSystemService(SmsManager::class.java) as? SmsManager
                if (smsManager != null){
                    // The sent and delivery intents are null, so success is reported as soon as
                    // the call returns, not when the message arrives.
                    smsManager.sendTextMessage(mobile, null, message, null, null)
                    callBack.invoke(context.getString(R.string.send_success))
                    Log.i("SMSCHECK","1")
                }
                else{
                    SmsManager.getDefault().sendTextMessage(mobile,null,message,null,null)
                    callBack.invoke(context.getString(R.string.send_success))
                    Log.i("SMSCHECK","2")
                }
            } catch (e: Exception) {
                callBack.invoke(context.getString(R.string.send_fail))
                Log.i("SMSCHECK","3")
                Log.i("SMSCHECK",e.toString())
            }
        }

    }
}
