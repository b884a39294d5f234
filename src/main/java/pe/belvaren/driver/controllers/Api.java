/*
 * Wraps the driver app's backend calls. Almost every method stages named parameters on one shared
 * Http helper, then issues a GET or POST, and passes the decoded body to an L listener when one is
 * given. A single instance is shared through ins, so the http helper, the context and the pref
 * field are shared across callers. The context is used to read preferences, attach the current
 * location, query system services and show alerts. The Authorization header comes from the stored
 * token in reload, so reload must run again whenever that token changes. Generic reply types are
 * described with Gson TypeToken.
 */
package pe.belvaren.driver.controllers;

import acs.utils.Acs;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;

import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.List;
import java.util.Locale;

import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.AutocompleteMap;
import pe.belvaren.driver.models.Availability;
import pe.belvaren.driver.models.AvailabilityUpdate;
import pe.belvaren.driver.models.Award;
import pe.belvaren.driver.models.CategoryTaxiPoint;
import pe.belvaren.driver.models.Dispatcher;
import pe.belvaren.driver.models.DistAndDuration;
import pe.belvaren.driver.models.Earnings;
import pe.belvaren.driver.models.Fare;
import pe.belvaren.driver.models.First;
import pe.belvaren.driver.models.Grupo;
import pe.belvaren.driver.models.Login;
import pe.belvaren.driver.models.MapRoute;
import pe.belvaren.driver.models.Message;
import pe.belvaren.driver.models.Parada;
import pe.belvaren.driver.models.PescaPuntos;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.ReasonDisconnection;
import pe.belvaren.driver.models.RedeemPoint;
import pe.belvaren.driver.models.ReniecSunat;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.models.RspHistoryTaxiPoint;
import pe.belvaren.driver.models.RspItem;
import pe.belvaren.driver.models.Search;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.models.Vehiculo;
import pe.belvaren.driver.models.WeekService;
import pe.belvaren.driver.models.Zone;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.Http;
import pe.belvaren.driver.utils.MapUtil;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;

public class Api {

    /**
     * The one request helper every call goes through; its base URL and Authorization header are
     * set in the constructor and in reload, and each method stages its parameters on it right
     * before calling get or post.
     */
    private     Http        http;
    /**
     * Context used for preferences, current location, system services and alerts; ins replaces it
     * only with an Activity, so a non-Activity context given on first creation stays until some
     * Activity calls ins.
     */
    private     Context     ctx;
    /**
     * Holds the instance handed out by ins; the public constructor can still build separate
     * instances, each with its own Http.
     */
    private     static Api  instance;

    /**
     * Lazily creates one shared instance; it keeps the last activity that asked for it, so its
     * alerts show on the screen in front. The null check is not synchronized, so two threads
     * racing on first use can each build an instance.
     */
    public static Api ins(Context ctx){
        // The first caller's context goes to the constructor, which reads the saved token at once,
        // so preferences must already be readable from that context.
        if(instance == null){
            instance = new Api(ctx);
        }
        if (ctx instanceof Activity) {
            instance.ctx = ctx;
        }
        return instance;
    }

    /**
     * Builds a private Http, sets the base that relative paths such as "/driver/verify" resolve
     * against, and calls reload so the first request already carries the saved token.
     */
    public Api(Context ctx) {
        this.ctx = ctx;
        this.http = new Http();
        http.setUrlBase("https://api.example");
        reload();
    }

    public void reload() {
        String token = Pref.ins(ctx).getToken();
        // When Acs.isEmpty reports the token empty, the header value is an empty string rather
        // than a bare "Bearer ". The header is set only here, so call reload after a login or
        // logout changes the stored token, or later requests keep the old value.
        http.baseHeader("Authorization", Acs.isEmpty(token)?"":"Bearer " + token);
    }

    /**
     * Set only by the three parada methods just before they read the vehicle; no other shown code
     * reads it.
     */
    protected Pref pref;

