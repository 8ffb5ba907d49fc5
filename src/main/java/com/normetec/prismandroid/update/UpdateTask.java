/*
 * Abstract base for background jobs that produce a File and publish Integer progress; subclasses
 * keep progress, result and tracker in the protected fields and implement the accessors.
 */
package com.normetec.prismandroid.update;

import android.os.AsyncTask;

import java.io.File;

public abstract class UpdateTask extends AsyncTask<Void, Integer, File> {

    protected int mProgress;
    protected boolean initialiser;
    protected String libelle;
    protected File mResult;
    protected IProgressTracker mProgressTracker;

    public abstract File getResult();

    public abstract void setProgressTracker(IProgressTracker tracker);

    public abstract boolean isInitialiser();

    public abstract void setInitialiser(boolean initialiser);
}
