/*
 * Supplies the tau-adic precomputed point table for a binary curve point: an existing
 * TauNafPrecomputation is reused unchanged, otherwise a new one is built from point and tau.
 */
package o;

final class PrecomputedPointFactory implements PrecomputeCallback {
    final CurvePoint.BinaryPoint point;
    final byte tau;

    PrecomputedPointFactory(CurvePoint.BinaryPoint point, byte tau) {
        this.point = point;
        this.tau = tau;
    }

    @Override
    public PrecomputedInfo precompute(PrecomputedInfo existing) {
        if (existing instanceof TauNafPrecomputation) {
            return existing;
        }
        TauNafPrecomputation precomputation = new TauNafPrecomputation();
        precomputation.setPoints(TauNafMath.precomputePoints(point, tau));
        return precomputation;
    }
}
