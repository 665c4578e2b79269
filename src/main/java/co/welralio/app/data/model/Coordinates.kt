package co.welralio.app.data.model

data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
