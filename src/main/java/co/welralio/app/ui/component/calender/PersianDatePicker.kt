package co.welralio.app.ui.component.calender

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import co.welralio.app.R
import co.welralio.app.utils.calender.source.RootDateConverter
import java.time.LocalDate

/** A Persian (Jalali) date picker dialog: year, month and day, from today; hands the date as day/month/year. */
@Composable
fun PersianDatePicker(
    onDismissRequest: () -> Unit,
    onDateSelected: (Map<String, String>) -> Unit
) {
    val date = remember {
        val today = LocalDate.now()
        mutableStateOf(RootDateConverter.gregorian_to_jalali(today.year, today.monthValue, today.dayOfMonth).toList())
    }
    fun daysIn(year: Int, month: Int): Int = when {
        month <= 6 -> 31
        month <= 11 -> 30
        else -> {
            val g = RootDateConverter.jalali_to_gregorian(year, 12, 30)
            if (RootDateConverter.gregorian_to_jalali(g[0], g[1], g[2]).toList() == listOf(year, 12, 30)) 30 else 29
        }
    }
    fun change(part: Int, by: Int) {
        var (y, m, d) = date.value
        when (part) {
            0 -> y += by
            1 -> m = (m - 1 + by).mod(12) + 1
            else -> d = (d - 1 + by).mod(daysIn(y, m)) + 1
        }
        date.value = listOf(y, m, d.coerceAtMost(daysIn(y, m)))
    }
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                (0..2).forEach { part ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        TextButton(onClick = { change(part, 1) }) { Text("+") }
                        Text(date.value[part].toString())
                        TextButton(onClick = { change(part, -1) }) { Text("-") }
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) }
                TextButton(onClick = {
                    onDismissRequest()
                    val (y, m, d) = date.value
                    onDateSelected(mapOf("day" to d.toString(), "month" to m.toString(), "year" to y.toString()))
                }) { Text(stringResource(R.string.ok)) }
            }
        }
    }
}
