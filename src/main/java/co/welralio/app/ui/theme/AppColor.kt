package co.welralio.app.ui.theme

import androidx.compose.ui.graphics.Color

val AppPrimaryLightColor = Color(0xFF1971C2)
val AppSecondaryLightColor = Color(0xFF339AF0)
val AppTertiaryLightColor = Color(0xFFFFFFFF)

val AppColorSuccessSnackBar = Color(0xFF4CAF50)
val AppColorErrorSnackBar = Color(0xFFFF5722)

val AppColorGray0 = Color(0xFFEEEEEE)
val Green600 = Color(0xff65a30d)
val Red600 = Color(0xffdc2626)
val Green700 = Color(0xff15803d)
val Red700 = Color(0xffb91c1c)


val AppErrorColor = Color(0xFFFF5722)
val AppOnErrorColor = Color(0xFFFFFFFF)

val AppPrimaryIconColor = Color(0xFF339AF0)
val AppSecondaryIconColor = Color(0xFF339AF0)
val AppTertiaryIconColor = Color(0xFFFFFFFF)

val AppPrimaryBackgroundIconColor = Color(0xFF339AF0)
val AppSecondaryBackgroundIconColor = Color(0xFF339AF0)
val AppTertiaryBackgroundIconColor = Color(0xFFFFFFFF)

val AppInfoDialogColor = Color.Blue

val VerifyContentMessageColor = Color(0xFFA5D8F4)
