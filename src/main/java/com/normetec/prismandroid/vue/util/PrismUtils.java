/*
 * Builds storage paths and looks up string resources through the static activity instance, so
 * every call needs PrismAndroidActivity.onCreate to have run first.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Document;
import com.normetec.prismandroid.vue.PrismAndroidActivity;

import java.io.File;

public class PrismUtils {

    public static String getCheminStockageSystem() {
        return PrismAndroidActivity.getInstance().getFilesDir().getPath();
    }

    public static String getCheminDocument(Document document) {
        // For id 42 and a files dir of /data/files this yields /data/files/document/42.
        return getCheminStockageSystem() + File.separator + "document" + File.separator + document.getId();
    }

    public static String getString(int id) {
        return PrismAndroidActivity.getInstance().getString(id);
    }
}
