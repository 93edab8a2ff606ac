/*
 * ValueNode holding a BigInteger; equality needs an equal value and a true superclass equals,
 * while the hash uses only the value.
 */
package o;

import java.math.BigInteger;

public class BigIntegerValue extends ValueNode {
  private BigInteger value;

  public BigInteger getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BigIntegerValue)) {
      return false;
    }
    if (!((BigIntegerValue) o).getValue().equals(this.value)
      )
    {
      return false;
    }
    return super.equals(o);

  }

  @Override
  public int hashCode() {
    return getValue().hashCode();
  }
}
