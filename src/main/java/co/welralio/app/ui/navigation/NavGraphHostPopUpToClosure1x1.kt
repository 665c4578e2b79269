package co.welralio.app.ui.navigation

import androidx.navigation.PopUpToBuilder

/**
 * [PopUpToBuilder] function that saves the state of the popped destinations.
 */
internal object NavGraphHostPopUpToClosure1x1 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Popped entries keep their state, so a later navigation with restoreState can bring them
        // back.
        popUpTo.saveState = true
    }
}
