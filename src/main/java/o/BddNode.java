/*
 * Implements point arithmetic on a curve over a binary field, where each point stores an x
 * coordinate, a second coordinate h from which y is derived, and one z coordinate in zs[0]. add,
 * twice, twicePlus and negate each read this point's raw coordinates, handle infinity and x = 0
 * first, and build a new BddNode from the computed values. getYCoord and getCompressionYTilde
 * derive y-dependent values from the same stored form.
 */
package o;

public class BddNode extends CurvePoint.AbstractBinary {
  BddNode(final Curve factory, final FieldElement low,
      final FieldElement high) {
    super(factory, low, high);
  }

  BddNode(final Curve factory, final FieldElement low,
      final FieldElement high, final FieldElement[] vars) {
    super(factory, low, high, vars);
  }

  @Override
  protected CurvePoint detach() {
    // Builds a copy with no curve from the affine coordinates, so the copy carries no z value.
    return new BddNode(null, getAffineXCoord(), getAffineYCoord());
  }

  @Override
  public FieldElement getYCoord() {
    final FieldElement l = x, h = y;
    // At infinity or when x = 0, the stored second coordinate is already y. Otherwise y is (h +
    // x)·x, divided by z only when z is not one.
    if (isInfinity() || l.isZero()) {
      return h;
    }
    final FieldElement res = h.add(l).multiply(l), var = zs[0];
    return var.isOne() ? res : res.divide(var);
  }

  @Override
  public CurvePoint add(final CurvePoint g) {
    if (isInfinity()) {
      return g;
    }
    if (g.isInfinity()) {
      return this;
    }
    final Curve factory = getCurve();
    final FieldElement l = x;
    final FieldElement g_x = g.getRawXCoord();
    // Two points with x = 0 sum to infinity. A point with x = 0 plus another point is delegated to
    // the other point's add, so the code below can assume this x is nonzero.
    if (l.isZero()) {
      return g_x.isZero() ? factory.getInfinity() : g.add(this);
    }
    final FieldElement h = y;
    final FieldElement var = zs[0];
    final FieldElement g_y = g.getRawYCoord();
    final FieldElement g_z = g.getZCoord(0);
    final boolean varIsOne = var.isOne();
    // Each side's coordinates are multiplied by the other side's z so both share a denominator.
    // The isOne checks skip the multiplication for affine inputs.
    final FieldElement g_low = varIsOne ? g_x : g_x.multiply(var);
    final FieldElement g_high = varIsOne ? g_y : g_y.multiply(var);
    final boolean g_zIsOne = g_z.isOne();
    final FieldElement l_ = g_zIsOne ? l : l.multiply(g_z),
        h_ = g_zIsOne ? h : h.multiply(g_z);
    final FieldElement t1 = h_.add(g_high);

    final FieldElement f = l_.add(g_low);
    FieldElement low;
    FieldElement high;
    FieldElement var_;
    // Equal scaled x with equal scaled second coordinates means the same point, so the sum is a
    // doubling. Equal x with different second coordinates returns infinity.
    if (f.isZero()) {
      if (t1.isZero()) {
        return twice();
      } else {
        return factory.getInfinity();
      }
    }

    if (g_x.isZero()) {
      // the other point has x == 0: work from this point in normalized form
      final CurvePoint bdd = this.normalize();
      final FieldElement func = bdd.getXCoord();
      final FieldElement bdd_equiv = bdd.getYCoord();
      final FieldElement t0 = bdd_equiv.add(g_y).divide(func);
      final FieldElement t0_h =
          t0.square().add(t0).add(func).add(factory.getA());
      // A zero x in the result returns the point with x = 0 whose second coordinate is the square
      // root of the curve's b. The same shape is used in twice and twicePlus.
      if (t0_h.isZero()) {
        return new BddNode(factory, t0_h, factory.getB().sqrt());
      }
      // This branch works from the normalized form, so the result is built with z = 1.
      var_ = factory.fromInteger(CurveConstants.ONE);
      low = t0_h;
      high = t0.multiply(func.add(t0_h)).add(t0_h).add(bdd_equiv)
          .divide(t0_h).add(t0_h);
    } else {
      final FieldElement l_h = f.square();
      final FieldElement h_l = t1.multiply(l_);
      final FieldElement h_l_ = t1.multiply(g_low);
      final FieldElement h_l_a = h_l.multiply(h_l_);
      if (h_l_a.isZero()) {
        return new BddNode(factory, h_l_a, factory.getB().sqrt());
      }
      final FieldElement h_h = t1.multiply(l_h);
      FieldElement t0 = g_zIsOne ? h_h : h_h.multiply(g_z);
      low = h_l_a;
      high = h_l_.add(l_h).squarePlusProduct(t0, h.add(var));
      // The new z is t1·f²·g_z·z, since t0 already holds t1·f²·g_z. This product clears both
      // inputs' denominators.
      var_ = varIsOne ? t0 : t0.multiply(var);
    }

    FieldElement[] vars =
        {var_
        };
    return new BddNode(factory, low, high, vars);
  }

