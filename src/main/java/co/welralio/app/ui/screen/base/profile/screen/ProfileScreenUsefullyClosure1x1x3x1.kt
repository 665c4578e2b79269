/*
 * Emits three cards into one lazy-list item; each shows a bundled logo image and, when tapped,
 * opens a fixed charge web page through IntentController using the held context. The cards share
 * the same modifier chain, elevation and colours and differ only in image resource and target
 * address, so a styling change has to be made in all three. The item scope parameter is not read.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.welralio.app.R
import co.welralio.app.utils.intent.IntentController

/** Lazy list item with the operator charge cards (Rightel, MCI, Irancell). */
internal class ProfileScreenUsefullyClosure1x1x3x1(
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {

    /**
     * No Row or Column wraps the cards, so how they sit relative to each other is left to the
     * enclosing lazy list's placement of an item's children.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The padding comes before the card's own surface drawing, so it acts as a 5 dp outer
        // margin on every side; because clickable is earlier in the chain, taps on that margin
        // also open the page.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = {
                        IntentController.intentToUrl(
                            context,
                            "https://charge.rightel.ir/normal/?_gl=1*2uj4jh*_ga*MTE1NDk3MTAwNC4xNjk5MTg4MDQy*_ga_9JR7CP11T3*MTY5OTE4ODA0Mi4xLjAuMTY5OTE4ODA0NS41Ny4wLjA"
                        )
                    }
                )
                .width(100.dp)
                .padding(5.dp, 5.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            content = {
                Image(
                    painter = painterResource(id = R.mipmap.rightel),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                )

            }
        )
        // Built exactly like the first card, with a different logo resource and web address;
        // elevation 4 dp and a white container keep the three visually uniform.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = {
                        IntentController.intentToUrl(
                            context,
                            "https://shop.mci.ir/charge"
                        )
                    }
                )
                .width(100.dp)
                .padding(5.dp, 5.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            content = {
                Image(
                    painter = painterResource(id = R.mipmap.mci),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                )

            }
        )
        // Last card, same pattern again; each click launches its page independently, and nothing
        // is reported back to the list or the caller.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = {
                        IntentController.intentToUrl(
                            context,
                            "https://shop.irancell.ir/fa/charge"
                        )
                    }
                )
                .width(100.dp)
                .padding(5.dp, 5.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            content = {
                Image(
                    painter = painterResource(id = R.mipmap.irencell),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                )

            }
        )
    }
}
