/*
 * Vehicle data carried as an Rsp: plate, brand and model, ids and names of service and vehicle
 * type, and the liberado and ocupado flags.
 */
package pe.belvaren.driver.models;

public class Vehiculo extends Rsp {
    public int id;
    public String placa;
    public String marca;
    public String modelo;
    public String co_nombre;
    public String co_apellido;
    public String civ;
    public int id_marca;
    public String color;
    public int id_type_service;
    public String ts_name;
    public int id_type_vehicle;
    public String tv_name;
    public int liberado;
    public boolean ocupado;
}
