/*
 * Provides two Compose date-entry fields, each a non-editable outlined text field that opens a
 * calendar when tapped. The calendar depends on the app locale: a Material3 DatePickerDialog when
 * the language tags contain "en", PersianDatePicker otherwise. TimePickerComponent writes the
 * chosen date into the caller's MutableState and reports it through onValueChange.
 * DateAndTimePickerComponent stores the date, then opens a second MaterialDialog that is handed
 * the date, time and display states along with onValueChange. In both, the remembered
 * hideDatePicker flag decides whether a picker is composed at all, and mExpanded sets the field's
 * border color.
 */
package co.welralio.app.ui.component

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.component.calender.PersianDatePicker
import co.welralio.app.ui.theme.iranSans
import co.welralio.app.ui.theme.iranSansFarsiNumber
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Shows a date field backed by the caller-owned text state, so the caller and this field read and
 * write the same value. The picked date is also sent to onValueChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerComponent(
    text: MutableState<String>,
    mainBackgroundColor: Color = Color(0xFF243646),
    dropDownBackgroundColor: Color = Color(0xFF25262B),
    textColor: Color = Color.White,
    hintTextColor: Color = Color.Gray,
    onValueChange: ((String) -> Unit),
) {
    // True while the picker is meant to be open; the disabled field reads it to pick its border
    // color, and dismissing resets it to false.
    val mExpanded = remember { mutableStateOf(false) }
    // Starts true so that no picker is composed until the field is first tapped.
    val hideDatePicker = remember { mutableStateOf(true) }
    // Receives the field's measured size after each layout pass.
    val mTextFiledSize = remember { mutableStateOf(Size.Zero) }

    // The locale check uses a substring match on the joined language tags. For example, "en-US"
    // picks iranSans with start alignment, while "fa-IR" picks iranSansFarsiNumber with end
    // alignment. Text direction stays left-to-right either way, so slash-separated dates read in
    // the same order.
    val textStyle = TextStyle(
        color = textColor,
        fontFamily = if (AppCompatDelegate.getApplicationLocales().toLanguageTags()
                .contains("en")
        )
            iranSans
        else
            iranSansFarsiNumber,
        textAlign = if (AppCompatDelegate.getApplicationLocales().toLanguageTags()
                .contains("en")
        )
            TextAlign.Start
        else
            TextAlign.End,
        textDirection = TextDirection.Ltr
    )

    // The field is disabled so it never takes keyboard focus, which leaves the clickable modifier
    // as the only way in. For that reason onValueChange is a no-op and the colors come from
    // disabledBorderColor.
    OutlinedTextField(
        value = text.value,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable {
                // Flips mExpanded on each click, while the next line always opens the picker, so a
                // tap can show the picker while the border turns off.
                mExpanded.value = !mExpanded.value
                hideDatePicker.value = false
            }
            .onGloballyPositioned { coordinates ->
                mTextFiledSize.value = coordinates.size.toSize()
            },
        enabled = false,
        readOnly = false,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = stringResource(id = R.string.selecting),
                color = hintTextColor,
                fontSize = 13.sp
            )
        },
        trailingIcon = {
            if (text.value != "") {
                // Clearing writes straight into the shared MutableState without calling
                // onValueChange, so the caller sees the empty value only through that state.
                Icon(
                    Icons.Filled.Close,
                    "contentDescription",
                    Modifier
                        .size(20.dp)
                        .clickable { text.value = "" },
                    tint = Color.Gray
                )
            } else {
                // Shown while the value is empty, acting as a calendar hint with no click action
                // of its own.
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_calendar_month_24),
                    "contentDescription",
                    tint = Color.Gray
                )
            }
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = textColor,
            backgroundColor = mainBackgroundColor,
            focusedBorderColor = Color(0xFF1B68B0),
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = if (mExpanded.value) Color(0xFF1B68B0) else Color.Transparent
        ),
    )


    // The picker is composed only while this flag is false. Leaving this branch drops its
    // remembered state, so each opening starts fresh.
    if (!hideDatePicker.value) {
        if (AppCompatDelegate.getApplicationLocales().toLanguageTags()
                .contains("en")
        ) {
            // Seeded with the current time each time the dialog enters composition, because this
            // remember sits inside the conditional branch.
            val datePickerState = rememberDatePickerState(
                initialSelectedDateMillis = Calendar.getInstance().getTimeInMillis()

            )
            // Tapping outside the dialog resets both flags, which closes the dialog and restores
            // the collapsed border.
            DatePickerDialog(
                onDismissRequest = {
                    hideDatePicker.value = true
                    mExpanded.value = false
                },
                confirmButton = {
                    TextButton(onClick = AppTimePickerComponentTimePickerComponentClosure7x1(AtomicReference(hideDatePicker), text, datePickerState, onValueChange, mExpanded)) {
                        Text("OK")
                    }
                },
                dismissButton = {
                    TextButton(onClick = AppTimePickerComponentTimePickerComponentClosure8x1(AtomicReference(hideDatePicker), mExpanded)) {
                        Text("Cancel")
                    }
                }
            ) {
                DatePicker(state = datePickerState, showModeToggle = false)
            }
        } else {
            // The Persian path formats the picked map into year/month/day. For example, day 3,
            // month 5 and year 1402 give "1402/5/3  " with two trailing spaces, which is written
            // to text and then passed to onValueChange.
            PersianDatePicker(onDismissRequest = {
                hideDatePicker.value = true
                mExpanded.value = false
            }, onDateSelected = { date ->
                val day = date["day"]
                val month = date["month"]
                val year = date["year"]

                text.value = "$year/$month/$day  "

                onValueChange(text.value)
            })
        }
    }

}


