package co.welralio.app.utils.osm

import org.osmdroid.util.GeoPoint

object OsmCalculations {
    /**
     * The rotation to give a marker heading from [start] to [end]: osmdroid turns markers counter-clockwise, the
     * bearing runs clockwise from north.
     */
    fun calculateRotationAngleForPath(start: GeoPoint, end: GeoPoint): Double =
        (360.0 - start.bearingTo(end)) % 360.0
}
