/*
 * Callback that receives a single Point value.
 */
package pe.belvaren.driver.interfaces;

import pe.belvaren.driver.models.Point;

public interface LPoint
{
    void onPoint(Point point);
}
