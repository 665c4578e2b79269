/*
 * Holds the wallet screen's state: on creation it copies the stored user's id, balance, role and
 * parent into WalletUiState, then builds a default paged transaction list and requests the
 * sub-users. The UI reads uiState and snackBarHostState; filter inputs kept as Compose states
 * inside the ui state feed getCustomFilteredWallet, and clearFilterList resets them. Sub-user,
 * transfer, profile and charge requests run on the IO dispatcher, and each flow is collected by a
 * separate collector object that is given this view model. resultWalletTransfer and
 * successResultProfile are the internal entry points that take results back into the ui state.
 */
package co.welralio.app.ui.screen.operations.wallet

import android.content.Context
import android.util.Log
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppList
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.model.profile.stringAmount
import co.welralio.app.data.model.wallet.WalletData
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.utils.calender.CalendarController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WalletViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val userRepository: RemoteUserRepository,
    internal val dataStore : DataStoreController
    ): ViewModel() {

    /**
     * Being internal, the mutable state can also be updated by other code in the module, not only
     * through this class.
     */
    internal val _uiState = MutableStateFlow(WalletUiState())
    val uiState : StateFlow<WalletUiState> = _uiState.asStateFlow()
    val snackBarHostState = SnackbarHostState()

    private val _refreshUiActions = MutableSharedFlow<DevicesFragmentUiState>()
    /**
     * With replay 0 and WhileSubscribed, a value emitted while nothing is collecting is dropped,
     * not kept for later subscribers.
     */
    val refreshUiAction = _refreshUiActions.asSharedFlow().shareIn(viewModelScope , SharingStarted.WhileSubscribed() , 0)

    init {
        getUserData()
    }

    /**
     * StateFlow skips values equal to the current one, so raising the counter (for example 3 to 4)
     * always produces a distinct state that observers receive.
     */
    fun updatedUiState(){
        _uiState.update {
            it.copy(
                updatedUiState = _uiState.value.updatedUiState + 1
            )
        }
    }

    /**
     * This writes into the Compose states held by the current value instead of copying it, so only
     * readers of those states see the change. A null type is stored as "". Visibility flips on
     * every call whatever the type, so two calls in a row close the sheet again.
     */
    fun toggleBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }

    /**
     * The snackbar is shown with an empty string, so message and status reach the UI only through
     * uiState. showSnackbar suspends until the snackbar is dismissed, which is why it runs in its
     * own coroutine.
     */
    fun showSnackBar(status : String, message : String){
        _uiState.update {
            it.copy(
                message = message,
                status = status
            )
        }
        viewModelScope.launch {
            snackBarHostState.showSnackbar("")
        }
    }

    fun getUserData(){
        viewModelScope.launch {
            // Each first() collects the stored user again. If no user is stored, userId and parent
            // become null and role becomes "null".
            _uiState.update {
                it.copy(
                    userId = dataStore.userModel().first()?.id,
                    balance = dataStore.userModel().first().stringAmount,
                    role = dataStore.userModel().first()?.role.toString(),
                    parent = dataStore.userModel().first()?.parent
                )
            }
            // Both calls read userId from _uiState, so they must run after the update above.
            getDefaultFilteredWallet()
            getSubUser()
        }
    }

    private fun getDefaultFilteredWallet(){
        // Positional arguments: userId, four nulls, "1", "25", and no action type. cachedIn keeps
        // the paged data for new collectors until the view model is cleared.
        val result = userRepository.getPaginationWallet(_uiState.value.userId.toString() ,  null , null , null  , null , null, "1" , "25" , null).cachedIn(viewModelScope)
        _uiState.update {
            it.copy(
                lazyPagingWallet = result
            )
        }
    }

    fun getCustomFilteredWallet(): Flow<PagingData<WalletData>>? {
        _uiState.update {
            it.copy(
                enableCustomSearchFilterList = true
            )
        }
        // Reverse lookup from the selected translated label to its key; if no label matches, the
        // query is null and that filter is left out. get()!! throws if the context has already
        // been collected.
        val typeTransTranslate = AppList.transactionTypesPersianTranslate(contextRef.get()!!).filterValues {
            it == _uiState.value.transactionTypesPersianTranslate.value
        }
        val transTypeQuery = typeTransTranslate.keys.firstOrNull()

        val actionTransTranslate = AppListDevices.transactionActionTypesPersianTranslate(contextRef.get()!!).filterValues {
            it == _uiState.value.transactionActionTypesPersianTranslate.value
        }
        val actionTransQuery = actionTransTranslate.keys.firstOrNull()

        // An empty date field gives null. The start date gets 00:00 plus ":00" and the end date
        // 23:59 plus ":59", so the range takes in the whole last day.
        val fromDateQuery = if (_uiState.value.defaultFromDateText.value != "") CalendarController.persianToGregorian(_uiState.value.defaultFromDateText.value.toString() + " 00:00") + ":00" else null
        val toDateQuery = if (_uiState.value.defaultToDateText.value != "") CalendarController.persianToGregorian(_uiState.value.defaultToDateText.value.toString() + " 23:59") + ":59" else null

        Log.i("onSearchClickListener" , transTypeQuery ?: "")
        Log.i("onSearchClickListener" , actionTransQuery ?: "")
        Log.i("onSearchClickListener" , CalendarController.persianToGregorian(fromDateQuery + " 00:00") + ":00" )
        Log.i("onSearchClickListener" , CalendarController.persianToGregorian(toDateQuery + " 23:59") + ":59")

        // With no filter chosen this returns null, although enableCustomSearchFilterList has
        // already been set to true.
        return if (transTypeQuery != null || actionTransQuery != null || fromDateQuery != null || toDateQuery != null) {
            userRepository.getPaginationWallet(_uiState.value.userId.toString(), fromDateQuery, toDateQuery, transTypeQuery, null, null, "1", "25",actionTransQuery).cachedIn(viewModelScope)
        }else null
    }

    fun clearFilterList() {
        _uiState.update {
            it.copy(
                defaultFromDateText = mutableStateOf(""),
                defaultToDateText = mutableStateOf(""),
                enableCustomSearchFilterList = false,
                transactionTypesPersianTranslate = mutableStateOf(""),
                transactionActionTypesPersianTranslate = mutableStateOf("")
            )
        }
    }

    fun getSubUser(){
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.subUser(_uiState.value.userId.toString()).collect(WalletViewModelGetSubUserClosure1x1(this@WalletViewModel))
        }
    }

    fun walletTransfer( userId : String , amount : String){
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.walletTransfer(_uiState.value.userId.toString() , userId , amount).collect(WalletViewModelWalletTransferClosure1x1(this@WalletViewModel))
        }
    }

    internal fun resultWalletTransfer(status : String, message : String){
        // Status "200" reaches the snackbar as "ok"; every other status is passed on unchanged.
        if (status == "200"){
            showSnackBar("ok" , message)
        }else{
            showSnackBar(status , message)
        }
    }

    fun getUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = dataStore.userModel().first()?.id.toString()
            // The token is read but not passed on to the request
            dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_TOKEN).firstOrNull().toString()
            userRepository.getProfile(userId).collect(WalletViewModelGetUserProfileClosure1x1(this@WalletViewModel))
        }
    }

    internal fun successResultProfile(profileModel: ProfileModel){
        viewModelScope.launch(Dispatchers.IO) {
            // Awaiting straight away makes this run in order inside the launched coroutine.
            async(block = WalletViewModelSuccessResultProfileClosure1x1(this@WalletViewModel , profileModel)).await()
        }
    }

    fun chargeWallet(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = dataStore.userModel().first()
            val userId = profile?.id.toString()
            // A missing profile or price falls back to 1, so the whole entered amount is sent.
            val perUnitPriceAsInt = profile?.perUnitPrice ?: 1
            // Integer division drops the remainder: 2500 with a unit price of 1000 sends 2. toInt
            // throws on text that is not a whole number.
            val amount = _uiState.value.amountOfCharge.value.toInt() / perUnitPriceAsInt
            userRepository.chargeWallet(userId, amount.toString())
                .collect(WalletViewModelChargeWalletClosure1x1(context, this@WalletViewModel))
        }
    }
}
