/*
 * Checks the shared dialog family: ConfirmDialog, ActionDialog, MessageDialog and
 * StyledWindowDialog. The tests wire buttons to one listener, `log`, which appends the clicked
 * button's text to `clicks`, so each test can check both which buttons fired and in what order.
 * Dismiss-on-click flags decide which clicks close a dialog. Window width is compared with a
 * fraction of the screen width: 0.8 in the default portrait configuration and 0.4 in landscape.
 * The styled window is expected to fill the screen in both directions.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivia.sdk.SdkTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActionDialogsTest {
    private BackendServer server;
    /**
     * JUnit builds a new instance for each test method, so the list starts empty in every test.
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * Casts the clicked view to Button, so it may only be attached to buttons; it records the text
     * shown at the moment of the click.
     */
    private final View.OnClickListener log = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicks.add(((Button) v).getText().toString());
        }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Truncates toward zero, so a 1000-pixel-wide screen and a ratio of 0.8 give 800, and 1001
     * pixels at 0.4 give 400.
     */
    private static int width(Activity activity, double ratio) {
        return (int) (activity.getResources().getDisplayMetrics().widthPixels * ratio);
    }

    @Test
    public void confirmDialogWithTwoButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity, "sure?");
        dialog.setTitle("T");
        dialog.setPrimaryButton("no", log);
        dialog.setSecondaryButton("yes", log);
        // The primary button no longer dismisses, so the first click below must leave the dialog
        // showing; the secondary button keeps its default and closes it.
        dialog.setDismissOnPrimaryClick(false);
        dialog.show();
        assertEquals("T", dialog.titleView.getText().toString());
        assertTrue(dialog.isTitleVisible());
        assertTrue(dialog.messageText.isShown());
        assertEquals("sure?", dialog.messageText.getText().toString());
        assertEquals(View.VISIBLE, dialog.divider.getVisibility());
        // With the default portrait configuration, the window is expected to be 80% of the screen
        // width.
        assertEquals(width(activity, 0.8), dialog.getWindow().getAttributes().width);

        dialog.primaryButton.performClick();
        assertTrue(dialog.isShowing());
        dialog.secondaryButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[no, yes]", clicks.toString());
    }

    @Test
    public void oneButtonActionDialogInLandscape() {
        // Adds the landscape qualifier before the activity is built, so both the activity and the
        // dialog see the landscape configuration.
        RuntimeEnvironment.setQualifiers("+land");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionDialog dialog = new ActionDialog(activity);
        TextView custom = new TextView(activity);
        // No title is set and only the primary button is given, so the title, the divider and the
        // secondary button are all expected to be hidden.
        dialog.setCustomView(custom);
        dialog.setPrimaryButton("ok", log);
        dialog.show();
        assertFalse(dialog.isTitleVisible());
        assertTrue(custom.isShown());
        assertEquals(View.GONE, dialog.divider.getVisibility());
        assertEquals(View.GONE, dialog.secondaryButton.getVisibility());
        // In landscape the width fraction drops to 0.4.
        assertEquals(width(activity, 0.4), dialog.getWindow().getAttributes().width);
        dialog.primaryButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[ok]", clicks.toString());
    }

    @Test
    public void messageDialogUpdatesTextsAfterShow() {
        MessageDialog dialog = new MessageDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.setTitle("old");
        dialog.setPrimaryButton("p", log);
        dialog.setSecondaryButton("s", log);
        // The secondary button is made non-dismissing here, the reverse of the ConfirmDialog test.
        dialog.setDismissOnSecondaryClick(false);
        dialog.show();
        // These setters run after show; the test calls updateTexts to push them onto the visible
        // views.
        dialog.setTitle("new");
        dialog.setPrimaryText("p2");
        // An empty secondary text is expected to leave the button showing "s", as the assertion
        // below checks.
        dialog.setSecondaryText("");
        dialog.updateTexts();
        assertEquals("new", dialog.titleView.getText().toString());
        assertEquals("s", dialog.secondaryButton.getText().toString());

        dialog.secondaryButton.performClick();
        assertTrue(dialog.isShowing());
        dialog.primaryButton.performClick();
        assertFalse(dialog.isShowing());
        // Clicks log the text shown at click time, so the primary button is recorded as "p2", not
        // "p".
        assertEquals("[s, p2]", clicks.toString());
    }

    @Test
    public void styledWindowShowsFullScreenWithItsLayout() {
        // The container is expected to be a FrameLayout, and the window to match the parent in
        // both width and height.
        StyledWindowDialog dialog = new StyledWindowDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        assertTrue(dialog.getContainerLayout() instanceof FrameLayout);
        assertTrue(dialog.getContainerLayout().isShown());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.height);
    }
}
