/*
 * Renders one lazy-list row for a single update link: a full-width button that, when tapped,
 * passes the link's URL as text to IntentController along with the context given at construction.
 * The list invokes it with an item index, which selects the entry from the list passed in, so
 * every index the caller supplies must fall inside that list. The button label is chosen from the
 * link's type string, and a 5 dp spacer follows each row to separate consecutive buttons.
 */
package co.welralio.app.ui.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.model.update.UpdateLinks
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.intent.IntentController

internal class SplashScreenActivityUpdateApplicationDialogClosure1x1x1x1x2x1(
    private val updateLinks: List<UpdateLinks>,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(columnScope: LazyItemScope, index: Int) {
        // Indexing is direct, so an index outside the list throws IndexOutOfBoundsException
        // instead of skipping the row.
        val updateLinks = updateLinks[index]
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            Button(
                onClick = {
                    IntentController.intentToUrl(context, updateLinks.url.toString())
                },
                modifier = Modifier.fillMaxWidth(),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 4.dp
                )
                , colors = ButtonDefaults.buttonColors(appPrimaryLightColor)
            ) {
                Text(
                    text = if (updateLinks.type.toString() == "file")
                        stringResource(R.string.download_from_server)
                    else if (updateLinks.type.toString() == "cafebazaar")
                        stringResource(R.string.download_from_coffebazar)
                    else if (updateLinks.type.toString() == "play")
                        stringResource(R.string.download_from_play)
                    else
                        stringResource(R.string.download_from_market),
                    color = Color.White
                )
            }

        }
        Spacer(modifier = Modifier.height(5.dp))
    }
}
