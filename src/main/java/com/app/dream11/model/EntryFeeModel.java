/*
 * A contest's entry fee as one final double amount; Serializable because ContestModel holds one.
 */
package com.app.dream11.model;

import java.io.Serializable;

/** A contest's entry fee. */
public class EntryFeeModel implements Serializable {
    private final double amount;

    public EntryFeeModel(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
