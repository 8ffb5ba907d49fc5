/*
 * Wraps the raw bytes of a fetched document; the constructor stores the given array as is.
 */
package com.normetec.prismandroid.model.echanges;

public class DocumentEvenementReponse {

    private byte[] document;

    public DocumentEvenementReponse(byte[] document) {
        this.document = document;
    }

    public byte[] getDocument() {
        return document;
    }
}
