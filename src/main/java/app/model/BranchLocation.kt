package app.model

/**
 * Contact phone and email may each be null.
 */
class BranchLocation(val latitude : Double, val longitude: Double,
                     val region: String, val name: String, val address: String, val contactPhone : String?, val contactEmail: String?) {
}
