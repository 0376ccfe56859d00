/*
 * Declares a reflection Type subtype that adds no members of its own.
 */
package o;

import java.lang.reflect.Type;

interface GenericMethodType extends Type {
}
