/*
 * Single-method abstraction for anything that can supply a text string on request.
 */
package o;

public interface TextSource {

  String getText();
}
