package com.google.android.gms.games.snapshot;

import java.io.IOException;

/** Stand-in for Play Games saved games: the bytes of an opened snapshot. */
public class SnapshotContents {
    private byte[] data;

    public SnapshotContents(byte[] data) {
        this.data = data;
    }

    public byte[] readFully() throws IOException {
        return data.clone();
    }

    /** Replaces the bytes; they are stored on commitAndClose. */
    public boolean writeBytes(byte[] content) {
        data = content.clone();
        return true;
    }
}
