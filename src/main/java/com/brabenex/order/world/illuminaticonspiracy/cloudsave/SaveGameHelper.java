/*
 * Moves game progress between a Google Play Games snapshot, the local database reached through
 * AppDatabase, and objects cached with FastSave. Snapshot access goes through loadSnapshot, which
 * opens one fixed snapshot name, and writeSnapshot, which reopens that snapshot and commits new
 * bytes; readSaveGame and parseSaveGame turn a loaded task into a SaveGame by parsing its bytes as
 * Gson JSON. loadAndSync picks a direction: if the database reports the expected version, it
 * caches the local rows; otherwise it replaces the database with the packaged copy and applies the
 * save through restoreDatabase. syncDatabaseWithSave goes the other way, folding local rows into
 * the save and uploading it. Each of these paths calls saveContainers, which caches the user and
 * the upgrade lists, with descriptions in the chosen language, in FastSave.
 */
package com.brabenex.order.world.illuminaticonspiracy.cloudsave;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivities;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.config.AppDatabase;
import com.brabenex.order.world.illuminaticonspiracy.config.DatabaseHelper;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.OrganizeActivitiesContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.ResetUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.SaveGame;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.model.MinifiedClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.model.MinifiedIdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.model.MinifiedResetUpgrade;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.List;

public class SaveGameHelper {
  /**
   * Log tag for every message written by this helper.
   */
  private static final String TAG = SaveGameHelper.class.getSimpleName();

  /**
   * Throwing here, not just hiding the constructor, also makes reflective instantiation fail, so
   * the class is only ever used through its static methods.
   */
  private SaveGameHelper() {
    throw new IllegalStateException("SaveGameHandler is a utility class");
  }

  /**
   * Writes the data to the snapshot and commits it with the given description.
   */
  public static void writeSnapshot(Activity activity, byte[] data, String title) {
    // Get the SnapshotsClient from the signed in account.
    SnapshotsClient snapshotsClient =
        Games.getSnapshotsClient(
            activity, GoogleSignIn.getLastSignedInAccount(activity));

    // Get the snapshot we are going to write
    loadSnapshot(activity).addOnCompleteListener(
            snapshotTask -> {
              // A failed open (already logged by loadSnapshot) or a conflict, where getData is
              // null, writes nothing.
              if (!snapshotTask.isSuccessful() || snapshotTask.getResult().getData() == null) {
                  // Returning here also means the commit below is skipped, so the snapshot stays
                  // as it was on the server.
                  return;
              }
              // The snapshot is taken from the result a second time after the guard above, which
              // already ensured it is non-null.
              Snapshot snapshot = snapshotTask.getResult().getData();

              SnapshotContents snapshotContents = snapshot.getSnapshotContents();

              // Write the new data to the snapshot
              snapshotContents.writeBytes(data);

              // The title argument is stored only as the snapshot's description. The snapshot that
              // is opened and written is always the fixed name inside loadSnapshot, whatever title
              // is passed.
              SnapshotMetadataChange metadataChange =
                  new SnapshotMetadataChange.Builder()
                      .setDescription(title)
                      .build();

              // The task returned by commitAndClose is not observed, so writeSnapshot returns
              // before the upload finishes and a failed commit is never reported to the caller.
              snapshotsClient.commitAndClose(snapshot, metadataChange);
            }

    );
  }

  /**
   * Loads a Snapshot from the user's synchronized storage.
   */
  
