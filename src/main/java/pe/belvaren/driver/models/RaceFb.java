/*
 * A race record parallel to Race but with looser types: fecha_programado and metodo are strings,
 * the payment method is a MetodoPago object and the service type is a TypeService. It has no Rsp
 * base, so it has no ok, msg or data, and it is not Serializable. isClientCorp is its only logic.
 */
package pe.belvaren.driver.models;

public class RaceFb {

    public String id;
    public String solicitante;
    public String tipo_viaje;
    /**
     * A double, unlike the string dates below.
     */
    public double date_created;
    public String empresa;
    public String nombre_comercial;
    public String pasajero;
    private String estado;
    /**
     * A string here, so Race.isProgramado's positive-number test cannot be applied directly.
     */
    private String fecha_programado;
    /**
     * Payment method as a MetodoPago object, whose EFECTIVO code is a string.
     */
    public MetodoPago metodo_pago;
    public int cant_destinos;
    /**
     * Held as a string, whereas Race holds metodo as an int.
     */
    private String metodo;
    private String fecha;
    public String paradas_txt;
    private String fecha_finalizado;
    private String fecha_programado_new;
    public boolean existRaceDiferenteIniciado;
    /**
     * precio is a float here, while Race keeps precio_total as a String.
     */
    public float precio;
    private Point origen, destino;
    public float costo;
    public float costo_total;
    public float costo_espera;
    public String id_type_empresa_cliente;
    public String semaforo_color;
    public String hora_solicitud;
    public String detalle_envio;
    public State state_human;
    public int duracion;
    public Cliente cliente;
    public String comentario_conductor;
    public String distance_text;
    public String duration_text;

    public Parada parada;
    public int cant_estrellas_categorizacion;
    public String id_ceco;
    private String fecha_iniciado;
    public String id_forma_pago;
    public String num_pasajero;
    public String tarifario_cliente;
    public String tarifario_conductor;
    public String tarifario_te_cliente;
    public String car_seat;
    public String placa;
    private int time_left;
    /**
     * Reached only through getTypeService and setTypeService.
     */
    private TypeService typeService;
    public boolean agregar_paradas;
    public String tarifa_conductor;

    public String getFecha_programado_new() {
        return fecha_programado_new;
    }

    public void setFecha_programado_new(String fecha_programado_new) {
        this.fecha_programado_new = fecha_programado_new;
    }

    public String getFecha_iniciado() {
        return fecha_iniciado;
    }

    public void setFecha_iniciado(String fecha_iniciado) {
        this.fecha_iniciado = fecha_iniciado;
    }

    public String getMetodo() {
        return metodo;
    }

    public TypeService getTypeService() {
        return typeService;
    }

    public void setTypeService(TypeService typeService) {
        this.typeService = typeService;
    }

    public void setMetodo(String metodo) {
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

    public String getFecha_programado() {
        return fecha_programado;
    }

    public void setFecha_programado(String fecha_programado) {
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
     * True when id_ceco is non-null and not exactly "0". Examples: null gives false, "0" gives
     * false and "12" gives true. An empty string or " 0" also gives true, since only exact
     * equality with "0" is tested.
     */
    public boolean isClientCorp(){
        return id_ceco != null && !id_ceco.equals("0");
    }
}
