/*
 * Handles a tap on a row of the cast list. When NetworkChecker reports a connection it opens
 * Topmovies for the tapped actor; otherwise it shows a short toast. It reads the parallel actor
 * arrays that CastLoadTask fills on the CastFragment it holds.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.NetworkChecker;

// What happens when Movie item is clicked
class CastClickListener implements AdapterView.OnItemClickListener{
	final CastFragment castFrag;
	// constructor
	CastClickListener(CastFragment cast){
		castFrag = cast;
	}
	
	// What happens on click
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Boolean isInternetPresent = new NetworkChecker(castFrag.i()).isConnected();
		if (isInternetPresent){
			Intent intent = new Intent(castFrag.i(), Topmovies.class);
			// position indexes the same arrays that populateList handed to the adapter, so the id
			// and name belong to the tapped row.
			intent.putExtra("actorid", castFrag.actorIds[position]);
			intent.putExtra("actorname", castFrag.actorNames[position]);
			intent.putExtra("value", "v3");
			castFrag.startActivity(intent);
		}	
		else {
			Toast.makeText(castFrag.i(), "No Internet Access", Toast.LENGTH_SHORT).show();
		}
	}
}
