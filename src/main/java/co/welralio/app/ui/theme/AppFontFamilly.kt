package co.welralio.app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import co.welralio.app.R

/**
 * Each family holds one Font of default weight. Asking for bold on it synthesizes the bold instead
 * of loading another file.
 */
val iranSans = FontFamily(
    Font(R.font.iransans)
)
val iranSansFarsiNumber = FontFamily(
    Font(R.font.iransansnumber)
)

val iranSansMedium = FontFamily(
    Font(R.font.iransans_medium)
)

val iranSansBlack = FontFamily(
    Font(R.font.iransans_black)
)

val iranSansBold = FontFamily(
    Font(R.font.iransans_bold)
)


val iranSansLight = FontFamily(
    Font(R.font.iransans_light)
)

val iranSansUltraLight = FontFamily(
    Font(R.font.iransans_ultralight)
)

// The app's text font; the resources hold no Google Sans, so its medium weight is the app font's medium.
val appFontFamily = iranSans

val GoogleSansMedium = iranSansMedium
