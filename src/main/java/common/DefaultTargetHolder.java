/*
 * An empty TargetHolder that adds no members of its own.
 */
package common;

public class DefaultTargetHolder implements TargetHolder {
}
