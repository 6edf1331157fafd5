/*
 * Maps URIs that point to absolute local paths to File objects; android_asset URIs, paths without
 * a leading slash and any scheme other than file or none map to null.
 */
package app.image.loader

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import java.io.File

class UriFileLoader : ModelLoader<Uri, File> {
    override fun convert(
        model: Uri,
        options: Options,
    ): File? =
        if (isFileUri(model)) {
            if (model.scheme == ContentResolver.SCHEME_FILE) {
                model.path?.let { File(it) }
            } else {
                File(model.toString())
            }
        } else {
            null
        }

    private fun isFileUri(uri: Uri): Boolean =
        !isAssetUri(uri) &&
            ((uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                (uri.path ?: "").startsWith('/') &&
                uri.pathSegments.firstOrNull() != null)

    /**
     * file:///android_asset/... names an asset, which is not a file on disk.
     */
    private fun isAssetUri(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset"
}
