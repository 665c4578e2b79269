/*
 * Renders one item of the users filter sheet's lazy list as a callable object, so the list can
 * take it as item content. It reads the role selection and checkbox state from the shared
 * UserActivityUiState. Selection and toggle handling go to separate callback objects that receive
 * that same uiState, plus the context for the role handler, so the widgets and their handlers all
 * work on one state instance.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.data.local.AppList
import co.welralio.app.ui.component.common.AppDropDownMenuLocalList
import co.welralio.app.ui.component.common.AppSimpleCheckBox
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

// Filter item of the users bottom sheet: role drop-down and the sub-user devices checkbox.
internal class BottomSheetUsersScreenFilterUsersClosure1x1(
    private val uiState: UserActivityUiState,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Each recomposition builds new callback objects and a new roles map below, so none of them
     * keeps values between frames; lasting state lives only in uiState.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Spacer(Modifier.height(2.dp))
        // A thin gray divider, inset 12dp on each side, separates this item from what sits above
        // it, with a 2dp gap above it and an 8dp gap below it.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp, 0.dp, 12.dp, 0.dp),
            thickness = 0.5.dp,
            color = Color.Gray
        )
        Spacer(Modifier.height(8.dp))
        // The 20dp side inset is wider than the divider's 12dp and the checkbox's 8dp, so the role
        // label and drop-down sit further in. The drop-down's options are a fresh mutable copy of
        // AppList.roles(context), made on every recomposition. Selections go to a handler built
        // with uiState and context. Dismissal goes to
        // BottomSheetUsersScreenFilterUsersClosure1x1x1x1x1, which is passed as is rather than
        // constructed here.
        Box(
            modifier = Modifier
                .padding(20.dp, 5.dp, 20.dp, 5.dp),
            contentAlignment = Alignment.TopStart,
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Text(
                            text = stringResource(id = R.string.role),
                            color = Color.Gray,
                            fontSize = 14.sp
                        )
                        AppDropDownMenuLocalList(
                            selectedItem = uiState.roleUserFilterable,
                            list = AppList.roles(context).toMutableMap(),
                            backgroundColor = Color(0xFFEEEEEE),
                            textColor = Color.White,
                            iconColor = Color.Gray,
                            onItemSelected = BottomSheetUsersScreenFilterUsersClosure1x1x1x1x2(uiState, context),
                            onMenuDismissed = BottomSheetUsersScreenFilterUsersClosure1x1x1x1x1
                        )
                    }
                )
            }
        )
        Spacer(Modifier.height(10.dp))
        // The checked state comes from uiState, and toggles go to a handler built with that same
        // uiState. fillMaxSize lets the checkbox take all the space the item gives it.
        AppSimpleCheckBox(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp, 0.dp, 8.dp, 0.dp),
            label = stringResource(id = R.string.list_devices_subuser),
            checkedState = uiState.checkedDevicesSubUserFilterScreen,
            onCheckedChange = BottomSheetUsersScreenFilterUsersClosure1x1x2(uiState)
        )
    }
}
