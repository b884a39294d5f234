/*
 * Partial L: subclasses implement only onSuccess, because onError does nothing here.
 */
package pe.belvaren.driver.listeners;

public abstract class LL<T> implements L<T>
{
    public abstract void onSuccess(T data);

    public void onError() {}
}
