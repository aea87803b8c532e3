/*
 * Drives a two-step flow with a single submit button. onCreate builds a toolbar over a fragment
 * container in code, clears the shared TrackingConfiguration and loads the activity types. Their
 * list is shown only once both the loaded fragment and the options menu exist, whichever arrives
 * second. The first submit loads propositions and then data attributes and pushes the propositions
 * screen onto the back stack. A back stack listener keeps propositionStep in step, so the next
 * submit builds a tracking point from the intent extras and the shared selections and sends it.
 */
package com.quatato.trackoption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quatato.NetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.adminscreens.TrackingPointModel;
import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.server.responses.ActivityTypesResponse;
import com.quatato.android.infrastructure.server.responses.DataAttributesListResponse;
import com.quatato.android.infrastructure.server.responses.PropositionResponse;
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.trackoption.fragments.ActivityTypesListFragment;
import com.quatato.trackoption.fragments.PropositionsRootListFragment;

/**
 * Track options of an element: pick the activity type, then the proposition (or the data
 * attribute that gives it), and submit the tracking point.
 */
public class TrackOptionActivity extends AppCompatActivity {

    /**
     * Intent extra keys, written by newIntent and read back in submit.
     */
    static final String EXTRA_INTERACTION = "interaction";
    static final String EXTRA_PATH = "path";
    static final String EXTRA_TYPE = "trackingPointType";

    private AdminScreenMenu adminScreenMenu;
    /**
     * Decides what submit does: false opens the propositions, true sends the tracking point.
     */
    private boolean propositionStep = false;
    private PropositionsRootListFragment propositionsFragment;
    /**
     * Holds the loaded activity types fragment until the menu exists; showActivityTypes clears it
     * once shown.
     */
    private ActivityTypesListFragment activityTypes;

