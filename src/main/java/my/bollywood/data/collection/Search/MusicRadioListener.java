/*
 * Maps the checked radio button to MusicSearchFragment's searchType: songs sets 2 and singer sets
 * 12. Any other id leaves the value unchanged. Both search and MusicSearchTask branch on these two
 * numbers.
 */
package my.bollywood.data.collection.Search;

import android.widget.RadioGroup;

import my.bollywood.data.collection.R;

class MusicRadioListener implements RadioGroup.OnCheckedChangeListener {
    final MusicSearchFragment fragment;

    MusicRadioListener(MusicSearchFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.songs) {
            this.fragment.searchType = 2;
        }
        else if(checkedId == R.id.singer) {
            this.fragment.searchType = 12;
        }
    }
}
