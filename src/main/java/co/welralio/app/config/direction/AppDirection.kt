/*
 * Maps a language code to a Compose layout direction value for a CompositionLocalProvider: only
 * exactly "en" gives left-to-right, every other code right-to-left.
 */
package co.welralio.app.config.direction

import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object AppDirection {
  fun appDirectionLayoutProperty(lang: String): ProvidedValue<*> =
    LocalLayoutDirection.provides(if (lang == "en")
      LayoutDirection.Ltr
    else
      LayoutDirection.Rtl
    )
}
