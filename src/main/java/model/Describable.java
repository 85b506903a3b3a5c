/*
 * Redeclares toString as the only member, describing an object as text.
 */
package model;

public interface Describable {

	@Override
	String toString();

}
