/*
 * Rsp with plate and service-type Pair lists and an untyped race.
 */
package pe.belvaren.driver.models;

import java.util.ArrayList;
import java.util.List;

public class Dispatcher extends Rsp
{
    public List<Pair> placas_vehiculos = new ArrayList<>();
    public List<Pair> type_services;

    public Object race;
}
