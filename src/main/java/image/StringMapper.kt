/*
 * Converts each string request into a Uri with Uri.parse, so Coil handles it as a Uri.
 */
package image

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

/** Lets image requests take a URL given as a string. */
class StringMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri = Uri.parse(data)
}
