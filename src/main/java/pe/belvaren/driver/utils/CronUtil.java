package pe.belvaren.driver.utils;

import android.os.Handler;

/**
 * Repeats a task on the thread of the Handler's Looper; the task runs right away and then every
 * interval.
 */
public class CronUtil {

    private Handler handler;
    private Runnable runnable;
    private long interval;

    // Constructor que recibe el intervalo en segundos y una Runnable para ejecutar
    public CronUtil(int intervalInSeconds, final Runnable task) {
        // new Handler() binds to the calling thread's Looper, so it must be created on a thread
        // that has one, usually the main thread.
        handler = new Handler();
        this.interval = intervalInSeconds * 1000L; // Convierte segundos a milisegundos
        this.runnable = new Runnable() {
            @Override
            public void run() {
                task.run(); // Ejecuta la tarea asignada
                // The next run is scheduled only after the task returns, so the gap is the
                // interval plus the task's run time. If the task throws, the scheduling stops.
                handler.postDelayed(this, interval); // Reprograma la ejecución después del intervalo
            }
        };
    }

    // Método para iniciar el cron
    public void start() {
        // Calling start twice queues two chains that run side by side; stop removes both, since
        // removeCallbacks drops every pending post of this runnable.
        handler.post(runnable);
    }

    // Método para detener el cron
    public void stop() {
        handler.removeCallbacks(runnable);
    }
}
