/*
 * A trip stop: a Point extended with contact details, photos, order and status. Its estado holds
 * one of the string constants below. Both instance methods read only the stop's own fields: one
 * checks the photos and one builds a text summary.
 */
package pe.belvaren.driver.models;

import acs.utils.Acs;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Parada extends Point {
    public String id;
    public String nombre;
    public String interior; // Interior 402,parentesco: Madre
    public String instrucciones; // Avisar cuando estes en la puerta
    public String telefono; // 999999999
    public String email;
    public String empresa;
    public String estado;// eliminado - finalizado - en_camino - iniciado - esperando - pendiente
    public int orden;
    public int tiempo_espera; // en minutos
    public int distancia;
    public int duracion;
    public String pic_foto; // foto puerta
    public String pic_foto2; //foto rostro
    public String pic_firma;
    public int numero;// 0 para la parada inicial. 1,2,3 para los destinos

    public int id_carrera;
    public boolean parada_inicial;
    public boolean parada_final;

    private Race race;

    /**
     * Same values as Race's state strings, except that ELIMINADO appears only here and PAGADO and
     * NO_SHOW only in Race; compare them with equals.
     */
    public static final String

            ELIMINADO = "eliminado",
            FINALIZADO = "finalizado",
            EN_CAMINO = "en_camino",
            INICIADO = "iniciado",
            ESPERANDO = "esperando",
            PENDIENTE = "pendiente",
            CAMINO_PUNTO = "camino_punto",
            CANCELADO = "cancelado";

    /**
     * True only when both pic_foto and pic_foto2 are non-empty according to Acs.isEmpty; pic_firma
     * is not checked.
     */
    public boolean tieneFotosRequeridas(){
        return !Acs.isEmpty(pic_foto) && !Acs.isEmpty(pic_foto2);
    }

    /**
     * Adds one labeled line per non-empty field, in a fixed order, joined by newlines; with no
     * field set the result is empty. Example: only nombre X and telefono 1 give "Nombre:
     * X\nTeléfono: 1".
     */
    public String armarInfo(){
        List<String> info = new ArrayList<>();

        if(!Acs.isEmpty(nombre)){
            info.add("Nombre: " + nombre);
        }
        if(!Acs.isEmpty(telefono)){
            info.add("Teléfono: " + telefono);
        }
        if(!Acs.isEmpty(empresa)){
            info.add("Empresa: " + empresa);
        }
        if(!Acs.isEmpty(interior)){
            info.add("Interior: " + interior);
        }
        if(!Acs.isEmpty(instrucciones)){
            info.add("Instrucciones: " + instrucciones);
        }

        return TextUtils.join("\n", info);
    }

    public static Parada fromPoint(Point pt){
        Parada p = new Parada();
        p.setLat(pt.getLat());
        p.setLng(pt.getLng());
        // Address and direccion both get the address-plus-name text, and name is copied as well,
        // so the name appears twice. Zone, direction and speed stay at their defaults.
        p.setAddress(pt.getAddressMoreName());
        p.setName(pt.getName());
        p.direccion = pt.getAddressMoreName();

        return p;
    }
}
