/*
 * Shows the splash screen while checking in the background whether a newer app version exists,
 * then either offers an update or moves on to the next screen. onCreate applies the saved language
 * and the osmdroid settings, starts the version check on Dispatchers.IO, and sets the Compose
 * content. The repository's response flow is passed to UpdateResponseCollector. That collector
 * either fills updateLinks and sets isUpdateAvailable and forceUpdate, or calls startNewActivity,
 * which launches a coroutine on lifecycleScope after a 2.5 second delay. The composables below
 * draw the background, two fading titles around a sliding arrow, and an update dialog that shows
 * only while its openDialog state is true.
 */
package co.welralio.app.ui.screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import co.welralio.app.config.constans.AppConstants
import co.welralio.app.config.translate.AppTranslate
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.update.UpdateLinks
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.theme.MainApplicationTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.config.Configuration
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Blue
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import kotlinx.coroutines.delay

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {
    val TAG = "FIREBASE_TAG"
    /**
     * Hilt injects this field during super.onCreate, so it can be used only after that call;
     * onCreate reads it for the language and the navigation closure reads the token and profile
     * from it.
     */
    @Inject lateinit var dataStore: DataStoreController

    /**
     * Supplies the flow that isUpdatedApplication collects to learn the server's current version,
     * its links and its force flag.
     */
    @Inject
    lateinit var userRepository: RemoteUserRepository

    /**
     * Set to true only by UpdateResponseCollector, when the server reports a newer version that
     * has links; because it is Compose state, writing it recomposes anything that reads it.
     */
    var isUpdateAvailable = mutableStateOf(false)
    /**
     * Copied from the response's force flag, which becomes false when the server leaves it out.
     */
    var forceUpdate = mutableStateOf(false)
    /**
     * This list is not observable state, so the collector fills it before setting
     * isUpdateAvailable; readers then see the links as soon as the flag changes.
     */
    var updateLinks = mutableListOf<UpdateLinks>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
          // Runs before setContent, so the language is set before the first composition.
          AppTranslate.setDefaultAppLanguage(this,dataStore )
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this))

            // Starts before the content is set; the network result arrives later on an IO
            // coroutine, and the splash animation plays in the meantime.
            isUpdatedApplication()
        setContent {
            MainApplicationTheme {
                SplashScreenActivityOnCreateClosure1x1(this)()
            }
        }

    }

    /**
     * Each call posts its own delayed task, and the coroutine starts 2500 ms after the call; if
     * the activity is destroyed before then, lifecycleScope is already cancelled and the block
     * does not run.
     */
    internal fun startNewActivity() {
        // Uses a handler on the main looper, so the delayed task runs on the UI thread even when
        // this is called from the collector's IO coroutine.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            lifecycleScope.launch(block = SplashScreenActivityStartNewActivityClosure1x1(this@SplashScreenActivity))
        }, 2500)
    }

    private fun isUpdatedApplication() {
        // Read on the calling thread before the coroutine starts, then passed to the collector for
        // comparison.
        val currentVersion = AppConstants.appVersionName(this)
        lifecycleScope.launch(Dispatchers.IO) {
            try {

                // Each emission is handled by UpdateResponseCollector, which decides between
                // showing the update state and calling startNewActivity.
                userRepository.isUpdatedApplication().collect(UpdateResponseCollector(currentVersion, this@SplashScreenActivity))
            } catch (e: Exception) {
                // Any exception thrown by the repository call or by the collector falls back to
                // normal navigation, so a failed check does not leave the user on the splash
                // screen.
                startNewActivity()
            }
        }
    }

    /**
     * Returns true only when apiVersion is higher, comparing major, then minor, then patch. For
     * example, "1.2.3" against "1.3.0" has equal majors and 2 < 3, so it returns true. "1.4.0"
     * against "1.3.9" returns false, and equal strings return false without any parsing.
     */
    internal fun isUpdate(currentVersion: String, apiVersion: String): Boolean {
        if (currentVersion != apiVersion) {
            // Parse currentVersion and apiVersion into major, minor, and patch components
            val currentParts = currentVersion.split('.').map { it.toInt() }
            val apiParts = apiVersion.split('.').map { it.toInt() }

            // Check if either version is not in the format "x.y.z"
            if (currentParts.size != 3 || apiParts.size != 3) {
                // A difference in the number of parts counts as an update, so "1.2" against
                // "1.2.0" returns true.
                return true
            }

            // Compare major, minor, and patch components one by one
            if (currentParts[0] < apiParts[0]) {
                // Each log value shows which part decided the result: "11" for major, "22" for
                // minor, "33" for patch.
                Log.i("ISUPDATEAPPLICATION", "11")
                return true
            } else if (currentParts[0] == apiParts[0] && currentParts[1] < apiParts[1]) {
                Log.i("ISUPDATEAPPLICATION", "22")
                return true
            } else if (currentParts[0] == apiParts[0] && currentParts[1] == apiParts[1] && currentParts[2] < apiParts[2]) {
                Log.i("ISUPDATEAPPLICATION", "33")
                return true
            }
        }

        // Reached when the strings are equal or when the current version is the same as or newer
        // than the server's.
        return false
    }




}

