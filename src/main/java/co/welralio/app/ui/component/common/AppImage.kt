/*
 * Shows a profile image loaded asynchronously with Coil, using a bundled placeholder drawable
 * while loading and when no image source is given.
 */
package co.welralio.app.ui.component.common

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import co.welralio.app.R

@Composable
fun AppImageProfile(
    modifier: Modifier?,
    image: Any?
) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(image ?: R.drawable.placeholder)
        .crossfade(true)
        .build()
    AsyncImage(
        model = request,
        contentDescription = "profile",
        modifier = modifier ?: Modifier.clip(CircleShape),
        placeholder = painterResource(R.drawable.placeholder),
        contentScale = ContentScale.Crop
    )
}
