/*
 * Shows one level of the proposition tree as a list. The parent calls setPropositions before the
 * view exists; onCreateView builds the adapter from that array and marks the proposition held in
 * the shared TrackingConfiguration as selected. Tapping a group adds a new instance with that
 * group's children on top, on the back stack. Tapping an item stores the adapter's selection in
 * TrackingConfiguration and refreshes the submit state, which is enabled only while the adapter
 * has a selection.
 */
package com.quatato.trackoption.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.infrastructure.features.propositions.PropositionAdapter;
import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;
import com.quatato.trackoption.AdminScreenMenuSupport;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.trackoption.TrackingConfiguration;

import java.util.Arrays;

/**
 * A lower level of the proposition tree: its children open further levels, its leaves are
 * selected.
 */
public class PropositionListFragment extends Fragment implements AdminScreenMenuSupport {

    /**
     * Starts empty so onCreateView works even if setPropositions is never called.
     */
    private Proposition[] propositions = new Proposition[0];
    private AdminScreenMenu adminScreenMenu;
    private PropositionAdapter adapter;

    /**
     * Must be called before onCreateView, since the adapter is built from this array only there.
     */
    public void setPropositions(Proposition[] propositions) {
        this.propositions = propositions;
    }

    @Override
    public void setAdminScreenMenu(AdminScreenMenu adminScreenMenu) {
        // Called before the view exists, adapter is still null, so submit is disabled until a
        // selection is made.
        this.adminScreenMenu = adminScreenMenu;
        updateMenuState();
    }

    @Override
    public void updateMenuState() {
        if (adminScreenMenu != null) {
            adminScreenMenu.enableSubmit(adapter != null && adapter.getSelectedProposition() != null);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.th_fragment_proposition_list, container, false);
        // The search box of the shared layout is hidden on this screen.
        view.findViewById(R.id.th_view_search_box_container).setVisibility(View.GONE);
        adapter = new PropositionAdapter(Arrays.asList(propositions));
        // Restores the selection by id, so returning to a level shows the proposition already
        // chosen.
        Proposition selected = TrackingConfiguration.getInstance().getProposition();
        if (selected != null) {
            adapter.setSelectedProposition(selected.getId());
        }
        adapter.addGroupClickListeners(new Action<Proposition>() {
            @Override
            public void apply(Proposition parent) {
                PropositionListFragment next = new PropositionListFragment();
                // The next level gets a copy of the children array.
                next.setPropositions(parent.getChildren().clone());
                next.setAdminScreenMenu(adminScreenMenu);
                // The back stack count keeps tags distinct by depth; with one entry (the root
                // list) the tag is "propositionListFragment_1".
                String tag = "propositionListFragment_" + getActivity().getSupportFragmentManager().getBackStackEntryCount();
                // add rather than replace keeps this level underneath, so back pops to it.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, next, tag).addToBackStack(tag).commit();
                // Runs the commit now so the activity's lookup by tag finds the new fragment.
                getActivity().getSupportFragmentManager().executePendingTransactions();
                ((TrackOptionActivity) getActivity()).openNewPropositionListFragment(tag);
            }
        });
        adapter.addItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selection clears the stored proposition but leaves any stored data
                // attribute as it is.
                TrackingConfiguration.getInstance().updateSelectProposition(adapter.getSelectedProposition());
                updateMenuState();
            }
        });
        RecyclerView list = view.findViewById(R.id.th_fragment_propositions_list_body_recycler_propositions);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // The empty view shows only when this level has no propositions.
        view.findViewById(android.R.id.empty).setVisibility(propositions.length == 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
