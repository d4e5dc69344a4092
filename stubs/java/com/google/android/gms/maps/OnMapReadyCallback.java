// Stand-in for Play services' OnMapReadyCallback: only what this app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