    /**
     * Opens the track options for the element at the path of the interaction.
     */
    public static Intent newIntent(Context context, String interaction, String path, String trackingPointType) {
        return new Intent(context, TrackOptionActivity.class)
                .putExtra(EXTRA_INTERACTION, interaction)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_TYPE, trackingPointType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views created below.
        setTheme(R.style.QuatatoThemeLight);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout container = new FrameLayout(this);
        // All fragment transactions, here and in PropositionListFragment, target this container
        // id.
        container.setId(R.id.fragment_container);
        root.addView(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
        // Makes the toolbar the action bar, so onCreateOptionsMenu fills its menu.
        setSupportActionBar(toolbar);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Any back stack entry means a proposition level is showing; popping back to the
                // activity types makes submit open the propositions again.
                propositionStep = getSupportFragmentManager().getBackStackEntryCount() > 0;
            }
        });
        // The selections live in a singleton, so they are reset here to keep an earlier run's
        // choices out of this tracking point.
        TrackingConfiguration.getInstance().clear();
        NetworkController.getInstance().getDesignTimeNetworkController().loadActivityTypesList(new NetworkOperationCallback<ActivityTypesResponse>() {
            @Override
            public void onSuccess(ActivityTypesResponse result) {
                ActivityTypesListFragment fragment = new ActivityTypesListFragment();
                // A null reply or null data gives an empty list instead of a null array.
                fragment.setActivityTypeItems(result != null && result.getData() != null ? result.getData() : new ActivityTypeItem[0]);
                activityTypes = fragment;
                showActivityTypes();
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                // Without activity types there is nothing to choose, so the screen closes.
                finish();
            }
        });
    }

    /**
     * The activity types screen needs the menu, so it waits for it.
     */
    private void showActivityTypes() {
        // For example, if the menu is created first, this call from the load callback shows the
        // list; if the list loads first, the call from onCreateOptionsMenu does.
        if (activityTypes != null && adminScreenMenu != null) {
            show(activityTypes, "activityTypes", false);
            // Cleared so a later call, such as a recreated menu, doesn't replace the screen again.
            activityTypes = null;
        }
    }

    private void show(Fragment fragment, String tag, boolean addToBackStack) {
        // Network callbacks can arrive after the activity is closing; no transaction is started
        // then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (fragment instanceof AdminScreenMenuSupport && adminScreenMenu != null) {
            ((AdminScreenMenuSupport) fragment).setAdminScreenMenu(adminScreenMenu);
        }
        if (addToBackStack) {
            // commitAllowingStateLoss lets the commit go through even if the state was already
            // saved when a late reply arrives.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commitAllowingStateLoss();
        }
        // Runs the transaction now, so the lookup by tag below finds the new fragment.
        getSupportFragmentManager().executePendingTransactions();
        openNewPropositionListFragment(tag);
    }

    /**
     * Hands the admin menu to the screen just shown.
     */
    public void openNewPropositionListFragment(String tag) {
        // Finds the fragment last added under this tag and gives it the current menu, which also
        // sets the submit state.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof AdminScreenMenuSupport && adminScreenMenu != null) {
            ((AdminScreenMenuSupport) fragment).setAdminScreenMenu(adminScreenMenu);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A new menu wrapper is made each time the menu is created, and the current fragment gets
        // it below.
        adminScreenMenu = new AdminScreenMenu(menu, getMenuInflater());
        adminScreenMenu.addSubmitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!propositionStep) {
                    openPropositions();
                } else {
                    submit();
                }
            }
        });
        // If no screen is showing yet, for example while activity types still load, submit stays
        // disabled.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (current instanceof AdminScreenMenuSupport) {
            ((AdminScreenMenuSupport) current).setAdminScreenMenu(adminScreenMenu);
        } else {
            adminScreenMenu.enableSubmit(false);
        }
        showActivityTypes();
        return true;
    }

    private void openPropositions() {
        // Set before the load starts and set back to false on failure; on success the back stack
        // listener keeps it true.
        propositionStep = true;
        propositionsFragment = new PropositionsRootListFragment();
        NetworkController.getInstance().getDesignTimeNetworkController().loadPropositionList(new NetworkOperationCallback<PropositionResponse>() {
            @Override
            public void onSuccess(PropositionResponse result) {
                if (result != null && result.getData() != null) {
                    propositionsFragment.setPropositions(result.getData());
                }
                // Attributes are loaded only after the propositions reply, and the screen is shown
                // whether or not they load.
                NetworkController.getInstance().getDesignTimeNetworkController().loadListOfDataAttributes(new NetworkOperationCallback<DataAttributesListResponse>() {
                    @Override
                    public void onSuccess(DataAttributesListResponse attributes) {
                        if (attributes != null && attributes.getData() != null) {
                            propositionsFragment.setAttributesData(attributes.getData());
                        }
                        show(propositionsFragment, "propositions", true);
                    }

                    @Override
                    public void onFailure(NetworkOperationError error) {
                        show(propositionsFragment, "propositions", true);
                    }
                });
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                // No screen is pushed, so the activity types step stays current.
                propositionStep = false;
            }
        });
    }

    private void submit() {
        TrackingConfiguration configuration = TrackingConfiguration.getInstance();
        TrackingPointModel model = new TrackingPointModel();
        // The path extra serves as both the path and the name of the tracking point.
        model.setInteractionId(getIntent().getStringExtra(EXTRA_INTERACTION));
        model.setPath(getIntent().getStringExtra(EXTRA_PATH));
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // ON_CLICK is the type when the intent carries none.
        model.setTrackingPointType(type != null ? type : "ON_CLICK");
        model.setName(getIntent().getStringExtra(EXTRA_PATH));
        model.setEnabled(true);
        // Each selection is copied only when set. TrackingConfiguration never holds a proposition
        // and an attribute at once, so at most one of the two blocks below runs.
        if (configuration.getActivityType() != null) {
            model.setEventTypeId(configuration.getActivityType().getId());
            model.setEventTypeName(configuration.getActivityType().getName());
        }
        if (configuration.getProposition() != null) {
            model.setPropositionId(configuration.getProposition().getId());
            model.setPropositionName(configuration.getProposition().getName());
        }
        if (configuration.getAttributeData() != null) {
            model.setAttributeId(configuration.getAttributeData().getId());
            model.setAttributeName(configuration.getAttributeData().getName());
        }
        NetworkController.getInstance().getDesignTimeNetworkController().addTrackingPoint(model, new NetworkOperationUICallback() {
            @Override
            public void onSuccess() {
                // Tells the provided object, when there is one, that the interaction context
                // changed, then closes the screen.
                if (OneInternalProvider.provideOnePokerChip() != null) {
                    OneInternalProvider.provideOnePokerChip().interactionContextUpdated();
                }
                finish();
            }

            @Override
            public void onSuccess(Object result) {
                // Replies with a result are handled the same way as replies without one.
                onSuccess();
            }

            // On failure the screen stays open with its selections.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
