package com.google.android.gms.drive;

import com.google.android.gms.common.api.Scope;

/** Stand-in for Google Drive: the app-folder scope the sign-in asks for. */
public class Drive {
    public static final Scope SCOPE_APPFOLDER = new Scope("drive.appfolder");
}
