/*
 * Builds one card for a login session, showing a device icon, the IP, and the login, expiration
 * and last-activity dates, each formatted by CalendarController.gregorianToPersian. The card ends
 * with a delete icon that opens a confirmation dialog. Two pieces of remembered state drive it:
 * deleted decides whether the card is drawn, and deletedDialog decides whether the dialog is
 * shown. Confirming in the dialog calls SessionsViewModel.deleteSessions, then marks both the data
 * object and the local state as deleted, so the card vanishes at once without waiting for any
 * reload.
 */
package co.welralio.app.ui.screen.operations.sessions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.model.sessions.SessionsData
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.utils.calender.CalendarController

/**
 * The index only changes spacing (the first card has no top padding), and data.deleted is read
 * just once, as the starting value of the hidden state.
 */
@Composable
fun SessionCardComponent(
    index: Int,
    data: SessionsData,
    viewModel: SessionsViewModel,
) {
        // The context is captured here because the dialog's onClick lambda runs outside
        // composition, where LocalContext.current cannot be read.
        val context = LocalContext.current

        // Each row uses these as weights, so the label gets one third and the value two thirds of
        // the width left after the 8dp spacer; for example, a 308dp row leaves 300dp, split into
        // 100dp and 200dp.
        val col1 = 1f
        val col2 = 2f


        // A null createdAt or expiration is turned into an empty string before it is passed to the
        // converter.
        val creatAt = CalendarController.gregorianToPersian(data.createdAt ?: "", true)
        val expiration = CalendarController.gregorianToPersian(data.expiration ?: "", true)
        // A session that has never been used shows a plain dash instead of a converted date.
        val lastUsed = if (data.lastUsedAt == null) {
            "-"
        } else {
            CalendarController.gregorianToPersian(data.lastUsedAt ?: "", true)
        }

        // remember has no key, so later changes to data.deleted from outside do not reset this
        // flag while the card stays in composition; only the dialog below changes it.
        var deleted by remember {
            mutableStateOf(data.deleted)
        }
        var deletedDialog by remember {
            mutableStateOf(false)
        }

        // The card is drawn only while deleted is false; a null data.deleted makes the !! throw on
        // the first composition.
        if (!deleted!!) {
            // Padding is applied before background, so the 15dp side margins and the top and
            // bottom gaps stay outside the white area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        end = 15.dp,
                        top = if (index == 0) 0.dp else 15.dp,
                        bottom = 5.dp,
                    )
                    .background(Color.White)
            ) {
                Column(
                    modifier = Modifier

                ) {
                    Row(
                        modifier = Modifier.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.weight(col1),
                        ) {
                            // A type of "android" gets the Android icon tinted green, "ios" gets
                            // the phone icon in gray, and any other value, null included, gets the
                            // globe-style Language icon in gray.
                            Icon(
                                imageVector = when (data.type) {
                                    "android" -> Icons.Filled.Android
                                    "ios" -> Icons.Filled.PhoneAndroid
                                    else -> Icons.Filled.Language
                                },
                                contentDescription = "",
                                tint = if (data.type == "android") Color.Green else Color.Gray
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier.weight(col2),
                        ) {
                            // The string template prints a null ip as the text "null" rather than
                            // leaving it blank.
                            Text(
                                text = "${data.ip}", color = Color.Gray,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }




                    Row(
                        modifier = Modifier.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.weight(col1),
                        ) {
                            Text(
                                text = "${stringResource(R.string.login_date)}:", color = Color.DarkGray,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier.weight(col2),
                        ) {
                            // The text direction is forced to left-to-right so the date's digits
                            // and separators keep their order inside a right-to-left layout.
                            Text(
                                text = "${creatAt}", color = Color.Gray,
                                style = MaterialTheme.typography.bodySmall.copy(textDirection = TextDirection.Ltr)

                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.weight(col1),
                        ) {
                            Text(
                                text = "${stringResource(R.string.expiration_time)}:", color = Color.DarkGray,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier.weight(col2),
                        ) {
                            Text(
                                text = "${expiration}", color = Color.Gray,
                                style = MaterialTheme.typography.bodySmall.copy(textDirection = TextDirection.Ltr)

                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.weight(col1),
                        ) {
                            Text(
                                text = "${stringResource(R.string.last_activity)}:", color = Color.DarkGray,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier.weight(col2),
                        ) {
                            // lastUsed is either the dash chosen above or a converted date, and it
                            // uses the same forced left-to-right direction as the other dates.
                            Text(text = "${lastUsed}", color = Color.Gray,
                                style = MaterialTheme.typography.bodySmall.copy(textDirection = TextDirection.Ltr))
                        }

                    }
                    // Arrangement.End pushes the delete icon to the trailing edge, and the 4dp
                    // spacer after it keeps the icon slightly in from that edge.
                    Row(
                        modifier = Modifier
                            .padding(
                                top = 10.dp,
                                bottom = 2.dp
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {

                        Icon(
                            imageVector = Icons.Outlined.Delete,
                            contentDescription = "",
                            Modifier
                                .size(20.dp)
                                .clickable {
                                    // A tap only opens the confirmation; nothing is deleted until
                                    // the dialog reports a "delete" reason.
                                    deletedDialog = true
                                },
                            tint = Color(0xFFFC7777)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }

                }
            }
        }

        // The dialog depends only on deletedDialog, not on deleted, so it can still close itself
        // after the card has been hidden.
        if (deletedDialog) {

            // The dialog reports the user's choice as a reason string; any reason other than
            // "delete" simply closes it.
            CustomArcShapeDialog(
                title = stringResource(R.string.delete_user_dialog_text),
                des = "",
                onClick = { reason ->
                    if (reason == "delete") {
                        // The request goes through the view model with the id as a string, and
                        // this code neither waits for nor checks any outcome before hiding the
                        // card.
                        viewModel.deleteSessions(data.id.toString(), context)
                        // Setting the flag on the data object means a fresh composition of this
                        // card from the same object starts hidden, while the local state change
                        // below hides the current card right away.
                        data.deleted = true
                        deleted = true
                    }
                    deletedDialog = false
                },
            )

        }
    }
