/*
 * Draws one order on a GoogleMap. setupMap clears the map and sets its type, then showRoute adds
 * numbered address markers, fits the camera, places a car marker and requests two directions
 * routes, whose callbacks draw the polylines. While registered on the bus, each GPS fix moves the
 * car marker and, after 50 m of travel, turns it to the heading. Both setup methods show an error
 * toast and return true when order data is missing, and return false on success.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.SphericalUtil;
import com.hivetaxi.driver.viptaxiodessa.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.AppHelper;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.bus.BusShowToast;
import ru.aldera.hivetaxidriverapp.model.Address;
import ru.aldera.hivetaxidriverapp.model.Order;
import ru.aldera.hivetaxidriverapp.ui.navi.MapTileProvider;

public class MapController {
    private Order order;
    /**
     * Package-private so that RouteCallback and RouteStartCallback can add polylines to it.
     */
    GoogleMap map;
    /**
     * Created only by showRoute when a current position exists; while it is null, GPS events are
     * ignored.
     */
    public Marker carMarker;
    /**
     * Position at which the marker was last rotated; it is the start point for the 50 m heading
     * check.
     */
    private LatLng lastPosition;
    private Context context = AppHelper.getContext();

    public MapController(Order order, GoogleMap map) {
        this.order = order;
        this.map = map;
    }

    /**
     * Map type 0 is the normal map. Type 1 hides the base map and shows a 512-pixel tile overlay,
     * and any other value leaves the type unchanged.
     */
    public boolean setupMap() {
        boolean result = true;
        map.clear();
        map.setOnMarkerClickListener(new MarkerClickListener(this));
        switch (AppHelper.getPrefs().getMapType()) {
            case 0:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 1:
                map.setMapType(GoogleMap.MAP_TYPE_NONE);
                MapTileProvider provider = new MapTileProvider(512, 512, context);
                TileOverlayOptions opts = new TileOverlayOptions().tileProvider(provider);
                map.addTileOverlay(opts);
                break;
        }

        if (order == null) {
            App.instance.getBus().post(new BusShowToast(context.getString(R.string.error_order)));
        } else {
            result = false;
        }
        return result;
    }


    /**
     * distance is in dp and is taken off the screen height when the camera is fitted, so the route
     * stays clear of that strip.
     */
    public boolean showRoute(int distance) {
        boolean result;
        LatLng currentLatLng = App.instance.getGpsTracker().getCurrentLatLng();
        List<Address> points = order.addresses;
        // Only the first address is checked for coordinates; later addresses without a LatLng are
        // skipped below.
        if ((points == null) || (points.size() == 0) ||
            (points.get(0).getPlace() == null) ||
            (points.get(0).getPlace().point == null) || (points.get(0).getPlace().point.coordinates.length == 0)) {
            App.instance.getBus().post(new BusShowToast(context.getString(R.string.error_order)));
            result = true;
        }
        else {
            LatLng point;
            String str;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            List<Address> addresses = new ArrayList<>();
            List<LatLng> allPoints = new ArrayList<>();

            String addrFrom = null;
            String addrTo = null;

            // The car position is added to the bounds so the camera shows it together with the
            // route.
            if (currentLatLng != null) {
                allPoints.add(currentLatLng);
                builder.include(currentLatLng);
            }

            // Skipped addresses get no number, so first, last and the numbering follow only the
            // usable addresses.
            for (Address address : points) {
                if (address == null || address.getLatLng() == null) {
                    continue;
                }
                LatLng latLng = address.getLatLng();
                allPoints.add(latLng);

                builder.include(latLng);
                addresses.add(address);
            }

            // Example with usable addresses A, B, C, D: addrFrom is A, addrTo is D, and the
            // waypoints are "latB,lonB|latC,lonC", because only the address after the second gets
            // the "|" prefix.
            StringBuilder sbMid = null;
            int position = 0;
            int points_count = addresses.size();
            if (points_count > 2) {
                sbMid = new StringBuilder("");
            }

            for (Address address : addresses) {
                position++;
                point = address.getLatLng();
                str = point.latitude + "," + point.longitude;
                int bg_color = 0;
                // With a single address, position 1 equals points_count, so the first branch wins
                // and addrTo stays null.
                if (position == 1) {
                    addrFrom = str;
                    bg_color = CurrencyUtils.getColor(R.color.bg_blue);
                } else if (position == points_count) {
                    addrTo = str;
                    bg_color = CurrencyUtils.getColor(R.color.bg_good);
                } else {
                    if (points_count > 2) {
                        if (position != 2) {
                            str = "|" + str;
                        }
                        sbMid.append(str);
                    }
                    bg_color = CurrencyUtils.getColor(R.color.bg_launch_screen);
                }

                Bitmap icon = createMarkerBitmap(bg_color, "" + position, Color.WHITE);

                MarkerOptions options = new MarkerOptions()
                    .position(address.getLatLng())
                    .title(address.getName())
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon));
                map.addMarker(options);
            }

            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            int width = displaymetrics.widthPixels;
            int height = displaymetrics.heightPixels;

            // The bounds are fitted to the full screen width and the reduced height with 25 dp
            // padding.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height - CurrencyUtils.dpToPx(distance), CurrencyUtils.dpToPx(25));
            map.moveCamera(cameraUpdate);

            if (currentLatLng != null) {
                MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(currentLatLng.latitude, currentLatLng.longitude))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon));
                carMarker = map.addMarker(options);
            }

            // The leg from the car to the first address is drawn by RouteStartCallback; it returns
            // early without a position.
            requestRouteTo(addrFrom);

            // The full route is requested only when there are at least two addresses.
            if (points_count > 1) {
                requestRoute(addrFrom, addrTo, sbMid == null ? null : sbMid.toString());
            }
            result = false;
        } return result;
    }

    @Subscribe
    public void onBusGPSLocation(BusGPSLocation busGPSLocation) {
        if ((map == null) || (carMarker == null)) {return;}
        Location location = busGPSLocation.location;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        LatLng currentPosition = new LatLng(latitude, longitude);

        // The marker moves on every fix, but it rotates only after 50 m. Example: a fix 30 m from
        // lastPosition moves the marker only, and a later fix 60 m away rotates it and resets
        // lastPosition.
        carMarker.setPosition(currentPosition);

        if (lastPosition != null) {
            if (SphericalUtil.computeDistanceBetween(lastPosition, currentPosition) < 50) {
                return;
            }
            float angle = computeBearing(lastPosition, currentPosition);
            carMarker.setRotation(angle);
        }

        lastPosition = currentPosition;
    }

    /**
     * Heading in degrees clockwise from north, as returned by SphericalUtil in the range -180 to
     * 180.
     */
    private float computeBearing(LatLng fromPoint, LatLng toPoint) {
        return (float) SphericalUtil.computeHeading(fromPoint, toPoint);
    }

    private void requestRoute(String origin, String destination, String waypoints) {
        // Origin and destination are "lat,lon" strings, and waypoints may be null.
        AppHelper.getApi().getGoogleRoute(origin, destination, waypoints, null, new RouteCallback(this));
    }

    private void requestRouteTo(String destination) {
        LatLng fromPoint = App.instance.getGpsTracker().getCurrentLatLng();

        if ((fromPoint == null) || (destination == null)) {
            return;
        }
        String origin = fromPoint.latitude + "," + fromPoint.longitude;
        AppHelper.getApi().getGoogleRoute(origin, destination, null, null, new RouteStartCallback(this));
    }

    /**
     * Width and height come from integer resources. A white disc of radius width/2 is drawn with a
     * coloured disc of radius width/3 on top, and the number in the middle.
     */
    private Bitmap createMarkerBitmap(int colorBackground, String text, int colorText) {

        int width = context.getResources().getInteger(R.integer.width);
        int height = context.getResources().getInteger(R.integer.height);

        float x = (float) (width / 2);
        float y = (float) (height / 2);

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(y, x, width/2, paint);

        paint.setAntiAlias(true);
        paint.setColor(colorBackground);
        canvas.drawCircle(y, x, width/3, paint);

        paint.setColor(colorText);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(width * 0.5f);
        paint.setFakeBoldText(true);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // Shifting left by half the text width centres it horizontally, and lowering the baseline
        // by half the glyph height centres it vertically.
        x = x - paint.measureText(text)/2;
        y = y + bounds.height()/2f;
        canvas.drawText(text, x, y, paint);
        return bmp;
    }

    //////////////////////////////BUS//////////////////////////////
    public void register() {
        // onBusGPSLocation receives fixes only while the controller is registered.
        App.instance.getBus().register(this);
    }

    public void unregister() {
        // The exception Otto throws for an object that is not registered is swallowed, so calling
        // this twice does nothing.
        try {
            App.instance.getBus().unregister(this);
        } catch (Exception ignored) {
        }
    }
}
