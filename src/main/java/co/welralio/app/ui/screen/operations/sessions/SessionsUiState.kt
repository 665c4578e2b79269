/*
 * State for the sessions screen, held in one data class with a default for every field.
 */
package co.welralio.app.ui.screen.operations.sessions

import androidx.paging.PagingData

import co.welralio.app.data.model.sessions.SessionsData

import kotlinx.coroutines.flow.Flow

/**
 * closeDrawableMenu is a var, so it can change in place without copy; the paging flow defaults to
 * null.
 */
data class SessionsUiState(
    val status: String = "ok",
    val message: String = "err",
    val userId: Int? = null,
    var closeDrawableMenu: Boolean = true,
    val lazyPagingSession: Flow<PagingData<SessionsData>>? = null,
)
