/*
 * Defines a fixed binary-field elliptic curve of degree 163, setting its coefficients, order and
 * cofactor at construction. Its points are built as Sect163Point values and its field elements as
 * BinaryFieldElement values. The infinity point is created once per curve instance with null
 * coordinates. createLookupTable packs a run of points' affine coordinates into one flat LongArray
 * of three-word field values. The returned table can rebuild an entry either by direct index or by
 * a masked scan over every entry.
 */
package app

import java.math.BigInteger

open class Sect163Curve : EllipticCurve.BinaryCurve(163, 3, 6, 7) {
    /**
     * getInfinity returns this object, so every call on the same curve gives the same point.
     */
    @JvmField
    protected var infinityPoint: Sect163Point = Sect163Point(this, null, null)

    init {
        coefficientA = fromBigInteger(BigInteger.valueOf(1))
        coefficientB = fromBigInteger(
            BigInteger(
                1,
                HexUtil.decode("020A601907B8C953CA1481EB10512F78744A3205FD")
            )
        )
        order = BigInteger(1, HexUtil.decode("040000000000000000000292FE77E70C12A4234C33"))
        cofactor = BigInteger.valueOf(2)
        // This is the only value that supportsCoordinateSystem accepts.
        coordinateSystem = 6
    }

    override fun getInfinity(): CurvePoint {
        return this.infinityPoint
    }

    /**
     * Returns a fresh instance, which re-runs the init setup and gets its own infinity point.
     */
    protected override fun cloneCurve(): EllipticCurve {
        return Sect163Curve()
    }

    protected override fun createRawPoint(x: FieldElement, y: FieldElement): CurvePoint {
        return Sect163Point(this, x, y)
    }

    protected override fun createRawPointWithZs(
        x: FieldElement,
        y: FieldElement,
        zs: Array<FieldElement>
    ): CurvePoint {
        return Sect163Point(this, x, y, zs)
    }

    override fun fromBigInteger(value: BigInteger?): FieldElement {
        return BinaryFieldElement(value)
    }

    override fun supportsCoordinateSystem(coord: Int): Boolean {
        return coord == 6
    }

    override fun isKoblitz(): Boolean {
        return false
    }

    override fun getFieldSize(): Int {
        return 163
    }

    override fun createLookupTable(points: Array<CurvePoint>, off: Int, len: Int): LookupTable {
        // each entry holds x (3 words) followed by y (3 words)
        val table = LongArray(((len * 3) * 2))
        var pos = 0
        for (i in 0 until len) {
            val point = points[off + i]
            WordArrays.put(
                (point.rawX as BinaryFieldElement).instance,
                0,
                table,
                pos
            )
            pos += 3
            WordArrays.put(
                (point.rawY as BinaryFieldElement).instance,
                0,
                table,
                pos
            )
            pos += 3
        }
        return object : AbstractLookupTable() {

                override fun lookupDirect(index: Int): CurvePoint {
                    val x = WordArrays.create()
                    val y = WordArrays.create()
                    // For index 2, base is 12, so x comes from table[12..14] and y from
                    // table[15..17]. Only the array's own bounds limit the index here.
                    val base = index * 3 * 2
                    var i = 0
                    while (i < 3) {
                        x[i] = table[base + 0 + i]
                        y[i] = table[base + 3 + 0 + i]
                        i++
                    }
                    // Each rebuilt point shares the companion's single Z array holding one, so it
                    // is returned in affine form.
                    return createRawPointWithZs(
                        BinaryFieldElement(x),
                        BinaryFieldElement(y),
                        affineZs
                    )
                }

                override fun size(): Int {
                    return len
                }

                override fun lookup(index: Int): CurvePoint {
                    val x = WordArrays.create()
                    val y = WordArrays.create()
                    var entry = 0
                    for (i in 0 until len) {
                        // all ones only for the wanted entry, so every entry is read
                        val mask = (((i xor index) - 1) shr 31).toLong()
                        for (j in 0..2) {
                            x[j] = x[j] xor (table[entry + 0 + j] and mask)
                            y[j] =
                                y[j] xor (table[entry + 3 + 0 + j] and mask)
                        }
                        entry += 6
                    }
                    return createRawPointWithZs(
                        BinaryFieldElement(x),
                        BinaryFieldElement(y),
                        affineZs
                    )

            }
        }
    }

    companion object {
        /**
         * One shared array used as the Z coordinates of every point rebuilt from a lookup table.
         */
        private val affineZs: Array<FieldElement> = arrayOf(BinaryFieldElement(CurveConstants.ONE))
    }
}
