package co.welralio.app.data.model.wallet

import co.welralio.app.data.model.profile.format
import com.google.gson.annotations.SerializedName

data class WalletData(
	@SerializedName("type") var type : String? = null,
	@SerializedName("data_type") var dataType : String? = null,
	@SerializedName("amount") var amount : Double? = null,
	@SerializedName("data") var data : WalletSubData? = WalletSubData(),
	@SerializedName("created_at") var createdAt : String? = null
)

/** [WalletData.amount] grouped by thousands, empty without one. */
fun WalletData.getStringAmount(): String = amount?.format() ?: ""
