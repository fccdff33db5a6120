/*
 * Opens Video_view for a trailer. The "extract" extra is read from host.trailerVideoId at click
 * time, not at construction, and the "title" extra is the stored title followed by " Trailer".
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Intent;
import android.view.View;

import my.bollywood.data.collection.Other.Video_view;

class TrailerClickListener implements View.OnClickListener {
    final String title;
    final FrontPage host;
    TrailerClickListener(FrontPage host, String title) {
        super();
        this.host = host;
        this.title = title;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(host, Video_view.class);
        i.putExtra("extract" , host.trailerVideoId);
        i.putExtra("title" , title + " "  + "Trailer");
        host.startActivity(i);
    }

}
