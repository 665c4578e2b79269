package co.welralio.app.ui.screen.operations.wallet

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
import co.welralio.app.data.local.AppList
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.ui.screen.operations.FilterDateField
import co.welralio.app.ui.screen.operations.FilterSelectField

/** The filter: the transaction type, the operation type and the dates. */
internal class BottomSheetWalletScreenFilterBodyClosure1x1x1(
    private val uiState: WalletUiState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 80.dp)) {
            FilterSelectField(
                stringResource(R.string.transaction_type),
                AppList.transactionTypesPersianTranslate(context),
                uiState.transactionTypesPersianTranslate
            )
            FilterSelectField(
                stringResource(R.string.operation_type),
                AppListDevices.transactionActionTypesPersianTranslate(context),
                uiState.transactionActionTypesPersianTranslate
            )
            FilterDateField(stringResource(R.string.from_date), uiState.defaultFromDateText, BottomSheetWalletScreenFilterBodyClosure1x1x1x3x1x1)
            FilterDateField(stringResource(R.string.to_date), uiState.defaultToDateText, BottomSheetWalletScreenFilterBodyClosure1x1x1x4x1x1)
        }
    }
}
