/*
 * Runs one login request through the repository's api and emits the returned Response, in the
 * shape of a flow builder's block that receives a collector.
 */
package co.welralio.app.data.repository.user

import co.welralio.app.data.model.auth.LoginModel
import co.welralio.app.data.model.auth.LoginRequest
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteUserRepositoryLoginRequest2Closure2x1(
    private val repository: RemoteUserRepository,
    private val loginRequest: LoginRequest
) : suspend (FlowCollector<Response<LoginModel>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<LoginModel>>) {
        // An exception from the login call propagates out of invoke and nothing is emitted.
        collector.emit(repository.api.login(loginRequest))
    }
}
