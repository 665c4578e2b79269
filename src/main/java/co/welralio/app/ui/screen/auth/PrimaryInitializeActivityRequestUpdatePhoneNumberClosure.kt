/*
 * Runs as a suspend coroutine body that asks the activity's user repository to request a phone
 * number change for this profile's id and new mobile, passing each result the returned flow emits
 * to a collector built on the same activity.
 */
package co.welralio.app.ui.screen.auth

import android.util.Log

import co.welralio.app.data.model.profile.ProfileResult

import kotlinx.coroutines.CoroutineScope

// بررسی و درخواست بروزرسانی شماره تلفن همراه
internal class PrimaryInitializeActivityRequestUpdatePhoneNumberClosure(
    private val profileModel: ProfileResult, // اطلاعات پروفایل کاربر
    private val primaryInitializeActivity: PrimaryInitializeActivity,
    private val mobile: String // شماره تلفن همراه جدید
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.i("SADHBJXCSADASGADSSD", profileModel.toString())
        Log.i("SADHBJXCSADASGADSSD", profileModel.toString())
        Log.i("SADHBJXCSADASGADSSD", profileModel.id.toString())
        // The profile id is sent as text, and collect suspends until the flow completes.
        primaryInitializeActivity.userRepository.requestUpdatePhoneNumber(
            id = profileModel.id.toString(),
            mobile = mobile
        ).collect(PrimaryInitializeActivityRequestUpdatePhoneNumberClosure1x1(primaryInitializeActivity))
    }
}
