/*
 * Holds the state of a grid screen: it loads play prices and a ball-image map through use cases,
 * and sends a chosen grid of ints to the favorites or order use case for the current game. Each
 * request goes through the base class's execute helper, which gets a success callback that wraps
 * the use case output in Result.Success and stores it in the matching stream. Views read only the
 * LiveData getters.
 */
package app.order2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.models.GameOffer
import app.di.Result
import app.di.SingleLiveEvent
import app.draw.domain.AddGridToFavoritesUseCase
import app.draw.domain.AddGridToOrderUseCase
import app.draw.domain.GetPlayPricesUseCase
import app.draw.domain.GetPricesMapUseCase
import app.model.BallImage
import app.viewmodel.exec.BaseViewModel

class GridViewModel(
    private val getPlayPrices : GetPlayPricesUseCase,
    private val getBallImages : GetPricesMapUseCase,
    private val addGridToFavorites : AddGridToFavoritesUseCase,
    private val addGridToOrder : AddGridToOrderUseCase
) : BaseViewModel() {

    /**
     * Read by both add methods for the game id; while it is null they send -1L instead.
     */
    var currentGame : GameOffer? = null
    /**
     * Only grids is a plain MutableLiveData, so its last value stays readable for the cache check
     * in loadGrids.
     */
    private val gridsLiveData = MutableLiveData<Result<List<GameOffer>>>()
    private val ballImagesLiveData = SingleLiveEvent<Result<Map<Int, BallImage>>>()
    private val messageLiveData = SingleLiveEvent<Result<String>>()
    private val favoritesResultLiveData = SingleLiveEvent<Result<Unit>>()
    private val orderResultLiveData = SingleLiveEvent<Result<Unit>>()

    /**
     * These getters expose the private streams as LiveData, so observers can read but not set
     * values.
     */
    val message : LiveData<Result<String>> get() = messageLiveData
    val favoritesResult : LiveData<Result<Unit>> get() = favoritesResultLiveData
    val orderResult : LiveData<Result<Unit>> get() = orderResultLiveData
    val ballImages : LiveData<Result<Map<Int, BallImage>>> get() = ballImagesLiveData
    val grids : LiveData<Result<List<GameOffer>>> get() = gridsLiveData


    fun addToFavorites( grid: List<Int>) {
        // The favorites outcome is a String and is posted to message, not to favoritesResult.
        val params = AddGridToFavoritesUseCase.Params(currentGame?.id ?: -1L, grid)
        messageLiveData.execute( jobs, addGridToFavorites, { messageLiveData.value = Result.Success(it) },
            addGridToFavorites, params, true )
    }

    fun addToOrder( grid: List<Int>, ready: Boolean = false) {
        // ready only picks which stream receives the outcome; both branches call the same use case
        // with the same params.
        if ( ready) {
            val params = AddGridToOrderUseCase.Params(currentGame?.id ?: -1L, grid)
            orderResultLiveData.execute( jobs, addGridToOrder, { orderResultLiveData.value = Result.Success(it) },
                addGridToOrder, params, false )
        } else {
            val params = AddGridToOrderUseCase.Params(currentGame?.id ?: -1L, grid)
            favoritesResultLiveData.execute( jobs, addGridToOrder, { favoritesResultLiveData.value = Result.Success(it) },
                addGridToOrder, params, false )
        }
    }

    /**
     * Unlike loadGrids, this has no cache check, so each call starts a new load.
     */
    fun loadBallImages() {
        ballImagesLiveData.execute(
            { ballImagesLiveData.value = Result.Success(it) }, getBallImages, Unit, false) { loadBallImages() }
    }

    fun loadGrids() {
        // Grids already loaded: re-emit the cached result instead of reloading
        if ( gridsLiveData.value is Result.Success) {
            // Setting the same value again makes LiveData notify every active observer with the
            // cached list once more; an Error or unset value falls through to a new load.
            gridsLiveData.value = gridsLiveData.value
            return
        }
        // Passes loadGrids itself as the final lambda, as loadBallImages does, so the call can be
        // started again unchanged.
        gridsLiveData.execute(
            { gridsLiveData.value = Result.Success(it) }, getPlayPrices, Unit, false
        ) { loadGrids() }
    }

}
