/*
 * Holds composable content lambdas as fields of one object, so each lambda is created once and can
 * be passed wherever a slot is needed. There are Confirm and Cancel text labels for row-scoped
 * slots, a gray calendar icon, and a button block for a material dialog. The text labels and
 * dialog buttons share the app's primary light colour.
 */
package co.welralio.app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import co.welralio.app.R
import co.welralio.app.ui.theme.appPrimaryLightColor
import com.vanpra.composematerialdialogs.MaterialDialogButtons

object ComposableSingletonsAppTimePickerComponent {

  /**
   * Row-scoped label with the Confirm text written directly, not read from string resources.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
        text = "Confirm",
        color = appPrimaryLightColor,
    )
  }

  /**
   * Cancel counterpart to the Confirm label above, in the same colour.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        color = appPrimaryLightColor,
    )
  }

  /**
   * Has no receiver, so it fits any plain composable slot; its gray tint does not change with the
   * theme.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_calendar_month_24),
        contentDescription = "contentDescription",
        tint = Color.Gray,
    )
  }

  /**
   * Shows the same Confirm content as lambda_1, but as a separate instance.
   */
  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(
        text = "Confirm",
        color = appPrimaryLightColor,
    )
  }

  /**
   * Same Cancel content as lambda_2, kept as its own field.
   */
  internal val lambda_5: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        color = appPrimaryLightColor,
    )
  }

  // Dialog buttons: cancel on the negative side, submit on the positive side
  internal val lambda_6: @Composable MaterialDialogButtons.() -> Unit = {
    negativeButton(
        stringResource(R.string.cancel),
        textStyle = MaterialTheme.typography.bodySmall.copy(
            color = appPrimaryLightColor,
            fontWeight = FontWeight.Bold,
        ),
    )
    positiveButton(
        stringResource(R.string.submit),
        textStyle = MaterialTheme.typography.bodySmall.copy(
            color = appPrimaryLightColor,
            fontWeight = FontWeight.Bold,
        ),
    )
  }
}
