/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package java.util.b;

public final class e {

}
