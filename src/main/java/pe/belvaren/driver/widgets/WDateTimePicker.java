package pe.belvaren.driver.widgets;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Dialog that chains a date picker into a 24-hour time picker and returns one Calendar.
 */
public class WDateTimePicker extends DialogFragment {
    private DateTimePickerListener mListener;

    public interface DateTimePickerListener {
        void onDateTimeSet(Calendar calendar);
    }

    public void setDateTimePickerListener(DateTimePickerListener listener) {
        this.mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Obtener la fecha actual
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Crear y retornar el DatePickerDialog
        return new DatePickerDialog(getActivity(), (view, year1, month1, day1) -> {
            // Configurar la fecha seleccionada
            Calendar selectedCalendar = Calendar.getInstance();
            // Only year, month and day are set, so the hour, minute, seconds and milliseconds
            // still hold the current time. The month is 0-based, as the picker reports it.
            selectedCalendar.set(year1, month1, day1);

            // Mostrar el TimePickerDialog después de seleccionar la fecha
            showTimePicker(selectedCalendar);
        }, year, month, day);
    }

    /**
     * The time picker opens at the current time of day carried in the calendar. It is shown
     * directly and is not managed by this fragment, so it is not restored after a configuration
     * change.
     */
    private void showTimePicker(Calendar calendar) {
        // Obtener la hora actual
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Crear y mostrar el TimePickerDialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (view, hourOfDay, minute1) -> {
            // Configurar la hora seleccionada y notificar el listener
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            // Seconds and milliseconds are left at the values they had when the date was picked.
            calendar.set(Calendar.MINUTE, minute1);

            // Devolver el Calendar con la fecha y hora seleccionadas al listener
            if (mListener != null) {
                mListener.onDateTimeSet(calendar);
            }
        }, hour, minute, true);

        timePickerDialog.show();
    }
}
