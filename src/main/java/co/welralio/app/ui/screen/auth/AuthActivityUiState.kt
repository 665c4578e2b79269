/*
 * Holds one snapshot of the auth screen's state: entered credentials, SMS code, messages, language
 * and the loaded profile.
 */
package co.welralio.app.ui.screen.auth

import co.welralio.app.data.model.profile.ProfileModel

/**
 * Every field has a default, so a bare constructor gives a fresh screen; credential fields are
 * nullable but start as empty strings.
 */
data class AuthActivityUiState(
    val goToMainScreen: Boolean = false,
    val authState: Int = 1,
    val resultState: String = "",
    val errorMsg: String = "",
    var currentLanguage: String = "fa",
    val username: String? = "",
    val password: String? = "",
    val repeatPassword: String? = "",
    val smsCode: String? = "",
    val currentUser: ProfileModel? = null
)
