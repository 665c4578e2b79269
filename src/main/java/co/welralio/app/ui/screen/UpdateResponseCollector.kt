/*
 * Handles each response of the version check. An update is offered only when HTTP 200 comes with a
 * non-null body whose status is 200, the version string differs, the link list is non-empty, and
 * isUpdate returns true. In that case the links are stored, the force flag and isUpdateAvailable
 * are set, and no navigation is scheduled. Every other path logs and calls startNewActivity.
 */
package co.welralio.app.ui.screen

import android.util.Log
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.update.UpdateAppModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class UpdateResponseCollector(
    private val currentVersion: String,
    private val activity: SplashScreenActivity
) : FlowCollector<Response<UpdateAppModel>?> {
    override suspend fun emit(value: Response<UpdateAppModel>?) {

        if (value != null) {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                val data = value.body()?.status
                if (data == 200) {
                    val apiVersion = value.body()?.result?.version
                    Log.i("ISUPDATEAPPLICATION", "$currentVersion ----$apiVersion")
                    // A plain string comparison; a null apiVersion also counts as different here.
                    if (currentVersion != apiVersion) {
                        val list = value.body()?.result?.links
                        // With no links there is nothing to offer, so the app navigates on even
                        // when the server version is newer.
                        if (list == null || list.isEmpty()) {
                            activity.startNewActivity()
                            return
                        }
                        // A null version becomes the string "null", and isUpdate throws while
                        // parsing it; the try in isUpdatedApplication catches that and navigates
                        // instead.
                        if (activity.isUpdate(currentVersion, apiVersion.toString())) {
                            // The links are added before isUpdateAvailable changes, so observers
                            // see the full list when the flag flips.
                            activity.updateLinks.addAll(list)
                            activity.isUpdateAvailable.value = true
                            activity.forceUpdate.value = value.body()?.result?.force ?: false
                            return
                        } else {
                            activity.startNewActivity()
                        }
                    } else {
                        Log.i("isUpdatedApplication", "")
                        activity.startNewActivity()
                    }
                } else {
                    Log.i("isUpdatedApplication", "")
                    // On this path the HTTP call succeeded, and Retrofit returns a null errorBody
                    // for successful responses, so the empty message is what gets logged.
                    val errorMessage: ResponseMessage? = value.errorBody()?.let {
                        JsonConverter.jsonStringConvertToResponseMessage(
                            it.string()
                        )
                    }


                    if (errorMessage != null) {
                        Log.i("isUpdatedApplication", errorMessage.message)
                    } else {
                        Log.i("isUpdatedApplication", "")
                    }
                    activity.startNewActivity()
                }

            } else {
                Log.i("isUpdatedApplication", "")
                // For an unsuccessful HTTP response the error payload is parsed into a
                // ResponseMessage; string() reads and uses up the body, so it can be read only
                // once.
                val errorMessage: ResponseMessage? = value.errorBody()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(
                        it.string()
                    )

                }

                if (errorMessage != null) {
                    Log.i("isUpdatedApplication", errorMessage.message)

                } else {
                    Log.i("isUpdatedApplication", "")

                }


                activity.startNewActivity()


            }
        } else {
            // A null response is treated like a failure and leads straight to normal navigation.
            Log.i("isUpdatedApplication", "")
            activity.startNewActivity()
        }
    }
}
