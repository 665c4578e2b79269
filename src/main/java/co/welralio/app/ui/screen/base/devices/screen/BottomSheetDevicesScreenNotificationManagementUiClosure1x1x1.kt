package co.welralio.app.ui.screen.base.devices.screen

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.component.common.AppSwitchButtonPrimary

// One alert of the device with its switch; a change goes into the settings the sheet sends
internal class BottomSheetDevicesScreenNotificationManagementUiClosure1x1x1(
    private val value: Boolean,
    private val context: Context,
    private val key: String,
    private val notificationSettings: MutableMap<String, Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val checked = remember { mutableStateOf(value) }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = key, modifier = Modifier.weight(1f))
            AppSwitchButtonPrimary(checked.value) {
                checked.value = it
                notificationSettings[key] = it
            }
        }
    }
}
