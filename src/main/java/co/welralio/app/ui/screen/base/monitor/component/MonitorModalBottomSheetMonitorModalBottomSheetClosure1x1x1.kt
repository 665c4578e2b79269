package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.welralio.app.data.local.AppListMapLayer
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode
import co.welralio.app.ui.theme.appPrimaryLightColor

// One map layer of the "mapLayer" sheet: its picture and name, framed when it is the active layer.
internal class MonitorModalBottomSheetMonitorModalBottomSheetClosure1x1x1(
    private val viewModel: MonitorScreenViewMode,
    private val uiState: MonitorScreenUiState
) : @Composable (Pair<String, Int>) -> Unit {
    @Composable
    override fun invoke(item: Pair<String, Int>) {
        val (key, icon) = item
        val context = LocalContext.current
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(5.dp)
                .clickable(onClick = MonitorModalBottomSheetMonitorModalBottomSheetClosure1x1x1x1x1(viewModel, key))
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = key,
                modifier = Modifier
                    .size(70.dp)
                    .border(
                        2.dp,
                        if (uiState.activeItemMapLayer == key) appPrimaryLightColor else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
            )
            Text(text = AppListMapLayer.mapLayerPersianTranslate(context)[key] ?: key, color = Color.Gray)
        }
    }
}
