/*
 * Generic callback: data of type T on success, else error text.
 */
package pe.belvaren.driver.interfaces;

public interface RealtimeDatabaseCallback<T>
{
    void onSuccess(T data);

    void onFailure(String error);
}
