/*
 * Supplies process-wide bindings from the application Context: one SharedPreferences store shared
 * across the app and a WeakReference wrapping that Context.
 */
package co.welralio.app.di.module

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.lang.ref.WeakReference
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

     @Provides
     @Singleton
     fun providesSharedPreferences(@ApplicationContext app: Context): SharedPreferences {
          // Every caller gets this same private store, found by its fixed name.
          return app.getSharedPreferences("app_sharedPref", Context.MODE_PRIVATE)
     }

     /**
      * Unscoped, so each injection gets a new WeakReference around the same application Context.
      */
     @Provides
     fun providesContextReference(@ApplicationContext app: Context): WeakReference<Context> = WeakReference(app)

}
