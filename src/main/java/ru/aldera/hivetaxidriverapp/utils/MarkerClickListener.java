/*
 * Shows the tapped marker's info window and returns true, which stops the map's default handling
 * of the tap.
 */
package ru.aldera.hivetaxidriverapp.utils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    final MapController owner;

    MarkerClickListener(MapController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return true;
    }
}
