/*
 * Inflates the map layout's view binding; its three-argument shape matches MapBinding.inflate, so
 * it can be passed wherever that factory is expected.
 */
package co.welralio.app.ui.screen.map.screen

import android.view.LayoutInflater
import android.view.ViewGroup

import co.welralio.app.databinding.MapBinding

object MapScreenShowMapClosure: (LayoutInflater, ViewGroup?, Boolean) -> MapBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): MapBinding {
        return MapBinding.inflate(inflater, container, attachToRoot)
    }
}
