/*
 * Draws a profile bottom sheet with two tabs, account information and settings, from a
 * ProfileUiState, and sends user edits to ProfileFragmentViewModel. One pager state is shared by a
 * TabRow and a HorizontalPager, so tapping a tab scrolls the pager and swiping moves the tab
 * indicator. Each page index goes through Body to either the account list or the settings list.
 * The account list picks a password form, a change screen or the profile summary from uiState
 * flags. The settings list keeps edits in local remembered state until Save, then maps the shown
 * labels back to keys for the view model. The file also holds a radio-group helper for unit
 * settings, two keyboard-size helpers, and an avatar flow that runs pick, then a square crop, then
 * upload with a local preview.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.ViewTreeObserver
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppList
import co.welralio.app.data.local.AppListCommunication
import co.welralio.app.data.local.AppListMapLayer
import co.welralio.app.ui.component.common.AppImageProfile
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.keyboard.Keyboard
import co.welralio.app.utils.keyboard.keyboardAsState
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import kotlinx.coroutines.launch
import kotlin.collections.firstOrNull
import kotlin.io.deleteRecursively

/**
 * Fills the sheet with a top-start box and passes all three arguments on to the tabbed content.
 */
@Composable
fun BottomSheetProfile(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState, typeBottomSheet: String) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        AccountingManagement(viewModel,uiState,typeBottomSheet)
    }
}

/**
 * The shared pager state is the only link between the tabs and the pages. Tab clicks write to it
 * by scrolling, and the TabRow reads currentPage back for its selection and its indicator.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AccountingManagement(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState, typeBottomSheet: String) {
    val coroutineScope = rememberCoroutineScope()
    
    val tabs = listOf(
        stringResource(R.string.accounting_information),
        stringResource(R.string.settings)
    )
    // The start page comes from uiState.typeBottomSheet. "account" gives 0, "settings" gives 1,
    // and any other value, including null, falls back to 0. rememberPagerState reads this only
    // when it first creates the state, so a later change of uiState.typeBottomSheet does not move
    // the pager.
    val pagerState = rememberPagerState(
        initialPage = if (uiState.typeBottomSheet == "account") {
            0
        } else {
            if (uiState.typeBottomSheet == "settings") {
                1
            } else {
                0
            }
        },
        initialPageOffsetFraction = 0f,
        pageCount = { bottomSheetPageCount }
    )

    Column(
        modifier = Modifier
            .fillMaxSize().offset(0.dp,(-20).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // tabPositions has one entry per tab, so the indicator lookup by currentPage stays in
        // range only while the pager's page count does not exceed the two tabs.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier,
            containerColor = Color.White,
            indicator = { tabPositions ->
                Box(
                    Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .height(2.dp)
                        .background(Color(0xFF0B3B68), RoundedCornerShape(8.dp))
                )
            }
        ) {
            tabs.forEachIndexed { index, title ->
                val selected = pagerState.currentPage == index
                Tab(
                    selected = selected,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the composition's
                            // coroutine scope. The tab selection follows pagerState.currentPage as
                            // the scroll settles, not the click itself.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        TabLabel(title)
                    },
                    selectedContentColor = Color(0xFF0B3B68),
                    unselectedContentColor = Color.Gray
                )
            }
        }
        // Each page gets a full-size white background. Pages 0 and 1 both go through Body, and any
        // index beyond 1 draws only the empty white box.
        HorizontalPager(state = pagerState) { index ->
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
            ) {
                when (index) {
                    0 -> Body(index, viewModel, uiState)
                    1 -> Body(index, viewModel, uiState)
                }
            }
        }
    }
}

/**
 * Maps page index 0 to the account list and 1 to the settings list. Any other index draws nothing.
 */
@Composable
private fun Body(index: Int, viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    when (index) {
        0 -> AccountManagement(index, viewModel, uiState)
        1 -> SettingsManagement(index, viewModel, uiState)
    }
}

/**
 * The three password strings are remembered here rather than inside the lazy items. Remembered
 * state in a LazyColumn item is dropped when that item leaves composition, so keeping it here lets
 * typed text survive scrolling.
 */
