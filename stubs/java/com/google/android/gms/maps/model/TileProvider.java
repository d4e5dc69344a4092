// Stand-in for Play services' TileProvider: only what this app calls.
package com.google.android.gms.maps.model;

public interface TileProvider { }
