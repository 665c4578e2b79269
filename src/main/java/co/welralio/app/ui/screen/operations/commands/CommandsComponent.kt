/*
 * Renders one sent command as a white card with four label/value rows: the command type, its
 * description, the IMEI and the send time. The type label comes from the map returned by
 * AppListDevices.commandsTypePersianTranslate, looked up by data.type. The time is createdAt
 * passed through CalendarController.gregorianToPersian. Each row splits its width 2:3 between the
 * label and the value, with an 8dp gap between them.
 */
package co.welralio.app.ui.screen.operations.commands

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.commands.CommandsData
import co.welralio.app.utils.calender.CalendarController

@Composable
fun CommandsCardComponent(index: Int , data: CommandsData){
    val context = LocalContext.current
    // Keeps only the map entries whose key equals data.type and takes the first value, or null
    // when no key matches.
    val getTypeCommands = AppListDevices.commandsTypePersianTranslate(context).filter { it.key == data.type }.values.firstOrNull()
    // A null createdAt is passed on as an empty string, so the converter is always called with a
    // non-null argument.
    val dataSendTime = CalendarController.gregorianToPersian(data.createdAt?:"")
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 15.dp, top = if (index == 0) 0.dp else 15.dp, end = 15.dp, bottom = 15.dp)
        .background(color = Color.White)) {
        Column {
            Row(modifier = Modifier.padding(vertical = 4.dp)) {
                // The 2f and 3f weights share the width left after the 8dp spacer. For example, a
                // 328dp row leaves 320dp, so the label gets 128dp and the value gets 192dp.
                Box(modifier = Modifier.weight(2f)) {
                    Text(text = stringResource(R.string.order_type) + ":", color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.weight(3f)){
                    Text(text = getTypeCommands.toString(), color = Color.Gray, style = MaterialTheme.typography.bodySmall)
                }
            }

            Row(modifier = Modifier.padding(vertical = 4.dp)) {
                Box(modifier = Modifier.weight(2f)) {
                    Text(text = stringResource(R.string.orders) + ":", color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.weight(3f)){
                    Text(text = data.description.toString(), color = Color.Gray , style = MaterialTheme.typography.bodySmall)
                }
            }

            Row(modifier = Modifier.padding(vertical = 4.dp)) {
                Box(modifier = Modifier.weight(2f)) {
                    Text(text = stringResource(R.string.imei) + ":", color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.weight(3f)){
                    Text(text = data.imei.toString(), color = Color.Gray, style = MaterialTheme.typography.bodySmall)
                }
            }

            Row(modifier = Modifier.padding(vertical = 4.dp)) {
                Box(modifier = Modifier.weight(2f)) {
                    Text(text = stringResource(R.string.send_time), color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.weight(3f)){
                    // TextDirection.Ltr lays the converted date out left to right whatever the
                    // surrounding layout direction is, so its digits and separators keep their
                    // order in a right-to-left locale.
                    Text(text = dataSendTime,color = Color.Gray, style = MaterialTheme.typography.bodySmall.copy(
                        textDirection = TextDirection.Ltr)
                    )
                }
            }
        }
    }
}
