package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.screen.operations.FilterTextField

/** The amount to charge the wallet with. */
internal class BottomSheetWalletScreenChargeWalletClosure1x1x1x1(
    private val amount: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 80.dp)) {
            FilterTextField(stringResource(R.string.amount), amount.value) { amount.value = it }
        }
    }
}
