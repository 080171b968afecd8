/*
 * Its callback body is empty, so finishing initialization changes no app state.
 */
package listeners;

import ads.AdsSdk;

/**
 * Called once the ads SDK has started; Home needs nothing from it.
 */
public final class InitCompleteListener implements AdsSdk.InitListener {
    @Override
    public final void onInitializationComplete() {
    }
}
