package com.ixvadex.lotojordan.features.home

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Activity whose content is a view binding, set once in onCreate through [setBinding]. */
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity() {

  var bindingOrNull: VB? = null
    private set

  val binding: VB get() = checkNotNull(bindingOrNull) { "View Binding required and was not found." }

  fun setBinding(viewBinding: VB) {
    bindingOrNull = viewBinding
    setContentView(viewBinding.root)
  }

  override fun onDestroy() {
    super.onDestroy()
    bindingOrNull = null
  }
}
