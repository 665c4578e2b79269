/*
 * Renders one account-info row of the profile screen as a card that shows either a read-only value
 * with an edit button or an outlined text field with confirm and cancel buttons. AccountInfo holds
 * a remembered editState flag and picks MainList when it is false and EditableList when it is
 * true. The callbacks it passes down are built from that flag, the view model and the row index.
 * EditableList forwards to OutlinedTextFieldAccounting, which keeps the typed text in its own
 * remembered state and passes that state, the index and the view model to the confirm button's
 * click handler. While the view model reports a Loading status tagged "updateProfile", the confirm
 * button shows a progress spinner instead.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import co.welralio.app.R
import co.welralio.app.ui.screen.base.profile.ProfileApiStatus
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * index is passed down unchanged to every callback and to the keyboard choice in EditableList.
 * When singleObject is true, MainList draws no edit button, so this row offers no way into edit
 * mode.
 */
@Composable
fun AccountInfo(
    singleObject: Boolean,
    needVerify: Boolean,
    viewModel: ProfileFragmentViewModel,
    placeHolder: String,
    index: Int,
) {
    // Read here so the callback built for EditableList can hold the controller; the composition
    // local may yield null when no software keyboard controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Each AccountInfo instance keeps its own edit flag, starting in view mode. Because it is
    // remembered rather than saved, the flag resets if the card leaves the composition.
    val editState = remember {
        mutableStateOf(false)
    }

    // The light grey card background matches the text field's background below, so the field
    // blends into the card in edit mode.
    Card(modifier = Modifier
        .padding(horizontal = 0.dp, vertical = 1.dp)
        .fillMaxWidth(), shape = RoundedCornerShape(4.dp),
        backgroundColor = Color(0xFFEEEEEE)
    ) {
        if (!editState.value) {
            MainList(placeHolder,viewModel,singleObject,index,
                ProfileComponentAccountInfoClosure1x2(index, viewModel, editState))
        } else {
            EditableList(placeHolder, needVerify, viewModel, index,
                remember(keyboardController) {
                    ProfileComponentAccountInfoClosure1x1x1(keyboardController, editState)
                })
        }
    }
}

@Composable
private fun MainList(
    placeHolder: String,
    viewModel: ProfileFragmentViewModel,
    singleObject: Boolean,
    index: Int,
    callBack: () -> Unit,
){
    // An empty value is replaced by the not-registered string resource rather than drawing a blank
    // row. For example, "" displays R.string.not_register, while "abc" displays "abc".
    val placeHolder1 = if (placeHolder == "")
        stringResource(id = R.string.not_register) else placeHolder

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Weight 4f lets the text take all remaining width, leaving the edit button only its own
        // size at the end of the row.
        Text(
            text = placeHolder1,
            modifier = Modifier.weight(4f).padding(horizontal = 5.dp, vertical = 10.dp),
            color = Color.Gray,
            fontSize = 13.sp
        )
        if(!singleObject) {
            // clickable comes before clip in the chain, so the touch area and its ripple cover the
            // unclipped box; only the background is drawn rounded.
            Box(modifier = Modifier
                .clickable(onClick = {
                    callBack.invoke()
                })
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xFF8A7E57)), contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "contentDescription",
                    modifier = Modifier.padding(5.dp),
                    tint = Color(0xFFFCE998)
                )
            }
        }
    }
}

@Composable
private fun EditableList(
    placeHolder: String,
    needVerify: Boolean,
    viewModel: ProfileFragmentViewModel,
    index: Int,
    callBack: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only index 2 gets the numeric keyboard; indexes 0, 1 and any other value use
        // KeyboardType.Text. callBack receives the Boolean that the confirm and cancel handlers
        // report.
        OutlinedTextFieldAccounting(
            index = index,
            placeHolder = placeHolder,
            needVerify = needVerify,
            viewModel = viewModel,
            icon = Icons.Filled.Edit,
            lang = "",
            keyboardType = if (index == 2) KeyboardType.Number else KeyboardType.Text,
            callBack = { callBack.invoke(it) },
            onValueChange = {
                when (index) {
                    // Each keystroke is logged together with its field index, and indexes outside
                    // 0..2 are not logged at all. The field's displayed text is updated separately
                    // inside OutlinedTextFieldAccounting.
                    0 -> Log.i("ASKDJASDMASD", "$it--0")
                    1 -> Log.i("ASKDJASDMASD", "$it--1")
                    2 -> Log.i("ASKDJASDMASD", "$it--2")
                }

            }
        )
    }
}