    public void mapRoute(Point oPoint, Point dPoint, L<MapRoute> response) {
        // Route points use indexed keys, with index 0 for the origin and index 1 for the
        // destination; for example, points[1][lat] carries dPoint's latitude.
        http.param("points[0][lat]", oPoint.getLat());
        http.param("points[0][lng]", oPoint.getLng());
        http.param("points[1][lat]", dPoint.getLat());
        http.param("points[1][lng]", dPoint.getLng());
        http.get("/api/map/route", MapRoute.class, response);
    }


    public void register(User user, L<Login> response) {
        // The whole User is attached under the single key "data" through paramModel rather than
        // field by field.
        http.paramModel("data", user);
        http.post("/driver/auth/register", Login.class, response);
    }

    public void login(String email, String password, L<Login> response) {
        // The password travels under the key "clave", and login also attaches the current
        // location.
        http.param("email", email);
        http.param("clave", password);
        http.paramCurrentLocation(ctx);
        http.post("/driver/auth/login", Login.class, response);
    }

    public void recover(String email, L<Rsp> response) {
        http.param("email", email);
        http.post("/driver/auth/recover", Rsp.class, response);
    }

    public void verify(L<First> response) {
        // The messaging token read from preferences is sent along with the OS, the brand and
        // model, and the location; the log line marks the send without printing the token value.
        String token_fcm = Pref.ins(ctx).getString(Pref.KEY_FRB_TOKEN);
        Log.i("SKOY", "token_fcm send verify");
        // v is a fixed integer sent unchanged on every verify call.
        http.param("v", 82);
        http.param("so_celular", Util.info_so());
        http.param("marca_modelo_celular", Util.info_marca_modelo());
        http.param("token_fcm", token_fcm);
        http.paramCurrentLocation(ctx);
        http.post("/driver/verify", First.class, response);
    }

    public void tokenFCM(String token_fcm) {
        // No listener is passed, so callers get no result back from this call.
        http.param("token_fcm", token_fcm);
        http.post("/driver/me/tokenFCM", Rsp.class, null);
    }

    public void carrerasActivas(L<RspArr<Race>> response) {
        // TypeToken captures the generic type RspArr<Race>, which a plain Class literal cannot
        // express after erasure; the other list and item calls below use it for the same reason.
        http.get("/driver/races/activos", new TypeToken<RspArr<Race>>(){}.getType(), response);
    }

    public void earnings(String from, String to, L<Earnings> response) {
        // from and to are sent unchanged as fecha_desde and fecha_hasta; this method does not
        // parse them or check their order.
        http.param("fecha_desde", from);
        http.param("fecha_hasta", to);
        http.get("/driver/historial", Earnings.class, response);
    }

    public void solicitudes(L<RspArr<Race>> response) {
        http.get("/driver/requests", new TypeToken<RspArr<Race>>(){}.getType(), response);
    }

    public void grupoSolicitud(int id, L<Race> response) {
        // grupoSolicitud and aceptarGrupo send the id as a GET parameter, while aceptarCarrera
        // posts it.
        http.param("id", id);
        http.get("/driver/requests/grupoSolicitud", Race.class, response);
    }

    public void aceptarGrupo(int id, L<Rsp> response) {
        http.param("id", id);
        http.get("/driver/requests/aceptarGrupo", Rsp.class, response);
    }

    public void aceptarCarrera(int id, L<Rsp> response) {
        http.param("id", id);
        http.post("/driver/requests/aceptar", Rsp.class, response);
    }

    public void carreraActiva(int id, L<Race> response) {
        // The id is put in the path and no parameters are staged; findRace uses the same pattern
        // under the itemPublic path.
        http.get("/driver/requests/" + id, Race.class, response);
    }

    public void findRace(int id, L<Race> response) {
        http.get("/driver/requests/itemPublic/" + id, Race.class, response);
    }

