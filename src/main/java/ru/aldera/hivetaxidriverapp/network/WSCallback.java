package ru.aldera.hivetaxidriverapp.network;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusHideProgress;

/**
 * Ends MainActivity's progress when the server answers or the request fails, for the requests
 * that it waits for.
 */
class WSCallback implements Callback<Response> {

    private final boolean endsProgress;

    WSCallback(boolean endsProgress) {
        this.endsProgress = endsProgress;
    }

    @Override
    public void success(Response result, Response response) {
        done();
    }

    @Override
    public void failure(RetrofitError error) {
        done();
    }

    private void done() {
        if (endsProgress) {
            App.instance.getBus().post(new BusHideProgress());
        }
    }
}
