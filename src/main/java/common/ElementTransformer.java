/*
 * Maps one Element to another through a single transform method.
 */
package common;

public interface ElementTransformer
{
    Element transform(final Element element);
}
