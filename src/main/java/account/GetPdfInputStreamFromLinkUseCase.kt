/*
 * Fetches the given URL through the account API on the IO dispatcher and returns the response body
 * as a byte stream.
 */
package account

import app.usecase.UseCase
import injection.AccountApi
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPdfInputStreamFromLinkUseCase(private val api: AccountApi) : UseCase<InputStream, String>() {

    override suspend fun execute(parameter: String) = withContext(Dispatchers.IO) {
        api.fetchUrl(parameter).byteStream()
    }
}
