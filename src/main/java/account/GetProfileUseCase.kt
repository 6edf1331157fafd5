package account

import app.account.ProfileResult
import app.authentication.GetRegisterDataUseCase
import app.model.RegistrationRequest
import app.model.UserProfile
import app.order.data.PreferenceStore
import app.usecase.UseCase
import com.ixvadex.lotojordan.exception.AppException
import injection.AccountApi
import app.util.parseDate
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProfileUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore,
    private val getData: GetRegisterDataUseCase
) :
        UseCase<ProfileResult, Unit>() {

    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    }

    override suspend fun execute(parameter: Unit) = withContext(Dispatchers.IO) {

        val response = api.getProfile()
        val name = response.name ?: ""
        val socialLogin =
            response.facebookId != null || response.googleId != null || response.appleId != null
        session.setProfile(RegistrationRequest(name, response.email ?: "", socialLogin))
        // The profile is read back from the session after storing it, so the email comes from what
        // was saved, and a missing stored profile fails the whole call.
        val profile = session.getProfile() ?: throw AppException("User not found")
        val userProfile = UserProfile(
            email = profile.email,
            name = response.name ?: "",
            idNumber = response.idNumber ?: "",
            birthDate = response.dateOfBirth?.let { parseDate(it, dateFormat.toPattern()) }
                ?.toCalendar()?.timeInMillis?.div(1000) //parse to unix timestamp in seconds
            , countryOfResidence = response.countryOfResidence?.id ?: -1,
            region = response.region ?: "",
            street = response.street,
            phone = "+${response.countryCode.orEmpty()}${response.phone.orEmpty()}",
            genderId = response.gender?.id ?: 0,
            appleId = response.facebookId != null || response.googleId != null || response.appleId != null
        )

        // Registration data is fetched after the profile is stored, so the caller gets both
        // together.
        val data = getData.execute(Unit)

        ProfileResult(userProfile, data)
    }
}
