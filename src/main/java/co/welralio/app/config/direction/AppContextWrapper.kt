/*
 * Builds a context whose resources use a requested language. wrap reads the current locale and,
 * only when a non-empty language differs from it, sets both the JVM default and the
 * configuration's locale. It then applies the configuration and wraps the result. The helpers
 * split each locale read and write between the list-based API and the deprecated single-locale
 * field.
 */
package co.welralio.app.config.direction

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build

import androidx.annotation.RequiresApi

import java.util.Locale

class AppContextWrapper(base: Context) : ContextWrapper(base) {
  companion object {
    @Suppress("DEPRECATION")
    fun wrap(context: Context, language: String): ContextWrapper {
      var mContext: Context = context
      val res = mContext.resources
      val configuration: Configuration = res.configuration
      val sysLocale: Locale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
        getSystemLocale(configuration)
      } else {
        getSystemLocaleLegacy(configuration)
      }
      // An empty or matching language leaves the locale alone, but the configuration is still
      // applied below; e.g. system "fa" with language "en" switches to en.
      if (language.isNotEmpty() && sysLocale.language != language) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          setSystemLocale(configuration, locale)
        } else {
          setSystemLocaleLegacy(configuration, locale)
        }
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        mContext = mContext.createConfigurationContext(configuration)
      } else {
        // On older levels this writes into the passed context's own Resources, so that context
        // changes too, not only the returned wrapper.
        mContext.resources.updateConfiguration(configuration, mContext.resources.displayMetrics)
      }
      return AppContextWrapper(mContext)
    }

    @Suppress("deprecation")
    fun getSystemLocaleLegacy(config: Configuration): Locale = config.locale

    @RequiresApi(Build.VERSION_CODES.N)
    fun getSystemLocale(config: Configuration): Locale = config.locales[0]

    @Suppress("deprecation")
    fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
      config.locale = locale
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun setSystemLocale(config: Configuration, locale: Locale) {
      config.setLocale(locale)
    }
  }
}
