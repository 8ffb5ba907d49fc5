/*
 * Callbacks a background task uses to report percentage progress and completion.
 */
package com.normetec.prismandroid.update;

public interface IProgressTracker {
    void onProgress(int progress);

    void onComplete();

    void onComplete(UpdateTask task);
}
