package co.welralio.app.ui.navigation

import androidx.navigation.NavHostController

internal class NavGraphHostKojaNavHostClosure1x12x1(private val navController: NavHostController) : Function0<Unit> {
    fun popBack() {
        navController.popBackStack()
    }

    override fun invoke() {
        popBack()
    }
}