/**
 * Shows a date-and-time field whose text always comes from the value the caller passes in. Picking
 * a date leads to a second dialog where the time is handled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateAndTimePickerComponent(
    value: String,
    outlinedTextField: Color = Color.Gray,
    placeHolderColor: Color = Color.White,
    backgroundColor: Color = Color(0xFF243646),
    textColor: Color = Color.White,
    focusedBorderColor: Color = Color(0xFF1B68B0),
    unfocusedBorderColor: Color = Color.Transparent,
    disabledBorderColorWithOpenExpanded: Color = Color(0xFF1B68B0),
    disabledBorderColorWithCloseExpanded: Color = Color.Transparent,
    placeholder: String = stringResource(id = R.string.selecting),
    onValueChange: ((String) -> Unit)
) {
    // Starts empty on first composition and is then held across recompositions for the second
    // dialog.
    val timeValue = remember { mutableStateOf("") }
    // Seeded from value only on first composition; a later change to value does not update it.
    val dateValue = remember { mutableStateOf(value) }

    // Also passed to the second dialog's content, which lets that dialog write the combined
    // display value.
    val dateAndTimeValue = remember { mutableStateOf(value) }
    // The field always shows the value passed in by the caller
    dateAndTimeValue.value = value
    // Only sets the border color; the open state of the picker itself is tracked by
    // hideDatePicker.
    val mExpanded = remember { mutableStateOf(false) }

    val hideDatePicker = remember { mutableStateOf(true) }
    val mTextFiledSize = remember { mutableStateOf(Size.Zero) }

    // Controls the second MaterialDialog; both date pickers' confirm paths are given this state.
    val mDialogState = rememberMaterialDialogState()
    // Uses the same locale rule as TimePickerComponent but starts from the theme's labelMedium
    // style instead of a bare TextStyle.
    val textStyle = MaterialTheme.typography.labelMedium.copy(
        color = outlinedTextField,
        fontFamily = if (AppCompatDelegate.getApplicationLocales().toLanguageTags()
                .contains("en")
        )
            iranSans
        else
            iranSansFarsiNumber,
        textAlign = if (AppCompatDelegate.getApplicationLocales().toLanguageTags()
                .contains("en")
        )
            TextAlign.Start
        else
            TextAlign.End,
        textDirection = TextDirection.Ltr
    )

    // Disabled for the same reason as above. The border colors come from the caller through the
    // two disabledBorderColor parameters, chosen by mExpanded.
    OutlinedTextField(
        value = dateAndTimeValue.value,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable {
                mExpanded.value = !mExpanded.value
                hideDatePicker.value = false
            }
            .onGloballyPositioned { coordinates ->
                mTextFiledSize.value = coordinates.size.toSize()
            },
        enabled = false,
        readOnly = false,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = placeholder,
                color = placeHolderColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.labelMedium
            )
        },
        trailingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_calendar_month_24),
                "contentDescription",
                tint = Color.Gray
            )
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = textColor,
            backgroundColor = backgroundColor,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            disabledBorderColor = if (mExpanded.value) disabledBorderColorWithOpenExpanded else disabledBorderColorWithCloseExpanded

        ),
    )

    // These logs run on every recomposition and print the app locale tags, the locale list and the
    // default locale's display language.
    Log.i("SPLASHSCREENACTIVITY_ACTIVITY", AppCompatDelegate.getApplicationLocales().toLanguageTags() +"--")
    Log.i("SPLASHSCREENACTIVITY_ACTIVITY", AppCompatDelegate.getApplicationLocales().toString() +"**")

    Log.i("SPLASHSCREENACTIVITY_ACTIVITY", Locale.getDefault().displayLanguage +"++")

    // Chooses the calendar with the same "en" substring test used for the font.
    if (!hideDatePicker.value) {
        if (AppCompatDelegate.getApplicationLocales().toLanguageTags()
                .contains("en")
        ) {
            // Remembered inside the branch, so it starts again at the current time whenever the
            // picker reopens.
            val datePickerState = rememberDatePickerState(
                initialSelectedDateMillis = Calendar.getInstance().getTimeInMillis()

            )
            DatePickerDialog(
                onDismissRequest = {
                    hideDatePicker.value = true
                    mExpanded.value = false
                },
                confirmButton = {
                    TextButton(onClick = AppTimePickerComponentDateAndTimePickerComponentClosure6x1(AtomicReference(hideDatePicker), datePickerState, mDialogState, mExpanded, dateValue)) {
                        Text("OK")
                    }
                },
                dismissButton = {
                    TextButton(onClick = AppTimePickerComponentDateAndTimePickerComponentClosure7x1(AtomicReference(hideDatePicker), mExpanded)) {
                        Text("Cancel")
                    }
                }
            ) {
                DatePicker(state = datePickerState, showModeToggle = false)
            }
        } else {
            // Stores the pick with a leading and trailing space, for example " 1402/5/3 ", and
            // then opens the second dialog. In this path onValueChange is not called here; inside
            // this composable it reaches only the dialog content below.
            PersianDatePicker(onDismissRequest = {
                hideDatePicker.value = true
                mExpanded.value = false
            }, onDateSelected = { date ->
                val day = date["day"]
                val month = date["month"]
                val year = date["year"]

                dateValue.value = " $year/$month/$day "

                mDialogState.show()
            })
        }
    }

    // Stays in composition on every pass, and mDialogState decides whether it is visible; its
    // buttons come from a prebuilt composable lambda.
    MaterialDialog(
        dialogState = mDialogState,
        buttons = ComposableSingletonsAppTimePickerComponent.lambda_6,
        content = {
            CompositionLocalProvider(
                AppDirection.appDirectionLayoutProperty("en")
            ) {
                // The content runs inside locals provided by AppDirection for "en". It receives
                // onValueChange, the dialog state and all three value states, so it is the point
                // where the date and time flow back to the caller.
                AppTimePickerComponentDateAndTimePickerComponentClosure11x1(this, onValueChange, mDialogState, timeValue, dateValue, dateAndTimeValue)()
            }
        }
    )
}
