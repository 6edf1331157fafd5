/*
 * Signs up a new account, or fills in the profile of an account that already holds a token,
 * depending on whether authToken is null. Without a token it posts the form through registerUser
 * and returns Success wrapping the response. With a token it sends the form to
 * updateProfileWithAuth, stores that token and the returned name and email in the session, and
 * returns Social. Both calls run on the IO dispatcher.
 */
package app.authentication

import api.models.Country
import api.models.LoginResponse
import app.model.IdValue
import app.model.RegistrationRequest
import app.order.data.PreferenceStore
import app.usecase.UseCase
import injection.AccountApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore
) : UseCase<RegisterUseCase.RegisterResult, RegisterUseCase.RegisterInfo>() {
    class RegisterInfo(
        val email: String?,
        val password: String,
        val confirmPassword: String,
        val fullName: String,
        val idNumber: String,
        val dateOfBirth: Date,
        val location: Country?,
        val region: String,
        val street: String,
        val phoneCountryCode: String,
        val phoneNumber: String,
        val gender: IdValue?,
        val authToken: String?
    )

    sealed interface RegisterResult {
        data object Social : RegisterResult
        class Success(val response: LoginResponse) : RegisterResult
    }

    /**
     * Built on first use, this formats a birth date of 5 March 1990 as "03/05/1990".
     */
    private val dateFormat by lazy { SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH) }
    override suspend fun execute(params: RegisterInfo): RegisterResult =
        withContext(Dispatchers.IO) {
            // Only a null token takes the registration path; any other value, even an empty
            // string, goes to the profile update.
            if (params.authToken == null) {
                // A blank phone code or number is passed as null rather than as an empty string.
                val res = api.registerUser(
                    fullName = params.fullName,
                    email = params.email,
                    countryCode = params.phoneCountryCode.ifBlank { null },
                    phone = params.phoneNumber.ifBlank { null },
                    id = params.idNumber,
                    dob = dateFormat.format(params.dateOfBirth),
                    country = params.location?.id,
                    city = params.region,
                    password = params.password,
                    passwordConfirmation = params.confirmPassword,
                    street = params.street,
                    genderId = params.gender?.id?.toLong()
                )
                // The returned token and type go on to the verification step in the result.
                RegisterResult.Success(res)
            } else {
                // The token goes in the Authorization header as "Bearer <token>"; if this call
                // throws, nothing below runs and the session is left as it was.
                val profile = api.updateProfileWithAuth(
                    authorization = "Bearer ${params.authToken}",
                    fullName = params.fullName,
                    email = params.email,
                    idNumber = params.idNumber,
                    doB = dateFormat.format(params.dateOfBirth),
                    countryId = params.location?.id,
                    region = params.region,
                    street = params.street,
                    countryCode = params.phoneCountryCode.ifBlank { null },
                    phoneNumber = params.phoneNumber.ifBlank { null },
                    gender = params.gender?.id?.toLong()
                )
                session.saveSessionToken(params.authToken)
                session.profile = RegistrationRequest(
                    name = profile.name.orEmpty(),
                    email = profile.email.orEmpty()
                )
                RegisterResult.Social
            }
        }
}
