/*
 * Function object that returns -40 for every input, ignoring its argument.
 */
package co.welralio.app.ui.screen

internal object SplashScreenActivitySlideDownAnimationClosure2 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -40
    }
}
