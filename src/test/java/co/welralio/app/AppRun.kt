package co.welralio.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.ui.screen.SplashScreenActivity
import co.welralio.stub.Backend
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Runs the app as it starts on a device: against a fresh stand-in backend, from [SplashScreenActivity],
 * following each activity that the app starts.
 */
class AppRun(private val compose: ComposeTestRule) {
    val backend: Backend = Backend.start().also { System.setProperty("app.api.url", it.url) }
    private val app: MyApplication = ApplicationProvider.getApplicationContext()
    val dataStore = DataStoreController(app)

    init {
        runBlocking { dataStore.clearAllData() }
    }

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /** Closes the activity that [start] led to (the splash has finished), then the stand-in. */
    fun stop() {
        scenarios.forEach { it.close() }
        backend.stop()
    }

    /** Lets the main looper and Compose run (their clocks move on) until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // a click's state change is applied at once: Compose's own notice of it can stay queued on a dispatcher that a test before left waiting
            Snapshot.sendApplyNotifications()
            check(System.currentTimeMillis() < end) { "timed out waiting; the screen shows: " + texts().joinToString(" | ") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
    }

    /**
     * Frees Compose's shared main dispatcher (`AndroidUiDispatcher.Main`, a static that Paging Compose's lists run
     * on) from the tests before: Robolectric drops their queued callbacks, and the dispatcher would wait for them
     * forever, so a paged list would never load. [start] calls it.
     */
    fun resetUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            field("choreographer").set(dispatcher, Choreographer.getInstance())
        }
        // Coroutines outside a composition (a sheet hidden from a view model) take their frames from
        // DefaultChoreographerFrameClock, which keeps the Choreographer of the test that first used it.
        val clock = Class.forName("androidx.compose.runtime.DefaultChoreographerFrameClock").getDeclaredField("choreographer")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        @Suppress("DEPRECATION")
        unsafe.putObject(unsafe.staticFieldBase(clock), unsafe.staticFieldOffset(clock), Choreographer.getInstance())
    }

    /** The next activity that the app starts, once it has started one. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Clicks the swipe-card button [back] places before the card showing [card] (its delete, read, edit...), counted
     * from the card, so that the order of the windows does not matter.
     */
    fun cardButton(card: String, back: Int) {
        val shows = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text)?.any { card in it.text } == true }
        var at = -1
        waitUntil { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst(shows).also { at = it } >= 0 }
        compose.onAllNodes(hasClickAction())[at - back].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The texts on the screen, in the order of the semantics tree. */
    fun texts(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()
    }

    /** Prints the texts of the screen that [scenario] shows and draws it to target/screenshots/[name].png. */
    fun printScreen(scenario: ActivityScenario<Activity>, name: String) {
        println("screen $name: ${texts().joinToString(" | ")}")
        scenario.onActivity { activity ->
            val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        }
    }

    /** The resumed activity, of type [T]. */
    inline fun <reified T : Activity> activity(): T =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<T>().single()

    /** Launches the splash and follows it to the activity it routes to. */
    fun start(): ActivityScenario<Activity> {
        // Compose's clock moves only in waitUntil: the app's endless animations (a text field's cursor, a progress
        // indicator) would keep an auto-advancing clock from ever getting idle.
        compose.mainClock.autoAdvance = false
        resetUiDispatcher()
        ActivityScenario.launch(SplashScreenActivity::class.java)
        return ActivityScenario.launch<Activity>(nextStarted()).also { scenarios += it }
    }
}
