/*
 * Reverse-geocodes the first coordinate of the history result, tagged "from". A null result
 * throws, and so does an empty coordinates list through first(). A null location passes the string
 * "null".
 */
package co.welralio.app.ui.screen.base.history

import co.welralio.app.data.model.history.DevicesHistoryModel
import kotlinx.coroutines.CoroutineScope

internal class HistoryScreenViewModelResultDeviceHistoryClosure2x1(
	private val viewModel: HistoryScreenViewModel,
	private val historyModel: DevicesHistoryModel,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.getMapReverseGeoLocation(
			latitude = historyModel.result!!.coordinates.first().location?.latitude.toString(),
			longitude = historyModel.result!!.coordinates.first().location?.longitude.toString(),
			"from",
		)
	}
}
