/*
 * Collects the components of a distinguished name in insertion order and produces a
 * DistinguishedName from them. The AttributeStyle turns string values into EncodableValues. Each
 * add call appends exactly one component, whether single-valued or multi-valued. build() copies
 * the current list, so it can be called again after more components are added.
 */
package app;

import java.util.Vector;

public class DistinguishedNameBuilder {
  private Vector transitions = new Vector();
  
  private AttributeStyle transitionInfo;
  
  public DistinguishedNameBuilder() {
    this(DefaultAttributeStyle.INSTANCE);
  }
  
  public DistinguishedNameBuilder(AttributeStyle style) {
    this.transitionInfo = style;
  }
  
  public DistinguishedNameBuilder add(AttributeType type, String value) {
    addEncoded(type, this.transitionInfo.parseValue(type, value));
    return this;
  }
  
  public DistinguishedNameBuilder addEncoded(AttributeType type, EncodableValue value) {
    this.transitions.addElement(new NameComponent(type, value));
    return this;
  }
  
  public DistinguishedNameBuilder addMultiValuedStrings(AttributeType[] types, String[] values) {
    // The loop runs over values.length and addMultiValued runs over types.length, so the two
    // arrays must have the same length; if either is shorter, an ArrayIndexOutOfBoundsException is
    // thrown.
    int i = values.length;
    EncodableValue[] encodedValues = new EncodableValue[i];
    for (int b = 0; b != i; b++)
      encodedValues[b] = this.transitionInfo.parseValue(types[b], values[b]); 
    return addMultiValued(types, encodedValues);
  }
  
  public DistinguishedNameBuilder addMultiValued(AttributeType[] types, EncodableValue[] values) {
    TypeAndValue[] typeAndValues = new TypeAndValue[types.length];
    // When this method is called directly, extra entries in a longer values array are ignored,
    // while a shorter values array throws.
    for (int b = 0; b != types.length; b++)
      typeAndValues[b] = new TypeAndValue(types[b], values[b]); 
    return addComponents(typeAndValues);
  }
  
  public DistinguishedNameBuilder addComponents(TypeAndValue[] typeAndValues) {
    this.transitions.addElement(new NameComponent(typeAndValues));
    return this;
  }
  
  public DistinguishedName build() {
    int i = this.transitions.size();
    NameComponent[] components = new NameComponent[i];
    for (int b = 0; b != i; b++)
      components[b] = (NameComponent)this.transitions.elementAt(b); 
    return new DistinguishedName(this.transitionInfo, components);
  }
}
