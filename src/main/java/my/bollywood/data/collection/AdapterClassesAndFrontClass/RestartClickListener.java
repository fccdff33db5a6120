/*
 * Restarts FrontPage on click; the current Intent is read before finish(), so the new instance
 * gets the same action and extras.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final FrontPage host;
    RestartClickListener(FrontPage host) {
        super();
        this.host = host;
    }
    @Override
    public void onClick(View view) {
        Intent intent = host.getIntent();
        host.finish();
        host.startActivity(intent);
    }
}
