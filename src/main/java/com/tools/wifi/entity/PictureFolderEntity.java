/*
 * Counts pictures in one folder, starting at 0; after two addPicture calls toString gives "Camera
 * (2)".
 */
package com.tools.wifi.entity;

public class PictureFolderEntity {
    private String name;
    private int count;

    public PictureFolderEntity(String name) {
        this.name = name;
    }

    public void addPicture() {
        count++;
    }

    @Override
    public String toString() {
        return name + " (" + count + ")";
    }
}
