/*
 * Copies the actor/director radio choice into PersonSearchFrag.roleIndex (0 actor, 1 director).
 * Any other checked id leaves the value unchanged.
 */
package my.bollywood.data.collection.Search;

import android.widget.RadioGroup;

import my.bollywood.data.collection.R;

class RoleCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final PersonSearchFrag owner;

    RoleCheckedChangeListener(PersonSearchFrag owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.actorr) {
            owner.roleIndex = 0;
        } else if (checkedId == R.id.directorr) {
            owner.roleIndex = 1;
        }

    }
}
