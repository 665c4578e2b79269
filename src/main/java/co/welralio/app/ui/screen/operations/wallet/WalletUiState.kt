/*
 * Holds the wallet screen's state as one data class. Plain fields change by making a new copy.
 * MutableState fields can be written in place, and Compose reads them as observable state. The
 * paging flow stays null until one is assigned.
 */
package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData
import co.welralio.app.data.model.profile.ProfileParent
import co.welralio.app.data.model.subuser.SubUserResult
import co.welralio.app.data.model.wallet.WalletData
import kotlinx.coroutines.flow.Flow

/**
 * copy() is shallow, so every copy shares the same MutableState objects: a write through one copy
 * shows in all of them. The var closeDrawableMenu is not snapshot state, so writing it alone does
 * not trigger recomposition.
 */
data class WalletUiState(
    val updatedUiState: Int = 0,
    val status: String = "ok",
    val message: String = "err",
    val typeOfBottomSheet: MutableState<String> = mutableStateOf("filter"),

    //amount of transfer
    val amountOfTransfer: MutableState<String> = mutableStateOf(""),
    val amountOfCharge: MutableState<Int> = mutableIntStateOf(30000),
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false),


    val userId: Int? = null,

    val balance: String = "",


    val role: String? = null,

    val parent: ProfileParent? = null,


    var closeDrawableMenu: Boolean = true,
    val defaultFromDateText : MutableState<String> = mutableStateOf(""),
    val defaultToDateText : MutableState<String> = mutableStateOf(""),


    // filter menus that are engable to use or not
    val enableCustomSearchFilterList: Boolean = false,

    val transactionTypesPersianTranslate: MutableState<String> = mutableStateOf(""),
    val transactionActionTypesPersianTranslate: MutableState<String> = mutableStateOf(""),
    val subUserName: MutableState<String> = mutableStateOf(""),



    val listSubUserResult: List<SubUserResult> = emptyList(),
    val lazyPagingWallet: Flow<PagingData<WalletData>>? = null
)
