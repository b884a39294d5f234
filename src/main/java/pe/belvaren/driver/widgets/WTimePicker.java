/*
 * A dialog fragment that asks for a time in 24-hour format, starting at the current time, and
 * hands the result to the registered TimePickerListener as a Calendar.
 */
package pe.belvaren.driver.widgets;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class WTimePicker extends DialogFragment {
    private TimePickerListener mListener;

    public interface TimePickerListener {
        void onTimeSet(Calendar calendar);
    }

    public void setTimePickerListener(TimePickerListener listener) {
        this.mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Obtener la hora actual
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Crear y retornar el TimePickerDialog
        return new TimePickerDialog(getActivity(), (view, hourOfDay, minute1) -> {
            // Configurar la hora seleccionada
            Calendar selectedCalendar = Calendar.getInstance();
            // A fresh Calendar is taken when the user confirms, so it carries that moment's date,
            // seconds and milliseconds; only hour and minute are replaced, so picking 14:05 sets
            // hour 14 and minute 5.
            selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            selectedCalendar.set(Calendar.MINUTE, minute1);

            // With no listener set the chosen time is dropped, so setTimePickerListener must be
            // called before the user confirms.
            if (mListener != null) {
                mListener.onTimeSet(selectedCalendar);
            }
        }, hour, minute, true);
    }

    private void showTimePicker(Calendar calendar) {
        // Obtener la hora del calendario
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Crear y mostrar el TimePickerDialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (view, hourOfDay, minute1) -> {
            // Configurar la hora seleccionada
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute1);

            // Devolver el Calendar con la hora seleccionada al listener
            if (mListener != null) {
                mListener.onTimeSet(calendar);
            }
        }, hour, minute, true);

        timePickerDialog.show();
    }
}
