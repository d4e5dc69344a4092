// Stand-in for Play services' MapView: an empty frame handing out a GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public GoogleMap map;
    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void getMapAsync(OnMapReadyCallback callback) {
        map = new GoogleMap();
        callback.onMapReady(map);
    }
}
