/*
 * Inflates the profile screen's view binding, in the shape that the fragment's binding creator
 * takes as a method reference.
 */
package com.ixvadex.lotojordan.features.account

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MyProfileBinding

internal object ProfileBindingInflater {
    fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
    ): MyProfileBinding = MyProfileBinding.inflate(inflater, container, attachToRoot)
}
