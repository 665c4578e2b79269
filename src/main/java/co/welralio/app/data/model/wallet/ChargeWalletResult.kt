package co.welralio.app.data.model.wallet

import com.google.gson.annotations.SerializedName

data class ChargeWalletResult (
	/** The payment page to open. */
	@SerializedName("url") var url : String? = null
)
