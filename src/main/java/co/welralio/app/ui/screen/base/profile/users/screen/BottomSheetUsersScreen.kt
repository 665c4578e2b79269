/*
 * Renders the users bottom sheet, showing either a filter form or an add-sub-user form depending
 * on the sheet type held in the UI state. Each form is a scrolling list with a row of two buttons
 * laid over its bottom edge. Those buttons call paired view model actions. The add form reads its
 * field and checkbox values from the same UI state, and when it first appears it pushes the local
 * role list into the view model.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.data.local.AppList
import co.welralio.app.ui.component.common.AppDropDownMenuLocalList
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.component.common.AppSimpleCheckBox
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.keyboard.keyboardAsState

/**
 * Picks the sheet body from uiState.typeOfBottomSheet: "filter" shows FilterUsers, "add" shows
 * AddUsers, and any other value (including an empty one) leaves the full-size box empty.
 */
@Composable
fun BottomSheetUsersScreen(
    viewModel: UserActivityViewModel,
    uiState: UserActivityUiState,
    userId: String
) {
    val scope = rememberCoroutineScope()

    val screenHeight = LocalConfiguration.current.screenHeightDp


    val boxHeight = screenHeight.dp / 2


    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        when(uiState.typeOfBottomSheet.value){

            "filter" -> FilterUsers(viewModel,uiState)
            "add" -> AddUsers(viewModel,uiState)

        }
    }
}


/**
 * Filter form: the filter item and one further item in a list, with a cancel-style gray button and
 * a primary-colored button below them that call filterUsersAction1 and filterUsersAction2.
 */
@Composable
private fun FilterUsers(model: UserActivityViewModel,state:UserActivityUiState) {
    val context = LocalContext.current


    val keyboardController = LocalSoftwareKeyboardController.current


    val keyBoardState = keyboardAsState()

    //editText paddingValue
    val paddingValue = if (keyBoardState.value.name == "Opened") 220 else 0

    // The list's bottom padding is 220 dp while the keyboard state's name is "Opened" and 0
    // otherwise. Its visible area therefore shrinks by 220 dp whenever that state reports the
    // keyboard as open.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = paddingValue.dp)) {

        item {
            FilterUsersItem(filterList = state,context)
        }

        item(content = `ComposableSingletons$BottomSheetUsersScreenKt`.lambda_1)

    }

    // This box fills the same space as the list and is declared after it, so the button row is
    // drawn on top of the list's lower part rather than below it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter){

        // Provides whatever AppDirection.appDirectionLayoutProperty returns for "en", so the
        // button row lays out under that setting instead of the surrounding one.
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")){

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 2 and 3 split the width left after the 25 dp side paddings and the 5 dp
                // spacer. For example, a 360 dp row leaves 305 dp, giving 122 dp to this button
                // and 183 dp to the next.
                Button(modifier = Modifier.weight(2f),
                    onClick = { model.filterUsersAction1()},
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                    content = `ComposableSingletons$BottomSheetUsersScreenKt`.lambda_2
                )

                Spacer(modifier = Modifier.width(5.dp))

                Button(modifier = Modifier.weight(3f),
                    onClick = { model.filterUsersAction2()},
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                    content = `ComposableSingletons$BottomSheetUsersScreenKt`.lambda_3
                )

            }

        }



    }


}


/**
 * Add form: follows the same layout as FilterUsers, but its list holds AddUsersItem and its two
 * buttons call addUsersAction1 and addUsersAction2.
 */
@Composable
private fun AddUsers(model: UserActivityViewModel, state: UserActivityUiState) {

    val keyboardController = LocalSoftwareKeyboardController.current
    val keyBoardState = keyboardAsState()
    val context = LocalContext.current
    //editText paddingValue
    val paddingValue = if (keyBoardState.value.name == "Opened") 220 else 0

    // Uses the same keyboard rule as the filter list: 220 dp of bottom padding while the keyboard
    // state's name is "Opened", 0 otherwise.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = paddingValue.dp)) {

        item {
            AddUsersItem(state, model, context)
        }

        item(content = `ComposableSingletons$BottomSheetUsersScreenKt`.lambda_4)

    }


    // Declared after the list, so the buttons overlay the list's bottom edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter){

        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")){

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 2 to 3 weight split matches the filter form, so both sheets' button rows
                // line up identically.
                Button(modifier = Modifier.weight(2f),
                    onClick = { model.addUsersAction1()},
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                    content = `ComposableSingletons$BottomSheetUsersScreenKt`.lambda_5
                )

                Spacer(modifier = Modifier.width(5.dp))

                Button(modifier = Modifier.weight(3f),
                    onClick = { model.addUsersAction2()},
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                    content = `ComposableSingletons$BottomSheetUsersScreenKt`.lambda_6
                )

            }

        }



    }

}


