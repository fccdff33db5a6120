// Stand-in for the support library's tab listener.
package android.support.design.widget;

public interface bw {
    /** A tab was selected. */
    void a(cb tab);

    /** A tab was unselected. */
    void b(cb tab);

    /** A tab was selected again. */
    void c(cb tab);
}
