package app.image.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

internal class ResourceIdUriLoader : ModelLoader<Int, Uri> {
    override fun convert(
        model: Int,
        options: Options,
    ): Uri? = resourceUri(model, options)

    private fun resourceUri(
        resId: Int,
        options: Options,
    ): Uri? {
        if (!isValidResource(resId, options.context)) return null
        return Uri.parse(
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$resId",
        )
    }

    private fun isValidResource(
        id: Int,
        context: Context,
    ): Boolean =
        try {
            // getResourceEntryName throws NotFoundException for an unknown id, and that exception
            // is caught and read as an invalid id.
            context.resources.getResourceEntryName(id) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
}
