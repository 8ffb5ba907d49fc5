/*
 * Carries the identifier and name of a requested document; only the identifier is read back, and
 * it becomes the last path segment of the download URL.
 */
package com.normetec.prismandroid.model.echanges;

public class DocumentEvenementRequete {

    private String documentId;
    private String documentName;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }
}
