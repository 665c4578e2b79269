/*
 * Defines two Material 3 Typography sets that share one type scale and differ only in font family:
 * lightTypography uses iranSans and lightTypography2 uses iranSansFarsiNumber. Each slot is a
 * whole TextStyle handed to the Typography constructor, so it replaces the Material default for
 * that slot instead of merging with it. As a result, fontWeight and letterSpacing stay unspecified
 * in every slot. Nothing here chooses between the two sets, so any change to sizes or colors must
 * be made in both to keep them matching.
 */
package co.welralio.app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Sizes and line heights follow the Material 3 default scale except titleLarge, which is 18sp
 * instead of 22sp but keeps the 28sp line height, leaving 10sp of leading. Every other slot fixes
 * its color to DarkGray. titleLarge sets no color, so it stays Color.Unspecified and Material3
 * Text falls back to the surrounding content color for it.
 */
public val lightTypography: Typography = Typography(
    displayLarge = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 57.sp,
        lineHeight = 64.sp
    ),
    displayMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 45.sp,
        lineHeight = 52.sp
    ),
    displaySmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 36.sp,
        lineHeight = 44.sp
    ),
    headlineLarge = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 32.sp,
        lineHeight = 40.sp
    ),
    headlineMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 28.sp,
        lineHeight = 36.sp
    ),
    headlineSmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 24.sp,
        lineHeight = 32.sp
    ),
    titleLarge = TextStyle(
        fontFamily = iranSans,
        fontSize = 18.sp,
        lineHeight = 28.sp
    ),
    titleMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    titleSmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    bodyLarge = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    bodyMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    bodySmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    labelLarge = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    labelMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    labelSmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSans,
        fontSize = 11.sp,
        lineHeight = 16.sp
    )
)

/**
 * Matches lightTypography slot for slot, including the uncolored titleLarge, and changes only the
 * font family. For example, bodyMedium is 14sp on a 20sp line in both sets, so switching
 * typographies leaves the sp sizes that text is laid out with unchanged.
 */
public val lightTypography2: Typography = Typography(
    displayLarge = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 57.sp,
        lineHeight = 64.sp
    ),
    displayMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 45.sp,
        lineHeight = 52.sp
    ),
    displaySmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 36.sp,
        lineHeight = 44.sp
    ),
    headlineLarge = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 32.sp,
        lineHeight = 40.sp
    ),
    headlineMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 28.sp,
        lineHeight = 36.sp
    ),
    headlineSmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 24.sp,
        lineHeight = 32.sp
    ),
    titleLarge = TextStyle(
        fontFamily = iranSansFarsiNumber,
        fontSize = 18.sp,
        lineHeight = 28.sp
    ),
    titleMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    titleSmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    bodyLarge = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    bodyMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    bodySmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    labelLarge = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    labelMedium = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    labelSmall = TextStyle(
        color = Color.DarkGray,
        fontFamily = iranSansFarsiNumber,
        fontSize = 11.sp,
        lineHeight = 16.sp
    )
)
