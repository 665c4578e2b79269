/*
 * Renders a full-width, 50 dp outlined text field for the auth screen that keeps its own text and
 * reports each edit to the caller. Every edit is passed through
 * AppTranslate.appTranslateNumbersToLatin before it is stored or handed to onValueChange. When
 * isPassword is set, a remembered showPassword flag decides whether the text is masked, and
 * tapping the trailing icon flips that flag.
 */
package co.welralio.app.ui.screen.auth.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import co.welralio.app.config.translate.AppTranslate

/**
 * The caller cannot supply or reset the text, since the field starts empty and only reads its own
 * state; onValueChange is the only way to get the text out.
 */
@Composable
fun OutLineTextField_InAuthScreen(
    placeHolder: String,
    icon: ImageVector?,
    lang: String,
    isPassword: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    backgroundColor: Color = Color.Black.copy(alpha = 0.30f),
    textColor: Color = Color.White,
    placeHolderColor: Color = Color.Gray,
    onValueChange: (String) -> Unit
) {

    // password
    var showPassword by remember { mutableStateOf(false) }
    // Masking is on only when isPassword is true and showPassword is false, and it is rebuilt on
    // each recomposition, so toggling showPassword redraws the text right away.
    val visualTransformation =
        if (isPassword && !showPassword) PasswordVisualTransformation() else VisualTransformation.None

    // Holds the already converted text; it is converted once more when displayed, so the shown
    // value matches what the caller received.
    var selectedText by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    // In onValueChange the caller is notified before local state changes, and both receive the
    // same converted string.
    OutlinedTextField(
        value = AppTranslate.appTranslateNumbersToLatin(selectedText),
        onValueChange = {
            onValueChange.invoke(AppTranslate.appTranslateNumbersToLatin(it))
            selectedText = AppTranslate.appTranslateNumbersToLatin(it)
        },

        isError = false,
        enabled = true,

        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = keyboardType
        ),

        textStyle = MaterialTheme.typography.labelSmall.copy(color = textColor),

        singleLine = false,
        readOnly = false,
        label = null,
        placeholder = {
            Text(
                placeHolder,
                color = placeHolderColor,
                style = MaterialTheme.typography.labelSmall
            )
        },
        leadingIcon = null,
        trailingIcon = {
            if (icon != null) {
                // The trailing icon is drawn only when icon is non-null, so a password field
                // passed a null icon has no visibility toggle at all.
                Icon(
                    if (isPassword) {
                        // Shows VisibilityOff while the text is revealed and Visibility while it
                        // is masked; the passed icon is ignored for password fields.
                        if (showPassword) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility
                    } else {
                        icon
                    },
                    "contentDescription",
                    Modifier.clickable {
                        // Taps on the icon do nothing unless isPassword is true.
                        if (isPassword) {
                            showPassword = !showPassword
                        }
                    },
                    tint = Color.Gray
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable { expanded = !expanded }
            .onGloballyPositioned { coordinates ->
                textFieldSize = coordinates.size.toSize()
            },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = textColor,
            backgroundColor = backgroundColor,
            focusedBorderColor = Color(0xFF1B68B0),
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent,
        )
    )
}
