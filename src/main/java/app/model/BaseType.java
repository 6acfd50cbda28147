/*
 * Declares an empty, instantiable class that other model types can extend.
 */
package app.model;

public class BaseType {

}
