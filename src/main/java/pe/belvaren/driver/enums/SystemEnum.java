package pe.belvaren.driver.enums;

/**
 * Systems a race can come from, as Race.id_system names them.
 */
public enum SystemEnum {
    CRAFTECH("2");

    private final String value;

    SystemEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
