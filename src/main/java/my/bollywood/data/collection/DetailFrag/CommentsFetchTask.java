/*
 * Downloads a comment-thread JSON document from the URL TrailerCommentsFrag builds and fills that
 * fragment's list with the text of each top-level comment. doInBackground reads the whole response
 * body into one string through fetchComments, and onPostExecute hands it to showComments on the
 * main thread. While reading, the task copies p() and m() into the fragment's isReady and
 * isAttached fields. showComments checks those copies before changing any view.
 */
package my.bollywood.data.collection.DetailFrag;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentsFetchTask extends AsyncTask
{
    final TrailerCommentsFrag fragment;

    public CommentsFetchTask(final TrailerCommentsFrag fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Uses only urls[0]. Any exception during connect or read is swallowed, and jsonData is
     * assigned only after the whole body is read, so every failure returns the empty string.
     */
    protected String fetchComments(final String... urls) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        String jsonData = "";
        this.fragment.isReady=this.fragment.p();
        this.fragment.isAttached=this.fragment.m();
        try {
            this.fragment.isReady=this.fragment.p();
            this.fragment.isAttached=this.fragment.m();
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.connect();
            this.fragment.isReady=this.fragment.p();
            this.fragment.isAttached=this.fragment.m();
            inputStream = connection.getInputStream();
            // Lines are joined without separators, which JSON parsing does not need.
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            final StringBuffer buffer=new StringBuffer();
            while(true) {
                final String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                buffer.append(readLine);
                // Refreshed after each line so the flags are current when a long read finishes.
                this.fragment.isReady=this.fragment.p();
                this.fragment.isAttached=this.fragment.m();
            }
            jsonData = buffer.toString();
            bufferedReader.close();
        }
        catch (Exception e) {}
        finally {
            // The stream is closed here on every path; the reader close above runs only when
            // reading succeeds.
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.e("fragment2","finally");
            connection.disconnect();
        }
        return jsonData;
    }

    protected void showComments(final String json) {
        super.onPostExecute(json);

        // When either copy is false, no comments are shown and the loading text reads Oops!
        // instead.
        if (this.fragment.isReady&&this.fragment.isAttached) {
            // The result is never null, so an empty body also takes this branch. Parsing ""
            // throws, the error is printed, and the no-comments toast is shown.
            if (json != null) {
                // The header and loading text change before parsing, so they stay changed even
                // when parsing fails and the toast is shown.
                this.fragment.infoText.setText("YouTube Comments");
                this.fragment.loadingText.setVisibility(View.GONE);
                try {
                // Each item's text is read from
                // items[i].snippet.topLevelComment.snippet.textDisplay. A missing key anywhere
                // throws, so no adapter is set and only the toast appears.
                JSONObject jsonResponse = new JSONObject(json);
                JSONArray jsonMainNode = jsonResponse.getJSONArray("items");
                final int length = jsonMainNode.length();
                // The array is sized from items. With zero items it is empty, and the list shows
                // no rows without any toast.
                this.fragment.comments = new String[length];
                for (int i = 0; i < length; ++i) {
                    final JSONObject jsonChildNode = jsonMainNode.getJSONObject(i).getJSONObject("snippet").getJSONObject("topLevelComment").getJSONObject("snippet");
                    this.fragment.comments[i] = jsonChildNode.getString("textDisplay");
                }
                // The adapter shares the array just stored on the fragment.
                final CommentsAdapter adapter = new CommentsAdapter(this.fragment, this, this.fragment.comments);
                this.fragment.commentsList.setAdapter(adapter);
            }
            catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.i(), "No Comments or Comments are disabled for this video.", Toast.LENGTH_SHORT).show();
            }
            }
            else
            {
                Toast.makeText(this.fragment.i(), "No Comments or Comments are disabled for this video.", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Log.e("app","crash block");
            this.fragment.loadingText.setText("Oops!");
        }
    }

    protected Object doInBackground(final Object[] array) {
        return this.fetchComments((String[]) array);
    }

    protected void onPostExecute(final Object o) {
        this.showComments((String) o);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
