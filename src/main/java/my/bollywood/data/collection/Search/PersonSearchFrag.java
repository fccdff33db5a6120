/*
 * Drives the person-search page: a text box that suggests names while the user types, an
 * actor/director choice, and a button that opens a results screen. Each text change first scans
 * cachedArray for a term the text contains and otherwise starts a PersonSearchTask, which replaces
 * nameList and calls updateList to rebind the suggestions. The button, the keyboard's Go action
 * and picking a suggestion all end in search(). The role radio group sets roleIndex, which both
 * the lookup task and search() read.
 */
package my.bollywood.data.collection.Search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import my.bollywood.data.collection.NavigationDrawerClasses.Personsearch;
import my.bollywood.data.collection.Other.NetworkChecker;
import my.bollywood.data.collection.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonSearchFrag extends android.support.v4.app.t {

    public AutoCompleteTextView searchBox;
    JSONArray parsedResponse;
    /**
     * Suggestion names. PersonSearchTask replaces this with a new list, while the cache path in
     * onTextChanged appends to the existing one.
     */
    public List nameList;
    public String responseBody;
    private RadioGroup roleGroup;
    private RadioButton actorButton, directorButton;
    /**
     * currentObject, currentName and itemArray are scratch fields written both here and by
     * PersonSearchTask.
     */
    JSONObject currentObject;
    public ArrayAdapter nameAdapter;
    String currentName;
    JSONArray itemArray;
    /**
     * The cache lookup runs only when this is non-null. Each element needs a "Search" string and a
     * "Result" array of objects with a "Name".
     */
    JSONArray cachedArray = null;
    /**
     * 0 means actor and 1 means director, starting at actor. RoleCheckedChangeListener sets it.
     */
    int roleIndex = 0;
    /**
     * Both are written by PersonSearchTask from p(). connectionChecked decides whether a lookup
     * URL for a role is built, and connectionOk decides whether the finished task rebinds the
     * list.
     */
    boolean connectionOk = true;
    boolean connectionChecked = true;

    /**
     * Both arguments are ignored; the fragment keeps no reference to the adapter or the page title.
     */
    public PersonSearchFrag(SearchPagerAdapter searchPagerAdapter, String pageTitle) {
    }

    /**
     * Inflates R.layout.person and hands this fragment to every listener, so each handler acts on
     * the fields above.
     */
    @Override
    public View a(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
    {
        final View view=inflater.inflate(R.layout.person,container,false);

        searchBox=(AutoCompleteTextView) view.findViewById(R.id.autoCompleteTextView1);

        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action is handled: the keyboard is hidden and the search button's
                // click is performed, so Go takes the same path as a tap. Other actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    ((InputMethodManager) i().getSystemService(Activity.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    Button searchButton = (Button) view.findViewById(R.id.searchbtn);
                    searchButton.performClick();
                    return true;
                }
                return false;
            }
        });

        nameList=new ArrayList();
        searchBox.setOnItemClickListener(new SearchItemClickListener(this));
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText=s.toString();
                // Whitespace-only text starts no lookup and leaves the suggestions as they are.
                if(currentText.trim().length()>0)
                {
                    boolean isInCache=false;
                    if(cachedArray!=null)
                    {
                        String cachedSearch;
                        for(int i=0;i<cachedArray.length();i++){
                            try {
                                JSONObject cachedNameObject=cachedArray.getJSONObject(i);
                                cachedSearch = cachedNameObject.getString("Search");
                                // A hit needs the typed text to contain the cached term, e.g.
                                // typing "rajes" matches a cached "raj". The first match in array
                                // order wins.
                                if(currentText.contains(cachedSearch))
                                {
                                    isInCache=true;
                                    JSONArray responseArray=cachedNameObject.getJSONArray("Result");
                                    for(int j=0;j<responseArray.length();j++)
                                    {
                                        currentObject=responseArray.getJSONObject(j);
                                        currentName=currentObject.getString("Name");
                                        nameList.add(currentName);
                                    }
                                    break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Each uncached change starts its own task, so several lookups may run at
                    // once.
                    if(!isInCache){
                        new PersonSearchTask(PersonSearchFrag.this).execute(currentText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        final Button submitButton = (Button) view.findViewById(R.id.searchbtn);
        submitButton.setOnClickListener(new SearchButtonClickListener(this));

        roleGroup = (RadioGroup) view.findViewById(R.id.personn);
        actorButton = (RadioButton) view.findViewById(R.id.actorr);
        directorButton = (RadioButton) view.findViewById(R.id.directorr);
        roleGroup.setOnCheckedChangeListener(new RoleCheckedChangeListener(this));



        return view;

    }

    /**
     * A new adapter is needed after PersonSearchTask swaps nameList, since an existing
     * ArrayAdapter keeps the list it was built with.
     */
    public void updateList()
    {

        nameAdapter = new ArrayAdapter(i(), R.layout.item, nameList);
        searchBox.setAdapter(nameAdapter);

    }

    /**
     * Sends the typed text as "data" and the role as "value" to Personsearch through a(): "h2" for
     * roleIndex 0, "h3" otherwise. Empty text or no connection shows a toast instead; only the
     * length is checked, so spaces alone pass.
     */
    public void search() {
        Boolean hasInternet= new NetworkChecker(i()).isConnected();
        if (searchBox.getText().toString().length() > 0) {
            if (hasInternet) {
                Intent myIntent = new Intent(i(), Personsearch.class);
                myIntent.putExtra("data", searchBox.getText().toString());
                if (roleIndex == 0)
                    myIntent.putExtra("value", "h2");
                else
                    myIntent.putExtra("value", "h3");

                a(myIntent);

            } else {
                Toast.makeText(i(), "Please Check your internet Connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(i(), "TextView can not be null", Toast.LENGTH_SHORT).show();
        }

    }
}
