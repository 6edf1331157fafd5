package app.image.loader

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import o3.m_2

class UriFileLoader : ModelLoader<Uri, File> {
    override fun convert(
        model: Uri,
        options: j3.m_2,
    ): File? =
        if (isFileUri(model)) {
            // file: URIs use only the path, while scheme-less ones use the whole string, so "/a/b"
            // gives File("/a/b").
            if (model.scheme == ContentResolver.SCHEME_FILE) {
                model.path?.let { File(it) }
            } else {
                File(model.toString())
            }
        } else {
            null
        }

    /**
     * Needs an absolute path and a scheme of file or none.
     */
    private fun isFileUri(uri: Uri): Boolean =
        !m_2.q(uri) &&
            ((uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                (uri.path ?: "").startsWith('/') &&
                m_2.h(uri) != null)
}