  @Override
  public CurvePoint twice() {
    if (isInfinity()) {
      return this;
    }

    final Curve vbddm = getCurve();
    final FieldElement l = x;
    // A point with x = 0 doubles to infinity.
    if (l.isZero()) {
      return vbddm.getInfinity();
    }

    final FieldElement h = y, var = zs[0];
    final boolean varIsOne = var.isOne();

    // These are h·z and z². With z = 1 they reduce to h and to z itself, which saves two
    // multiplications.
    final FieldElement h_ = varIsOne ? h : h.multiply(var);
    final FieldElement var_ = varIsOne ? var : var.square();
    final FieldElement one = vbddm.getA();
    final FieldElement one_ = varIsOne ? one : one.multiply(var_);

    final FieldElement h_sq = h.square();
    // t = h² + h·z + a·z² gives the new x as t² and the new z as t·z².
    final FieldElement t = h_sq.add(h_).add(one_);

    if (t.isZero()) {
      return new BddNode(vbddm, t, vbddm.getB().sqrt());
    }

    final FieldElement t_h = t.square();
    final FieldElement t_l = varIsOne ? t : t.multiply(var_);
    final FieldElement var_l = varIsOne ? l : l.multiply(var);
    final FieldElement var_l_ = var_l.squarePlusProduct(t, h_);
    final FieldElement var_h = var_l_.add(t_h);
    final FieldElement var_ll = var_h.add(t_l);

    FieldElement[] vars =
        {t_l
        };
    return new BddNode(vbddm, t_h, var_ll, vars);
  }

  @Override
  public CurvePoint negate() {
    if (isInfinity()) {
      return this;
    }

    final FieldElement l = x;
    // Negation keeps x and z and adds z to the second coordinate. A point with x = 0 is returned
    // unchanged as its own negative.
    if (l.isZero()) {
      return this;
    }

    final FieldElement h = y, var = zs[0];
    final Curve vbddm = curve;
    final FieldElement h_ = h.add(var);

    FieldElement[] vars =
        {var
        };
    return new BddNode(vbddm, l, h_, vars);
  }

  @Override
  public CurvePoint twicePlus(final CurvePoint g) {
    if (isInfinity()) {
      return g;
    }

    if (g.isInfinity()) {
      return twice();
    }

    final Curve factory = getCurve();
    final FieldElement l = x;
    if (l.isZero()) {
      return g;
    }

    final FieldElement g_x = g.getRawXCoord();
    final FieldElement g_z = g.getZCoord(0);
    // The combined formula needs g affine (z = 1) with x nonzero. Any other g falls back to a
    // separate doubling followed by add.
    if (g_x.isZero() || !g_z.isOne()) {
      return twice().add(g);
    }

    final FieldElement h = y, var = zs[0];
    final FieldElement g_y = g.getRawYCoord();
    final FieldElement l_h = l.square();
    final FieldElement h_h = h.square();
    final FieldElement var_h = var.square();
    final FieldElement h_v = h.multiply(var);
    final FieldElement l_; // initialized later

    final FieldElement t =
        factory.getA().multiply(var_h).add(h_h).add(h_v);
    final FieldElement t_h = g_y.addOne();
    final FieldElement t_l = factory.getA().add(t_h).multiply(var_h).add(h_h);

    final FieldElement t_ff = t_l.multiplyPlusProduct(t, l_h, var_h);

    final FieldElement g_value_var = g_x.multiply(var_h);
    final FieldElement l_value_var;
    l_value_var = g_value_var.add(t).square();
    l_ = l_value_var;
    // When l_ is zero, a zero t_ff returns g.twice() and any other t_ff returns infinity,
    // mirroring the same-point and opposite-point cases in add.
    if (l_.isZero()) {
      return t_ff.isZero() ? g.twice() : factory.getInfinity();
    }

    if (t_ff.isZero()) {
      return new BddNode(factory, t_ff, factory.getB().sqrt());
    }

    final FieldElement l_l = t_ff.square().multiply(g_value_var);
    final FieldElement l_h_ = t_ff.multiply(l_).multiply(var_h);
    final FieldElement l_h_h = t_ff.add(l_).square();
    final FieldElement l_h_v = l_h_h.multiplyPlusProduct(t, t_h, l_h_);

    FieldElement[] vars =
        {l_h_
        };
    return new BddNode(factory, l_l, l_h_v, vars);
  }

  @Override
  protected boolean getCompressionYTilde() {
    // The bit is false for x = 0. Otherwise it is true when the lowest bits of the raw x and the
    // raw second coordinate differ.
    return getRawXCoord().isZero()
        ? false
        : getRawYCoord().testBitZero() != getRawXCoord().testBitZero();
  }
}
