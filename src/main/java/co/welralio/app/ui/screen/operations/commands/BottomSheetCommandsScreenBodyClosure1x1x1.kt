package co.welralio.app.ui.screen.operations.commands

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.ui.screen.operations.FilterDateField
import co.welralio.app.ui.screen.operations.FilterSelectField
import co.welralio.app.ui.screen.operations.FilterTextField

/** The filter: the IMEI of the device, the command type and the dates. */
internal class BottomSheetCommandsScreenBodyClosure1x1x1(
    private val uiState: CommandsUiState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 80.dp)) {
            FilterTextField(stringResource(R.string.imei), uiState.imeiSearch.value, BottomSheetCommandsScreenBodyClosure1x1x1x1x1x1x1(uiState))
            FilterSelectField(
                stringResource(R.string.order_type),
                AppListDevices.commandsTypePersianTranslate(LocalContext.current),
                uiState.typeCommands
            )
            FilterDateField(stringResource(R.string.from_date), uiState.defaultFromDateText)
            FilterDateField(stringResource(R.string.to_date), uiState.defaultToDateText)
        }
    }
}
