package co.welralio.app.ui.screen.auth

import co.welralio.app.data.model.profile.ProfileModel

data class AuthActivityUiState(
    val navigateToNextActivity: Boolean = false,
    val activePage: Int = 1,
    val status: String = "",
    val message: String = "",
    var lang: String = "fa",
    val username: String? = "",
    val password: String? = "",
    val repeatPassword: String? = "",
    val smsCode: String? = "",
    val profileModel: ProfileModel? = null
)
