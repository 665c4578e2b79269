/*
 * Builds the device-editing screen inside a white Scaffold: it collects the view model's UI state
 * and hands the device and type to the view model, then stacks in one Box a scrolling list built
 * from the state, a bottom-aligned block built from the context and view model, and a snackbar
 * host fed by the view model.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

@Composable
fun EditDeviceScreen(
    viewModel : DevicesOptionViewModel = viewModel(),
    deviceModel: DevicesData?,
    type : String
) {

    val context = LocalContext.current

    // Kept as a State object and passed to the child lambdas, so reading it there makes them
    // recompose when the view model emits.
    val uiState = viewModel.uiState.collectAsState()

    // Runs on every composition
    viewModel.initializeViewModel(deviceModel, type)

    Scaffold(
        containerColor = Color.White
    ) { paddingValues ->

        Box (modifier = Modifier.systemBarsPadding()){

            LazyColumn (
                modifier = Modifier.imePadding(),
                content = EditDeviceScreenEditDeviceScreenClosure1x1x1x1(uiState)
            )

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter){
                // The value built for "en" is provided only to this bottom block, so the list and
                // snackbar keep the inherited locals.
                CompositionLocalProvider(
                    value = AppDirection.appDirectionLayoutProperty("en"),
                    content = { EditDeviceScreenEditDeviceScreenClosure1x1x2x1(context, viewModel)() }
                )
            }

            // Declared after the list and bottom block, so snackbars are drawn on top of them at
            // the bottom edge.
            SnackbarHost(
                hostState = viewModel.snackBarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { EditDeviceScreenEditDeviceScreenClosure1x1x3(uiState)(it) }
            )
        }


    }

}
