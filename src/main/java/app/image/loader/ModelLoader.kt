package app.image.loader

import coil.map.Mapper
import coil.request.Options

/**
 * Converts a model of type [T] into a value of type [V], or null if it does not apply.
 */
interface ModelLoader<T : Any, V : Any> : Mapper<T, V> {
    /**
     * options supplies the Context some loaders need.
     */
    fun convert(
        model: T,
        options: Options,
    ): V?

    /**
     * Registered with Coil, a loader maps each request's data through [convert].
     */
    override fun map(data: T, options: Options): V? = convert(data, options)
}
