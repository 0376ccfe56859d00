/*
 * Mutable holder of a tour's id and name, filled through its setters; an unset id reads as 0 and
 * an unset name as null.
 */
package com.app.dream11.model;

import java.io.Serializable;

/** A contest's tour (series): its id and name. */
public class Tours implements Serializable {
    private int tourId;
    private String tourName;

    public int getTourId() {
        return tourId;
    }

    public void setTourId(int tourId) {
        this.tourId = tourId;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }
}
