package co.welralio.app.ui.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.theme.appSnackBarBackgroundError
import co.welralio.app.ui.theme.appSnackBarBackgroundSuccess

/**
 * The snackbar of an API answer: [status] "ok" or an HTTP success code shows it as a success, anything else
 * ("err", "0", "-1", an error code) as an error. A tap calls [onDismiss].
 */
@Composable
fun AppSnackBarTertiaryResponseMessageTypeThree(
    status: String,
    message: String,
    onDismiss: () -> Unit
) {
    val success = status == "ok" || status.toIntOrNull() in 200..299
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .background(
                if (success) appSnackBarBackgroundSuccess else appSnackBarBackgroundError,
                RoundedCornerShape(10.dp)
            )
            .clickable { onDismiss() }
            .padding(15.dp)
    ) {
        Text(text = message, color = Color.White, style = MaterialTheme.typography.bodySmall)
    }
}
