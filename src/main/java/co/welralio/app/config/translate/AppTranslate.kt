/*
 * Sets and persists the app language and converts display text between Latin and Persian forms.
 * setDefaultAppLanguage reads the stored language from DataStore and applies it through
 * AppCompatDelegate's per-app locales, while changeApplicationLanguage applies a new language and
 * writes it under the same key for the next start. Each language change also sets the activity's
 * decor view direction, left-to-right only for "en". The remaining helpers look up translated
 * labels and swap digits without touching any state.
 */
package co.welralio.app.config.translate

import android.content.Context
import android.content.res.Configuration
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import co.welralio.app.R
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppListCommunication
import co.welralio.app.utils.extension.findActivity

import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object AppTranslate {
  fun setDefaultAppLanguage(context: Context, dataStore: DataStoreController) {
    // Blocks the calling thread until the first stored value is read, so the locale is set before
    // this returns.
    runBlocking {
      dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_LANGUAGE)
        .first().let {
          AppCompatDelegate.setApplicationLocales(
            LocaleListCompat
              .forLanguageTags(
                if (it == null) "fa"
                else it
              )
          )
          context.findActivity().window.decorView.layoutDirection =
            if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "en")
              View.LAYOUT_DIRECTION_LTR
            else
              View.LAYOUT_DIRECTION_RTL
        }
    }
  }

  fun changeApplicationLanguage(
    context: Context,
    lang: String,
    dataStore: DataStoreController
  ) {
    // Runs at once on the UI thread, otherwise it is posted and the save below may finish first.
    context.findActivity().runOnUiThread {
      AppCompatDelegate
        .setApplicationLocales(LocaleListCompat.forLanguageTags(lang))
      context.findActivity().window.decorView.layoutDirection =
        if (lang == "en") View.LAYOUT_DIRECTION_LTR
        else View.LAYOUT_DIRECTION_RTL
    }
    runBlocking {
      dataStore.setStringPreferences(
        DataStoreController.SHAREDPREF_KEY_LANGUAGE,
        lang
      )
    }
  }

  @Suppress("DEPRECATION")
  fun changeApplicationLanguageOldMethod(
    context: Context,
    lang: String,
    dataStore: DataStoreController
  ) {
    val locale = Locale(lang)
    Locale.setDefault(locale)
    // A fresh Configuration carries only the new locale, which updateConfiguration applies to the
    // context's existing Resources.
    val configuration = Configuration()
    configuration.setLocale(locale)
    context.resources.updateConfiguration(
      configuration,
      context.resources.displayMetrics,
    )
    context.findActivity().window.decorView.layoutDirection =
      if (lang == "en") View.LAYOUT_DIRECTION_LTR
      else View.LAYOUT_DIRECTION_RTL
  }

  fun appTranslateNotificationsType(context: Context, title: String): String? {
    // Returns the value for the exact title key, or null when the title is not a key.
    return AppListCommunication.notificationsTypePersianTranslate(context).filter {
      it.key == title
    }.values.firstOrNull()
  }

  fun appTranslateMessagesType(context: Context, title: String): String? {
    return AppListCommunication.messagesTypePersianTranslate(context).filter {
      it.key == title
    }.values.firstOrNull()
  }

  /**
   * Only the exact string "default" becomes the localized group label; anything else passes
   * through.
   */
  fun appTranslateDefaultTitle(context: Context, str: String) =
    if (str == "default") context.getString(R.string.default_group) else str

  /**
   * Replaces each ASCII digit with its Persian form, e.g. "12:05" becomes "۱۲:۰۵"; other
   * characters are kept.
   */
  fun appTranslateNumbersToPersian(str: String) =
    str.replace("0", "۰")
      .replace("1", "۱")
      .replace("2", "۲")
      .replace("3", "۳")
      .replace("4", "۴")
      .replace("5", "۵")
      .replace("6", "۶")
      .replace("7", "۷")
      .replace("8", "۸")
      .replace("9", "۹")

  /**
   * Reverses the Persian conversion; only the ten Persian digit forms listed are changed.
   */
  fun appTranslateNumbersToLatin(str: String) =
    str.replace("۰", "0")
      .replace("۱", "1")
      .replace("۲", "2")
      .replace("۳", "3")
      .replace("۴", "4")
      .replace("۵", "5")
      .replace("۶", "6")
      .replace("۷", "7")
      .replace("۸", "8")
      .replace("۹", "9")
}
