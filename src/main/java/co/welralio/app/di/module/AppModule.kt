package co.welralio.app.di.module

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AppModule {

     @Provides
     @Singleton
     fun providesSharedPreferences(@ApplicationContext app: Context): SharedPreferences {
          return app.getSharedPreferences("app_sharedPref", Context.MODE_PRIVATE)
     }

}