/**
 * Builds a function from the state and context, then applies it to this item's LazyItemScope
 * receiver, so the filter content is composed inside the list item that calls it.
 */
@Composable
private fun LazyItemScope.FilterUsersItem(filterList: UserActivityUiState, context: Context) {
    BottomSheetUsersScreenFilterUsersClosure1x1(filterList, context)(this)
}

/** The new sub-user's username, name, role, password and permissions. */
@Composable
private fun AddUsersItem(state: UserActivityUiState, model: UserActivityViewModel, context: Context) {
    // Keyed on Unit, so the role list is sent once each time this item enters composition, not on
    // every recomposition. If the lazy list disposes the item and later recreates it, the roles
    // are sent again.
    LaunchedEffect(Unit) {
        // The roles from AppList are copied into a mutable map before being handed to the view
        // model.
        model.updateListRoleSubUser(AppList.roles(context).toMutableMap())
    }
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp, 5.dp, 20.dp, 5.dp)) {
        Text(text = stringResource(R.string.username), color = Color.Gray, fontSize = 14.sp)
        // The username field shows state.subUserUserName. Its change handler is built from the
        // state, so edits go through that state object.
        AppPrimaryBasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.subUserUserName,
            singleLine = true,
            onValueChange = BottomSheetUsersScreenAddUsersClosure1x1x1x1x1x1(state)
        )
        Text(text = stringResource(R.string.name), color = Color.Gray, fontSize = 14.sp)
        AppPrimaryBasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.subUserName,
            singleLine = true,
            onValueChange = BottomSheetUsersScreenAddUsersClosure1x1x2x1x1x1
        )
        Text(text = stringResource(R.string.role), color = Color.Gray, fontSize = 14.sp)
        // The dropdown shows state.roleAddSubUser as its selection and offers
        // state.roleListFilterable as its choices. Selecting an item runs a handler built from the
        // state, while dismissing the menu uses a handler that takes no state.
        AppDropDownMenuLocalList(
            selectedItem = state.roleAddSubUser,
            list = state.roleListFilterable,
            backgroundColor = Color(0xFFEEEEEE),
            textColor = Color.White,
            iconColor = Color.Gray,
            onItemSelected = BottomSheetUsersScreenAddUsersClosure1x1x3x1x2(state),
            onMenuDismissed = BottomSheetUsersScreenAddUsersClosure1x1x3x1x1
        )
        Text(text = stringResource(R.string.password), color = Color.Gray, fontSize = 14.sp)
        // isPassword is true only for this field, so the password field alone is rendered as a
        // password input.
        AppPrimaryBasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.subUserPassword,
            singleLine = true,
            isPassword = true,
            onValueChange = BottomSheetUsersScreenAddUsersClosure1x1x4x1x1x1
        )
        // Each of the three permission checkboxes is bound to its own flag in the state (command,
        // edit, login). Each one's change handler is built from that same state.
        AppSimpleCheckBox(
            label = stringResource(R.string.command),
            checkedState = state.commandPermission,
            onCheckedChange = BottomSheetUsersScreenAddUsersClosure1x1x5x1x1x1(state)
        )
        AppSimpleCheckBox(
            label = stringResource(R.string.edit),
            checkedState = state.editPermission,
            onCheckedChange = BottomSheetUsersScreenAddUsersClosure1x1x5x1x1x2(state)
        )
        AppSimpleCheckBox(
            label = stringResource(R.string.login),
            checkedState = state.loginPermission,
            onCheckedChange = BottomSheetUsersScreenAddUsersClosure1x1x5x1x1x3(state)
        )
    }
}
