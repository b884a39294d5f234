package pe.belvaren.driver.models;

/**
 * The type of service of a race read from Firebase (RaceFb.typeService); nothing reads its fields.
 */
public class TypeService {
}
