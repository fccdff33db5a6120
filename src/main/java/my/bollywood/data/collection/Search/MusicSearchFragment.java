/*
 * Builds a music search page with a text box that offers suggestions, a search button and a radio
 * group choosing songs or singers. The listeners wired in a() end in search(), which checks for
 * non-empty text and a connection, then opens Personsearch for singers or YoutubeVideoShow for
 * songs. searchType is the shared switch: MusicRadioListener writes it, and search() and
 * MusicSearchTask read it. MusicSearchTask also fills titles, url, rawResponse and the JSON
 * fields, then calls refreshAdapter.
 */
package my.bollywood.data.collection.Search;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import my.bollywood.data.collection.NavigationDrawerClasses.Personsearch;
import my.bollywood.data.collection.Other.NetworkChecker;
import my.bollywood.data.collection.Other.YoutubeVideoShow;
import my.bollywood.data.collection.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MusicSearchFragment extends android.support.v4.app.t {
    public ArrayAdapter adapter;
    JSONObject item;
    public AutoCompleteTextView musicInput;
    JSONArray parsedArray;
    public String rawResponse;
    JSONArray results;
    private RadioGroup search;
    /**
     * 2 means songs and 12 means singers; it starts at 2, so a search without any radio change
     * looks for songs.
     */
    int searchType;
    private RadioButton singer;
    private RadioButton songs;
    public List titles;
    String title;
    ProgressDialog progressDialog;
    MusicSearchTask searchTask;
    /**
     * Rebuilt by MusicSearchTask for each request; starts empty.
     */
    String url;
    /**
     * MusicSearchTask sets searchOk and netOk from p(); searchOk decides which url is built, and
     * netOk decides whether the adapter is refreshed.
     */
    boolean searchOk;
    boolean netOk;

    public MusicSearchFragment(SearchPagerAdapter pagerAdapter, String pageTitle)
    {
        super();
        this.results = null;
        this.searchType = 2;
        this.url = "";
        this.searchOk = true;
        this.netOk = true;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.music, container, false);
        // The dialog takes the inflated view's context, so it exists only after a() has run.
        this.progressDialog = new ProgressDialog(root.getContext());
        this.progressDialog.setMessage("Please wait....");
        this.musicInput = (AutoCompleteTextView) root.findViewById(R.id.autoCompleteTextView1music);
        this.musicInput.setOnEditorActionListener(new MusicEditorListener(this));
        this.titles = new ArrayList();
        this.musicInput.setOnItemClickListener(new MusicItemClickListener(this));
        this.musicInput.addTextChangedListener(new MusicTextWatcher(this));
        ((Button) root.findViewById(R.id.searchbtn)).setOnClickListener(new MusicClickListener(this));
        this.search = (RadioGroup) root.findViewById(R.id.music);
        this.songs = (RadioButton) root.findViewById(R.id.songs);
        this.singer = (RadioButton) root.findViewById(R.id.singer);
        this.search.setOnCheckedChangeListener(new MusicRadioListener(this));
        return root;
    }

    public void refreshAdapter() {
        // A new adapter wraps the current titles list, since MusicSearchTask replaces that list
        // object rather than changing it.
        this.adapter = new ArrayAdapter(this.i(), R.layout.item, this.titles);
        this.musicInput.setAdapter(this.adapter);
    }

    public void search() {
        Boolean connected = new NetworkChecker(this.i()).isConnected();
        // Empty text is reported first; the connectivity result matters only when there is text.
        if(this.musicInput.getText().toString().length() > 0) {
            if(connected) {
                // 12 searches singers, otherwise songs
                if(this.searchType == 12) {
                    // Passes the untrimmed text under data, with value h1.
                    Intent singerIntent = new Intent(this.i(), Personsearch.class);
                    singerIntent.putExtra("data", this.musicInput.getText().toString());
                    singerIntent.putExtra("value", "h1");
                    this.a(singerIntent);
                    return;
                }

                // Any searchType other than 12, including the default 2, opens YoutubeVideoShow
                // with value s3.
                Intent songIntent = new Intent(this.i(), YoutubeVideoShow.class);
                songIntent.putExtra("value", "s3");
                songIntent.putExtra("data", this.musicInput.getText().toString());
                this.a(songIntent);
                return;
            }

            Toast.makeText(this.i(), "Please Check your internet Connection.", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(this.i(), "TextView can not be null", Toast.LENGTH_SHORT).show();
    }
}
