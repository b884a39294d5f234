/*
 * Formats, parses and compares date-time strings with SimpleDateFormat, mostly converting between
 * the system patterns declared at the top and human-readable ones. The format and parse helpers
 * swallow failures and return "" or null, which lets parseFormat chain them: an unparsable input
 * gives null from parse and then "" from format. The later comparison helpers fix the "yyyy-MM-dd
 * HH:mm:ss" pattern and return false when parsing fails, while diffMins passes the ParseException
 * to its caller. Timestamps from time and addTimeSeconds are in whole seconds.
 */
package pe.belvaren.driver.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UDate {

    public static final String SYSTEM_DATETIME_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String SYSTEM_DATETIME = "yyyy-MM-dd HH:mm";
    public static final String SYSTEM_DATE = "yyyy-MM-dd";

    public static final String HUMAN_DATETIME = "dd/MM/yyyy h:mm a";
    public static final String HUMAN_DATE = "dd/MM/yyyy";

    public static final String HUMAN_TIME_12H = "h:mm a";

    public static final String TIME_12H = "hh:mm";
    public static final String TIME_24H = "HH:mm";
    public static final String TIME_24H_FULL = "HH:mm:ss";

    //region Formatters
    public static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Only the first vararg is used as the pattern, and with none the full system pattern applies;
     * unlike now, no locale is passed, so the formatter uses its default locale.
     */
    public static String getCurrentDateTime(String... custom) {
        String format= "yyyy-MM-dd HH:mm:ss";
        if(custom.length>0)format=custom[0];
        Date now = new Date();
        SimpleDateFormat sdfDate = new SimpleDateFormat(format);
        return sdfDate.format(now);
    }

    public static String getTimeOnly(String datetime) {
        // Returns the text after the first space, so "date time" gives "time"; a string with no
        // space gives "", and null throws.
        String[] parts = datetime.split(" ");
        return parts.length > 1 ? parts[1] : "";
    }

    public static String format(Date date, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // A null date makes format throw, and the catch turns that into "".
            return f.format(date);
        } catch (Exception e){
            return "";
        }
    }

    public static String format(Date date) {
      return format(date, HUMAN_DATE);
    }

    public static String formatDatetime(Date date) {
        return format(date, HUMAN_DATETIME);
    }

    public static String format(Calendar date, String pattern) {
        return format(date.getTime(), pattern);
    }
    //endregion

    //region Parsers and Formatters
    public static Date parse(String strDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // parse(String) may stop before the end of the text, so trailing text is ignored; for
            // instance, parseDatetime accepts a value that has seconds and drops them.
            return sdf.parse(strDate);
        } catch (Exception e){
            return null;
        }
    }

    public static Date parse(String strDate) {
      return parse(strDate, SYSTEM_DATE);
    }

    public static Date parseDatetime(String strDate) {
        return parse(strDate, SYSTEM_DATETIME);
    }

    public static String parseFormat(String strDate, String patternDate, String patternFormat){
        return format(parse(strDate, patternDate), patternFormat);
    }

    public static String parseFormatDatetime(String strDate){
        return parseFormat(strDate, SYSTEM_DATETIME, HUMAN_DATETIME);
    }

    public static String parseFormat(String strDate){
        return parseFormat(strDate, SYSTEM_DATE, HUMAN_DATE);
    }
    //endregion

    //region Helpers

    public static String relative(long timestampMillis) {
        // The span is measured against the current time, so a timestamp one hour old reads as an
        // "hour ago" phrase in the device language.
        return DateUtils.getRelativeTimeSpanString(timestampMillis).toString();
    }

   public static String relativeDatetime(String datetime) {
        Date date = parseDatetime(datetime);
        if(date == null) return "";
        return relative(date.getTime());
    }

    public static long time() {
        // Integer division truncates, so 1999 ms past a second still counts as that second.
        return System.currentTimeMillis() / 1000;
    }

    public static long addTimeSeconds(int seconds) {
        // The 1000L makes the product a long; as an int it would overflow once seconds passed
        // 2,147,483.
        return (System.currentTimeMillis() + seconds * 1000L) / 1000;
    }

    //endregion

    public static long addTwoTimeSeconds(long time, long seconds) {
        // A plain sum, so both arguments must use the same unit, such as the seconds returned by
        // time.
        return time + seconds;
    }

    public static String converterGlobal(String dateString, String inputFormat, String outputFormat) {
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat);
            // Only ParseException is caught, so a null dateString or an invalid pattern throws to
            // the caller; a failed parse returns null.
            Date date = inputDateFormat.parse(dateString);

            SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat);

            return outputDateFormat.format(date);
        } catch (ParseException e) {
            System.out.println("Error al convertir la fecha: " + e.getMessage());
            return null;
        }
    }

    public static String humanTime(String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            Date date = inputFormat.parse(time);
            // For example, "14:05:00" becomes "2:05 PM" in an English locale, because the AM/PM
            // marker follows the default locale.
            SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a");
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null; // Manejar el error de análisis de la hora
        }
    }

    public static String addDays(String currentDate, int days, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = sdf.parse(currentDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar carries overflow into the next month or year, and a negative days value
            // moves backwards; the same pattern is used both to read and to write.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Las fechas pasadas como parámetros deben estar en formato "yyyy-MM-dd HH:mm:ss"
    public static boolean isTimeDifferenceGreaterThanHours(String dateString1, String dateString2, int hours) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = sdf.parse(dateString1);
            Date date2 = sdf.parse(dateString2);
            // abs makes the order of the arguments irrelevant, so only the size of the gap counts.
            long timeDifferenceMillis = Math.abs(date2.getTime() - date1.getTime()); // Asegura valor positivo
            long timeDifferenceSeconds = TimeUnit.SECONDS.convert(timeDifferenceMillis, TimeUnit.MILLISECONDS);
            System.out.println("Diferencia en segundos: " + timeDifferenceSeconds);
            // The comparison is strict: with hours 2 the limit is 7200 seconds, so a gap of
            // exactly 7200 returns false. A parse failure also gives false.
            return timeDifferenceSeconds > hours * 60 * 60;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int diffMins(String current, String serverDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = sdf.parse(current);
        Date serverDateParse = sdf.parse(serverDate);
        long milliseconds = Math.abs(serverDateParse.getTime() - currentDate.getTime());
        // Gives whole minutes, truncated, so a gap of 119 seconds gives 1.
        return (int) (milliseconds / (60 * 1000));
    }

    public static boolean isDateAfter(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            // Strict: equal instants give false, and so does a failure to parse either string.
            return d1.after(d2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A negative hours value moves the result into the past; the output uses the formatter's
     * default locale.
     */
    public static String addHoursToCurrentDateTime(int hours) {
        // Crear un objeto Calendar con la fecha y hora actual
        Calendar calendar = Calendar.getInstance();
        // Sumar el número de horas
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        // Obtener la fecha y hora resultante
        Date resultDate = calendar.getTime();

        // Definir el formato de salida
        String formatoSalida = "yyyy-MM-dd HH:mm:ss";

        // Crear un formateador de fecha con el formato especificado
        SimpleDateFormat formateador = new SimpleDateFormat(formatoSalida);

        // Formatear la fecha resultante según el formato de salida
        return  formateador.format(resultDate);
    }

    /**
     * Works like addHoursToCurrentDateTime but in minutes; for example, 90 adds an hour and a
     * half, rolling over into the next hour or day.
     */
    public static String addMinutesToCurrentDateTime(int minutes) {
        // Crear un objeto Calendar con la fecha y hora actual
        Calendar calendar = Calendar.getInstance();
        // Sumar el número de minutos
        calendar.add(Calendar.MINUTE, minutes);
        // Obtener la fecha y hora resultante
        Date resultDate = calendar.getTime();

        // Definir el formato de salida
        String formatoSalida = "yyyy-MM-dd HH:mm:ss";

        // Crear un formateador de fecha con el formato especificado
        SimpleDateFormat formateador = new SimpleDateFormat(formatoSalida);

        // Formatear la fecha resultante según el formato de salida
        return  formateador.format(resultDate);
    }

}
