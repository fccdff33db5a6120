/*
 * Starts Video_view for a tapped song, passing the video id and title found at the same index in
 * Latestsongs' parallel arrays. LatestSongsLoadTask fills both arrays in one loop, so the index
 * matches the adapter's row.
 */
package my.bollywood.data.collection.NavigationDrawerClasses;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import my.bollywood.data.collection.Other.Video_view;

class LatestSongsItemClickListener implements AdapterView.OnItemClickListener {
    final Latestsongs latestSongs;

    LatestSongsItemClickListener(Latestsongs latestSongs) {
        this.latestSongs=latestSongs;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(latestSongs.getApplication(), Video_view.class);

        intent.putExtra("extract", latestSongs.videoIds[position]);
        intent.putExtra("title", latestSongs.titles[position]);
        latestSongs.startActivity(intent);
    }
}
