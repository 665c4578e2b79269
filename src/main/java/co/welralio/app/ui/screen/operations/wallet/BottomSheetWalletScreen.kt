/*
 * Renders the contents of the wallet bottom sheet, choosing one of three bodies from the sheet
 * type held in the UI state. Each body stacks a lazy list holding a single item over a
 * bottom-aligned row of two buttons: Cancel and an action (apply, transfer or charge). The list
 * item and both button handlers come from helper functions that receive the view model, the UI
 * state and any state the body remembers. Within one body, the list item and its handlers
 * therefore see the same state objects.
 */
package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.whiteColor
import java.util.concurrent.atomic.AtomicReference

@Composable
fun BottomSheetWalletScreen(
    viewModel: WalletViewModel,
    uiState: WalletUiState
) {
    // The full-size Box is the common parent. Each body emits its list Column and its button Box
    // as siblings here, so the button row is drawn over the bottom of the list rather than below
    // it.
    Box(modifier = Modifier
        .fillMaxSize()) {

        // The sheet type is matched as an exact string: "transfer" shows TransferBody and "buy"
        // shows ChargeWallet. Any other value, including a case variant such as "Buy", falls
        // through to FilterBody.
        if (uiState.typeOfBottomSheet.value == "transfer") {
            TransferBody(viewModel,uiState)
        } else if (uiState.typeOfBottomSheet.value == "buy") {
            ChargeWallet(viewModel,uiState)
        } else
            FilterBody(viewModel,uiState)
    }
}

/**
 * The filter body remembers no local state of its own. The list item gets only the UI state and
 * both handlers get only the view model.
 */
@Composable
private fun FilterBody(
    model: WalletViewModel,
    state: WalletUiState,
) {
    Column {
        LazyColumn {
            // The helper is called with the UI state, and the function it returns is applied to
            // the LazyItemScope receiver to produce the list's only item.
            item { BottomSheetWalletScreenFilterBodyClosure1x1x1(state)(this) }
        }
    }

    // Fills the sheet and aligns to the bottom so the Row sits at the bottom edge whatever height
    // the list takes.
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The button row is composed with the value AppDirection supplies for "en", while the list
        // above is not wrapped by it.
        CompositionLocalProvider(
            AppDirection.appDirectionLayoutProperty("en")
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
            ) {
                // Weights 2 and 3 split the width left after padding and the spacer. For example,
                // 305dp of row content minus the 5dp spacer leaves 300dp, giving Cancel 120dp and
                // the action button 180dp.
                Button(
                    onClick = BottomSheetWalletScreenFilterBodyClosure2x1x1x1(model),
                    modifier = Modifier.weight(2f),
                    elevation = ButtonDefaults.elevation(4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))

                Button(
                    onClick = BottomSheetWalletScreenFilterBodyClosure2x1x1x2(model),
                    modifier = Modifier.weight(3f),
                    elevation = ButtonDefaults.elevation(4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                ) {
                    Text(
                        text = stringResource(R.string.apply),
                        color = whiteColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
private fun TransferBody(
    model: WalletViewModel,
    state: WalletUiState
) {
    // This can be null when no controller is available, and it is passed to both handlers
    // unchanged.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Shared with the list item and the button handlers
    val focusedSection = AtomicReference<MutableState<String>?>()
    // The reference is filled before any helper receives it, so it is never empty when passed
    // down.
    focusedSection.set(remember {
        mutableStateOf("")
    })
    Column {

        LazyColumn {
            item { BottomSheetWalletScreenTransferBodyClosure1x1x1(state, focusedSection)(this) }
        }
    }

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        CompositionLocalProvider(
            AppDirection.appDirectionLayoutProperty("en")
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
            ) {
                // Unlike the filter body, Cancel here also receives the UI state, the shared focus
                // state and the keyboard controller.
                Button(
                    onClick = BottomSheetWalletScreenTransferBodyClosure2x1x1x1(state, focusedSection, keyboardController, model),
                    modifier = Modifier.weight(2f),
                    elevation = ButtonDefaults.elevation(4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))

                // The transfer handler additionally receives the Android context along with the
                // focus state.
                Button(
                    onClick = BottomSheetWalletScreenTransferBodyClosure2x1x1x2(keyboardController, state, focusedSection, model, context),
                    modifier = Modifier.weight(3f),
                    elevation = ButtonDefaults.elevation(4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor)
                ) {
                    Text(
                        text = stringResource(R.string.transfer),
                        color = whiteColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

        }

    }
}

@Composable
private fun ChargeWallet(
    model: WalletViewModel,
    state: WalletUiState
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // The amount is remembered across recompositions. The list item and the charge handler receive
    // the same MutableState object, so the handler reads whatever the item last stored.
    val accNetworkAmount = remember { mutableStateOf("") }

    Column {

        LazyColumn {
            item { BottomSheetWalletScreenChargeWalletClosure1x1x1x1(accNetworkAmount)(this) }
        }
    }

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {

        CompositionLocalProvider(
            AppDirection.appDirectionLayoutProperty("en")
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 25.dp, end = 25.dp, bottom = 10.dp),

                ) {
                Button(
                    onClick = BottomSheetWalletScreenChargeWalletClosure2x1x1x1(keyboardController, model),
                    modifier = Modifier.weight(2f),
                    elevation = ButtonDefaults.elevation(4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))

                // Besides the amount state, UI state, view model and context, the charge handler
                // receives the enclosing RowScope as this.
                Button(
                    onClick = BottomSheetWalletScreenChargeWalletClosure2x1x1x2(keyboardController, this, accNetworkAmount, state, model, context),
                    modifier = Modifier.weight(3f),
                    elevation = ButtonDefaults.elevation(4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor)
                ) {
                    Text(
                        text = stringResource(R.string.charge),
                        color = whiteColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

}
