package app.factory

/**
 * Return the default [ValueFactory].
 *
 * @return The default [ValueFactory].
 */
fun defaultFactory(): ValueFactory = factory
