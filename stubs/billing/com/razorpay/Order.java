// Stand-in for the Razorpay Java client, which cannot be had here.
package com.razorpay;

import org.json.JSONObject;

/**
 * An order's fields by name.
 */
public class Order {

    private final JSONObject json;

    Order(JSONObject json) {
        this.json = json;
    }

    public Object get(String key) {
        return json.opt(key);
    }
}
