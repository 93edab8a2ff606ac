package app;

final class BitsToken extends EncodingToken {

  private final short value;

  private final short bitCount;

  BitsToken(EncodingToken next, int value, int bitCount) {
    super(next);
    // Both are narrowed to short, so value and bitCount must fit in a short.
    this.value = (short) value;
    this.bitCount = (short) bitCount;
  }

  @Override
  void writeTo(BitWriter appendable, byte[] publicKeySalt) {
    appendable.appendBits(value, bitCount);
  }

  @Override
  public String toString() {
    int endBit = bitCount;
    int value = this.value;
    // print the low 'endBit' bits of the value, including leading zeros
    StringBuilder result = new StringBuilder();
    result.append('<');
    // Example: value 5 and bitCount 4 give mask 16. Then 5 & 15 = 5 and 5 | 16 = 21 = "10101",
    // which prints as <0101>.
    final int endMask = 1 << endBit;
    value &= endMask - 1;
    value |= endMask;
    // the bit above the value keeps leading zeros; substring(1) drops it again
    value |= 1 << bitCount;
    String binary = Integer.toBinaryString(value);
    result.append(binary.substring(1));
    result.append('>');
    return result.toString();
  }
}
