/*
 * Draws the no-connection drawable inside the app theme. GreetingPreview2 is the public composable
 * that ConnectionLossActivity sets as its content.
 */
@file:JvmName("ConnectionLossActivityKt")

package co.welralio.app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import co.welralio.app.R
import co.welralio.app.ui.theme.MainApplicationTheme

@Composable
private fun BackgroundImage() {
    // ContentScale.None draws the image at its intrinsic size, without scaling it to the available
    // bounds.
    Image(
        painter = painterResource(R.drawable.not_connection),
        contentDescription = null,
        contentScale = ContentScale.None
    )
}

@Composable
fun GreetingPreview2() {
    MainApplicationTheme {
        BackgroundImage()
    }
}
