package co.welralio.app.data.model.wallet

import com.google.gson.annotations.SerializedName

data class ChargeWalletModel (
	@SerializedName("result") var result : ChargeWalletResult? = ChargeWalletResult()
)
