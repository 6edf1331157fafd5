/*
 * Pairs a user profile with registration options.
 */
package app.account

import app.auth.RegistrationOptions
import app.model.UserProfile

class AccountProfileData(val profile: UserProfile, val data: RegistrationOptions)
