/*
 * A single shared Boolean callback that ignores its argument and does nothing.
 */
package co.welralio.app.ui.screen.base.profile.screen

internal object ProfileScreenHeaderClosure1x1x2 : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = Unit
}
