/*
 * Robolectric tests that launch the activity against a local HTTP server and check the stored
 * file, the window title, the error dialog shown when the server is down, and what a tracker
 * attached after the task ends is told.
 */
package com.normetec.prismandroid.vue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.update.*;
import com.sun.net.httpserver.HttpServer;
import com.tallevio.prismandroid.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.InetSocketAddress;
import java.nio.file.*;

@RunWith(RobolectricTestRunner.class)
public class PrismAndroidActivityTest {

    private HttpServer server;

    @Before
    public void serveur() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build url_serveur.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/document/42", x -> {
            // The length 4 matches the four bytes of "plan".
            x.sendResponseHeaders(200, 4);
            x.getResponseBody().write("plan".getBytes());
            x.close();
        });
        server.start();
        // commit writes synchronously, so the preference is in place before the activity's task
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("url_serveur", "http://localhost:" + server.getAddress().getPort()).commit();
    }

    @After
    public void arret() {
        server.stop(0);
    }

    /**
     * Launches the activity with id and name extras, blocks until the background work ends, then
     * runs queued main-looper work so that completion callbacks and posted dialogs take effect
     * before any assertion.
     */
    private PrismAndroidActivity demarrer(String id) {
        PrismAndroidActivity activity = Robolectric.buildActivity(PrismAndroidActivity.class,
                new Intent().putExtra("id", id).putExtra("nom", "Plan")).setup().get();
        try {
            // Exceptions from the task are dropped here; each test checks their visible effects
            // instead.
            activity.task.get();
        } catch (Exception e) {
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void telechargeLeDocument() throws Exception {
        PrismAndroidActivity activity = demarrer("42");
        String chemin = activity.getFilesDir() + "/document/42";
        assertEquals("plan", Files.readString(Path.of(chemin)));
        assertEquals(chemin, activity.getTitle());
    }

    @Test
    public void afficheErreurSansDocument() throws Exception {
        // The first launch stores the file, so once the server stops the second launch must show
        // the error dialog and leave the earlier copy intact.
        demarrer("42");
        server.stop(0);
        PrismAndroidActivity activity = demarrer("42");
        assertEquals(activity.getString(R.string.err_get_document),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("plan", Files.readString(Path.of(activity.getFilesDir() + "/document/42")));
    }

    @Test
    public void suiviAttacheApresLaFin() {
        StringBuilder entendu = new StringBuilder();
        // The tracker is attached only after the task has finished; the test expects it to be told
        // 100 and the no-argument onComplete at once.
        demarrer("42").task.setProgressTracker(new IProgressTracker() {
            public void onProgress(int progress) { entendu.append(progress); }
            public void onComplete() { entendu.append(" fin"); }
            public void onComplete(UpdateTask task) { entendu.append(" fin(task)"); }
        });
        assertEquals("100 fin", entendu.toString());
    }
}
