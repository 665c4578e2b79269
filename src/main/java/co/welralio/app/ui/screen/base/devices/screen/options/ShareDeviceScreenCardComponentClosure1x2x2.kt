package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.utils.calender.CalendarController
import de.charlex.compose.RevealValue
import kotlinx.coroutines.CoroutineScope

// A share link's card: its name and the button that slides the card open, then its expiry, its URL and the copy button.
@OptIn(ExperimentalMaterialApi::class)
internal fun ShareDeviceScreenCardComponentClosure1x2x2(
    item: DevicesShareData,
    scope: CoroutineScope,
    state: SwipeableState<RevealValue>,
    status: MutableState<Boolean>,
    context: Context,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = item.name.orEmpty(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = stringResource(R.string.info_),
                modifier = Modifier.clickable(onClick = ShareDeviceScreenCardComponentClosure1x2x2x1x1x1x2(scope, state, status))
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = CalendarController.gregorianToPersian(item.expiresAt.orEmpty(), true), color = Color.Gray, fontSize = 14.sp)
                Text(text = item.url.orEmpty(), color = Color.Gray, fontSize = 12.sp)
            }
            Icon(
                imageVector = Icons.Default.Share,
                contentDescription = stringResource(R.string.copy),
                modifier = Modifier.clickable(onClick = ShareDeviceScreenCardComponentClosure1x2x2x1x1x2x2(context, item))
            )
        }
    }
}