    public void terminarCarrera(int id_carrera, float estrellas, String opinion, L<Race> response) {
        // The float rating, the free-text opinion and the location at the moment of finishing are
        // sent together.
        http.param("id_carrera", id_carrera);
        http.param("estrellas", estrellas);
        http.param("opinion", opinion);
        http.paramCurrentLocation(ctx);
        http.post("/driver/requests/terminar", Race.class, response);
    }

    public void assignDriver(String id_race, String date_created_race, L<Rsp> response) {
        // id_race must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException before anything is staged. The driver id is read directly from the
        // stored user, so a user must be saved in preferences.
        http.param("id_race", Integer.parseInt(id_race));
        http.param("id_driver", Pref.ins(ctx).getUser().getId());
        http.param("date_created_race", date_created_race);
        http.post("/driver/requests/assignDriver", Rsp.class, response);
    }
    public void rechazarCarrera(int id) {
        // Rejects with a null listener, so the caller learns nothing about the outcome.
        http.param("id", id);
        http.post("/driver/requests/rechazar", Rsp.class, null);
    }

    public void conectar(int id_vehiculo, L<Rsp> response) {
        // Connects with the chosen vehicle id and attaches the current location.
        http.param("id_vehiculo", id_vehiculo);
        http.paramCurrentLocation(ctx);
        http.post("/driver/me/conectar", Rsp.class, response);
    }

    public void existRaceEnProcess(L<Rsp> response) {
        http.post("/driver/me/existRaceEnProcess", Rsp.class, response);
    }

    public void canReceiveServiceImmediate(L<Rsp> response) {
        http.post("/driver/me/canReceiveServiceImmediate", Rsp.class, response);
    }

    public void sendMeFCM(String title, String body, L<Rsp> response) {
        http.param("title", title);
        http.param("body", body);
        http.post("/driver/me/send_fcm", Rsp.class, response);
    }

    public void paradaCaminoPunto(String id_parada, L<Race> response) {
        // The vehicle id is read from preferences as a string and sent as is; unlike
        // paradaEsperando, nothing checks that a vehicle is connected.
        pref = Pref.ins(ctx);
        String id_vehiculo = pref.getIdVehiculo();
        http.param("id_vehiculo", id_vehiculo);
        http.param("id_parada", id_parada);
        http.paramCurrentLocation(ctx);
        http.post("/driver/requests/camino_punto", Race.class, response);
    }

    public void paradaEsperando(String id_parada, L<Race> response) {
        pref = Pref.ins(ctx);
        Vehiculo vehiculo = pref.getVehiculo();
        // With no saved vehicle, an alert is shown and the method returns before staging anything,
        // so response is never invoked and callers must not wait on it.
        if(vehiculo == null){
            Alert.info(ctx, "Conéctate con con vehículo para continuar");
            return;
        }
        http.param("id_vehiculo", vehiculo.id);
        http.param("id_parada", id_parada);
        http.paramCurrentLocation(ctx);
        http.post("/driver/requests/esperando", Race.class, response);
    }

    public void paradaCompletado(String id_parada, boolean no_aparece, L<Race> response) {
        pref = Pref.ins(ctx);
        Vehiculo vehiculo = pref.getVehiculo();
        // When no vehicle is saved, 0 is sent as id_vehiculo instead of stopping, so the request
        // still goes out.
        http.param("id_vehiculo", vehiculo != null ? vehiculo.id : 0);
        http.param("id_parada", id_parada);
        // The boolean becomes an integer flag, for example true gives no_aparece=1 and false gives
        // no_aparece=0.
        http.param("no_aparece", no_aparece?1:0);
        http.paramCurrentLocation(ctx);
        http.post("/driver/requests/completado", Race.class, response);
    }

    public void agregarParada(int id_carrera, L<Race> response) {
        // Only the race id and the current location are sent to add a stop.
        http.param("id_carrera", id_carrera);
        http.paramCurrentLocation(ctx);
        http.post("/driver/requests/agregarParada", Race.class, response);
    }


    public void eliminarPeaje(int id_carrera, L<Race> response) {
        http.param("id_carrera", id_carrera);
        http.post("/driver/requests/eliminarPeaje", Race.class, response);
    }

