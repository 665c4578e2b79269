// Stand-in for io.github.vanpra.compose-material-dialogs (core), which no registry here serves at the version the
// app calls (only 0.5.1, without MaterialDialogState). Only the members the app calls: a dialog shown while its
// state is showing, with the content and a row of buttons; the positive button runs what the content registered
// (a picker's result) and closes the dialog.
package com.vanpra.composematerialdialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

class MaterialDialogState(initialValue: Boolean = false) {
    var showing by mutableStateOf(initialValue)

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}

@Composable
fun rememberMaterialDialogState(initialValue: Boolean = false): MaterialDialogState =
    rememberSaveable(saver = androidx.compose.runtime.saveable.Saver({ it.showing }, { MaterialDialogState(it) })) {
        MaterialDialogState(initialValue)
    }

/** What the dialog's content registers: callbacks the positive button runs. */
class MaterialDialogScope(val dialogState: MaterialDialogState, val autoDismiss: Boolean) {
    internal val positiveCallbacks = mutableListOf<() -> Unit>()

    /** Registers [callback] while the calling composable stays in the dialog. */
    @Composable
    fun callbackOnPositive(callback: () -> Unit) {
        val latest = androidx.compose.runtime.rememberUpdatedState(callback)
        androidx.compose.runtime.DisposableEffect(this) {
            val registered = { latest.value() }
            positiveCallbacks += registered
            onDispose { positiveCallbacks -= registered }
        }
    }
}

class MaterialDialogButtons(private val scope: MaterialDialogScope) {
    @Composable
    fun positiveButton(text: String? = null, textStyle: TextStyle = TextStyle.Default, disableDismiss: Boolean = false, onClick: () -> Unit = {}) {
        TextButton(onClick = {
            scope.positiveCallbacks.toList().forEach { it() }
            if (scope.autoDismiss && !disableDismiss) scope.dialogState.hide()
            onClick()
        }) { Text(text ?: "Ok", style = textStyle) }
    }

    @Composable
    fun negativeButton(text: String? = null, textStyle: TextStyle = TextStyle.Default, onClick: () -> Unit = {}) {
        TextButton(onClick = {
            if (scope.autoDismiss) scope.dialogState.hide()
            onClick()
        }) { Text(text ?: "Cancel", style = textStyle) }
    }
}

@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    backgroundColor: Color = Color.White,
    autoDismiss: Boolean = true,
    onCloseRequest: (MaterialDialogState) -> Unit = { it.hide() },
    buttons: @Composable MaterialDialogButtons.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit
) {
    if (!dialogState.showing) return
    val scope = remember(dialogState) { MaterialDialogScope(dialogState, autoDismiss) }
    Dialog(onDismissRequest = { onCloseRequest(dialogState) }) {
        Column(Modifier.background(backgroundColor, RoundedCornerShape(8.dp)).padding(8.dp)) {
            scope.content()
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                MaterialDialogButtons(scope).buttons()
            }
        }
    }
}
