/*
 * Holds a list of barrier results together with an integer status.
 */
package co.welralio.app.data.model.map

data class BarriersModel(
    val result : List<BarriersResult>,
    val status : Int
)
