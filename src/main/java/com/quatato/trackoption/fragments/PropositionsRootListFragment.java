/*
 * Hosts two switchable lists in one fragment: a manually chosen list of propositions and a dynamic
 * list of data attributes, toggled by a segmented radio control. Each list is built by an inner
 * view helper (PropositionsView or DataAttributesView) and driven by its own presenter, and the
 * fragment attaches and detaches them as the active tab changes. On creation the tab comes from
 * the saved bundle or else from TrackingConfiguration. The radio listener is installed only after
 * that first selection, so the initial tab appears without animation. Later user switches slide
 * the views horizontally. The chosen proposition or attribute is written to TrackingConfiguration,
 * and the admin menu's submit button is enabled accordingly.
 */
package com.quatato.trackoption.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.infrastructure.features.attributes.adapters.AttributeAdapter;
import com.quatato.android.infrastructure.features.propositions.PropositionAdapter;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;
import com.quatato.android.infrastructure.ui.views.QuatatoRecyclerView;
import com.quatato.trackoption.AdminScreenMenuSupport;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.trackoption.TrackingConfiguration;
import com.quatato.utils.SearchEditText;
import com.quatato.utils.QuatatoLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PropositionsRootListFragment extends Fragment implements AdminScreenMenuSupport {

    /**
     * Bundle key under which the active tab id survives recreation.
     */
    private final static String ACTIVE_TAB = "ACTIVE_TAB";
    /**
     * Duration in milliseconds shared by both slide animators in animateIncomingView.
     */
    private final static int ANIMATION_DURATION = 200;

    /**
     * Both view helpers and their inflated roots are rebuilt on every onCreateView, while the
     * presenters below outlive view recreation.
     */
    PropositionsView propositionsViewInterface;
    PropositionsViewPresenter propositionsViewPresenter;
    DataAttributesPresenter dataAttributesPresenter;
    DataAttributesView dataAttributesViewInterface;
    View propositionsView;
    View attributesView;
    View root;
    ViewGroup internalContainer;
    RadioGroup segmentedControl;
    /**
     * May arrive before or after the views exist, so it is cached here and forwarded to each
     * helper whenever both are present.
     */
    AdminScreenMenu adminScreenMenu;
    /**
     * Holds one of the Tab ids and is updated at the end of each show method; the animation end
     * listener reads it to decide whether a departing view must stay attached.
     */
    int activeTab = Tab.MANUAL_ID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the presenters across configuration changes, which is why they
        // are created only when still null.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // setPropositions or setAttributesData can run before onCreate and create these lazily, so
        // the checks avoid replacing a presenter that already holds data.
        if (propositionsViewPresenter == null) {
            propositionsViewPresenter = new PropositionsViewPresenter();
        }
        if (dataAttributesPresenter == null) {
            dataAttributesPresenter = new DataAttributesPresenter();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Neither tab view is attached here; resolveVisibleSelectorView later adds the right one
        // to internalContainer.
        root = inflater.inflate(R.layout.th_fragment_top_level_proposition_list, container, false);

        internalContainer = root.findViewById(R.id.internal_container);

        // Each helper inflates its view against internalContainer without attaching it, then is
        // registered with its presenter and given the cached menu, which may still be null at this
        // point.
        propositionsViewInterface = new PropositionsView();
        propositionsView = propositionsViewInterface.instantiatePropositionsView(inflater, internalContainer);
        propositionsViewPresenter.setPropositionsView(propositionsViewInterface);
        propositionsViewInterface.setAdminScreenMenu(adminScreenMenu);

        dataAttributesViewInterface = new DataAttributesView();
        attributesView = dataAttributesViewInterface.instantiateView(inflater, internalContainer);
        dataAttributesPresenter.setDataAttributesView(dataAttributesViewInterface);
        dataAttributesViewInterface.setAdminScreenMenu(adminScreenMenu);

        segmentedControl = root.findViewById(R.id.segmented_control);
        AppCompatRadioButton manually = root.findViewById(R.id.manually);
        manually.setAllCaps(true);
        AppCompatRadioButton dynamically = root.findViewById(R.id.dynamically);
        dynamically.setAllCaps(true);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onViewStateRestored installs the radio listener, so the
        // segmentedControl.check call inside does not fire an animated switch.
        resolveVisibleSelectorView(savedInstanceState);
    }

    /**
     * Can be called before the view exists; the presenter is created on demand and receives the
     * data either way.
     */
    public void setPropositions(Proposition[] propositions) {
        if (propositionsViewPresenter == null) {
            propositionsViewPresenter = new PropositionsViewPresenter();
        }
        propositionsViewPresenter.setPropositions(propositions);
    }

    public void setAttributesData(AttributeData[] data) {
        if (dataAttributesPresenter == null) {
            dataAttributesPresenter = new DataAttributesPresenter();
        }
        dataAttributesPresenter.setData(data);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Installed here rather than in onCreateView so that the check performed in onViewCreated
        // does not reach the listener.
        initializeSegmentedControlListener();
        // Only the attributes tab saves a scroll position, so restoring is limited to it;
        // restoreState itself ignores a null bundle.
        if (activeTab == Tab.DYNAMICAL_ID) {
            dataAttributesViewInterface.restoreState(savedInstanceState);
        }
    }

    private void initializeSegmentedControlListener() {
        segmentedControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A user change always animates: manual slides in from the left, and any other
                // checked id selects the attributes tab, which slides in from the right.
                if (checkedId == R.id.manually) {
                    showPropositionsList(true);
                } else {
                    showAttributesList(true);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(ACTIVE_TAB, activeTab);
        // Saves the attribute list's first visible position even when the manual tab is active; on
        // restore it is used only if the attributes tab was active.
        dataAttributesViewInterface.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the tab to show first, preferring the saved bundle over the configuration. A bundle
     * without the key yields 0, which matches no Tab id and falls to the default manual case.
     */
    private void resolveVisibleSelectorView(Bundle savedInstanceState) {
        int place = savedInstanceState != null
                ? savedInstanceState.getInt(ACTIVE_TAB)
                : TrackingConfiguration.getInstance().isDynamic()
                ? Tab.DYNAMICAL_ID
                : Tab.MANUAL_ID;

        switch (place) {
            // check runs before any listener is set, and the show call passes false so the
            // container is swapped without animation.
            case Tab.DYNAMICAL_ID:
                segmentedControl.check(R.id.dynamically);
                showAttributesList(false);
                break;
            case Tab.MANUAL_ID:
            default:
                segmentedControl.check(R.id.manually);
                showPropositionsList(false);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The flag chooses animation: false clears the container and adds the view directly, and true
     * slides it in over the current child. In both cases the other presenter is told its view left
     * before this presenter is told its view is attached, along with whether the fragment is
     * currently resumed.
     */
    void showPropositionsList(boolean analytics) {
        if (!analytics) {
            internalContainer.removeAllViews();
            internalContainer.addView(propositionsView);
        } else {
            animateIncomingView(propositionsView, true);
        }
        // activeTab changes only after the animation has been started; the end listener reads it
        // about 200 ms later, so it sees the new tab.
        dataAttributesPresenter.onViewRemoved();
        propositionsViewPresenter.onViewAttached(isResumed());
        activeTab = Tab.MANUAL_ID;
    }

    /**
     * Mirror of showPropositionsList for the attributes view, sliding in from the right when
     * animated.
     */
    void showAttributesList(boolean analytics) {
        if (!analytics) {
            internalContainer.removeAllViews();
            internalContainer.addView(attributesView);
        } else {
            animateIncomingView(attributesView, false);
        }
        propositionsViewPresenter.onViewRemoved();
        dataAttributesPresenter.onViewAttached(isResumed());
        activeTab = Tab.DYNAMICAL_ID;
    }

    /**
     * Slides incomingView in while the last child of internalContainer slides out in the same
     * direction, both animating TRANSLATION_X together. With a container 1080 px wide and both
     * views at x 0 and 1080 px wide, left to right moves the incoming view from -1080 to 0 and the
     * outgoing view from 0 to 1080. Right to left moves the incoming view from 1080 to 0 and the
     * outgoing view from 0 to -1080.
     */
    void animateIncomingView(View incominView, boolean fromLeftToRight) {
        int childCount = internalContainer.getChildCount();
        // Only the topmost child is treated as outgoing; with an empty container the incoming view
        // simply slides in alone.
        View outView = childCount > 0 ? internalContainer.getChildAt(childCount - 1) : null;
        // Captured before animating so the outgoing view's x can be put back after it is removed.
        final float outViewXPosition = outView != null ? outView.getX() : 0;
        //attach view into internalContainer.
        if (incominView.getParent() != null) ((ViewGroup) incominView.getParent()).removeView(incominView); //remove from old Container.
        // A view can belong to only one parent, so the incoming view is first detached from
        // wherever it is, which may be this same container during a quick back-and-forth switch.
        internalContainer.addView(incominView);

        //prepare object animation over incomingView
        ObjectAnimator incomingViewAnimator = fromLeftToRight ?
                ObjectAnimator.ofFloat(incominView, View.TRANSLATION_X, -(incominView.getWidth() + incominView.getX()), incominView.getX())
                : ObjectAnimator.ofFloat(incominView, View.TRANSLATION_X, internalContainer.getWidth(), incominView.getX());

        //prepare object animation over outgoingView
        ObjectAnimator outViewAnimator = null;
        // The outgoing animator exists only when there was a child to move out; the AnimatorSet
        // below then plays it with the incoming animator.
        if (outView != null) {
            outViewAnimator = fromLeftToRight ?
                    ObjectAnimator.ofFloat(outView, View.TRANSLATION_X, outView.getX(), internalContainer.getWidth())
                    : ObjectAnimator.ofFloat(outView, View.TRANSLATION_X, outView.getX(), -(outView.getWidth() + outView.getX()));

            final View finalOutView = outView;
            outViewAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // If the user switched back before the slide finished, the departing view is
                    // again the active one and must stay in the container.
                    View activeView = activeTab == Tab.MANUAL_ID ? propositionsView : attributesView;
                    // Otherwise the finished view is removed and its x reset, so it starts from
                    // its old position the next time it is animated in.
                    if (finalOutView == activeView) return;
                    //remove old one.
                    internalContainer.removeView(finalOutView);
                    //restore x position of the view.
                    finalOutView.setX(outViewXPosition);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }

        //set common properties and start animation.
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators share this linear interpolator and duration because they are set on the
        // set rather than on each animator.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(ANIMATION_DURATION);
        AnimatorSet.Builder animatorBuilder = animatorSet.play(incomingViewAnimator);
        // with makes the outgoing slide start at the same moment as the incoming one.
        if (outViewAnimator != null) animatorBuilder.with(outViewAnimator);

        animatorSet.start();
    }

    @Override
    public void updateMenuState() {
        // Only the presenter of the visible tab is told that the menu is ready; an unknown tab
        // value notifies neither.
        switch (activeTab) {
            case Tab.MANUAL_ID:
                propositionsViewPresenter.onMenuReady();
                break;
            case Tab.DYNAMICAL_ID:
                dataAttributesPresenter.onMenuReady();
        }
    }

    @Override
    public void setAdminScreenMenu(AdminScreenMenu menu) {
        // Stored so that onCreateView can pass it on if the helpers do not exist yet; forwarded
        // immediately to helpers that already exist.
        adminScreenMenu = menu;
        if (propositionsViewInterface != null) {
            propositionsViewInterface.setAdminScreenMenu(menu);
        }
        if (dataAttributesViewInterface != null) {
            dataAttributesViewInterface.setAdminScreenMenu(menu);
        }
    }

    /**
     * Builds and drives the manual propositions list: a search box whose text is forwarded to the
     * presenter, and a recycler whose group rows open a nested list of child propositions and
     * whose item rows record the selection.
     */
    class PropositionsView implements TextWatcher, View.OnClickListener, SearchEditText.KeyboardListener {
        PropositionAdapter propositionAdapter;
        AdminScreenMenu adminScreenMenu;
        PropositionsViewPresenter presenter;
        private SearchEditText searchEditText;
        private View clearButton;
        private View propositionsView;
        private TextView emptyView;

        void setAdminScreenMenu(AdminScreenMenu adminScreenMenu) {
            this.adminScreenMenu = adminScreenMenu;
        }

        void setPresenter(PropositionsViewPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Replaces the adapter contents and marks the proposition stored in TrackingConfiguration
         * as selected, matched by id, so the selection survives a data refresh.
         */
        void updateDataSet(Proposition[] propositions) {
            propositionAdapter.setPropositions(Arrays.asList(propositions));
            Proposition proposition = TrackingConfiguration.getInstance().getProposition();
            if (proposition != null) {
                propositionAdapter.setSelectedProposition(proposition.getId());
            }
        }

        void clearSearchBox() {
            searchEditText.setText("");
            searchEditText.clearFocus();
        }

        void hideKeyBoard() {
            // Uses the window token of whichever view currently has focus; with nothing focused
            // there is no keyboard to hide and nothing happens.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        private void initSearchBox() {
            searchEditText = propositionsView.findViewById(R.id.th_view_search_box_edittext_search_input);
            searchEditText.setHint(R.string.th_search_propositions);
            // This helper is both the text watcher and the keyboard listener, so typing reaches
            // onTextChanged and focus changes reach onStateChanged.
            searchEditText.addTextChangedListener(this);
            searchEditText.setOnKeyboardListener(this);

            clearButton = propositionsView.findViewById(R.id.th_view_search_box_text_clear);
            clearButton.setOnClickListener(this);
        }

        /**
         * The shared empty view shows different text: with the search box visible an empty list
         * means the search matched nothing; with it hidden it means there are no propositions at
         * all.
         */
        void setSearchBoxVisibility(boolean isVisible) {
            if (isVisible) {
                emptyView.setText(R.string.th_no_results_found);
                propositionsView.findViewById(R.id.th_view_search_box_container).setVisibility(View.VISIBLE);
            } else {
                emptyView.setText(getString(R.string.th_zero_propositions_found));
                propositionsView.findViewById(R.id.th_view_search_box_container).setVisibility(View.GONE);
            }
        }

        private View instantiatePropositionsView(LayoutInflater inflater, ViewGroup container) {
            propositionsView = inflater.inflate(R.layout.th_fragment_proposition_list, container, false);

            // The search box starts visible; setSearchBoxVisibility can hide it later and swap the
            // empty-state message.
            propositionsView.findViewById(R.id.th_view_search_box_container).setVisibility(View.VISIBLE);
            //init search box
            initSearchBox();

            propositionAdapter = new PropositionAdapter(Collections.<Proposition>emptyList());

            // Opening a group drops the current selection first, both in the configuration and in
            // the adapter, and disables submit until something is chosen again.
            propositionAdapter.addGroupClickListeners(new Action<Proposition>() {
                @Override
                public void apply(Proposition parent) {
                    TrackingConfiguration.getInstance().updateSelectProposition(null);
                    propositionAdapter.setSelectedProposition(null);
                    adminScreenMenu.enableSubmit(false);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    PropositionListFragment propositionListFragment = new PropositionListFragment();
                    // The child fragment gets a copy of the children array, so replacing entries
                    // there does not touch this parent proposition's array.
                    propositionListFragment.setPropositions(parent.getChildren().clone());
                    propositionListFragment.setAdminScreenMenu(adminScreenMenu);

                    // The tag encodes the back stack depth, so with two entries already stacked it
                    // is propositionListFragment_2 and each nested level gets its own tag.
                    String tag = "propositionListFragment_" + getActivity().getSupportFragmentManager().getBackStackEntryCount();

                    fragmentTransaction.add(R.id.fragment_container, propositionListFragment, tag);
                    fragmentTransaction.addToBackStack(tag);

                    // Pending transactions are executed right after commit so the new fragment is
                    // already added under its tag when the activity is told to open it.
                    fragmentTransaction.commit();
                    getActivity().getSupportFragmentManager().executePendingTransactions();

                    ((TrackOptionActivity) getActivity()).openNewPropositionListFragment(tag);
                }
            });

            // Reads whatever the adapter reports as selected at click time, stores it, possibly
            // null, in the configuration, and enables submit only for a non-null selection.
            propositionAdapter.addItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Proposition selectedProposition = propositionAdapter.getSelectedProposition();
                    TrackingConfiguration.getInstance().updateSelectProposition(selectedProposition);
                    adminScreenMenu.enableSubmit(selectedProposition != null);
                }
            });

            QuatatoRecyclerView keyList = propositionsView.findViewById(R.id.th_fragment_propositions_list_body_recycler_propositions);
            keyList.setHasFixedSize(true);
            keyList.setLayoutManager(new LinearLayoutManager(getContext()));
            keyList.setAdapter(propositionAdapter);

            emptyView = propositionsView.findViewById(android.R.id.empty);
            keyList.setEmptyView(emptyView);

            return propositionsView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is shown only while there is text; every change, including a clear
            // to empty, is passed to the presenter, which handles filtering for this tab.
            String searchCriteria = s.toString();
            if (searchCriteria.length() == 0) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
            presenter.onSearchCriteriaChanged(searchCriteria);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onStateChanged(SearchEditText editText, boolean isFocused) {
            // Focus is dropped only when the search box reports losing focus; gaining focus needs
            // no action.
            if (!isFocused) {
                searchEditText.clearFocus();
            }
        }

        @Override
        public void onClick(View v) {
            // Clearing the text triggers onTextChanged with an empty string, which hides the clear
            // button and resets the search.
            searchEditText.setText("");
        }

        void disableSubmitMenu() {
            if (adminScreenMenu != null) {
                adminScreenMenu.enableSubmit(false);
            }
        }

        void enableSubmitMenu() {
            if (adminScreenMenu != null) {
                adminScreenMenu.enableSubmit(true);
            }
        }
    }

    /**
     * Builds and drives the data attribute list. Unlike the propositions helper, it filters
     * locally against the full list kept from the last updateDataSet, saves and restores its
     * scroll position, and reports item clicks to its presenter.
     */
    class DataAttributesView implements TextWatcher, View.OnClickListener, SearchEditText.KeyboardListener {
        private final static String FIRST_VISIBLE_POSITION = "first_position";
        /**
         * Pixel offset from the top of the list used when scrolling a row into view.
         */
        private final static int SCROLL_OFFSET = 5;
        /**
         * Delay in milliseconds before scrolling, posted on the recycler.
         */
        private final static int LIST_POSITIONING_DELAY = 200;
        private View dataAttributesView;
        QuatatoRecyclerView attributesRecycler;
        AttributeAdapter attributeAdapter;
        SearchEditText searchEditText;
        private AdminScreenMenu adminScreenMenu;
        private DataAttributesPresenter dataAttributesPresenter;
        private View searchBox;
        private TextView emptyView;
        private View clearButton;
        /**
         * Full unfiltered list from the last updateDataSet; every search filters this list, not
         * the currently shown subset.
         */
        private List<AttributeData> attributeDataList;

        private View instantiateView(LayoutInflater inflater, ViewGroup container) {
            dataAttributesView = inflater.inflate(R.layout.th_fragment_propositions_root_list_view_attributes, container, false);
            attributesRecycler = dataAttributesView.findViewById(R.id.th_fragment_propositions_root_list_attribute_recycler);
            searchBox = dataAttributesView.findViewById(R.id.th_view_search_box_container);
            searchBox.setVisibility(View.VISIBLE);
            emptyView = dataAttributesView.findViewById(android.R.id.empty);
            // This helper is passed to the adapter, and because the clear button has its own
            // listener, this helper's onClick serves the adapter's rows.
            attributeAdapter = new AttributeAdapter(getContext(), false, Collections.<AttributeData>emptyList(), this);
            attributesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            attributesRecycler.setHasFixedSize(true);
            attributesRecycler.setAdapter(attributeAdapter);
            attributesRecycler.setEmptyView(emptyView);

            //init search box
            initSearchBox();

            return dataAttributesView;
        }

        void updateDataSet(AttributeData[] data) {
            // Keeps the full list for later filtering, shows it unfiltered, and reapplies the
            // selection stored in TrackingConfiguration by id.
            attributeDataList = Arrays.asList(data);
            attributeAdapter.updateList(attributeDataList);
            AttributeData attribute = TrackingConfiguration.getInstance().getAttributeData();
            if (attribute != null) {
                attributeAdapter.setSelectedAttributeById(attribute.getId());
            }
            // With no attributes at all there is nothing to search, so the search box is hidden;
            // any data brings it back.
            if (data.length == 0) {
                searchBox.setVisibility(View.GONE);
            } else {
                searchBox.setVisibility(View.VISIBLE);
            }
        }

        void setAdminScreenMenu(AdminScreenMenu adminScreenMenu) {
            this.adminScreenMenu = adminScreenMenu;
        }

        void setPresenter(DataAttributesPresenter presenter) {
            this.dataAttributesPresenter = presenter;
        }

        void hideKeyBoard() {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        private void initSearchBox() {
            searchEditText = dataAttributesView.findViewById(R.id.th_view_search_box_edittext_search_input);
            searchEditText.setHint(R.string.th_search_attributes);
            searchEditText.addTextChangedListener(this);
            searchEditText.setOnKeyboardListener(this);

            clearButton = dataAttributesView.findViewById(R.id.th_view_search_box_text_clear);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEditText.setText("");
                }
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * The empty view text depends on the search box state: with it visible an empty list means
         * no match; with it hidden it means there are no dynamic attributes.
         */
        void setSearchBoxVisibility(boolean isVisible) {
            if (isVisible) {
                dataAttributesView.findViewById(R.id.th_view_search_box_container).setVisibility(View.VISIBLE);
                emptyView.setText(R.string.th_no_results_found);
            } else {
                emptyView.setText(getString(R.string.th_dynamic_data_attributes_empty_text));
                dataAttributesView.findViewById(R.id.th_view_search_box_container).setVisibility(View.GONE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is shown only while the box holds text.
            if (s.toString().length() == 0) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
            if (s == "" || attributeDataList == null) {
                attributeAdapter.updateList(attributeDataList);
            } else {
                // Case-insensitive substring match on display names: typing "ci" keeps "City" and
                // "Pricing" but not "Region". An empty criterion is contained in every name, so it
                // restores the whole list.
                List<AttributeData> attributeDataList = new ArrayList<>();
                String criteria = s.toString().toLowerCase();
                for (AttributeData attributeData : this.attributeDataList) {
                    if (attributeData.getDisplayName().toLowerCase().contains(criteria)) {
                        attributeDataList.add(attributeData);
                    }
                }
                attributeAdapter.updateList(attributeDataList);
            }
            // Filtering replaces the adapter's list, so the configured selection is marked again
            // by id whenever it is among the shown rows.
            AttributeData selectedAttribute = TrackingConfiguration.getInstance().getAttributeData();
            if (selectedAttribute != null) {
                attributeAdapter.setSelectedAttributeById(selectedAttribute.getId());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onStateChanged(SearchEditText editText, boolean isFocused) {
            if (!isFocused) {
                searchEditText.clearFocus();
            }
        }

        @Override
        public void onClick(View v) {
            // The adapter's current selection, possibly null after deselecting, goes to the
            // presenter first; submit is then enabled only when an attribute is selected.
            AttributeData attributeData = attributeAdapter.getSelectedAttribute();
            dataAttributesPresenter.onDataAttributeClicked(attributeData);
            if (attributeData != null) {
                enableSubmitMenu();
            } else {
                disableSubmitMenu();
            }
        }

        void disableSubmitMenu() {
            if (adminScreenMenu != null) {
                adminScreenMenu.enableSubmit(false);
            }
        }

        void enableSubmitMenu() {
            if (adminScreenMenu != null) {
                adminScreenMenu.enableSubmit(true);
            }
        }


        /**
         * if a selected element exists past the first position,
         * it will be scrolled into view after a short delay.
         */
        void scrollToSelectedItemIfPresent() {
            // Posted with a delay, presumably so the recycler has laid out its rows first.
            // Position 0 is skipped, since it is already at the top, as is any negative position.
            // Failures are logged instead of thrown.
            attributesRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        int selectedPosition = attributeAdapter.getSelectedPosition();
                        if (selectedPosition > 0) {
                            // The offset is measured in pixels from the top, so the selected row
                            // lands 5 px below the list's upper edge.
                            RecyclerView.LayoutManager manager = attributesRecycler.getLayoutManager();
                            ((LinearLayoutManager) manager).scrollToPositionWithOffset(selectedPosition, SCROLL_OFFSET);
                        }
                    } catch (Exception e) {
                        QuatatoLogger.errorLog(e);
                    }
                }
            }, LIST_POSITIONING_DELAY);
        }

        void showTip() {
            // Short toast with the usage hint for dynamic data attributes.
            Toast.makeText(getContext(), getString(R.string.th_dynamic_proposition_data_attributes_hint), Toast.LENGTH_SHORT).show();
        }

        void saveInstanceState(Bundle outState) {
            // When no row is visible, the layout manager reports a negative position, which
            // restoreState later ignores because it scrolls only for values above 0.
            int firstPosition = ((LinearLayoutManager) attributesRecycler.getLayoutManager()).findFirstVisibleItemPosition();
            outState.putInt(FIRST_VISIBLE_POSITION, firstPosition);
        }

        void restoreState(Bundle savedState) {
            if (savedState == null) return;

            // A missing key yields 0, and the scroll is skipped just as it is for a list already
            // at the top.
            final int savedPosition = savedState.getInt(FIRST_VISIBLE_POSITION, 0);
            attributesRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (savedPosition > 0) {
                            // Same delayed scroll as scrollToSelectedItemIfPresent, targeting the
                            // saved first visible row with the same pixel offset; exceptions are
                            // logged.
                            RecyclerView.LayoutManager manager = attributesRecycler.getLayoutManager();
                            ((LinearLayoutManager) manager).scrollToPositionWithOffset(savedPosition, SCROLL_OFFSET);
                        }
                    } catch (Exception e) {
                        QuatatoLogger.errorLog(e);
                    }
                }
            }, LIST_POSITIONING_DELAY);
        }
    }

    /**
     * Source retention keeps this annotation for lint checks only; at runtime tabs are plain ints,
     * and 0 means neither tab, as when the bundle lacks the key.
     */
    @IntDef({Tab.MANUAL_ID, Tab.DYNAMICAL_ID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tab {
        int MANUAL_ID = 1;
        int DYNAMICAL_ID = 2;
    }
}
