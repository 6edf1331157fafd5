package app.model

/**
 * Contact phone and directions link may each be null.
 */
class BranchLocation(val latitude : Double, val longitude: Double,
                     val region: String, val name: String, val address: String, val contactPhone : String?, val directions: String?) {
}
