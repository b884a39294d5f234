/*
 * Dialog that fetches the assigned vehicles, shows them in a list and passes the tapped one to the
 * caller's listener before closing. The AcsBox covers the list while loading, then switches to an
 * empty or error state, or hides, depending on the reply. init is the only way to create the
 * dialog: it builds and shows it, and showing triggers onCreate and the fetch.
 */
package pe.belvaren.driver.dialogs;

import acs.utils.AcsBox;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.adapters.AVehiculo;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.models.Vehiculo;
import pe.belvaren.driver.utils.Nav;

/**
 * Cuadro de diálogo para elegir un vehículo asignado.
 */
public class DChooseVehiculo extends Dialog {
    public Context ctx;
    private AVehiculo adapter;
    private L<Vehiculo> listener;

    @BindView(R.id.box) AcsBox _box;
    @BindView(R.id.list) RecyclerView _list;

    private DChooseVehiculo(Context ctx, L<Vehiculo> listener){
        super(ctx, R.style.Dialog);
        this.ctx = ctx;
        this.listener = listener;
    }

    /**
     * Showing the dialog runs onCreate, which binds the views and starts loadData, so the returned
     * instance is already on screen.
     */
    public static DChooseVehiculo init(Context ctx, L<Vehiculo> listener){
        DChooseVehiculo v = new DChooseVehiculo(ctx, listener);
        v.show();
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.d_choose_vehiculo);
        ButterKnife.bind(this);
        // An item tap first reports the vehicle to the caller, then closes this dialog.
        adapter = new AVehiculo(ctx, new LL<Vehiculo>() {
            @Override
            public void onSuccess(Vehiculo data) {
                listener.onSuccess(data);
                dismiss();
            }
        });
        // lista
        _list.setLayoutManager(new LinearLayoutManager(ctx));
        _list.setAdapter(adapter);
        // data.
        loadData();
    }

    void loadData(){
        _box.setLoading();
        Api.ins(ctx).vehiculosAsignados(new L<RspArr<Vehiculo>>() {
            @Override
            public void onSuccess(RspArr<Vehiculo> data) {
                // An unsuccessful reply is handled like a failed call. An empty item list shows
                // the empty state and leaves the adapter unchanged.
                if (!data.success()) onError();
                else if (data.items.isEmpty()) _box.setEmpty();
                else {
                    adapter.setItems(data.items);
                    _box.hide();
                }
            }
            @Override
            public void onError() {
                // The retry action opens the login screen rather than calling loadData again.
                _box.setError(new AcsBox.OnRetryng() {
                    @Override
                    public void onRetryng() {
                        Nav.openLogin(ctx);
                    }
                });
            }
        });
    }


    /**
     * Uses cancel rather than dismiss, so a cancel listener set by the caller runs; the vehicle
     * listener is not called.
     */
    @OnClick(R.id.close) void __close(){
        cancel();
    }
}
