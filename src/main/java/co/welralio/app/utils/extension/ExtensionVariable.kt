/*
 * Turns an Int into sp divided by the font scale, so text ignores the user's font size setting. At
 * a scale of 1.3, 13 becomes 10 sp.
 */
package co.welralio.app.utils.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

val Int.nonScaledSp
        @Composable get() = (this / LocalDensity.current.fontScale).sp
