package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.ImageView;

//shows the given image
class ShowImageClickListener implements View.OnClickListener {
    final FrontPage host;
    final ImageView ll;
    ShowImageClickListener(FrontPage host, ImageView ll) {
        super();
        this.host = host;
        this.ll = ll;
    }
    @Override
    public void onClick(View view) {
        // setting its visibility to VISIBLE
        ll.setVisibility(View.VISIBLE);
    }

}
