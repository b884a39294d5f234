/*
 * Two-button dialog callback with one method per button.
 */
package pe.belvaren.driver.interfaces;

public interface AlertDialogCallback
{
    void onPositiveButtonClick();

    void onNegativeButtonClick();
}
