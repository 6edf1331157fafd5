/*
 * Backs a favorites screen by loading, deleting and playing saved ticket grids through three use
 * cases, and publishes each outcome on its own one-shot observable stream. Delete calls its use
 * case directly inside a coroutine. Reload and play go through ExecuteTask, which gets a start
 * handler bound to the target stream, a success callback, the use case with its argument, and an
 * error handler. Errors are turned into app exceptions by the repository; code 401 goes to the
 * session handler, and code 410 yields a message failure instead of a plain failure.
 */
package app.account

import account.DeleteFavoritesUseCase
import account.GetFavoritesUseCase
import account.PlayFavoritesUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.model.TicketGrid
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import com.ixvadex.lotojordan.R
import android.app.Application
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class MyFavoriteViewModel(
    private val getFavorites: GetFavoritesUseCase,
    private val deleteFavorites: DeleteFavoritesUseCase,
    private val playFavorites: PlayFavoritesUseCase,
    private val app: Application,
) : BaseViewModel() {

    /**
     * Written both by a reload and by a successful delete, because the delete use case returns the
     * favorites that remain.
     */
    private val favoritesList = SingleLiveEvent<Result<List<TicketGrid>>>()
    private val deleteMessage = SingleLiveEvent<Result<String>>()
    private val playMessage = SingleLiveEvent<Result<String>>()

    fun getFavoritesList(): LiveData<Result<List<TicketGrid>>> = favoritesList

    fun getDeleteMessage(): LiveData<Result<String>> = deleteMessage

    fun getPlayMessage(): LiveData<Result<String>> = playMessage

    fun deleteFavorites(items: List<TicketGrid>) {
        // Only the ids are sent to the use case, and they are mapped before launching so the
        // coroutine captures just this list.
        val ticketIds = items.map { it.ticketId }
        viewModelScope.launch {
            try {
                // Idle is posted before the call so observers can tell a delete has started.
                deleteMessage.value = Result.Idle(null)
                val favorites = deleteFavorites.execute(ticketIds)
                deleteMessage.value = Result.Success(app.getString(R.string.favorite_deleted__success))
                favoritesList.setValue(Result.Success(favorites))
            } catch (e: Throwable) {
                // Rethrowing cancellation lets viewModelScope stop the coroutine when the view
                // model is cleared; the Throwable catch would otherwise swallow it.
                if (e is CancellationException) throw e
                val e1 = AppModule.repository.toAppException(e)
                // A 401 goes to the session handler instead of the delete message, so the screen sees no
                // failure for it.
                if (e1.code == 401) {
                    AppModule.sessionHandler.handleException(e1)
                } else {
                    deleteMessage.setValue(Result.Failure(e1.messageText, null))
                }
            }
        }
    }

    fun reloadFavorites() {
        // Attached to reload failures as the retry action, so retrying runs this same method
        // again.
        val reload = { reloadFavorites() }

        viewModelScope.launch {
            ExecuteTask(
                ExecuteResourceStart(favoritesList),
                { favoritesList.setValue(Result.Success(it)) },
                getFavorites,
                Unit,
                onError = {
                    val e1 = AppModule.repository.toAppException(it)
                    if (e1.code == 401) {
                        AppModule.sessionHandler.handleException(e1)
                    } else {
                        favoritesList.setValue(
                            if (e1.code == 410) Result.MessageFailure(
                                e1.messageText,
                                reload
                            )
                            else Result.Failure(
                                e1.messageText,
                                reload
                            )
                        )
                    }
                })
        }
    }

    fun playFavorites(items: List<TicketGrid>) {

        viewModelScope.launch {

            // Every error here, including 401, ends on playMessage, and no retry action is
            // attached.
            ExecuteTask(
                ExecuteResourceStart(playMessage),
                { playMessage.setValue(Result.Success(it)) },
                playFavorites,
                items.map { it.ticketId },
                onError = {
                    val e1 = AppModule.repository.toAppException(it)
                    playMessage.setValue(
                        if (e1.code == 410) Result.MessageFailure(e1.messageText, null) else Result.Failure(
                            e1.messageText,
                            null
                        )
                    )
                })
        }
    }

}
