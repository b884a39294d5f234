package pe.belvaren.driver.activities;

import acs.utils.AcsBox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

/**
* Binds the views of {@link VRacesActive}.
*/
public class VRacesActive_ViewBinding implements Unbinder {

 private VRacesActive target;

public VRacesActive_ViewBinding(VRacesActive target) {
	// Uses the activity's decor view as the root for the view lookups.
	this(target, target.getWindow().getDecorView());
}

/**
* View binder extracting required views for {@link VRacesActive}.
* 
* @param  target VRacesActive on which views are extracted.
* @param  source View which served as root to search for views.
*/

public VRacesActive_ViewBinding(final VRacesActive target, View source) {
	this.target = target;

	//view assignments
	target._box = Utils.findRequiredViewAsType(source, R.id.box, "field '_box'", AcsBox.class);
	// findRequiredViewAsType throws if the id is missing or has the wrong type.
	target._list = Utils.findRequiredViewAsType(source, R.id.list, "field '_list'", RecyclerView.class);
}

@Override
public void unbind() {
	 VRacesActive target = this.target;
	 // unbind may run only once; a second call throws because target is already cleared.
	 if (target == null) throw new IllegalStateException("Bindings already cleared.");
	 this.target = null;

	//view fields
	 target._box = null;
	 target._list = null;
}

}
