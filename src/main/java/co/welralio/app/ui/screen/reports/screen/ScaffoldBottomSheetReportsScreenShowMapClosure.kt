/*
 * Factory that matches the view-binding inflate signature and inflates the map layout into a
 * MapBinding, passing the inflater, the optional parent and the attach flag through unchanged.
 */
package co.welralio.app.ui.screen.reports.screen

import android.view.LayoutInflater
import android.view.ViewGroup

import co.welralio.app.databinding.MapBinding

internal object ScaffoldBottomSheetReportsScreenShowMapClosure : (LayoutInflater, ViewGroup?, Boolean) -> MapBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapBinding =
        MapBinding.inflate(inflater, parent, attachToParent)
}
