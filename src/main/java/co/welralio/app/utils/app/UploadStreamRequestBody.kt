/*
 * Streams an InputStream of unknown length as an OkHttp request body and reports the percent sent
 * after each 8 KB chunk.
 */
package co.welralio.app.utils.app

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class UploadStreamRequestBody(
    private val mediaType: String,
    private val inputStream: InputStream,
    private val onUploadProgress: (progress: Int) -> Unit
) : RequestBody() {

    override fun contentLength(): Long {
        // -1 tells OkHttp the length is unknown, so no fixed Content-Length is sent.
        return -1L
    }

    override fun contentType(): MediaType? {
        return mediaType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // available() is only an estimate, and when it is 0 no progress is reported. With 16384
        // available, the first 8192-byte chunk reports 50.
        val fileLength = inputStream.available().toFloat()
        val buffer = ByteArray(8192)
        var uploaded: Int

        inputStream.use {
            var read: Int
            uploaded = 0
            while (inputStream.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                if (fileLength > 0f) onUploadProgress(
                    ((uploaded * 100L) / fileLength).toInt()
                )
            }
        }
    }
}
