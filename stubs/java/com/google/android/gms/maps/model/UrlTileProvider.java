// Stand-in for Play services' UrlTileProvider: only what this app calls.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    public UrlTileProvider(int width, int height) { }
    public abstract URL getTileUrl(int x, int y, int zoom);
}
