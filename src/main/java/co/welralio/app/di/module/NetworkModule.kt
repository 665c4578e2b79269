/*
 * Builds the app-wide networking stack for Hilt: two logging interceptors and a custom interceptor
 * feed a single OkHttpClient, which Retrofit wraps to create ApiService. Every outgoing request
 * passes through the custom interceptor first. It reads the stored profile, token and language
 * from DataStoreController, adds them as query parameters and an Authorization header, and then
 * proceeds. A 401 response starts a one-shot redirect through the top-level canRedirect flag,
 * which it shares with redirectToSpecialActivity, and the next non-401 response resets that flag.
 */
package co.welralio.app.di.module

import android.content.Context
import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.config.constans.AppConstants
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.utils.app.ExitAppController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Not scoped, so each injection point gets a fresh interceptor; with level NONE it passes
     * traffic through without logging anything.
     */
    @Provides
    @Named("header")
    fun provideInterceptHeader(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Named("body")
    fun provideInterceptBody(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Interceptors run in the order they are added, so the custom interceptor rewrites the request
     * before the header and body interceptors see it.
     */
    @Singleton
    @Provides
    fun provideOkHttp(
        dataStore: DataStoreController,
        @Named("header") header: HttpLoggingInterceptor,
        @Named("body") body: HttpLoggingInterceptor,
        @ApplicationContext context: Context,
        exitApp: ExitAppController
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain ->

                val request = chain.request()


                // runBlocking bridges the suspend flows into OkHttp's synchronous interceptor, and
                // firstOrNull takes the current stored value, or null if the flow completes
                // without emitting.
                val model: ProfileResult? = runBlocking { dataStore.userModel().firstOrNull() }
                val token =
                    runBlocking { dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_TOKEN).firstOrNull() }
                val language =
                    runBlocking { dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_LANGUAGE).firstOrNull() }

                // Each setting falls back to a fixed default when the profile or a nested field is
                // missing; with no stored profile the URL gets tz=asia_tehran, tu=fahrenheit,
                // du=km and cu=liter. addQueryParameter appends, so a parameter already on the URL
                // appears twice.
                val url =
                    request.url.newBuilder().addQueryParameter("language", language ?: "fa")
                        .addQueryParameter(
                            "tz",
                            model?.settings?.timezone ?: "asia_tehran"
                        )
                        .addQueryParameter(
                            "tu",
                            model?.settings?.units?.temperature ?: "fahrenheit"
                        )
                        .addQueryParameter("du", model?.settings?.units?.distance ?: "km")
                        .addQueryParameter(
                            "cu",
                            model?.settings?.units?.capacity ?: "liter"
                        ).build()

                // header replaces any existing Authorization value rather than adding a second
                // one.
                val mNewRequest =
                    request.newBuilder().header("Authorization", "Bearer $token")
                        .method(request.method, request.body)
                        .url(url)
                        .build()

                // The server reply is fetched before logging and the 401 check, so both act on the
                // real response.
                val response = chain.proceed(mNewRequest)

                Log.d("____NETWORK_TAG", mNewRequest.url.toString())

                if (AppConstants.enableLog) {

                    // Detailed logging only happens when the path has both a payments segment and
                    // a device_types segment, at any position.
                    if (url.pathSegments.contains("payments") && url.pathSegments.contains("device_types")) {
                        Log.d("____NETWORK_TAG", header.toString())
                        Log.d("____NETWORK_TAG", body.toString())
                        Log.d("____NETWORK_TAG", "REQUEST_COMPLETE")
                        Log.d(
                            "____NETWORK_TAG",
                            "------------------------------------------------------------------------------------------------------------"
                        )
                        Log.d("____NETWORK_TAG", response.toString())
                        Log.d("____NETWORK_TAG", response.code.toString())
                    }
                }

                // Example: on three 401s in a row, only the first redirects; a 200 then resets the
                // flag, so a later 401 redirects again.
                if (response.code == 401) {
                    // Redirect only once until a non-401 response arrives again
                    if (canRedirect) {
                        redirectToSpecialActivity(context, exitApp, dataStore)
                        canRedirect = false
                    }
                } else {
                    canRedirect = true
                }


                // The response is returned unchanged, including on a 401, so callers still receive
                // the error reply.
                response
            }
            .addInterceptor(header)
            .addInterceptor(body)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofitInstance(
        okHttp: OkHttpClient
    ): Retrofit {
        // The base URL comes from the app.api.url system property when it is set, and otherwise
        // from the fixed default; Retrofit requires it to end with a slash.
        return Retrofit.Builder()
            .client(okHttp)
            .baseUrl(System.getProperty("app.api.url") ?: "https://api.app.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Unscoped, so each injection creates a new ApiService proxy over the singleton Retrofit.
     */
    @Provides
    fun providerApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}
