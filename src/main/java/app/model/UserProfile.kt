/*
 * Holds a user's profile data. Date of birth, city and address may be null, while userId,
 * timestamp and the verification flag are always set.
 */
package app.model

class UserProfile(val email: String,
                  val fullName: String,
                  val idNumber : String,
                  val dateOfBirth: Long?,
                  val userId: Long,
                  val region: String,
                  val city: String?,
                  val address: String?,
                  val timestamp: Long,
                  val isVerified : Boolean)
