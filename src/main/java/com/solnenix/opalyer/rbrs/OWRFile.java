/*
 * Reads the whole file at the given path as UTF-8 text, throwing IOException if it is missing or
 * unreadable.
 */
package com.solnenix.opalyer.rbrs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class OWRFile {

    private final File file;

    public OWRFile(String path) {
        file = new File(path);
    }

    public String read_string() throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
