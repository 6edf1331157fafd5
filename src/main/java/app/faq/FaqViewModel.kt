package app.faq

import androidx.lifecycle.MutableLiveData
import domain.FaqResponse
import domain.GetFaqItemsUseCase
import resource.Result
import ui.BaseViewModel

class FaqViewModel(private val getFaqItems: GetFaqItemsUseCase) : BaseViewModel() {
    val result = MutableLiveData<Result<FaqResponse>>()

    fun fetchFaqs() {
        // The retry runs the whole fetch again and posts to the same result.
        val retry = { fetchFaqs() }

        // false: every error, 401 included, is posted to result with the retry action
        executeResource(getFaqItems, Unit, result, false, retry)
    }

}
