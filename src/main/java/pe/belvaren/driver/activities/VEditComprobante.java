/*
 * Lets the user edit the proof type and customer fields of a race that arrives as JSON in the
 * intent, then sends the edited race to the server. onCreate parses the race, binds the views and
 * registers the radio listener, and only then fills the form from the race. Both the radio
 * listener and getDataForm write into the same race object, and the finish button sends that
 * object through Api.editVoucherRace. A search icon checks the typed RUC and fills the razon
 * social field from the lookup result.
 */
package pe.belvaren.driver.activities;

import acs.Toast;
import acs.utils.AcsButton;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.Cliente;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.ReniecSunat;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.AlertCustom;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.Util;

public class VEditComprobante extends Base {

    /**
     * Static, so one value is shared by every instance: 3 before any resume, 1 while resumed, 2
     * once stopped.
     */
    public static int lifeCycle = 3;
    private Api api;
    private Context ctx;
    /**
     * Replaced by the parsed object in get_intent, so this initial instance only matters until
     * onCreate runs.
     */
    private Race race = new Race();
    private RadioGroup rgTipoComprobante;
    LinearLayout boxComprobanteDataAll;
    LinearLayout boxFactura;
    LinearLayout boxBoleta;

    private EditText etNombrePasajeroVoucher;
    private EditText etPasajeroDni;
    private EditText etPasajeroRuc;
    private EditText etPasajeroRazonSocial;
    private EditText etPasajeroEmail;
    private AcsButton btnFinalizarRace;

