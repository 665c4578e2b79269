/*
 * Renders a cancel button as a lazy-list item only when the force flag is false; when force is
 * true the item emits nothing. On tap the button runs the caller's closeClick callback and then
 * sets the shared openDialog MutableState to false, so composables reading that state recompose
 * with the new value.
 */
package co.welralio.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R

internal class SplashScreenActivityUpdateApplicationDialogClosure1x1x1x1x2x2(
    private val force: Boolean,
    private val closeClick: () -> Unit,
    private val openDialog: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(columnScope: LazyItemScope) {
        // With force true nothing is emitted, so this item takes no space in the list.
        if (!force) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
            ) {
                Button(
                    onClick = {
                        closeClick.invoke()
                        openDialog.value = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray)
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        color = Color.White
                    )
                }

            }
        }
    }
}
