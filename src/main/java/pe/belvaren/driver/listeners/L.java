/*
 * Generic listener: onSuccess carries T, and onError carries no details.
 */
package pe.belvaren.driver.listeners;

public interface L<T>
{
    void onSuccess( T data );

    void onError();
}
