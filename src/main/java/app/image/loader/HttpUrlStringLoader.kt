/*
 * Maps an OkHttp HttpUrl to its string form and never returns null.
 */
package app.image.loader

import coil.request.Options
import okhttp3.HttpUrl

class HttpUrlStringLoader : ModelLoader<HttpUrl, String> {
    override fun convert(
        url: HttpUrl,
        options: Options,
    ): String? = url.toString()
}
