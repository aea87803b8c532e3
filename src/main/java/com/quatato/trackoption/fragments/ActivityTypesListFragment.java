/*
 * Shows the activity types sorted by name in a searchable list and stores the one the user picks
 * in the TrackingConfiguration singleton. The owner passes the items through setActivityTypeItems
 * and the menu through setAdminScreenMenu before the view is built, because onCreateView and
 * onViewCreated read both. The adapter is handed this fragment as its click listener, and onClick
 * copies the adapter's selection into the configuration and then refreshes the submit button.
 * Typing in the search box swaps the adapter's list for a case-insensitive substring match and
 * then puts back the stored selection.
 */
package com.quatato.trackoption.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.infrastructure.features.activitytypes.ActivityTypeAdapter;
import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;
import com.quatato.android.infrastructure.ui.views.QuatatoRecyclerView;
import com.quatato.trackoption.AdminScreenMenuSupport;
import com.quatato.trackoption.TrackingConfiguration;
import com.quatato.utils.SearchEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Class with list of all possible activity types. One of them could be selected.
 * Use {@link AdminScreenMenu} for submitting selected value.
 */

public class ActivityTypesListFragment extends Fragment implements View.OnClickListener,
        AdminScreenMenuSupport {
    /**
     * The submit button is enabled only while the tracking configuration holds an activity type;
     * this must be set before onCreateView, which calls updateMenuState.
     */
    AdminScreenMenu adminScreenMenu;
    ActivityTypeAdapter activityTypeAdapter;
    /**
     * The full sorted set from setActivityTypeItems; search results are always filtered from this
     * array, never from the currently shown list.
     */
    ActivityTypeItem[] activityTypeItems;
    SearchEditText searchEditText;
    View clearButton;

    private View rootView;

    public ActivityTypesListFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the fragment instance, and with it the items given through setActivityTypeItems,
        // across configuration changes.
        setRetainInstance(true);
        LayoutInflater localInflater = LayoutInflater.from(getActivity());
        // With a null parent the layout is not attached here and the root's layout_ attributes are
        // ignored; the fragment framework attaches the returned view.
        rootView = localInflater.inflate(R.layout.th_fragment_activity_types_list, null);
        updateMenuState();
        return rootView;

    }

    /**
     * Works on a copied list and stores the result as a new array. String.compareTo is
     * case-sensitive, so "Zumba" sorts before "archery" because uppercase letters order first.
     */
    public void setActivityTypeItems(ActivityTypeItem[] activityTypeItems) {
        ArrayList<ActivityTypeItem> elements = new ArrayList<>(Arrays.asList(activityTypeItems));
        Collections.sort(elements, new Comparator<ActivityTypeItem>() {
            @Override
            public int compare(ActivityTypeItem e1, ActivityTypeItem e2) {
                return e1.getName().compareTo(e2.getName());
            }
        });

        this.activityTypeItems = elements.toArray(new ActivityTypeItem[elements.size()]);
    }

    @Override
    public void updateMenuState() {
        ActivityTypeItem activityTypeItem = TrackingConfiguration.getInstance().getActivityType();
        adminScreenMenu.enableSubmit(activityTypeItem != null);
    }

    @Override
    public void setAdminScreenMenu(AdminScreenMenu adminScreenMenu) {
        this.adminScreenMenu = adminScreenMenu;
        updateMenuState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter shows the sorted array, and the stored selection is matched by id so a type
        // chosen before stays marked.
        activityTypeAdapter = new ActivityTypeAdapter(Arrays.asList(activityTypeItems), this);
        ActivityTypeItem activityTypeItem = TrackingConfiguration.getInstance().getActivityType();
        if (activityTypeItem != null) {
            activityTypeAdapter.setSelectedActivityTypeItemById(activityTypeItem.getId());
        }


        QuatatoRecyclerView recyclerView = (QuatatoRecyclerView) view.findViewById(R.id.th_fragment_activity_types_list_body_recycler_activitytypes);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(activityTypeAdapter);
        initSearchBox();
        AppCompatTextView emptyView = (AppCompatTextView) view.findViewById(android.R.id.empty);
        // The search box is only made visible when there are items. In that case an empty list can
        // only mean the search matched nothing, so the empty view switches to the no-results text.
        if (activityTypeItems.length > 0) {
            rootView.findViewById(R.id.th_view_search_box_container).setVisibility(View.VISIBLE);
            emptyView.setText(R.string.th_no_results_found);
        }

        recyclerView.setEmptyView(emptyView);
    }

    /**
     * Wires the search field, the keyboard listener and the clear button; rootView must already be
     * inflated.
     */
    private void initSearchBox() {
        this.searchEditText = (SearchEditText) rootView.findViewById(R.id.th_view_search_box_edittext_search_input);
        searchEditText.setHint(R.string.th_search_activities);
        this.clearButton = rootView.findViewById(R.id.th_view_search_box_text_clear);
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search key only hides the keyboard and consumes the action; filtering
                // already happens as each character changes.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(getView()
                            .getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence filter, int start, int before, int count) {
                List<ActivityTypeItem> activityData;
                // The clear button is visible only while the field holds text.
                if (filter.length() == 0) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
                // With no items, the adapter gets an empty list. Otherwise the substring branch
                // runs, and an empty filter keeps every item because contains("") is always true,
                // so clearing the text restores the full list.
                if (filter == "" || ActivityTypesListFragment.this.activityTypeItems == null) {
                    activityData = ActivityTypesListFragment.this.activityTypeItems != null ? Arrays.asList(ActivityTypesListFragment.this.activityTypeItems) : Collections.<ActivityTypeItem>emptyList();
                    ActivityTypesListFragment.this.activityTypeAdapter.updateList(activityData);
                } else {
                    // Both sides are lowercased, so "RUN" matches "Running" and "Trail run".
                    String filterStr = filter.toString().toLowerCase();
                    activityData = new ArrayList<>();
                    for (ActivityTypeItem data : ActivityTypesListFragment.this.activityTypeItems) {
                        if (data.getName().toLowerCase().contains(filterStr)) {
                            activityData.add(data);
                        }
                    }
                    ActivityTypesListFragment.this.activityTypeAdapter.updateList(activityData);
                }

                // Runs after every list replacement so the stored choice is marked again whenever
                // it is among the matches.
                ActivityTypeItem activityTypeItem = TrackingConfiguration.getInstance().getActivityType();
                if (activityTypeItem != null) {
                    activityTypeAdapter.setSelectedActivityTypeItemById(activityTypeItem.getId());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.searchEditText.setOnKeyboardListener(new SearchEditText.KeyboardListener() {
            @Override
            public void onStateChanged(SearchEditText editText, boolean keyboardOpened) {
                // When the keyboard closes, the text is emptied, which through the TextWatcher
                // restores the full list, and focus leaves the field.
                if (!keyboardOpened) {
                    searchEditText.setText("");
                    searchEditText.clearFocus();
                }
            }
        });
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty text goes through onTextChanged, which hides this button and restores
                // the full list.
                ActivityTypesListFragment.this.searchEditText.setText("");
            }
        });

    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On entry the view slides in from the right, and on exit it slides out to the right.
        return enter ? AnimationUtils.makeInAnimation(getActivity(), false) :
                AnimationUtils.makeOutAnimation(getActivity(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start because the host window is shared with other screens.
        getActivity().getWindow().setSoftInputMode(3);
    }


    @Override
    public void onClick(View view) {
        // With no selection in the adapter the configuration is left unchanged, but the menu is
        // still refreshed from what the configuration already holds.
        ActivityTypeItem at = activityTypeAdapter.getSelectedActivityType();
        if (at != null) {
            TrackingConfiguration.getInstance().updateSelectActivityType(at);

        }
        updateMenuState();
    }
}
