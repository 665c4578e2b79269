package co.welralio.app.utils.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RetryInterceptor(private val maxRetryCount: Int) : Interceptor {

    /**
     * Makes at most maxRetryCount + 1 calls. With 3, that is up to four attempts. The last
     * response is returned even if it is still unsuccessful.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retryCount = 0

        // Initial call
        var response = chain.proceed(request)

        // Check if the response is not successful
        while (!response.isSuccessful && retryCount < maxRetryCount) {
            retryCount++

            // Close the previous response
            response.close()

            // Make a retry call
            response = chain.proceed(request)
        }

        return response
    }
}
