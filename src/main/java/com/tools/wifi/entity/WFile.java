package com.tools.wifi.entity;

import java.io.File;

/**
 * WFile is a class that defines the concept for a File in the system. A
 * one-to-one relationship between a WFile object and a actual file on the
 * system.
 *
 */
public class WFile extends File {

    /**
     * Wraps the given path only. Nothing checks that the file exists.
     */
    public WFile(String path) {
        super(path);
    }

}
