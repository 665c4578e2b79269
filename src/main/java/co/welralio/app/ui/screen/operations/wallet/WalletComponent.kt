/*
 * Renders one wallet transaction as a white card of five label-value rows: transaction type,
 * operation type, amount, time and details. It first resolves display strings from the WalletData
 * it receives. The type and dataType keys go through the AppList and AppListDevices translation
 * maps, createdAt goes through CalendarController, and a details line is built whose shape depends
 * on dataType. Five rows then lay these values out, each with the same 2:3 weighted
 * label-and-value pattern. The index argument only changes the top padding, so callers pass the
 * card's list position.
 */
package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp

import co.welralio.app.R
import co.welralio.app.data.local.AppList
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.wallet.WalletData
import co.welralio.app.data.model.wallet.getStringAmount
import co.welralio.app.utils.calender.CalendarController

@Composable
fun WalletCardComponent(index: Int, data: WalletData){
    // Each lookup filters the translation map to entries whose key equals the field and takes the
    // first value. With no match the result is null, and the later toString call renders it as the
    // text null. These values are recomputed on every recomposition because nothing is remembered.
    val items =
        AppList.transactionTypesPersianTranslate(LocalContext.current).filter { it.key == data.type }.values.firstOrNull()
    val actionItems =
        AppListDevices.transactionActionTypesPersianTranslate(LocalContext.current).filter { it.key == data.dataType }.values.firstOrNull()
    // A null createdAt is passed as an empty string, so the converter always receives a non-null
    // input.
    val startCallDate =
        CalendarController.gregorianToPersian(data.createdAt.orEmpty(), true)

    // Only the add_device and transfer dataType values get a details line, and any other value,
    // including null, shows a single dash. For add_device the formatter receives device, the
    // translated service name and user in that order, so the string resource's placeholders must
    // follow the same order.
    val operation: String = if(data.dataType == "add_device"){
        stringResource(id = R.string.from_device_to_device_formatter, data.data?.device.toString(), AppListDevices.serviceTypePersianTranslate(
            LocalContext.current
        ).filter { it.key == data.data?.service }.values.firstOrNull().toString(), data.data?.user.toString())
    }else if(data.dataType == "transfer"){
        // The from and to values are inserted as given, without translation, into
        // from_to_formatter.
        stringResource(id = R.string.from_to_formatter, data.data?.from.toString(), data.data?.to.toString())
    }else {
        "-"
    }


    // Padding comes before background in the modifier chain, so the white fill covers only the
    // inner area and the margins show whatever lies behind the card. The first card (index 0) gets
    // 5dp top padding and every later one gets 15dp; for example, index 3 gives 15dp.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(
            top = if(index == 0) 5.dp else 15.dp,
            start = 15.dp,
            end = 15.dp,
            bottom = 15.dp
        )
        .background(Color.White)) {
        Column(Modifier) {
            // Every row splits its width after the 8dp spacer as 2 parts label to 3 parts value.
            // In a 308dp row that leaves 300dp, giving 120dp to the label and 180dp to the value.
            // Alignment.Top keeps the label level with the first line of a wrapped value.
            Row(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier.weight(2f)
                )
                {
                    Text(
                        text = "${stringResource(id = R.string.transaction_type)}:",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.DarkGray
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier.weight(3f)
                )
                {
                    Text(
                        text = items.toString(),
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
            }
            Row(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier.weight(2f)
                )
                {
                    Text(
                        text = "${stringResource(id = R.string.operation_type)}:",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.DarkGray
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier.weight(3f)
                )
                {
                    Text(
                        text = actionItems.toString(),
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
            }
            Row(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier.weight(2f)
                )
                {
                    Text(
                        text = "${stringResource(id = R.string.amount)}:",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.DarkGray
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier.weight(3f)
                )
                {
                    // The sign is read from the amount's string form. An amount of -500 gives
                    // "-500", which contains a minus, so the text is red, while zero or positive
                    // amounts use the fixed ARGB color. getStringAmount supplies the text placed
                    // into unit_formatter.
                    Text(
                        text = stringResource(id = R.string.unit_formatter, data.getStringAmount()),
                        style = MaterialTheme.typography.bodySmall,
                        color = if (data.amount.toString().contains("-")) Color.Red else Color(
                            0xFF3B863E
                        )
                    )
                }
            }
            Row(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier.weight(2f)
                )
                {
                    Text(
                        text = "${stringResource(id = R.string.operation_time)}:",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.DarkGray
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier.weight(3f)
                )
                {
                    // This row shows whatever the calendar conversion above returned, with no
                    // further formatting.
                    Text(
                        text = startCallDate,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
            }
            Row(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier.weight(2f)
                )
                {
                    Text(
                        text = "${stringResource(id = R.string.details)}:",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.DarkGray
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier.weight(3f)
                )
                {
                    // The operation value already holds the add_device text, the transfer text or
                    // the dash chosen above.
                    Text(
                        text = operation,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
            }
        }
    }
}
