package com.ixvadex.lotojordan.app.aboutus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.Result
import app.model.SocialCard
import app.viewmodel.exec.BaseViewModel

class AboutUsViewModel(private val getAboutUs: GetAboutUsUseCase) : BaseViewModel() {

    private val _aboutUs = MutableLiveData<Result<SocialCard>>()

    val aboutUs: LiveData<Result<SocialCard>> get() = _aboutUs

    fun loadAboutUs() {
        // false: a 401 is posted as a failure with retry, as on the other content screens.
        executeResource(getAboutUs, Unit, _aboutUs, false) { loadAboutUs() }
    }
}
