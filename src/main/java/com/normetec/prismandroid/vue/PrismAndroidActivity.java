/*
 * Screen that, when launched with document extras, builds a document from them, runs an update
 * task for it and shows the progress, then the result file's path, as its window title. It stores
 * itself in a static field so helpers can reach a Context, and it registers itself as the task's
 * progress tracker.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.os.Bundle;

import com.normetec.prismandroid.model.Document;
import com.normetec.prismandroid.update.IProgressTracker;
import com.normetec.prismandroid.update.UpdateDocumentTask;
import com.normetec.prismandroid.update.UpdateTask;
import com.normetec.prismandroid.vue.util.PrismUtils;

public class PrismAndroidActivity extends Activity implements IProgressTracker {

    private static PrismAndroidActivity instance;

    UpdateDocumentTask task;

    /**
     * Returns the most recently created activity, or null before any onCreate has run.
     */
    public static PrismAndroidActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the task is built, because getCheminStockageSystem and the preference lookup
        // both go through getInstance.
        instance = this;
        Bundle extras = getIntent().getExtras();
        // Without extras no task is created and task stays null.
        if (extras != null) {
            Document document = new Document(extras.getString("id"), extras.getString("nom"), extras.getInt("type"));
            task = new UpdateDocumentTask(PrismUtils.getCheminStockageSystem(), document);
            task.setProgressTracker(this);
            task.execute();
        }
    }

    @Override
    public void onProgress(int progress) {
        // For a document named Plan at 40 percent the title reads "Plan 40%".
        setTitle(task.getDocument().getNom() + " " + progress + "%");
    }

    @Override
    public void onComplete() {
        onComplete(task);
    }

    @Override
    public void onComplete(UpdateTask task) {
        setTitle(task.getResult().getPath());
    }
}
