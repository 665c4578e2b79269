/*
 * Suspend closure that animates one segment of the history track. It reads the segment's start and
 * end points from the view model's UI state and drives a 0-to-1 ValueAnimator. On each update the
 * animator interpolates a position, publishes that index's speed and Persian date, and swaps in a
 * freshly built marker centred on the map. The closure then suspends for the animation duration,
 * so its caller resumes only after the segment has played.
 */
package co.welralio.app.ui.screen.base.history

import android.animation.ValueAnimator
import co.welralio.app.R
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.osm.OsmCalculations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.osmdroid.views.overlay.Marker

// Animates the current-location marker from the polyline point at [progress] to the next one.
internal class HistoryScreenViewModelMapMarkerNavigateToLocationClosure(
    private val progress: Int,
    private val viewModel: HistoryScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both endpoints must exist. With 5 polyline points, progress may be 0 to 3. An empty or
        // single-point list does nothing.
        if (progress >= 0 && progress < viewModel._uiState.value.listPolyLine.size - 1) {
            try {
                val startPoint = viewModel._uiState.value.listPolyLine[progress]
                val endPoint = viewModel._uiState.value.listPolyLine[progress + 1]
                // The animated fraction runs from 0 to 1 and is passed to interpolate, so 0 gives
                // startPoint and 1 gives endPoint.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.addUpdateListener {
                    try {
                        val value = it.animatedValue as Float
                        val currentPosition = viewModel.interpolate(startPoint, endPoint, value)
                        // Speed and date are read at the same progress index in
                        // listCoordinatesDetails. A null speed becomes the string "null". An index
                        // out of range there is swallowed by the catch below.
                        viewModel._pointSpeed.value =
                            viewModel._uiState.value.listCoordinatesDetails[progress].speed?.toInt()
                                .toString()
                        viewModel._pointDate.value =
                            CalendarController.gregorianToPersian(
                                viewModel._uiState.value.listCoordinatesDetails[progress].fixedAt.toString()
                            )
                        try {
                            // A new Marker is built on every animation frame rather than moving an
                            // existing one.
                            val marker = Marker(viewModel.map).apply {
                                id = "CurrentLocation"
                                infoWindow = null
                                position = currentPosition
                                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                                // If get() returns null, the !! throws and the inner catch drops
                                // this frame.
                                icon = viewModel.contextRef.get()!!
                                    .resources.getDrawable(R.drawable.live_location, null)
                                // Rotation depends only on the two endpoints, so it stays fixed
                                // for the whole segment.
                                rotation =
                                    OsmCalculations.calculateRotationAngleForPath(
                                        startPoint,
                                        endPoint,
                                    ).toFloat()
                            }
                            // Overlays matched by the shown predicate object are removed before
                            // this frame's marker is added.
                            viewModel.map!!.overlays.removeAll(HistoryScreenViewModelMapMarkerNavigateToLocationClosure1x1x1)
                            viewModel.map!!.overlays.add(marker)
                            viewModel.mapController?.setCenter(currentPosition)
                            viewModel.map!!.invalidate()
                        } catch (_: Exception) {
                        }
                    } catch (_: Exception) {
                    }
                }
                // The duration and the delay below both use speedAnimation, so the suspension
                // lasts as long as the animation.
                animator.duration = viewModel._uiState.value.speedAnimation
                animator.interpolator = viewModel.customInterpolator
                animator.start()
                delay(viewModel._uiState.value.speedAnimation)
            } catch (_: Exception) {
            }
        }
    }
}
