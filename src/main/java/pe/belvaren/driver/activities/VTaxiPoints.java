/*
 * Shows the driver's points screen: weekly service totals, a progress bar per vehicle category
 * with its price and service ranges, and a points history list. onCreate finds the views and wires
 * the catalog and history buttons. Every onResume sends three independent Api requests, and each
 * callback fills its own part of the layout. A counter shared by showLoading and hideLoading keeps
 * one spinner up while any request is pending, and a failed request hides the content and offers
 * to close the screen.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsButton;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.progressview.ProgressView;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.models.CategoryTaxiPoint;
import pe.belvaren.driver.models.PescaPuntos;
import pe.belvaren.driver.models.RangeTaxiPoint;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.models.RspItem;
import pe.belvaren.driver.models.WeekService;
import pe.belvaren.driver.utils.Alert;

public class VTaxiPoints extends Base {
    /**
     * Set to this in onCreate and used as the Context for the API, the inflaters, the alerts and
     * navigation.
     */
    private Context ctx;
    AcsButton btnVerCatalogo;
    AcsButton btnHistorial;
    LinearLayout linearLayoutContainerCategory;
    LinearLayout linearLayoutPescapuntos;
    LinearLayout linearLayoutGlobal;
    ProgressBar loadingGlobal;
    /**
     * Number of requests still awaiting an answer; starts at 0.
     */
    private int loading;

    TextView title_pescapuntos;
    TextView tv_count_services_week;
    TextView tv_fecha_venc;
    ProgressView progresPuntosAcumuladosFecha;
    ProgressView progresNivelSatisfaccionCliente;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtaxi_points);
        setBackArrow();
        this.ctx = this;
        getIntentData();
        initViews();
    }
    /**
     * Data reloads on every resume, including after returning from the catalog or history screen,
     * so the removeAllViews calls in loadData keep the lists from filling up with repeated rows.
     */
    @Override protected void onResume() {
        super.onResume();
        loadData();
    }

    private void initViews(){
        progresPuntosAcumuladosFecha = findViewById(R.id.progresPuntosAcumuladosFecha);
        progresNivelSatisfaccionCliente = findViewById(R.id.progresNivelSatisfaccionCliente);
        linearLayoutContainerCategory = findViewById(R.id.linearLayoutContainerCategory);
        linearLayoutPescapuntos = findViewById(R.id.linearLayoutPescapuntos);
        tv_count_services_week = findViewById(R.id.tv_count_services_week);
        tv_fecha_venc = findViewById(R.id.tv_fecha_venc);
        linearLayoutGlobal = findViewById(R.id.linearLayoutGlobal);
        loadingGlobal = findViewById(R.id.loadingGlobal);
        title_pescapuntos = findViewById(R.id.title_pescapuntos);

        btnVerCatalogo = findViewById(R.id.btnVerCatalogo);
        btnVerCatalogo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                VCatalogoPremios.show(ctx);
            }
        });

        btnHistorial = findViewById(R.id.btnHistorial);
        btnHistorial.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                VHistoryTaxiPoints.show(ctx);
            }
        });
    }

    private void loadData(){
        // All three requests share one spinner, which stays until the last of them has answered.
        showLoading();
        // The three requests are independent and may answer in any order, so each callback writes
        // only to its own views.
        Api.ins(ctx).getWeekServices(new L<RspItem<WeekService>>() {
            @Override public void onSuccess(RspItem<WeekService> rsp) {
                hideLoading();
                if (rsp.ok) {
                    tv_count_services_week.setText(rsp.item.count_services);
                    tv_fecha_venc.setText(rsp.item.points_validated_text);
                    // Both bars are filled to 100 of 100, so they act as labelled banners and only
                    // their label text changes with the data.
                    progresPuntosAcumuladosFecha.setVisibility(View.VISIBLE);
                    progresNivelSatisfaccionCliente.setVisibility(View.VISIBLE);
                    progresPuntosAcumuladosFecha.setMax(100);
                    progresPuntosAcumuladosFecha.setProgress(100);
                    progresPuntosAcumuladosFecha.setLabelText(rsp.item.accumulated_points);
                    progresNivelSatisfaccionCliente.setMax(100);
                    progresNivelSatisfaccionCliente.setProgress(100);
                    progresNivelSatisfaccionCliente.setLabelText(rsp.item.qualified_points_text);

                } else {
                    Alert.info(ctx, rsp.msg);
                }
            }
            // Any failed request hides the whole content area and shows an alert; the screen
            // closes only when the alert reports isOk true.
            @Override public void onError() {
                hideLoading();
                linearLayoutGlobal.setVisibility(View.GONE);
                Alert.info(ctx, "Error interno", new LBoolean() {
                    @Override public void onBoolean(boolean isOk) {
                        if (isOk) finish();
                    }
                });
            }
        });

        showLoading();
        Api.ins(ctx).getStatsBonusByVehicle(new L<RspArr<CategoryTaxiPoint>>() {
            @Override public void onSuccess(RspArr<CategoryTaxiPoint> rsp) {
                hideLoading();
                if (!rsp.ok) { Alert.info(ctx, rsp.msg); return; }
                // Cleared first because each resume rebuilds the category list from scratch.
                linearLayoutContainerCategory.removeAllViews();
                for (CategoryTaxiPoint cat : rsp.items) {
                    View catView = LayoutInflater.from(ctx).inflate(R.layout.item_category_taxipoint, linearLayoutContainerCategory, false);
                    TextView title = catView.findViewById(R.id.titleTextView);
                    title.setText(cat.title);
                    ProgressView progress = catView.findViewById(R.id.progressCategoria);
                    progress.setMax(100);
                    // Percentage of services done, for example 3 of 12 gives 25; a
                    // count_services_max of 0 gives 0.
                    float progreso = cat.count_services_max == 0 ? 0 : ((float) cat.count_services_current / (float) cat.count_services_max)*100;
                    progress.setProgress(progreso);
                    progress.setLabelText(cat.count_services_current_text);

                    LinearLayout containerPrecios = catView.findViewById(R.id.linearLayoutPrecios);
                    LinearLayout containerServices = catView.findViewById(R.id.linearLayoutServices);
                    // Each range adds one price cell and one service-count cell, so the n-th
                    // entries of both rows describe the same range.
                    for (RangeTaxiPoint range : cat.ranges) {
                        //pintando precios de categoria
                        View precioView = LayoutInflater.from(ctx).inflate(R.layout.item_category_precio_taxipoint, containerPrecios, false);
                        TextView tv_amount_text = precioView.findViewById(R.id.tv_amount_text);
                        tv_amount_text.setText(range.amount_text);
                        containerPrecios.addView(precioView);

                        //pintando services de categoria
                        View serviceView = LayoutInflater.from(ctx).inflate(R.layout.item_category_service_taxipoint, containerServices, false);
                        TextView tv_count_services_text = serviceView.findViewById(R.id.tv_count_services_text);
                        // String.valueOf turns the count into text; if services is an int, passing
                        // it straight to setText would be read as a resource id.
                        tv_count_services_text.setText(String.valueOf(range.services));
                        containerServices.addView(serviceView);
                    }

                    linearLayoutContainerCategory.addView(catView);
                }
            }
            @Override public void onError() {
                hideLoading();
                linearLayoutGlobal.setVisibility(View.GONE);
                Alert.info(ctx, "Error interno", new LBoolean() {
                    @Override public void onBoolean(boolean isOk) {
                        if (isOk) finish();
                    }
                });
            }
        });

        showLoading();
        Api.ins(ctx).getHistoryPoints(new L<RspArr<PescaPuntos>>() {
            @Override public void onSuccess(RspArr<PescaPuntos> rsp) {
                hideLoading();
                if (!rsp.ok) { Alert.info(ctx, rsp.msg); return; }
                // Old history rows are removed before the new list is drawn.
                linearLayoutPescapuntos.removeAllViews();
                // The section title is shown only when there is at least one history entry.
                if (!rsp.items.isEmpty()) {
                    title_pescapuntos.setVisibility(View.VISIBLE);
                }
                for (PescaPuntos item : rsp.items) {
                    View pescaView = LayoutInflater.from(ctx).inflate(R.layout.item_pescapuntos_taxipoint, linearLayoutPescapuntos, false);
                    TextView title = pescaView.findViewById(R.id.tv_title);
                    TextView amount = pescaView.findViewById(R.id.tv_amount);
                    title.setText(item.title);
                    amount.setText(item.amount_text);
                    linearLayoutPescapuntos.addView(pescaView);
                }
            }
            @Override public void onError() {
                hideLoading();
                linearLayoutGlobal.setVisibility(View.GONE);
                Alert.info(ctx, "Error interno", new LBoolean() {
                    @Override public void onBoolean(boolean isOk) {
                        if (isOk) finish();
                    }
                });
            }
        });
    }

    /**
     * Each call pairs with one hideLoading in the matching callback. With three calls in loadData
     * the counter reaches 3, and the spinner hides only when the last answer brings it back to 0.
     */
    private void showLoading(){
        loading++;
        loadingGlobal.setVisibility(View.VISIBLE);
    }
    /**
     * Pre-decrement makes the check see the count after this answer: 3 to 2 and 2 to 1 keep the
     * spinner, and 1 to 0 hides it.
     */
    private void hideLoading(){
        if (--loading == 0) loadingGlobal.setVisibility(View.GONE);
    }    
    
    private void btnTmp(){
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("rsp.msg");
        builder.setPositiveButton("Regresar a mis Taxipuntos", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }

    private void getIntentData(){
        getIntent().getStringExtra("amount");
    }
    
    /**
     * Starts the screen with no flags, so it opens on top of the caller.
     */
    public static void show(Context ctx){
        ctx.startActivity(new Intent(ctx, VTaxiPoints.class));
    }
}
