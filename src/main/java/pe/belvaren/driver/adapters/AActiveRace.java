/*
 * Lists a driver's active races as RecyclerView rows; each row is filled by the holder's setup
 * from one Race and reports taps through ListItemClick. A group race shows only its group label in
 * pink. A single race shows its origin, its destination or numbered stops, and a time line, whose
 * color warns when a scheduled start is 30 minutes away or less. Every bind then sets the state
 * badge, banner, driver comment, Craftech details and car seat box, showing or hiding each so that
 * a recycled row carries nothing over.
 */
package pe.belvaren.driver.adapters;

import acs.Text;
import acs.utils.Acs;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.Base;
import pe.belvaren.driver.enums.SystemEnum;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.utils.UDate;
import pe.belvaren.driver.utils.Util;

public class AActiveRace extends RecyclerView.Adapter<AActiveRace.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<Race> items = new ArrayList<>();
    private Base ctx;
    private final ListItemClick mOnListItemClick;
    public static final String TAG = AActiveRace.class.getSimpleName();

    public AActiveRace(Base ctx, ListItemClick mOnListItemClick) {
        this.ctx = ctx;
        this.mOnListItemClick = mOnListItemClick;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    public void setItems(List<Race> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.r_active_race, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AActiveRace.ViewHolder holder, int position) {
        holder.setup(items.get(position));
        // The listener is replaced on each bind and reports the race at the position it was bound
        // for.
        holder.itemView.setOnClickListener(v -> {
            mOnListItemClick.onListItemClick(items.get(position));
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cont)
        View _cont;
        @BindView(R.id.direcciones)
        View _direcciones;
        @BindView(R.id.org)
        TextView _org;
        @BindView(R.id.dst)
        TextView _dst;
        @BindView(R.id.state)
        Text _state;
        @BindView(R.id.time)
        TextView _time;
        @BindView(R.id.loading)
        View _loading;
        @BindView(R.id.idServicio)
        TextView _idServicio;
        @BindView(R.id.tv_comentario_conductor)
        TextView _tv_comentario_conductor;
        @BindView(R.id.text_comentario_cond)
        TextView _text_comentario_cond;
        @BindView(R.id.msg_llamativo_driver)
        Text _msg_llamativo_driver;
        @BindView(R.id.box_msg_llamativo_driver)
        LinearLayout _box_msg_llamativo_driver;
        @BindView(R.id.creator_race)
        TextView _creator_race;
        @BindView(R.id.civ)
        TextView _civ;
        @BindView(R.id.id_system_text)
        TextView _id_system_text;
        @BindView(R.id.distance_and_time)
        TextView _distance_and_time;
        @BindView(R.id.box_craftech)
        LinearLayout _box_craftech;
        @BindView(R.id.box_car_seat)
        LinearLayout _box_car_seat;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setup(Race child) {
            // Group rows hide the address block and leave the _org and _dst text as it was, since
            // the block is not visible.
            if (child.es_grupo) {
                _direcciones.setVisibility(View.GONE);
                _time.setText("Grupo " + child.getId());
                _time.setTextColor(ContextCompat.getColor(ctx, R.color.pink));
            } else {
                String aux = "";
                if (child.isProgramado()) {
                    // getFecha_programado is read as epoch milliseconds, which is what the Date
                    // constructor takes.
                    Date dtP = new Date(child.getFecha_programado());
                    aux = UDate.format(dtP, "EEEE, dd/MM hh:mm a");
                    long diffMillis = dtP.getTime() - new Date().getTime();

                    // toMinutes truncates. A start 45 minutes ahead gives 45 > 30 and the primary
                    // color; 30 minutes 59 seconds gives 30 and pink, as does any start already
                    // past, whose difference is negative.
                    if (TimeUnit.MILLISECONDS.toMinutes(diffMillis) > 30)
                        _time.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary));
                    else
                        _time.setTextColor(ContextCompat.getColor(ctx, R.color.pink));
                } else {
                    _time.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary));
                    // Unscheduled races use fixed text, which is capitalized below like the
                    // formatted date.
                    aux = "Servicio inmediato";
                }

                _direcciones.setVisibility(View.VISIBLE);
                _org.setText(child.getOrigen().getAddress());
                int cant_paradas = child.getCant_destinos();
                String paradas = child.getParadas_txt();
                // With more than one destination, the stop list comes from paradas_txt. If that is
                // empty, _dst is left blank.
                if (cant_paradas > 1) {
                    _dst.setText("");
                    if (!paradas.isEmpty()) {
                        // stops are joined with "_", one line per stop
                        try {
                            String[] destinos = paradas.split("_");
                            for (int i = 0; i < destinos.length; i++) {
                                int idx = i + 1;
                                // For paradas "A_B" this appends a bold "P1" label with A and a
                                // bold "P2" label with B; fromHtml turns each <br> into a line
                                // break.
                                _dst.append(Html.fromHtml("<b>P" + idx + "</b>: " + destinos[i] + "<br>"));
                            }
                        } catch (Exception ex) {
                            // If building the list fails, the raw joined text replaces whatever
                            // was appended so far.
                            _dst.setText(paradas);
                        }
                    }
                } else {
                    // One destination or none falls back to the single destino address.
                    _dst.setText(child.getDestino().getAddress());
                }
                _time.setText(Util.capitalize(aux));
            }
            // The state badge is set for both kinds of race. Its color string, like the banner's,
            // goes through Color.parseColor, which throws for a string it cannot parse.
            _state.setText(child.state_human.name);
            String msg_llamativo_driver = child.msg_llamativo_driver_obj.name;
            // The banner shows only for a name that is set and non-empty, and is hidden otherwise,
            // so a recycled view keeps no previous race's banner.
            if (!Acs.isEmpty(msg_llamativo_driver)) {
                _box_msg_llamativo_driver.setVisibility(View.VISIBLE);
                _msg_llamativo_driver.setText(child.msg_llamativo_driver_obj.name);
                _msg_llamativo_driver.setBackgroundColor(Color.parseColor(child.msg_llamativo_driver_obj.color));
            } else {
                _box_msg_llamativo_driver.setVisibility(View.GONE);
            }
            _state.setBgColor(Color.parseColor(child.state_human.color));
            _idServicio.setText(" ID: " + child.getId());
            // The comment and its label show only for a non-empty comment.
            if (!child.getComentario_conductor().isEmpty()) {
                _text_comentario_cond.setVisibility(View.VISIBLE);
                _tv_comentario_conductor.setText(child.getComentario_conductor());
            } else {
                _text_comentario_cond.setVisibility(View.GONE);
                _tv_comentario_conductor.setText("");
            }
            // Creator and civ are set on every bind, so each race overwrites the previous row's
            // values.
            _creator_race.setText(child.creator_race);
            _civ.setText(child.civ);
            // The Craftech box is shown only for that system id.
            if (Objects.equals(child.id_system, SystemEnum.CRAFTECH.getValue())) {
                _box_craftech.setVisibility(View.VISIBLE);
                _id_system_text.setText(child.id_system_text);
                // The two values are joined with " - "; distance 5 and time 12 give "5 - 12".
                _distance_and_time.setText(child.distance_between_points + " - " + child.time_between_points);
            } else {
                _box_craftech.setVisibility(View.GONE);
            }
            // Like the boxes above, the car seat box is reset both ways on every bind.
            if (child.car_seat != null) {
                _box_car_seat.setVisibility(View.VISIBLE);
            } else {
                _box_car_seat.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Implemented by the list's owner to act on a tapped race.
     */
    public interface ListItemClick {
        void onListItemClick(Race race);
    }
}
