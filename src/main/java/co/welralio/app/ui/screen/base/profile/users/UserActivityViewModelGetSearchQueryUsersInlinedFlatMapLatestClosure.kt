/*
 * Maps one search query to a flow of paged users and forwards every page it produces to the given
 * collector, serving as the body of a flatMapLatest step.
 */
package co.welralio.app.ui.screen.base.profile.users

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Replaces the emitted users with the paged search result for the latest query
class UserActivityViewModelGetSearchQueryUsersInlinedFlatMapLatestClosure constructor(
    private val viewModel: UserActivityViewModel,
    private val userId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: String) {
        // cachedIn keeps loaded pages in viewModelScope, so a new collector can reuse them instead
        // of loading again; the other arguments are fixed request values.
        viewModel.userRepository.getPaginationUsers(userId, value, null, null, "1", "25", null, "1")
            .cachedIn(viewModel.viewModelScope)
            .let { collector.emitAll(it) }
    }
}
