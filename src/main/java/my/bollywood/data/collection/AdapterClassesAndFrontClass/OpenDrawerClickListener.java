/*
 * Click handler that passes Gravity.LEFT to host.drawerLayout.e() on every tap and holds only its
 * FrontPage reference.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.Gravity;
import android.view.View;

class OpenDrawerClickListener implements View.OnClickListener {
    final FrontPage host;
    OpenDrawerClickListener(FrontPage host) {
        super();
        this.host=host;
    }
    @Override
    public void onClick(View view) {
        host.drawerLayout.e(Gravity.LEFT);
    }
}
