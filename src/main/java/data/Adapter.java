/*
 * An empty class with no fields and no methods besides its default constructor.
 */
package data;

public class Adapter {
}
