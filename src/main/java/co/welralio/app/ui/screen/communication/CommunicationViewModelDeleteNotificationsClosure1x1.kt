/*
 * Collects a delete response and only logs its HTTP status code; nothing else reacts to it.
 */
package co.welralio.app.ui.screen.communication

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

object CommunicationViewModelDeleteNotificationsClosure1x1 : FlowCollector<Response<ResponseBody>?> {
    override suspend fun emit(value: Response<ResponseBody>?) {
        // A missing response is logged as the text "null".
        Log.i("JGSADHKJASKASDSADG" , value?.code().toString())
    }
}
