package co.welralio.app.ui.screen.operations.sessions

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import co.welralio.app.R
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.json.JsonConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class SessionsViewModel @Inject constructor(
    private val userRepository: RemoteUserRepository,
    private val dataStore: DataStoreController
) : ViewModel() {

    private val _uiState = MutableStateFlow(SessionsUiState())
    val uiState: StateFlow<SessionsUiState> = _uiState.asStateFlow()

    init {
        getPaginationSessions()
    }

    private fun getPaginationSessions() {
        viewModelScope.launch {
            val userId = dataStore.userModel().first()?.id
            _uiState.update {
                it.copy(
                    userId = userId,
                    lazyPagingSession = userRepository.getPaginationSessions(userId.toString(), null, null, null, null, "1", "25")
                        .cachedIn(viewModelScope)
                )
            }
        }
    }

    fun deleteSessions(id: String, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.deleteSessions(id).collect { response ->
                val result = if (response != null && response.isSuccessful && response.body() != null) {
                    response.body()
                } else {
                    response?.errorBody()?.string()?.let { JsonConverter.jsonStringConvertToResponseMessage(it) }
                }
                val message = result?.message ?: context.getString(R.string.server_connection_error)
                _uiState.update { it.copy(status = result?.status?.toString() ?: "-1", message = message) }
                withContext(Dispatchers.Main) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
