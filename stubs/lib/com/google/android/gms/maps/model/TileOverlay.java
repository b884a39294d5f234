// Stand-in for Google Maps' TileOverlay: an overlay on the stand-in map, which draws no tiles and
// so caches none; clearing the cache redraws the map.
package com.google.android.gms.maps.model;

import android.view.View;

public class TileOverlay {
    private final View view;

    public TileOverlay(View view) {
        this.view = view;
    }

    public void clearTileCache() {
        view.invalidate();
    }
}
