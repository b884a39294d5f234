/*
 * Generic Rsp response that carries a single item of type T.
 */
package pe.belvaren.driver.models;

public class RspItem<T> extends Rsp {
    public T item;
}
