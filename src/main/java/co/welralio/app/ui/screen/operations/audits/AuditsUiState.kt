/*
 * Holds the audits screen state; the date texts, query, audit type and sheet visibility are
 * Compose MutableState holders that can change in place, and the paged audit flow is null until it
 * is set.
 */
package co.welralio.app.ui.screen.operations.audits

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData

import co.welralio.app.data.model.audits.AuditsData

import kotlinx.coroutines.flow.Flow

/**
 * copy() shares the MutableState holders with the original, so a write through either shows in
 * both.
 */
data class AuditsUiState(
    val status: String = "ok",
    val message: String = "err",
    val defaultFromDateText: MutableState<String> = mutableStateOf(""),
    val defaultToDateText: MutableState<String> = mutableStateOf(""),
    val enableCustomSearchFilterList : Boolean = false,
    val userId: Int? = null,
    var closeDrawableMenu : Boolean = true,
    val querySearch: MutableState<String> = mutableStateOf(""),
    val typeAudits: MutableState<String> = mutableStateOf(""),
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false),
    val lazyPagingAudit: Flow<PagingData<AuditsData>>? = null
)
