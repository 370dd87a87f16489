/*
 * Wraps a video title, and toString returns it so a list adapter shows the title as the row text.
 */
package com.tools.wifi.entity;

public class VedioEntity {
    private String title;

    public VedioEntity(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
