/*
 * Holds three shared composable lambdas for row content, each drawing one white body-large text
 * label, so callers can pass the same instance on every recomposition instead of building a new
 * lambda. lambda_1 shows the register-changes string, and lambda_2 and lambda_3 both show the
 * search string. Each lambda either skips its body or emits its Text, depending on the changed
 * bits and the composer's skipping state.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.welralio.app.R

object `ComposableSingletons$BottomSheetCommunicationsKt` {
  /**
   * The Text is drawn unless the changed bits masked with 0x51 equal exactly 16 and the composer
   * is skipping. For example, changed = 16 masks to 16 and allows a skip, while changed = 17 masks
   * to 17 and forces the Text to be emitted.
   */
  @JvmField
  var lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1835342254, false) { _: RowScope, composer: Composer,
          changed: Int ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
          Text(stringResource(R.string.register_changes), null, Color.White, 0L, null, null, null,
              0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography.bodyLarge,
              composer, 384, 0, 65530)
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<RowScope, Composer, Int, Unit>

  @JvmField
  var lambda_2: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(402096798, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          Text(stringResource(R.string.search), null, Color.White, 0L, null, null, null, 0L, null,
              null, 0L, 0, false, 0, 0, null, MaterialTheme.typography.bodyLarge, composer, 384, 0,
              65530)
        }
      } as Function3<RowScope, Composer, Int, Unit>

  @JvmField
  var lambda_3: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1439103642, false) { _: RowScope, composer: Composer,
          changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          Text(stringResource(R.string.search), null, Color.White, 0L, null, null, null, 0L, null,
              null, 0L, 0, false, 0, 0, null, MaterialTheme.typography.bodyLarge, composer, 384, 0,
              65530)
        }
      } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Each getter returns whatever its mutable field holds when called, so reassigning a field
   * changes what later callers receive.
   */
  fun `getLambda_1$Koja_V34_2_7_11__release`(): Function3<RowScope, Composer, Int, Unit> =
      lambda_1

  fun `getLambda_2$Koja_V34_2_7_11__release`(): Function3<RowScope, Composer, Int, Unit> =
      lambda_2

  fun `getLambda_3$Koja_V34_2_7_11__release`(): Function3<RowScope, Composer, Int, Unit> =
      lambda_3
}
