package pe.belvaren.driver.models;

import java.util.Objects;

import pe.belvaren.driver.utils.Constants;

/**
 * An option of a list (reason, type of service, plate): id and name, plus data for a related id.
 * Two pairs are equal when their ids are.
 */
public class Pair {
    private String id;
    private String name;
    private String data;

    public Pair(String id, String name, String data) {
        this.id = id;
        this.name = name;
        this.data = data;
    }

    /**
     * The "Seleccione..." entry put first in a spinner; its ids are "0" so they parse as numbers.
     */
    public static Pair getPairPlaceholder() {
        return new Pair("0", Constants.SELECCIONE_TEXT, "0");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pair && Objects.equals(id, ((Pair) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * The name, which ArrayAdapter shows (AdapterPairSimple).
     */
    @Override
    public String toString() {
        return name;
    }
}
