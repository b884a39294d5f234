/*
 * Gates app start-up. On each resume it checks location permissions, asking through Dexter when
 * none of fine, coarse or background location is granted. go() then needs a network connection
 * and, from API 30, background location before it routes anywhere. With no saved token it opens
 * login; otherwise it calls the verify endpoint, stores the returned driver, settings, vehicle,
 * zones and response in Pref, and picks the next screen: a forced-update dialog, the main screen
 * (restarting a ride or the tracker connection first), the thank-you screen or login. The retry
 * and refresh buttons re-enter go(), and lifeCycleVSplash records the latest lifecycle stage for
 * any code that reads it.
 */
package pe.belvaren.driver.activities;

import acs.utils.Acs;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.First;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;

public class VSplash extends Base {

    public static final String TAG = "ACS.VSplash";
    /**
     * Static lifecycle marker: 1 after onResume, 2 after onStop, and 3 after onDestroy as well as
     * before the first resume. Being static, it outlives each instance and reflects whichever
     * splash ran last.
     */
    public static int lifeCycleVSplash = 3;
    @BindView(R.id.message) TextView _message;
    @BindView(R.id.retrying) Button _retrying;
    @BindView(R.id.beta) TextView _beta;
    @BindView(R.id.version) TextView _version;
    @BindView(R.id.btnRefresh) Button _btnRefresh;

