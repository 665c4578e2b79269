/*
 * Draws a full-screen bottom sheet with two layers stacked in one Box. The lower layer is a lazy
 * list holding one item built from uiState. The upper layer is a row of two buttons pinned to the
 * bottom edge, so the buttons overlap the list. The buttons' click handlers are built from
 * viewModel, and their labels come from ComposableSingletons.
 */
package co.welralio.app.ui.screen.operations.commands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.theme.appPrimaryLightColor

@Composable
fun BottomSheetCommandsScreen(
    viewModel: CommandsViewModel,
    uiState: CommandsUiState
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Body(
            viewModel,
            uiState
        )
    }
}

@Composable
private fun Body(viewModel: CommandsViewModel, uiState: CommandsUiState) {
    // The Column and the Box after it both sit inside the caller's Box, which draws them in that
    // order, so the button layer is drawn on top of the list.
    Column {
        LazyColumn {
            // The object built from uiState is called directly with this item's LazyItemScope, and
            // a new one is made on every recomposition of the item.
            item { BottomSheetCommandsScreenBodyClosure1x1x1(uiState)(this) }
        }
    }

    // Action buttons pinned to the bottom of the sheet
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Everything inside the row reads the composition-local value AppDirection gives for "en",
        // not any value provided further up.
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty(
            "en"
        )) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 2 and 3 split the width left after the padding and spacer: a 360dp row
                // gives 305dp, so 122dp and 183dp.
                Button(
                    onClick = BottomSheetCommandsScreenBodyClosure2x1x1x1(viewModel),
                    modifier = Modifier.weight(2f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                ) {
                    firstButtonLabel()
                }
                // The spacer has no weight, so its 5dp is measured before the weighted buttons
                // share the rest.
                Spacer(Modifier.width(5.dp))
                Button(
                    onClick = BottomSheetCommandsScreenBodyClosure2x1x1x2(viewModel),
                    modifier = Modifier.weight(3f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appPrimaryLightColor
                    ),
                ) {
                    secondButtonLabel()
                }
            }
        }
    }
}

@Composable
private fun RowScope.firstButtonLabel() = ComposableSingletons.BottomSheetCommandsScreen.lambda1(this)

@Composable
private fun RowScope.secondButtonLabel() = ComposableSingletons.BottomSheetCommandsScreen.lambda2(this)
