package co.welralio.app.data.model.profile

/** The balance as shown to the user, see [stringAmount]. */
fun ProfileResult?.getStringAmount(): String = stringAmount
