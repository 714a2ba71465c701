package com.google.android.gms.games.snapshot;

/** Stand-in for Play Games saved games: a metadata change (its description is not shown here). */
public class SnapshotMetadataChange {
    public static class Builder {
        public Builder setDescription(String description) {
            // Ignored here; Play Games stores the description.
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange();
        }
    }
}