@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun AccountManagement(index: Int, viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    val context = LocalContext.current
    val controller = LocalSoftwareKeyboardController.current
    val keyboardState = keyboardAsState()
    val passwordField = remember { mutableStateOf("") }
    val newPasswordField = remember { mutableStateOf("") }
    val confirmPasswordField = remember { mutableStateOf("") }
    // While keyboardAsState reports Keyboard.Opened, 220dp of bottom padding lets the lower items,
    // such as the submit button, scroll above the keyboard.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(bottom = if (keyboardState.value == Keyboard.Opened) 220.dp else 0.dp),
        verticalArrangement = Arrangement.Top){
        // Three layouts are possible. changeScreen with type "password" shows the four password
        // items. changeScreen with any other type shows the single ChangeScreenItem. When
        // changeScreen is false, the six profile summary items are shown.
        if (uiState.changeScreen && uiState.changeScreenType=="password"){
            item { PasswordItem(passwordField) }
            item { NewPasswordItem(newPasswordField) }
            item { ConfirmNewPasswordItem(confirmPasswordField) }
            // The submit item gets the keyboard controller, the context and all three field
            // states, so it can read the values and act on the keyboard when the form is sent.
            item { SubmitPasswordItem(viewModel,controller,context,passwordField,newPasswordField,confirmPasswordField) }
        }else{
            if(uiState.changeScreen){
                item { ChangeScreenItem(viewModel, controller, uiState,context) }
            }else {
                item { ProfileInfoItem(viewModel, uiState) }
                item { ProfileDetailItem(viewModel, uiState) }
                item { ProfileContactItem(viewModel, uiState) }
                item { ProfileAddressItem(viewModel, uiState) }
                item { ProfileSecurityItem(viewModel, uiState) }
                item { ProfileLogoutItem(viewModel, uiState) }
                // ProfileDeleteItem(viewModel): no account-deletion endpoint exists in the API
            }
        }
    }
}
@SuppressLint("LocalContextGetResourceValueCall", "UseCompatLoadingForDrawables")
@Composable
fun SettingsManagement(index: Int, viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    val context = LocalContext.current
    // A null timezone becomes the string "null" through toString before the lookup. A missing or
    // unknown key falls back to "", which later makes Save report the null map/time error. The
    // state is remembered once, so later uiState updates do not overwrite the user's pick.
    val defTimeZone = remember { mutableStateOf(AppList.timezonesPersianTranslate[uiState.profileResult?.settings?.timezone.toString()]?:"")}
    // Same seeding as the timezone: the stored map key is turned into its translated label from
    // the context-built table, with "" when the key is missing or unknown.
    val defMap = remember { mutableStateOf(AppListMapLayer.mapLayerPersianTranslate(context)[uiState.profileResult?.settings?.map.toString()]?:"")}
    // Unit values stay in their raw nullable form. The four states are handed to the item
    // composables to edit and read back in one updateProfile call on Save.
    val capacity = remember { mutableStateOf(uiState.profileResult?.settings?.units?.capacity) }
    val distance = remember { mutableStateOf(uiState.profileResult?.settings?.units?.distance) }
    val temperature = remember { mutableStateOf(uiState.profileResult?.settings?.units?.temperature) }
    val lbs = remember { mutableStateOf(uiState.profileResult?.settings?.lbs) }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The list and the save row share a BottomCenter box, so the button overlays the bottom of
        // the scrolling list instead of sitting below it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            item { TimezoneMapItem(uiState, context, viewModel, defTimeZone, defMap) }
            item { CapacityItem(viewModel, uiState, capacity) }
            item { DistanceItem(viewModel, uiState, distance) }
            item { TemperatureItem(viewModel, uiState, temperature) }
            item { LbsItem(viewModel, uiState, lbs) }
        }
        Row(modifier = Modifier.fillMaxWidth().offset(y=20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Save turns the chosen labels back into keys by filtering each translation map on its
            // value; firstOrNull takes the first key if two keys share a label. For example, if
            // defMap is "" and no entry has an empty label, map is null and only the snackbar is
            // shown.
            Button(
                modifier = Modifier
                    .height(55.dp)
                    .weight(1.0f), onClick = {
                    val map = AppListMapLayer.mapLayerPersianTranslate(context).filter { it.value == defMap.value }.map { it.key }.firstOrNull()
                    val timeZone = AppList.timezonesPersianTranslate.filter { it.value == defTimeZone.value }.map { it.key }.firstOrNull()
                    if (map != null && timeZone != null) {
                        // Sends the resolved map and timezone keys together with the current local
                        // unit and lbs states in a single update.
                        viewModel.updateProfile(null, map, timeZone, capacity.value, distance.value, temperature.value, lbs.value)
                    } else {
                        viewModel.showSnackBar("error", context.getString(R.string.validation_null_map_time))
                    }
                },
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = appPrimaryLightColor
                )
            ) {
                SettingsSaveLabel()
            }
        }
    }
}
/**
 * Lists one row per notification type, labelled from the translated map, with a save bar over the
 * bottom. submitUpdateNotifications takes no arguments, so this composable hands it no selection
 * state.
 */
