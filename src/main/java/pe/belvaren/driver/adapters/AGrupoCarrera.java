/*
 * Shows the races of a group as RecyclerView rows, each with its stop address, optional info text,
 * order number and state badge. A tap reaches __cont through the row's binding. It either opens
 * the nested group's screen, or shows a spinner on the row while the API fetches the race, then
 * starts tracking it and opens the process screen.
 */
package pe.belvaren.driver.adapters;

import acs.Text;
import acs.utils.Acs;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.Base;
import pe.belvaren.driver.activities.VGrupo;
import pe.belvaren.driver.activities.VProcess;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Race;

public class AGrupoCarrera extends RecyclerView.Adapter<AGrupoCarrera.ViewHolder> {
    private List<Race> items = new ArrayList<>();
    private Base ctx;


    public AGrupoCarrera(Base ctx) {
        this.ctx = ctx;
    }


    /**
     * Keeps the given list object itself, not a copy, and redraws all rows.
     */
    public void setItems(List<Race> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setup(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.r_grupo_carrera, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.cont)
        View _cont;
        @BindView(R.id.dst)
        TextView _dst;
        @BindView(R.id.info)
        TextView _info;
        @BindView(R.id.orden)
        Text _orden;
        @BindView(R.id.state)
        Text _state;
        @BindView(R.id.loading)
        View _loading;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setup(Race item) {
            String info = item.armarInfo();
            _dst.setText(item.parada.direccion);
            // When Acs.isEmpty reports the info as empty, the line is hidden, so a recycled row
            // shows no stale text.
            if (Acs.isEmpty(info)) {
                _info.setVisibility(View.GONE);
            } else {
                _info.setVisibility(View.VISIBLE);
                _info.setText(item.armarInfo());
            }
            _orden.setText(String.valueOf(item.orden_grupo));
            _state.setText(item.state_human.name);
            _state.setBgColor(Color.parseColor(item.state_human.color));
        }

        @OnClick(R.id.cont)
        void __cont() {
            // Uses the current adapter position at tap time; a tap while it is NO_POSITION (-1),
            // during layout changes, is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Race race = items.get(getAdapterPosition());
            // Group entries open another group screen by id, with no request.
            if (race.es_grupo) {
                VGrupo.open(ctx, race.getId());
            } else {
                _loading.setVisibility(View.VISIBLE);
                Api.ins(ctx).carreraActiva(race.getId(), new LL<Race>() {

                    @Override
                    public void onSuccess(Race child) {
                        // Only a returned race with a positive id counts as success; an id of 0 or
                        // less goes to onError, which only hides the spinner and stays on this
                        // screen.
                        if (child.getId() > 0) {
                            // The spinner is hidden before navigating, so the row is not left
                            // loading when the user comes back to this list.
                            _loading.setVisibility(View.GONE);
                            FTracker.initRace(ctx, child.getId());
                            VProcess.open(ctx);
                        } else
                            onError();
                    }

                    @Override
                    public void onError() {
                        _loading.setVisibility(View.GONE);
                    }
                });
            }
        }

    }
}
