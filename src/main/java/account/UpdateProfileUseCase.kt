/*
 * Sends the edited profile fields to the account API on the IO dispatcher, then caches the name
 * and email that the server returns as the session profile. The store is written only after the
 * API call returns, so a failed update leaves the cached profile as it was.
 */
package account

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

class UpdateProfileUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore,
) : UseCase<Unit, UpdateProfileUseCase.UpdateProfileParams>() {

    /**
     * Locale.ENGLISH keeps the output in ASCII digits whatever the device locale is, so 5 March
     * 2000 is sent as "03/05/2000".
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

    class UpdateProfileParams(
        val fullName: String,
        val email: String?,
        val idNumber: String?,
        val dateOfBirth: Date?,
        val countryId: Long?,
        val region: String?,
        val street: String?,
        val countryCode: String?,
        val phoneNumber: String?,
        val gender: IdValue?,
    )

    override suspend fun execute(params: UpdateProfileParams) {
        withContext(Dispatchers.IO) {
            val userInfo = api.updateProfile(
                fullName = params.fullName,
                email = params.email,
                idNumber = params.idNumber,
                doB = params.dateOfBirth?.let { dateFormat.format(it) },
                countryId = params.countryId,
                region = params.region,
                street = params.street,
                countryCode = params.countryCode,
                phoneNumber = params.phoneNumber,
                gender = params.gender?.let { it.id?.toLong() }
            )

            // Only name and email are cached, and null values from the server are stored as empty
            // strings.
            session.profile = RegistrationRequest(
                name = userInfo.name.orEmpty(),
                email = userInfo.email.orEmpty()
            )
        }
    }
}
