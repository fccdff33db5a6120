/*
 * Click handler for a row's remove button: keeps the row index and asks the adapter to remove that
 * row's title for its user.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.view.View;

class RemoveClickListener implements View.OnClickListener
{
    final int position;
    final UserListAdapter adapter;

    RemoveClickListener(UserListAdapter adapter, int idx)
    {
        this.adapter = adapter;
        position = idx;
    }

    @Override
    public void onClick(View v)
    {
        adapter.removeFavorite(adapter.userId, adapter.titles[position]);
    }
}
