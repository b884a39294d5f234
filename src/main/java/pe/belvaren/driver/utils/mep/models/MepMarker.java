/*
 * Marker state read when a provider adds it: a position and a drawable resource id. Afterwards
 * setPosition and remove reach the drawn marker only through the hooks the provider installs.
 */
package pe.belvaren.driver.utils.mep.models;

import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.mep.listeners.ChangedListener;

public class MepMarker {
    public Point position;
    public int icon;
    public ChangedListener onPosition, onRemove;

    public MepMarker(Point position, int icon) {
        this.position = position;
        this.icon = icon;
    }

    public void setPosition(Point position) {
        this.position = position;
        if (onPosition != null) onPosition.onChanged();
    }

    public void remove() {
        if (onRemove != null) onRemove.onChanged();
    }
}
