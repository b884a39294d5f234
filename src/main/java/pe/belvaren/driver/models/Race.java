/*
 * A trip record shaped as an Rsp response, with status, dates, origin, destination, stop, client,
 * prices and many flags. Most fields are public; a core set is private behind getters and setters.
 * isProgramado decides scheduling from the numeric fecha_programado alone. armarInfo builds a text
 * summary from the attached Parada, the client and the driver comment.
 */
package pe.belvaren.driver.models;

import acs.utils.Acs;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes only the fields declared in this class, because Rsp does not implement
 * Serializable; ok, msg and data come back at their defaults after deserialization.
 */
public class Race extends Rsp implements Serializable {
    // ESTADO
    public static final String

            PENDIENTE = "pendiente",
            CAMINO_PUNTO = "camino_punto",
            ESPERANDO = "esperando",
            INICIADO = "iniciado",
            FINALIZADO = "finalizado",
            CANCELADO = "cancelado",
            EN_CAMINO = "en_camino",
            PAGADO = "pagado",
            NO_SHOW = "noShow";

    // TYPE
    public static final int TYPE_PROGRAMADO = 1, TYPE_INMEDIATO = 2;

    /**
     * Codes for metodo, read through getMetodo and setMetodo; RaceFb keeps its metodo as a string
     * instead.
     */
    public static final int METHOD_CASH = 0, METHOD_CARD = 1, METHOD_CORP = 2, METHOD_CORP_CARD = 3;

    //cuando se crea un firebase
    public static final int STATE_CONECTADO_FIREBASE = 1, STATE_EN_COCHERA_FIREBASE = 5;

    private int id;
    /**
     * Holds one of the state strings above; compare it with equals.
     */
    private String estado;
    private String fecha_programado_new;
    private String fecha_programado_text;
    private String fecha_iniciado;
    private int metodo;
    private String fecha;
    private String fecha_finalizado;
    private Point origen;
    private int tiempo_espera;
    private Point destino;
    public float precio_promo;
    public int proof;
    public int id_type_service;
    public String num_pasajero;
    public int id_cliente;
    public StateFull msg_llamativo_driver_obj;
    public String semaforo_color;
    public boolean existRaceDiferenteIniciado, es_grupo, agregar_paradas;

    private int time_left;
    public String comentario_conductor, civ;
    public Cliente cliente, cliente_voucher;
    public int duracion;
    public float costo_total, costo, costo_espera;
    /**
     * precio_total is a String while the cost fields are floats, so it must be parsed before any
     * arithmetic.
     */
    public String precio_total;
    public String motivo_cancelado;
    public float precio_peaje;
    public String creator_race;
    public State state_human;
    public String detalle_envio;
    public String tipo_viaje; // inmediato - programado
    public String tarifario_cliente, tarifario_te_cliente, tarifario_conductor; // costo tarifa rescatado de backend
    public String distance_between_points, time_between_points;
    public String placa, solicitante;
    public String pasajero;
    public String is_programado;

    public StateFull estado_obj;
    public String id_forma_pago;
    /**
     * The only numeric schedule date. isProgramado treats any positive value as scheduled, while
     * fecha_programado_new and fecha_programado_text are strings.
     */
    private long fecha_programado;

    /**
     * isProgramado reads none of type_carrera, tipo_viaje or is_programado.
     */
    public int type_carrera;

    public String precio_peaje_txt;

    public String empresa;

    public String paradas_txt;
    public int cant_destinos;
    /**
     * Must be non-null before armarInfo is called.
     */
    public Parada parada;
    public boolean showTarifaCliente;
    public int orden_grupo;
    public int cant_estrellas_categorizacion;
    public int id_vehiculo;
    public String motivo_no_show;
    public String id_ceco;
    public String id_system_text;

    public int id_type_vehicle;
    public String car_seat;
    public int id_plataforma;
    public String id_system;
    public int em_id_type_empresa_cliente;
    public String id_type_empresa_cliente;

    public String getFecha_programado_new() {
        return fecha_programado_new;
    }

    public void setFecha_programado_new(String fecha_programado_new) {
        this.fecha_programado_new = fecha_programado_new;
    }

    public String getFecha_programado_text() {
        return fecha_programado_text;
    }

    public void setFecha_programado_text(String fecha_programado_text) {
        this.fecha_programado_text = fecha_programado_text;
    }

    public String getFecha_iniciado() {
        return fecha_iniciado;
    }

    public void setFecha_iniciado(String fecha_iniciado) {
        this.fecha_iniciado = fecha_iniciado;
    }

    public int getMetodo() {
        return metodo;
    }

    public void setMetodo(int metodo) {
        this.metodo = metodo;
    }

    public String getFecha_finalizado() {
        return fecha_finalizado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFecha_finalizado(String fecha_finalizado) {
        this.fecha_finalizado = fecha_finalizado;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComentario_conductor() {
        return comentario_conductor;
    }

    public void setComentario_conductor(String comentario_conductor) {
        this.comentario_conductor = comentario_conductor;
    }

    public Point getOrigen() {
        return origen;
    }

    public void setOrigen(Point origen) {
        this.origen = origen;
    }

    public Point getDestino() {
        return destino;
    }

    public void setDestino(Point destino) {
        this.destino = destino;
    }

    public int getTime_left() {
        return time_left;
    }

    public void setTime_left(int time_left) {
        this.time_left = time_left;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public int getTiempo_espera() {
        return tiempo_espera;
    }

    public void setTiempo_espera(int tiempo_espera) {
        this.tiempo_espera = tiempo_espera;
    }

    public long getFecha_programado() {
        return fecha_programado;
    }

    public void setFecha_programado(long fecha_programado) {
        this.fecha_programado = fecha_programado;
    }

    public String getParadas_txt() {
        return paradas_txt;
    }

    public void setParadas_txt(String paradas_txt) {
        this.paradas_txt = paradas_txt;
    }

    public int getCant_destinos() {
        return cant_destinos;
    }

    public void setCant_destinos(int cant_destinos) {
        this.cant_destinos = cant_destinos;
    }

    /**
     * Example: fecha_programado 0 gives false and any positive value gives true; negative values
     * also give false.
     */
    public boolean isProgramado(){
        return this.getFecha_programado() > 0;
    }


    /**
     * Reads parada, so parada must be non-null. cliente must also be non-null whenever
     * parada.nombre is non-empty, because that test adds the client's full name, not the stop
     * name. Lines follow a fixed order and only non-empty values appear, joined by newlines; the
     * driver comment is the only value taken from the Race itself.
     */
    public String armarInfo(){
        List<String> info = new ArrayList<>();

        if(!Acs.isEmpty(parada.nombre)){
            info.add("Solicitante: " + this.cliente.nombreCompleto());
        }
        if(!Acs.isEmpty(parada.telefono)){
            info.add("Teléfono: " + parada.telefono);
        }
        if(!Acs.isEmpty(parada.empresa)){
            info.add("Empresa: " + parada.empresa);
        }
        if(!Acs.isEmpty(parada.interior)){
            info.add("Interior: " + parada.interior);
        }
        if(!Acs.isEmpty(parada.instrucciones)){
            info.add("Instrucciones: " + parada.instrucciones);
        }
        if(!Acs.isEmpty(this.comentario_conductor)){
            info.add("Comentarios: " + this.comentario_conductor);
        }

        return TextUtils.join("\n", info);
    }
}
