/*
 * Converts any Throwable into an AppException carrying a numeric code, a user-facing message,
 * debug text and the cause. An existing AppException passes through unchanged, and HTTP errors are
 * decoded from their error body according to its media type. I/O failures become network errors
 * with code -1000. Gson parse failures and everything else become code -1002. Messages come from
 * string resources through the Application, and failures are reported to the Logger.
 */
package app.error

import android.app.Application
import api.models.ErrorResponse
import app.logging.Logger
import androidx.core.text.parseAsHtml
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.exception.AppException
import retrofit2.HttpException
import java.io.IOException
import javax.net.ssl.SSLHandshakeException

class AppExceptionFactory(
        private val app: Application,
        private val gson: Gson,
        private val logger: Logger
) {

    private fun networkErrorMessage() = app.getString(R.string.error_network)

    private fun unexpectedErrorMessage() = app.getString(R.string.error_unexpected)

    fun toAppException(t: Throwable): AppException {
        var appException: AppException
        when (t) {
            is AppException -> appException = t
            is HttpException -> {
                // Declared before the try so the JsonSyntaxException handler can still log
                // whatever body was read before parsing failed.
                var errorBody: String? = null
                try {
                    val errorBodyMediaType = t.response()?.errorBody()?.contentType()
                    errorBody = t.response()?.errorBody()?.string()
                    // A missing media type, or one other than application/json or text/html, uses
                    // the raw body text as the message.
                    appException = when {
                        // For application/json the body is parsed as ErrorResponse. A null body,
                        // error object, code or message falls back to -1002 and the
                        // unexpected-error text.
                        errorBodyMediaType != null
                                && errorBodyMediaType.type == "application"
                                && errorBodyMediaType.subtype == "json" ->
                            gson.fromJson(errorBody, ErrorResponse::class.java)?.error.let {
                                AppException(it?.code ?: -1002, it?.message
                                        ?: unexpectedErrorMessage(), it?.debugger, t)
                            }
                        // For text/html the message is the body rendered from HTML to styled text,
                        // and the raw HTML is kept as debug text.
                        errorBodyMediaType != null
                                && errorBodyMediaType.type == "text"
                                && errorBodyMediaType.subtype == "html" ->
                            AppException(-1002, (errorBody?.let { it.parseAsHtml() }
                                    ?: unexpectedErrorMessage()), errorBody, t)
                        else ->
                            AppException(-1002, (errorBody
                                    ?: unexpectedErrorMessage()), errorBody, t)
                    }
                    logger.log("Api call url:\n${t.response()?.raw()?.request?.url}")
                    logger.recordException(appException)
                } catch (e: IOException) {
                    // Reading the error body failed, so the code is -1001, with the HTTP
                    // exception's message as debug text and the I/O error as cause.
                    appException = AppException(-1001, unexpectedErrorMessage(), t.message, e)
                    logger.log("Api call url:\n${t.response()?.raw()?.request?.url}")
                    logger.recordException(appException)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON in a JSON-typed body also yields -1001. The raw body is
                    // logged as well to help diagnose it.
                    appException = AppException(-1001, unexpectedErrorMessage(), t.message, e)
                    logger.log("Api call url:\n${t.response()?.raw()?.request?.url}")
                    logger.log("Api call response:\n$errorBody")
                    logger.recordException(appException)
                }
            }
            is IOException -> {
                t.printStackTrace()
                // Only TLS handshake failures are recorded. Other I/O errors count as ordinary
                // connectivity problems.
                if (t is SSLHandshakeException)
                    logger.recordException(t)
                appException = AppException(-1000, networkErrorMessage(), t.message, t)
            }
            is JsonParseException -> {
                t.printStackTrace()
                logger.recordException(t)
                appException = AppException(-1002, "The server's response does not abide by the expected format", t.message, t)
            }
            else -> {
                t.printStackTrace()
                logger.recordException(t)
                appException = AppException(-1002, unexpectedErrorMessage(), t.message, t)
            }
        }
        return appException
    }

}
