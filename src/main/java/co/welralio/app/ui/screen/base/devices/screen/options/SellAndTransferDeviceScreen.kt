/*
 * Builds a white Scaffold screen from the device, type and view model it is given. The view
 * model's uiState is collected into Compose state, and the view model is initialized with those
 * arguments. A Box then stacks three layers in order: a padded scrolling list, a bottom-aligned
 * action area and a snackbar host. The list and the snackbar draw from the collected state, while
 * the action area receives the context and the view model.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.CompositionLocalProvider
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

@Composable
fun SellAndTransferDeviceScreen(
    viewModel:DevicesOptionViewModel=viewModel(),
    deviceModel: DevicesData,
    type:String
){
    val context = LocalContext.current
    // Each new uiState value triggers recomposition of this screen.
    val state = viewModel.uiState.collectAsState()

    // This sits in the composable body, so it runs on every recomposition and not just once.
    viewModel.initializeViewModel(deviceModel,type)

    Scaffold(
        containerColor = Color.White,
    ) {values->
        Box(
            modifier = Modifier.padding(values),
        ){
            // The builder is remembered per State object and reads state.value only when the list
            // builds its items.
            LazyColumn(
                modifier = Modifier.padding(vertical = 20.dp),
                content = remember(state) { SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1(state) }
            )

            // Filling the whole area and aligning to BottomCenter pins the action to the bottom,
            // drawn over the list.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Bottom action is always laid out with the English layout direction
                CompositionLocalProvider(
                    AppDirection.appDirectionLayoutProperty("en"),
                    content = { SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x2x1(context, viewModel)() }
                )
            }

            // Declared last, so it draws above both the list and the action area.
            SnackbarHost(
                hostState = viewModel.snackBarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x3(state)(it) },
            )

        }

    }
}
