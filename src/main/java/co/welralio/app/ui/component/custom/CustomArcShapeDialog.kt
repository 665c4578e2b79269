/*
 * Shows a confirmation or info dialog whose card has a notch cut into its top edge, with a
 * circular icon sitting in that notch. CustomArcShapeDialog opens a full-width AlertDialog and
 * hands styling to CustomArcShape. CustomArcShape draws the icon with halos, then a Surface
 * clipped by roundedRectanglePath. Below the notch it places the content that
 * CustomArcShapeDialogContent picks by type. The delete, yes/no and simple layouts report presses
 * as the string keys "cancel", "delete" or "yes" through the single onClick callback.
 */
package co.welralio.app.ui.component.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import co.welralio.app.R
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * Defaults give a delete confirmation. [height] is the Surface's own height, with the 20dp/10dp
 * padding added outside it, and 60dp of it is taken by the notch spacer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomArcShapeDialog(
    title: String = "Confirm Deletion",
    des: String = "Deleting this transaction will remove all transactions from this category",
    titleButton: String = "",
    titleColor: Color = Color.Black,
    desColor: Color = Color.Gray,
    colorBackgroundIcon: Color = Color.Red,
    icon: ImageVector = Icons.Filled.Warning,
    iconColor: Color = Color.White,
    type: String = "delete",
    body: @Composable BoxScope.() -> Unit = {},
    height: Dp = 200.dp,
    dialogBackgroundColor: Color = Color.White,
    onClick: (String) -> Unit
) {
    // onDismissRequest does nothing, so back presses and taps outside leave the dialog showing; it
    // goes away only when the caller stops composing it. usePlatformDefaultWidth = false lets the
    // card span the window width, less its 20dp side padding.
    AlertDialog(
        onDismissRequest = { },
        modifier = Modifier.padding(0.dp),
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomArcShape(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .fillMaxWidth()
                    .height(height),
                colorBackgroundIcon = colorBackgroundIcon,
                icon = icon,
                iconColor = iconColor,
                dialogBackgroundColor = dialogBackgroundColor,
                content = {
                    CustomArcShapeDialogContent(
                        type,
                        title,
                        des,
                        titleColor,
                        desColor,
                        onClick,
                        titleButton,
                        body
                    )
                })
            // Leaves 40dp of empty space below the card's own 10dp bottom padding.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}


/** The dialog's content by [type]: "delete", "question" (yes/no), "simple" (one button), "info" ([body] only). */
@Composable
fun CustomArcShapeDialogContent(
    type: String,
    title: String,
    des: String,
    titleColor: Color,
    desColor: Color,
    onClick: (String) -> Unit,
    titleButton: String,
    body: @Composable BoxScope.() -> Unit
) {
    // Any unmatched type, including the default "delete", falls through to the delete layout. For
    // "simple", an empty titleButton is replaced by the R.string.renew text.
    when (type) {
        "question" -> DialogContentYesNoQuestion(title, des, titleColor, desColor, onClick)
        "simple" -> SimpleDialogContent(title, des, titleButton.ifEmpty { stringResource(id = R.string.renew) }, titleColor, desColor, onClick)
        "info" -> DialogContentInfoAlert(title, des, titleColor, desColor, body, onClick)
        else -> DialogContentDeleteAlert(title, des, titleColor, desColor, onClick)
    }
}

/**
 * Shows the title, a centred description and two tappable texts: grey cancel, which sends
 * "cancel", and bold red delete, which sends "delete".
 */
@Composable
fun DialogContentDeleteAlert(
    title: String,
    des: String,
    titleColor: Color = MaterialTheme.colorScheme.tertiary,
    desColor: Color,
    onClick: (String) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
            )

            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = des,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
            // In a Column, fillMaxSize takes only the height left after the texts, so
            // Alignment.Bottom pushes both labels to the bottom of the card, 20dp above its edge.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Bottom,
            ) {

                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .clickable {
                            onClick("cancel")
                        },
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = stringResource(R.string.delete),
                    modifier = Modifier
                        .clickable {
                            onClick("delete")

                        },
                    color = Color.Red,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Shows a top-aligned title and description with Yes and Cancel text buttons at the bottom,
 * reporting "yes" or "cancel". The two labels are fixed English strings, not resources.
 */
@Composable
fun DialogContentYesNoQuestion(
    title: String,
    des: String,
    titleColor: Color = MaterialTheme.colorScheme.tertiary,
    desColor: Color,
    onClick: (String) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top

        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
            )

            Spacer(modifier = Modifier.height(14.dp))

            Text(
                text = des,
                style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center)
            )
            // Unlike the delete layout there is no padding here, so the buttons sit at the card's
            // bottom edge.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Bottom,
            ) {
                TextButton(
                    onClick = {
                        onClick("yes")
                    },
                ) { Text("Yes") }


                TextButton(
                    onClick = {
                        onClick("cancel")
                    },
                ) { Text("Cancel") }


            }
        }
    }
}

