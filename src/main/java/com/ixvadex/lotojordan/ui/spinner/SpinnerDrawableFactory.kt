/*
 * Contract for building a Drawable from a given Context on demand.
 */
package com.ixvadex.lotojordan.ui.spinner

import android.content.Context
import android.graphics.drawable.Drawable

interface SpinnerDrawableFactory {
  fun createDrawable(context: Context): Drawable
}
