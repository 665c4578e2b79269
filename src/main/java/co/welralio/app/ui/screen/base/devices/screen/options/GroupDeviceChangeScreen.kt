/*
 * Shows a white screen driven by DevicesOptionViewModel. The caller's data and type go into the
 * model first, and then its uiState is collected as a Compose State. That State object, not its
 * value, is passed to the closures that build the list and the snackbar, so they read the latest
 * value themselves. One Box stacks a top list, bottom content under an "en" direction local, and
 * the snackbar host.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

@Composable
fun GroupDeviceChangeScreen(
    model: DevicesOptionViewModel = viewModel(),
    data: DevicesData?,
    type: String,
) {


    val context = LocalContext.current
    val state = model.uiState.collectAsState()
    // This runs in the composable body, so each composition passes the current data and type to
    // the model before anything is laid out.
    model.initializeViewModel(data, type)

    Scaffold(containerColor = Color.White) { padding ->

        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.padding(padding)) {

            // Keying remember on the State object builds the list content once per State instance,
            // and value changes still reach it through that State.
            LazyColumn(
                Modifier.padding(vertical = 20.dp),
                content = remember(state) { GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x1x1(state) }
            )

            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {

                // Only the bottom-aligned content gets the composition local built from "en"; the
                // list and the snackbar keep the surrounding one.
                CompositionLocalProvider(
                    AppDirection.appDirectionLayoutProperty(
                        "en"
                    ),
                    content = { GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x2x1(context, model)() }
                )


            }

            SnackbarHost(
                hostState = model.snackBarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x3(state)(it) }
            )

        }

    }

}
