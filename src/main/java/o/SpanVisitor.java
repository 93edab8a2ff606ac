/*
 * Single-method callback that receives a SpanElement to visit.
 */
package o;

public interface SpanVisitor {
   void visit(SpanElement element);
}
