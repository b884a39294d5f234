/*
 * Async result callback: data of type T, or an error string.
 */
package pe.belvaren.driver.interfaces;

public interface FirestoreCallback<T>
{
    void onSuccess(T data);

    void onFailure(String error);
}
