// Stand-in for Play services' GoogleApiClient: connects on the main looper's next turn.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
    public static class Builder {
        private final GoogleApiClient client = new GoogleApiClient();
        public Builder(Context context) { client.context = context; }
        public Builder addApi(Object api) { return this; }
        public Builder addConnectionCallbacks(ConnectionCallbacks c) { client.callbacks.add(c); return this; }
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) { return this; }
        public GoogleApiClient build() { return client; }
    }
    private Context context;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private boolean connected;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public Context getContext() { return context; }
    public void connect() {
        handler.post(() -> {
            connected = true;
            for (ConnectionCallbacks c : callbacks) { c.onConnected(null); }
        });
    }
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        connected = false;
    }
    public boolean isConnected() { return connected; }
}