    public void clienteNoAparece(String id_parada, L<Race> response) {
        // Reports a no-show for a stop on its own endpoint, whereas paradaCompletado carries the
        // same fact as its no_aparece flag.
        http.param("id_parada", id_parada);
        http.paramCurrentLocation(ctx);
        http.post("/driver/requests/clienteNoAparece", Race.class, response);
    }

    public void contactarCliente(int id_carrera, String text, L<Rsp> response) {
        // The message text goes under the key "mensaje" together with the race id.
        http.param("id_carrera", id_carrera);
        http.param("mensaje", text);
        http.post("/driver/requests/contactarCliente", Rsp.class, response);
    }

    public void grupo(int id_grupo, L<Grupo> response) {
        // The group id goes in the path, and the body carries only the current location.
        http.paramCurrentLocation(ctx);
        http.post("/driver/grupos/" + id_grupo, Grupo.class, response);
    }

    public void vehiculosAsignados(L<RspArr<Vehiculo>> response) {
        http.get("/driver/vehiculos/asignados", new TypeToken<RspArr<Vehiculo>>(){}.getType(), response);
    }

    public void desconectar(L<Rsp> response) {
        // Disconnecting attaches the current location, as conectar does.
        http.paramCurrentLocation(ctx);
        http.post("/driver/me/desconectar", Rsp.class, response);
    }

    // Driver envía su posición
    public void rastreo(Point point, int pila, boolean screen, int id_race, int estado_app, L<Rsp> response) {
        // The point is logged as JSON first. Latitude, longitude, direction and speed come from
        // the Point, pila is sent as battery_level, and screen is sent as the boolean
        // is_screen_on.
        Util.log("DATA SEND rastreo: " + GsonUtil.toJson(point));
        http.param("lat", point.getLat());
        http.param("lng", point.getLng());
        http.param("direction", point.getDirection());
        http.param("speed", point.getSpeed());
        http.param("battery_level", pila);
        http.param("is_screen_on", screen);
        // id_race and estado_app are passed through unchanged; their values are chosen by the
        // caller.
        http.param("id_race", id_race);
        http.param("estado_app", estado_app);
        http.post("/driver/me/rastreo", Rsp.class, response);
    }

    public void notificaciones(L<RspArr<Message>> response) {
        http.get("/driver/notifications", new TypeToken<RspArr<Message>>(){}.getType(), response);
    }

    public void cerrarSesion(){
        // Sends the current location with no listener, so the Race type given for decoding is
        // never handed to anyone.
        http.paramCurrentLocation(ctx);
        http.post("/driver/me/cerrarSesion", Race.class, null);
    }

