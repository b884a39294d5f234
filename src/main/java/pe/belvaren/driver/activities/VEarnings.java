/*
 * Shows the driver's earnings for a date range, which defaults to the last 15 days up to now.
 * `loadData` fetches the races in that range, writes the total into `_gain`, fills the race list
 * and draws a bar chart. The chart has one bar per calendar day, with a zero bar on days without
 * races. Choosing new dates through `DChooseDates` replaces both calendars, refreshes the header
 * and reloads. `generateBarData` fills the `dates` field in bar order, and `XYMarkerView` reads it
 * to turn a bar's x position back into its day. The fields marked `@BindView` are filled by
 * `VEarnings_ViewBinding`.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsBox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.adapters.ARaceHistorial;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.dialogs.DChooseDates;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Earnings;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.utils.UDate;
import pe.belvaren.driver.utils.Util;

public class VEarnings extends Base {
    @BindView(R.id.box)
    AcsBox _box;
    @BindView(R.id.dates)
    TextView _dates;
    @BindView(R.id.chart)
    BarChart _chart;
    @BindView(R.id.total)
    TextView _total;
    @BindView(R.id.commission)
    TextView _commission;
    @BindView(R.id.gain)
    TextView _gain;
    @BindView(R.id.list)
    RecyclerView _list;

    private Calendar cal_desde;
    private Calendar cal_hasta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_earnings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cal_desde = Calendar.getInstance();
        // Both ends keep the current time of day; for example, opening the screen on the 20th
        // gives a range from the 5th to the 20th.
        cal_desde.add(Calendar.DATE, -15);
        cal_hasta = Calendar.getInstance();

        _list.setLayoutManager(new LinearLayoutManager(ctx));
        // Tapping a race opens its detail screen with the race under the extra key "Race".
        adapter = new ARaceHistorial(ctx, race -> startActivity(new Intent(ctx, VRacesHistorialDetail.class).putExtra("Race", race)));
        _list.setAdapter(adapter);

        updateValues();
        loadData();
    }

    private void updateValues() {
        // The header uses dd/MM/yyyy, while `loadData` sends yyyy-MM-dd to the server.
        String desde = UDate.format(cal_desde, "dd/MM/yyyy");
        String hasta = UDate.format(cal_hasta, "dd/MM/yyyy");
        _dates.setText(String.format("%s - %s", desde, hasta));
    }

    @OnClick(R.id.dates_cont)
    void __dates_cont() {
        new DChooseDates(ctx, new DChooseDates.Listener() {
            @Override
            public void onDates(Calendar cal_desde, Calendar cal_hasta) {
                // The dialog's calendars replace the fields outright, and the header and the data
                // are refreshed from them.
                VEarnings.this.cal_desde = cal_desde;
                VEarnings.this.cal_hasta = cal_hasta;
                updateValues();
                loadData();
            }
        }, cal_desde, cal_hasta).show();
    }

    private void loadData() {
        final String desde = UDate.format(cal_desde, "yyyy-MM-dd");
        final String hasta = UDate.format(cal_hasta, "yyyy-MM-dd");

        // The box shows loading until the reply, then switches to empty, hidden (content visible)
        // or error.
        _box.setLoading();
        Api.ins(ctx).earnings(desde, hasta, new LL<Earnings>() {
            @Override
            public void onSuccess(Earnings resp) {
                if (resp.success()) {
                    if (resp.carreras.isEmpty()) {
                        _box.setEmpty();
                    } else {
                        _box.hide();
                        // The gain text is `resp.costo_total` formatted with the configured
                        // currency; the chart and the list are only updated when races exist.
                        _gain.setText(Util.getCoin(stg.moneda, resp.costo_total));

                        adapter.setItems(resp.carreras);

                        setupChart(resp.carreras);
                    }
                } else {
                    // A reply that is not a success gets the same error box as a failed call.
                    onError();
                }
            }

            @Override
            public void onError() {
                _box.setError();
            }
        });
    }

    /**
     * Builds the bars in two passes: first it sums each race's `costo_total` per finish day, then
     * it walks every day from `cal_desde` to `cal_hasta`, emitting one bar per day.
     */
    private BarData generateBarData(List<Race> races) {
        List<BarEntry> entries = new ArrayList<>();


        // Reset on every build, so `dates.get(i)` always matches the bar at x = i of the current
        // chart.
        this.dates = new ArrayList<>();

        Map<String, Float> race_grouped_map = new HashMap<>();
        for (Race race : races) {
            // The finish timestamp "yyyy-MM-dd HH:mm" is cut down to its day, so races of
            // 2024-03-05 08:10 and 2024-03-05 21:40 share the key 2024-03-05.
            String groupByKey = UDate.parseFormat(race.getFecha_finalizado(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");

            Float existingAmount = race_grouped_map.get(groupByKey);

            // The first race of a day starts the sum at 0.
            if (existingAmount == null) {
                existingAmount = 0.0f;
            }
            Log.i("ACS._activity", "race fecha group map: "+groupByKey);
            race_grouped_map.put(groupByKey, existingAmount + race.costo_total);
        }

        int index = 0;

        Calendar date_step = Calendar.getInstance();
        // A copy is stepped, so `cal_desde` itself is never advanced.
        date_step.setTime(cal_desde.getTime());

        // Inclusive of the end day; for the default range (the 5th to the 20th) this yields 16
        // bars at x = 0 to 15.
        while(!date_step.after(cal_hasta)) {
            String dateKey = UDate.format(date_step, "yyyy-MM-dd");
            Float total = race_grouped_map.get(dateKey);
            // Days with no races still get a bar of height 0, so the x positions stay one per day.
            if (total == null) {
                total = 0.0f;
            }

            Log.i("ACS._activity", "date_step: "+dateKey+" total: "+total);

            BarEntry point = new BarEntry(index, total);

            entries.add(point);
            this.dates.add(date_step.getTime());

            date_step.add(Calendar.DATE, 1);
            index++;
        }


        // No label is given; the legend is disabled in `setupChart` anyway.
        BarDataSet dataSet = new BarDataSet(entries, null);
        dataSet.setColor(Color.parseColor("#17F02C")); //Verde
        dataSet.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // In x units one bar slot is 1, so a width of 0.9 leaves a 0.1 gap between neighbouring
        // days.
        data.setBarWidth(0.9f);

        return data;
    }

    /**
     * Runs on every successful load with races, re-applying the styling and replacing the chart
     * data.
     */
    private void setupChart(List<Race> races) {
        _chart.setScaleEnabled(false);
        _chart.setPinchZoom(false);
        _chart.getLegend().setEnabled(false);
        _chart.getAxisRight().setDrawLabels(false);
        _chart.getDescription().setEnabled(false);

        _chart.setDrawGridBackground(false);
        _chart.setDrawBarShadow(false);
        _chart.setHighlightFullBarEnabled(false);

        XAxis xAxis = _chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Bar 0 is centred on x=0, so the axis starts half a bar before it.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(ctx, acs.utils.R.color.white_50));

        YAxis axisLeft = _chart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        // The left axis starts at 0, so bars stand on the same baseline even when every daily
        // total is 0.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextColor(ContextCompat.getColor(ctx, acs.utils.R.color.white_50));

        XYMarkerView mv = new XYMarkerView(ctx);
        // Lets the marker keep itself within the chart's bounds.
        mv.setChartView(_chart); // For bounds control
        _chart.setMarker(mv); // Set the marker to the chart

        _chart.setData(generateBarData(races));

        _chart.invalidate();
    }

    /**
     * One `Date` per bar, in the same order as the entries; `generateBarData` writes it and
     * `XYMarkerView` reads it.
     */
    private List<Date> dates = new ArrayList<>();

    public class XYMarkerView extends MarkerView {
        private TextView title;
        private TextView subtitle;

        public XYMarkerView(Context context) {
            super(context, R.layout.chart_marker_earnings);
            title = findViewById(R.id.title);
            subtitle = findViewById(R.id.subtitle);
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the content (user-interface)
        @Override
        public void refreshContent(Entry entry, Highlight highlight) {
            // The bar's x value is its day offset, so, for example, x = 3 with 16 dates picks the
            // fourth day. The modulo keeps the index within the list.
            int index = (int) entry.getX() % (VEarnings.this.dates.size());

            Date _date = VEarnings.this.dates.get(index);

            // The amount shown is the bar height, meaning the day's summed `costo_total`, in the
            // configured currency.
            String coin_amount = Util.getCoin(stg.moneda, entry.getY());
            title.setText(coin_amount);
            String fecha = UDate.format(_date);
            subtitle.setText(fecha);
            super.refreshContent(entry, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Moving left by half the width and up by the full height puts the marker centred just
            // above the touched point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

    }

    private ARaceHistorial adapter;

    public static void show(Context p) {
        p.startActivity(new Intent(p, VEarnings.class));
    }
}
