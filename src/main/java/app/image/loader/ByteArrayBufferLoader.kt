package app.image.loader

import j3.m_2
import java.nio.ByteBuffer

class ByteArrayBufferLoader : ModelLoader<ByteArray, ByteBuffer> {
    /**
     * Wraps without copying, so later writes to the array show through the buffer.
     */
    override fun convert(
        model: ByteArray,
        options: m_2,
    ): ByteBuffer = ByteBuffer.wrap(model)
}
