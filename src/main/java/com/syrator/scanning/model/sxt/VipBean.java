/*
 * One membership plan: a numeric id and name, with the price kept as text rather than a number.
 */
package com.syrator.scanning.model.sxt;

public class VipBean {

    private int id;
    private String name;
    private String price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
