package com.app.dream11.core;

/** The HTTP codes an error policy or default message covers, both bounds included. */
public class CodeRange {
    private int lowerBound;
    private int upperBound;

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }
}
