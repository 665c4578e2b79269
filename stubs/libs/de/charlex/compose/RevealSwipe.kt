// Stand-in for de.charlex.compose:revealswipe (a card that slides aside to reveal buttons behind it), which no
// registry here serves. Only what the app calls: RevealSwipe, RevealDirection, RevealValue and rememberRevealState,
// whose state is Compose Material's SwipeableState (the form the app's closures take).
package de.charlex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

enum class RevealDirection { StartToEnd, EndToStart }

/** Default: closed; FullyRevealedStart: slid towards the start (the end content shows); FullyRevealedEnd: the other way. */
enum class RevealValue { FullyRevealedEnd, Default, FullyRevealedStart }

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberRevealState(initialValue: RevealValue = RevealValue.Default): SwipeableState<RevealValue> =
    rememberSwipeableState(initialValue)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RevealSwipe(
    modifier: Modifier = Modifier,
    closeOnContentClick: Boolean = true,
    closeOnBackgroundClick: Boolean = true,
    maxRevealDp: Dp = 75.dp,
    directions: Set<RevealDirection> = setOf(RevealDirection.StartToEnd, RevealDirection.EndToStart),
    backgroundCardStartColor: Color = Color.Transparent,
    backgroundCardEndColor: Color = Color.Transparent,
    shape: Shape = RoundedCornerShape(4.dp),
    state: SwipeableState<RevealValue> = rememberRevealState(),
    hiddenContentStart: @Composable BoxScope.() -> Unit = {},
    hiddenContentEnd: @Composable BoxScope.() -> Unit = {},
    content: @Composable (Shape) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val maxPx = with(LocalDensity.current) { maxRevealDp.toPx() }
    val anchors = buildMap {
        put(0f, RevealValue.Default)
        if (RevealDirection.EndToStart in directions) put(-maxPx, RevealValue.FullyRevealedStart)
        if (RevealDirection.StartToEnd in directions) put(maxPx, RevealValue.FullyRevealedEnd)
    }
    fun close() = scope.launch { state.animateTo(RevealValue.Default) }
    Box(modifier) {
        val revealed = state.currentValue != RevealValue.Default
        Box(
            Modifier.matchParentSize()
                .background(if (state.offset.value < 0f) backgroundCardEndColor else backgroundCardStartColor, shape)
                .then(if (closeOnBackgroundClick && revealed) Modifier.pointerInput(Unit) { detectTapGestures { close() } } else Modifier)
        ) {
            Box(Modifier.align(Alignment.CenterStart)) { hiddenContentStart() }
            Box(Modifier.align(Alignment.CenterEnd)) { hiddenContentEnd() }
        }
        Box(
            Modifier
                .offset { IntOffset(state.offset.value.roundToInt(), 0) }
                .swipeable(state = state, anchors = anchors, orientation = Orientation.Horizontal)
                .then(if (closeOnContentClick && revealed) Modifier.pointerInput(Unit) { detectTapGestures { close() } } else Modifier)
        ) {
            content(shape)
        }
    }
}
