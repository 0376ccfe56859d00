/*
 * Empty class with no fields or methods; its instances carry only their type and identity.
 */
package common;

public class Placeholder {
}
