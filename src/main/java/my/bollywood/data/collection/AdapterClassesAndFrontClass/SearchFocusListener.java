package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.ImageView;

//used to set the text and visibilitu of search view
class SearchFocusListener implements View.OnFocusChangeListener {
    final ImageView ll;
    final FrontPage host;
    SearchFocusListener(FrontPage host, ImageView ll) {
        super();
        this.host = host;
        this.ll = ll;
    }
    @Override
    public void onFocusChange(View view, boolean b) {
        if(!b)
        {
            host.searchView.a("" , false);
            host.searchView.setIconified(true);
            ll.setVisibility(View.GONE);
        }
    }
}
