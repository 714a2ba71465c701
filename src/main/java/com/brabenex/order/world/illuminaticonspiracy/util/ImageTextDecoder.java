/*
 * Reads a text string hidden in the alpha channel of the asset image "icon_to_show_new.png". Each
 * of the first 37 pixels of column 0 gives one character from its alpha value. The collected
 * characters are Base64-decoded and the result is returned. SafeHelperProvider uses this text as
 * the passphrase for its database helper factory.
 */
package com.brabenex.order.world.illuminaticonspiracy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class ImageTextDecoder {
    private static final String TAG = ImageTextDecoder.class.getSimpleName();

    public static String decodeText(Context context) throws Exception {
        Drawable d = null;
        // get input stream
        try (InputStream ims = context.getAssets().open("icon_to_show_new.png")) {
            // load image as Drawable
            d = Drawable.createFromStream(ims, null);
        } catch (IOException ex) {
            Log.e(TAG, "exce", ex);
        }

        // If the asset could not be opened, d stays null and the check below throws
        // Exception("error").
        BitmapDrawable bd = (BitmapDrawable) d;
        if (bd == null) {
            throw new Exception("error");
        }
        Bitmap bm = bd.getBitmap();
        int A = 0;
        String input = "";
        // The loop visits every pixel, but only x == 0 with y below 37 adds a character; for
        // example, alpha 65 at (0,5) appends 'A'.
        for (int i = 0; i < bm.getWidth(); i++) {
            for (int j = 0; j < bm.getHeight(); j++) {
                int pixel = bm.getPixel(i, j);
                A = Color.alpha(pixel);
                if (i < 1 && j < 37) {
                    input += (char) A;
                }
            }
        }
        try {
            // new String without a charset decodes the bytes with the platform default charset.
            input = new String(Base64.decode(input.getBytes("UTF-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "exception encoding:", e);
        }
        return input;
    }
}
