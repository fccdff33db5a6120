/*
 * Builds a movie search page with a text box that offers suggestions, a search button and a year
 * spinner. The listeners wired in a() lead to search(), which opens Topmovies with the typed text,
 * or shows a toast when the text is empty or there is no connection. Picking any year except the
 * first opens Topmovies for that year. MovieSearchTask fills titles and the JSON fields from
 * outside, after which refreshAdapter pushes titles into the suggestion drop-down.
 */
package my.bollywood.data.collection.Search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.NetworkChecker;
import my.bollywood.data.collection.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MovieSearchFragment extends android.support.v4.app.t implements AdapterView.OnItemSelectedListener {
    public ArrayAdapter adapter;
    /**
     * Read once when the view is built; onItemSelected uses it to turn a spinner position back
     * into a year.
     */
    int currentYear;
    JSONObject item;
    JSONArray movieArray;
    public AutoCompleteTextView movieInput;
    JSONArray parsedArray;
    public String responseBody;
    JSONArray results;
    int selectedIndex;
    int tintColor;
    String title;
    /**
     * Starts as an empty list in a(), and MovieSearchTask replaces it with a new list.
     */
    public List titles;
    /**
     * MovieSearchTask sets this from p(); its onPostExecute refreshes the adapter only while it is
     * true.
     */
    boolean loadOk;
    /**
     * MovieSearchTask sets this from p() and uses it to choose the request url.
     */
    boolean netOk;

    public MovieSearchFragment(SearchPagerAdapter pagerAdapter, String pageTitle, int tintColor)
    {
        super();
        this.selectedIndex = 0;
        this.results = null;
        this.loadOk = true;
        this.netOk = true;
        // Colours the year label and the spinner in a().
        this.tintColor = tintColor;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Spinner spinner;
        View root = inflater.inflate(R.layout.movies, container, false);
        this.movieInput = (AutoCompleteTextView) root.findViewById(R.id.autoCompleteTextView1movie);
        this.movieInput.setOnEditorActionListener(new MovieEditorListener(this));
        this.titles = new ArrayList();
        this.movieInput.setOnItemClickListener(new MovieItemClickListener(this));
        this.movieInput.addTextChangedListener(new MovieTextWatcher(this));
        root.findViewById(R.id.textyear).setBackgroundColor(this.tintColor);
        ((Button) root.findViewById(R.id.searchbtn)).setOnClickListener(new MovieClickListener(this));
        List years = new ArrayList();
        this.currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // years run from two years ahead down to 1951
        int year;
        for(year = this.currentYear + 2; year >= 1951; --year) {
            years.add(Integer.toString(year));
        }

        spinner = ((Spinner)root.findViewById(R.id.spinnerr));
        // The spinner lists the years as strings, newest first, so the index order matches the
        // arithmetic in onItemSelected.
        spinner.setAdapter(new ArrayAdapter(this.i(), android.R.layout.simple_spinner_item, years));
        spinner.setOnItemSelectedListener(this);
        spinner.setBackgroundColor(this.tintColor);
        return root;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Undoes the descending list: position 0 is currentYear+2, and position 3 is
        // currentYear-1.
        int year = this.currentYear + 2 - position;
        // Position 0 never navigates; the spinner also reports its initial selection there, so
        // this keeps the page from opening Topmovies on first display.
        if(position > 0) {
            Intent intent = new Intent(this.i(), Topmovies.class);
            intent.putExtra("value", "v1");
            intent.putExtra("year", year);
            this.i().startActivity(intent);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    public void refreshAdapter() {
        // A new adapter is built on each call because titles may now be a different list object
        // from the one the old adapter wrapped.
        this.adapter = new ArrayAdapter(this.i(), R.layout.item, this.titles);
        this.movieInput.setAdapter(this.adapter);
    }

    public void search() {
        Boolean connected = new NetworkChecker(this.i()).isConnected();
        // The empty-text check comes first; the connectivity result matters only when there is
        // text.
        if(this.movieInput.getText().toString().length() > 0) {
            if(connected) {
                Intent intent = new Intent(this.i(), Topmovies.class);
                // The text is passed untrimmed, with value v4 marking a title search.
                intent.putExtra("value", "v4");
                intent.putExtra("search", this.movieInput.getText().toString());
                this.a(intent);
                return;
            }

            Toast.makeText(this.i(), "Please Check your internet Connection.", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(this.i(), "TextView can not be null", Toast.LENGTH_SHORT).show();
    }
}