    private int BACKGROUND_LOCATION_PERMISSION_CODE = 02;
    /**
     * Set while Dexter asks for the permissions: its listener calls go(), so the resume that
     * follows its dialog skips the check.
     */
    private boolean askingPermissions = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_splash);

        _beta.setVisibility(View.GONE);
        // Shows, for example, "v1.2 (12)" for version name 1.2 and version code 12.
        _version.setText(String.format("v%s (%s)", Util.getVersionName(), Util.getVersionCode()));

        Util.log("VSPLASH onCreate");

    }

    @Override public void onResume() {
        super.onResume();
        lifeCycleVSplash = 1;
        // Runs on every resume, so coming back from the system permission screen re-runs the whole
        // check and go(); after Dexter's dialog its listener does that instead.
        if (askingPermissions) {
            askingPermissions = false;
        } else {
            checkLocationPerms();
        }
    }
    @Override protected void onStop() {
        super.onStop();
        lifeCycleVSplash = 2;
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        lifeCycleVSplash = 3;
    }

    /**
     * This button is only made visible by go() when there is no connection; tapping it repeats the
     * whole go() flow.
     */
    @OnClick(R.id.retrying) void __retrying() {
        go();
    }

    /**
     * This button is made visible by go() when background location is missing, so the driver can
     * re-run the flow after changing the setting.
     */
    @OnClick(R.id.btnRefresh) void __btn_refresh() {
        go();
    }

    
    /**
     * Returns true when fine location is granted and, on API 30 and up, background location as
     * well; below API 30 fine location alone is enough. Example: on API 31 with location allowed
     * only while in use, fine is granted but background is not, so the result is false and go()
     * asks again. The status text is only printed to standard output.
     */
    private boolean checkLocationPerms2doPlano() {
        boolean isAllGranted = false;
        String _status_permission ="No tiene Background Location Permission is granted";

        int finePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);


        if (finePermission == PackageManager.PERMISSION_GRANTED) {
            // Build.VERSION.SDK_INT returns the API level of the device the app runs on.
            // Build.VERSION_CODES gives a list of Android Versions.
            // 30 for Build.VERSION_CODES.R check
            if(Build.VERSION.SDK_INT >= 30){

                int backgroundPermission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION);

                if (backgroundPermission == PackageManager.PERMISSION_GRANTED) {
                    _status_permission="Sí dio Background Location Permission is granted (Permitir todo el tiempo)";
                    isAllGranted = true;
                }

            }else{
                isAllGranted = true;
            }
        }

        System.out.println("ver permisos: "+_status_permission);
        return isAllGranted;
    }

    /**
     * Asks for background location on its own. When the system reports that a rationale should be
     * shown, a dialog that cannot be dismissed explains the need first, and the request is made
     * only after OK is tapped.
     */
    private void alertIsRequiredLocationTodoElTiempo() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            Log.i(TAG, "askPermissionForBackgroundUsage");

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            dialog.setIcon(R.drawable.ic_warning_msg_24);
            dialog.setTitle("Es necesario permitir ubicación todo el tiempo");
            dialog.setMessage(appName + " funciona mejor si puede acceder \"siempre\" a tu ubicación");

            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    ActivityCompat.requestPermissions(VSplash.this,
                            new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                            BACKGROUND_LOCATION_PERMISSION_CODE);

                }
            });
            dialog.setCancelable(false);
            dialog.show();

        } else {
            // Directly ask for the permission
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    BACKGROUND_LOCATION_PERMISSION_CODE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult");

      // Only request code 11120 is handled; any other result is ignored here. RESULT_OK resumes
      // go(), while any other result shows an alert that closes the screen once dismissed.
      if(requestCode==11120){
          if(resultCode == RESULT_OK) {
              go();
          }else{
              Util.alert(ctx, "Debes aceptar los permisos para usar la app.", new LBoolean() {
                  @Override
                  public void onBoolean(boolean isOk) {
                      finish();
                  }
              });
          }
      }
    }

    /**
     * Dexter is used only when fine, coarse and background location are all missing. If any one of
     * them is granted, control goes straight to go(), which then runs its own fine and background
     * check. Storage permissions are bundled into the same request.
     */
    void checkLocationPerms() {
        if(permisoOtorgado(Manifest.permission.ACCESS_FINE_LOCATION)==false &&
                permisoOtorgado(Manifest.permission.ACCESS_COARSE_LOCATION)==false &&
                permisoOtorgado(Manifest.permission.ACCESS_BACKGROUND_LOCATION)==false) {
            List<String> permissions = new ArrayList<>();

            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // From API 30 on, background location is requested separately
            if(Build.VERSION.SDK_INT >= 30){
                Log.i(TAG, ">= 11 Build.VERSION_CODES.Q");
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }else{
                Log.i(TAG, "< 11 Build.VERSION_CODES.Q");
                permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }

            askingPermissions = true;
            Dexter.withActivity(ctx).withPermissions(permissions).withListener(new BaseMultiplePermissionsListener() {
                @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // The report is stored before go() runs. go() is called whatever the user
                    // chose, so any refusal is caught by go()'s own permission check rather than
                    // here.
                    Pref.ins(ctx).setPermissions(report);
                    // clear denied state
                    ArrayList<PermissionRequest> denied = new ArrayList<>();
                    Pref.ins(ctx).setPermissionsRequest(denied);
                    go();
                }

                @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    Log.i(TAG, "__permitir.onPermissionRationaleShouldBeShown");
                    // Continues straight to the system dialog without showing an explanation of
                    // its own.
                    token.continuePermissionRequest();
              }
            }).check();
        } else {
            Log.i(TAG, "checkLocationPerms: permiso otorgado");
            go();
        }
    }

    boolean permisoOtorgado(String permiso) {
        int opcion=ContextCompat.checkSelfPermission(this, permiso);
        return opcion == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs its steps in order: connectivity, background-capable location, saved token, then server
     * verification. Each failing step stops the chain and leaves a button or dialog to resume.
     * Every branch that leaves the screen calls finish(), so the splash does not stay behind the
     * next activity.
     */
    private void go(){
        Log.i(TAG, "Entro go");
        // Offline, it shows the message and the retry button and stops. Online, it hides both in
        // case an earlier attempt showed them.
        if(!Util.isConnected(this)){
            _message.setText("Verifica tu conexión a internet");
            _message.setVisibility(View.VISIBLE);
            _retrying.setVisibility(View.VISIBLE);
            return;
        }else{
            _message.setVisibility(View.GONE);
            _retrying.setVisibility(View.GONE);
        }

        if (checkLocationPerms2doPlano()){
            // No saved token means there is no session, so verification is skipped and login
            // opens.
            if (Acs.isEmpty(Pref.ins(ctx).getToken())){
                Nav.openLogin(this);
                finish();
            }else{
                Api.ins(ctx).verify(new LL<First>() {
                    @Override public void onSuccess(First rsp) {
                        if (rsp.success()){
                            // The driver, settings, vehicle, zones and whole response are saved to
                            // Pref before any branch is taken, including the update prompt.
                            user = rsp.driver;
                            Pref.ins(ctx).setSettings(rsp.settings);
                            Pref.ins(ctx).setUser(user);
                            Pref.ins(ctx).setVehiculo(rsp.vehiculo);
                            Pref.ins(ctx).setZones(rsp.zones);
                            Pref.ins(ctx).setVerify(rsp);
                            // When the server flags an update, the dialog cannot be cancelled. Its
                            // only button opens the store listing for this package and closes the
                            // splash, so the flow stops here.
                            if(rsp.update) {
                                AlertDialog.Builder d = new AlertDialog.Builder(ctx);
                                d.setMessage(rsp.update_message);
                                d.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                                        Util.openPlayStore(ctx, getPackageName());
                                        finish();
                                    }
                                });
                                d.setCancelable(false);
                                d.show();
                            }else{
                                finish();

                                // An open ride (id_carrera greater than 0) takes precedence and
                                // tracking resumes for it. Otherwise the tracker reconnects only
                                // when getConectado() equals 1. The main screen opens in both
                                // cases.
                                if(rsp.id_carrera > 0){
                                    FTracker.initRace(ctx, rsp.id_carrera);
                                }else if(user.getConectado()==1){
                                    FTracker.conectar(ctx);
                                }
                                VMain.open(ctx);
                            }
                        }else if("nuevo".equals(rsp.data)){
                            Nav.openThank(ctx);
                            finish();
                        }else if ("sin_acceso".equals(rsp.data)){
                            Pref.ins(ctx).logOut();
                            Util.alert(ctx, rsp.msg, new LBoolean() {
                                @Override public void onBoolean(boolean isOk) {
                                    Nav.openLogin(ctx);
                                    finish();
                                }
                            });
                        }else{
                            Nav.openLogin(ctx);
                            finish();
                        }
                    }
                    // A failed verify call closes the splash once its alert is dismissed, with no
                    // retry path from here.
                    @Override public void onError() {
                        Util.alert(ctx, "Ha ocurrido un error", new LBoolean() {
                            @Override public void onBoolean(boolean isOk) {
                                finish();
                            }
                        });
                    }
                });
            }
        }else {
            Log.i(TAG, "else checkLocationPerms2doPlano()");
            // Leaves a refresh button visible so go() can be re-run after the driver answers the
            // background-location prompt.
            _btnRefresh.setVisibility(View.VISIBLE);
            alertIsRequiredLocationTodoElTiempo();
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the current task, so the splash becomes its only
     * activity and the start-up flow runs again. NEW_TASK also allows calling this from a
     * non-activity Context.
     */
    public static void open(Context ctx){
        Intent i = new Intent(ctx, VSplash.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(i);
    }

    private void verificarVersionAndroidSuperior11(){
        String APP_API_VERSION =  Build.VERSION.RELEASE ;
        if (Integer.parseInt(Build.VERSION.RELEASE) >= 11) { Toast.makeText(VSplash.this, "Version de SO es >= 11", Toast.LENGTH_SHORT).show(); }
        System.out.println("My Android SDK: " + Build.VERSION.SDK_INT+" ("+APP_API_VERSION+")");
    }

    /**
     * Fetches the messaging token asynchronously and sends it to the server through Api. If the
     * fetch fails, the error is logged and nothing is sent.
     */
    private void getTokenFCM() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.i(TAG, "Error al obtener token", task.getException());
                            return;
                        }
                        String token = task.getResult();
                        Log.i(TAG, "getTokenFCM VSplash: token obtenido");
                        Api.ins(ctx).tokenFCM(token);
                    }
                });
    }
}
