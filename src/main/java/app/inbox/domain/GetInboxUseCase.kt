package app.inbox.domain

import app.usecase.UseCase
import com.ixvadex.lotojordan.data.api.dto.InboxDTO
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetInboxUseCase(private val api: AccountApi) : UseCase<List<InboxDTO>, Unit>() {

    override suspend fun execute(params: Unit): List<InboxDTO> = withContext(Dispatchers.IO) {
        api.getInbox()
    }
}
