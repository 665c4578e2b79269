/*
 * Creates an osmdroid MapView for Compose that is kept across recompositions and tied to the host
 * lifecycle, so the map resumes and pauses with the screen. AppMapView gets the view from
 * rememberMapViewWithLifecycle, sets its tile source by name in the AndroidView factory, and runs
 * onLoad on update passes. When follow mode is on, location updates are requested during each
 * composition and on every resume, and removed on pause through the shared callback and client.
 */
package co.welralio.app.ui.component.osm.mapview

import android.annotation.SuppressLint
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import co.welralio.app.utils.osm.TileProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import org.osmdroid.views.MapView

@Composable
fun AppMapView(
    modifier: Modifier = Modifier,
    mapName: String,
    locationCallback: LocationCallback? = null,
    fusedLocationClient: FusedLocationProviderClient? = null,
    locationRequiredAndPermissionsGranted: Boolean = false,
    onDispose: () -> Unit,
    onLoad: ((map: MapView) -> Unit)? = null
) {
    val mapView = rememberMapViewWithLifecycle(
        locationCallback,
        fusedLocationClient,
        locationRequiredAndPermissionsGranted,
        onDispose
    )
    // Keyed on onLoad, so a new lambda is built only when onLoad changes; AndroidView calls it
    // after the factory and again on recomposition.
    val mapUpdate: (MapView) -> Unit = remember(onLoad) {
        { view: MapView ->
            onLoad?.invoke(view)
        }
    }
    // The factory runs when the AndroidView is created, so the named tile source set here replaces
    // the one set in rememberMapViewWithLifecycle.
    AndroidView(
        factory = {
            TileProvider.setTileSource(mapView, mapName)
            mapView
        },
        modifier = modifier,
        update = mapUpdate
    )
}

@Composable
fun rememberMapViewWithLifecycle(
    callback: LocationCallback? = null,
    client: FusedLocationProviderClient? = null,
    isFollowMode: Boolean = false,
    onDispose: () -> Unit
): MapView {

    val context = LocalContext.current
    val dp = LocalDensity.current

    // Kept with no keys, so the same MapView survives recompositions even if density changes;
    // tiles are scaled by density, so a density of 2.0 doubles them.
    val mapView = remember {
        MapView(context).apply {
            setTilesScaledToDpi(true)
            setTilesScaleFactor(dp.density)
            setTileSource(TileProvider.FaradidTileSource())
        }
    }
    var lifecycleObserver = rememberMapLifecycleObserver(mapView)
    if (isFollowMode) {
        startLocationUpdates(callback, client)
        // The remembered value is keyed only on mapView, so this observer keeps the callback,
        // client and flag from the composition that first built it.
        lifecycleObserver = rememberMapLifecycleObserver(mapView, callback, client, isFollowMode)
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on lifecycle, so the observer is added once and removed after onDispose runs, when the
    // effect leaves or the lifecycle changes.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
        onDispose {
            onDispose()
            Log.i("DisposableEffectTest", "onDispose")
            lifecycle.removeObserver(lifecycleObserver)
        }
    }
    return mapView
}

@Composable
fun rememberMapLifecycleObserver(
    mapView: MapView,
    callback: LocationCallback? = null,
    client: FusedLocationProviderClient? = null,
    isFollowMode: Boolean = false
): LifecycleEventObserver =
    remember(mapView) {
        // Resume restarts updates only in follow mode, while pause removes them whenever both
        // callback and client exist; other events are ignored.
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    mapView?.onResume()
                    Log.i("MYLOCATIONTEST", "ON_RESUME")
                    if (isFollowMode) {
                        startLocationUpdates(callback, client)
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    mapView?.onPause()
                    Log.i("MYLOCATIONTEST", "ON_PAUSE")
                    if (callback != null && client != null) {
                        client.removeLocationUpdates(callback)
                    }
                }


                else -> {}
            }
        }
    }


/**
 * Returns without a request if the callback is null, or if the client is null; the permission lint
 * check is suppressed, so no permission is checked here.
 */
@SuppressLint("MissingPermission")
private fun startLocationUpdates(
    locationCallback: LocationCallback?,
    fusedLocationClient: FusedLocationProviderClient?
) {
    // 위치 업데이트 콜백이 null이 아닌 경우에만 실행
    locationCallback?.let { callback ->
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 10000 // 위치 업데이트 간격 (10초)
            fastestInterval = 5000 // 가장 빠른 위치 업데이트 간격 (5초)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY // 정확성을 최우선으로
        }

        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper()
        )
    }
}
