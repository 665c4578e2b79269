/*
 * Copies the content behind a picked uri into a fixed file in app storage. It wraps that file as a
 * multipart part and passes it to the view model's upload. Any exception is caught and printed, so
 * no upload happens when a step fails.
 */
package co.welralio.app.ui.screen.base.profile

import android.content.Context
import android.net.Uri
import android.util.Log

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileFragmentViewModelUploadImageClosure(
    private val uri: Uri?,
    private val context: Context,
    private val viewModel: ProfileFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Log.i("uploadImage", uri.toString())
            // A null uri throws here and is caught below, so nothing is uploaded.
            val inputStream = context.contentResolver.openInputStream(uri!!)
            // The file name is fixed, so each call overwrites the copy from the previous call.
            val file = File(context.filesDir, "image.png")
            // Copy the picked content into app storage; an unreadable uri leaves the file as it is
            inputStream?.use { input ->
                FileOutputStream(file).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }
            val requestBody = file.asRequestBody(
                "image/*".toMediaTypeOrNull()
            )
            // The part is sent under the form field "file" with the name "image.png".
            val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
            viewModel.upload(body)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }
}