/**
 * Shows a single primary button that sends "yes", the same key as the yes/no layout's Yes. A
 * caller sharing one onClick across types has to know which type it showed.
 */
@Composable
fun SimpleDialogContent(
    title: String,
    des: String,
    titleButton: String = stringResource(id = R.string.renew),
    titleColor: Color = MaterialTheme.colorScheme.tertiary,
    desColor: Color,
    onClick: (String) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center

        ) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
            )

            Spacer(modifier = Modifier.height(14.dp))

            Text(
                text = des,
                style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center)
            )
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Bottom,
            ) {
                // The Box fills the remaining height and anchors the inner Row at its bottom.
                // weight(1f) then stretches the Button across that Row, which spans the card width
                // minus 10dp and 20dp of padding on each side, so 60dp narrower in total.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {


                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {

                        Button(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                onClick("yes")
                            },
                            elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                            colors = ButtonDefaults.buttonColors(appPrimaryLightColor),
                        ) {
                            Text(
                                text = titleButton,
                                color = Color.White,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws only [body] in a full-size BoxScope, with no title, description or buttons. Any way to
 * close this variant has to be built into [body].
 */
@Composable
fun DialogContentInfoAlert(
    title: String,
    des: String,
    titleColor: Color = MaterialTheme.colorScheme.tertiary,
    desColor: Color,
    body: @Composable BoxScope.() -> Unit = {},
    onClick: (String) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        body()
    }
}


/**
 * Lays out a 30dp top spacer, then a Box holding the circular icon and, after it, the Surface
 * clipped to roundedRectanglePath. [modifier] sizes and pads only the Surface, and the content
 * Column inside it starts with a spacer as deep as the notch.
 */
@Composable
private fun CustomArcShape(
    modifier: Modifier,
    elevation: Dp = 4.dp,
    contentColor: Color = Color.Red,
    colorBackgroundIcon: Color = Color.Red,
    icon: ImageVector = Icons.Filled.Warning,
    iconColor: Color = Color.White,
    dialogBackgroundColor: Color = Color.White,
    content: @Composable () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val diameter = 60.dp
        val halfDiameter = diameter / 2
        val cornerDp = 10.dp
        val density = LocalDensity.current

        val cornerRadius: Float
        val cutoutRadius: Float

        // Converts the dp constants to pixels for the path; at density 3, cornerRadius is 30px and
        // cutoutRadius 90px.
        with(density) {
            cornerRadius = cornerDp.toPx()
            cutoutRadius = halfDiameter.toPx()
        }

        // remember has no keys, so the shape keeps the pixel radii from the first composition. The
        // path receives 2 * cutoutRadius, the full 60dp diameter, as fabRadius, and that value
        // sets both the notch's depth and its width.
        val shape = remember {
            GenericShape { size, _ ->
                roundedRectanglePath(
                    size,
                    cornerRadius,
                    2 * cutoutRadius
                )
            }
        }
        // Offsets don't change layout, so this spacer reserves room for what the icon lifts above
        // the Box. The icon centre is at 30 - 12 = 18dp, and the outer halo reaches 18 - 45 =
        // -27dp, which stays within these 30dp.
        Spacer(modifier = Modifier.height(halfDiameter))
        Box(
            contentAlignment = Alignment.TopCenter,
        ) {
            // The 60dp circle is lifted by diameter / 5 = 12dp, and the inner 10dp padding leaves
            // a 40dp glyph. The two drawBehind circles add translucent halos of radius 39dp and
            // 45dp, extending 9dp and 15dp past the 30dp disc.
            Icon(
                icon,
                contentDescription = "Close",
                modifier = Modifier
                    .offset(y = -diameter / 5)
                    .background(colorBackgroundIcon, shape = CircleShape)
                    .size(diameter)
                    .drawBehind {
                        drawCircle(
                            color = colorBackgroundIcon.copy(0.5f),
                            radius = size.width * 1.3f / 2
                        )
                        drawCircle(
                            color = colorBackgroundIcon.copy(0.3f),
                            radius = size.width * 1.5f / 2
                        )
                    }
                    .align(Alignment.TopCenter)
                    .padding(10.dp),
                tint = iconColor
            )
            // Declared after the Icon, so it draws above it; only the parts of the icon inside the
            // notch or above the card stay visible. shadowElevation follows the notched outline.
            Surface(
                modifier = modifier,
                shape = shape,
                color = dialogBackgroundColor,
                shadowElevation = elevation
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Pushes [content] below the notch, which is 60dp deep; with the default 200dp
                    // height the content gets 140dp.
                    Spacer(modifier = Modifier.height(diameter))

                    content()
                }
            }
        }
    }
}


