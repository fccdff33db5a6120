/*
 * Handles taps on the drawer menu items for FrontPage. a() first checks connectivity; with no
 * connection it only shows a toast. Otherwise it calls host.drawerLayout.b() and switches on the
 * item id to start the matching screen, passing mode strings such as "v2" or "s1" under the
 * "value" key, or the signed-in email and the stored name. The account entry relies on host.email
 * holding "N/A" for a signed-out user, the marker the logout entry writes to the MyData
 * preferences before relaunching FrontPage in a fresh task. a() returns false on every path.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.design.widget.at;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import my.bollywood.data.collection.LoginRegistrationAndFavroit.Login;
import my.bollywood.data.collection.LoginRegistrationAndFavroit.UserAccount;
import my.bollywood.data.collection.NavigationDrawerClasses.About;
import my.bollywood.data.collection.NavigationDrawerClasses.Latestsongs;
import my.bollywood.data.collection.NavigationDrawerClasses.Topmovies;
import my.bollywood.data.collection.Other.NetworkChecker;
import my.bollywood.data.collection.R;
import my.bollywood.data.collection.Search.Search;
import my.bollywood.data.collection.Toptenfrag.Toptenfrag;

class NavigationItemSelectListener implements at {
    final FrontPage host;
    /**
     * Display name given at construction and forwarded unchanged to UserAccount.
     */
    final String name;
    NavigationItemSelectListener(FrontPage host, String name) {
        super();
        this.host = host;
        this.name= name;
    }
    @Override
    public boolean a(MenuItem menuItem) {
        // Connectivity is read again on every tap, so no item works offline, not even logout,
        // about or share.
        Boolean isInternetPresent = new NetworkChecker(host.getApplicationContext()).isConnected();
        if(isInternetPresent)
        {
            //Closing drawer on item click
            host.drawerLayout.b();
            switch (menuItem.getItemId())
            {
                case R.id.topten:
                    host.startActivity(new Intent(host , Toptenfrag.class));
                    break;
                case R.id.Search:
                    host.startActivity(new Intent(host , Search.class));
                    break;
                case R.id.recent:
                    Intent recentIntent = new Intent(host , Topmovies.class);
                    // Topmovies is launched with mode "v2" under the "value" key;
                    // SearchSubmitListener starts the same screen with "v4".
                    recentIntent.putExtra("value" , "v2");
                    host.startActivity(recentIntent);
                    break;
                case R.id.latest:
                    Intent songsIntent = new Intent(host , Latestsongs.class);
                    songsIntent.putExtra ("value" , "s1");
                    host.startActivity(songsIntent);

                    break;
                case R.id.account:
                    // host.email must be non-null here; only the exact "N/A" marker sends the user
                    // to the login screen with pass 0.
                    if( host.email.equals("N/A"))
                    {
                        Intent loginIntent = new Intent(host, Login.class);
                        loginIntent.putExtra("pass" , 0);
                        host.startActivity(loginIntent);
                    }
                    else
                    {
                        Intent accountIntent = new Intent(host, UserAccount.class);
                        accountIntent.putExtra("email" , host.email);
                        accountIntent.putExtra("name" , name);
                        host.startActivity(accountIntent);
                        host.drawerLayout.f(Gravity.LEFT);
                    }
                    break;
                case R.id.logout:
                    // Both entries are swapped at once, so the menu already shows the signed-out
                    // state before the restart.
                    host.navigationView.getMenu().findItem(R.id.logout).setVisible(false);
                    host.navigationView.getMenu().findItem(R.id.login).setVisible(true);
                    com.facebook.login.r.a().b();
                    // The three keys are overwritten with "N/A" rather than removed, which is the
                    // same marker the account case tests on host.email.
                    SharedPreferences prefs = host.getSharedPreferences("MyData",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("name","N/A");
                    editor.putString("email","N/A");
                    editor.putString("password","N/A");
                    // commit writes synchronously, so the cleared values are stored before
                    // FrontPage is relaunched below.
                    editor.commit();
                    host.email = null;
                    // CLEAR_TASK together with NEW_TASK removes every activity in the task and
                    // starts a new FrontPage, so no earlier screen stays on the back stack.
                    Intent restartIntent = new Intent(host.getApplicationContext(), FrontPage.class);
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    host.startActivity(restartIntent);
                    break;

                case R.id.login:
                    // Same launch as the signed-out branch of the account case.
                    Intent loginIntent = new Intent(host, Login.class);
                    loginIntent.putExtra("pass" , 0);
                    host.startActivity(loginIntent);
                    break;
                case R.id.aboutt:
                    host.startActivity(new Intent(host, About.class));
                    break;
                //jab app rate karte hai tab  it loads the page of play store
                case R.id.rate:
                    try {
                        // The package name is read from host at runtime, so the store link follows
                        // whatever application id the build uses.
                        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // no app store: the store's web page
                        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + host.getPackageName())));
                    }
                    break;
                //jab app share karte hai tab in it it generates the message which we want to send and generates an app chooser as well
                case R.id.share:
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, "Jio Bollywood");
                        share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + host.getPackageName());
                        // createChooser makes the system show the app picker every time instead of
                        // using a remembered default.
                        host.startActivity(Intent.createChooser(share, "choose one"));
                    } catch (Exception e) {
                    }
                    break;

            }
        }
        else
        {
            Toast.makeText(host,"Please Check Your Internet Connection" , Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
