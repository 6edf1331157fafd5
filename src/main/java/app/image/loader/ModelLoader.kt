package app.image.loader

import j3.m_2

/**
 * Converts a model of type [T] into a value of type [V], or null if it does not apply.
 */
interface ModelLoader<T : Any, V : Any> {
    /**
     * options supplies the Context some loaders need, through g().
     */
    fun convert(
        model: T,
        options: m_2,
    ): V?
}
