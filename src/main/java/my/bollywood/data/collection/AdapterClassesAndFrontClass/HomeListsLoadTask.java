/*
 * Runs the home page's main list download. onPreExecute shows the dialog, loadLists reads three
 * URLs off the UI thread, and showLists acts on the result on the UI thread. The released body
 * comes back as the return value. The next-change and upcoming bodies are stored on FrontPage as
 * shared fields instead, so showLists and the FrontPage loaders read them from there after the
 * task ends. showLists then either builds all four home lists or shows the retry button with a
 * toast.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches three JSON responses in the background and hands them to FrontPage on the UI thread.
 * Only the first response is returned; the other two are stored directly on fp.
 */
public class HomeListsLoadTask extends AsyncTask<String, String, String> {

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog may not exist yet when the task starts, so it is shown only if set.
        if (fp.progressDialog != null)
            fp.progressDialog.show();
    }

    /**
     * Runs on the UI thread, which is why the view and toast work sits in showLists and not in
     * loadLists.
     */
    @Override
    protected void onPostExecute(String result) {
        showLists(result);
    }

    /**
     * Runs off the UI thread and passes params unchanged to loadLists.
     */
    @Override
    protected String doInBackground(String... params) {
        return loadLists(params);
    }

    // urls hold the api links for the respective details of the movies
    protected String loadLists(String... urls) {
        // Declared outside the try so the cleanup after it can still reach them once a step has
        // thrown.
        HttpURLConnection releasedConnection = null, nextChangeConnection = null, upcomingConnection = null;
        BufferedReader reader = null, nextChangeReader = null;
        InputStream in = null, nextChangeIn = null;
        // Stays empty if the download fails before the buffers are copied, so showLists gets no
        // title to match.
        String json = "";
        try {
            // urls needs three entries in a fixed order: released, next-change, upcoming. That
            // order decides which body is returned and which ones go to fp.
            URL releasedUrl = new URL(urls[0]);
            URL nextChangeUrl = new URL(urls[1]);
            URL upcomingUrl = new URL(urls[2]);

            releasedConnection = (HttpURLConnection) releasedUrl.openConnection();
            nextChangeConnection = (HttpURLConnection) nextChangeUrl.openConnection();
            upcomingConnection = (HttpURLConnection) upcomingUrl.openConnection();

            releasedConnection.connect();
            nextChangeConnection.connect();
            upcomingConnection.connect();

            in = releasedConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));

            nextChangeIn = nextChangeConnection.getInputStream();
            nextChangeReader = new BufferedReader(new InputStreamReader(nextChangeIn));

            json = "";
            InputStream upcomingIn = upcomingConnection.getInputStream();
            BufferedReader upcomingReader = new BufferedReader(new InputStreamReader(upcomingIn));

            StringBuffer nextChangeJson = new StringBuffer();
            StringBuffer releasedJson = new StringBuffer();
            StringBuffer upcomingJson = new StringBuffer();

            String releasedLine;
            String nextChangeLine;
            String upcomingLine;
            // Each stream is read to its end.
            while ((releasedLine = reader.readLine()) != null) {
                releasedJson.append(releasedLine);
            }
            while ((nextChangeLine = nextChangeReader.readLine()) != null) {
                nextChangeJson.append(nextChangeLine);
            }
            while ((upcomingLine = upcomingReader.readLine()) != null) {
                upcomingJson.append(upcomingLine);
            }

            // json is assigned only after all three streams are read to the end. A failure
            // anywhere earlier therefore returns the empty string.
            json = releasedJson.toString();
            // These two strings are written to the activity here, on the background thread, and
            // read later by showLists and the loaders.
            fp.nextChangeJson = nextChangeJson.toString();
            fp.upcomingJson = upcomingJson.toString();

            reader.close();
            nextChangeReader.close();
            upcomingReader.close();
        } catch (Exception ex) {
            // a failed download leaves json as it was
        }

        // After the download, the readers are closed when both exist, and the finally dismisses
        // the dialog whether closing threw or not.
        try {
            try {
                if (reader != null && nextChangeReader != null) {
                    reader.close();
                    nextChangeReader.close();
                } else {
                    fp.progressDialog.dismiss();
                    releasedConnection.disconnect();
                    nextChangeConnection.disconnect();
                    upcomingConnection.disconnect();
                }

                if (in != null && nextChangeIn != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            fp.progressDialog.dismiss();
        }
        releasedConnection.disconnect();
        nextChangeConnection.disconnect();
        upcomingConnection.disconnect();
        // Returns the released body, or an empty string when the download failed before the bodies
        // were copied.
        return json;
    }

    /**
     * Called from onPostExecute with the released body. It stores that body on fp, where the
     * released see-all listener checks it.
     */
    protected void showLists(String result) {
        super.onPostExecute(result);

        fp.releasedJson = result;

        // The data counts as usable if either the movie JSON has an OriginalTitle key or the
        // next-change JSON has an Id key. Otherwise the retry button is shown.
        if (result.contains("OriginalTitle") || fp.nextChangeJson.contains("Id")) {
            // The four loaders run together in this fixed order, even when only one of the two
            // checks above matched.
            fp.loadTrending();
            fp.loadReleased();
            fp.loadNextChange();
            fp.loadUpcoming();
        } else {
            // The dialog opened in onPreExecute is closed here as well. The retry button is made
            // visible so the user can start a new load.
            fp.progressDialog.dismiss();
            fp.netCheckButton.setVisibility(View.VISIBLE);
            Toast.makeText(fp.getApplicationContext(), "Please Try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set once by the constructor. Every callback in this task reads and writes shared state
     * through this activity.
     */
    final FrontPage fp;

    public HomeListsLoadTask(FrontPage activity) {
        this.fp = activity;
    }
}
