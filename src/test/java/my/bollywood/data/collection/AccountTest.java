/*
 * Drives the registration, sign-in and Facebook sign-in screens as a user would: it fills
 * EditTexts, clicks buttons, then checks the latest toast, the next started activity and the
 * "MyData" shared preferences the app writes on success. Login is reached through the home drawer
 * and Registration through Login's create button, and each screen is started with AppTest.start so
 * its background work runs. Replies that depend on the backend are awaited with until, while form
 * checks that need no request are asserted straight away. The backend is cleared before every
 * test, so each test first registers whatever account it signs in with.
 */
package my.bollywood.data.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.login.r;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import my.bollywood.data.collection.AdapterClassesAndFrontClass.FrontPage;
import my.bollywood.data.collection.DetailFrag.MovieDetailsFrag;
import my.bollywood.data.collection.LoginRegistrationAndFavroit.Login;
import my.bollywood.data.collection.LoginRegistrationAndFavroit.Registration;
import my.bollywood.data.collection.LoginRegistrationAndFavroit.UserAccount;

public class AccountTest extends AppTest {
    @After
    public void forgetTheSignInAccount() {
        r.a().b();
    }

    /**
     * Goes through the drawer's "Login" item, so a fresh home screen and a fresh Login are started
     * on every call; the cast fails the test if the item opens some other screen.
     */
    private Login login() {
        return (Login) TopTenTest.fromDrawer(this, "Login");
    }

