/*
 * Loads the user's profile from the account API on the IO dispatcher, stores a registration record
 * in the session, and pairs a mapped UserProfile with the result of GetRegisterDataUseCase in
 * AccountProfileData. The session write must come first, because the profile email is read back
 * from the session.
 */
package account

import app.account.AccountProfileData
import app.authentication.GetRegisterDataUseCase
import app.model.RegistrationRequest
import app.model.UserProfile
import app.order.data.PreferenceStore
import app.usecase.UseCase
import com.ixvadex.lotojordan.exception.AppException
import injection.AccountApi
import app.util.parseDate
import app.util.toCalendar
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProfileUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore,
    private val getData: GetRegisterDataUseCase
) :
        UseCase<AccountProfileData, Unit>() {

    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    }

    override suspend fun execute(parameter: Unit) = withContext(Dispatchers.IO) {

        val response = api.getUserProfile()
        val name = response.name ?: ""
        // A login counts as social when any one of the Facebook, Google or Apple ids is present;
        // isVerified repeats the same test.
        val socialLogin =
            response.facebookId != null || response.googleId != null || response.appleId != null
        session.profile = RegistrationRequest(name, response.email ?: "", socialLogin)
        // Reads back the record just stored, and throws AppException if the session returns null.
        val profile = session.profile ?: throw AppException("User not found")
        // Missing text fields become empty strings and userId falls back to -1. dateOfBirth is
        // parsed as yyyy-MM-dd and turned into whole seconds, so 946684800000 ms becomes
        // 946684800. address joins a plus sign, the country code and the phone, so 962 and
        // 791234567 give +962791234567.
        val userProfile = UserProfile(
            email = profile.email,
            fullName = response.name ?: "",
            idNumber = response.idNumber ?: "",
            dateOfBirth = response.dateOfBirth?.parseDate(dateFormat.toPattern())
                ?.toCalendar()?.timeInMillis?.div(1000) //parse to unix timestamp in seconds
            , userId = response.countryOfResidence?.id ?: -1,
            region = response.region ?: "",
            city = response.street,
            address = "+${response.countryCode.orEmpty()}${response.phone.orEmpty()}",
            timestamp = response.gender?.id ?: 0,
            isVerified = response.facebookId != null || response.googleId != null || response.appleId != null
        )

        val data = getData.execute(Unit)

        AccountProfileData(userProfile, data)
    }
}
