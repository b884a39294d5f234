/*
 * Dialog that shows a date-range calendar preset to a given start and end, and on accept hands the
 * newly picked range to its Listener. The cancel button and the overlay both just dismiss without
 * calling the listener.
 */
package pe.belvaren.driver.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import java.util.Calendar;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.utils.Util;

public class DChooseDates extends Dialog {
    public Context ctx;
    private Listener listener;

    @BindView(R.id.calendar) DateRangeCalendarView _calendar;

    private Calendar start;
    private Calendar end;

    public interface Listener {
        void onDates(Calendar start, Calendar end);
    }

    /**
     * start and end are kept until onCreate applies them to the calendar, since that view does not
     * exist before setContentView.
     */
    public DChooseDates(Context ctx, Listener listener, Calendar start, Calendar end) {
        super(ctx, R.style.Dialog);
        this.ctx = ctx;
        this.listener = listener;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Style */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /* View */ setContentView(R.layout.d_choose_dates);
        ButterKnife.bind(this);
        _calendar.setSelectedDateRange(start, end);
    }

    @OnClick({ R.id.cancel,R.id.overlay }) void __cancel(){
        dismiss();
    }

    /**
     * If either end of the range is unpicked, a toast is shown and the dialog stays open;
     * otherwise the dialog closes and then reports the pair.
     */
    @OnClick(R.id.accept) void __accept(){
        Calendar startDate = _calendar.getStartDate();
        Calendar endDate = _calendar.getEndDate();
        if (startDate == null || endDate == null){
            Util.toast(ctx,"Seleccione un intervalo de fechas correcto");
        } else {
            dismiss();
            listener.onDates(startDate, endDate);
        }
    }
}
