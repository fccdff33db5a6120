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
        String videoId = this.show.titles[position];
        intent.putExtra("extract", videoId);
        String title = this.show.thumbnails[position];
        intent.putExtra("title", title);
        this.show.startActivity(intent);
    }
}