    public void infoTelefono(String source) {

        // Both values come from preferences. The report may be null and is checked, but
        // permissionRequests is iterated without a check, so Pref must return a list, even an
        // empty one.
        MultiplePermissionsReport multiplePermissionsReport = Pref.ins(ctx).getPermissions();
        List<PermissionRequest> permissionRequests = Pref.ins(ctx).getPermissionsRequest();

        if(multiplePermissionsReport != null) {
            List<PermissionGrantedResponse> permissionList = multiplePermissionsReport.getGrantedPermissionResponses();
            // Each list is numbered from zero on its own; for example, two granted and one denied
            // permission give granted_permissions[0][name], granted_permissions[1][name] and
            // denied_permissions[0][name].
            int cont = 0;
            for (PermissionGrantedResponse acceptedPermission : permissionList) {
                http.param("granted_permissions[" + cont + "][name]", acceptedPermission.getPermissionName());
                cont++;
            }
            List<PermissionDeniedResponse> permissionList2 = multiplePermissionsReport.getDeniedPermissionResponses();
            int cont2 = 0;
            for (PermissionDeniedResponse deniedPermission : permissionList2) {
                http.param("denied_permissions[" + cont2 + "][name]", deniedPermission.getPermissionName());
                cont2++;
            }
        }

        // Declaring cont again is legal because the earlier counter exists only inside the if
        // block. The requested permissions also start at index zero.
        int cont = 0;
        for(PermissionRequest permissionRequest : permissionRequests){
            http.param("permissions_request[" + cont + "][name]", permissionRequest.getName());
            cont++;
        }

        BatteryManager bm = (BatteryManager)ctx.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY returns the remaining charge as a percentage, for example 57.
        int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        http.param("battery_level", batLevel);

        DisplayManager dm = (DisplayManager) ctx.getSystemService(Context.DISPLAY_SERVICE);

        boolean screenOn = false;
        // The screen counts as on if any display is in a state other than STATE_OFF, so a display
        // in STATE_DOZE sets it to true; if no displays are returned, it stays false.
        for (Display display : dm.getDisplays()) {
            if (display.getState() != Display.STATE_OFF) {
                screenOn = true;
            }
        }
        http.param("is_screen_on", screenOn);

        http.param("platform", "android");
        // toLanguageTag gives a BCP 47 tag such as "es-PE" for the device's default locale.
        http.param("language", Locale.getDefault().toLanguageTag());
        http.param("os", Build.VERSION.RELEASE);
        http.param("device_brand", Util.getDeviceBrand());
        http.param("device_model", Util.getDeviceModel());
        http.param("version_name", Util.getVersionName());
        http.param("version_code", Util.getVersionCode());
        // source is sent unchanged, and the post has no listener, so nothing is returned to the
        // caller.
        http.param("source", source);

        http.post("/driver/verify/infoTelefono", Rsp.class, null);
    }

    public void getDistanteAndDuration(Point oPoint, double lat, double lng, L<DistAndDuration> response) {
        // The origin comes from the given point and the destination from raw coordinates.
        // calculateKM instead takes its origin from preferences and adds vehicle and service ids.
        http.param("o_lat", oPoint.getLat());
        http.param("o_lng", oPoint.getLng());
        http.param("d_lat", lat);
        http.param("d_lng", lng);
        http.post("/api/map/getDistanteAndDuration", DistAndDuration.class, response);
    }

    public void calculateKM(double lat, double lng, int idVehicleCategory, int id_type_service, L<DistAndDuration> response) {
        // The origin is read from the point stored in preferences rather than passed in, and its
        // coordinates are read directly, so a point must be stored.
        Point oPoint = Pref.ins(ctx).getPoint();
        http.param("o_lat", oPoint.getLat());
        http.param("o_lng", oPoint.getLng());
        http.param("d_lat", lat);
        http.param("d_lng", lng);
        // The vehicle category id is sent under the key id_vehicle.
        http.param("id_vehicle", idVehicleCategory);
        http.param("id_type_service", id_type_service);
        http.post("/driver/me/getDistanteAndDuration", DistAndDuration.class, response);
    }

    public void validateSiPuedeIniciarViaje(int id_carrera, L<Rsp> response) {
        http.param("id_carrera", id_carrera);
        http.post("/driver/requests/validateSiPuedeIniciarViaje", Rsp.class, response);
    }

    public void search(Point point, String query, L<List<Search>> response) {

        // This MapUtil map is built only for logging; the request itself uses the http.param calls
        // below, and later methods repeat the same pattern.
        MapUtil dataSend = new MapUtil();
        dataSend.put("point", GsonUtil.toJson(point));
        dataSend.put("query", query);
        dataSend.printGetAll();

        // The api parameter selects the action at a full URL, and the reply is decoded as a bare
        // List<Search> rather than an RspArr wrapper.
        http.param("api", "search");
        http.param("lat", point.getLat());
        http.param("lng", point.getLng());
        http.param("query", query);
        http.get("https://api.example/app/search.php", new TypeToken<List<Search>>(){}.getType(), response);

    }

