/*
 * Pages through wallet entries for an id, fetching that id's profile before each page request and
 * scaling every returned amount by a factor taken from the profile's unit price.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.RequestResult
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.data.model.wallet.WalletData
import retrofit2.Response

class PaginationWallet(
    context: Context,
    private val api: ApiService,
    private val id: String,
    private val from: String?,
    private val to: String?,
    private val type: String?,
    private val orderBy: String?,
    private val orderType: String?,
    private val page: String?,
    private val perPage: String?,
    private val dataType: String?
) : BasePagingSource<WalletData>(context) {

    /**
     * Holds the profile from the latest fetch; a thrown failure leaves the previous value in
     * place, while a response without a body sets it to null.
     */
    private var profile: ProfileResult? = null

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<WalletData>> {
        // A failed profile request is ignored; the wallet is still loaded.
        try {
            val response = api.getProfile(id = id)
            profile = response.body()?.result
        } catch (_: Throwable) {
        }

        // The page sent is the index passed to this method; the other filters come unchanged from
        // the constructor.
        return api.wallet(
            id,
            from,
            to,
            type,
            orderBy,
            orderType,
            page.toString(),
            perPage,
            dataType
        )
    }

    // Scales each amount by a tenth of the profile's unit price, or by 1 without one.
    override fun RequestResult<WalletData>.handleResult(): List<WalletData> {
        return data.map {

            // Example: perUnitPrice 50 gives a factor of 5, so amount 3 becomes 15; a null amount
            // stays null.
            it.copy(
                amount = it.amount?.times(
                    profile?.perUnitPrice?.div(10) ?: 1
                )
            )

        }
    }

}
