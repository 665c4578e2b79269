package co.welralio.app.ui.component.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.welralio.app.R

/** The label of the paste item of a text field's menu. */
@Composable
fun MenuItemLabel() {
    Text(text = stringResource(R.string.paste))
}
