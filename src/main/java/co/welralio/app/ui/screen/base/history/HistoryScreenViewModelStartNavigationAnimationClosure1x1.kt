/*
 * Suspend closure that sets showAnimation to false through MutableStateFlow.update. The update
 * retries the copy if the state changes concurrently and keeps every other field.
 */
package co.welralio.app.ui.screen.base.history

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Clears the navigation flag in the UI state.
internal class HistoryScreenViewModelStartNavigationAnimationClosure1x1(
	private val viewModel: HistoryScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel._uiState.update {
			it.copy(
				showAnimation = false,
			)
		}
	}
}
