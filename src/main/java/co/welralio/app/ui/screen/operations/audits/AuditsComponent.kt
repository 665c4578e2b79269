/*
 * Renders one audit entry as a white card with three label and value rows: the activity name
 * looked up from the entry's type, the entry's target, and its creation time converted to the
 * Persian calendar. AuditsCardComponent reads everything from the AuditsData it is given and from
 * the current Context, and keeps no state of its own. The caller passes the card's index so that
 * the first card in a list gets no top gap.
 */
package co.welralio.app.ui.screen.operations.audits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.audits.AuditsData
import co.welralio.app.utils.calender.CalendarController

@Composable
fun AuditsCardComponent(
    index: Int,
    data: AuditsData
) {
    val devices = AppListDevices
    // Filters the map returned for the current Context down to the entry whose key equals
    // data.type, then takes its value. With no matching key this yields null, and because the
    // value row calls toString on that nullable result, it then prints the text "null".
    val dActivity = devices.auditsDevicesActivity(LocalContext.current).filter { it.key == data.type }.values.firstOrNull()
    // A null createdAt is passed as an empty string so the converter always receives a String. The
    // converted result is shown through toString in the last row.
    val c = CalendarController.gregorianToPersian(data.createdAt ?: "")
    // Padding comes before background, so the white fill sits inside the 15dp insets and the gaps
    // around it stay unpainted. Only the card at index 0 has no top inset. For example, the cards
    // at index 1 and 2 are separated by 15dp of bottom padding plus 15dp of top padding, 30dp in
    // total.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 15.dp,
                end = 15.dp,
                top = if (index == 0) 0.dp else 15.dp,
                bottom = 15.dp
            )
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label and value boxes split the width left after the 8dp spacer in a 2:3
                // ratio. For example, if the row measures 408dp, 400dp remain, so the label gets
                // 160dp and the value gets 240dp.
                Box(
                    modifier = Modifier.weight(2f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "${stringResource(R.string.activity_type)}:",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.DarkGray
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier.weight(3f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = dActivity.toString(),
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
            }
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.weight(2f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "${stringResource(R.string.activity_type)}:",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.DarkGray
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier.weight(3f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // If target is null, toString renders the text "null" rather than leaving the
                    // cell empty.
                    Text(
                        text = data.target.toString(),
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
            }
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.weight(2f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "${stringResource(R.string.creation_time)}:",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.DarkGray
                    )
                }
                Spacer(Modifier.width(8.dp))
                // This box uses the same 3f weight as the value boxes above, so the date starts at
                // the same horizontal position as the other values.
                Box(
                    modifier = Modifier.weight(3f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Persian date text is laid out left-to-right
                    Text(
                        text = c.toString(),
                        style = MaterialTheme.typography.bodySmall.copy(
                            textDirection = TextDirection.Ltr
                        ),
                        color = Color.Gray
                    )
                }
            }
        }
    }
}
