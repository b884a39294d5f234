package pe.belvaren.driver.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import java.io.IOException;

import pe.belvaren.conductor.R;
import pe.belvaren.conductor.databinding.DChooseSignBinding;
import pe.belvaren.driver.activities.VProcess;
import pe.belvaren.driver.utils.Util;

/**
 * Diálogo para la firma del pasajero: guarda el trazo como PNG y entrega su ruta.
 */
public class DChooseSign extends Dialog {
    public interface Listener {
        void onSignPath(String path);
    }

    private VProcess ctx;
    private Listener listener;
    private DChooseSignBinding b;

    private DChooseSign(VProcess ctx, Listener listener) {
        super(ctx, R.style.Dialog);
        this.ctx = ctx;
        this.listener = listener;
    }

    public static DChooseSign init(VProcess ctx, Listener listener) {
        DChooseSign v = new DChooseSign(ctx, listener);
        v.show();
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DChooseSignBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        // The pad takes the whole screen; each opening starts with an empty one.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        b.cancel.setOnClickListener(v -> cancel());
        b.accept.setOnClickListener(v -> tapAccept());
    }

    /**
     * The PNG goes to the app's cache; the listener gets its path and the dialog closes.
     */
    private void tapAccept() {
        if (b.sign.isEmpty()) {
            Util.alert(ctx, "Por favor ingresa la firma.");
            return;
        }
        try {
            String path = b.sign.save(ctx.getCacheDir());
            dismiss();
            listener.onSignPath(path);
        } catch (IOException e) {
            Util.alert(ctx, "No se pudo guardar la firma.");
        }
    }
}
