/*
 * Screen that inflates layout topten5, starts FemaleActorsLoadTask on a fresh creation and, once
 * the task calls setupList, binds the downloaded data to list listcast5 with
 * FemaleActorsClickListener. The four static arrays are shared by every instance, while birth
 * dates and places belong to one instance.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.PersonListAdapter;
import my.bollywood.data.collection.R;

public class FemaleActorsFragment extends t {

    public static String[] names;
    public static String[] ratings;
    public static String[] profilePaths;
    public static String[] ids;
    String[] birthDates = null;
    String[] birthPlaces = null;
    String mode;
    boolean isVisible = true;
    boolean isAdded = true;
    TextView loadingText;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.topten5, container, false);


        // When saved state is present no task is started here.
        if (savedInstanceState == null) {


            String params = "FemaleActorsByHighestRating/?auth_token=YOUR_OTHER_AUTH_TOKEN";
            String url = "https://api.cinemalytics.in/v2/analytics/" + params;
            new FemaleActorsLoadTask(this).execute(url);

        }
        // Set after execute, yet in time: the task reads it only in onPostExecute, which runs
        // later on the main thread.
        loadingText =(TextView)rootView.findViewById(R.id.topten5frag);
        return rootView;
    }



    public void setupList()
    {
        ListView listView = (ListView) i().findViewById(R.id.listcast5);
        listView.setAdapter(new PersonListAdapter(this, names, ratings, profilePaths, birthDates,birthPlaces));
        listView.setOnItemClickListener(new FemaleActorsClickListener(this));

    }



}
