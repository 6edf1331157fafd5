package app.image.loader

import j3.m_2
import okhttp3.HttpUrl

class HttpUrlStringLoader : ModelLoader<HttpUrl, String> {
    /**
     * Declared nullable but always returns the URL text.
     */
    override fun convert(
        url: HttpUrl,
        options: m_2,
    ): String? = url.toString()
}
