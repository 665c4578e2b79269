/*
 * Sealed type with exactly two singleton states, Idle and InitialTouch, so when checks over it can
 * be exhaustive.
 */
package co.welralio.app.ui.component

sealed class BackPress {
    object Idle : BackPress()
    object InitialTouch : BackPress()
}
