/*
 * Keeps three composable contents as single shared values: a bold white add-new-device label, a
 * white plus icon, and a padded progress spinner for lazy list items. Each is built once along
 * with the object, so any slot that takes one gets the same instance every time.
 */
package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.welralio.app.ui.theme.appSecondaryLightColor

object ComposableSingletonsDevicesScreenKt {

    /**
     * The explicit color and bold weight take precedence over the matching parts of the bodyLarge
     * style.
     */
    internal val lambda_1: @Composable () -> Unit = {
            Text(
                text = stringResource(co.welralio.app.R.string.add_new_device),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold
            )
        }

    /**
     * The fixed description "Add" is what accessibility services read, unlike the labels, which
     * come from string resources.
     */
    internal val lambda_2: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.Add,
                contentDescription = "Add",
                tint = Color.White
            )
        }

    /**
     * Padding is applied before size, so the item takes 20 + 25 + 20 = 65.dp on each side, with a
     * 25.dp spinner in the middle.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier.padding(20.dp).size(25.dp),
                color = appSecondaryLightColor
            )
        }
}