    /**
     * next starts the last intent Login asked for, so the create click must come right before it;
     * every call yields a new Login and Registration pair.
     */
    private Registration registration() {
        Login login = login();
        login.findViewById(R.id.create).performClick();
        return (Registration) next(login);
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * All four fields are overwritten on each call, so one form can be submitted again with new
     * input, as the validation test does three times before its valid submission.
     */
    private static void register(Registration form, String name, String email, String password, String confirm) {
        fill(form, R.id.editname, name);
        fill(form, R.id.editemail, email);
        fill(form, R.id.editpass, password);
        fill(form, R.id.editconfirmpassword, confirm);
        form.findViewById(R.id.submit).performClick();
    }

    /**
     * Both fields are set every time, so a second call on the same Login replaces the first
     * attempt's input.
     */
    private static void signInWith(Login login, String email, String password) {
        fill(login, R.id.emailedit, email);
        fill(login, R.id.passedit, password);
        login.findViewById(R.id.log).performClick();
    }

    /**
     * Mode 0 is private mode; the tests read back the name, email and password the app stores here
     * once sign-in succeeds.
     */
    private static SharedPreferences prefs() {
        return app().getSharedPreferences("MyData", 0);
    }

    @Test
    public void aNewEmailRegistersAndOpensLogin() {
        Registration form = registration();
        register(form, "Asha", "Asha.K@mail2.example-co.in", "pw1", "pw1");
        // Submission waits on the backend's answer, so the test steps the looper until the form
        // closes itself instead of checking right away.
        until(form::isFinishing);
        assertEquals(Login.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerFailureIsNotTakenForSuccess() {
        Registration form = registration();
        // Login is opened before the servers stop because reaching it goes through the home
        // screen, which downloads from the servers.
        Login login = login();
        r.a().a("4242", "Ravi", "ravi@example.com");
        // AppTest.finishScreens restarts the servers after this test, since stopServers marks them
        // as changed.
        stopServers();
        register(form, "Asha", "asha@example.com", "pw1", "pw1");
        until(() -> "Please try again later".equals(toast()));
        // A failed request must leave the form open so the user can resubmit.
        assertTrue(!form.isFinishing());
        // The sign-in failure shows the same text as the registration failure, so without this
        // reset the next until would pass on the old toast.
        ShadowToast.reset();
        signInWith(login, "asha@example.com", "pw1");
        until(() -> "Please try again later".equals(toast()));
        login.findViewById(R.id.clickbtn).performClick();
        until(() -> "Not able to LogIn with Facebook".equals(toast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // "N/A" is the default passed in, so getting it back proves no email was stored by any of
        // the three failed attempts.
        assertEquals("N/A", prefs().getString("email", "N/A"));
    }

    @Test
    public void registrationChecksTheFormAndRefusesAUsedEmail() {
        Registration form = registration();
        // The empty email is refused at once, before any request, which is why the toast is
        // asserted without waiting.
        register(form, "Asha", "", "pw1", "pw1");
        assertEquals("EditText can not be Null", toast());
        register(form, "Asha", "asha@example.com", "pw1", "pw2");
        assertEquals("Password does not Match", toast());
        // The address has no "@", so it passes the empty check and the matching-password check and
        // fails only the email check.
        register(form, "Asha", "asha.example.com", "pw1", "pw1");
        assertEquals("Invalid Email Address", toast());
        register(form, "Asha", "asha@example.com", "pw1", "pw1");
        until(form::isFinishing);
        // A new Login and Registration pair is needed because the first form has finished; the
        // duplicate is caught only by the backend, so this toast is awaited.
        Registration again = registration();
        register(again, "Other", "asha@example.com", "pw2", "pw2");
        until(() -> "This Email Id is already being used".equals(toast()));
    }

    @Test
    public void theRightPasswordSignsIn() {
        register(registration(), "Asha", "asha@example.com", "pw1", "pw1");
        // Nothing on screen signals that the registration reached the backend, so a fixed 300 ms
        // of looper time is allowed before signing in.
        idle(300);
        Login login = login();
        signInWith(login, "asha@example.com", "pw1");
        until(login::isFinishing);
        FrontPage home = (FrontPage) next(login);
        assertEquals("Asha", prefs().getString("name", ""));
        assertEquals("asha@example.com", prefs().getString("email", ""));
        assertEquals("pw1", prefs().getString("password", ""));
        // Once signed in, the drawer must offer Logout, which it reads from the preferences just
        // checked.
        home.findViewById(R.id.hamburger).performClick();
        assertTrue(texts(home.findViewById(R.id.navigation_view)).contains("Logout"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() {
        register(registration(), "Asha", "asha@example.com", "pw1", "pw1");
        idle(300);
        Login login = login();
        // An empty password is refused locally, with a toast text that differs from Registration's
        // in capitals.
        signInWith(login, "asha@example.com", "");
        assertEquals("Edit Text Can not be Null", toast());
        signInWith(login, "asha@example.com", "wrong");
        // A wrong password is decided by the backend, so its toast is awaited, and afterwards no
        // email may be stored.
        until(() -> "Please Check The Email and Password".equals(toast()));
        assertEquals("N/A", prefs().getString("email", "N/A"));
    }

    @Test
    public void facebookSignInRegistersTheAccountAndOpensHomeSignedIn() {
        r.a().a("4242", "Ravi", "ravi@example.com");
        Login login = login();
        login.findViewById(R.id.clickbtn).performClick();
        until(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(FrontPage.class.getName(), home.getComponent().getClassName());
        // FrontPage is started with the int extra "one" set to 1, so a missing extra would read as
        // the default 0 and fail.
        assertEquals(1, home.getIntExtra("one", 0));
        assertEquals("ravi@example.com", prefs().getString("email", ""));
        // The stored password is the first argument given to r.a().a in this test.
        assertEquals("4242", prefs().getString("password", ""));
        // the backend now holds the account, under the Facebook id as password
        Login again = start(Login.class, new Intent(app(), Login.class).putExtra("pass", 0));
        // This Login is started directly rather than through the drawer; until isFinishing holds
        // only if the backend accepted these credentials.
        signInWith(again, "ravi@example.com", "4242");
        until(again::isFinishing);
    }

    @Test
    public void facebookSignInWithoutAnAccountDoesNothing() {
        Login login = login();
        login.findViewById(R.id.clickbtn).performClick();
        // Nothing is expected to happen, so the test gives the app a fixed 300 ms and then checks
        // that no screen was started and Login stayed open.
        idle(300);
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void theAccountListsFavouritesWhichOpenAndCanBeRemoved() {
        // Signing in here only writes the preferences; no backend account exists, yet the
        // favourite is still added.
        DrawerTest.signIn();
        FrontPage home = HomeTest.loadedHome(this);
        // The first card of this home list is the movie whose title, id and trailer id are checked
        // below.
        HomeTest.cards(home, R.id.recyclerview2).getChildAt(0).performClick();
        MovieDetailsFrag details = (MovieDetailsFrag) next(home);
        details.findViewById(R.id.userbutton).performClick();
        until(() -> "Added to Favourite list.".equals(toast()));
        DrawerTest.menu(home, "Account");
        UserAccount account = (UserAccount) next(home);
        assertEquals("Asha", ((TextView) account.findViewById(R.id.nam)).getText().toString());
        assertEquals("asha@example.com", ((TextView) account.findViewById(R.id.emai)).getText().toString());
        ListView list = account.findViewById(R.id.userlist);
        // The adapter is set only after the favourites download returns, so reading rows earlier
        // would find none.
        until(() -> list.getAdapter() != null);
        assertEquals("Desert Song", ((TextView) rows(list).get(0).findViewById(R.id.list_text)).getText().toString());
        // A row click opens that movie's details with its title, "Id" and "extractURL" extras.
        clickRow(list, 0);
        Intent opened = shadowOf(account).getNextStartedActivity();
        assertEquals("Desert Song", opened.getStringExtra("title"));
        assertEquals("104", opened.getStringExtra("Id"));
        assertEquals("trDesert004", opened.getStringExtra("extractURL"));
        // Removal toasts "Done", finishes the account screen and asks for another screen, which
        // next starts; with the list now empty it shows the prompt to add movies.
        rows(list).get(0).findViewById(R.id.remove).performClick();
        until(() -> "Done".equals(toast()));
        assertTrue(account.isFinishing());
        next(account);
        until(() -> "Add Movies to your Favorite list. :)".equals(toast()));
    }
}
