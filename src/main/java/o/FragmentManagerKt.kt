/*
 * Defines a binary-field elliptic curve with a 163-bit field by passing 163, 3, 6, 7 to
 * BinaryFieldCurve. It sets a = b = 1 and cofactor 2, supports only coordinate system 6, reports
 * Koblitz and uses KoblitzMultiplier by default. Points are Curve163Point instances built on
 * AbstractParamsSourceFactory elements. createLookupTable packs a run of points into a flat
 * LongArray and reads an entry back either by direct offset or by a masked scan over all entries.
 */
package o

import java.math.BigInteger

open class FragmentManagerKt : CurveBase.BinaryFieldCurve(163, 3, 6, 7) {

    /**
     * Returns the same cached point on every call, the one built with null x and y.
     */
    open override fun infinityPoint(): CurvePoint {
        return pointCache
    }

    /**
     * Property initializers and init blocks run in declaration order, so this is assigned before
     * the init block at the end of the class.
     */
    protected var pointCache =
            Curve163Point(this, null, null)

    open override fun supportsCoordinateSystem(i: Int): Boolean {
        return i == 6
    }

    /**
     * Builds a fresh instance, so the init block runs again and sets the same coefficients.
     */
    open override fun cloneCurve(): CurveBase {
        return FragmentManagerKt()
    }

    open override fun createDefaultMultiplier(): PointMultiplier {
        return KoblitzMultiplier()
    }

    open override fun isKoblitz(): Boolean {
        return true
    }

    open override fun createPoint(x: FieldElement, y: FieldElement): CurvePoint {
        return Curve163Point(this, x, y)
    }

    open override fun fieldElement(integer: BigInteger): FieldElement {
        return AbstractParamsSourceFactory(integer)
    }

    open override fun createPoint(
            x: FieldElement,
            y: FieldElement,
            zs: Array<FieldElement>
    ): CurvePoint {
        return Curve163Point(this, x, y, zs)
    }

    companion object {
        /**
         * Shared by every table of every instance: each rebuilt point gets this single-element
         * array as its z coordinates.
         */
        private val defaultCoordinates = arrayOf(
                AbstractParamsSourceFactory(CurveConstants.DEFAULT_Z) as FieldElement
        )
    }

    open override fun createLookupTable(
        points: Array<CurvePoint>,
        i: Int,
        count: Int
    ): PointLookupTable {
        // Each point takes 6 longs, the x limbs then the y limbs, so entry j starts at 6*j; count
        // 4 gives 24 longs. points[i] through points[i + count - 1] must exist, and their raw
        // coordinates must be AbstractParamsSourceFactory or the cast throws.
        val long: LongArray = LongArray(count * 2 * 3)
        var k = 0
        for (j in 0 until count) {
            var point = points[i + j]
            LongArrays.copy(
                ((point.rawX() as AbstractParamsSourceFactory).limbs),
                0, long, k
            )
            k += 3
            LongArrays.copy(
                ((point.rawY() as AbstractParamsSourceFactory).limbs),
                0, long, k
            )
            k += 3
        }
        return object : AbstractPointLookupTable() {
            override fun size(): Int {
                return count
            }

            override fun lookupDirect(i: Int): CurvePoint {
                val lBASE: LongArray =
                        LongArrays.create()
                val lE: LongArray = LongArrays.create()
                // Entry i starts at i*6. For example, i = 2 reads long[12..14] as x and
                // long[15..17] as y.
                var iOffset = i * 3 * 2
                for (i in 0 until 3) {
                    lBASE[i] = long[iOffset + i]
                    lE[i] = long[iOffset + 3 + i]
                }
                return toPoint(lBASE, lE)
            }

            override fun lookup(i: Int): CurvePoint {
                var lBASE: LongArray =
                        LongArrays.create()
                val lE: LongArray = LongArrays.create()
                var iOffset = 0
                // Every entry is read; the mask keeps only the one at index i
                for (n in 0 until count) {
                    // n xor i is 0 only when n == i. Subtracting 1 gives -1, which shr 31 keeps at
                    // -1 (all bits set), while any positive value minus 1 shifts to 0. With i = 2,
                    // n = 2 gives mask -1 and n = 3 gives 0. The loop count and reads are the same
                    // for every i.
                    val lMask = (((n xor i) - 1) shr 31).toLong()
                    for (ixx in 0 until 3) {
                        // Starting from zeroed limbs, XOR with the masked words leaves exactly
                        // entry i, or all zeros if i is not in 0 until count.
                        lBASE[ixx] = lBASE[ixx] xor (long[iOffset + ixx] and lMask)
                        lE[ixx] =
                            lE[ixx] xor (long[iOffset + (3) + ixx] and lMask)
                    }
                    iOffset += 3 * 2
                }
                return toPoint(lBASE, lE)
            }

            private fun toPoint(lBASE: LongArray, lE: LongArray): CurvePoint {
                return createPoint(
                    AbstractParamsSourceFactory(lBASE),
                    AbstractParamsSourceFactory(lE),
                    defaultCoordinates
                )
            }
        }
    }

    open override fun fieldSize(): Int {
        return 163
    }

    init {
        coefficientA = fieldElement(BigInteger.valueOf(1.toLong()))
        // b refers to the same element object as a.
        coefficientB = coefficientA
        // BigInteger(1, bytes) reads the decoded bytes as an unsigned big-endian magnitude.
        order =
            BigInteger(1, SavedStateHandle.decode(""))
        cofactor = BigInteger.valueOf(2.toLong())
        coordinateSystem = 6
    }
}
