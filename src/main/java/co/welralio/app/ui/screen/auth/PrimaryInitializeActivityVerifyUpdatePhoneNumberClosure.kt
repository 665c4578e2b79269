package co.welralio.app.ui.screen.auth

import android.content.Intent

import co.welralio.app.R
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.ui.screen.MainActivity
import co.welralio.app.utils.json.JsonConverter

import kotlinx.coroutines.CoroutineScope

// بروز رسانی شماره تلفن همراه جدید
internal class PrimaryInitializeActivityVerifyUpdatePhoneNumberClosure(
    private val profileModel: ProfileResult, // اطلاعات پروفایل کاربر
    private val primaryInitializeActivity: PrimaryInitializeActivity,
    private val mobile: String, // شماره تلفن همراه جدید
    private val code: String // کد تأیید شماره تلفن همراه جدید
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Success needs a non-null response, isSuccessful, HTTP 200 exactly and a non-null body,
        // so another 2xx status such as 204 goes to the error branch.
        primaryInitializeActivity.userRepository.verifyAndUpdatePhoneNumber(
            id = profileModel.id.toString(),
            mobile = mobile,
            code = code
        ).collect {
            // بررسی نتیجه بروزرسانی
            if (it != null && it.isSuccessful && it.code() == 200 && it.body() != null) {
                // بروزرسانی با موفقیت انجام شده است، انتقال به اکتیویتی اصلی
                primaryInitializeActivity.startActivity(Intent(primaryInitializeActivity, MainActivity::class.java))
                // Finishing after starting MainActivity removes this screen from the back stack,
                // so Back does not return here.
                primaryInitializeActivity.finish()
            } else if (it != null) {
                // بروزرسانی ناموفق بوده است، نمایش پیغام خطا
                val errorResponse =
                    it.errorBody()?.let { it1 -> JsonConverter.jsonStringConvertToResponseMessage(it1.string()) }
                // Null when there is no error body or the converter returns null, so the generic
                // message is shown instead.
                if (errorResponse != null) {
                    primaryInitializeActivity.showSnackBar(errorResponse.status.toString(), errorResponse.message)
                } else {
                    // "-1" stands in for the status code when the server gave no usable status.
                    primaryInitializeActivity.showSnackBar(
                        (-1).toString(),
                        primaryInitializeActivity.getString(R.string.server_connection_error)
                    )
                }
            } else {
                // پاسخی از سرور دریافت نشده، نمایش پیغام خطا
                primaryInitializeActivity.showSnackBar(
                    (-1).toString(),
                    primaryInitializeActivity.getString(R.string.server_connection_error)
                )
            }
        }
    }
}
