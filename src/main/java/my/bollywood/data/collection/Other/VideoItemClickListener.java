/*
 * Opens Video_view for a tapped search result. The video id goes under "extract" and the title
 * under "title", both read from YoutubeVideoShow's parallel arrays at the tapped position.
 */
package my.bollywood.data.collection.Other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final YoutubeVideoShow show;

    VideoItemClickListener(YoutubeVideoShow show)
    {
        super();
        this.show = show;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this.show.getApplicationContext(), Video_view.class);
        intent.putExtra("extract", this.show.videoIds[position]);
        intent.putExtra("title", this.show.titles[position]);
        this.show.startActivity(intent);
    }
}
