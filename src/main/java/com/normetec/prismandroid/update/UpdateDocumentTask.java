/*
 * Downloads one document's bytes from the server and writes them to a file in local document
 * storage, reporting progress as it goes. doInBackground calls the static telechargerDocument and
 * publishes 10, 90 and 100 percent. onProgressUpdate and onPostExecute pass these steps to an
 * optional tracker held in inherited fields. A tracker can be attached at any time, because
 * setProgressTracker replays the latest state. The document must come from the second constructor
 * before the task runs.
 */
package com.normetec.prismandroid.update;

import android.util.Log;

import com.normetec.prismandroid.model.Document;
import com.normetec.prismandroid.model.echanges.DocumentEvenementReponse;
import com.normetec.prismandroid.model.echanges.DocumentEvenementRequete;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.AfficheMessage;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.tallevio.prismandroid.R;

import java.io.File;
import java.io.FileOutputStream;

public class UpdateDocumentTask extends UpdateTask {

    private Document document;


    private static final String LOGCAT_TAG = "DLDOCTSK";

    public UpdateDocumentTask(String cheminDocuments,boolean initialiser){
        this.mProgress = 0;
        this.initialiser=initialiser;
        document=null;
        verifierCheminDocument();
    }

    /**
     * Creates the "document" folder and any missing parents under the system storage path; the
     * mkdirs result is ignored, so an existing folder is not an error.
     */
    private void verifierCheminDocument(){
        String cheminParent = PrismUtils.getCheminStockageSystem() + File.separator + "document";
        new File(cheminParent).mkdirs();
    }

    public int getType() {
        return document.getType();
    }

    public Document getDocument() {
        return document;
    }
    /**
     * Delegates with initialiser false, then sets the document and uses its name as the task
     * label.
     */
    public UpdateDocumentTask(String cheminDocuments, Document document) {
        this(cheminDocuments,false);
        this.document = document;
        this.libelle=document.getNom();
    }

    @Override
    public File getResult() {
        return mResult;
    }

    @Override
    public void setProgressTracker(IProgressTracker tracker) {
        mProgressTracker = tracker;
        if (mProgressTracker != null) {
            mProgressTracker.onProgress(mProgress);
            if (mResult != null){
                mProgressTracker.onComplete();
            }
        }
    }

    @Override
    protected void onCancelled() {
        mProgressTracker = null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.mProgress = values[0];
        if (mProgressTracker != null) {
            mProgressTracker.onProgress(mProgress);
        }
    }

    @Override
    protected void onPostExecute(File result) {
        mResult = result;
        if (mProgressTracker != null) {
            mProgressTracker.onComplete(this);
        }
        // Cleared after notifying so this tracker is told of completion only once.
        mProgressTracker = null;
    }

    public static byte[] telechargerDocument(Document document) throws Exception{
        final DocumentEvenementRequete param = new DocumentEvenementRequete();
        param.setDocumentId(document.getId());
        param.setDocumentName(document.getId());

        HttpCommunication http=new HttpCommunication();
        DocumentEvenementReponse documentEvenementReponse=null;
        // Any failure of the request, even an Error, is logged and then handled like a missing
        // response.
        try {
            documentEvenementReponse = http.getDocumentReponse(param);
        } catch (Throwable e) {
            Log.e(LOGCAT_TAG,"ERR GET DOC SERVEUR",e);
        }

        // With no response, a message is shown on the main activity and an exception with the same
        // text is thrown.
        if(documentEvenementReponse==null){
            AfficheMessage.affiche(PrismAndroidActivity.getInstance(),null, PrismUtils.getString(R.string.err_get_document));
            throw new Exception(PrismUtils.getString(R.string.err_get_document));
        }
        return documentEvenementReponse.getDocument();
    }

    @Override
    protected File doInBackground(Void... params) {


        publishProgress(10);

        byte[] contenu;
        try {
            contenu= telechargerDocument(this.document);
        } catch (Exception e) {
            Log.e(LOGCAT_TAG,"err-dl-doc-"+this.document.getId() + " - "+ this.document.getNom());
            // Marks the task cancelled without interrupting it and returns no file.
            cancel(false);
            return null;
        }

        // Clears the content held on the document; the file is written from the downloaded array.
        this.document.setContenu(null);
        publishProgress(90);
        File fichier = new File(PrismUtils.getCheminDocument(this.document));
        try (FileOutputStream fos = new FileOutputStream(fichier)) {
            fos.write(contenu);
        } catch (Exception e) {
            // A write failure is rethrown unchecked, so it leaves the task instead of returning
            // null.
            throw new RuntimeException(e);
        }
        publishProgress(100);
        return fichier;
    }

    @Override
    public boolean isInitialiser() {
        return initialiser;
    }

    @Override
    public void setInitialiser(boolean initialiser) {
        this.initialiser = initialiser;
    }

}
