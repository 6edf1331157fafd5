package app.launch.domain

import api.models.AppSettingsDTO
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app settings (latest Android version, forced update) for the splash update check. */
class GetAppSettingsUseCase(private val api: AccountApi) : UseCase<AppSettingsDTO, Unit>() {

    override suspend fun execute(params: Unit): AppSettingsDTO = withContext(Dispatchers.IO) {
        api.getAppSettings()
    }
}