/**
 * Traces the card outline clockwise from the top-left corner: four corners of [cornerRadius], plus
 * a notch centred in the top edge that is [fabRadius] deep and starts and ends 1.15 * fabRadius
 * either side of centre. Example: fabRadius 60dp, cornerRadius 10dp, width 300dp gives a notch
 * running from x=81dp down to (150dp, 60dp) and back up at x=219dp. The width must exceed 2.3 *
 * fabRadius + 2 * cornerRadius (158dp here) and the height must exceed fabRadius, or the notch
 * runs into the corners or past the bottom.
 */
internal fun Path.roundedRectanglePath(size: Size, cornerRadius: Float, fabRadius: Float) {
    val centerX = size.width / 2
    val controlPoint1Offset = Offset(fabRadius * 1.15f, 0f)
    val fabOffset = Offset(0f, fabRadius * 1f)

    // Left half of the cutout, from the top edge down to its lowest point
    val controlPoint1 = Offset(centerX - controlPoint1Offset.x, 0f)
    val endPoint1 = Offset(centerX, fabOffset.y)
    // controlPoint2 lies on the top edge and controlPoint3 at the notch's depth, so this curve
    // leaves the edge horizontally and arrives level at the lowest point (centerX, fabRadius).
    val controlPoint2 = Offset(controlPoint1.x + fabRadius * 0.5f, 0f)
    val controlPoint3 = Offset(controlPoint1.x, fabRadius + 0f)

    // Right half of the cutout, back up to the top edge
    val endPoint2 = Offset(centerX + controlPoint1Offset.x, 0f)
    // controlPoint4 sits at the notch's depth and controlPoint5 on the top edge, so the second
    // curve leaves the lowest point level and rejoins the edge horizontally at endPoint2.
    val controlPoint4 = Offset(endPoint1.x + fabRadius, fabRadius + 0f)
    val controlPoint5 = Offset(endPoint2.x - fabRadius / 2, 0f)

    // On the still-empty path, this arc begins the contour at (0, cornerRadius) and ends at
    // (cornerRadius, 0), where the top edge starts.
    arcTo(
        rect = Rect(0f, 0f, cornerRadius * 2, cornerRadius * 2),
        startAngleDegrees = 180f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    lineTo(controlPoint1.x, controlPoint1.y)
    cubicTo(
        controlPoint2.x,
        controlPoint2.y,
        controlPoint3.x,
        controlPoint3.y,
        endPoint1.x,
        endPoint1.y
    )
    cubicTo(
        controlPoint4.x,
        controlPoint4.y,
        controlPoint5.x,
        controlPoint5.y,
        endPoint2.x,
        endPoint2.y
    )
    // Resumes the straight top edge after the notch, up to where the top-right corner arc begins.
    lineTo(size.width - cornerRadius, 0f)

    // Each remaining corner is a 90-degree arc inside a 2 * cornerRadius square at that corner,
    // joined by straight edges: top-right, then bottom-right, then bottom-left.
    arcTo(
        rect = Rect(size.width - cornerRadius * 2, 0f, size.width, cornerRadius * 2),
        startAngleDegrees = -90f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    lineTo(size.width, size.height - cornerRadius)
    arcTo(
        rect = Rect(
            size.width - cornerRadius * 2,
            size.height - cornerRadius * 2,
            size.width,
            size.height
        ),
        startAngleDegrees = 0f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    lineTo(cornerRadius, size.height)
    arcTo(
        rect = Rect(
            0f,
            size.height - cornerRadius * 2,
            cornerRadius * 2,
            size.height
        ),
        startAngleDegrees = 90f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    lineTo(0f, cornerRadius)
    // The preceding lineTo already returns to the start point, so close() only ends the contour
    // for filling and the shadow.
    close()
}
