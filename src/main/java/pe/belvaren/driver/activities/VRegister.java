/*
 * Runs a three-step driver sign-up screen: personal data, vehicle data, then document photos,
 * shown one panel at a time inside a single scroll view. Each press of the Next button copies
 * every field into one shared DriverFull, clears old errors and validates only the current panel,
 * moving forward only when it passes. Photo picks come back through onActivityResult and store
 * file paths on the same DriverFull. After the last panel validates, the driver is registered
 * through Api, the returned token is saved, and the photos are sent in one multipart upload
 * that carries that token; the screen stays until that upload ends.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsButton;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.thebluealliance.spectrum.SpectrumDialog;

import java.util.Calendar;
import java.util.Locale;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.Env;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.DriverFull;
import pe.belvaren.driver.models.Login;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;
import pe.belvaren.driver.widgets.ClickLink;

/**
 * Handles every click on the screen itself and routes by view id, so a new clickable view must be
 * registered in initViews and given a case in onClick.
 */
public class VRegister extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes for the gallery picker; onActivityResult uses them to decide which DriverFull
     * photo field and which tile a returned image belongs to.
     */
    private static final int SELECT_FOTO = 101;
    private static final int SELECT_FOTO_AUTO = 102;
    private static final int SELECT_FOTO_LICENCIA = 103;
    private static final int SELECT_FOTO_ANTECEDENTES = 104;
    private static final int SELECT_FOTO_SOAT = 105;

    private AcsButton btnNext;

    private EditText etCodigoReferido;
    private EditText etNombre;
    private EditText etApellido;
    private EditText etClave;
    private EditText etEmail;
    private EditText etCelular;
    private EditText etDni;

    private Spinner spTipoAuto;
    private Spinner spMarca;

    private EditText etModelo;
    private EditText etPlaca;
    private EditText etAnoFabricacion;
    private EditText etColor;

    private AcsButton btnColor;

    private View mFoto;
    private View mFotoAuto;
    private View mFotoLicencia;
    private View mFotoAntecedentes;
    private View mFotoSoat;

    private CheckBox mAgree;

    /**
     * The single record that collects form values and photo paths across all three panels; getData
     * overwrites its text fields on every Next press, while photo paths are set only by
     * onActivityResult.
     */
    private DriverFull driver = new DriverFull();

    private Api api;
    private Context ctx;

    /**
     * Holds which panel is visible; clickNext and onBackPressed both branch on its current tab.
     */
    private Tabs tabs;

    private enum Tab {
        DRIVER,
        VEHICLE,
        PHOTOS
    }

    /**
     * Shows exactly one of the three panel layouts and tracks which one is current; it must be
     * built after setContentView, because the constructor looks up its views right away.
     */
    private class Tabs {

        /**
         * Null until the first setTab call; onCreate sets DRIVER at once, so prev, next and the
         * switches in the activity never see null.
         */
        private Tab mCurrent;

        private ScrollView svMain;
        private AcsButton btnNext;

        private View tabDriver;
        private View tabVehicle;
        private View tabPhotos;

        public Tabs () {

            svMain = findViewById(R.id.root);
            btnNext = findViewById(R.id.btnNext);
            tabDriver = findViewById(R.id.llTabDriver);
            tabVehicle = findViewById(R.id.llTabVehicle);
            tabPhotos = findViewById(R.id.llTabPhotos);
        }

        private Tab getCurrent() {
            return mCurrent;
        }

        /**
         * Hides all three panels and then shows only the chosen one, so two panels are never
         * visible together.
         */
        public void setTab(Tab tab) {

            mCurrent = tab;

            // Scrolls back to the top, so a new panel does not open at the scroll offset the
            // previous, longer panel was left at.
            svMain.fullScroll(ScrollView.FOCUS_UP);
            tabDriver.setVisibility(View.GONE);
            tabVehicle.setVisibility(View.GONE);
            tabPhotos.setVisibility(View.GONE);

            // Resets the label on every switch; only PHOTOS changes it again, so moving back from
            // the last panel restores the normal label.
            btnNext.setText("Siguiente");

            switch(tab) {
                case DRIVER:
                    tabDriver.setVisibility(View.VISIBLE);
                    break;
                case VEHICLE:
                    tabVehicle.setVisibility(View.VISIBLE);
                    break;
                case PHOTOS:
                    tabPhotos.setVisibility(View.VISIBLE);
                    btnNext.setText("Terminar");
                    break;
                default:
                    break;
            }
        }

        /**
         * Moves one panel backward; on DRIVER it does nothing, and onBackPressed handles that case
         * by itself.
         */
        public void prev() {
            switch(getCurrent()) {
                case VEHICLE:
                    setTab(Tab.DRIVER);
                    break;
                case PHOTOS:
                    setTab(Tab.VEHICLE);
                    break;
                default:
                    break;
            }
        }

        /**
         * Moves one panel forward. It is only reached after the current panel passes validation.
         */
        public void next() {
            switch(mCurrent) {
                case DRIVER:
                    setTab(Tab.VEHICLE);
                    break;
                case VEHICLE:
                    setTab(Tab.PHOTOS);
                    break;
                // Calling next from the last panel leaves the tab unchanged; finishing from PHOTOS
                // goes through validateDataPhotos and register instead.
                case PHOTOS:

            }
        }
    }

    /**
     * Order matters: the layout must be inflated before Tabs looks up views, and the first tab is
     * set before initViews wires the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ctx = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tabs keeps its own reference to the Next button, separate from the activity field set in
        // initViews; both point at the same view.
        tabs = new Tabs();
        tabs.setTab(Tab.DRIVER);

        api = Api.ins(this);

        initViews();
    }

    /**
     * Looks up every form view and registers this activity as the click listener for Next, the
     * color button and the five photo tiles.
     */
    private void initViews() {
        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        etCodigoReferido = findViewById(R.id.etCodigoReferido);
        etNombre = findViewById(R.id.etNombre);
        etApellido = findViewById(R.id.etApellido);
        etClave = findViewById(R.id.etClave);
        etEmail = findViewById(R.id.etEmail);
        etCelular = findViewById(R.id.etCelular);
        etDni = findViewById(R.id.etDni);

        spTipoAuto = findViewById(R.id.spTipoAuto);
        spMarca = findViewById(R.id.spMarca);

        etModelo = findViewById(R.id.etModelo);
        etPlaca = findViewById(R.id.etPlaca);
        etAnoFabricacion = findViewById(R.id.etAnoFabricacion);
        etColor = findViewById(R.id.etColor);

        btnColor = findViewById(R.id.color_btn);

        mFoto = findViewById(R.id.foto);
        mFotoLicencia = findViewById(R.id.foto_licencia);
        mFotoAntecedentes = findViewById(R.id.foto_antecedentes);
        mFotoAuto = findViewById(R.id.foto_auto);
        mFotoSoat = findViewById(R.id.foto_soat);

        mAgree = findViewById(R.id.agree);

        btnColor.setOnClickListener(this);
        mFoto.setOnClickListener(this);
        mFotoAuto.setOnClickListener(this);
        mFotoLicencia.setOnClickListener(this);
        mFotoAntecedentes.setOnClickListener(this);
        mFotoSoat.setOnClickListener(this);

        // Configuración para términos y condiciones
        TextView agreeText = findViewById(R.id.agree_text);
        // The link handler ignores the url it receives and always opens the fixed legal page in an
        // external viewer through ACTION_VIEW.
        ClickLink t = new ClickLink() {
            @Override
            public void onLinkClick(String url) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://portal.driverapp.example/legal.html"));
                startActivity(i);
            }
        };
        agreeText.setMovementMethod(t);
    }

    /**
     * Fills every text field and selects the second entry of each spinner with generated sample
     * values; the email uses the current time in milliseconds, so repeated fills give different
     * addresses.
     */
    private void setDebugValues() {
        etNombre.setText("Debug");
        etApellido.setText("Surnamedebug");
        etClave.setText("debug");
        etEmail.setText(System.currentTimeMillis() + "@debug.example");
        etCelular.setText(String.valueOf(Util.numRand(9)));
        etDni.setText(String.valueOf(Util.numRand(8)));

        spTipoAuto.setSelection(1);
        spMarca.setSelection(1);

        etModelo.setText("Debugmodel");
        etPlaca.setText("CTX-" + Util.numRand(3));
        etAnoFabricacion.setText("201" + Util.numRand(1));
        etColor.setText("1999");
    }

    /**
     * Opens a date picker that starts on today and writes the chosen date into the view that was
     * clicked, so that view must be an EditText or the cast fails.
     */
    public void clickChooseDate(final View v) {
        Calendar newCalendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                EditText et = (EditText) v;
                // The picker gives a zero-based month, hence the +1: picking 5 March 2020 arrives
                // as month 2 and is written as "2020/03/05".
                et.setText(String.format(Locale.getDefault(), "%s/%02d/%02d", year, month + 1, day));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Lets the user pick the vehicle color from the vehicle_colors array; a confirmed choice
     * writes a hex string to etColor and tints the button, while a cancel changes nothing.
     */
    public void chooseColor() {
        new SpectrumDialog.Builder(this)
                .setColors(R.array.vehicle_colors)
                .setSelectedColor(0)
                .setDismissOnColorSelected(true)
                .setOnColorSelectedListener(new SpectrumDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(boolean positiveResult, int color) {
                        if(positiveResult) {
                            // The color is a full ARGB int, and %06X only sets a minimum width, so
                            // alpha is kept: opaque red, 0xFFFF0000, is written as "#FFFF0000".
                            etColor.setText(String.format("#%06X", color));
                            btnColor.setBgColor(color);
                        }
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the system gallery limited to images; the request id comes back to onActivityResult
     * and decides which photo slot the result fills.
     */
    private void choosePhoto(final int request_id) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, request_id);
    }

    /**
     * Copies all fields before validating, so the validators read what is on screen now; errors
     * are cleared first, so only the newly failing field shows a message.
     */
    private void clickNext() {
        getData();
        cleanErrors();
        switch (tabs.getCurrent()) {
            case DRIVER:
                validateDataDriver();
                break;
            case VEHICLE:
                validateDataVehicle();
                break;
            case PHOTOS:
                validateDataPhotos();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                clickNext();
                break;
            case R.id.color_btn:
                chooseColor();
                break;
            case R.id.foto:
                choosePhoto(SELECT_FOTO);
                break;
            case R.id.foto_auto:
                choosePhoto(SELECT_FOTO_AUTO);
                break;
            case R.id.foto_licencia:
                choosePhoto(SELECT_FOTO_LICENCIA);
                break;
            case R.id.foto_antecedentes:
                choosePhoto(SELECT_FOTO_ANTECEDENTES);
                break;
            case R.id.foto_soat:
                choosePhoto(SELECT_FOTO_SOAT);
                break;
        }
    }

    /**
     * Trims every text field, so input made only of spaces counts as empty. Spinners store the
     * text of the selected item, and fields from every panel are copied on each call, whichever
     * panel is showing.
     */
    private void getData () {
        driver.setCodigo_referido(etCodigoReferido.getText().toString().trim());
        driver.setNombre(etNombre.getText().toString().trim());
        driver.setApellido(etApellido.getText().toString().trim());
        driver.setClave(etClave.getText().toString().trim());
        driver.setEmail(etEmail.getText().toString().trim());
        driver.setCelular(etCelular.getText().toString().trim());
        driver.setDni(etDni.getText().toString().trim());

        driver.setTipo_auto(spTipoAuto.getSelectedItem().toString());
        driver.setMarca(spMarca.getSelectedItem().toString());

        driver.setModelo(etModelo.getText().toString().trim());
        driver.setPlaca(etPlaca.getText().toString().trim());
        driver.setAno_fabricacion(etAnoFabricacion.getText().toString().trim());
        driver.setColor(etColor.getText().toString().trim());
    }

    /**
     * Clears only the fields that the driver and vehicle validators can mark; the other fields
     * never receive an error.
     */
    private void cleanErrors() {
        etNombre.setError(null);
        etApellido.setError(null);
        etClave.setError(null);
        etEmail.setError(null);
        etCelular.setError(null);
        etModelo.setError(null);
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, putting focus there, so only
     * one error is shown per press.
     */
    private void validateDataDriver() {
        if (driver.getNombre().isEmpty()) {
            etNombre.setError("Ingresa tu nombre");
            etNombre.requestFocus();
        } else if (driver.getApellido().isEmpty()) {
            etApellido.setError("Ingresa tu apellido");
            etApellido.requestFocus();
        } else if (driver.getClave().isEmpty()) {
            etClave.setError("Elige una contraseña");
            etClave.requestFocus();
        } else if (driver.getEmail().isEmpty()) {
            etEmail.setError("Ingresa un e-mail valido");
            etEmail.requestFocus();
        } else if (driver.getCelular().length() != 9) {
            etCelular.setError("Ingresa un número de celular válido");
            etCelular.requestFocus();
        } else {
            tabs.next();
        }
    }

    /**
     * The model is the only vehicle field checked; type, brand, plate, year and color can move on
     * empty.
     */
    private void validateDataVehicle() {
        if (driver.getModelo().isEmpty()) {
            etModelo.setError("Indica el modelo de tu vehículo");
            etModelo.requestFocus();
        } else {
            tabs.next();
        }
    }

    /**
     * Requires the profile, vehicle, license and SOAT photos and the terms checkbox, in that
     * order; the antecedentes photo is not among these checks.
     */
    private void validateDataPhotos() {
        if (driver.getFoto() == null) {
            Util.alert(this, "Debes elegir una foto para tu perfil");
        } else if (driver.getFoto_auto() == null) {
            Util.alert(this, "Elegir foto: Vehículo");
        } else if (driver.getFoto_licencia() == null) {
            Util.alert(this, "Elegir foto: Licencia de conducir");
        } else if (driver.getFoto_soat() == null) {
            Util.alert(this, "Elegir foto: SOAT");
        } else if (!mAgree.isChecked()) {
            Util.alert(this, R.string.invalid_agree);
        } else {
            register();
        }
    }

    /**
     * Sends the collected DriverFull to Api and shows a blocking progress dialog until one of the
     * two callbacks dismisses it.
     */
    private void register() {
        final ProgressDialog dialog = ProgressDialog.show(ctx, "Registrando", "Espere un momento por favor...", true);
        dialog.show();
        Pref pref = Pref.ins(this);
        // Attaches the Firebase token read from preferences under "frb_token" before the request
        // goes out.
        driver.setFirebase(pref.getString(Pref.KEY_FRB_TOKEN));
        api.register(driver, new LL<Login>() {
            @Override
            public void onError() {
                dialog.dismiss();
                new AlertDialog.Builder(ctx)
                        .setTitle("Error al registrar")
                        .setMessage("Se produjo un error al intentar registrar")
                        .setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick (DialogInterface dialogInterface,int i){
                                // Retry runs register again from the start, so a new progress
                                // dialog is shown and the token is read again.
                                register();
                            }
                        })
                        .setNegativeButton("Cancelar", null)
                        .show();
            }

            @Override
            public void onSuccess (Login response){
                dialog.dismiss();
                // A response that arrives but is not successful shows the server's msg text and
                // leaves the form as it was, so the user can correct it and press Terminar again.
                if (response.success()) {
                    // The token has to be saved before doFileUpload runs, because that method
                    // reads it back from Pref to authorize the photo upload.
                    Pref.ins(ctx).setToken(response.token);
                    doFileUpload();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(VRegister.this);
                    adb.setTitle("Ha ocurrido un problema");
                    adb.setMessage(response.msg);
                    adb.setPositiveButton(android.R.string.ok, null);
                    adb.show();
                }
            }
        });
    }

    /**
     * Any result other than RESULT_OK, including the user backing out of the gallery, shows the
     * #0002 toast and leaves the photo fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            Util.toast(ctx, "Se produjo un error #0002");
            return;
        }
        String path = null;
        switch (requestCode) {
            case SELECT_FOTO:
                path = getPath(data.getData());
                driver.setFoto(path);
                // Darkens the tile with a multiply filter as a visible sign that this slot now
                // holds a photo; the tint stays even if a later pick for the same slot is
                // canceled.
                mFoto.getBackground().setColorFilter(Color.parseColor("#DDDDDD"), PorterDuff.Mode.MULTIPLY);
                break;
            case SELECT_FOTO_AUTO:
                path = getPath(data.getData());
                driver.setFoto_auto(path);
                mFotoAuto.getBackground().setColorFilter(Color.parseColor("#DDDDDD"), PorterDuff.Mode.MULTIPLY);
                break;
            case SELECT_FOTO_LICENCIA:
                path = getPath(data.getData());
                driver.setFoto_licencia(path);
                mFotoLicencia.getBackground().setColorFilter(Color.parseColor("#DDDDDD"), PorterDuff.Mode.MULTIPLY);
                break;
            case SELECT_FOTO_ANTECEDENTES:
                path = getPath(data.getData());
                driver.setFoto_antecedentes(path);
                mFotoAntecedentes.getBackground().setColorFilter(Color.parseColor("#DDDDDD"), PorterDuff.Mode.MULTIPLY);
                break;
            case SELECT_FOTO_SOAT:
                path = getPath(data.getData());
                driver.setFoto_soat(path);
                mFotoSoat.getBackground().setColorFilter(Color.parseColor("#DDDDDD"), PorterDuff.Mode.MULTIPLY);
                break;
        }
    }

    /**
     * Turns a content Uri into a file path by querying the MediaStore DATA column and reading the
     * first row.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Decodes a downscaled copy of the image, saves it to the MediaStore as a new entry, and
     * returns that entry's file path.
     */
    public String resizeImage(Uri selectedImage) {
        String path = getPath(selectedImage);
        Bitmap bitmap;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the width and height into options, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int width_tmp = options.outWidth, height_tmp = options.outHeight;

        int scale = 1;
        // Sets the sample factor from the shorter side in whole thousands: 3000x2000 gives min(3,
        // 2) = 2, so the image is decoded at half size; anything under 1000 on a side gives 0,
        // which BitmapFactory treats like 1, so no reduction.
        scale = Math.min(width_tmp / 1000, height_tmp / 1000);

        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        options.inPurgeable = true;

        bitmap = BitmapFactory.decodeFile(path, options);

        String mediaImage = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
        return getPath(Uri.parse(mediaImage));
    }

    /**
     * Uploads one file to a fixed test address as the "foto" part, with the same notification
     * setup as doFileUpload. Only completion is logged; errors and cancels are ignored.
     */
    private void uploadTest(String path) {
        try {
            String uploadServerUri = "http://beta.uploads.example/app/driver/uploadtest.php";

            UploadNotificationConfig config = new UploadNotificationConfig();
            config.setTitle("Subiendo imágenes");
            config.setClickIntent(new Intent(this, VSplash.class));
            config.setClearOnAction(true);
            config.setErrorMessage("Se produjo un error al subir");
            config.setInProgressMessage("Cargando imágenes");

            //Uploading code
            MultipartUploadRequest req = new MultipartUploadRequest(this, uploadServerUri);
            req.addFileToUpload(path, "foto");
            req.setNotificationConfig(config);
            // The upload library retries a failed request up to five times before reporting an
            // error to the delegate.
            req.setMaxRetries(5);
            req.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(UploadInfo uploadInfo) {

                }

                @Override
                public void onError(UploadInfo uploadInfo, Exception exception) {

                }

                @Override
                public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Log.i("ACS", String.format(Locale.getDefault(),
                            "ID %1$s: completed in %2$ds at %3$.2f Kbit/s. Response code: %4$d, body:[%5$s]",
                            uploadInfo.getUploadId(), uploadInfo.getElapsedTime() / 1000, uploadInfo.getUploadRate(),
                            serverResponse.getHttpCode(), serverResponse.getBodyAsString()));
                }

                @Override
                public void onCancelled(UploadInfo uploadInfo) {

                }
            });
            req.startUpload();
        } catch (Exception e) {
            Log.e("ACS", e.getMessage(), e);
        }
    }

    /**
     * Sends the photo paths in one multipart request, each under its own part name, along
     * with the saved auth token; the library shows a notification and a click on it opens VSplash.
     */
    private void doFileUpload() {
        Pref pref = Pref.ins(ctx);
        String token = pref.getToken();
        try {
            UploadNotificationConfig config = new UploadNotificationConfig();
            config.setTitle("Subiendo imágenes");
            config.setClickIntent(new Intent(this, VSplash.class));
            config.setClearOnAction(true);
            config.setErrorMessage("Se produjo un error al subir");
            config.setInProgressMessage("Cargando imágenes");

            //Uploading code
            MultipartUploadRequest req = new MultipartUploadRequest(this, Env.host("https://portal.driverapp.example/driver/profile/subirFotos"));
            req.addFileToUpload(driver.getFoto(), "foto");
            req.addFileToUpload(driver.getFoto_auto(), "foto_auto");
            req.addFileToUpload(driver.getFoto_licencia(), "foto_licencia");
            req.addFileToUpload(driver.getFoto_soat(), "foto_soat");
            // The antecedentes photo is optional, so it is sent only when one was picked.
            if (driver.getFoto_antecedentes() != null) req.addFileToUpload(driver.getFoto_antecedentes(), "foto_antecedentes");
            // The token sent here is the one register just stored, which ties the photos to the
            // new account.
            req.addParameter("token", token);
            req.setNotificationConfig(config);
            req.setMaxRetries(5);

            // A blocking dialog is shown while the upload runs; each of its ends dismisses it.
            final ProgressDialog dialog = ProgressDialog.show(ctx, "Registrando", "Cargando imágenes...", true);
            dialog.show();

            req.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(UploadInfo uploadInfo) {
                }

                @Override
                public void onError(UploadInfo uploadInfo, Exception exception) {
                    dialog.dismiss();
                    new AlertDialog.Builder(ctx)
                            .setTitle("Error")
                            .setMessage("Se produjo un error al cargar imágenes")
                            .setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Retry builds and starts a whole new request with all five
                                    // files, not just the part that failed.
                                    doFileUpload();
                                }
                            })
                            .setNegativeButton("Cancelar", null)
                            .show();
                }

                @Override
                public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Log.i("ACS", String.format(Locale.getDefault(),
                            "ID %1$s: completed in %2$ds at %3$.2f Kbit/s. Response code: %4$d, body:[%5$s]",
                            uploadInfo.getUploadId(), uploadInfo.getElapsedTime() / 1000, uploadInfo.getUploadRate(),
                            serverResponse.getHttpCode(), serverResponse.getBodyAsString()));
                    // On completion the activity closes and the thank-you screen opens; the result
                    // is only logged, not checked for an HTTP error code.
                    dialog.dismiss();
                    finish();
                    Nav.openThank(ctx);
                }

                @Override
                public void onCancelled(UploadInfo uploadInfo) {
                    dialog.dismiss();
                }
            });
            req.startUpload();
        } catch (Exception e) {
            Log.e("ACS", e.getMessage(), e);
            Util.alert(ctx, "Se produjo un error al cargar imágenes");
        }
    }

    /**
     * Makes the toolbar up arrow behave like the back key, so it also steps back through the
     * panels.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back steps to the previous panel, and only on the first panel does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (tabs.getCurrent() == Tab.DRIVER) {
            // The name stays null only until getData first runs. After any Next press it holds the
            // trimmed field text, so the exit warning is shown even if the fields are now empty.
            if (driver.getNombre() == null) {
                finish();
            } else {
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setMessage("Se perderán los datos ingresados.");
                adb.setPositiveButton("Salir", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
                adb.setNegativeButton("Permanecer", null);
                adb.show();
            }
        } else {
            // On the vehicle or photos panel, back moves one panel backward and keeps everything
            // entered.
            tabs.prev();
        }
    }
}
