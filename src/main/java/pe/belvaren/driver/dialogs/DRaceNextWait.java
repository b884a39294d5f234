/*
 * Non-cancelable dialog over a VProcess screen where the user picks two photos and a signature
 * before the process moves on. The paths live in VProcess fields, not in the dialog. The
 * constructor clears them and registers the dialog in ctx.dRaceNextWait. The photo buttons start
 * the crop activity on the VProcess, and pathUpdate redraws the three rows from those fields.
 * Accept needs both photo paths before it closes the dialog and calls onAccept. The cancel button
 * calls onCancel through the cancel listener.
 */
package pe.belvaren.driver.dialogs;

import acs.utils.Acs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.VProcess;
import pe.belvaren.driver.utils.Util;

/**
 * Diálogo para adjuntar las fotos y la firma antes de continuar el proceso.
 */
public class DRaceNextWait extends Dialog implements View.OnClickListener {
    public interface Listener {
        void onAccept();
        void onCancel();
    }

    // data
    private VProcess ctx;
    private Listener listener;

    // view
    private TextView _choose_photo;
    private TextView _choose_photo2;
    private TextView _choose_sign;

    /**
     * Runs before onCreate, so the cleared paths make the first pathUpdate show all three rows
     * unchecked. The dialog stays reachable through ctx.dRaceNextWait until it is dismissed.
     */
    public DRaceNextWait(VProcess ctx, Listener listener) {
        super(ctx, R.style.Dialog);
        this.ctx = ctx;
        this.listener = listener;
        ctx.dRaceNextWait = this;
        ctx.tmp_path_photo = null;
        ctx.tmp_path_photo2 = null;
        ctx.tmp_path_sign = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_race_next_wait);
        // With cancelable off, the back key and outside taps do nothing; only the cancel button,
        // through cancel(), reaches the cancel listener.
        setCancelable(false);

        _choose_photo = findViewById(R.id.choose_photo);
        _choose_photo2 = findViewById(R.id.choose_photo2);
        _choose_sign = findViewById(R.id.choose_sign);
        findViewById(R.id.choose_photo).setOnClickListener(this);
        findViewById(R.id.choose_photo2).setOnClickListener(this);
        findViewById(R.id.choose_sign).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.accept).setOnClickListener(this);
        // Clears the back-reference on every dismissal, including the one that cancel() performs.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ctx.dRaceNextWait = null;
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
        pathUpdate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both photo buttons start the same 900 by 900 crop request on the VProcess; only
            // esperandoFoto2, set just before, tells the two apart.
            case R.id.choose_photo:{
                ctx.esperandoFoto2 = false;
                CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setRequestedSize(900, 900)
                    .start(ctx);
                break;
            }
            case R.id.choose_photo2:{
                ctx.esperandoFoto2 = true;
                CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setRequestedSize(900, 900)
                    .start(ctx);
                break;
            }
            case R.id.choose_sign: {
                // The signature path comes back through the DChooseSign callback and is written
                // straight to ctx, then the rows are redrawn.
                DChooseSign.init(ctx, new DChooseSign.Listener() {
                    @Override
                    public void onSignPath(String path) {
                        ctx.tmp_path_sign = path;
                        Log.i("SKOY.Process", "tmp_path_sign: " + ctx.tmp_path_sign);
                        pathUpdate();
                    }
                });
                break;
            }
            case R.id.cancel: {
                cancel();
                break;
            }
            case R.id.accept: {
                tapAccept();
                break;
            }
        }
    }

    /**
     * Photo 1 is checked first, so when both are missing only the photo 1 alert shows; the dialog
     * stays open on any alert.
     */
    private void tapAccept(){
        if(Acs.isEmpty(ctx.tmp_path_photo)) {
            Util.alert(ctx, "Por favor selecciona la Foto 1.");
        } else if(Acs.isEmpty(ctx.tmp_path_photo2)) {
            Util.alert(ctx, "Por favor selecciona la Foto 2.");
        } else {
            dismiss();
            listener.onAccept();
        }
    }

    /**
     * Each row is drawn from its own path alone: a non-empty path gives bold text and a check icon
     * at the end, while a null or empty path gives normal text and only the leading icon. Public
     * so the rows can be redrawn after the paths change outside this dialog.
     */
    public void pathUpdate(){
        // Photo-1
        if (ctx.tmp_path_photo != null && !ctx.tmp_path_photo.isEmpty()) {
            _choose_photo.setTypeface(_choose_photo.getTypeface(), Typeface.BOLD);
            _choose_photo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo, 0, R.drawable.ic_check_on, 0);
        } else {
            _choose_photo.setTypeface(_choose_photo.getTypeface(), Typeface.NORMAL);
            _choose_photo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo, 0, 0, 0);
        }
        // Photo-2
        if (ctx.tmp_path_photo2 != null && !ctx.tmp_path_photo2.isEmpty()) {
            _choose_photo2.setTypeface(_choose_photo2.getTypeface(), Typeface.BOLD);
            _choose_photo2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo, 0, R.drawable.ic_check_on, 0);
        } else {
            _choose_photo2.setTypeface(_choose_photo2.getTypeface(), Typeface.NORMAL);
            _choose_photo2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo, 0, 0, 0);
        }
        // Sign
        if (ctx.tmp_path_sign != null && !ctx.tmp_path_sign.isEmpty()) {
            _choose_sign.setTypeface(_choose_sign.getTypeface(), Typeface.BOLD);
            _choose_sign.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sign, 0, R.drawable.ic_check_on, 0);
        } else {
            _choose_sign.setTypeface(_choose_sign.getTypeface(), Typeface.NORMAL);
            _choose_sign.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sign, 0, 0, 0);
        }
    }
}
