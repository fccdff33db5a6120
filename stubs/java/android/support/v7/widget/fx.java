// Stand-in for the support library's search query listener.
package android.support.v7.widget;

public interface fx {
    /** The query was submitted. */
    boolean a(String query);

    /** The query text changed. */
    boolean b(String newText);
}
