// Stand-in for Play services' GoogleMap: draws nothing, keeps what it is asked to draw.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing, unlike Play services' GoogleMap: calls only record their arguments in public
 * fields, and addPolyline stores a copy of the options instead of returning a Polyline.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
    public final List<Marker> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    public int mapType = MAP_TYPE_NORMAL;
    public CameraUpdate camera;
    public OnMarkerClickListener markerClickListener;
    public void clear() {
        markers.clear();
        polylines.clear();
        tileOverlays.clear();
    }
    public void setMapType(int type) { mapType = type; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void addTileOverlay(TileOverlayOptions options) { tileOverlays.add(options); }
    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }
    public void addPolyline(PolylineOptions options) { polylines.add(new PolylineOptions(options)); }
    public void moveCamera(CameraUpdate update) { camera = update; }
}
