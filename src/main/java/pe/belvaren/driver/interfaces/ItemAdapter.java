/*
 * Maps an item of type T to string id and name.
 */
package pe.belvaren.driver.interfaces;

public interface ItemAdapter<T>
{
    String getId(T item);

    String getName(T item);
}
