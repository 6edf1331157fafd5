/*
 * Exposes the builtin type adapters as extension properties on the companion objects of Kotlin's
 * primitive, string, unsigned and duration types, and as top-level properties for Nothing and the
 * primitive and unsigned array types. Each property is a getter with no backing field that returns
 * the matching builtin adapter reference. Callers can then write Int.intAdapter instead of
 * importing the builtin package, and the declared TypeAdapter type hides the concrete builtin
 * class.
 */
package app.adapters

import adapter.TypeAdapter
import builtin.BooleanAdapter
import builtin.BooleanArrayAdapter
import builtin.ByteAdapter
import builtin.ByteArrayAdapter
import builtin.CharAdapter
import builtin.CharArrayAdapter
import builtin.DoubleAdapter
import builtin.DoubleArrayAdapter
import builtin.DurationAdapter
import builtin.FloatAdapter
import builtin.FloatArrayAdapter
import builtin.IntAdapter
import builtin.IntArrayAdapter
import builtin.LongAdapter
import builtin.LongArrayAdapter
import builtin.NothingAdapter
import builtin.ShortAdapter
import builtin.ShortArrayAdapter
import builtin.StringAdapter
import builtin.UByteAdapter
import builtin.UByteArrayAdapter
import builtin.UIntAdapter
import builtin.UIntArrayAdapter
import builtin.ULongAdapter
import builtin.ULongArrayAdapter
import builtin.UShortAdapter
import builtin.UShortArrayAdapter
import builtin.UnitAdapter
import kotlin.time.Duration

/**
 * Reached through the companion, so the call site reads as Int.intAdapter, with the type written
 * only once.
 */
public val Int.Companion.intAdapter: TypeAdapter<Int> get() = IntAdapter

public val Boolean.Companion.booleanAdapter: TypeAdapter<Boolean> get() = BooleanAdapter

public val Byte.Companion.byteAdapter: TypeAdapter<Byte> get() = ByteAdapter

public val Char.Companion.charAdapter: TypeAdapter<Char> get() = CharAdapter

public val Double.Companion.doubleAdapter: TypeAdapter<Double> get() = DoubleAdapter

public val Float.Companion.floatAdapter: TypeAdapter<Float> get() = FloatAdapter

public val Long.Companion.longAdapter: TypeAdapter<Long> get() = LongAdapter

public val Short.Companion.shortAdapter: TypeAdapter<Short> get() = ShortAdapter

public val String.Companion.stringAdapter: TypeAdapter<String> get() = StringAdapter

/**
 * Top-level rather than on a companion, since Nothing has no companion object to extend.
 */
public val nothingAdapter: TypeAdapter<Nothing> get() = NothingAdapter

public val Duration.Companion.durationAdapter: TypeAdapter<Duration> get() = DurationAdapter

public val UShort.Companion.unsignedShortAdapter: TypeAdapter<UShort> get() = UShortAdapter

/**
 * Unit is itself an object, so this extends Unit directly instead of a companion and is read as
 * Unit.unitAdapter.
 */
public val Unit.unitAdapter: TypeAdapter<Unit> get() = UnitAdapter

public val UInt.Companion.unsignedIntAdapter: TypeAdapter<UInt> get() = UIntAdapter

public val UByte.Companion.unsignedByteAdapter: TypeAdapter<UByte> get() = UByteAdapter

public val ULong.Companion.unsignedLongAdapter: TypeAdapter<ULong> get() = ULongAdapter

/**
 * The array adapters are top-level because primitive array classes such as BooleanArray have no
 * companion objects to hang an extension on.
 */
public val booleanArrayAdapter: TypeAdapter<BooleanArray> get() = BooleanArrayAdapter

public val byteArrayAdapter: TypeAdapter<ByteArray> get() = ByteArrayAdapter

public val charArrayAdapter: TypeAdapter<CharArray> get() = CharArrayAdapter

public val doubleArrayAdapter: TypeAdapter<DoubleArray> get() = DoubleArrayAdapter

public val floatArrayAdapter: TypeAdapter<FloatArray> get() = FloatArrayAdapter

public val intArrayAdapter: TypeAdapter<IntArray> get() = IntArrayAdapter

public val longArrayAdapter: TypeAdapter<LongArray> get() = LongArrayAdapter

public val shortArrayAdapter: TypeAdapter<ShortArray> get() = ShortArrayAdapter

/**
 * These property names spell out unsigned, while the builtin adapter names use the U prefix.
 */
public val unsignedIntArrayAdapter: TypeAdapter<UIntArray> get() = UIntArrayAdapter

public val unsignedByteArrayAdapter: TypeAdapter<UByteArray> get() = UByteArrayAdapter

public val unsignedShortArrayAdapter: TypeAdapter<UShortArray> get() = UShortArrayAdapter

public val unsignedLongArrayAdapter: TypeAdapter<ULongArray> get() = ULongArrayAdapter
