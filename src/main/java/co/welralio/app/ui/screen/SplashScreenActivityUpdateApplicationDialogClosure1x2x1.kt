package co.welralio.app.ui.screen

/** The update dialog's dismiss: continues as if there were no update. */
internal class SplashScreenActivityUpdateApplicationDialogClosure1x2x1(
    private val closeClick: () -> Unit
) : (String) -> Unit {
    override fun invoke(action: String) {
        closeClick()
    }
}
