/*
 * Returns a composable lambda that lays out a range date picker body: MainContent shows the start
 * date, end date and selected part, and its change callbacks write back into the three shared
 * MutableState holders. Below it, a right-aligned row holds two clickable labels. The first only
 * calls onDismiss(true). The second calls onDismiss(true) and then hands both dates to setDate.
 */
package co.welralio.app.ui.component.calender

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun RangeDatePickerPersianRangeDatePickerClosure2x1(
  startDate: MutableState<List<Any>>,
  endDate: MutableState<List<Any>>,
  selectedPart: MutableState<String>,
  onDismiss: (Boolean) -> Unit,
  setDate: (List<Map<String, String>>) -> Unit
): @Composable () -> Unit = {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(horizontal = 0.dp),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The stored lists are cast to List<Int> here, while the confirm handler below reads the same
    // lists as Any and stringifies each element.
    MainContent(
      startDate = startDate.value as List<Int>,
      endDate = endDate.value as List<Int>,
      selectedPart = selectedPart.value,
      onStartDateChange = remember {
        // remember has no keys, so each callback is built once and the same instance is reused on
        // recomposition, bound to the state holder passed in the first time.
        RangeDatePickerPersianRangeDatePickerClosure2x1x1x1x1(startDate)
      },
      onEndDateChange = remember {
        RangeDatePickerPersianRangeDatePickerClosure2x1x1x2x1(endDate)
      },
      onSelectedPartChange = remember {
        { part: String ->
          selectedPart.value = part
        }
      }
    )

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp),
      horizontalArrangement = Arrangement.End,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        modifier = Modifier
          .clickable { onDismiss(true) }
          .padding(horizontal = 10.dp),
        text = "لغو",
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.h5
      )
      Text(
        modifier = Modifier
          .clickable {
            onDismiss(true)
            // The lists hold year, month and day at indexes 0, 1 and 2, so [y, m, d] becomes
            // {"day": "d", "month": "m", "year": "y"}. The start map comes first and the end map
            // second.
            setDate(
              listOf(
                mapOf(
                  "day" to startDate.value.get(2)
                    .toString(),
                  "month" to startDate.value.get(1)
                    .toString(),
                  "year" to startDate.value.get(0)
                    .toString()
                ), mapOf(
                  "day" to endDate.value.get(2)
                    .toString(),
                  "month" to endDate.value.get(1)
                    .toString(),
                  "year" to endDate.value.get(0)
                    .toString()
                )
              )
            )

          }
          .padding(horizontal = 15.dp),
        text = "تایید",
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.h5
      )

    }
  }
}
