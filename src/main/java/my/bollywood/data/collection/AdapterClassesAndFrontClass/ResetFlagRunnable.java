/*
 * Sets host.backPressedOnce back to false when run, and keeps no state beyond its FrontPage
 * reference.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

class ResetFlagRunnable implements Runnable {
    final FrontPage host;

    ResetFlagRunnable(FrontPage host) {
        super();
        this.host = host;
    }

    @Override
    public void run() {
        host.backPressedOnce = false;
    }
}