@SuppressLint("LocalContextGetResourceValueCall", "UseCompatLoadingForDrawables")
@Composable
private fun NotificationManagement(index: Int, viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth().padding(12.dp,12.dp,12.dp,45.dp)
        ) {
            // forEach runs inside the LazyColumn builder, so it adds one lazy item per map entry
            // in the map's iteration order. Each item gets both the label (value) and the type
            // key.
            AppListCommunication.notificationsTypePersianTranslate(context).forEach { type ->
                item { NotificationTypeItem(type.value, uiState, type.key, viewModel) }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize().offset(y=20.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                Button(
                    modifier = Modifier
                        .height(55.dp)
                        .weight(1.0f), onClick = {
                        viewModel.submitUpdateNotifications()
                    },
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    shape = RoundedCornerShape(0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appPrimaryLightColor
                    )
                ){
                    NotificationSaveLabel()
                }
            }
        }
    }
}

/**
 * Draws a horizontal single-choice group whose options are the map's keys, shown with their values
 * as labels. index selects which stored setting seeds the choice and is passed back to callBack
 * with the chosen key.
 */
@Composable
internal fun RadioButtonOption(radioOptions: Map<String,String>, index: Int, viewModel: ProfileFragmentViewModel, uiState: ProfileUiState, callBack: (Int, String) -> Unit) {
    // An empty options map draws nothing at all.
    if (radioOptions.isNotEmpty()) {
        // The seed values are: 0 for capacity, 1 for distance, 2 for temperature, 3 for lbs shown
        // as "on" or "off", and "" for any other index. Null units become "null", so no option
        // matches and none is selected. Each value is remembered once and is not resynced with
        // uiState afterwards.
        val selectedOption = when (index) {
            0 -> remember { mutableStateOf(uiState.profileResult?.settings?.units?.capacity.toString()) }
            1 -> remember { mutableStateOf(uiState.profileResult?.settings?.units?.distance.toString()) }
            2 -> remember { mutableStateOf(uiState.profileResult?.settings?.units?.temperature.toString()) }
            3 -> remember {
                if (uiState.profileResult?.settings?.lbs==true){
                    mutableStateOf("on")
                }else{
                    mutableStateOf("off")
                }
            }

            else -> remember { mutableStateOf("") }
        }
        Log.i("SADKJHSADasdsad",selectedOption.value)
        Row(
            modifier = Modifier.selectableGroup().fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            radioOptions.forEach {
                // Map keys are unique, so at most one option in the group is selected at a time.
                val isSelected = selectedOption.value == it.key
                // The whole row is the selectable target with the RadioButton role. A click stores
                // the key locally first, so the group redraws at once, and then reports (index,
                // key) to callBack.
                Row(
                    modifier = Modifier
                        .selectable(
                            selected = isSelected,
                            onClick = {
                                selectedOption.value = it.key
                                callBack(index,it.key)
                            },
                            role = Role.RadioButton
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = it.value,
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // onClick is null, so the radio only displays state, and clicks and
                    // accessibility go through the enclosing selectable row.
                    RadioButton(
                        modifier = Modifier.padding(start = 5.dp),
                        selected = selectedOption.value == it.key,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = appPrimaryLightColor,
                            unselectedColor = Color.Gray,
                            disabledUnselectedColor = Color.LightGray,
                            disabledSelectedColor = Color.LightGray,
                        )
                    )
                    Spacer(Modifier.width(10.dp))
                }
            }
        }
    }
}
/**
 * The returned value is the raw pixel difference with no density conversion; for example, a root
 * height of 2400 and a visible bottom of 1500 gives 900f. It starts at 0f and updates on each
 * pre-draw pass.
 */
