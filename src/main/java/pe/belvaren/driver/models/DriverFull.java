/*
 * Extends User with a driver's full profile in private fields, each reached through a getter and
 * setter pair that only reads or assigns that field. The groups are a firebase string, vehicle and
 * referral data, document photos, comfort options stored as ints, bank data and a rating summary.
 * No accessor validates, converts or derives anything. Each value comes back exactly as last set,
 * or as the Java default (null, 0 or 0.0) if it was never set.
 */
package pe.belvaren.driver.models;

public class DriverFull extends User
{
    /**
     * Stored apart from the grouped profile fields; no code in this class reads or writes the
     * database with it.
     */
    private String firebase;

    public String getFirebase()
    {
        return firebase;
    }

    public void setFirebase(String firebase)
    {
        this.firebase = firebase;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private String tipo_auto;
    /**
     * Referral code kept as a String; the class neither generates nor checks it.
     */
    private String codigo_referido; // Codigo Referido
    /**
     * Expiry kept as raw text, with no date parsing or format check here, so comparing expiry
     * dates is left to the caller.
     */
    private String vencimiento_soat;

    //  Auto
    private String tipo_servicio; // Tipo de servicio
    /**
     * An int, so an unset count reads as 0 rather than null.
     */
    private int numero_pasajeros; // Nro de pasajeros
    /**
     * Like every foto_* field, a String stored and returned unchanged; the class never inspects
     * its content.
     */
    private String foto_auto; // Foto del auto

    //  Movilidad
    private String foto_licencia;
    private String foto_soat;
    private String foto_dni; // Foto dni
    private String foto_tarjeta; // Foto tarjeta
    private String foto_certificado_operaciones; // Foto certificado operaciones
    private String foto_credencial; // Foto credencial
    private String foto_tarjeta_seguridad_vial; // Foto tarjeta seguridad vial
    private String foto_habilitacion; // Foto tarjeta habilitacion
    /**
     * Its accessors sit at the very end of the class, after the rating ones, not beside the other
     * photo accessors.
     */
    private String foto_antecedentes;

    //  Comodidad
    private String color; // Color auto
    /**
     * Comfort options are ints, not booleans; nothing limits them to 0 and 1, and an unset option
     * reads as 0.
     */
    private int aire_acondicionado;
    private int wifi;
    private int factura;
    private int mascota;
    private int aeropuerto;
    private int playa;
    private int cargador;
    private int cable_auxiliar;
    private int silla_ruedas;
    /**
     * Stored as an int like the options above; the class attaches no meaning or limit to it.
     */
    private int maletas;
    /**
     * Kept apart from wifi: setting wifi to 0 leaves any stored password in place.
     */
    private String wifi_clave;

    //  Banco
    private String numero_cuenta;
    /**
     * Bank fields are Strings, so leading zeros and separators in account numbers are kept
     * unchanged.
     */
    private String banco;
    private String cci;

    //  Resumen
    private int estrellas; // Estrellas numericas
    /**
     * average is a float and estrellas an int; neither is computed from the other or from the
     * rating counts, so they can disagree if set separately.
     */
    private float average; // Calificacion
    private int total_opiniones; // Comentarios
    private int total_favoritos;
    private int total_carreras;
    /**
     * Each star level has a _bar int and a _num int that are set separately. Nothing makes the
     * five nums add up to total_opiniones, so nums 3, 1, 0, 0, 0 with total_opiniones 10 are
     * stored exactly as given.
     */
    private int rating_5_bar; // 5 estrellas
    private int rating_5_num;
    private int rating_4_bar; // 4 estrellas
    private int rating_4_num;
    private int rating_3_bar; // 3 estrellas
    private int rating_3_num;
    private int rating_2_bar; // 2 estrellas
    private int rating_2_num;
    private int rating_1_bar; // 1 estrellas
    private int rating_1_num;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public String getTipo_auto()
    {
        // Returns null until setTipo_auto is called, since the field has no initial value.
        return tipo_auto;
    }

    public void setTipo_auto(String tipo_auto)
    {
        this.tipo_auto = tipo_auto;
    }

    public String getCodigo_referido()
    {
        return codigo_referido;
    }

    public void setCodigo_referido(String codigo_referido)
    {
        this.codigo_referido = codigo_referido;
    }

    public String getVencimiento_soat()
    {
        return vencimiento_soat;
    }

    public void setVencimiento_soat(String vencimiento_soat)
    {
        this.vencimiento_soat = vencimiento_soat;
    }

    public String getTipo_servicio()
    {
        return tipo_servicio;
    }

    public void setTipo_servicio(String tipo_servicio)
    {
        this.tipo_servicio = tipo_servicio;
    }

    /**
     * Returns 0 when never set, which callers cannot tell apart from a real zero.
     */
    public int getNumero_pasajeros()
    {
        return numero_pasajeros;
    }

    public void setNumero_pasajeros(int numero_pasajeros)
    {
        this.numero_pasajeros = numero_pasajeros;
    }

    public String getFoto_auto()
    {
        return foto_auto;
    }

    public void setFoto_auto(String foto_auto)
    {
        this.foto_auto = foto_auto;
    }

    public String getFoto_licencia()
    {
        return foto_licencia;
    }

    public void setFoto_licencia(String foto_licencia)
    {
        this.foto_licencia = foto_licencia;
    }

    public String getFoto_soat()
    {
        return foto_soat;
    }

    public void setFoto_soat(String foto_soat)
    {
        this.foto_soat = foto_soat;
    }

    public String getFoto_dni()
    {
        return foto_dni;
    }

    public void setFoto_dni(String foto_dni)
    {
        this.foto_dni = foto_dni;
    }

    public String getFoto_tarjeta()
    {
        return foto_tarjeta;
    }

    public void setFoto_tarjeta(String foto_tarjeta)
    {
        this.foto_tarjeta = foto_tarjeta;
    }

    public String getFoto_certificado_operaciones()
    {
        return foto_certificado_operaciones;
    }

    public void setFoto_certificado_operaciones(String foto_certificado_operaciones)
    {
        this.foto_certificado_operaciones = foto_certificado_operaciones;
    }

    public String getFoto_credencial()
    {
        return foto_credencial;
    }

    public void setFoto_credencial(String foto_credencial)
    {
        this.foto_credencial = foto_credencial;
    }

    public String getFoto_tarjeta_seguridad_vial()
    {
        return foto_tarjeta_seguridad_vial;
    }

    public void setFoto_tarjeta_seguridad_vial(String foto_tarjeta_seguridad_vial)
    {
        this.foto_tarjeta_seguridad_vial = foto_tarjeta_seguridad_vial;
    }

    public String getFoto_habilitacion()
    {
        return foto_habilitacion;
    }

    public void setFoto_habilitacion(String foto_habilitacion)
    {
        this.foto_habilitacion = foto_habilitacion;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    /**
     * Returns the raw int; how 0 and other values are read is left to the caller.
     */
    public int getAire_acondicionado()
    {
        return aire_acondicionado;
    }

    public void setAire_acondicionado(int aire_acondicionado)
    {
        this.aire_acondicionado = aire_acondicionado;
    }

    public int getWifi()
    {
        return wifi;
    }

    public void setWifi(int wifi)
    {
        this.wifi = wifi;
    }

    public int getFactura()
    {
        return factura;
    }

    public void setFactura(int factura)
    {
        this.factura = factura;
    }

    public int getMascota()
    {
        return mascota;
    }

    public void setMascota(int mascota)
    {
        this.mascota = mascota;
    }

    public int getAeropuerto()
    {
        return aeropuerto;
    }

    public void setAeropuerto(int aeropuerto)
    {
        this.aeropuerto = aeropuerto;
    }

    public int getPlaya()
    {
        return playa;
    }

    public void setPlaya(int playa)
    {
        this.playa = playa;
    }

    public int getCargador()
    {
        return cargador;
    }

    public void setCargador(int cargador)
    {
        this.cargador = cargador;
    }

    public int getCable_auxiliar()
    {
        return cable_auxiliar;
    }

    public void setCable_auxiliar(int cable_auxiliar)
    {
        this.cable_auxiliar = cable_auxiliar;
    }

    public int getSilla_ruedas()
    {
        return silla_ruedas;
    }

    public void setSilla_ruedas(int silla_ruedas)
    {
        this.silla_ruedas = silla_ruedas;
    }

    public int getMaletas()
    {
        return maletas;
    }

    public void setMaletas(int maletas)
    {
        this.maletas = maletas;
    }

    public String getWifi_clave()
    {
        return wifi_clave;
    }

    /**
     * Assigns the text as is; null and empty strings are accepted.
     */
    public void setWifi_clave(String wifi_clave)
    {
        this.wifi_clave = wifi_clave;
    }

    public String getNumero_cuenta()
    {
        return numero_cuenta;
    }

    /**
     * Stores the account number unchanged, with no length or digit check.
     */
    public void setNumero_cuenta(String numero_cuenta)
    {
        this.numero_cuenta = numero_cuenta;
    }

    public String getBanco()
    {
        return banco;
    }

    public void setBanco(String banco)
    {
        this.banco = banco;
    }

    public String getCci()
    {
        return cci;
    }

    public void setCci(String cci)
    {
        this.cci = cci;
    }

    public int getEstrellas()
    {
        return estrellas;
    }

    public void setEstrellas(int estrellas)
    {
        this.estrellas = estrellas;
    }

    /**
     * A float, so a value such as 4.7 keeps its fraction, unlike estrellas.
     */
    public float getAverage()
    {
        return average;
    }

    /**
     * Accepts any float, including values outside a star range; nothing clamps it.
     */
    public void setAverage(float average)
    {
        this.average = average;
    }

    public int getTotal_opiniones()
    {
        return total_opiniones;
    }

    public void setTotal_opiniones(int total_opiniones)
    {
        this.total_opiniones = total_opiniones;
    }

    public int getTotal_favoritos()
    {
        return total_favoritos;
    }

    public void setTotal_favoritos(int total_favoritos)
    {
        this.total_favoritos = total_favoritos;
    }

    public int getTotal_carreras()
    {
        return total_carreras;
    }

    public void setTotal_carreras(int total_carreras)
    {
        this.total_carreras = total_carreras;
    }

    /**
     * The bar and num getters for each level return independent fields; the bar is never derived
     * from the num.
     */
    public int getRating_5_bar()
    {
        return rating_5_bar;
    }

    public void setRating_5_bar(int rating_5_bar)
    {
        this.rating_5_bar = rating_5_bar;
    }

    public int getRating_5_num()
    {
        return rating_5_num;
    }

    public void setRating_5_num(int rating_5_num)
    {
        this.rating_5_num = rating_5_num;
    }

    public int getRating_4_bar()
    {
        return rating_4_bar;
    }

    public void setRating_4_bar(int rating_4_bar)
    {
        this.rating_4_bar = rating_4_bar;
    }

    public int getRating_4_num()
    {
        return rating_4_num;
    }

    public void setRating_4_num(int rating_4_num)
    {
        this.rating_4_num = rating_4_num;
    }

    public int getRating_3_bar()
    {
        return rating_3_bar;
    }

    public void setRating_3_bar(int rating_3_bar)
    {
        this.rating_3_bar = rating_3_bar;
    }

    public int getRating_3_num()
    {
        return rating_3_num;
    }

    public void setRating_3_num(int rating_3_num)
    {
        this.rating_3_num = rating_3_num;
    }

    public int getRating_2_bar()
    {
        return rating_2_bar;
    }

    public void setRating_2_bar(int rating_2_bar)
    {
        this.rating_2_bar = rating_2_bar;
    }

    public int getRating_2_num()
    {
        return rating_2_num;
    }

    public void setRating_2_num(int rating_2_num)
    {
        this.rating_2_num = rating_2_num;
    }

    public int getRating_1_bar()
    {
        return rating_1_bar;
    }

    public void setRating_1_bar(int rating_1_bar)
    {
        this.rating_1_bar = rating_1_bar;
    }

    /**
     * Last rating getter; like the others it returns the stored count with no recalculation.
     */
    public int getRating_1_num()
    {
        return rating_1_num;
    }

    public void setRating_1_num(int rating_1_num)
    {
        this.rating_1_num = rating_1_num;
    }

    public String getFoto_antecedentes()
    {
        return foto_antecedentes;
    }

    /**
     * Like the other setters, this overwrites the previous value with no check, null included.
     */
    public void setFoto_antecedentes(String foto_antecedentes)
    {
        this.foto_antecedentes = foto_antecedentes;
    }
}