    public void mapAutocompleteV2(String query, L<AutocompleteMap> listener) {

        MapUtil dataSend = new MapUtil();
        dataSend.put("query", query);
        dataSend.printGetAllDataSend("mapAutocompleteV2");

        // Only the query text is sent; the reply is decoded as one AutocompleteMap.
        http.param("query", query);
        http.post("/api/map/autocomplete", AutocompleteMap.class, listener);
    }

    public void getPlaceByID(String place_id, L<Parada> listener) {

        MapUtil dataSend = new MapUtil();
        dataSend.put("placeId", place_id);
        dataSend.printGetAllDataSend("getPlaceByID");

        // The place id is sent under the key "id", while the log labels it placeId.
        http.param("id", place_id);
        http.post("/api/map/place", Parada.class, listener);
    }

    public void getLastDestinations(L<List<Search>> listener) {
        // The api parameter names the action, and no other parameters are staged.
        http.param("api", "get_last_destinations");
        http.post("https://api.example/app/client/", new TypeToken<List<Search>>(){}.getType(), listener);
    }

    public void geocode(Point point, L<Point> listener) {
        // Sends only the coordinates; the reply is decoded into a Point.
        http.param("lat", point.getLat());
        http.param("lng", point.getLng());
        http.post("https://api.example/api/map/geocode", Point.class, listener);
    }

    public void calculatePrice(Point oPoint, Point dPoint, int id_type_service, String fecha_programada, L<Fare> listener) {

        // id_cliente is a fixed value set here, not taken from the arguments or preferences, and
        // it appears in both the log and the request.
        Integer id_cliente = 411;

        MapUtil dataSend = new MapUtil();
        dataSend.put("o_lat", oPoint.getLat());
        dataSend.put("o_lng", oPoint.getLng());
        dataSend.put("d_lat", dPoint.getLat());
        dataSend.put("d_lng", dPoint.getLng());
        dataSend.put("id_cliente", id_cliente);
        dataSend.put("id_type_service", id_type_service);
        // The key is spelled fecha_programado while the argument is fecha_programada; the value is
        // sent unchanged.
        dataSend.put("fecha_programado", fecha_programada);
        Util.log("DATA SEND calculatePrice: " + dataSend.getAllValuesAsJsonString());

        http.param("o_lat", oPoint.getLat());
        http.param("o_lng", oPoint.getLng());
        http.param("d_lat", dPoint.getLat());
        http.param("d_lng", dPoint.getLng());
        http.param("id_cliente", id_cliente);
        http.param("id_type_service", id_type_service);
        http.param("fecha_programado", fecha_programada);

        http.post("https://api.example/driver/dispatcher/calculatePrice", Fare.class, listener);
    }

    public void requestRace(Race parseRace, L<Rsp> listener) {

        // The origin is logged on its own before anything is serialized.
        Util.logDynamic("origenSend", parseRace.getOrigen());

        // Origin, destination and client are serialized to JSON once and reused in both the log
        // and the request, so both show the same text.
        String json_origen = GsonUtil.toJson(parseRace.getOrigen());
        String json_destino = GsonUtil.toJson(parseRace.getDestino());
        String json_cliente = GsonUtil.toJson(parseRace.cliente);

        // The logged map omits is_programado, pasajero and num_pasajero, which are sent below, so
        // the log does not show the full request.
        MapUtil dataSend = new MapUtil();
        dataSend.put("id", parseRace.getId());
        dataSend.put("id_cliente",  parseRace.id_cliente);
        dataSend.put("fecha_programado",  parseRace.getFecha_programado_text());
        dataSend.put("id_forma_pago",  parseRace.id_forma_pago);
        dataSend.put("proof",  parseRace.proof);
        dataSend.put("origen",  json_origen);
        dataSend.put("destino",  json_destino);
        dataSend.put("id_type_service",  parseRace.id_type_service);
        dataSend.put("id_type_vehicle",  parseRace.id_type_vehicle);
        dataSend.put("cliente",  json_cliente);
        dataSend.put("id_vehiculo",  parseRace.id_vehiculo);
        dataSend.printGetAllDataSend("requestRace");

        // Every value is read straight from the race, so the caller must fill parseRace before
        // calling.
        http.param("id", parseRace.getId());
        http.param("id_cliente", parseRace.id_cliente);
        http.param("fecha_programado", parseRace.getFecha_programado_text());
        http.param("is_programado", parseRace.is_programado);
        http.param("id_forma_pago", parseRace.id_forma_pago);
        http.param("proof", parseRace.proof);
        http.param("origen", json_origen);
        http.param("destino", json_destino);
        http.param("id_type_service", parseRace.id_type_service);
        http.param("id_vehiculo", parseRace.id_vehiculo);
        http.param("pasajero", parseRace.pasajero);
        http.param("num_pasajero", parseRace.num_pasajero);
        http.param("id_type_vehicle", parseRace.id_type_vehicle);
        http.param("cliente", json_cliente);
        http.post("https://api.example/driver/dispatcher/request", Rsp.class, listener);
    }

