package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.Arrangement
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


@Composable
private fun FilterUsers(model: UserActivityViewModel,state:UserActivityUiState) {
    val context = LocalContext.current


    val keyboardController = LocalSoftwareKeyboardController.current


    val keyBoardState = keyboardAsState()

    //editText paddingValue
    val paddingValue = if (keyBoardState.value.name == "Opened") 220 else 0

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = paddingValue.dp)) {

        item {
            FilterUsersItem(filterList = state,context)
        }

        item {

        }

    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter){

        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")){

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Button(modifier = Modifier.weight(2f),
                    onClick = { model.filterUsersAction1()},
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray)
                ) {

                    Text(
                        text = "پاکسازی",
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    )
                }

                Spacer(modifier = Modifier.width(5.dp))

                Button(modifier = Modifier.weight(3f),
                    onClick = { model.filterUsersAction2()},
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor)
                ) {

                    Text(
                        text = "اعمال فیلتر",
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    )
                }

            }

        }



    }


}


@Composable
private fun AddUsers(model: UserActivityViewModel, state: UserActivityUiState) {

    val keyboardController = LocalSoftwareKeyboardController.current
    val keyBoardState = keyboardAsState()
    val context = LocalContext.current
    //editText paddingValue
    val paddingValue = if (keyBoardState.value.name == "Opened") 220 else 0

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = paddingValue.dp)) {

        item {
            AddUsersItem(state, model, context)
        }

        item {

        }

    }


    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter){

        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")){

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Button(modifier = Modifier.weight(2f),
                    onClick = { model.addUsersAction1()},
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray)
                ) {

                    Text(
                        text = "پاکسازی",
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    )
                }

                Spacer(modifier = Modifier.width(5.dp))

                Button(modifier = Modifier.weight(3f),
                    onClick = { model.addUsersAction2()},
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor)
                ) {

                    Text(
                        text = "اعمال فیلتر",
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    )
                }

            }

        }



    }

}
