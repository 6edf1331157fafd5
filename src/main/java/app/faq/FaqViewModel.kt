package app.faq

import androidx.lifecycle.MutableLiveData
import app.faq.domain.GetFaqItemsUseCase
import app.state.FaqState
import app.di.Result
import app.viewmodel.exec.BaseViewModel

class FaqViewModel(private val getFaqItems: GetFaqItemsUseCase) : BaseViewModel() {
    val result = MutableLiveData<Result<FaqState>>()

    fun fetchFaqs() {
        // The retry runs the whole fetch again and posts to the same result.
        val retry = { fetchFaqs() }

        // false: every error, 401 included, is posted to result with the retry action
        executeResource(getFaqItems, Unit, result, false, retry)
    }

}
