/*
 * Gson model of an order, holding only its list of addresses.
 */
package ru.aldera.hivetaxidriverapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {

    @SerializedName("addresses")
    public List<Address> addresses;
}
