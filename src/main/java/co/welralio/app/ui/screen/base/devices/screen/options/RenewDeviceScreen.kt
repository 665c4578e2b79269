/*
 * Builds a device renewal screen from a lazy list, a bottom-pinned action area, snackbars and a
 * modal sheet, all driven by DevicesOptionViewModel. RenewDeviceScreen collects the model's
 * uiState, hands data and type to initializeViewModel, then composes BottomSheet beside the
 * Scaffold. BottomSheet exists only while showBottomSheet is true and closes through
 * toggleBottomSheet(null). The main Box and the sheet share one snackBarHostState. TopBar draws a
 * gradient header whose back chevron finishes the hosting Activity.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.theme.gradientBrushAppBar
import co.welralio.app.utils.extension.mirror

@Composable
fun RenewDeviceScreen(
    model: DevicesOptionViewModel = viewModel(),
    data: DevicesData?,
    type: String
) {

    val context = LocalContext.current
    // Reading state.value later subscribes this composition, so each new uiState value recomposes
    // the screen and the sheet.
    val state = model.uiState.collectAsState()
    // Sitting in the composable body, this call runs on every recomposition with the same data and
    // type, not only on first display.
    model.initializeViewModel(data, type)
    // Keyed on Unit, the body runs on each ON_RESUME and the onPauseOrDispose block runs on pause
    // or disposal; here it only logs, and the empty cleanup block is still required as the
    // effect's return value.
    LifecycleResumeEffect(Unit) {
        Log.i("SADGSADCXZBNCASGHDSAD", "REF")
        onPauseOrDispose {
        }
    }
    // Composes nothing unless showBottomSheet is true; ModalBottomSheet draws in its own window,
    // so it covers the Scaffold even though it is declared first.
    BottomSheet(model, state.value, data)
    Scaffold(containerColor = Color.White, content = { paddingValues ->

        Box(modifier = Modifier.padding(paddingValues)) {
            // lazy column view //
            LazyColumn(content = RenewDeviceScreenRenewDeviceScreenClosure2x1x1(state, model))

            // Declared after the list and filling the padded area, this Box floats its child over
            // the list at the bottom center.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Whatever AppDirection returns for "en" applies only inside this subtree, leaving
                // the list under the app's normal setting.
                CompositionLocalProvider(
                    AppDirection.appDirectionLayoutProperty("en")
                ) {
                    // The closure builds a composable lambda, and the trailing () invokes it right
                    // here.
                    RenewDeviceScreenRenewDeviceScreenClosure2x1x2x1(context, data, model)()
                }
            }

            // Placed last in the Box, so snackbars draw above both the list and the bottom area.
            SnackbarHost(
                hostState = model.snackBarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { RenewDeviceScreenRenewDeviceScreenClosure2x1x3(state)(it) }
            )

        }


    })
}


/**
 * Draws a 55dp header with a gradient background and 15dp rounded bottom corners, holding a back
 * chevron followed by the title and a balance text, both 14sp bold; zIndex(1f) lifts it above
 * siblings that share its parent.
 */
@Composable
private fun TopBar(
    title: String, balance: String
) {
    val scope = rememberCoroutineScope()
    // Use LocalContext to get the current context
    val context = LocalContext.current
    // If the context is not an Activity, activity is null and tapping the chevron does nothing.
    val activity = context as? Activity

    // top bar //
    val modifier = Modifier.fillMaxWidth().zIndex(1f).height(55.dp)
    val gradientBrush = gradientBrushAppBar
    Box(
        modifier = modifier.background(
            gradientBrush,
            shape = RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.ChevronLeft,
                contentDescription = "ArrowBack",
                modifier = Modifier
                    .size(28.dp)
                    .mirror()
                    .clickable {
                        // Back ends the whole Activity instead of popping a navigation entry.
                        activity?.finish()
                    },
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(5.dp))
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                )
                Spacer(modifier = Modifier.width(5.dp))
                // Balance uses light gray to set it apart from the white title.
                Text(
                    text = balance,
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = Color.LightGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
        }
    }
}

/**
 * Shows the options sheet while state.showBottomSheet is true; its content box is the screen
 * height minus 110dp, e.g. 800dp gives 690dp.
 */
@Composable
private fun BottomSheet(
    model: DevicesOptionViewModel,
    state: DevicesOptionUiState,
    data: DevicesData?
) {
    // Remembered outside the if, so the same sheet state survives hide and show; skipping the
    // partial state makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (state.showBottomSheet.value) {
        // A swipe down or scrim tap calls toggleBottomSheet(null) to hide it.
        ModalBottomSheet(
            onDismissRequest = { model.toggleBottomSheet(null) },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,
            content = {
                val screenHeight = LocalConfiguration.current.screenHeightDp.dp
                Box(modifier = Modifier.height(screenHeight - (110.dp))) {

                    BottomSheetDevicesOptionScreen(model, state, data)

                    // The sheet's window covers the main SnackbarHost, so this second host on the
                    // same hostState shows messages while the sheet is open; it renders
                    // state.status and state.message, ignores the SnackbarData, and passes an
                    // empty action.
                    SnackbarHost(
                        hostState = model.snackBarHostState,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        snackbar = {
                            AppSnackBarTertiaryResponseMessageTypeThree(state.status, state.message) {}
                        }
                    )

                }
            }
        )
    }

}
