/*
 * Downloads one page of text on a background thread and hands it back to MovieFragment.
 * doInBackground fetches the first URL, and onPostExecute stores the text in responseJson and then
 * calls parseMovies. A failed download still completes and delivers empty text to parseMovies.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class PageDownloadTask extends AsyncTask {
    final MovieFragment fragment;

    PageDownloadTask(MovieFragment fragment) {
        this.fragment = fragment;
    }

    protected String downloadPage(String urls[]) {
        fragment.dataAvailable = fragment.m();
        String page = "";
        try {
            HttpURLConnection connection = (HttpURLConnection)(new URL(urls[0])).openConnection();
            connection.connect();
            // readLine strips line endings, so the lines are joined with no separator, and a
            // two-line body arrives as one line.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer buffer = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null)
                    break;
                buffer.append(line);
            }
            page = buffer.toString();
            reader.close();
            return page;
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return page;
    }

    protected void onPageLoaded(String page) {
        super.onPostExecute(page);
        fragment.responseJson = page;
        fragment.parseMovies();
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // The cast needs the execute argument to be an actual String[]. Passing loose strings to
        // the raw execute creates an Object[] and throws ClassCastException.
        return downloadPage((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPageLoaded((String)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
