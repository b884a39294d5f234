/*
 * Builds a ride service, new or edited, in three steps: route and schedule, receipt data, then a
 * preview before sending it. onCreate reads an optional JSON race from the "Race_key" extra, which
 * turns on edit mode. It then builds the step switcher, wires the views and loads the dropdown
 * lists; edit values are applied only after those lists arrive, so spinner positions can be found.
 * One shared Race gathers the points returned by the autocomplete screens, the spinner and radio
 * choices, and the form text. Every change that can alter the fare asks for a new price, and the
 * Next button collects, checks and advances each step until the last one sends the race.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsButton;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.maps.VAutocomplete;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.models.Cliente;
import pe.belvaren.driver.models.Dispatcher;
import pe.belvaren.driver.models.Fare;
import pe.belvaren.driver.models.Pair;
import pe.belvaren.driver.models.Parada;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.ReniecSunat;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.models.Vehiculo;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.AlertCustom;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.UDate;
import pe.belvaren.driver.utils.UDropdownMaterial;
import pe.belvaren.driver.utils.URace;
import pe.belvaren.driver.utils.Util;
import pe.belvaren.driver.widgets.WDateTimePicker;
import pe.belvaren.driver.widgets.WDropdown;

/**
 * Registers itself as the date-time picker's listener so onDateTimeSet gets the chosen moment, and
 * as the click listener used only by btnNext.
 */
public class VNewServices extends Base implements WDateTimePicker.DateTimePickerListener, View.OnClickListener{

    private Api api;

    /**
     * Shared state that every step writes into; replaced by the parsed extra in edit mode and
     * finally sent by handleSaveService.
     */
    private Race race = new Race();
    /**
     * Set only by a successful price calculation; precioTotalCoin is the formatted text later
     * shown on the preview step.
     */
    float precioTotal = 0;
    String precioTotalCoin;
    String costoTotalCoin;
    /**
     * Schedule as "yyyy-MM-dd HH:mm:ss"; stays null until a date is picked or immediate mode fills
     * in the current time, and while null no price is requested.
     */
    String fechaProgramado;
    /**
     * "1" means scheduled and "0" immediate; getDataForm copies it into race.is_programado, which
     * handleSaveService checks.
     */
    String isProgramado = "1";//Por defecto programar.

    private RadioGroup rgTypeProgramacion;
    private RadioGroup rgTipoComprobante;
    private TextView tvTarifaConductor;
    private TextView tvPrecioTotal;
    private EditText etPasajeroRazonSocial;
    private EditText etPasajero;
    private EditText etPasajeroPhone;
    private EditText etPasajeroRuc;
    private EditText etPasajeroDni;
    private EditText etPasajeroEmail;
    /**
     * Single instance reused on every Next press; getDataForm refills it from the fields and
     * assigns it to race.cliente each time.
     */
    Cliente clienteObj = new Cliente();
    private EditText etNombrePasajeroVoucher;
    private List<Pair> typeServicesArr;
    /**
     * Points to the list as loaded, placeholder included, and is used to restore the type-service
     * dropdown after it has been narrowed.
     */
    private List<Pair> typeServicesArrGlobalInit;
    private List<Pair> placasVehiculosArr;
    private LinearLayout boxBoleta;
    private View boxFactura;
    private LinearLayout boxComprobanteDataAll;
    private Spinner spTypeService;
    private Spinner spPlacaVehiculo;
    private Button btnSelectFechaProgramado;
    private AcsButton btnNext;
    private AcsButton btnTest;
    /**
     * Must be set before initViews, because typeComprobanteRadioChange resets race.proof only for
     * new races.
     */
    boolean isEditRace = false;
    private AcsButton btnCalculatePrice;
    private Context ctx;

    private ImageView ivSearchDocument;

