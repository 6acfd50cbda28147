/*
 * Declares an empty subclass of BaseType that adds no state or behavior.
 */
package app.model;

public class DerivedType extends BaseType {

}
