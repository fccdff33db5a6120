package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    final FrontPage host;
    ItemSelectListener(FrontPage host) {
        super();
        this.host=host;
    }
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        host.performSearch();
    }
}
