/*
 * Shows the driver's points screen and refreshes it each time the activity comes to the
 * foreground. Three independent API requests feed it: one for the weekly service count and
 * accumulated points, one for per-category bonus progress, and one for the points history; the
 * last two rebuild their containers from scratch. initViews runs in onCreate, and onResume, which
 * Android always calls after onCreate, triggers loadData, so the views are bound before any
 * callback writes to them. Each request handles its own failure with an info alert, so one section
 * can fill while another fails.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.progressview.ProgressView;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.CategoryTaxiPoint;
import pe.belvaren.driver.models.PescaPuntos;
import pe.belvaren.driver.models.RangeTaxiPoint;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.models.RspItem;
import pe.belvaren.driver.models.WeekService;
import pe.belvaren.driver.utils.Alert;

public class VTaxiPointsSinRangos extends Base {
    // Declarar Progress Views
    ProgressView progresPuntosAcumuladosFecha;
    ProgressView progresNivelSatisfaccionCliente;
    // Declarar TextView adicionales si se requieren para los detalles de los puntos
    TextView tv_count_services_week;
    TextView tv_fecha_venc;


    LinearLayout linearLayoutContainerCategory;
    LinearLayout linearLayoutPescapuntos;



    AcsButton btnVerCatalogo;


    AcsButton btnHistorial;

    /**
     * Refers to this activity and serves as the Context for requests, alerts, dialogs and
     * inflation.
     */
    private Context ctx;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtaxi_points);
        setBackArrow();

        // Assigned before initViews and before the first loadData, so no click listener or API
        // callback ever reads a null ctx.
        this.ctx = this;

        getIntentData();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();  // Aseguramos que se actualicen los datos cada vez que la actividad se retorne al frente.
    }

    private void initViews() {
        progresPuntosAcumuladosFecha =  findViewById(R.id.progresPuntosAcumuladosFecha);
        progresNivelSatisfaccionCliente =  findViewById(R.id.progresNivelSatisfaccionCliente);
        // The satisfaction bar is fixed at full, 100 of 100; only its label, set in loadData,
        // changes with server data.
        progresNivelSatisfaccionCliente.setMax(100);
        progresNivelSatisfaccionCliente.setProgress(100);

        linearLayoutContainerCategory = findViewById(R.id.linearLayoutContainerCategory);
        linearLayoutPescapuntos = findViewById(R.id.linearLayoutPescapuntos);


        // Buscar los TextView para los nuevos campos
        tv_count_services_week = findViewById(R.id.tv_count_services_week);
        tv_fecha_venc = findViewById(R.id.tv_fecha_venc);


        btnVerCatalogo =  findViewById(R.id.btnVerCatalogo);
        btnVerCatalogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VCatalogoPremios.show(ctx);
            }
        });

        btnHistorial =  findViewById(R.id.btnHistorial);
        btnHistorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTmp();
            }
        });
    }

    private void loadData() {
        //--- STATS - WEEK SERVICES
        Api.ins(ctx).getWeekServices(new L<RspItem<WeekService>>() {
            @Override
            public void onSuccess(RspItem<WeekService> rsp) {
                if (rsp.ok) {
                    // Configurar los textos para los servicios de la semana y la fecha de vencimiento
                    tv_count_services_week.setText(rsp.item.count_services);
                    tv_fecha_venc.setText(rsp.item.points_validated_text);
                    // Configurar el progreso de los puntos acumulados y el nivel de satisfacción del cliente
                    progresPuntosAcumuladosFecha.setMax(100);
                    progresPuntosAcumuladosFecha.setProgress(100);
                    progresPuntosAcumuladosFecha.setLabelText(rsp.item.accumulated_points);

                    progresNivelSatisfaccionCliente.setLabelText(rsp.item.qualified_points_text);
                } else {
                    Alert.info(ctx, rsp.msg);
                }
            }

            @Override
            public void onError() {
                Alert.info(ctx, "Error interno");
            }
        });


        // Categorias
        Api.ins(ctx).getStatsBonusByVehicle(new L<RspArr<CategoryTaxiPoint>>() {
            @Override
            public void onSuccess(RspArr<CategoryTaxiPoint> rsp) {
                if (rsp.ok) {
                    // Se recarga en cada onResume: quitar las vistas anteriores
                    linearLayoutContainerCategory.removeAllViews();
                    // Categories are shown top to bottom in the order the server returns them in
                    // rsp.items.
                    for (CategoryTaxiPoint category : rsp.items) {
                        // attachToRoot is false so the item takes its layout params from the
                        // container but is attached only by the addView below; attaching here as
                        // well would make that addView fail because the view would already have a
                        // parent.
                        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_category_taxipoint, linearLayoutContainerCategory, false);

                        TextView titleTextView = itemView.findViewById(R.id.titleTextView);
                        TextView tv_count_services_max_text = itemView.findViewById(R.id.tv_count_services_max_text);
                        TextView tv_amount_text_max = itemView.findViewById(R.id.tv_amount_text_max);
                        titleTextView.setText(category.title);  // Establecer el título de categoría

                        // With an empty range list, the two max TextViews keep whatever text the
                        // item layout gives them.
                        if(!category.ranges.isEmpty()) {
                            // Tomar el último rango de la lista
                            RangeTaxiPoint lastRange = category.ranges.get(category.ranges.size() - 1);
                            tv_amount_text_max.setText(lastRange.amount_text);
                            tv_count_services_max_text.setText(lastRange.services_text);
                        }

                        ProgressView progressView = itemView.findViewById(R.id.progressCategoria);
                        progressView.setMax(100);
                        // The cast to float comes before the division so integer division does not
                        // truncate, e.g. 3 of 12 services gives 0.25 * 100 = 25; a maximum of 0 gives 0.
                        progressView.setProgress(category.count_services_max == 0 ? 0 : (float) category.count_services_current / category.count_services_max * 100);  // Calcula el porcentaje del progreso
                        // The label shows the server's preformatted current-count text, while the
                        // bar length comes from the numeric counts above.
                        progressView.setLabelText(category.count_services_current_text);

                        linearLayoutContainerCategory.addView(itemView);    // Añadir la vista inflada al contenedor
                    }
                } else {
                    Alert.info(ctx, rsp.msg);
                }
            }

            @Override
            public void onError() {
                Alert.info(ctx, "Error interno");
            }
        });


        // Pesca Puntos
        Api.ins(ctx).getHistoryPoints(new L<RspArr<PescaPuntos>>() {
            @Override
            public void onSuccess(RspArr<PescaPuntos> rsp) {
                if (rsp.ok) {
                    // Se recarga en cada onResume: quitar las vistas anteriores
                    linearLayoutPescapuntos.removeAllViews();
                    // History items are shown in server order, each as a title and an amount row.
                    for (PescaPuntos item : rsp.items) {
                        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_pescapuntos_taxipoint, linearLayoutPescapuntos, false);

                        TextView titleTextView = itemView.findViewById(R.id.tv_title);
                        TextView amountTextView = itemView.findViewById(R.id.tv_amount);
                        titleTextView.setText(item.title);  // Establecer el título
                        amountTextView.setText(item.amount_text);
                        linearLayoutPescapuntos.addView(itemView);    // Añadir la vista inflada al contenedor
                    }
                } else {
                    Alert.info(ctx, rsp.msg);
                }
            }

            @Override
            public void onError() {
                Alert.info(ctx, "Error interno");
            }
        });


    }

    /**
     * Shows a dialog with a single button that finishes this activity, returning to the previous
     * screen in the back stack.
     */
    private void btnTmp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("rsp.msg");
        builder.setPositiveButton("Regresar a mis Taxipuntos", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    private void getIntentData() {
        getIntent().getStringExtra("amount");
    }

    /**
     * Starts this screen with a plain intent; no extras are added.
     */
    public static void show(Context ctx) {
        Intent i = new Intent(ctx, VTaxiPointsSinRangos.class);
        ctx.startActivity(i);
    }

}
