/*
 * Reverse-geocodes the last coordinate of the history result, tagged "to". A null result throws,
 * and so does an empty coordinates list through last(). A null location passes the string "null".
 */
package co.welralio.app.ui.screen.base.history

import co.welralio.app.data.model.history.DevicesHistoryModel
import kotlinx.coroutines.CoroutineScope

internal class HistoryScreenViewModelResultDeviceHistoryClosure2x2(
	private val viewModel: HistoryScreenViewModel,
	private val historyModel: DevicesHistoryModel,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.getMapReverseGeoLocation(
			latitude = historyModel.result!!.coordinates.last().location?.latitude.toString(),
			longitude = historyModel.result!!.coordinates.last().location?.longitude.toString(),
			"to",
		)
	}
}
