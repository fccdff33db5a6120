// Stand-in for the Facebook login manager. Sign-in is not rebuilt: it holds the stand-in account
// that a run or a test sets, and nothing else can sign in.
package com.facebook.login;

public class r {
    private static final r INSTANCE = new r();
    private String[] account;

    public static r a() {
        return INSTANCE;
    }

    /** Sets the stand-in account (id, name, email; the email may be null). */
    public synchronized void a(String id, String name, String email) {
        account = new String[] {id, name, email};
    }

    /** Logs out: the stand-in account is forgotten. */
    public synchronized void b() {
        account = null;
    }

    /** The login result of the stand-in account, or null when none is set. */
    public synchronized x login() {
        return account == null ? null : new x("token-" + account[0]);
    }

    /** The account that holds the token, or null. */
    public synchronized String[] account(String token) {
        return account != null && token.equals("token-" + account[0]) ? account.clone() : null;
    }
}
