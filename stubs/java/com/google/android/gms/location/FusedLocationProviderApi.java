// Stand-in for Play services' FusedLocationProviderApi: forwards to the platform GPS provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> adapters = new HashMap<>();
    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener adapter = listener::onLocationChanged;
        // Only the platform GPS provider is asked, with the request's interval and displacement,
        // whereas Play services chooses its location sources by the request's priority.
        manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, request.smallestDisplacement, adapter, Looper.getMainLooper());
        adapters.put(listener, adapter);
    }
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener adapter = adapters.remove(listener);
        if (adapter != null) { manager(client).removeUpdates(adapter); }
    }
    public Location getLastLocation(GoogleApiClient client) {
        return manager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
