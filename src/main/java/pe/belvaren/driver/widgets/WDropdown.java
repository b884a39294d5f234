package pe.belvaren.driver.widgets;

import java.util.List;

import pe.belvaren.driver.models.Pair;
import pe.belvaren.driver.utils.UDropdownMaterial;

/**
 * Dropdown lookups; the work is UDropdownMaterial's.
 */
public class WDropdown {

    /**
     * Position of the pair with this id, or -1.
     */
    public static int findIndexById(String id, List<Pair> pairs) {
        return UDropdownMaterial.getIndexPairById(pairs, id);
    }
}
