/*
 * Top-level Compose colors shared by the theme, the gradients and the UI. Each one is an opaque
 * ARGB literal except appInfoDialogColor, which reuses Color.Blue.
 */
package co.welralio.app.ui.theme

import androidx.compose.ui.graphics.Color

val appPrimaryLightColor = Color(0xFF1971C2)
val appSecondaryLightColor = Color(0xFF339AF0)
val AppTertiaryLightColor = Color(0xFFFFFFFF)
val whiteColor = Color(0xFFFFFFFF)

val appSnackBarBackgroundSuccess = Color(0xFF4CAF50)
val appSnackBarBackgroundError = Color(0xFFFF5722)

val appColorGray0 = Color(0xFFEEEEEE)
val Green600 = Color(0xff65a30d)
val Red600 = Color(0xffdc2626)
val Green700 = Color(0xff15803d)
val red700 = Color(0xffb91c1c)


/**
 * Holds the same value as appSnackBarBackgroundError but is a separate constant, so editing one
 * leaves the other unchanged. The theme's error and errorContainer slots both use this one.
 */
val AppErrorColor = Color(0xFFFF5722)
val AppOnErrorColor = Color(0xFFFFFFFF)

val appPrimaryIconColor = Color(0xFF339AF0)
val AppSecondaryIconColor = Color(0xFF339AF0)
val appTertiaryIconColor = Color(0xFFFFFFFF)

val appPrimaryBackgroundIconColor = Color(0xFF339AF0)
val AppSecondaryBackgroundIconColor = Color(0xFF339AF0)
val appTertiaryBackgroundIconColor = Color(0xFFFFFFFF)

val appInfoDialogColor = Color.Blue

val verifyContentMessageColor = Color(0xFFA5D8F4)
