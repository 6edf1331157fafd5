/*
 * Parses any string into a Uri without validating it, so it never returns null.
 */
package app.image.loader

import android.net.Uri
import coil.request.Options

class StringUriLoader : ModelLoader<String, Uri> {
    override fun convert(
        model: String,
        options: Options,
    ): Uri = Uri.parse(model)
}
