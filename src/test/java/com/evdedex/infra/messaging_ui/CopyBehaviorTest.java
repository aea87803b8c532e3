/*
 * Checks a masked system row and the long-click copy selection of MessagingActionModeCopyBehavior
 * in a Robolectric activity. Rows are real view holders inflated from the masked layout and filled
 * through applyChanges; the copy test registers two of them with adapter positions, starts a
 * selection by long click, toggles rows by click and reads the joined text back.
 */
package com.evdedex.infra.messaging_ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evdedex.infra.Infra;
import com.evdedex.infra.messaging_ui.view.adapter.copybehavior.IActivityProvider;
import com.evdedex.infra.messaging_ui.view.adapter.copybehavior.IMenuCallback;
import com.evdedex.infra.messaging_ui.view.adapter.copybehavior.MessagingActionModeCopyBehavior;
import com.evdedex.infra.messaging_ui.view.adapter.viewholder.AmsSystemMaskedViewHolder;
import com.evdedex.infra.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CopyBehaviorTest {

    private Activity activity;

    @Before
    public void setUp() {
        Infra.instance.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume before rows are inflated
        // against it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a bound row: the bundle's EXTRA_SERVER_SEQUENCE becomes the holder's message sequence
     * and the message gets event id ev-<sequence>, e.g. ev-7.
     */
    private AmsSystemMaskedViewHolder row(String text, long sequence) {
        View view = LayoutInflater.from(activity).inflate(R.layout.lpmessaging_ui_system_masked, new FrameLayout(activity), false);
        AmsSystemMaskedViewHolder holder = new AmsSystemMaskedViewHolder(view);
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_SERVER_SEQUENCE", sequence);
        holder.applyChanges(bundle, new Message("agent", text, 1000L, "dialog-1", "ev-" + sequence));
        return holder;
    }

    @Test
    public void maskedRowShowsItsTextAndSequence() {
        AmsSystemMaskedViewHolder holder = row("Card number hidden", 7);
        // The masked row exposes its text as the item view's content description.
        assertEquals("Card number hidden", holder.itemView.getContentDescription().toString());
        assertEquals(7, holder.getMessageSequence());
    }

    @Test
    public void longClickStartsASelectionAndTheCopiedTextFollowsThePositions() {
        final List<String> menu = new ArrayList<>();
        MessagingActionModeCopyBehavior behavior = new MessagingActionModeCopyBehavior();
        behavior.setActivityProvider(new IActivityProvider() {
            @Override
            public Activity getActivity() {
                return activity;
            }
        });
        behavior.setMenuStateListener(new IMenuCallback() {
            @Override
            public void onMenuOpen() {
                menu.add("open");
            }

            @Override
            public void onMenuClose() {
                menu.add("close");
            }
        });
        AmsSystemMaskedViewHolder second = row("second", 2);
        AmsSystemMaskedViewHolder first = row("first", 1);
        // Rows are registered out of order: second at position 4, first at position 2.
        behavior.applyCopyCapability(4, second);
        behavior.applyCopyCapability(2, first);

        // Long-clicking a row starts a selection that already includes it; the click on first then
        // adds the other row.
        assertTrue(second.itemView.performLongClick());
        assertTrue(behavior.isSelectable());
        first.itemView.performClick();
        // The copied text is joined with a newline in position order, 2 before 4, so first comes
        // before second although second was selected first.
        assertEquals("first\nsecond", behavior.getSelectionTextToCopy());

        // Clicking each selected row again removes it; with no row left the behavior is no longer
        // selectable and the copy text is empty.
        first.itemView.performClick();
        second.itemView.performClick();
        assertFalse(behavior.isSelectable());
        assertEquals("", behavior.getSelectionTextToCopy());
    }
}
