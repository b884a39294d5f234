/*
 * Binds the views of the v_process layout into one object of final fields, so callers reach each
 * widget without repeated lookups. inflate builds the view tree from R.layout.v_process and hands
 * it to bind. bind looks up each required child by ID in the order of the fields, then either
 * passes every found view to the private constructor or throws, naming the first ID it could not
 * find. The root must be an AcsBox, because bind casts it both for the root and for the box field,
 * so both refer to one object. After construction the binding holds no other state and its
 * references never change.
 */
package pe.belvaren.conductor.databinding;

import acs.Text;
import acs.utils.AcsBox;
import acs.utils.AcsButton;
import acs.utils.AcsLock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

/**
 * An implementation of ViewBinding for <code>v_process</code> view.
 */
@SuppressWarnings("ALL")
public final class VProcessBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, whose return type is narrowed to AcsBox so
     * callers get the concrete type without a cast.
     */
    @NonNull
    private final AcsBox rootView;

    @NonNull
    public final AcsButton agregarParada;

    @NonNull
    public final AcsButton arrived;

    /**
     * Not searched for among the children: bind assigns the root view itself here, so box and
     * getRoot() return the same object.
     */
    @NonNull
    public final AcsBox box;

    @NonNull
    public final AcsButton btnSalirProcess;

    @NonNull
    public final AcsButton call;

    @NonNull
    public final RelativeLayout carrera;

    /**
     * clicGanancias and pyTollRemove are typed acs.Text rather than TextView, so the views under
     * those IDs must be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final Text clicGanancias;

    @NonNull
    public final TextView dstAdr;

    @NonNull
    public final LinearLayout dstCont;

    @NonNull
    public final ImageView dstMkr;
    
    @NonNull
    public final TextView fechaProgramado;

    @NonNull
    public final AcsButton finish;

    @NonNull
    public final AcsButton fotos;

    @NonNull
    public final TextView info;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final AcsLock lock;

    @NonNull
    public final RelativeLayout mapCont;

    @NonNull
    public final ImageView message;

    @NonNull
    public final TextView method;

    @NonNull
    public final TextView monto;

    @NonNull
    public final AcsButton navigate;

    @NonNull
    public final TextView nombre;

    @NonNull
    public final AcsButton notAppear;

    @NonNull
    public final TextView orgAdr;

    @NonNull
    public final LinearLayout orgCont;

    @NonNull
    public final ImageView orgMkr;

    @NonNull
    public final LinearLayout pagar;

    @NonNull
    public final TextView pyBase;

    @NonNull
    public final LinearLayout pyBaseCont;

    @NonNull
    public final ScrollView pyDetails;

    @NonNull
    public final TextView pyPromo;

    @NonNull
    public final LinearLayout pyPromoCont;

    @NonNull
    public final TextView pyToll;

    @NonNull
    public final LinearLayout pyTollCont;

    @NonNull
    public final Text pyTollRemove;

    @NonNull
    public final TextView pyWait;

    @NonNull
    public final LinearLayout pyWaitCont;

    @NonNull
    public final ImageView races;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final EditText review;

    @NonNull
    public final TextView title;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found; the constructor only stores references and checks nothing itself.
     */
    private VProcessBinding(@NonNull final AcsBox rootView, @NonNull final AcsButton agregarParada, @NonNull final AcsButton arrived, @NonNull final AcsBox box, @NonNull final AcsButton btnSalirProcess, @NonNull final AcsButton call, @NonNull final RelativeLayout carrera, @NonNull final Text clicGanancias, @NonNull final TextView dstAdr, @NonNull final LinearLayout dstCont, @NonNull final ImageView dstMkr, @NonNull final TextView fechaProgramado, @NonNull final AcsButton finish, @NonNull final AcsButton fotos, @NonNull final TextView info, @NonNull final ProgressBar loading, @NonNull final AcsLock lock, @NonNull final RelativeLayout mapCont, @NonNull final ImageView message, @NonNull final TextView method, @NonNull final TextView monto, @NonNull final AcsButton navigate, @NonNull final TextView nombre, @NonNull final AcsButton notAppear, @NonNull final TextView orgAdr, @NonNull final LinearLayout orgCont, @NonNull final ImageView orgMkr, @NonNull final LinearLayout pagar, @NonNull final TextView pyBase, @NonNull final LinearLayout pyBaseCont, @NonNull final ScrollView pyDetails, @NonNull final TextView pyPromo, @NonNull final LinearLayout pyPromoCont, @NonNull final TextView pyToll, @NonNull final LinearLayout pyTollCont, @NonNull final Text pyTollRemove, @NonNull final TextView pyWait, @NonNull final LinearLayout pyWaitCont, @NonNull final ImageView races, @NonNull final RatingBar ratingBar, @NonNull final EditText review, @NonNull final TextView title) {
        this.rootView = rootView;
        this.agregarParada = agregarParada;
        this.arrived = arrived;
        this.box = box;
        this.btnSalirProcess = btnSalirProcess;
        this.call = call;
        this.carrera = carrera;
        this.clicGanancias = clicGanancias;
        this.dstAdr = dstAdr;
        this.dstCont = dstCont;
        this.dstMkr = dstMkr;
        this.fechaProgramado = fechaProgramado;
        this.finish = finish;
        this.fotos = fotos;
        this.info = info;
        this.loading = loading;
        this.lock = lock;
        this.mapCont = mapCont;
        this.message = message;
        this.method = method;
        this.monto = monto;
        this.navigate = navigate;
        this.nombre = nombre;
        this.notAppear = notAppear;
        this.orgAdr = orgAdr;
        this.orgCont = orgCont;
        this.orgMkr = orgMkr;
        this.pagar = pagar;
        this.pyBase = pyBase;
        this.pyBaseCont = pyBaseCont;
        this.pyDetails = pyDetails;
        this.pyPromo = pyPromo;
        this.pyPromoCont = pyPromoCont;
        this.pyToll = pyToll;
        this.pyTollCont = pyTollCont;
        this.pyTollRemove = pyTollRemove;
        this.pyWait = pyWait;
        this.pyWaitCont = pyWaitCont;
        this.races = races;
        this.ratingBar = ratingBar;
        this.review = review;
        this.title = title;
    }

    /**
     * Returns the very view object that was given to bind; the override narrows ViewBinding's View
     * return type to AcsBox.
     */
    @Override
    @NonNull
    public AcsBox getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the inflater has no container from which
     * to build LayoutParams for the layout's root; the root's layout attributes then depend on the
     * container it is added to later.
     */
    @NonNull
    public static VProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, even when attaching, so the call returns the
        // inflated root rather than parent. parent is still passed so the root receives
        // LayoutParams generated by that parent, and addView below does the attaching.
        View root = inflater.inflate(R.layout.v_process, parent, false);
        // A true attachToParent requires a non-null parent, since parent.addView is called without
        // a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required ID is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one made by inflate; the tree must
     * contain every required ID, and its root must be an AcsBox.
     */
    @NonNull
    public static VProcessBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the code after the block turns into a resource name.
        int id;
        // The labeled block gives every failed check one shared exit: each null check breaks out
        // to the single throw below, and only the path on which every lookup succeeds reaches the
        // return inside.
        missingId: {
            // Each step sets id before searching, so id always names the current lookup when its
            // null check breaks. For example, if agregar_parada is found but arrived is not, the
            // break leaves id equal to R.id.arrived, and the message names that entry.
            id = R.id.agregar_parada;
            // findChildViewById searches below rootView and returns null, rather than throwing,
            // when no descendant has the ID. The generic result is checked against the declared
            // local type, so a view of another class under this ID fails with ClassCastException
            // instead of breaking out.
            AcsButton agregarParada = ViewBindings.findChildViewById(rootView, id);
            if (agregarParada == null) {
                break missingId;
            }

            id = R.id.arrived;
            AcsButton arrived = ViewBindings.findChildViewById(rootView, id);
            if (arrived == null) {
                break missingId;
            }

            // This cast comes after two lookups, so a root of the wrong type shows up as
            // ClassCastException only when agregar_parada and arrived are both present; if either
            // is missing, the missing-ID exception comes first.
            AcsBox box = (AcsBox) rootView;

            id = R.id.btn_salir_process;
            AcsButton btnSalirProcess = ViewBindings.findChildViewById(rootView, id);
            if (btnSalirProcess == null) {
                break missingId;
            }

            id = R.id.call;
            AcsButton call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }

            id = R.id.carrera;
            RelativeLayout carrera = ViewBindings.findChildViewById(rootView, id);
            if (carrera == null) {
                break missingId;
            }

            id = R.id.clic_ganancias;
            Text clicGanancias = ViewBindings.findChildViewById(rootView, id);
            if (clicGanancias == null) {
                break missingId;
            }

            id = R.id.dst_adr;
            TextView dstAdr = ViewBindings.findChildViewById(rootView, id);
            if (dstAdr == null) {
                break missingId;
            }

            id = R.id.dst_cont;
            LinearLayout dstCont = ViewBindings.findChildViewById(rootView, id);
            if (dstCont == null) {
                break missingId;
            }

            id = R.id.dst_mkr;
            ImageView dstMkr = ViewBindings.findChildViewById(rootView, id);
            if (dstMkr == null) {
                break missingId;
            }
            
            id = R.id.fecha_programado;
            TextView fechaProgramado = ViewBindings.findChildViewById(rootView, id);
            if (fechaProgramado == null) {
                break missingId;
            }

            id = R.id.finish;
            AcsButton finish = ViewBindings.findChildViewById(rootView, id);
            if (finish == null) {
                break missingId;
            }

            id = R.id.fotos;
            AcsButton fotos = ViewBindings.findChildViewById(rootView, id);
            if (fotos == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock;
            AcsLock lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.map_cont;
            RelativeLayout mapCont = ViewBindings.findChildViewById(rootView, id);
            if (mapCont == null) {
                break missingId;
            }

            id = R.id.message;
            ImageView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.method;
            TextView method = ViewBindings.findChildViewById(rootView, id);
            if (method == null) {
                break missingId;
            }

            id = R.id.monto;
            TextView monto = ViewBindings.findChildViewById(rootView, id);
            if (monto == null) {
                break missingId;
            }

            id = R.id.navigate;
            AcsButton navigate = ViewBindings.findChildViewById(rootView, id);
            if (navigate == null) {
                break missingId;
            }

            id = R.id.nombre;
            TextView nombre = ViewBindings.findChildViewById(rootView, id);
            if (nombre == null) {
                break missingId;
            }

            id = R.id.not_appear;
            AcsButton notAppear = ViewBindings.findChildViewById(rootView, id);
            if (notAppear == null) {
                break missingId;
            }

            id = R.id.org_adr;
            TextView orgAdr = ViewBindings.findChildViewById(rootView, id);
            if (orgAdr == null) {
                break missingId;
            }

            id = R.id.org_cont;
            LinearLayout orgCont = ViewBindings.findChildViewById(rootView, id);
            if (orgCont == null) {
                break missingId;
            }

            id = R.id.org_mkr;
            ImageView orgMkr = ViewBindings.findChildViewById(rootView, id);
            if (orgMkr == null) {
                break missingId;
            }

            id = R.id.pagar;
            LinearLayout pagar = ViewBindings.findChildViewById(rootView, id);
            if (pagar == null) {
                break missingId;
            }

            id = R.id.py_base;
            TextView pyBase = ViewBindings.findChildViewById(rootView, id);
            if (pyBase == null) {
                break missingId;
            }

            id = R.id.py_base_cont;
            LinearLayout pyBaseCont = ViewBindings.findChildViewById(rootView, id);
            if (pyBaseCont == null) {
                break missingId;
            }

            id = R.id.py_details;
            ScrollView pyDetails = ViewBindings.findChildViewById(rootView, id);
            if (pyDetails == null) {
                break missingId;
            }

            id = R.id.py_promo;
            TextView pyPromo = ViewBindings.findChildViewById(rootView, id);
            if (pyPromo == null) {
                break missingId;
            }

            id = R.id.py_promo_cont;
            LinearLayout pyPromoCont = ViewBindings.findChildViewById(rootView, id);
            if (pyPromoCont == null) {
                break missingId;
            }

            id = R.id.py_toll;
            TextView pyToll = ViewBindings.findChildViewById(rootView, id);
            if (pyToll == null) {
                break missingId;
            }

            id = R.id.py_toll_cont;
            LinearLayout pyTollCont = ViewBindings.findChildViewById(rootView, id);
            if (pyTollCont == null) {
                break missingId;
            }

            id = R.id.py_toll_remove;
            Text pyTollRemove = ViewBindings.findChildViewById(rootView, id);
            if (pyTollRemove == null) {
                break missingId;
            }

            id = R.id.py_wait;
            TextView pyWait = ViewBindings.findChildViewById(rootView, id);
            if (pyWait == null) {
                break missingId;
            }

            id = R.id.py_wait_cont;
            LinearLayout pyWaitCont = ViewBindings.findChildViewById(rootView, id);
            if (pyWaitCont == null) {
                break missingId;
            }

            id = R.id.races;
            ImageView races = ViewBindings.findChildViewById(rootView, id);
            if (races == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.review;
            EditText review = ViewBindings.findChildViewById(rootView, id);
            if (review == null) {
                break missingId;
            }

            // Last required lookup: passing this check means every child ID of the layout was
            // found and the binding can be built.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast again rather than reusing box, and both name the same object.
            // Arguments must follow the constructor's parameter order exactly, because many
            // neighbours share a type, such as TextView or LinearLayout, and a swap would still
            // compile but bind the wrong widgets to the fields.
            return new VProcessBinding((AcsBox) rootView, agregarParada, arrived, box, btnSalirProcess, call, carrera, clicGanancias, dstAdr, dstCont, dstMkr, fechaProgramado, finish, fotos, info, loading, lock, mapCont, message, method, monto, navigate, nombre, notAppear, orgAdr, orgCont, orgMkr, pagar, pyBase, pyBaseCont, pyDetails, pyPromo, pyPromoCont, pyToll, pyTollCont, pyTollRemove, pyWait, pyWaitCont, races, ratingBar, review, title);
        }
        // Reached only through a break, so id is the first missing ID in lookup order, and
        // getResourceName turns it into its full resource name for the message. The local String
        // may share the label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding,
        // so the @NonNull return holds on every normal exit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
