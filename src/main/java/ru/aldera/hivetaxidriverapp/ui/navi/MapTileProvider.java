/*
 * Tile source for custom map tiles whose URL is built by filling the tile_url template with the
 * tile coordinates and zoom.
 */
package ru.aldera.hivetaxidriverapp.ui.navi;

import android.content.Context;

import com.google.android.gms.maps.model.UrlTileProvider;
import com.hivetaxi.driver.viptaxiodessa.R;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The custom tiles of map type 1, from the address template of the tile_url setting.
 */
public class MapTileProvider extends UrlTileProvider {

    private final String urlTemplate;

    public MapTileProvider(int width, int height, Context context) {
        super(width, height);
        urlTemplate = context.getString(R.string.tile_url);
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        try {
            // Arguments fill the template in the order x, y, zoom; with /%3$d/%1$d/%2$d.png, tile
            // 5, 9 at zoom 12 becomes /12/5/9.png.
            return new URL(String.format(urlTemplate, x, y, zoom));
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
