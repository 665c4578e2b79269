/*
 * Holds the profile screen's state as one data class whose plain fields are replaced through
 * copy(). The language and totalDevices fields are Compose MutableState objects, so Compose can
 * observe their changes without a new state object being built.
 */
package co.welralio.app.ui.screen.base.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import co.welralio.app.data.model.profile.ProfileNotificationSettings
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.data.model.users.UsersData

/**
 * copy() is shallow, so every copy shares the same MutableState instances. listStatisticsColor
 * defaults to three colors while listStatistics starts empty. status defaults to "ok", message to
 * "err", and verifyCode, updatedPhoneNumber and updatedEmail to null.
 */
data class ProfileUiState(
    val updatedUiState:Int=0,

    val language: MutableState<String> = mutableStateOf(""),

    val status: String = "ok",
    val message: String = "err",

    val countMessage: Int = 0,
    val countAlert: Int = 0,
    val name: String = "",
    val userName: String = "",
    val userPhoneNumber: String = "",
    val userEmail: String = "",

    val showBottomSheet: Boolean = false,
    val typeBottomSheet: String = "account",

    val changeScreen: Boolean = false,
    val changeScreenType: String = "",

    val verifyCode: String? = null,
    val updatedPhoneNumber: String? = null,
    val updatedEmail: String? = null,

    val profileResult: ProfileResult? = null,
    val notificationsModel: ProfileNotificationSettings? = null,
    val uploadComplete:Boolean=false,
    val listUsers:List<UsersData>? = arrayListOf(),
    val listStatistics:List<Int>? = arrayListOf(),
    val listStatisticsColor : List<Color>? = mutableListOf(Color(0xFF91FFA6),Color(0xFFFCC16F),Color(0xFFFC5454)),
    val totalDevices:MutableState<String> = mutableStateOf(""),

)
