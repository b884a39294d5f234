/*
 * Heatmap points plus two hooks a provider installs; setPoints stores the list and fires onPoints,
 * remove fires onRemove, and before a provider sets them these calls only store or do nothing.
 */
package pe.belvaren.driver.utils.mep.models;

import java.util.List;

import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.mep.listeners.ChangedListener;

public class MepHeatmap {
    public List<Point> points;
    public ChangedListener onPoints, onRemove;

    public MepHeatmap(List<Point> points) {
        this.points = points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
        if (onPoints != null) onPoints.onChanged();
    }

    public void remove() {
        if (onRemove != null) onRemove.onChanged();
    }
}
