/*
 * Holds the optional text fields of a wallet entry's sub-data, each filled by Gson from the JSON
 * key named in its annotation.
 */
package co.welralio.app.data.model.wallet

import com.google.gson.annotations.SerializedName

data class WalletSubData (
	@SerializedName("type") var type : String? = null,
	@SerializedName("user") var user : String? = null,
	@SerializedName("device") var device : String? = null,
	@SerializedName("service") var service : String? = null,
	@SerializedName("from") var from : String? = null,
	@SerializedName("to") var to : String? = null
)
