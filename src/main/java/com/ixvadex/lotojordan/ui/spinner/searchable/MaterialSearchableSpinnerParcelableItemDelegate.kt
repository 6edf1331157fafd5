/*
 * Wraps an optional Parcelable so it can serve as a SearchableItem while itself being Parcelable,
 * writing and reading only the wrapped item.
 */
package com.ixvadex.lotojordan.ui.spinner.searchable

import android.os.Parcel
import android.os.Parcelable
import app.spinnerlist.SearchableItem

class MaterialSearchableSpinnerParcelableItemDelegate constructor(private val item: Parcelable?) :
	SearchableItem(), Parcelable {

	/**
	 * A null item yields the label "null", since Kotlin's toString on a null receiver returns that
	 * text.
	 */
	override fun getLabel(): String = item.toString()

	override fun describeContents(): Int = 0

	/**
	 * Only the wrapped item is written, so createFromParcel must read exactly one Parcelable back.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeParcelable(item, flags)
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<MaterialSearchableSpinnerParcelableItemDelegate> = ParcelCreator()
	}

	class ParcelCreator :
		Parcelable.Creator<MaterialSearchableSpinnerParcelableItemDelegate> {
		/**
		 * This class's loader resolves the wrapped item's class when reading.
		 */
		override fun createFromParcel(parcel: Parcel) =
			MaterialSearchableSpinnerParcelableItemDelegate(
				parcel.readParcelable(MaterialSearchableSpinnerParcelableItemDelegate::class.java.classLoader)
			)

		override fun newArray(size: Int) = Array<MaterialSearchableSpinnerParcelableItemDelegate?>(size) { null }
	}
}
