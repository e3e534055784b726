/*
 * Holds one receipt's type, title, content, id and a duty_invoice string. They are filled either
 * by constructors and setters or from a JSONObject by toReceipt, which turns the object into text
 * and lets Gson set the fields by their exact names. JSON keys must therefore read like
 * receipt_type rather than like the getter names.
 */
package com.bm.hongkongstore.model;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

public class Receipt implements Serializable{

    private int receipt_type;
    private String receipt_title;
    private String receipt_content;
    private int id;
    private String duty_invoice;

    public Receipt() {
    }

    public Receipt(int receipt_type, String receipt_title, String receipt_content) {
        this.receipt_type = receipt_type;
        this.receipt_title = receipt_title;
        this.receipt_content = receipt_content;
    }

    /**
     * The argument order is the reverse of the three-argument constructor: duty_invoice comes
     * first and receipt_type last. Neither constructor sets id, so it stays 0 until setId runs.
     */
    public Receipt(String duty_invoice, String receipt_content, String receipt_title, int receipt_type) {
        this.duty_invoice = duty_invoice;
        this.receipt_content = receipt_content;
        this.receipt_title = receipt_title;
        this.receipt_type = receipt_type;
    }

    public String getDuty() {
        return duty_invoice;
    }

    public void setDuty(String duty_invoice) {
        this.duty_invoice = duty_invoice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null for null input. Otherwise Gson parses jsonObject.toString(), and a JSON value
     * whose type does not fit its field makes Gson throw instead of returning.
     */
    public static Receipt toReceipt(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Gson gson = new Gson();
        Receipt address = gson.fromJson(jsonObject.toString(), Receipt.class);
        return address;
    }

    public String getContent() {

        return receipt_content;
    }

    public String getTitle() {
        return receipt_title;
    }

    public int getType() {
        return receipt_type;
    }

    public void setContent(String receipt_content) {
        this.receipt_content = receipt_content;
    }

    public void setTitle(String receipt_title) {
        this.receipt_title = receipt_title;
    }

    public void setType(int receipt_type) {
        this.receipt_type = receipt_type;
    }
}
