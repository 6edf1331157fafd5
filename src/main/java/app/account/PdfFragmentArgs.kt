/*
 * Navigation arguments holding an order number and slug, both required and non-null. fromBundle
 * reads each one and throws IllegalArgumentException when a key is absent or its value is null.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class PdfFragmentArgs(
    val orderNumber: String,
    val orderSlug: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfFragmentArgs {
            // Sets the class loader so the bundle's contents are unparceled with this class's
            // loader.
            bundle.classLoader = PdfFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value fail with different messages.
            if (!bundle.containsKey("orderNumber")) {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            }
            val orderNumber: String = bundle.getString("orderNumber")
                ?: throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("orderSlug")) {
                throw IllegalArgumentException("Required argument \"orderSlug\" is missing and does not have an android:defaultValue")
            }
            val orderSlug: String = bundle.getString("orderSlug")
                ?: throw IllegalArgumentException("Argument \"orderSlug\" is marked as non-null but was passed a null value.")
            return PdfFragmentArgs(orderNumber, orderSlug)
        }
    }
}