  public static Task<SnapshotsClient.DataOrConflict<Snapshot>> loadSnapshot(Activity activity) {
    // Get the SnapshotsClient from the signed in account.
    Log.i(TAG,"loadSnapshot");
    // Both this client and the one in writeSnapshot are built from the last signed-in account, so
    // a sign-in must have completed before either method is called.
    SnapshotsClient snapshotsClient =
        Games.getSnapshotsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
    // Create the snapshot if it does not exist yet.
    boolean createIfNotFound = true;
    // In the case of a conflict, open the most recently modified version of this snapshot.
    return snapshotsClient.open("icProd1", createIfNotFound, 3)
            .addOnFailureListener(e -> Log.e(TAG, "Error while opening Snapshot.", e))
            .continueWith(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, SnapshotsClient.DataOrConflict<Snapshot>>() {
              // The continuation passes the open result through unchanged; it exists to log and to
              // rethrow, so a failed open makes the returned task fail as well.
              @Override
              public SnapshotsClient.DataOrConflict<Snapshot> then(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) throws Exception {
                Log.i(TAG,"continueWith");
                try{
                  Log.i(TAG,"readed data from snapshot");
                  // On a failed open, getResult throws a RuntimeExecutionException that wraps the
                  // cause. Rethrowing it keeps the returned task failed, and readSaveGame later
                  // rethrows that exception type.
                  return task.getResult();
                }catch (Exception e){
                  Log.e(TAG, "Error while reading Snapshot.", e);
                  throw e;
                }

              }
            }).addOnCompleteListener( task -> {
                // Only logs. The task returned to the caller is the one from continueWith, because
                // addOnCompleteListener returns the same task.
                Log.i(TAG,"On complete:"+task);
            });
  }


  /**
   * The neutral button has no listener, so tapping it only dismisses the dialog.
   */
  public static void showGenericError(Activity activity) {
      new AlertDialog.Builder(activity)
            .setMessage("Generic error! check your Network/Wi-fi update your Google Play Games and try again, if the problem persist uninstall and reinstall the app")
            .setNeutralButton(android.R.string.ok, null)
            .show();
  }

  public static void loadAndSync(Activity activity, Task<SnapshotsClient.DataOrConflict<Snapshot>> task) throws Exception {

      // The save is read before the database is touched, so a failed snapshot task throws here and
      // leaves the local database as it was.
      SaveGame savedGame = readSaveGame(task);
      String appVersion;
      try{
          appVersion = AppDatabase.getInstance(activity).getConfigurationDao().getAppVersion();
      }catch (Exception e){
          // A database that cannot be read is treated like one with an unknown version: it is
          // closed and the restore branch below rebuilds it from the packaged copy plus the save.
          Log.e(TAG,"Exception during open DB re-initialize with savegame data",e);
          if(AppDatabase.getInstance(activity).isOpen()) {
              AppDatabase.getInstance(activity).close();
          }
          appVersion = null;
      }

      Log.i(TAG,"appVersion from DB:"+appVersion+" BuildConfig.VERSION_NAME:0.49");

      // Only an exact match with the literal "0.49" keeps local data. A null version, from a
      // failed read, or any other string sends control to restoreDatabase, which throws if no save
      // could be parsed.
      if(appVersion!= null && appVersion.equals("0.49")){
          // The local database is taken as authoritative here: its rows are cached and the
          // snapshot is neither applied nor written.
          saveFromDatabase(activity);
      }else {
          if(AppDatabase.getInstance(activity).isOpen())
              AppDatabase.getInstance(activity).close(); //first we need to close the db to copy
          restoreDatabase(activity, savedGame);
      }

  }