    private ImageView ivSearchDocument;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedit_comprobante);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ctx = this;
        api = Api.ins(this);
        get_intent();
        initViews();
        setDataEdit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeCycle = 1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifeCycle = 2;
    }

    private void get_intent() {
        String json = getIntent().getStringExtra("RacesActiveDetail");
        // The JSON comes from the "RacesActiveDetail" extra; show() starts this screen without
        // that extra, so opening it that way passes a null string here.
        race = GsonUtil.fromJson(json, Race.class);
    }

    private void initViews(){
        rgTipoComprobante = findViewById(R.id.rgTipoComprobante);
        boxComprobanteDataAll = findViewById(R.id.boxComprobanteDataAll);
        boxFactura = findViewById(R.id.boxFactura);
        boxBoleta = findViewById(R.id.boxBoleta);

        etNombrePasajeroVoucher = findViewById(R.id.etNombrePasajeroVoucher);
        etPasajeroRuc = findViewById(R.id.etPasajeroRuc);
        etPasajeroDni = findViewById(R.id.etPasajeroDni);
        etPasajeroRazonSocial = findViewById(R.id.etPasajeroRazonSocial);
        etPasajeroEmail = findViewById(R.id.etPasajeroEmail);

        ivSearchDocument = findViewById(R.id.ivSearchDocument);

        btnFinalizarRace = findViewById(R.id.btnFinalizarRace);

        btnFinalizarRace.setOnClickListener(view -> {
            handleClickFinalizarRace();
        });


        // Registered before setDataEdit runs, so the check() there goes through this listener
        // whenever it changes the selection, showing the matching box and rewriting race.proof.
        typeComprobanteRadioChange();
        ivSearchDocument.setOnClickListener(view -> {
            handleClickSearchDocument();
        });
    }

    private void setDataEdit(){

        int proof = race.proof;

        // Only proof 1 selects factura; any other value selects boleta. For example, proof 0
        // selects rbBoleta, and the listener then stores 2 in race.proof.
        rgTipoComprobante.check(proof == 1 ? R.id.rbFactura : R.id.rbBoleta);

        etNombrePasajeroVoucher.setText(race.pasajero);

        // Without a cliente_voucher, the four customer fields keep whatever the layout gives them.
        if(race.cliente_voucher != null) {
            Cliente c = race.cliente_voucher;
            etPasajeroRuc.setText(c.ruc);
            etPasajeroDni.setText(c.dni);
            etPasajeroRazonSocial.setText(c.razon_social);
            etPasajeroEmail.setText(c.email);
        }

    }

    private void handleClickFinalizarRace(){

        // Copies the form into race first, so the request carries the edited values; race.proof
        // was already set by the radio listener.
        getDataForm();
        Util.log("handleClickFinalizarRace race: " + GsonUtil.toJson(race));

        ProgressDialog pd = ProgressDialog.show(ctx, "",
                getString(R.string.loading), true);

        // The dialog is dismissed in both callbacks. On success the server message is shown and
        // the splash screen is opened.
        api.editVoucherRace(race, new L<Rsp>() {
            @Override
            public void onSuccess(Rsp response) {
                pd.dismiss();
                Toast.success(ctx, response.msg);
                VSplash.open(ctx);
            }

            @Override
            public void onError() {
                pd.dismiss();
                Alert.info(ctx, "Ocurrió un error");
            }
        });

    }

    private void handleClickSearchDocument() {
        String ruc = etPasajeroRuc.getText().toString().trim();

        // The input is trimmed first, so a value of only spaces counts as empty.
        if(ruc.isEmpty()) {
            AlertCustom.error(ctx, "RUC es requerido");
            return;
        }

        // Only the length is checked, not the characters. A 10-character value is rejected, while
        // any 11 characters go on to the lookup.
        if(ruc.length() != 11) {
            AlertCustom.error(ctx, "El RUC debe tener 11 dígitos");
            return;
        }

        ProgressDialog pd = ProgressDialog.show(ctx, "", getString(R.string.loading), true);

        api.searchDocument(ruc, new L<ReniecSunat>() {
            @Override
            public void onSuccess(ReniecSunat object) {
                pd.dismiss();

                String direccion = object.direccion;
                // The address goes to race.cliente, not to cliente_voucher, and only when
                // race.cliente already exists.
                if (race.cliente != null){
                    race.cliente.address = direccion;
                }

                etPasajeroRazonSocial.setText(object.fullname);
                // Once filled from the lookup, the field stays disabled; nothing here enables it
                // again.
                etPasajeroRazonSocial.setEnabled(false);

            }

            @Override
            public void onError() {
                pd.dismiss();
                Alert.info(ctx, "Error interno");
            }
        });
    }

    private  void getDataForm() {

        race.pasajero = etNombrePasajeroVoucher.getText().toString().trim();
        // A new Cliente replaces cliente_voucher on each call, so it holds only these four fields.
        // Empty inputs become empty strings, not null.
        Cliente c = new Cliente();
        c.email = etPasajeroEmail.getText().toString().trim();
        c.ruc = etPasajeroRuc.getText().toString().trim();
        c.dni = etPasajeroDni.getText().toString().trim();
        c.razon_social = etPasajeroRazonSocial.getText().toString().trim();
        race.cliente_voucher = c;

    }

    private void typeComprobanteRadioChange() {

        // The whole data box stays hidden until the first selection reaches the listener.
        boxComprobanteDataAll.setVisibility(View.GONE);

        rgTipoComprobante.setOnCheckedChangeListener((group, checkedId) -> {

            boxComprobanteDataAll.setVisibility(View.VISIBLE);

            // Boleta stores proof 2 and factura stores proof 1. Any other id, such as -1 after a
            // cleared group, only makes the outer box visible.
            if(checkedId == R.id.rbBoleta) {
                boxBoleta.setVisibility(View.VISIBLE);
                boxFactura.setVisibility(View.GONE);
                race.proof = 2;

            } else if (checkedId == R.id.rbFactura) {
                boxFactura.setVisibility(View.VISIBLE);
                boxBoleta.setVisibility(View.GONE);
                race.proof = 1;
            }
        });

    }

    public static void show(Context ctx) {
        ctx.startActivity(new Intent(ctx, VEditComprobante.class));
    }
}
