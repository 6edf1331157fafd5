package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a payment option/method.
 * Each option has a title, description, and image URL, plus a slug identifier.
 */
class PaymentOption {
    @Expose
    @SerializedName("title1") // Key is title1
    var title: String? = null

    @Expose
    @SerializedName("text1") // Key is text1
    var text: String? = null

    /**
     * Private and never read by the shown code.
     */
    @Expose
    @SerializedName("url") // Key is url
    private var url: String? = null

    @Expose
    @SerializedName("image1") // Key is image1
    var image: String? = null

    @Expose
    @SerializedName("total_balance")
    var totalBalance: String? = null

    /**
     * Private; read only by toPaymentMethod.
     */
    @Expose
    @SerializedName("slug")
    private var slug: String? = null

    @Expose
    @SerializedName("minimum")
    var minimum: String? = null

    // Helper to map API data to the actual PaymentMethod
    fun toPaymentMethod(): PaymentMethod? {
        // Slugs match exactly and case-sensitively; a null or unknown slug gives null, so callers
        // must handle options with no method.
        return when (slug) {
            "zain-cash-deposit" -> PaymentMethod.ZainCashMethod
            "areeba-deposit" -> PaymentMethod.AreebaMethod
            "vouchers-coupons" -> PaymentMethod.VouchersMethod
            "orange-deposit" -> PaymentMethod.OrangeMethod
            else -> null
        }
    }

    /**
     * Marker interface; each method is a singleton object, so checks use "is" or identity.
     */
    interface PaymentMethod {
        object ZainCashMethod : PaymentMethod
        object AreebaMethod : PaymentMethod
        object VouchersMethod : PaymentMethod
        object OrangeMethod : PaymentMethod
    }
}
