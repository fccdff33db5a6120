/*
 * Starts a suggestion lookup on the home page for each change to the search field's text.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.text.Editable;
import android.text.TextWatcher;

// typing in the home search field fetches video titles as suggestions
class SuggestionTextWatcher implements TextWatcher {
    final FrontPage host;
    SuggestionTextWatcher(FrontPage host) {
        super();
        this.host = host;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text starts no lookup.
        if (s.toString().trim().length() > 0) {
            // A new task is made for every qualifying change and replaces the one in
            // host.suggestionTask. Earlier tasks are not cancelled here and may still finish.
            host.suggestionTask = new YoutubeSearchTask(host);
            host.suggestionTask.execute(s.toString());
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
}
