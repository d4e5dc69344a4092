/*
 * Retrofit client wrapper that passes each request on to a UrlConnectionClient after appending
 * signing headers computed from the request's method and path.
 */
package ru.aldera.hivetaxidriverapp.network;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;

import ru.aldera.hivetaxidriverapp.utils.RequestSigner;

/**
 * Adds RequestSigner's Date and Authentication headers to each request; without credentials the
 * request goes unsigned.
 */
public class SigningClient implements Client {

    private final Client client = new UrlConnectionClient();

    @Override
    public Response execute(Request request) throws IOException {
        // Headers are copied into a new list so the incoming request is left unchanged.
        List<Header> headers = new ArrayList<>(request.getHeaders());
        // getFile keeps path and query only, so a URL ending in /driver/location?x=1 is signed as
        // /driver/location?x=1.
        Map<String, String> signature = RequestSigner.signRequest(request.getMethod(), new URL(request.getUrl()).getFile());
        if (signature != null) {
            for (Map.Entry<String, String> header : signature.entrySet()) {
                headers.add(new Header(header.getKey(), header.getValue()));
            }
        }
        // The rebuilt request keeps the original method, URL and body.
        return client.execute(new Request(request.getMethod(), request.getUrl(), headers, request.getBody()));
    }
}
