/*
 * Holds one ProfileResult together with an integer status value.
 */
package co.welralio.app.data.model.profile

data class ProfileModel(
    val result: ProfileResult,
    val status: Int
)
