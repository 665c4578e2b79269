/*
 * Provides three Compose text inputs. AppPrimaryBasicTextField wraps a BasicTextField around a
 * MutableState owned by the caller and adds a fixed trail after the shown text. It masks password
 * input and can swap the system selection handles for a dropdown menu. That menu's expanded state,
 * the interaction source and the view configuration are passed to a LaunchedEffect.
 * AppOutlinedTextFieldSearchView is a borderless OutlinedTextField with hoisted string state and
 * an optional search icon. TextFieldWithCustomToolBar keeps its own text and pairs its interaction
 * source with a dropdown holding one paste item, while event handlers come from separate closure
 * functions that are remembered across recompositions.
 */
package co.welralio.app.ui.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import co.welralio.app.R
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.ui.theme.iranSans
import java.util.concurrent.atomic.AtomicReference

/**
 * Renders an input bound to the caller's MutableState, which the closures built below receive as
 * the state object itself. The shown text is value.value followed by trail, so a value of "12"
 * with a trail of " kg" shows "12 kg".
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppPrimaryBasicTextField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    singleLine: Boolean,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = keyboardType, imeAction = ImeAction.Done
    ),
    textStyle: TextStyle = MaterialTheme.typography.labelMedium.copy(
        textAlign = TextAlign.Center
    ),
    cursorBrush: Brush = SolidColor(Color.Transparent),
    readOnly: Boolean = false,
    language: String = "en",
    trail: String = "",
    isPassword: Boolean = false,
    placeHolder: String = "",
    placeHolderColor: Color = Color.LightGray,
    enableCustomCopyPaste: Boolean = false,
    defaultModifier: Boolean = true,
    onPasteRequested: () -> Unit = AppTextFieldAppPrimaryBasicTextFieldClosure,
    onValueChange: (String) -> Unit
) {
    val context = LocalContext.current

    // Remembered so that the same FocusRequester stays attached to the field across
    // recompositions; it reaches the field through rowModifier.
    val focusRequester = remember {
        FocusRequester()
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Captured by the closure that handles the Done keyboard action below.
    val focusManager = LocalFocusManager.current

    // private state
    val showPassword = remember { mutableStateOf(false) }
    // Starts true and is handed as a MutableState to the decoration box closure, so that closure
    // can both read and write it.
    val isActive = remember { mutableStateOf(true) }
    // One remembered source is shared by the text field, the decoration box and, in custom
    // copy/paste mode, the LaunchedEffect, so all of them see the same press and focus events.
    val source = remember { MutableInteractionSource() }

    // handler text selection
    val colors = TextSelectionColors(
        handleColor = if (enableCustomCopyPaste) Color.Transparent else appSecondaryLightColor,
        backgroundColor = appSecondaryLightColor
    )

    // With defaultModifier true, the Box gets a fixed 48.dp height and the caller's modifier
    // reaches only the text field through rowModifier. With false, the same modifier is applied to
    // both the Box and the field.
    val modifier2 = if (defaultModifier) {
        Modifier.height(48.dp)
    } else {
        modifier
    }

    // text field container
    Box(
        modifier = modifier2,
        contentAlignment = Alignment.Center
    ) {
        // Everything inside uses these selection colors. In custom copy/paste mode the handles are
        // transparent, while the highlight keeps appSecondaryLightColor.
        CompositionLocalProvider(LocalTextSelectionColors provides colors) {
            // Input is masked only when isPassword is true and showPassword is false; showPassword
            // starts false, so a password field begins masked.
            val visual =
                if (isPassword && showPassword.value.not()) PasswordVisualTransformation() else VisualTransformation.None

            val keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
            // The Done action comes from a closure that captures focusManager.
            val keyboardActions = KeyboardActions(onDone = AppTextFieldAppPrimaryBasicTextFieldClosure2x1x1(focusManager))
            // focusRequester is chained after the caller's modifier, so it is attached to the text
            // field and not to the Box.
            val rowModifier = modifier.focusRequester(focusRequester)

            // Only the font family is replaced with iranSans, so size, color and centered
            // alignment carry over; the decoration box is given the original textStyle, not this
            // copy.
            val newTextStyle: TextStyle = with(textStyle) {
                return@with copy(
                    fontFamily = iranSans
                )
            }

            // Keyed on onValueChange and value, so the handler is rebuilt only when the callback
            // or the state holder changes. Because the field shows value.value + trail, this
            // handler receives the whole edited text, with the trail included unless the user
            // removed part of it.
            val onValueChange_1 =
                remember(onValueChange, value) { AppTextFieldAppPrimaryBasicTextFieldClosure2x1x2x1(onValueChange, value) }

            // The decorationBox builds a closure from the state, placeholder and style, then calls
            // it with innerTextField, which leaves the placement of the editable text to that
            // closure.
            BasicTextField(
                value = value.value + trail,
                onValueChange = onValueChange_1,
                modifier = rowModifier,
                textStyle = newTextStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = visual,
                singleLine = singleLine,
                readOnly = readOnly,
                interactionSource = source,
                cursorBrush = cursorBrush,
                decorationBox = { innerTextField ->
                    AppTextFieldAppPrimaryBasicTextFieldClosure2x1x3(
                        value,
                        singleLine,
                        source,
                        isActive,
                        placeHolder,
                        textStyle,
                        placeHolderColor
                    )(innerTextField)
                }
            )
            // The custom menu, its expanded state and its clipboard access are composed only in
            // this mode.
            if (enableCustomCopyPaste) {
                // Starts closed and changes only through the closures it is passed to.
                val expanded = remember { mutableStateOf(false) }
                val clipboardManager = LocalClipboardManager.current
                val viewConfiguration = LocalViewConfiguration.current

                // Keyed on the remembered source, so the effect starts once when this branch is
                // first composed. It is cancelled when the field leaves composition or when
                // enableCustomCopyPaste turns false.
                LaunchedEffect(
                    key1 = source,
                    block = AppTextFieldAppPrimaryBasicTextFieldClosure2x1x4(source, viewConfiguration, expanded)
                )

                // custom paste menu
                val pasteMenuModifier = Modifier
                    .zIndex(99999f)
                    .background(
                        color = Color.White
                    )
                    .clip(RoundedCornerShape(12.dp))

                // focusable = false keeps focus in the text field while the menu is open. The
                // dismiss handler is built once, since the expanded state it captures is
                // remembered too. The content closure receives the field state, the clipboard
                // manager and both callbacks and is invoked with the menu's ColumnScope as its
                // receiver.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = remember { AppTextFieldAppPrimaryBasicTextFieldClosure2x1x5x1(expanded) },
                    modifier = pasteMenuModifier,
                    properties = PopupProperties(
                        focusable = false,
                    ),
                    content = {
                        AppTextFieldAppPrimaryBasicTextFieldClosure2x1x6(
                            context,
                            value,
                            expanded,
                            onPasteRequested,
                            clipboardManager,
                            onValueChange
                        )(this)
                    }
                )
            }
        }
    }
}

/**
 * A search box with hoisted text: value comes from the caller and each edit goes straight to
 * onValueChange. searchText defaults to the R.string.search resource and is shown as the
 * placeholder in hintColor.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppOutlinedTextFieldSearchView(
    value: String,
    searchText: String = LocalContext.current.getString(R.string.search),
    textColor: Color = Color.White,
    hintColor: Color = Color.White,
    haveIcon: Boolean = true,
    onValueChange: (String) -> Unit
) {

    val keyboardController = LocalSoftwareKeyboardController.current

    val focusManager = LocalFocusManager.current

    // Starts false; clicking the field toggles it, and it is also handed to the search icon's
    // click closure.
    val isExpanded = remember { mutableStateOf(false) }

    // Overwritten with the field's measured size in pixels each time the field is positioned.
    val rowHeight = remember { mutableStateOf(Size.Zero) }

    // The click toggle and size reporting sit on the same modifier as the fill width and the 50.dp
    // height, so they cover the whole field.
    val modifier = Modifier
        .fillMaxWidth(1f)
        .height(50.dp)
        .clickable {
            // Each click flips the flag, so two clicks bring it back to false.
            isExpanded.value = isExpanded.value.not()
        }
        .onGloballyPositioned { coordinates ->
            rowHeight.value = coordinates.size.toSize()
        }

    // All three border colors are transparent, so no outline shows in the focused, unfocused or
    // disabled state. Pressing Done clears focus from the field.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = MaterialTheme.typography.labelSmall.copy(color = textColor),
        placeholder = {
            Text(
                text = searchText,
                color = hintColor,
                style = MaterialTheme.typography.labelSmall
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        modifier = modifier,
        trailingIcon = {
            if (haveIcon) {
                // Drawn only when haveIcon is true; its click handler is remembered once and
                // captures isExpanded.
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "contentDescription",
                    modifier = Modifier
                        .clickable(onClick = remember { AppTextFieldAppOutlinedTextFieldSearchViewClosure5x1x1(isExpanded) }),
                    tint = Color.Gray
                )
            }
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent
        )
    )
}

/**
 * A self-contained field whose text lives in local state that starts empty. A one-item dropdown is
 * shown over it depending on the field's interactions, and onPasteRequested is reached only
 * through that item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldWithCustomToolBar(supportingText: String, onPasteRequested: () -> Unit) {
    val expanded = remember {
        mutableStateOf(false)
    }
    // Passed to the interaction collector together with expanded.
    val viewConfiguration = LocalViewConfiguration.current
    // Owned here and never passed out, so the caller has no access to the typed text.
    val text = remember {
        mutableStateOf("")
    }
    val source = remember { MutableInteractionSource() }

    // Keyed on the remembered source, so collection lasts as long as this composable stays
    // composed; collect suspends until the effect is cancelled.
    LaunchedEffect(source) {
        // update interaction to show and hide dropdown menu
        val isStared = AtomicReference<Boolean?>(false)
        // isStared is created once per effect run and shared with the collector closure, which
        // lets that closure carry a value from one interaction to the next; it starts false.
        source.interactions.collect(
            AppTextFieldTextFieldWithCustomToolBarClosure1x1(isStared, viewConfiguration, expanded)
        )
    }

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Each edit replaces text.value directly, and supportingText is shown beneath the field.
        TextField(value = text.value,
            onValueChange = { text.value = it },
            supportingText = { Text(text = supportingText) },
            interactionSource = source)
        // The menu is not focusable, so the field keeps focus; a dismiss request closes it by
        // setting expanded to false.
        DropdownMenu(expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            properties = PopupProperties(focusable = false)) {
            // Keyed on onPasteRequested, so a new callback produces a new click handler; the
            // handler also captures expanded.
            DropdownMenuItem(
                text = { MenuItemLabel() },
                onClick = remember(onPasteRequested) {
                    AppTextFieldTextFieldWithCustomToolBarClosure2x4x1x1(onPasteRequested, expanded)
                }
            )
        }
    }
}
