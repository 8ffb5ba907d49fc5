/*
 * Shows a titled alert with a single OK button; posting it to the UI thread lets code on
 * background threads call this directly.
 */
package com.normetec.prismandroid.vue.util;

import android.app.Activity;
import android.app.AlertDialog;

public class AfficheMessage {

    public static void affiche(Activity activity, String titre, String message) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setTitle(titre).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show());
    }
}
