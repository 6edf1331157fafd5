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

/**
 * A null authToken means a plain registration; a non-null one completes a profile for an already
 * authenticated social login.
 */
class RegisterUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore
) : UseCase<RegisterUseCase.RegisterResult, RegisterUseCase.RegisterInfo>() {
    class RegisterInfo(
        val username: String?,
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
        val accountRef: IdValue?,
        val authToken: String?
    )

    sealed interface RegisterResult {
        data object Social : RegisterResult
        class Success(val response: LoginResponse) : RegisterResult
    }

    /**
     * Birth dates are always sent as MM/dd/yyyy with English digits, whatever the device locale.
     */
    private val dateFormat by lazy { SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH) }
    override suspend fun execute(params: RegisterInfo): RegisterResult =
        withContext(Dispatchers.IO) {
            if (params.authToken == null) {
                val res = api.register(
                    fullName = params.fullName,
                    username = params.username,
                    phoneCountryCode = params.phoneCountryCode.ifBlank { null },
                    phoneNumber = params.phoneNumber.ifBlank { null },
                    nationalId = params.idNumber,
                    birthDate = dateFormat.format(params.dateOfBirth),
                    cityId = params.location?.id,
                    region = params.region,
                    password = params.password,
                    confirmPassword = params.confirmPassword,
                    street = params.street,
                    salesAgentId = params.accountRef?.id?.toLong()
                )
                // The returned token and type are kept with the API for the verification step that
                // follows.
                api.saveToken(res.token, res.type)
                RegisterResult.Success(res)
            } else {
                val profile = api.registerWithToken(
                    authHeader = "Bearer ${params.authToken}",
                    name = params.fullName,
                    phone = params.username,
                    nationalId = params.idNumber,
                    birthDate = dateFormat.format(params.dateOfBirth),
                    cityId = params.location?.id,
                    region = params.region,
                    street = params.street,
                    countryCode = params.phoneCountryCode.ifBlank { null },
                    phoneNumber = params.phoneNumber.ifBlank { null },
                    salesAgentId = params.accountRef?.id?.toLong()
                )
                // The social token is already valid, so it is stored directly and no verification
                // result is returned.
                session.setRegion(params.authToken)
                session.setProfile(
                    RegistrationRequest(
                        fullName = profile.name.orEmpty(),
                        email = profile.email.orEmpty()
                    )
                )
                RegisterResult.Social
            }
        }
}
