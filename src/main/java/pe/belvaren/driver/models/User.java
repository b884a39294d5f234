/*
 * Plain data holder for the driver's account, with private fields, getters and setters and no
 * checks; its one derived value is the full name.
 */
package pe.belvaren.driver.models;

import java.io.Serializable;

/**
 * The driver's account as the server sends it (First.driver) and as Pref stores it under "me";
 * DriverFull adds the registration data.
 */
public class User implements Serializable {
    /**
     * id and conectado have no setter here; they keep what the object was built with, or 0 if
     * nothing set them.
     */
    private int id;
    private String nombre;
    private String apellido;
    private String email;
    private String celular;
    private String clave;
    /**
     * dni, marca, placa and ano_fabricacion can be set but have no getter in this class.
     */
    private String dni;
    private String foto;
    private String marca;
    private String modelo;
    private String placa;
    /**
     * The year is kept as text, as is every field except id and conectado.
     */
    private String ano_fabricacion;
    /**
     * 1 when the server still has the driver connected.
     */
    private int conectado;

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    /**
     * Plain concatenation: a null part shows as "null", e.g. nombre "Ana" with apellido null gives
     * "Ana null".
     */
    public String getNombreCompleto() {
        return nombre + " " + apellido;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public void setAno_fabricacion(String ano_fabricacion) {
        this.ano_fabricacion = ano_fabricacion;
    }

    public int getConectado() {
        return conectado;
    }
}
