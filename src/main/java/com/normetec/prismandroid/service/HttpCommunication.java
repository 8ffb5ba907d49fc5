/*
 * Fetches a document's bytes over HTTP from the server address stored in the default shared
 * preferences.
 */
package com.normetec.prismandroid.service;

import android.preference.PreferenceManager;

import com.normetec.prismandroid.model.echanges.DocumentEvenementReponse;
import com.normetec.prismandroid.model.echanges.DocumentEvenementRequete;
import com.normetec.prismandroid.vue.PrismAndroidActivity;

import java.io.InputStream;
import java.net.URL;

public class HttpCommunication {

    public DocumentEvenementReponse getDocumentReponse(DocumentEvenementRequete requete) throws Exception {
        String serveur = PreferenceManager.getDefaultSharedPreferences(PrismAndroidActivity.getInstance())
                .getString("url_serveur", "http://localhost:8080");
        try (InputStream in = new URL(serveur + "/document/" + requete.getDocumentId()).openStream()) {
            return new DocumentEvenementReponse(in.readAllBytes());
        }
    }
}
