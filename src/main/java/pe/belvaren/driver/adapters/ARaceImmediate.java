package pe.belvaren.driver.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

import java.util.Objects;

import pe.belvaren.conductor.databinding.RRaceImmediateBinding;
import pe.belvaren.driver.activities.VRacesImmediateDetail;
import pe.belvaren.driver.helpers.RacesActiveHelper;
import pe.belvaren.driver.models.MetodoPago;
import pe.belvaren.driver.models.RaceFb;

/**
 * Lists the pending immediate races of the Firestore query it is given; tapping a row (or its
 * detail button) opens VRacesImmediateDetail on that race's document.
 */
public class ARaceImmediate extends FirestoreRecyclerAdapter<RaceFb, ARaceImmediate.ViewHolder> {
    private Context ctx;

    /**
     * The fragment manager the screen passes is not needed by the rows.
     */
    public ARaceImmediate(@NonNull FirestoreRecyclerOptions<RaceFb> options, Context ctx, FragmentManager fragmentManager) {
        super(options);
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RRaceImmediateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull RaceFb model) {
        holder.setup(model);
        // The detail reads the document carreras/{id_hash_race}, whose id is the race id.
        View.OnClickListener open = v -> {
            Intent intent = new Intent(ctx, VRacesImmediateDetail.class);
            intent.putExtra("id_hash_race", model.id);
            ctx.startActivity(intent);
        };
        holder.b.card.setOnClickListener(open);
        holder.b.btnDetail.setOnClickListener(open);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RRaceImmediateBinding b;

        ViewHolder(RRaceImmediateBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        void setup(RaceFb item) {
            b.idRace.setText("ID: " + item.id);
            b.horaSolicitud.setText(item.hora_solicitud);
            b.typeService.setText(item.tipo_viaje);
            boolean semaforo = item.semaforo_color != null && !item.semaforo_color.isEmpty();
            b.semaforo.setVisibility(semaforo ? View.VISIBLE : View.GONE);
            if (semaforo) {
                b.semaforo.setColorFilter(Color.parseColor(item.semaforo_color), PorterDuff.Mode.SRC_IN);
            }
            RacesActiveHelper.loadEstrellasView(ctx, b.estrellasBox, item.cant_estrellas_categorizacion);
            b.org.setText(item.getOrigen().getAddress());
            RacesActiveHelper.loadDestinosView(b.dst, item.getCant_destinos(), item.getParadas_txt(), item.getDestino());
            b.locationDistance.setText(item.distance_text);
            b.locationDuration.setText(item.duration_text);
            b.pasajero.setText("Nombre de Pasajero: " + item.pasajero);
            // Same labels as the detail screen.
            b.empresa.setVisibility(item.isClientCorp() ? View.VISIBLE : View.GONE);
            b.empresa.setText("Empresa: " + item.nombre_comercial);
            if (item.metodo_pago == null) {
                b.formaPago.setText("");
            } else if (Objects.equals(item.metodo_pago.id, MetodoPago.EFECTIVO)) {
                b.formaPago.setText(item.metodo_pago.name);
            } else {
                b.formaPago.setText(item.isClientCorp() ? "Corporativo" : "Crédito");
            }
            // Whether the client fare may be shown comes with the server's race, which only the
            // detail loads, so the list keeps it hidden.
            b.precio.setVisibility(View.GONE);
            b.tarifaConductor.setText("Tarifa conductor: " + item.tarifa_conductor);
            b.boxCarSeat.setVisibility(item.car_seat != null ? View.VISIBLE : View.GONE);
        }
    }
}
