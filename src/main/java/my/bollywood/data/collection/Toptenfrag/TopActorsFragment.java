/*
 * Holds the shared rating arrays for the all-actor list plus a copy of the raw response.
 * a(inflater, ...) inflates frag4 and, only without saved state, starts TopActorsLoadTask and
 * looks up loadingText; the task later stores its body in response and calls setupList, and
 * f(true) reads response to decide whether to show a hint.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.PersonListAdapter;
import my.bollywood.data.collection.R;

/**
 * Tab that lists actors by highest rating. TopActorsLoadTask loads the data once and setupList
 * shows it through PersonListAdapter.
 */
public class TopActorsFragment extends t {

    public static String[] names;
    public static String[] ratings;
    public static String[] profilePaths;
    public static String[] ids;
    String[] birthDates = null;
    String[] birthPlaces = null;
    /**
     * Starts as "abc", which lacks "Id", so f shows no hint until the task replaces it with the
     * downloaded body.
     */
    String response = "abc";
    String mode;
    boolean isVisible = true;
    boolean isAdded = true;
    TextView loadingText;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.frag4, container, false);


        if (savedInstanceState == null) {


            String params = "ActorsByHighestRating/?auth_token=YOUR_AUTH_TOKEN";
            String url = "https://api.cinemalytics.in/v2/analytics/" + params;
            new TopActorsLoadTask(this).execute(url);

            // loadingText is assigned only on this fresh-creation path.
            loadingText =(TextView)rootView.findViewById(R.id.loading4);
        }
        return rootView;
    }

    @Override
    public void f(boolean isVisible) {
        super.f(isVisible);
        if (isVisible) {

            // A downloaded body holding the JSON array contains "Id", so f(true) then toasts;
            // f(false) never does, whatever response holds.
            if (response.contains("Id")) {

                Toast.makeText(i(), "Select an actor.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void setupList()
    {
        // The list comes from i().findViewById, not from rootView.
        ListView listView = (ListView) i().findViewById(R.id.listcast);
        listView.setAdapter(new PersonListAdapter(this, names, ratings, profilePaths, birthDates,birthPlaces));
        listView.setOnItemClickListener(new TopActorsClickListener(this));

    }






}
