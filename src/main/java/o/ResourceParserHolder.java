/*
 * Each call pairs a new anonymous XmlResourceParserSource with its class in a TypedInstance.
 */
package o;

public class ResourceParserHolder {
    public static TypedInstance<?> create() {
        return TypedInstance.of(new XmlResourceParserSource() {
        }, XmlResourceParserSource.class);
    }
}