    public void dispatcherForm(L<Dispatcher> listener) {
        // Posts with no staged parameters; the reply is decoded as one Dispatcher.
        http.post("/driver/dispatcher", Dispatcher.class, listener);
    }


    public void cancelRace(Race parseRace, L<Rsp> listener) {
        // The reason comes from the race's motivo_cancelado field, which the caller sets before
        // calling.
        http.param("id", parseRace.getId());
        http.param("motivo", parseRace.motivo_cancelado);

        http.post("https://api.example/driver/dispatcher/cancelRace", Rsp.class, listener);
    }


    public void editVoucherRace(Race parseRace, L<Rsp> listener) {
        http.param("id", parseRace.getId());
        http.param("proof", parseRace.proof);
        // The voucher client is sent as one JSON string parameter rather than as separate fields.
        http.param("cliente_voucher", GsonUtil.toJson(parseRace.cliente_voucher));

        http.post("https://api.example/driver/dispatcher/editVoucherRace", Rsp.class, listener);
    }

    public void motivoEspera(String motivo,String dateInicial,boolean active, L<Rsp> listener) {
        // dateInicial is sent as time and active as is_active, both unchanged.
        http.param("motive", motivo);
        http.param("time", dateInicial);
        http.param("is_active", active);

        http.post("https://api.example/driver/me/motivoEspera", Rsp.class, listener);
    }

    public void searchDocument(String document, L<ReniecSunat> listener) {
        // The document string is sent unchanged, with no local check of its length or digits.
        http.param("document", document);
        http.post("https://api.example/globals/getDniOrRuc", ReniecSunat.class, listener);
    }

    public void getZonesForAvailabilities(L<RspArr<Zone>> response) {
        http.get("/driver/availability/getZonesForAvailabilities", new TypeToken<RspArr<Zone>>(){}.getType(), response);
    }

    public void createAvailability(int id_vehicle, String date_from, String date_until, int zone, L<Rsp> response) {

        // The four values are logged, then staged and posted exactly as given.
        MapUtil dataSend = new MapUtil();
        dataSend.put("id_vehicle", id_vehicle);
        dataSend.put("date_from", date_from);
        dataSend.put("date_until", date_until);
        dataSend.put("zone", zone);
        dataSend.printGetAllDataSend("createAvailability");

        http.param("id_vehicle", id_vehicle);
        http.param("date_from", date_from);
        http.param("date_until", date_until);
        http.param("zone", zone);
        http.post("https://api.example/driver/availability/create", Rsp.class, response);
    }

    public void getInfoAvailabilityByDriver(L<RspItem<Availability>> response) {
        // RspItem wraps a single Availability rather than a list.
        http.get("/driver/availability/getInfoAvailabilityByDriver", new TypeToken<RspItem<Availability>>(){}.getType(), response);
    }

    public void pushGlobal(String type, String title, String message, L<Rsp> response) {
        // The message text is sent under the key body, as in sendMeFCM.
        http.param("type", type);
        http.param("title", title);
        http.param("body", message);
        http.post("https://api.example/driver/me/pushGlobal", Rsp.class, response);
    }

