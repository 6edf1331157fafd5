package com.ixvadex.lotojordan.features.account

/**
 * Adapts the fragment to the (Unit) callback that onResult takes.
 */
internal class ShowSuccessAction(private val fragment: MyProfileFragment) {
    fun onSuccess(value: Unit) {
        fragment.showSuccess()
    }
}