@Composable
private fun OutlinedTextFieldAccounting(
    index: Int,
    placeHolder: String,
    needVerify: Boolean,
    viewModel: ProfileFragmentViewModel,
    icon: ImageVector,
    lang: String,
    isPassword: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    callBack: (Boolean) -> Unit,
    onValueChange: (String) -> Unit
) {
    var passwordVisible by remember { mutableStateOf(false) }
    // Initialised from placeHolder only on first composition. Because remember has no key, a later
    // change to placeHolder does not reset what the user has typed.
    val selectedText = remember { mutableStateOf(placeHolder) }
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    val customTextSelectionColors = TextSelectionColors(
        handleColor = Color.Transparent, backgroundColor = Color.Transparent
    )
    // EditableList leaves isPassword at its default of false, so the text shows as typed. Masking
    // applies only when isPassword is true and passwordVisible is false.
    val visualTransformation =
        if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None
    // The field is driven by selectedText: each change is first reported to the caller and then
    // written back, since without the write-back the field would keep showing the old value.
    // Unfocused and disabled borders are transparent, so the outline appears only while focused.
    // ImeAction.Done shows a Done key, but no keyboardActions are supplied, so pressing it does
    // not run the confirm handler.
    OutlinedTextField(
        value = selectedText.value,
        onValueChange = {
            onValueChange(it)
            selectedText.value = it
        },
        modifier = Modifier.fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = ProfileComponentOutlinedTextFieldAccountingClosure)
            .onGloballyPositioned { textFieldSize = it.size.toSize() },
        enabled = true,
        trailingIcon = {
            Row(modifier = Modifier.padding(5.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Confirm button; its content depends on the view model's current status.
                Box(modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .padding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color(0xFF4CAF50)), contentAlignment = Alignment.Center
                ) {
                    // There are three outcomes. A Loading status with idLoading "updateProfile"
                    // shows a spinner with nothing clickable, so confirm cannot be pressed during
                    // that request. A Loading status with any other id shows the Done icon with
                    // the first handler. Every non-Loading status shows the Done icon with the
                    // second handler. Both handlers receive index, viewModel, callBack and the
                    // selectedText state itself.
                    if (viewModel.profileApiStatus is ProfileApiStatus.Loading) {
                        if ((viewModel.profileApiStatus as ProfileApiStatus.Loading).idLoading == "updateProfile") {
                            CircularProgressIndicator(
                                modifier = Modifier.padding(6.dp),
                                color = Color(0xFFC6FF83))
                        } else
                            Icon(
                                imageVector = Icons.Filled.Done,
                                contentDescription = "contentDescription",
                                modifier = Modifier.clickable(
                                    onClick = ProfileComponentOutlinedTextFieldAccountingClosure4x1x1x1(
                                        index, viewModel, callBack, selectedText)
                                ),
                                tint = Color(0xFFC6FF83)
                            )
                    } else
                        Icon(
                            imageVector = Icons.Filled.Done,
                            contentDescription = "contentDescription",
                            modifier = Modifier.clickable(
                                onClick = ProfileComponentOutlinedTextFieldAccountingClosure4x1x1x2(
                                    index, viewModel, callBack, selectedText)
                            ),
                            tint = Color(0xFFC6FF83)
                        )
                }
                // Cancel button: its handler gets only viewModel and callBack, not the typed text.
                Box(modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .padding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color(0xFF48343C)), contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "contentDescription",
                        modifier = Modifier.clickable(
                            onClick = ProfileComponentOutlinedTextFieldAccountingClosure4x1x2x1(viewModel, callBack)
                        ),
                        tint = Color(0xFFFFC9C9)
                    )
                }
            } },
        textStyle = TextStyle(color = Color.Black),
        visualTransformation = visualTransformation,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.Black,
            backgroundColor = Color(0xFFEEEEEE),
            cursorColor = appPrimaryLightColor,
            focusedBorderColor = Color(0xFF1B68B0),
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = keyboardType,
            imeAction = ImeAction.Done)
    )
}
