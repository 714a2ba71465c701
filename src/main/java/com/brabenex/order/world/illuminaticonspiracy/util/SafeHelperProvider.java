/*
 * Builds a SafeRoom SafeHelperFactory for Room whose passphrase is the text that ImageTextDecoder
 * reads from an asset image, wrapped in an Editable. Any failure in decoding propagates out of
 * getFactory as an exception.
 */
package com.brabenex.order.world.illuminaticonspiracy.util;

import android.content.Context;
import android.text.Editable;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

/**
 * This class provide sqlite helper for android room library
 */
public class SafeHelperProvider {
    private static Editable createEditable(Context context) throws Exception {
        Editable.Factory editableFactory = new Editable.Factory();
        return editableFactory.newEditable(ImageTextDecoder.decodeText(context));
    }

    public static SafeHelperFactory getFactory(Context context) throws Exception {
        return SafeHelperFactory.fromUser(createEditable(context));
    }
}
