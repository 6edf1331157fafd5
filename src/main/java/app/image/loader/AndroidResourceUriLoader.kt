package app.image.loader

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

class AndroidResourceUriLoader : ModelLoader<Uri, Uri> {
    override fun convert(
        model: Uri,
        options: Options,
    ): Uri? =
        if (isAndroidResourceUri(model)) {
            val authority = model.authority.orEmpty()
            val resources = options.context.packageManager.getResourcesForApplication(authority)
            val segments: List<String> = model.pathSegments
            val type = segments[0]
            val name = segments[1]
            val id: Int = resources.getIdentifier(name, type, authority)
            // getIdentifier returns 0 when no such resource exists, so this throws
            // IllegalStateException instead of building a URI with id 0.
            check(id != 0) { "Invalid android.resource URI: $model" }
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
        } else {
            null
        }

    private fun isAndroidResourceUri(model: Uri): Boolean =
        ContentResolver.SCHEME_ANDROID_RESOURCE == model.scheme &&
            !model.authority.isNullOrBlank() &&
            model.pathSegments.size == 2
}
