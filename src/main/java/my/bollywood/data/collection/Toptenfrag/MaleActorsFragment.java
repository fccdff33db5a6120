/*
 * Screen that inflates layout topten4 and, on a fresh creation, starts MaleActorsLoadTask; when
 * the task calls setupList, the downloaded data is bound to list listcast4 with
 * MaleActorsClickListener. The four static arrays are shared across instances and read by position
 * in the click listener, while birth dates and places are per instance.
 */
package my.bollywood.data.collection.Toptenfrag;

import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.PersonListAdapter;
import my.bollywood.data.collection.R;

public class MaleActorsFragment extends t {

    public static String[] names;
    public static String[] ratings;
    public static String[] profilePaths;
    public static String[] ids;
    String[] birthDates = null;
    String[] birthPlaces = null;
    String mode;
    boolean isVisible = true;
    boolean isAdded = true;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.topten4, container, false);


        // A re-creation with saved state starts no download here.
        if (savedInstanceState == null) {


            String params = "MaleActorsByHighestRating/?auth_token=YOUR_OTHER_AUTH_TOKEN";
            String url = "https://api.cinemalytics.in/v2/analytics/" + params;
            new MaleActorsLoadTask(this).execute(url);


        }
        return rootView;
    }



    public void setupList()
    {
        // The list comes from i().findViewById, not from rootView.
        ListView listView = (ListView) i().findViewById(R.id.listcast4);
        listView.setAdapter(new PersonListAdapter(this, names, ratings, profilePaths, birthDates,birthPlaces));
        listView.setOnItemClickListener(new MaleActorsClickListener(this));

    }



}