/**
 * Places the background behind a centered row: a 15dp spacer, the first title, a 55dp-wide box
 * holding the sliding arrow, and the second title.
 */
@Composable
internal fun Body() {
    Box(modifier = Modifier.fillMaxSize()) {
        // Comes first in the Box, so it is drawn underneath the column.
        BackgroundImage()
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Spacer(Modifier.width(15.dp))
                FadeAnimation(title = stringResource(R.string.k))
                Box(
                    modifier = Modifier
                        .width(55.dp)
                        .padding(top = 25.dp),
                    contentAlignment = Alignment.Center
                ) {
                    SlideDownAnimation()
                }
                FadeAnimation(title = stringResource(R.string.ja))
            }

        }
    }
}

@Composable
private fun BackgroundImage() {
    // ContentScale.Crop keeps the image's aspect ratio while filling the whole screen, trimming
    // whatever overflows.
    Image(
        painter = painterResource(R.drawable.bg_7),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

/**
 * The arrow appears 1000 ms after first composition, later than the titles, which appear at 400
 * ms.
 */
@Composable
fun SlideDownAnimation() {
    // Trigger animation state
    val visible = remember { mutableStateOf(false) }

    // Launch effect to toggle animation
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this enters composition, and the remembered
        // state keeps recompositions from hiding the arrow again.
        delay(1000) // Wait 1 second before showing the animation
        visible.value = true
    }

    // Content to animate
    AnimatedVisibility(
        visible = visible.value,
        enter = slideInVertically(
            initialOffsetY = SplashScreenActivitySlideDownAnimationClosure2
        ) + expandVertically(
            expandFrom = Alignment.Top
        ) + scaleIn(
            transformOrigin = TransformOrigin(0.5f, -10f)
        ) + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut() + scaleOut(targetScale = 1.2f)
    ) {
        // The border is drawn before the clip, and the translucent white background is then
        // clipped to the same shape, so both share the rounded bottom corners.
        Box(
            modifier = Modifier
                .border(
                    width = dimensionResource(R.dimen.dp_1), color = Color.White
                    , shape = RoundedCornerShape(bottomEnd = 50.dp, bottomStart = 50.dp)
                )
                .clip(shape = RoundedCornerShape(bottomEnd = 50.dp, bottomStart = 50.dp))
                .background(color = Color(0x70FFFFFF)), contentAlignment = Alignment.Center
        ) {

            Image(
                painter = painterResource(R.drawable.arrow_down_icon),
                contentDescription = null,
                modifier = Modifier.width(55.dp)
            )
        }
    }
}


@Composable
fun FadeAnimation(title: String) {
    // Remembered so that recomposition keeps the text visible once it has been shown.
    val showText = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        delay(400)
        showText.value = true
    }


    // Both the entry and the exit scale and resize around the top-left corner, so the text grows
    // out of that corner and shrinks back into it.
    AnimatedVisibility(
        visible = showText.value,
        enter = scaleIn(
            transformOrigin = TransformOrigin(0f, 0f)
        ) + fadeIn() + expandIn(expandFrom = Alignment.TopStart),
        exit = scaleOut(
            transformOrigin = TransformOrigin(0f, 0f)
        ) + fadeOut() + shrinkOut(shrinkTowards = Alignment.TopStart)
    ) {

        Text(
            title,
            color = Color.White,
            style = MaterialTheme.typography.displayMedium
        )

    }

}


/**
 * Draws nothing while openDialog is false. When it is shown, the content is wrapped in the layout
 * property that AppDirection builds for "en", whatever language is active. The links, context,
 * force flag, closeClick and openDialog are all handed to the body closure.
 */
@Composable
internal fun UpdateApplicationDialog(
    openDialog: MutableState<Boolean>,
    updateLinks: List<UpdateLinks>,
    force: Boolean = false,
    context: Context, closeClick: () -> Unit
) {
    if (openDialog.value) {
        CompositionLocalProvider(
            AppDirection.appDirectionLayoutProperty("en")
        ) {
            CustomArcShapeDialog(
                title = stringResource(id = R.string.alert_update_app),
                des = "",
                icon = Icons.Rounded.Info,
                colorBackgroundIcon = Blue,
                iconColor = White,
                type = "info",
                height = 400.dp,
                body = {
                    SplashScreenActivityUpdateApplicationDialogClosure1x1(
                        updateLinks, context, force, closeClick, openDialog
                    )(this)
                },
                onClick = remember(closeClick) {
                    // Remembered with closeClick as the key, so a new click handler is made only
                    // when closeClick changes.
                    SplashScreenActivityUpdateApplicationDialogClosure1x2x1(closeClick)
                }
            )
        }
    }

}
