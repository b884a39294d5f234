/*
 * Lists the driver's trips between two dates, fetched through the earnings API call into a
 * RecyclerView; tapping a trip opens its detail screen. The range starts as the last 15 days up to
 * now. Choosing new dates replaces both calendars, refreshes the label and reloads. Each load
 * clears the list and shows the loading state, then the box switches to empty, error or the list.
 * A chart marker class formats a point as money and a date.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsBox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.adapters.ARaceHistorial;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.dialogs.DChooseDates;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Earnings;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.UDate;
import pe.belvaren.driver.utils.Util;

public class VRacesHistorial extends Base {

	@BindView(R.id.box) AcsBox _box;
	@BindView(R.id.dates) TextView _dates;
	@BindView(R.id.list) RecyclerView _list;

	/**
	 * loadData sends these bounds as yyyy-MM-dd, while updateValues shows them as dd/MM/yyyy.
	 */
	private Calendar cal_desde, cal_hasta;
	private ARaceHistorial adapter;
	/**
	 * XYMarkerView reads this list to turn a chart x value into a date.
	 */
	private List<Date> dates = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.v_historial);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		cal_desde = Calendar.getInstance();
		// For example, opened on the 20th of a month, the range starts on the 5th.
		cal_desde.add( Calendar.DATE, -15 );
		cal_hasta = Calendar.getInstance();

		adapter = new ARaceHistorial(ctx, new ARaceHistorial.ListItemClick() {
			@Override
			public void onListItemClick(Race race) {
				Util.log("race VDetailHistorial detail: " + Util.converterObjJSON(race) );
				Intent intent = new Intent(ctx,VRacesHistorialDetail.class);
				intent.putExtra("Race", race);
				startActivity(intent);
			}
		});

		_list.setLayoutManager( new LinearLayoutManager(ctx) );
		_list.setAdapter( adapter );

		this.updateValues();
		this.loadData();
	}

	private void updateValues() {
		_dates.setText(String.format("%s - %s", UDate.format(cal_desde, "dd/MM/yyyy"), UDate.format(cal_hasta, "dd/MM/yyyy")));
	}

	@OnClick(R.id.dates_cont)
	void __dates_cont() {
		Util.log("OnClick dates_cont");
		// The date dialog is seeded with the current range. Its callback replaces both bounds,
		// then refreshes the label and reloads the list.
		new DChooseDates(ctx, new DChooseDates.Listener() {
			@Override
			public void onDates(Calendar cal_desde, Calendar cal_hasta) {
				VRacesHistorial.this.cal_desde = cal_desde;
				VRacesHistorial.this.cal_hasta = cal_hasta;
				VRacesHistorial.this.updateValues();
				VRacesHistorial.this.loadData();
			}
		}, this.cal_desde, this.cal_hasta).show();
	}

	private void loadData() {
		String fini = UDate.format(this.cal_desde, "yyyy-MM-dd");
		String ffin = UDate.format(this.cal_hasta, "yyyy-MM-dd");
		// Clearing first keeps the old range's trips from showing while the new request runs.
		adapter.clearData();
		_box.setLoading();

		Api.ins(ctx).earnings(fini, ffin, new LL<Earnings>() {
			@Override
			public void onSuccess(Earnings r) {
				if( r.success() ){// respuesta de server fue exitosa
					// A successful response with no trips shows the empty state instead of the
					// list.
					if( r.carreras.isEmpty() ){
						_box.setEmpty();
					}else{
						_box.hide();
						adapter.setItems( r.carreras );
					}
				}else{
					// An unsuccessful response (an ended session) shows the error state, then
					// login opens.
					onError();
					Nav.openLogin(ctx);
				}
			}

			@Override
			public void onError() {
				_box.setError();
			}
		});
	}

	public static void show(Context ctx) {
		ctx.startActivity(new Intent(ctx, VRacesHistorial.class));
	}

	public class XYMarkerView extends MarkerView {
		private TextView title;
		private TextView subtitle;

		public XYMarkerView(Context context) {
			super(context, R.layout.chart_marker_earnings);

			this.title = findViewById(R.id.title);
			this.subtitle = findViewById(R.id.subtitle);
		}

		@Override
		public void refreshContent(Entry entry, Highlight highlight) {
			// The x value is cast to int and wrapped by the list size, so x 7 with 5 dates reads
			// index 2.
			Date date = VRacesHistorial.this.dates.get((int) entry.getX() % VRacesHistorial.this.dates.size());
			title.setText(Util.getCoin(stg.moneda, entry.getY()));
			subtitle.setText(UDate.format(date));

			super.refreshContent(entry, highlight);
		}

		@Override
		public MPPointF getOffset() {
			// Centers the marker horizontally on the point and places its bottom edge at the
			// point, so it sits fully above it.
			return new MPPointF(-(getWidth() / 2), -getHeight());
		}
	}

}
