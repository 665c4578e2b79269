/*
 * Streams a file to OkHttp as a request body. Its length is the file size, and its media type is
 * the given top-level type with a wildcard subtype. writeTo copies the file into the sink chunk by
 * chunk.
 */
package co.welralio.app.utils.app

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class UploadRequestBody(
    private val file: File,
    private val contentType: String,
) : RequestBody() {

    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    override fun contentType(): MediaType? = "$contentType/*".toMediaTypeOrNull()

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val fis = FileInputStream(file)
        val handler = Handler(Looper.getMainLooper())

        fis.use { inputStream ->
            while (true) {
                val read = inputStream.read(buffer)

                if (read == -1) {
                    break
                }
                // Writes only the bytes actually read, because the last chunk is usually shorter
                // than the buffer.
                sink.write(buffer, 0, read)
            }
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    inner class ProgressUpdater(
        private val uploaded: Long,
        private val total: Long
    ) :
        Runnable {
        override fun run() {
        }
    }
}