    public static void saveFromDatabase(Activity activity) throws Exception {

        // Descriptions are read in the language stored in FastSave under "lang", with "en" when
        // none is stored. The same lookup is repeated in the other two load paths, so all cached
        // containers use one language.
        User user = AppDatabase.getInstance(activity).getUserDao().getUser();

        List<IdleUpgrade> idleUpgradeList = AppDatabase.getInstance(activity).getIdleUpgradeDao().getAll();
        List<ClickUpgrade> clickUpgradeList = AppDatabase.getInstance(activity).getClickUpgradeDao().getAll();
        List<ResetUpgrade> resetUpgradeList = AppDatabase.getInstance(activity).getResetUpgradeDao().getAll();

        List<OrganizeActivities> organizeActivitiesList = AppDatabase.getInstance(activity).getOrganizeActivitiesDao().getAll();

        List<IdleUpgradeDescription> idleUpgradeDescriptionList =
                AppDatabase.getInstance(activity).getIdleUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
        List<ClickUpgradeDescription> clickUpgradeDescriptionList =
                AppDatabase.getInstance(activity).getClickUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
        List<ResetUpgradeDescription> resetUpgradeDescriptionList =
                AppDatabase.getInstance(activity).getResetUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
        List<OrganizeActivitiesDescription> organizeActivitiesDescriptionList =
                AppDatabase.getInstance(activity).getOrganizeActivitiesDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));

        ClickUpgradeContainer clickUpgradeContainer = new ClickUpgradeContainer();
        IdleUpgradeContainer idleUpgradeContainer = new IdleUpgradeContainer();
        ResetUpgradeContainer resetUpgradeContainer = new ResetUpgradeContainer();
        OrganizeActivitiesContainer organizeActivitiesContainer = new OrganizeActivitiesContainer();


        clickUpgradeContainer.setClickUpgradeList(clickUpgradeList);
        clickUpgradeContainer.setClickUpgradeDescriptionList(clickUpgradeDescriptionList);

        resetUpgradeContainer.setResetUpgradeList(resetUpgradeList);
        resetUpgradeContainer.setResetUpgradeDescriptionList(resetUpgradeDescriptionList);

        idleUpgradeContainer.setIdleUpgradeList(idleUpgradeList);
        idleUpgradeContainer.setIdleUpgradeDescriptionList(idleUpgradeDescriptionList);

        organizeActivitiesContainer.setOrganizeActivitiesList(organizeActivitiesList);
        organizeActivitiesContainer.setOrganizeActivitiesDescriptionList(organizeActivitiesDescriptionList);

        // Nothing is merged or uploaded on this path; the containers hold exactly what the
        // database returned.
        saveContainers(user,clickUpgradeContainer,idleUpgradeContainer,resetUpgradeContainer,organizeActivitiesContainer);


    }

    public static void loadAndRestore(Activity activity, Task<SnapshotsClient.DataOrConflict<Snapshot>> task) throws Exception {
        // A missing or unreadable save becomes null here, and syncDatabaseWithSave then builds a
        // fresh save from the local rows.
        SaveGame savedGame = readSaveGame(task);
        syncDatabaseWithSave(activity,savedGame);
    }

    public static void syncDatabaseWithSave(Activity activity, SaveGame savedGame) throws Exception {

            Log.i(TAG,"allineiamo i saveGame con il database");
            // Every list is read before the save is touched, because the same list objects feed
            // both the merge into the save and the containers cached afterwards.
            User user = AppDatabase.getInstance(activity).getUserDao().getUser();

            List<IdleUpgrade> idleUpgradeList = AppDatabase.getInstance(activity).getIdleUpgradeDao().getAll();
            List<ClickUpgrade> clickUpgradeList = AppDatabase.getInstance(activity).getClickUpgradeDao().getAll();
            List<ResetUpgrade> resetUpgradeList = AppDatabase.getInstance(activity).getResetUpgradeDao().getAll();


            List<OrganizeActivities> organizeActivitiesList = AppDatabase.getInstance(activity).getOrganizeActivitiesDao().getAll();

            List<IdleUpgradeDescription> idleUpgradeDescriptionList =
                    AppDatabase.getInstance(activity).getIdleUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
            List<ClickUpgradeDescription> clickUpgradeDescriptionList =
                    AppDatabase.getInstance(activity).getClickUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
            List<ResetUpgradeDescription> resetUpgradeDescriptionList =
                    AppDatabase.getInstance(activity).getResetUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
            List<OrganizeActivitiesDescription> organizeActivitiesDescriptionList =
                    AppDatabase.getInstance(activity).getOrganizeActivitiesDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));

            if(savedGame == null) {
                Log.i(TAG, "savedGame null inizializziamo");
                // With no save yet, a new SaveGame is built from the local lists. The merge below
                // then matches every row by id and only refreshes the entries in place.
                savedGame = new SaveGame(clickUpgradeList, idleUpgradeList, resetUpgradeList, user);
            }

            // Local rows win: every saved upgrade whose id matches a row takes that row's level
            // and enabled flag, and the saved user is replaced by the local one.
            mergeIntoSave(savedGame,user,idleUpgradeList,clickUpgradeList,resetUpgradeList);

            // getBytes uses the platform default charset, which on Android is UTF-8, matching the
            // UTF-8 decode in parseSaveGame.
            byte[] dataToWrite =  new Gson().toJson(savedGame).getBytes();

            // The upload runs asynchronously, so the containers below are cached before the
            // snapshot has been committed.
            writeSnapshot(activity,dataToWrite,"icProd1");

            ClickUpgradeContainer clickUpgradeContainer = new ClickUpgradeContainer();
            IdleUpgradeContainer idleUpgradeContainer = new IdleUpgradeContainer();
            ResetUpgradeContainer resetUpgradeContainer = new ResetUpgradeContainer();
            OrganizeActivitiesContainer organizeActivitiesContainer = new OrganizeActivitiesContainer();

            clickUpgradeContainer.setClickUpgradeList(clickUpgradeList);
            clickUpgradeContainer.setClickUpgradeDescriptionList(clickUpgradeDescriptionList);

            resetUpgradeContainer.setResetUpgradeList(resetUpgradeList);
            resetUpgradeContainer.setResetUpgradeDescriptionList(resetUpgradeDescriptionList);

            idleUpgradeContainer.setIdleUpgradeList(idleUpgradeList);
            idleUpgradeContainer.setIdleUpgradeDescriptionList(idleUpgradeDescriptionList);

            organizeActivitiesContainer.setOrganizeActivitiesList(organizeActivitiesList);
            organizeActivitiesContainer.setOrganizeActivitiesDescriptionList(organizeActivitiesDescriptionList);

            // The containers hold the database rows unchanged; merging into the save changed only
            // the save.
            saveContainers(user,clickUpgradeContainer,idleUpgradeContainer,resetUpgradeContainer,organizeActivitiesContainer);
        }


    public static void restoreDatabase(Activity activity, SaveGame saveGame) throws Exception {

        // The singleton is cleared before the copy, so each getInstance call below opens the
        // freshly copied file instead of a handle to the old one.
        AppDatabase.clearInstance();

        try {
            // The copy replaces the local database with the packaged one. A failed copy is logged
            // and rethrown, so the merge below never runs on the old file.
            DatabaseHelper.copyDatabase(activity, true);
        } catch (IOException e) {
            Log.e(TAG,e.getMessage(),e);
            throw e;
        }

        // These reads return the rows of the packaged database, which the merge below overwrites
        // with the levels and user values from the save.
        User user = AppDatabase.getInstance(activity).getUserDao().getUser();

        List<IdleUpgrade> idleUpgradeList = AppDatabase.getInstance(activity).getIdleUpgradeDao().getAll();
        List<ClickUpgrade> clickUpgradeList = AppDatabase.getInstance(activity).getClickUpgradeDao().getAll();
        List<ResetUpgrade> resetUpgradeList = AppDatabase.getInstance(activity).getResetUpgradeDao().getAll();


        List<OrganizeActivities> organizeActivitiesList = AppDatabase.getInstance(activity).getOrganizeActivitiesDao().getAll();

        List<IdleUpgradeDescription> idleUpgradeDescriptionList =
                AppDatabase.getInstance(activity).getIdleUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
        List<ClickUpgradeDescription> clickUpgradeDescriptionList =
                AppDatabase.getInstance(activity).getClickUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
        List<ResetUpgradeDescription> resetUpgradeDescriptionList =
                AppDatabase.getInstance(activity).getResetUpgradeDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));
        List<OrganizeActivitiesDescription> organizeActivitiesDescriptionList =
                AppDatabase.getInstance(activity).getOrganizeActivitiesDescriptionDao().getAllByLang(FastSave.getInstance().getString("lang","en"));

        //we should never get here without savegames
        if(saveGame == null) {
            // The null check runs after the copy, so when it throws, the local database has
            // already been replaced by the packaged one and no save has been applied.
            throw new Exception();
        }else {
            Log.i(TAG, "allineiamo il database con i savegame");
            // The row objects are changed in place, so the lists read above now carry the restored
            // levels, prices and values into the containers.
            mergeIntoDatabase(saveGame,user,idleUpgradeList,clickUpgradeList,resetUpgradeList);
            Log.i(TAG, "database allineato con i dati dei saveGame");
        }

        ClickUpgradeContainer clickUpgradeContainer = new ClickUpgradeContainer();
        IdleUpgradeContainer idleUpgradeContainer = new IdleUpgradeContainer();
        ResetUpgradeContainer resetUpgradeContainer = new ResetUpgradeContainer();
        OrganizeActivitiesContainer organizeActivitiesContainer = new OrganizeActivitiesContainer();

        clickUpgradeContainer.setClickUpgradeList(clickUpgradeList);
        clickUpgradeContainer.setClickUpgradeDescriptionList(clickUpgradeDescriptionList);

        resetUpgradeContainer.setResetUpgradeList(resetUpgradeList);
        resetUpgradeContainer.setResetUpgradeDescriptionList(resetUpgradeDescriptionList);

        idleUpgradeContainer.setIdleUpgradeList(idleUpgradeList);
        idleUpgradeContainer.setIdleUpgradeDescriptionList(idleUpgradeDescriptionList);

        organizeActivitiesContainer.setOrganizeActivitiesList(organizeActivitiesList);
        organizeActivitiesContainer.setOrganizeActivitiesDescriptionList(organizeActivitiesDescriptionList);

        saveContainers(user,clickUpgradeContainer,idleUpgradeContainer,resetUpgradeContainer,organizeActivitiesContainer);
        // The merged rows go back into the copied database too, which is the restored state.
        AppDatabase.getInstance(activity).synchronize();

    }

    /**
     * Each container is cached under its own fixed key, and the user is cached last. A reader has
     * to use the same keys to get these objects back.
     */
    public static void saveContainers(User user, ClickUpgradeContainer clickUpgradeContainer, IdleUpgradeContainer idleUpgradeContainer, ResetUpgradeContainer resetUpgradeContainer, OrganizeActivitiesContainer organizeActivitiesContainer){

        FastSave.getInstance().saveObject("iul", idleUpgradeContainer);
        FastSave.getInstance().saveObject("cul", clickUpgradeContainer);
        FastSave.getInstance().saveObject("rul", resetUpgradeContainer);
        FastSave.getInstance().saveObject("oal", organizeActivitiesContainer);

        FastSave.getInstance().saveObject("u", user);
    }

    @Nullable
    public static SaveGame readSaveGame(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
        // Returns null both when no save exists and when one cannot be parsed; only a failed
        // snapshot task is rethrown.
        SaveGame ret;
        try {
            ret = parseSaveGame(task);

        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException comes from getResult on a failed task, so a failed open
            // reaches the caller as an exception rather than as a missing save.
            Log.e(TAG, "RuntimeExecutionException", e);

            throw e;
        } catch (Exception exc) {
            // Any other exception, such as the NullPointerException raised when a conflict leaves
            // getData null or a Gson parse error, is treated as no save.
            Log.e(TAG, "savedGame not exists", exc);
            ret = null;
        }

        Log.i(TAG, "savedGame:" + ret);

        if (ret != null) {
            Log.i(TAG,"savedGame:"+ret.toString());
        }

        // The result can be null, and loadAndSync, restoreDatabase and syncDatabaseWithSave each
        // handle null in their own way.
        return ret;
    }


    public static SaveGame parseSaveGame(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
        Log.i(TAG, "snapshot:" + task);
        // On a conflict getData is null, so the dereference below throws and readSaveGame turns
        // that into a null save.
        Snapshot pureSnapshot = task.getResult().getData();
        Log.i(TAG, "pureSnapshot" + pureSnapshot);
        // Starting with an empty array means an IOException from readFully leaves empty data. An
        // empty string makes Gson return null, the same result as a snapshot that was just
        // created.
        byte[] data = new byte[0];
        try {
            data = pureSnapshot.getSnapshotContents().readFully();
        } catch (IOException e) {
            Log.e(TAG, "Error while extractSaveGameFromSnapshot.", e);
        }
        // UTF-8 is named explicitly, so decoding does not depend on the device's default charset.
        String saveGameData =  new String(data, Charset.forName("UTF-8"));
        Log.i(TAG, "saveGameData:" + saveGameData);

        return new Gson().fromJson(saveGameData, SaveGame.class);
    }

    private static void mergeIntoSave(SaveGame savedGame,User user, List<IdleUpgrade> idleUpgradeList, List<ClickUpgrade> clickUpgradeList, List<ResetUpgrade> resetUpgradeList) {

        // Reset for every database row; it records whether any saved entry matched that row's id.
        boolean isModified;

        for (IdleUpgrade idleUpgrade:idleUpgradeList) {
            isModified = false;
            for (MinifiedIdleUpgrade m:savedGame.getIdleUpgradeList()) {
                // Every saved entry with a matching id is updated, so duplicate ids in the save
                // all receive the same level and enabled flag.
                if(idleUpgrade.getId() == m.getId()){
                    m.setEnabled(idleUpgrade.getEnabled());
                    m.setActualLevel(idleUpgrade.getActualLevel());
                    isModified = true;
                }
            }
            // A row with no saved counterpart is appended. For example, with saved ids 1 and 2 and
            // database rows 1, 2 and 3, entries 1 and 2 are updated and an entry for id 3 is
            // added.
            if(!isModified) {
                MinifiedIdleUpgrade m = new MinifiedIdleUpgrade();
                m.setId(idleUpgrade.getId());
                m.setActualLevel(idleUpgrade.getActualLevel());
                m.setEnabled(idleUpgrade.getEnabled());
                savedGame.getIdleUpgradeList().add(m);
            }
        }

        // The click and reset loops follow the same update-or-append rule as the idle loop above.
        for (ClickUpgrade clickUpgrade:clickUpgradeList) {
            isModified = false;
            for (MinifiedClickUpgrade m:savedGame.getClickUpgradeList()) {
                if(clickUpgrade.getId() == m.getId()){
                    m.setEnabled(clickUpgrade.getEnabled());
                    m.setActualLevel(clickUpgrade.getActualLevel());
                    isModified = true;
                }
            }

            if(!isModified) {
                MinifiedClickUpgrade m = new MinifiedClickUpgrade();
                m.setId(clickUpgrade.getId());
                m.setActualLevel(clickUpgrade.getActualLevel());
                m.setEnabled(clickUpgrade.getEnabled());
                savedGame.getClickUpgradeList().add(m);
            }

        }

        for (ResetUpgrade resetUpgrade:resetUpgradeList) {
            isModified = false;
            for (MinifiedResetUpgrade m:savedGame.getResetUpgradeList()) {
                if(resetUpgrade.getId() == m.getId()){
                    m.setEnabled(resetUpgrade.getEnabled());
                    m.setActualLevel(resetUpgrade.getActualLevel());
                    isModified = true;
                }
            }

            if(!isModified) {
                MinifiedResetUpgrade m = new MinifiedResetUpgrade();
                m.setId(resetUpgrade.getId());
                m.setActualLevel(resetUpgrade.getActualLevel());
                m.setEnabled(resetUpgrade.getEnabled());
                savedGame.getResetUpgradeList().add(m);
            }
        }

        // The whole saved user is replaced by the local one, unlike mergeIntoDatabase, which
        // copies eight fields.
        savedGame.setUser(user);
    }

    /**
     * Applies the save to freshly copied database rows. Saved entries with no matching row are
     * ignored, and rows with no saved entry keep their packaged values.
     */
    private static void mergeIntoDatabase(SaveGame savedGame,User user, List<IdleUpgrade> idleUpgradeList, List<ClickUpgrade> clickUpgradeList, List<ResetUpgrade> resetUpgradeList) {
        for (IdleUpgrade idleUpgrade:idleUpgradeList) {
            for (MinifiedIdleUpgrade m:savedGame.getIdleUpgradeList()) {
                if(idleUpgrade.getId() == m.getId()){

                    // The enabled flag is copied on every id match, even when the saved level is
                    // "0" and the recalculation below is skipped.
                    idleUpgrade.setEnabled(m.getEnabled());

                    //if its 0 is already correct in the database
                    if(!m.getActualLevel().equals("0")){
                        // The start price is read before the level changes, because the price is
                        // recomputed from the start price and not from the current price.
                        BigDecimal startPrice = idleUpgrade.getBigDecimalStartPrice();
                        idleUpgrade.setActualLevel(m.getActualLevel());
                        // Price is startPrice times priceMultiplier to the power of the integer
                        // part of the level, rounded half-up to three decimals. For example,
                        // startPrice 10, multiplier 1.5 and level "2" give 10 × 2.25 = 22.500.
                        idleUpgrade.setPrice(startPrice.multiply(new BigDecimal(idleUpgrade.getPriceMultiplier()).pow(new BigDecimal(idleUpgrade.getActualLevel()).intValue())).setScale(3, RoundingMode.HALF_UP).toString());
                        // Value is (actualValue + startValue) × level at three decimals. For
                        // example, actualValue "0", startValue "1" and level "2" give 2.000. The
                        // packaged row's actualValue goes into the sum, which is why the copy must
                        // come first.
                        idleUpgrade.setActualValue(new BigDecimal(idleUpgrade.getActualValue()).add(new BigDecimal(idleUpgrade.getStartValue())).multiply(new BigDecimal(idleUpgrade.getActualLevel())).setScale(3,RoundingMode.HALF_UP).toString());
                    }
                }
            }
        }

        // Same matching and recalculation as the idle loop, with the enabled flag copied again
        // inside the level branch.
        for (ClickUpgrade clickUpgrade:clickUpgradeList) {
            for (MinifiedClickUpgrade m:savedGame.getClickUpgradeList()) {
                if(clickUpgrade.getId() == m.getId()){
                    clickUpgrade.setEnabled(m.getEnabled());
                    if(!m.getActualLevel().equals("0")) {
                        BigDecimal startPrice = clickUpgrade.getBigDecimalStartPrice();
                        clickUpgrade.setActualLevel(m.getActualLevel());
                        clickUpgrade.setEnabled(m.getEnabled());
                        clickUpgrade.setPrice(startPrice.multiply(new BigDecimal(clickUpgrade.getPriceMultiplier()).pow(new BigDecimal(clickUpgrade.getActualLevel()).intValue())).setScale(3, RoundingMode.HALF_UP).toString());
                        clickUpgrade.setActualValue(new BigDecimal(clickUpgrade.getActualValue()).add(new BigDecimal(clickUpgrade.getStartValue())).multiply(new BigDecimal(clickUpgrade.getActualLevel())).setScale(3,RoundingMode.HALF_UP).toString());
                    }
                }
                // This log runs inside the inner loop, so it writes once per saved entry for each
                // database row, whether or not the ids match.
                Log.i(TAG,"upgraded:"+clickUpgrade);
            }
        }

        // Same matching and recalculation as the click loop, applied to reset upgrades.
        for (ResetUpgrade resetUpgrade:resetUpgradeList) {
            for (MinifiedResetUpgrade m:savedGame.getResetUpgradeList()) {
                if(resetUpgrade.getId() == m.getId()){
                    resetUpgrade.setEnabled(m.getEnabled());
                    if(!m.getActualLevel().equals("0")) {
                        BigDecimal startPrice = resetUpgrade.getBigDecimalStartPrice();
                        resetUpgrade.setActualLevel(m.getActualLevel());
                        resetUpgrade.setEnabled(m.getEnabled());
                        resetUpgrade.setPrice(startPrice.multiply(new BigDecimal(resetUpgrade.getPriceMultiplier()).pow(new BigDecimal(resetUpgrade.getActualLevel()).intValue())).setScale(3, RoundingMode.HALF_UP).toString());
                        resetUpgrade.setActualValue(new BigDecimal(resetUpgrade.getActualValue()).add(new BigDecimal(resetUpgrade.getStartValue())).multiply(new BigDecimal(resetUpgrade.getActualLevel())).setScale(3,RoundingMode.HALF_UP).toString());
                    }
                }
                Log.i(TAG,"upgraded:"+resetUpgrade);
            }
        }


        // Only these eight fields come from the saved user. Every other field of the local user
        // keeps the value from the copied database.
        user.setClickValue(savedGame.getUser().getClickValue());
        user.setTotalEarned(savedGame.getUser().getTotalEarned());
        user.setLastAccess(savedGame.getUser().getLastAccess());
        user.setIncomingSecond(savedGame.getUser().getIncomingSecond());
        user.setLadderValue(savedGame.getUser().getLadderValue());
        user.setUpgradesBought(savedGame.getUser().getUpgradesBought());
        user.setResetUserNumber(savedGame.getUser().getResetUserNumber());
        user.setResetActualValue(savedGame.getUser().getResetActualValue());

    }
}
