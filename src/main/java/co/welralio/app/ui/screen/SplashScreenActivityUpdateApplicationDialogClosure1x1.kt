package co.welralio.app.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.welralio.app.data.model.update.UpdateLinks

/** The update dialog's body: a button per download link, then Cancel unless the update is forced. */
internal class SplashScreenActivityUpdateApplicationDialogClosure1x1(
    private val updateLinks: List<UpdateLinks>,
    private val context: Context,
    private val force: Boolean,
    private val closeClick: () -> Unit,
    private val openDialog: MutableState<Boolean>
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(top = 60.dp)) {
            items(updateLinks.size) { SplashScreenActivityUpdateApplicationDialogClosure1x1x1x1x2x1(updateLinks, context)(this, it) }
            item { SplashScreenActivityUpdateApplicationDialogClosure1x1x1x1x2x2(force, closeClick, openDialog)(this) }
        }
    }
}
