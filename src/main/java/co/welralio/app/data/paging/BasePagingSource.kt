/*
 * Loads numbered pages from a remote endpoint for the Android Paging library and turns each
 * Retrofit response into either a page or an error result. Subclasses supply callRemoteService for
 * a given page number, and they may override handleResult to reshape the result's data list. load
 * calls the service and checks the HTTP outcome, and handleModel checks the body. Every failure
 * goes through onError, which wraps a message, often a localized string read through the stored
 * Context, in a Throwable.
 */
package co.welralio.app.data.paging

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.welralio.app.R
import co.welralio.app.data.RequestResult
import co.welralio.app.data.ResponseModel
import co.welralio.app.utils.json.JsonConverter
import retrofit2.Response

@SuppressLint("StaticFieldLeak")
abstract class BasePagingSource<DTO : Any>(private val context: Context) : PagingSource<Int, DTO>() {
    override fun getRefreshKey(state: PagingState<Int, DTO>): Int? {
        // Takes the page nearest the anchor and works out that page's own key. For example, a page
        // with prevKey 2 gives 3, and a first page with no prevKey and nextKey 2 gives 1.
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    abstract suspend fun callRemoteService(page: Int): Response<ResponseModel<DTO>>

    open fun RequestResult<DTO>.handleResult(): List<DTO> = data

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DTO> {
        // The initial load has no key, so numbering starts at 1.
        val position = params.key ?: 1
        val response = try {
            callRemoteService(position)
        } catch (e: Exception) {
            Log.e(tag, "Error->", e)
            // A thrown call, such as a network failure, returns at once with the connection
            // message and skips all response handling.
            return onError(getString(R.string.server_connection_error))
        }

        return try {
            // nextKey is never null here, so a non-empty page always asks for a following one. The
            // list ends only when a later page comes back empty or failing, which yields an Error
            // result.
            val prevKey = if (position == 1) null else position - 1
            val nextKey = position + 1
            response.print()

            when {
                // Only status 200 counts as success. Another 2xx code falls to the else branch,
                // where Retrofit's errorBody is null, so it ends with the data-processing message.
                response.isSuccessful && response.code() == 200 -> {
                    val model = response.body()
                    when {
                        model != null -> handleModel(model, prevKey, nextKey)
                        else -> onError("")
                    }
                }

                else -> {
                    val errBody = response.errorBody()
                    val errModel = when {
                        // Reads the server's JSON error body so its message can be shown instead
                        // of a generic text.
                        errBody != null -> JsonConverter.jsonStringConvertToResponseMessage(errBody.string())
                        else -> null
                    }

                    when {
                        errModel != null -> onError(errModel.message)
                        else -> onError(getString(R.string.data_processing_error))
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "Error->", e)
            onError(getString(R.string.server_connection_error))
        }
    }

    private fun handleModel(model: ResponseModel<DTO>, prevKey: Int?, nextKey: Int): LoadResult<Int, DTO> {
        // A body without a result yields the empty-list message rather than an empty page.
        val response = model.result ?: return onError(getString(R.string.empty_list))

        val result = response.handleResult()
        return when {
            // An empty list becomes an Error with a blank message, not a Page.
            result.isNotEmpty() -> LoadResult.Page(data = result, prevKey = prevKey, nextKey = nextKey)
            else -> onError("")
        }
    }

    private fun onError(mes: String) = LoadResult.Error<Int, DTO>(Throwable(mes))

    private fun Response<ResponseModel<DTO>>.print() {
    }

    fun getString(id: Int): String = context.getString(id)

    private val tag: String get() = (javaClass::class.simpleName ?: "").ifEmpty { "PagingSource" }
}
