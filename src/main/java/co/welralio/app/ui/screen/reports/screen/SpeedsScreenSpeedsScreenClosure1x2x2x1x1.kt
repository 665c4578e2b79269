/*
 * Fills a lazy list based on the view model's loading controller. While idle, it adds filler
 * spacers and, if there is chart data, the speeds chart. While loading, it adds a single loading
 * placeholder. Chart data, dates and standard speed are read from uiState.value each time the list
 * is built, so they reflect the latest state.
 */
package co.welralio.app.ui.screen.reports.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import co.welralio.app.ui.component.custom.chart.vico.SpeedsChartVico
import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel
import co.welralio.app.utils.loading.LoadingController

/**
 * Items of the speeds screen's list, chosen by the current loading state.
 */
internal class SpeedsScreenSpeedsScreenClosure1x2x2x1x1(
    private val viewModel: ReportsViewModel,
    private val uiState: State<ReportsUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            val mLoadingController = viewModel.loadingController
            // Only the Idle and Loading branches add items to the list.
            when (mLoadingController) {
                LoadingController.Idle -> {

                    // With no chart points, a single filler spacer is added and the chart is
                    // skipped, so the chart is never drawn with empty data.
                    if (uiState.value.speedsForChart.isEmpty()) {
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .background(color = MaterialTheme.colors.onSurface)
                            )
                        }

                    } else {
                        // If there is data, two full-height spacers come before the chart item. A
                        // non-empty list therefore has three items in order: spacer, spacer,
                        // chart.
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .background(color = MaterialTheme.colors.onSurface)
                            )
                        }
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .background(color = MaterialTheme.colors.onSurface)
                            )
                        }
                        item {
                            // zIndex(200f) draws this box above any overlapping siblings that have
                            // a lower z-index.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .zIndex(200f)
                            ) {

                                // The chart gets its model from the view model's producer, while
                                // the x dates and the standard speed, converted to Float, come
                                // from the current UI state.
                                SpeedsChartVico(
                                    modelProducer = viewModel.modelSpeedsProducer,
                                    xDate = uiState.value.xDateSpeeds,
                                    standardSpeed = uiState.value.standardSpeed.value.toFloat(),
                                    colors = listOf(
                                        Color(0xFF489DDC),
                                        Color(0xFFE48A94),
                                    )
                                )
                            }

                            // This 4 dp gap sits inside the same item as the chart, so it always
                            // scrolls together with it.
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                    }
                }

                LoadingController.Loading -> {
                    // While loading, the list holds only this placeholder, and neither the spacers
                    // nor the chart are added.
                    item { EmptyLoadingInBlackDialogueSpeedsScreen() }
                }
            }
        }
    }
}
