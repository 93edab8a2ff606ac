/*
 * Interface extending submit that declares no members of its own.
 */
package o;

public interface getGeneration extends submit
{
}
