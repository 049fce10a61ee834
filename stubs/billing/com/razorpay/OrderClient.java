// Stand-in for the Razorpay Java client, which cannot be had here: orders are made locally.
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * create() makes an order with a new id and the request's amount, currency and receipt.
 */
public class OrderClient {

    public Order create(JSONObject request) throws RazorpayException {
        try {
            JSONObject order = new JSONObject();
            order.put("id", "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
            order.put("amount", request.opt("amount"));
            order.put("currency", request.opt("currency"));
            order.put("receipt", request.opt("receipt"));
            return new Order(order);
        } catch (JSONException e) {
            throw new RazorpayException(e.getMessage());
        }
    }
}
