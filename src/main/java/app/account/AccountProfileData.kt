package app.account

import app.data.AccountData
import app.model.Profile

/**
 * Keeps a profile and its account data together as one value.
 */
class AccountProfileData(val profile: Profile, val data: AccountData)
