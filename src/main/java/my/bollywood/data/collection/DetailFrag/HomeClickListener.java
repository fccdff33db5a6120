/*
 * Returns to FrontPage as the root of a new task when the home button is tapped.
 */
package my.bollywood.data.collection.DetailFrag;

import android.content.Intent;
import android.view.View;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;

class HomeClickListener implements View.OnClickListener
{
    final MovieInfoFrag fragment;

    HomeClickListener(final MovieInfoFrag fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v)
    {
        final Intent intent = new Intent(this.fragment.i(), FrontPage.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before FrontPage starts, so
        // back does not return here; finish() is also called on i().
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.fragment.a(intent);
        this.fragment.i().finish();

    }
}
