// Stand-in for the Amplitude SDK's Revenue: the fields of one purchase, set builder-style.
package com.amplitude.api;

import org.json.JSONObject;

public class Revenue {
    private double price;
    private String productId;
    private int quantity = 1;
    private String receipt;
    private String receiptSignature;
    private JSONObject eventProperties;

    public Revenue setPrice(double price) {
        this.price = price;
        return this;
    }

    /**
     * Stores an empty id, while the SDK's Revenue ignores an empty product id.
     */
    public Revenue setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public Revenue setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public Revenue setReceipt(String receipt, String receiptSignature) {
        this.receipt = receipt;
        this.receiptSignature = receiptSignature;
        return this;
    }

    public Revenue setEventProperties(JSONObject eventProperties) {
        this.eventProperties = eventProperties;
        return this;
    }
}
