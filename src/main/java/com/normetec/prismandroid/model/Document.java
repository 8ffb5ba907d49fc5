/*
 * Plain holder for a document's identifier, display name and numeric type, plus a byte array of
 * contents that can only be set after construction.
 */
package com.normetec.prismandroid.model;

public class Document {

    private String id;
    private String nom;
    private int type;
    private byte[] contenu;

    public Document(String id, String nom, int type) {
        this.id = id;
        this.nom = nom;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public int getType() {
        return type;
    }

    public void setContenu(byte[] contenu) {
        this.contenu = contenu;
    }
}
