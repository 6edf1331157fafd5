package app.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.domain.GetCartItemsUseCase
import app.di.Result
import app.model.SocialCard
import app.viewmodel.exec.BaseViewModel

/** The about-us screen's view model: the about-us card with the social links. */
class CartViewModel(private val getCartItems: GetCartItemsUseCase) : BaseViewModel() {

    private val _aboutUs = MutableLiveData<Result<SocialCard>>()
    val aboutUs: LiveData<Result<SocialCard>> get() = _aboutUs

    fun loadAboutUs() {
        // Public content: a 401 is shown like any other failure.
        executeResource(getCartItems, Unit, _aboutUs, false) { loadAboutUs() }
    }
}
