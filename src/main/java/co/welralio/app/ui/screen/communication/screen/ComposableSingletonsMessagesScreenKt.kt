/*
 * Supplies three shared composable lambdas for a list screen: an empty slot, a centered gray
 * empty-list message, and a small progress indicator. The last two are lazy list item content.
 * Reusing these instances lets the list add the items without allocating a new lambda per
 * recomposition. Each lambda skips its body when the masked changed bits and the composer's
 * skipping state allow it.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.ui.theme.appSecondaryLightColor

object `ComposableSingletons$MessagesScreenKt` {
  // Empty content slot
  @JvmField
  var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1074873058, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        }
      } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda_2: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(-367954554, false) { _: LazyItemScope, composer: Composer,
          changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          Text(stringResource(R.string.empty_list), null, Color.Gray, 16.sp, null, null, null,
              0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
              130546)
        }
      } as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Loading row content: a 25 dp indicator inside 20 dp padding on every side, so the item takes
   * 65 dp in each direction (20 + 25 + 20).
   */
  @JvmField
  var lambda_3: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(-2107780501, false) { _: LazyItemScope, composer: Composer,
          changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          CircularProgressIndicator(Modifier.padding(20.dp).size(25.dp), appSecondaryLightColor,
              0.0f, 0L, 0, composer, 54, 28)
        }
      } as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * These getters hand out the current field values, and because the fields are mutable vars,
   * every later call sees a reassignment.
   */
  fun `getLambda_1$Koja_V34_2_7_11__release`(): Function2<Composer, Int, Unit> = lambda_1

  fun `getLambda_2$Koja_V34_2_7_11__release`(): Function3<LazyItemScope, Composer, Int, Unit> =
      lambda_2

  fun `getLambda_3$Koja_V34_2_7_11__release`(): Function3<LazyItemScope, Composer, Int, Unit> =
      lambda_3
}
