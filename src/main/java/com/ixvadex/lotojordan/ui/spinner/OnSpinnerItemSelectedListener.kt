/*
 * Callback contract receiving the MaterialSpinner with the selected view, position and id, or a
 * nothing-selected notice.
 */
package com.ixvadex.lotojordan.ui.spinner

import android.view.View

interface OnSpinnerItemSelectedListener {

	fun onItemSelected(spinner: MaterialSpinner, view: View?, position: Int, id: Long)
	fun onNothingSelected(spinner: MaterialSpinner)
}
