/*
 * Loads the localized OrganizeActivitiesDescription rows for one language through a Room database
 * handle, falling back to the English rows when that language has none. The one query method binds
 * the language twice and reads the column positions once. It then copies each cursor row into a
 * new bean and returns the list. In its finally block it closes the cursor and returns the pooled
 * query, so both are freed even when mapping throws.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription;

import java.util.ArrayList;
import java.util.List;

public class OrganizeActivitiesDescriptionDao_Impl implements OrganizeActivitiesDescriptionDao {
    /**
     * Handle supplied by the caller; every query in this class runs through it.
     */
    private final RoomDatabase database;

    public OrganizeActivitiesDescriptionDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    public List<OrganizeActivitiesDescription> getAllByLang(String str) {
        // Both placeholders get the same language: the first picks matching rows, the second lets
        // 'en' rows through only when no row of that language exists. With 'en' and 'fr' rows
        // stored, asking for 'fr' returns only the 'fr' rows, while asking for 'de' returns the
        // 'en' rows. A null language binds NULL, which lang=NULL never matches, so the NOT EXISTS
        // test holds and the 'en' rows come back.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM OrganizeActivitiesDescription WHERE lang=? OR ( lang='en' AND NOT EXISTS(SELECT * FROM OrganizeActivitiesDescription WHERE lang=?) )", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        Cursor query = this.database.query(acquire);
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // here, before any row is read.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("organizeActivityId");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("title");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("description");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("dialogOkDescription");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("dialogErrorDescription");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("dialogOkTitle");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("dialogErrorTitle");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("buttonStep1");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("buttonStep2");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("lang");
            // Sized to the row count; an empty result gives an empty list, never null.
            List<OrganizeActivitiesDescription> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Integer num;
                Integer num2;
                OrganizeActivitiesDescription organizeActivitiesDescription = new OrganizeActivitiesDescription();
                // Integer columns are tested with isNull first, so a NULL id reaches the bean as
                // null instead of being read as a number.
                if (query.isNull(columnIndexOrThrow)) {
                    num = null;
                } else {
                    num = Integer.valueOf(query.getInt(columnIndexOrThrow));
                }
                organizeActivitiesDescription.setId(num);
                if (query.isNull(columnIndexOrThrow2)) {
                    num2 = null;
                } else {
                    num2 = Integer.valueOf(query.getInt(columnIndexOrThrow2));
                }
                organizeActivitiesDescription.setOrganizeActivityId(num2);
                organizeActivitiesDescription.setTitle(query.getString(columnIndexOrThrow3));
                organizeActivitiesDescription.setDescription(query.getString(columnIndexOrThrow4));
                organizeActivitiesDescription.setDialogOkDescription(query.getString(columnIndexOrThrow5));
                organizeActivitiesDescription.setDialogErrorDescription(query.getString(columnIndexOrThrow6));
                organizeActivitiesDescription.setDialogOkTitle(query.getString(columnIndexOrThrow7));
                organizeActivitiesDescription.setDialogErrorTitle(query.getString(columnIndexOrThrow8));
                organizeActivitiesDescription.setButtonStep1(query.getString(columnIndexOrThrow9));
                organizeActivitiesDescription.setButtonStep2(query.getString(columnIndexOrThrow10));
                organizeActivitiesDescription.setLang(query.getString(columnIndexOrThrow11));
                arrayList.add(organizeActivitiesDescription);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query object goes back to its pool, since it must
            // not be used once released.
            query.close();
            acquire.release();
        }
    }
}
