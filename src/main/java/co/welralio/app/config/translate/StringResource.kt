/*
 * Reads string resources in the language set through AppCompatDelegate rather than the context's
 * own locale. Each lookup copies the context's configuration, sets the locale from the application
 * locales and reads from a fresh configuration context. The JvmName functions expose the same
 * lookups to Java callers.
 */
package co.welralio.app.config.translate

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import java.lang.ref.WeakReference
import java.util.Locale

@Suppress("DEPRECATION")
@SuppressLint("WrongConstant")
private fun updateResources(context: Context): Context {
  // The whole tag list becomes the language, and every lookup also changes the JVM default locale.
  val locale = Locale(AppCompatDelegate.getApplicationLocales().toLanguageTags())
  Locale.setDefault(locale)
  val res = context.resources
  val config = Configuration(res.configuration)
  config.setLocale(locale)
  return context.createConfigurationContext(config)
}

fun Context.getStringValue(id: Int) = updateResources(this).getString(id)

fun WeakReference<Context>.getString(id: Int) =
  this.get()?.let { updateResources(it).getString(id) } ?: ""

@JvmName("getStringOf")
fun getString(context: WeakReference<Context>, id: Int) = context.getString(id)

@JvmName("getStringValueOf")
fun getStringValue(context: Context, id: Int) = context.getStringValue(id)
