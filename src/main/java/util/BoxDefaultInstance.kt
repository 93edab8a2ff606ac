/*
 * Specializes DefaultInstance to Box<F>, adding an empty nested Defaults class.
 */
package util

interface BoxDefaultInstance<F> : DefaultInstance<Box<F>> {
  class Defaults
}
