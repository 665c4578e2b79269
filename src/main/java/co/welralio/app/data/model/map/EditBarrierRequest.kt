/*
 * Carries only a color, description and name, with no shape or position fields.
 */
package co.welralio.app.data.model.map

data class EditBarrierRequest(
    val color: String,
    val description: String,
    val name: String
)
