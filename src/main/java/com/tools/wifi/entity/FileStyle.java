/*
 * Orders WFile entries for a listing: directories come before regular files, and entries of the
 * same kind are ordered by name.
 */
package com.tools.wifi.entity;

import java.util.Comparator;

public class FileStyle implements Comparator<WFile> {
    @Override
    public int compare(WFile o1, WFile o2) {
        int group1 = 1;
        if (o1.isDirectory()) {
            group1 = 1;
        } else {
            group1 = 2;
        }

        int group2 = 1;
        if (o2.isDirectory()) {
            group2 = 1;
        } else {
            group2 = 2;
        }

        // Example: directory "b" against file "a" gives 1 - 2 = -1, so the directory sorts first.
        if (group1 == group2) {
            return o1.getName().compareTo(o2.getName());
        } else {
            return group1 - group2;
        }
    }
}