    public void getStatsBonusByVehicle(L<RspArr<CategoryTaxiPoint>> response) {
        http.get("/driver/bonuses/getStatsBonusByVehicle", new TypeToken<RspArr<CategoryTaxiPoint>>(){}.getType(), response);
    }
    public void getHistoryPoints(L<RspArr<PescaPuntos>> response) {
        http.get("/driver/bonuses/getHistoryPoints", new TypeToken<RspArr<PescaPuntos>>(){}.getType(), response);
    }

    public void getAwardsList(L<RspArr<Award>> response) {
        http.get("/driver/taxi_points/getAwardsList", new TypeToken<RspArr<Award>>(){}.getType(), response);
    }

    public void getWeekServices(L<RspItem<WeekService>> response) {
        http.get("/driver/taxi_points/getWeekServices", new TypeToken<RspItem<WeekService>>(){}.getType(), response);
    }

    public void redeemPoints(String id_category_taxi_point, String id_award, L<RspItem<RedeemPoint>> response) {
        // The category id is sent under the key "id" and the award id under "id_award", both as
        // unchanged strings.
        http.param("id", id_category_taxi_point);
        http.param("id_award", id_award);
        http.post("https://api.example/driver/taxi_points/redeemPoints", new TypeToken<RspItem<RedeemPoint>>(){}.getType(), response);
    }

    public void getStatsHistory(L<RspHistoryTaxiPoint> response) {
        // The reply type is not generic, so a plain Class literal is enough here.
        http.get("https://api.example/driver/taxi_points/getStatsHistory", RspHistoryTaxiPoint.class, response);
    }

    public void markNotificationPushAsReceived(String is_receive_push,String id_vehiculo, String type_push, L<Rsp> response) {

        // The push receipt flags are logged, then sent as the same three strings.
        MapUtil dataSend = new MapUtil();
        dataSend.put("is_receive_push", is_receive_push);
        dataSend.put("id_vehiculo", id_vehiculo);
        dataSend.put("type_push", type_push);
        dataSend.printGetAllDataSend("markNotificationPushAsReceived");

        http.param("is_receive_push", is_receive_push);
        http.param("id_vehiculo", id_vehiculo);
        http.param("type_push", type_push);
        http.post("https://api.example/driver/me/markNotificationPushAsReceived", Rsp.class, response);
    }

    public void responseUpdateChangeAvailability(String id, String id_zona, String confirmation, L<Rsp> response) {
        // The zone id is sent under the key id_zone, and confirmation is sent unchanged.
        http.param("id", id);
        http.param("id_zone", id_zona);
        http.param("confirmation", confirmation);
        http.post("https://api.example/driver/availability/responseUpdateChangeAvailability", Rsp.class, response);
    }

    public void getAvailabilityChange(L<RspItem<AvailabilityUpdate>> response) {
        // RspItem wraps a single AvailabilityUpdate.
        http.get("/driver/availability/getAvailabilityChange", new TypeToken<RspItem<AvailabilityUpdate>>(){}.getType(), response);
    }

    public void hasAvailabilityToday(L<RspItem<Availability>> response) {
        http.get("/driver/availability/hasAvailabilityToday", new TypeToken<RspItem<Availability>>(){}.getType(), response);
    }

    public void saveDisconnectionReport(ReasonDisconnection reason, L<Rsp> response) {
        // Five fields are copied unchanged from reason, which must be non-null because its fields
        // are read directly.
        http.param("id_disconnection_reason", reason.id_disconnection_reason);
        http.param("id_application_problem_reason", reason.id_application_problem_reason);
        http.param("id_driver", reason.id_driver);
        http.param("id_vehicle", reason.id_vehicle);
        http.param("date_time", reason.date_time);
        http.post("https://api.example/driver/reports_drivers/disconnection_report", Rsp.class, response);
    }
}