@Composable
fun keyboardHeightDp(observer: String): Float {
    val controller = LocalSoftwareKeyboardController.current
    val view = LocalView.current
    val heightDp = remember { mutableStateOf(0f) }
    // The listener is keyed on the current view and removed in onDispose, so a replaced view or a
    // left composition does not keep writing into this state.
    DisposableEffect(view) {
        // Keyboard height in pixels: root view height minus the bottom of the visible display frame
        val listener = ViewTreeObserver.OnPreDrawListener {
            val rect = Rect()
            val rootView = view.rootView
            rootView.getWindowVisibleDisplayFrame(rect)
            heightDp.value = (rootView.height - rect.bottom).toFloat()
            // Returning true lets the pending frame draw. Returning false would cancel that draw.
            true
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
    return heightDp.value
}

/**
 * Watches the keyboard inset. lastFocusedTextField is toggled so it matches whether the latest
 * measured height differs from the previous stored height. heightDp.value is one of the effect
 * keys, so storing a new height restarts the effect.
 */
@Composable
fun signInView() {
    val lastFocusedTextField = remember { mutableStateOf(false) }
    val imeInsets = WindowInsets.Companion.ime
    val navigationBarsInsets = WindowInsets.Companion.navigationBars
    val heightDp = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    LaunchedEffect(
        density.density,
        lastFocusedTextField.value,
        imeInsets,
        navigationBarsInsets,
        heightDp.value
    ) {
        snapshotFlow {
            // getBottom returns pixels, and the navigation bar part is subtracted so only the
            // keyboard above it counts. For example, 1000px minus 120px at density 2.5 gives
            // 352dp.
            with(density) {
                (imeInsets.getBottom(density) - navigationBarsInsets.getBottom(
                    this
                )).toDp()
            }
        }
            .collect { newValue ->
                val imeOpen = heightDp.value != newValue
                if (imeOpen != lastFocusedTextField.value) {
                    lastFocusedTextField.value = !lastFocusedTextField.value
                }
                heightDp.value = newValue
            }
    }
}
/**
 * The avatar flow runs in three steps. A tap opens the image picker, the picked URI goes to a 1:1
 * crop, and a successful crop is uploaded and decoded for a local preview. The crop launcher is
 * declared first because the picker's callback launches it.
 */
@Composable
internal fun UploadProfileImage(viewModel: ProfileFragmentViewModel, uiState: ProfileUiState) {
    var mediaUri by remember { mutableStateOf<Uri?>(null) }
    // The application context is used both for the upload call and for content resolver reads in
    // the result callbacks.
    val context = LocalContext.current.applicationContext
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val imageCropLauncher = rememberLauncherForActivityResult(
        contract = CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            // uriContent is the cropped image's URI. It is stored in state so the preview below
            // can switch from the server avatar to the local bitmap.
            mediaUri = result.uriContent
            if (mediaUri!=null) {
                mediaUri = result.uriContent
                viewModel.uploadImage(context,mediaUri)
                // ImageDecoder exists only from API 28, so older devices use MediaStore's
                // getBitmap. The !! relies on the non-null check just above.
                if (Build.VERSION.SDK_INT < 28) {
                    bitmap.value = MediaStore.Images.Media.getBitmap(context.contentResolver, mediaUri)
                } else {
                    val source = ImageDecoder.createSource(context.contentResolver, mediaUri!!)
                    bitmap.value = ImageDecoder.decodeBitmap(source)
                }
            }else{
                viewModel.showSnackBar("error",context.getString(R.string.image_process_error))
            }
        } else {
            // A failed crop shows the error's message text in an error snackbar.
            val exception = result.error
            viewModel.showSnackBar("error",exception?.message.toString())
        }
    }
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        Log.i("SAHKDBJHSADSAKD",uri.toString())
        // deleteRecursively removes the whole cache directory, including the directory itself,
        // before each crop is started.
        context.cacheDir.deleteRecursively()
        // The crop is fixed to a 1:1 ratio, so every uploaded avatar is square before the 60dp
        // circular clip below.
        val cropOptions = CropImageContractOptions(
            uri,
            CropImageOptions(
                fixAspectRatio = true,
                aspectRatioX = 1,
                aspectRatioY = 1
            )
        )
        imageCropLauncher.launch(cropOptions)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .size(80.dp)
            .clickable {
                // ImageOnly limits the system picker to images.
                imagePickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
            .padding(start = 20.dp, top = 8.dp, end = 20.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The local bitmap is shown only when both a cropped URI and a decoded bitmap exist.
            // Otherwise the server avatar_url is used, so AppImageProfile receives either a Bitmap
            // or the URL value.
            val imageUrl = if (mediaUri!=null && bitmap.value!=null){
                bitmap.value
            }else{
                uiState.profileResult?.avatar_url
            }
            AppImageProfile(
                Modifier
                    .size(60.dp)
                    .clip(CircleShape),
                imageUrl
            )
        }
        // A small grey circle with a plus icon is laid over the avatar. The outer box's
        // BottomCenter alignment places it at the bottom of the 80dp area.
        Box(
            modifier = Modifier
                .background(Color.LightGray, CircleShape)
                .size(25.dp)
                .fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "AddAPhoto",
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
    }
}
