/*
 * Package-private marker interface that extends java.lang.reflect.Type and adds no members.
 */
package app;

import java.lang.reflect.Type;

interface InternalType extends Type
{
}
