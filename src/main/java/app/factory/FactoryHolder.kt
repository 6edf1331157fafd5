package app.factory

import sm.j0_2

/**
 * The singleton of the default [ValueFactory].
 */
val factory: ValueFactory = DefaultValueFactory(j0_2.f(), j0_2.f(), j0_2.f(), j0_2.f(), j0_2.f())
