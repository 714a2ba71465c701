package com.brabenex.order.world.illuminaticonspiracy.config;

import android.content.Context;
import android.util.Log;

import com.brabenex.order.world.illuminaticonspiracy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers for installing the bundled idle_games database from raw resources.
 */
public class DatabaseHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    private DatabaseHelper() {
        throw new IllegalStateException("DatabaseHelper Utility class");
    }

    /**
     * Copy Database.
     *
     * @param context the context
     */
    public static void copyDatabase(final Context context,  boolean overwrite) throws IOException {

        FileOutputStream fileOutputStream = null;
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.idle_games)) {
            // Path to the databases folder in the current application data
            String outFileName = context.getDatabasePath("idle_games.db").getParent() + "/";

            // When overwriting, delete the existing databases folder before copying
            if (overwrite) {
                deleteRecursive(new File(outFileName));
            }
            outFileName = outFileName + "idle_games.db";
            File outFile = new File(outFileName);
            // The folder may have just been deleted, so it has to be recreated before the file
            // can be created.
            outFile.getParentFile().mkdirs();
            boolean created = outFile.createNewFile();
            Log.i(TAG, "exist?" + created);

            // Without overwrite, a database that is already there is kept.
            if (overwrite || created) {
                fileOutputStream = new FileOutputStream(outFileName, false);
                final byte[] buffer = new byte[1024];
                int length;
                // Copies in 1 KB chunks until read returns end of stream.
                while ((length = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, length);
                }
                fileOutputStream.flush();
            }
        } catch (IOException ex) {
            Log.e(TAG, ex.getMessage(), ex);
            throw ex;
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

    /**
     * Deletes children depth-first, because a directory can only be deleted once it is empty. If
     * listFiles returns null, the loop throws NullPointerException. Failed deletes are only
     * logged.
     */
    private static void deleteRecursive(File fileOrDirectory) throws IOException {

        if (fileOrDirectory.isDirectory()) {
            File[] contents = fileOrDirectory.listFiles();
            for (File child : contents) {
                deleteRecursive(child);
            }
        }
        boolean deleted = fileOrDirectory.delete();
        Log.i(TAG, "deleteRecursive:" + deleted);
    }
}
