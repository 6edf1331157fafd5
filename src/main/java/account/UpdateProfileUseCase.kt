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
     * ENGLISH locale keeps the month/day/four-digit-year output in Latin digits whatever the
     * device locale is.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

    class UpdateProfileParams(
        val fullName: String,
        val email: String?,
        val phoneNumber: String?,
        val birthDate: Date?,
        val idNumber: Long?,
        val address: String?,
        val city: String?,
        val country: String?,
        val postalCode: String?,
        val region: IdValue?,
    )

    override suspend fun execute(params: UpdateProfileParams) {
        withContext(Dispatchers.IO) {
            val userInfo = api.updateProfile(
                name = params.fullName,
                email = params.email,
                phoneNumber = params.phoneNumber,
                birthday = params.birthDate?.let { dateFormat.format(it) },
                identity = params.idNumber,
                address = params.address,
                city = params.city,
                country = params.country,
                postalCode = params.postalCode,
                regionId = params.region?.let { it.id?.toLong() }
            )

            // The stored profile takes name and email from the server reply, not the submitted
            // params; null fields are stored as empty strings.
            session.setProfile(
                RegistrationRequest(
                    name = userInfo.name.orEmpty(),
                    email = userInfo.email.orEmpty()
                )
            )
        }
    }
}
