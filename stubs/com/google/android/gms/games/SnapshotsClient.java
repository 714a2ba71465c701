package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Play Games saved games: each snapshot's bytes are kept (Base64) under its name in
 * the SharedPreferences file "games_snapshots"; a new snapshot is empty. With one device there is
 * never a conflict.
 */
public class SnapshotsClient {
    private final SharedPreferences store;

    SnapshotsClient(Context context) {
        store = context.getSharedPreferences("games_snapshots", Context.MODE_PRIVATE);
    }

    /** Opens the named snapshot with its stored bytes. */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound, int conflictPolicy) {
        // Ignores createIfNotFound and conflictPolicy; the real open may report a conflict, which
        // this stub never does.
        byte[] data = Base64.decode(store.getString(name, ""), Base64.DEFAULT);
        return Tasks.forResult(new DataOrConflict<>(new Snapshot(name, new SnapshotContents(data))));
    }

    /** Stores the snapshot's bytes. */
    public Task<Void> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        try {
            byte[] data = snapshot.getSnapshotContents().readFully();
            store.edit().putString(snapshot.name, Base64.encodeToString(data, Base64.DEFAULT)).apply();
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** The opened data (a conflict never happens here). */
    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }
}
