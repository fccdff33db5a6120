/*
 * Opens Video_view for a tapped row of the video list, passing that row's video id and title from
 * VideoListFragment's arrays.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import my.bollywood.data.collection.Other.Video_view;

// What happens when a video is clicked.
class VideoClickListener implements AdapterView.OnItemClickListener
{
	final VideoListFragment videoListFrag;

	// constructor
	VideoClickListener(VideoListFragment videoListFrag){
		this.videoListFrag = videoListFrag;
	}

	// What happens on click
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(videoListFrag.h(), Video_view.class);
		// position indexes the arrays handed to YoutubeVideoAdapter, so the id and title belong to
		// the tapped row.
		intent.putExtra("extract", videoListFrag.videoIds[position]);
		intent.putExtra("title", videoListFrag.videoTitles[position]);
		videoListFrag.startActivity(intent);
	}
}
