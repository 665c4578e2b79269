package co.welralio.app.ui.screen.reports.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import co.welralio.app.R
import co.welralio.app.ui.screen.reports.ReportsViewModel

/**
 * Top bar of the speeds screen.
 */
internal class SpeedsScreenSpeedsScreenClosure1x2x1(
    private val viewModel: ReportsViewModel,
    private val onBackClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBar(
            title = stringResource(R.string.speed),
            viewModel = viewModel,
            onBackClick = onBackClick,
        )
    }
}
