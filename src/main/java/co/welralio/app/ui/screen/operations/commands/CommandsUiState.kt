/*
 * Holds the commands screen state in one data class. Its MutableState fields can be changed in
 * place, and copy() shares those same holders instead of making new ones.
 */
package co.welralio.app.ui.screen.operations.commands

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData
import co.welralio.app.data.model.commands.CommandsData
import kotlinx.coroutines.flow.Flow

data class CommandsUiState(

    val status: String = "ok",
    val message: String = "err",

    val userId: Int? = null,
    val balance: String? = null,

    //Drawable
    var closeDrawableMenu: Boolean = true,

    //Filtres state
    val defaultFromDateText: MutableState<String> = mutableStateOf(""),
    val defaultToDateText: MutableState<String> = mutableStateOf(""),
    val enableCustomSearchFilterList: Boolean = false,

    //Filtre state
    val imeiSearch: MutableState<String> = mutableStateOf(""),
    val typeCommands: MutableState<String> = mutableStateOf(""),

    //Modal
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false),

    //Flow de commandes
    val lazyPagingCommand: Flow<PagingData<CommandsData>>? = null,

)
