/*
 * Holds one shared composable lambda that draws a 25 dp circular progress indicator, padded by 20
 * dp, in the app's secondary light color, as a lazy list item. Because it is an object property,
 * one instance is created and reused on every recomposition.
 */
package co.welralio.app.ui.screen.operations.sessions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.welralio.app.ui.theme.appSecondaryLightColor

/**
 * The suppression covers everything nested inside, so the backtick-quoted lambda names pass the
 * property-naming lint rule.
 */
@Suppress("ktlint:standard:property-naming")
object ComposableSingletons {
    object SessionsScreen {
        // Loading indicator shown as a list item while more sessions are fetched
        @Suppress("ktlint:standard:backing-property-naming")
        val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .padding(20.dp)
                        .size(25.dp),
                color = appSecondaryLightColor,
            )
        }
    }
}
