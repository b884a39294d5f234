/*
 * Declares an empty public class with no members.
 */
package pe.belvaren.driver.utils;

public class RegExpCustom {
}
