/*
 * Provides a shared composable lambda with no content, for places where a content slot must be
 * filled but nothing should be drawn.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$CommunicationsHeaderScreenKt` {
  // Empty content slot
  @JvmField
  var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-993745393, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
          // Otherwise the body emits nothing, so skipping or not yields the same empty output.
          composer.skipToGroupEnd()
        }
      } as Function2<Composer, Int, Unit>

  fun `getLambda_1$Koja_V34_2_7_11__release`(): Function2<Composer, Int, Unit> = lambda_1
}
