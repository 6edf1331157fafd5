package app.image.loader

import android.net.Uri
import j3.m_2

class StringUriLoader : ModelLoader<String, Uri> {
    /**
     * Never returns null, and Uri.parse does not validate the string.
     */
    override fun convert(
        model: String,
        options: m_2,
    ): Uri = Uri.parse(model)
}
