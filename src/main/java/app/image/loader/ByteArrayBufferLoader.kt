/*
 * Wraps a byte array in a ByteBuffer that shares those bytes without copying them.
 */
package app.image.loader

import coil.request.Options
import java.nio.ByteBuffer

class ByteArrayBufferLoader : ModelLoader<ByteArray, ByteBuffer> {
    override fun convert(
        model: ByteArray,
        options: Options,
    ): ByteBuffer = ByteBuffer.wrap(model)
}
