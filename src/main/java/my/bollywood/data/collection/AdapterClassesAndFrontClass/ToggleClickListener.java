package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final FrontPage host;
    ToggleClickListener(FrontPage host) {
        super();
        this.host=host;
    }
    @Override
    public void onClick(View view) {
        host.performSearch();
    }
}
