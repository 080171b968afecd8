/*
 * Robolectric tests of three library parts. They cover public-suffix rule lookup on byte-label
 * arrays, the advertising-id proxy and the service's interface-token check, and the floating
 * action button's elevation, padding and rotation handling through its impl. The button tests
 * first attach it to a set-up activity, so it has a window and a view tree observer.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Parcel;

import com.google.android.gms.ads.identifier.AdvertisingIdService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adid.ipc.AdIdServiceProxy;
import app.publicsuffix.PublicSuffixDatabase;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    static byte[][] labels(String domain) {
        String[] parts = domain.split("\\.");
        byte[][] labels = new byte[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            // getBytes uses the platform charset, so only ASCII domains give predictable labels.
            labels[i] = parts[i].getBytes();
        }
        return labels;
    }

    @Test
    public void publicSuffixesFindRulesWildcardsAndExceptions() throws Exception {
        PublicSuffixDatabase db = PublicSuffixDatabase.INSTANCE;
        // Loads both lists before binarySearchRule reads publicSuffixList and
        // publicSuffixListExceptions directly.
        db.readLists();
        // Index 2 is the position of co in the four labels, and the expected rule is co.uk.
        assertEquals("co.uk", PublicSuffixDatabase.binarySearchRule(db.publicSuffixList, labels("www.example.co.uk"), 2));
        byte[][] wildcard = {PublicSuffixDatabase.WILDCARD_LABEL, "ck".getBytes()};
        // With WILDCARD_LABEL first, the expected match is the wildcard rule *.ck.
        assertEquals("*.ck", PublicSuffixDatabase.binarySearchRule(db.publicSuffixList, wildcard, 0));
        assertEquals("www.ck", PublicSuffixDatabase.binarySearchRule(db.publicSuffixListExceptions, labels("www.ck"), 0));
        // A suffix that matches no rule gives null.
        assertNull(PublicSuffixDatabase.binarySearchRule(db.publicSuffixList, labels("example.nosuchsuffix"), 0));
    }

    @Test
    public void proxyReadsTheServiceOverBinder() throws Exception {
        // The flags differ, so each proxy call must return its own value rather than a constant.
        AdvertisingIdService service = new AdvertisingIdService(true, false);
        // The proxy gets only the service's Binder, so the id and flags it returns must come
        // through that Binder.
        AdIdServiceProxy proxy = new AdIdServiceProxy(service.asBinder());
        assertEquals(service.id, proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertFalse(proxy.isAdTrackingOptedOut());
    }

    @Test
    public void transactionWithAnotherTokenIsRefused() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Any descriptor other than the service's own; transaction code 1 and flags 0 go with it.
        data.writeInterfaceToken("another.Interface");
        new AdvertisingIdService(false, false).transact(1, data, reply, 0);
        // The service's exception comes back in the reply, as across processes.
        assertThrows(SecurityException.class, reply::readException);
    }

    static FloatingActionButton shownFab() {
        // setup() creates, starts and resumes the activity and makes it visible, so the button is
        // attached to a window once it becomes the content.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingActionButton fab = new FloatingActionButton(activity);
        activity.setContentView(fab);
        return fab;
    }

    @Test
    public void elevationsInstallAStateListAnimator() {
        FloatingActionButton fab = shownFab();
        // Rest elevation 6, hovered or focused translation 8, and pressed translation 12.
        fab.setElevations(6, 8, 12);
        assertNotNull(fab.getStateListAnimator());
        // Ends the state list animator's transitions at once, so the resting elevation reads as 6
        // without any animation time.
        fab.jumpDrawablesToCurrentState();
        assertEquals(6, fab.getElevation(), 0);
    }

    @Test
    public void paddingFollowsEachBranch() {
        FloatingActionButton fab = shownFab();
        fab.setElevation(6);
        // Writes the same impl field that setElevations fills with the pressed translation,
        // without calling it.
        fab.impl.f = 12;
        // With compat padding the base class leaves room for elevation plus pressed translation.
        fab.setUseCompatPadding(true);
        // 6 + 12 = 18 pixels.
        assertEquals(18, fab.getPaddingLeft());
        fab.setUseCompatPadding(false);
        // Turning compat padding off is expected to drop the padding to 0.
        assertEquals(0, fab.getPaddingLeft());

        fab.impl.b = true;
        // size is the value getSizeDimension returns; the case below expects impl.d to fill every
        // side of the Rect with 20.
        fab.size = -40;
        Rect padding = new Rect();
        fab.impl.d(padding);
        assertEquals(new Rect(20, 20, 20, 20), padding);
    }

    @Test
    public void rotationReachesTheImplBeforeDrawing() {
        FloatingActionButton fab = shownFab();
        fab.setRotation(45);
        // Runs the pre-draw listeners by hand, as a frame would, including the one the button
        // added on attach.
        fab.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(45, fab.impl.l, 0);
    }
}
