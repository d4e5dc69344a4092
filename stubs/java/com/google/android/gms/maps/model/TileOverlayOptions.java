// Stand-in for Play services' TileOverlayOptions: only what this app calls.
package com.google.android.gms.maps.model;

public class TileOverlayOptions {
    private TileProvider tileProvider;
    public TileOverlayOptions tileProvider(TileProvider p) { tileProvider = p; return this; }
    public TileProvider getTileProvider() { return tileProvider; }
}
