/*
 * Wraps a song title, and toString returns it so a list adapter shows the title as the row text.
 */
package com.tools.wifi.entity;

public class MusicEntity {
    private String title;

    public MusicEntity(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