    // TABS
    private TextView tvClientePreview;
    private TextView tvFechaProgramadoPreview;
    private TextView tvFormaPagoPreview;
    private TextView tvComprobantePreview;
    private TextView tvOrigenPreview;
    private TextView tvDestinoPreview;
    private TextView tvTypeServicePreview;
    private TextView tvPrecioClientePreview;
    private TextView tvClienteGlobal;
    private AcsButton _origin;
    private AcsButton _destination;
    // END TABS

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before Tabs is built, since its constructor looks up views;
        // initViews must run before loadData, whose callback fills the spinners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_services);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra holds the race as JSON; when present, the form starts from that race
            // instead of an empty one.
            if (intent.hasExtra("Race_key")) {
                isEditRace = true;
                String RaceString = intent.getStringExtra("Race_key");
                race = GsonUtil.fromJson(RaceString, Race.class);
            }
        }
        this.ctx = this;
        api = Api.ins(this);
        tabs = new Tabs();
        tabs.setTab(Tab.RACE);
        initViews();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.log("onResume init");
        // Refreshes the origin and destination labels whenever the screen returns to the
        // foreground, including after the autocomplete screens close.
        updateValues();
    }

    private void initViews() {
        btnNext = findViewById(R.id.btnNext);
        btnTest = findViewById(R.id.btnTest);
        ivSearchDocument = findViewById(R.id.ivSearchDocument);
        btnCalculatePrice = findViewById(R.id.btnCalculatePrice);
        boxComprobanteDataAll = findViewById(R.id.boxComprobanteDataAll);
        // btnNext goes through onClick to clickNext, which drives the step flow.
        btnNext.setOnClickListener(this);
        rgTypeProgramacion = findViewById(R.id.rgTypeProgramacion);
        rgTipoComprobante = findViewById(R.id.rgTipoComprobante);
        tvPrecioTotal = findViewById(R.id.tvPrecioTotal);
        tvTarifaConductor = findViewById(R.id.tvTarifaConductor);
        etPasajero = findViewById(R.id.etPasajero);
        etPasajeroPhone = findViewById(R.id.etPasajeroPhone);
        tvClienteGlobal = findViewById(R.id.tvClienteGlobal);
        tvClienteGlobal.setText("CLIENTE GENÉRICO SOLES");
        etNombrePasajeroVoucher = findViewById(R.id.etNombrePasajeroVoucher);
        etPasajeroDni = findViewById(R.id.etPasajeroDni);
        etPasajeroEmail = findViewById(R.id.etPasajeroEmail);
        etPasajeroRuc = findViewById(R.id.etPasajeroRuc);
        etPasajeroRazonSocial = findViewById(R.id.etPasajeroRazonSocial);
        tvClientePreview = findViewById(R.id.tvClientePreview);
        tvFechaProgramadoPreview = findViewById(R.id.tvFechaProgramadoPreview);
        tvFormaPagoPreview = findViewById(R.id.tvFormaPagoPreview);
        tvComprobantePreview = findViewById(R.id.tvComprobantePreview);
        tvOrigenPreview = findViewById(R.id.tvOrigenPreview);
        tvDestinoPreview = findViewById(R.id.tvDestinoPreview);
        tvTypeServicePreview = findViewById(R.id.tvTypeServicePreview);
        tvPrecioClientePreview = findViewById(R.id.tvPrecioClientePreview);
        btnSelectFechaProgramado = findViewById(R.id.btnSelectFechaProgramado);
        _origin = findViewById(R.id.origin);
        _destination = findViewById(R.id.destination);
        spTypeService = findViewById(R.id.spTypeService);
        spPlacaVehiculo = findViewById(R.id.spPlacaVehiculo);
        boxFactura = findViewById(R.id.boxFactura);
        boxBoleta = findViewById(R.id.boxBoleta);

        // Attaches the radio listeners before any data is loaded, so the later checks in
        // setDataEdit fire them too.
        typeProgramacionRadioChange();
        typeComprobanteRadioChange();

        /**
         * EVENTS
         */

        btnTest.setOnClickListener(v -> {
            handleTest();
        });

        btnSelectFechaProgramado.setOnClickListener(v -> {
            handleSelectedFechaProgramado();
        });


        btnCalculatePrice.setOnClickListener(v -> {
            handleCalculatePrice();
        });

        _origin.setOnClickListener(v -> {handleClickOrigin();});
        _destination.setOnClickListener(v -> {handleClickDestination();});

        ivSearchDocument.setOnClickListener(v -> {
            handleClickSearchDocument();
        });
    }

    /**
     * Fills every step with fixed sample values: airport origin, house destination, type service
     * "1", boleta receipt and a sample passenger.
     */
    private void setDebugValues() {

        tvClientePreview.setText("CLIENTE GENÉRICO SOLES");
        rgTypeProgramacion.check(R.id.rbProgramar);

        fechaProgramado = "2023-12-30 18:00:00";
        btnSelectFechaProgramado.setText("2023-12-30 18:00:00");

        Point pointAirportDefault = Point.getPointAirportDefault();
        Point pointHouse = Point.getPointHouse();

        race.setOrigen(Point.getPointAirportDefault());
        race.setDestino(Point.getPointHouse());

        _origin.setText(pointAirportDefault.getAddress());
        _destination.setText(pointHouse.getAddress());

        Util.logDynamic("typeServicesArr edit: ", typeServicesArr);

        spTypeService.setSelection(WDropdown.findIndexById("1", typeServicesArr));

        rgTipoComprobante.check(R.id.rbBoleta);

        etPasajero.setText("Mario");
        etPasajeroEmail.setText("mario@demo.example");
        etPasajeroPhone.setText("999999999");
    }

    /**
     * Runs only from the loadData success callback, once both lists and their placeholders are in
     * the spinners, so findIndexById can resolve positions.
     */
    private void setDataEdit() {

        tvClientePreview.setText("CLIENTE GENÉRICO SOLES");
        // Checking the radio fires the scheduling listener, which resets the date text and
        // spinners (and, through their listeners, the race's ids); the lines below run afterwards
        // and overwrite those resets with the race's own values, kept here.
        int idTypeService = race.id_type_service, idVehiculo = race.id_vehiculo;
        rgTypeProgramacion.check(race.type_carrera == 2 ? R.id.rbInmediato : R.id.rbProgramar);

        fechaProgramado = race.getFecha_programado_text();
        btnSelectFechaProgramado.setText(Util.humanDatetime(fechaProgramado));

        Point origen = race.getOrigen();
        Point destino = race.getDestino();

        _origin.setText(origen.getAddress());
        _destination.setText(destino.getAddress());

        // Ids are joined to "" because the Pair ids are strings.
        spTypeService.setSelection(WDropdown.findIndexById("" + idTypeService, typeServicesArr));
        spPlacaVehiculo.setSelection(WDropdown.findIndexById("" + idVehiculo, placasVehiculosArr));

        etPasajero.setText(race.pasajero);
        etPasajeroPhone.setText(race.num_pasajero);
        // Passenger name and phone are locked while editing.
        etPasajero.setEnabled(false);
        etPasajeroPhone.setEnabled(false);

        // The stored total is shown unformatted here; a later price calculation replaces it with
        // the coinPEN text.
        tvPrecioTotal.setText(race.precio_total);
        tvTarifaConductor.setText("" + race.costo_total);

        // proof 1 selects factura and any other value boleta; the check fires the receipt
        // listener, which stores 1 or 2 again and shows the matching box.
        rgTipoComprobante.check(race.proof == 1? R.id.rbFactura : R.id.rbBoleta);

        etNombrePasajeroVoucher.setText(race.pasajero);

        // Receipt fields are filled only when the edited race carries a client.
        if (race.cliente != null) {
            Cliente cliente = race.cliente;
            etPasajeroRuc.setText(cliente.ruc);
            etPasajeroDni.setText(cliente.dni);
            etPasajeroRazonSocial.setText(cliente.razon_social);
            etPasajeroEmail.setText(cliente.email);
        }
    }
    private void loadData() {

        // Blocking dialog; both callbacks dismiss it only while it still shows and the activity is
        // valid.
        ProgressDialog pd = ProgressDialog.show(ctx, "", getString(R.string.loading), true);

        Api.ins(ctx).dispatcherForm(new L<Dispatcher>() {
            @Override
            public void onSuccess(Dispatcher data) {

                if (pd.isShowing() && Util.isActivityValid(ctx)) {
                    pd.dismiss();
                }

                VNewServices.this.typeServicesArr = data.type_services;
                VNewServices.this.placasVehiculosArr = data.placas_vehiculos;

                // A placeholder is put at index 0, so position 0 means nothing chosen;
                // resetPlacaAndTypeService and the immediate-mode plate lookup rely on this.
                if (typeServicesArr != null) {
                    typeServicesArr.add(0, Pair.getPairPlaceholder());
                }
                if (placasVehiculosArr != null) {
                    placasVehiculosArr.add(0, Pair.getPairPlaceholder());
                }

                // Same list reference, not a copy, taken after the placeholder was added.
                typeServicesArrGlobalInit = typeServicesArr;

                // Adapters are set before the listeners are attached; the type-service listener
                // skips its first callback through countLoad.
                UDropdownMaterial.loadItemsSimple(ctx, spPlacaVehiculo, VNewServices.this.placasVehiculosArr);
                UDropdownMaterial.loadItemsSimple(ctx, spTypeService, VNewServices.this.typeServicesArr);

                selectedItemPlacaVehiculo(spPlacaVehiculo);
                selectedItemTypeService(spTypeService);

                if (isEditRace) {
                    setDataEdit();
                }
            }

            @Override
            public void onError() {
                if (pd.isShowing() && Util.isActivityValid(ctx)) {
                    pd.dismiss();
                }
                // On failure the spinners stay empty and the form cannot pick a plate or service.
                Alert.error(ctx,"Ocurrió un error");
            }
        });
    }

    /**
     * Looks up the RUC through the API and fills the company name. A 10-character entry stops at
     * the length check before any request.
     */
    private void handleClickSearchDocument() {

        String ruc = etPasajeroRuc.getText().toString().trim();

        if (ruc.isEmpty()) {
            AlertCustom.error(ctx, "RUC es requerido");
            return;
        }

        if (ruc.length() != 11) {
            AlertCustom.error(ctx, "El RUC debe tener 11 dígitos");
            return;
        }

        ProgressDialog pd = ProgressDialog.show(ctx, "", getString(R.string.loading), true);

        api.searchDocument(ruc, new L<ReniecSunat>() {
            @Override
            public void onSuccess(ReniecSunat resp) {
                // On success the returned name fills the field and locks it; the address is stored
                // only on a race.cliente that already exists.
                pd.dismiss();
                if (!resp.ok) {
                    Alert.info(ctx, resp.msg);
                    return;
                }
                String direccion = resp.direccion;
                if (race.cliente != null) {
                    race.cliente.address = direccion;
                }
                etPasajeroRazonSocial.setText(resp.fullname);
                etPasajeroRazonSocial.setEnabled(false);
            }

            @Override
            public void onError() {
                pd.dismiss();
                Alert.info(ctx, "Error interno");
            }
        });
    }

    /**
     * Read by loadDataPreview for the service label, so a type must have been selected before the
     * preview step.
     */
    Pair typeServiceSeleceted;
    Pair placaVehiculoSelected;
    public boolean isFirstLoad = false;
    /**
     * Counts type-service selection callbacks; the first one, which fires when the adapter is set,
     * must not start a price request.
     */
    public int countLoad = 0;
    private void selectedItemTypeService(Spinner spTypeService) {
        spTypeService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getId is the service id and getData the vehicle type id; both go through
                // parseInt, which throws on text that is not numeric.
                typeServiceSeleceted = (Pair) parent.getSelectedItem();
                if (typeServiceSeleceted != null && typeServiceSeleceted.getId() != null) {
                    int id_type_service = Integer.parseInt(typeServiceSeleceted.getId());
                    int id_type_vehicle = Integer.parseInt(typeServiceSeleceted.getData());
                    race.id_type_service = id_type_service;
                    race.id_type_vehicle = id_type_vehicle;
                    Util.log("typeServiceSeleceted: " + typeServiceSeleceted.getName());

                    // Example: the first callback has countLoad 0 and is skipped, then countLoad
                    // becomes 1; a later pick with id 3 triggers handleCalculatePrice, and an id
                    // of 0 never does.
                    if (countLoad <= 0 || id_type_service == 0) {
                        // skip initial
                    } else {
                        handleCalculatePrice();
                    }
                }
                countLoad++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }



    /**
     * Links the plate to the service type. A plate whose data differs from "2" selects and locks
     * the type with the same id; a plate with data "2" unlocks the spinner and narrows it through
     * URace.getTypeServicesOnlyConfortAndEstandar.
     */
    private void selectedItemPlacaVehiculo(Spinner spPlacaVehiculo) {
        spPlacaVehiculo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                placaVehiculoSelected = (Pair) parent.getSelectedItem();
                Util.log("placaVehiculoSelected.getId(): " + placaVehiculoSelected.getData());

                String comfortIdType = String.valueOf(2);
                String placaIdType = placaVehiculoSelected.getData();

                // The full list is restored first, so a narrowing done for an earlier plate does
                // not carry over to this one.
                typeServicesArr = typeServicesArrGlobalInit;
                UDropdownMaterial.loadItemsSimple(ctx,spTypeService,typeServicesArrGlobalInit);

                if (!Objects.equals(placaVehiculoSelected.getData(), comfortIdType)) {
                    int indexTypeCurrent = UDropdownMaterial.getIndexPairById(typeServicesArr, placaIdType);
                    spTypeService.setSelection(indexTypeCurrent);
                    spTypeService.setEnabled(false);
                } else {
                    spTypeService.setEnabled(true);

                    typeServicesArr = URace.getTypeServicesOnlyConfortAndEstandar(typeServicesArr);
                    UDropdownMaterial.loadItemsSimple(ctx,spTypeService, typeServicesArr);
                    // An edited race keeps its own type when the narrowed list holds it.
                    if (isEditRace) {
                        int indexRaceType = URace.getIndexTypeServiceById(typeServicesArr, "" + race.id_type_service);
                        if (indexRaceType != -1) spTypeService.setSelection(indexRaceType);
                    }
                }

                // Only a plate with an id updates race.id_vehiculo; otherwise the earlier vehicle
                // id stays.
                if (placaVehiculoSelected != null && placaVehiculoSelected.getId() != null) {
                    race.id_vehiculo = Integer.parseInt(placaVehiculoSelected.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Scheduling radio. Scheduled mode reopens the date button, clears both spinners and
     * recalculates with any date already in fechaProgramado. Immediate mode needs a connected
     * driver, stamps the current time, and pins the driver's own vehicle and its service type.
     */
    private void typeProgramacionRadioChange(){

        rgTypeProgramacion.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isBlockedVehiculoAndTypeService = true;
            if(checkedId == R.id.rbProgramar){
                btnSelectFechaProgramado.setEnabled(true);
                btnSelectFechaProgramado.setText("Seleccione...");
                isProgramado = "1";
                // Resetting the spinners returns them to the placeholder and the full service
                // list.
                resetPlacaAndTypeService();
                handleCalculatePrice();
                isBlockedVehiculoAndTypeService = false;
            } else if(checkedId == R.id.rbInmediato){

                // When disconnected, the alert can send the user to VMain, and the radio goes back
                // to scheduled, which the form still is.
                if (!Base.driverIsConnected()) {
                    group.check(R.id.rbProgramar);
                    Alert.info(ctx, "Es necesario que estés conectado para crear servicios inmediatos", new LBoolean() {
                        @Override
                        public void onBoolean(boolean value) {
                            if (value) {
                                VMain.open(ctx);
                            }
                        }
                    });
                    return;
                }

                btnSelectFechaProgramado.setEnabled(false);
                // Immediate services use the current moment as their schedule, so the price
                // request has a date.
                fechaProgramado = UDate.getCurrentDateTime();
                btnSelectFechaProgramado.setText(Util.humanDatetime(fechaProgramado));
                isProgramado = "0";
                handleCalculatePrice();

                // The driver's current vehicle is read from pref and matched by id against the
                // plate list.
                Vehiculo vehiculoCurrent = pref.getVehiculo();

                int indexPlacaCurrent = UDropdownMaterial.getIndexPairById(placasVehiculosArr, String.valueOf(vehiculoCurrent.id));

                Util.log("vehiculoCurrent.id_type_service: " + vehiculoCurrent.id_type_service);
                // A vehicle with type service 2 narrows the list before the matching position is
                // looked up, so the index below refers to the narrowed list.
                if (vehiculoCurrent.id_type_service == 2) {
                    typeServicesArr = URace.getTypeServicesOnlyConfortAndEstandar(typeServicesArr);
                    UDropdownMaterial.loadItemsSimple(ctx,spTypeService, typeServicesArr);
                }

                // An index of 0, the placeholder slot, is treated as no match and leaves both
                // spinners free.
                if (indexPlacaCurrent != 0) {
                    spPlacaVehiculo.setSelection(indexPlacaCurrent);
                    spPlacaVehiculo.setEnabled(false);

                    String typeServiceCurrent = String.valueOf(vehiculoCurrent.id_type_service);
                    int indexTypeCurrent = URace.getIndexTypeServiceById(typeServicesArr, typeServiceCurrent);

                    // -1 means the vehicle's type is not in the list; the type spinner then stays
                    // free.
                    if (indexTypeCurrent != -1) {
                        spTypeService.setSelection(indexTypeCurrent);

                        // Only type "2" keeps the type spinner open, and then the final
                        // recalculation is skipped.
                        if (!typeServiceCurrent.equals("2")) {
                            spTypeService.setEnabled(false);
                        } else {
                            spTypeService.setEnabled(true);
                            isBlockedVehiculoAndTypeService = false;
                        }

                    } else {
                        isBlockedVehiculoAndTypeService = false;
                    }
                } else {
                    isBlockedVehiculoAndTypeService = false;
                }
            } else {
                isBlockedVehiculoAndTypeService = false;
            }

            btnSelectFechaProgramado.setVisibility(View.VISIBLE);

            // The flag stays true only when plate and type were both pinned; then the price is
            // asked for again after those selections changed race.
            if (!isBlockedVehiculoAndTypeService) return;

            Util.log("isBlockedVehiculoAndTypeService " + isBlockedVehiculoAndTypeService);
            handleCalculatePrice();
        });
    }

    /**
     * Re-enables both spinners, selects the placeholders and reloads the full service list.
     */
    private void resetPlacaAndTypeService() {
        spPlacaVehiculo.setEnabled(true);
        spTypeService.setEnabled(true);
        spPlacaVehiculo.setSelection(0);
        UDropdownMaterial.loadItemsSimple(ctx,spTypeService, typeServicesArrGlobalInit);
        spTypeService.setSelection(0);
    }

    /**
     * Receipt type: race.proof is 0 for none, 1 for factura and 2 for boleta. The data box stays
     * hidden until a radio is first checked.
     */
    private void typeComprobanteRadioChange(){
        if (!isEditRace) {
            race.proof = 0;
        }

        boxComprobanteDataAll.setVisibility(View.GONE);

        rgTipoComprobante.setOnCheckedChangeListener((group, checkedId) -> {

            boxComprobanteDataAll.setVisibility(View.VISIBLE);

            if (checkedId == R.id.rbBoleta) {
                boxBoleta.setVisibility(View.VISIBLE);
                boxFactura.setVisibility(View.GONE);
                race.proof = 2;
            } else if (checkedId  == R.id.rbFactura){
                boxBoleta.setVisibility(View.GONE);
                boxFactura.setVisibility(View.VISIBLE);
                race.proof = 1;
            }
        });
    }

    /**
     * Metodo que actualiza los valores de los botones de origen y destino
     * Si ya vienen seteados los valores en el objeto $race se muestra la direccion
     * si no se muestra el placeholder
     */
    private void updateValues() {
        Util.log("race: " + race.getOrigen());
        _origin.setText(race.getOrigen() == null ? "Añadir origen" : Util.checkAddressTwo(race.getOrigen().getAddress(), race.getOrigen().getName()));
        _destination.setText(race.getDestino() == null ? "Añadir destino" : Util.checkAddressTwo(race.getDestino().getAddress(), race.getDestino().getName()));
    }


    /**
     * The picked value comes back through onDateTimeSet.
     */
    private void showDateTimePicker() {
        WDateTimePicker dateTimePicker = new WDateTimePicker();
        dateTimePicker.setDateTimePickerListener(this);

        // Muestra el diálogo de selección de fecha y hora
        dateTimePicker.show(getSupportFragmentManager(), "datetime_picker");
    }

    private void handleTest() {
        Util.log("placaVehiculoSelected: " + placaVehiculoSelected.getId());
    }

    /**
     * The request codes route the chosen point to the right branch of onActivityResult.
     */
    private void handleClickOrigin() {
        VAutocomplete.open(this, REQ_ORIGIN);
    }
    private void handleClickDestination() {
        VAutocomplete.open(this, REQ_DESTINATION);
    }
    private void handleSelectedFechaProgramado() {
        showDateTimePicker();
    }
    /**
     * Runs at the start of every Next press, before validation, so race always mirrors the form
     * even when a step fails. Constant payment-method and client ids are written on each call.
     */
    private void getDataForm(){

        race.setFecha_programado_text(fechaProgramado);
        race.is_programado = isProgramado;
        String pax = etPasajero.getText().toString().trim();
        race.pasajero = pax;
        race.num_pasajero = etPasajeroPhone.getText().toString().trim();
        // The trimmed passenger name is also copied into the voucher name field.
        etNombrePasajeroVoucher.setText(pax);
        race.id_forma_pago = "6";
        race.id_cliente = 411;

        // Informacion del cliente
        clienteObj.pasajero = pax;
        clienteObj.email = etPasajeroEmail.getText().toString().trim();
        clienteObj.ruc = etPasajeroRuc.getText().toString().trim();
        clienteObj.dni = etPasajeroDni.getText().toString().trim();
        clienteObj.razon_social = etPasajeroRazonSocial.getText().toString().trim();
        clienteObj.ok = true;

        // Replaces any client that came with an edited race; setDataEdit had already copied its
        // values into these fields.
        race.cliente = clienteObj;
    }
    /**
     * Sends race as built by the earlier steps; a positive answer shows the success dialog, and
     * confirming it closes this screen and opens VRacesActive.
     */
    private void handleSaveService(){

        Util.log("race.is_programado: " + race.is_programado);

        // Objects.equals also treats a null is_programado as immediate, which then requires a
        // connected driver.
        if (!Objects.equals(race.is_programado, "1")) {
            if (!Base.driverIsConnected()) {
                AlertCustom.warning(ctx, "Es necesario que estés conectado para crear servicios inmediatos");
                return;
            }
        }

        ProgressDialog pd = ProgressDialog.show(ctx, "", "Generando servicio...", true);

        Api.ins(ctx).requestRace(race, new L<Rsp>() {
            @Override
            public void onSuccess(Rsp resp) {

                pd.dismiss();

                if (resp.ok) {
                    AlertCustom.successCmv(ctx, resp.msg, resp.data, new LBoolean() {
                        @Override
                        public void onBoolean(boolean value) {
                            if (value) {
                                VNewServices.this.finish();
                                VRacesActive.open(ctx);
                            }
                        }
                    });
                } else {
                    Alert.info(VNewServices.this.ctx, resp.msg);
                }
            }

            @Override
            public void onError() {
                pd.dismiss();
                Alert.info(VNewServices.this.ctx, "Ocurrió un error");
            }
        });
    }

    private void cleanErrors() {
    }

    /**
     * Asks the API for a fare once origin, destination, a non-zero service type and a date are all
     * set. Otherwise it returns silently with no dialog.
     */
    public void handleCalculatePrice() {

        int id_type_service = race.id_type_service;
        Util.log("handleCalculatePrice: " + race.id_type_service);

        // Example: origin chosen but destination still null returns here, so a later destination
        // pick triggers the first real request.
        if (race.getOrigen() == null || race.getDestino() == null || race.id_type_service == 0 || fechaProgramado == null) {
            return;
        }

        ProgressDialog pd = ProgressDialog.show(ctx, "", "Calculando precio...", true);

        Api.ins(ctx).calculatePrice(race.getOrigen(), race.getDestino(), id_type_service, fechaProgramado, new L<Fare>() {
            @Override
            public void onSuccess(Fare data) {
                pd.dismiss();
                // precio_total is the client price and costo_total the driver tariff; both are
                // formatted with coinPEN for display.
                precioTotal = data.precio_total;
                precioTotalCoin = Util.coinPEN(data.precio_total);
                costoTotalCoin = Util.coinPEN(data.costo_total);
                tvPrecioTotal.setText(precioTotalCoin);
                tvTarifaConductor.setText(costoTotalCoin);
            }

            @Override
            public void onError() {
                pd.dismiss();
                Alert.error(ctx, "Ocurrió un error");
            }
        });
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, VNewServices.class);
        context.startActivity(intent);
    }

    /**
     * Formats the pick as "yyyy-MM-dd HH:mm:ss" with the default locale and recalculates the price
     * with the new date.
     */
    @Override
    public void onDateTimeSet(Calendar dateTime) {
        // Procesa la fecha y hora seleccionada
        fechaProgramado = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(dateTime.getTime());
        btnSelectFechaProgramado.setText(Util.humanDatetime(fechaProgramado));

        if (fechaProgramado != null) {
            handleCalculatePrice();
        }

    }

    /**
     * Request codes passed to the launched screens and matched in onActivityResult.
     */
    private static final int REQ_ORIGIN = 103;
    private static final int REQ_DESTINATION = 104;
    private static final int REQ_METHOD = 106;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled search keeps the previous
        // point.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQ_ORIGIN:
                    Point pointOrigin = (Point) data.getSerializableExtra("point");
                    Log.i("SKOY REQ_ORIGIN:", Util.converterObjJSON(pointOrigin));
                    // The returned Point is wrapped with Parada.fromPoint before being stored, and
                    // then the labels and price are refreshed.
                    race.setOrigen(Parada.fromPoint(pointOrigin));
                    updateValues();
                    handleCalculatePrice();
                    break;
                case REQ_DESTINATION:
                    Point pointDestination = (Point) data.getSerializableExtra("point");
                    Log.i("SKOY REQ_DESTINATION:", Util.converterObjJSON(pointDestination));
                    race.setDestino(Parada.fromPoint(pointDestination));
                    updateValues();
                    handleCalculatePrice();
                    break;
                case REQ_METHOD:
                    // This result only stores the returned User in user.
                    user = (User) data.getSerializableExtra("user");
                    break;
            }
        }
    }

    /**
     * Created in onCreate before initViews and starts on the RACE step.
     */
    private Tabs tabs;

    /**
     * Route step checks, in order; the first failure alerts and keeps the user on this step. The
     * schedule date and a service type are required. At least one end must lie inside the airport
     * polygon, so airport to house passes while two points outside it are rejected.
     */
    private void validateDataRace() {
        if (race.getOrigen() == null) {
            Alert.info(ctx, "Origen es requerido");
            return;
        }

        if (race.getDestino() == null) {
            Alert.info(ctx, "Destino es requerido");
            return;
        }

        if (race.getFecha_programado_text() == null) {
            Alert.info(ctx, "Fecha programada es requerida");
            return;
        }

        // The placeholder type has id 0; no type at all means the list did not load.
        if (race.id_type_service == 0 || typeServiceSeleceted == null) {
            Alert.info(ctx, "Tipo de servicio es requerido");
            return;
        }

        // Compared with "" after getDataForm has trimmed the text, so input made only of spaces
        // also fails.
        if (Objects.equals(race.pasajero, "")) {
            Alert.info(ctx, "Pasajero es requerido");
            return;
        }

        if (Objects.equals(race.num_pasajero, "")) {
            Alert.info(ctx, "Teléfono de pasajero es requerido");
            return;
        }
        boolean origenEnPoligno = Util.puntoEstaEnPoligonoAeropuerto(race.getOrigen().getLat(), race.getOrigen().getLng());
        boolean destinoEnPoligno = Util.puntoEstaEnPoligonoAeropuerto(race.getDestino().getLat(), race.getDestino().getLng());

        if (!origenEnPoligno && !destinoEnPoligno) {
            Alert.info(ctx, "No puede realizar un servicio punto a punto. Solo puede realizar recojos o traslados al aeropuerto");
            return;
        }

        tabs.next();
    }


    /**
     * Receipt step checks: factura needs an 11-character RUC and a company name, boleta needs an
     * 8-character DNI, and both need an email. race.cliente is always set by getDataForm before
     * this runs, so these checks are not skipped.
     */
    private void validateDataVoucher() {
        if (race.proof == 0) {
            Alert.info(ctx, "Tipo de comprobante es requerido");
            return;
        }

        if (race.proof == 1) {
            if (race.cliente != null) {
                if (race.cliente.ruc.isEmpty() || race.cliente.ruc.length() != 11) {
                    Alert.info(ctx, "RUC inválido");
                    return;
                }
            }
            if (race.cliente != null) {
                if (race.cliente.razon_social.isEmpty()) {
                    Alert.info(ctx, "Razón social es requerido");
                    return;
                }
            }
        } else {
            if (race.cliente != null) {
                if (race.cliente.dni.isEmpty() || race.cliente.dni.length() != 8) {
                    Alert.info(ctx, "DNI inválido");
                    return;
                }
            }
        }

        if (race.cliente != null) {
            if (race.cliente.email.isEmpty()) {
                Alert.info(ctx, "Email es requerido");
                return;
            }
        }

        tabs.next();
    }

    /**
     * Tabs.next has no case for PREVIEW, so this call leaves the step unchanged.
     */
    private void validateDataPreview() {
        tabs.next();
    }

    /**
     * Fills the preview texts from race; typeServiceSeleceted must already be set. Only the last
     * "-" part of the service name is shown, so "A-B" becomes "B".
     */
    private void loadDataPreview() {
        tvClientePreview.setText("CLIENTE GENÉRICO SOLES");

        tvFechaProgramadoPreview.setText(race.getFecha_programado_text());
        tvFormaPagoPreview.setText("Pago al conductor");
        // proof 2 shows "Boleta", and any other value "Factura".
        tvComprobantePreview.setText(race.proof == 2 ? "Boleta" : "Factura");
        tvOrigenPreview.setText(race.getOrigen().getAddressMoreName());
        tvDestinoPreview.setText(race.getDestino().getAddressMoreName());
        String name = typeServiceSeleceted.getName();
        if (name != null) {
            String[] splitedLabel = name.split("-");
            if (splitedLabel.length > 0) {
                name = splitedLabel[splitedLabel.length - 1];
            }
        }
        tvTypeServicePreview.setText(name);
        tvPrecioClientePreview.setText(precioTotalCoin);
    }

    /**
     * Collects the form, then runs the current step's action; a failed check shows its alert and
     * stays on the step.
     */
    private void clickNext() {
        getDataForm(); // al salir del tab, obtengo los datos
        cleanErrors();
        switch (tabs.getCurrent()) {
            case RACE:
                validateDataRace();
                break;
            case VOUCHER:
                validateDataVoucher();
                // The preview is filled even when the receipt check failed; it only becomes
                // visible once the step advances.
                loadDataPreview();
                break;
            case PREVIEW:
                validateDataPreview();
                // On the last step the race is sent with no further checks beyond those of the
                // earlier steps.
                handleSaveService();
                break;
        }
    }

    private enum Tab {
        RACE, VOUCHER, PREVIEW
    }

    /**
     * Switches between the three step panels and keeps track of the current step; it must be built
     * after setContentView because it looks up its own views.
     */
    private class Tabs {

        private ScrollView svMain;
        private AcsButton btnNext;
        private View tabRace;
        private View tabVoucher;
        private View tabRacePreview;

        private Tab mCurrent;

        public Tabs() {
            svMain = findViewById(R.id.root);
            btnNext = findViewById(R.id.btnNext);
            tabRace = findViewById(R.id.llTabRace);
            tabVoucher = findViewById(R.id.llTabVoucher);
            tabRacePreview = findViewById(R.id.llTabRacePreview);
        }

        private Tab getCurrent() {
            return mCurrent;
        }

        /**
         * Hides all panels, shows the chosen one, scrolls back to the top and relabels btnNext;
         * the preview label depends on isEditRace.
         */
        public void setTab(Tab tab) {

            mCurrent = tab;

            svMain.fullScroll(View.FOCUS_UP);

            tabRace.setVisibility(View.GONE);
            tabVoucher.setVisibility(View.GONE);
            tabRacePreview.setVisibility(View.GONE);

            switch (tab) {
                case RACE:
                    tabRace.setVisibility(View.VISIBLE);
                    btnNext.setText("Seleccionar comprobante");
                    break;
                case VOUCHER:
                    tabVoucher.setVisibility(View.VISIBLE);
                    btnNext.setText("Previsualizar servicio");
                    break;
                case PREVIEW:
                    tabRacePreview.setVisibility(View.VISIBLE);
                    btnNext.setText(isEditRace  ? "Guardar cambios" : "Generar servicio");
                    break;
            }
        }

        /**
         * RACE has no earlier step, so this does nothing there.
         */
        public void prev() {
            switch (getCurrent()) {
                case VOUCHER:
                    setTab(Tab.RACE);
                    break;
                case PREVIEW:
                    setTab(Tab.VOUCHER);
                    break;
            }
        }

        /**
         * PREVIEW is the last step, so this does nothing there.
         */
        public void next() {
            switch (mCurrent) {
                case RACE:
                    setTab(Tab.VOUCHER);
                    break;
                case VOUCHER:
                    setTab(Tab.PREVIEW);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnNext) {
            clickNext();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it steps back through the same logic.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On the first step it asks for confirmation only when race already has a date text, which
     * happens in edit mode or after a Next press; on later steps it moves back one step.
     */
    @Override
    public void onBackPressed() {
        if (tabs.getCurrent() == Tab.RACE) {
            if (race.getFecha_programado_text() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage("Se perderán los datos ingresados.");
                builder.setPositiveButton("Salir", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setNegativeButton("Permanecer", null);
                builder.show();
            } else {
                finish();
            }
        } else {
            tabs.prev();
        }
    }
}
