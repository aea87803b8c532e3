/*
 * Keeps a name-sorted array of Proposition trees and flattens it into a list in which each item
 * records a display path built from its ancestors' names. When the search text changes, that list
 * is filtered by name and the matches are grouped under header items, one per path, in order of
 * nesting depth. setPropositions must run before setPropositionsView, which reads the array's
 * length. onViewAttached must run before searching, because it rebuilds the flattened list.
 * onMenuReady enables submit only when the configured proposition's id matches a top-level entry.
 */
package com.quatato.trackoption.fragments;

import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.trackoption.TrackingConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

class PropositionsViewPresenter {

    PropositionsRootListFragment.PropositionsView propositionsView;

    /**
     * Rebuilt on every search: maps a path to the matching propositions that share it, in list
     * order.
     */
    private HashMap<String,ArrayList<Proposition>> searchMap = new HashMap<>();
    Proposition[] propositions;
    /**
     * Flattened, depth-first copy of the trees from calculatePathForPropositions; search reads
     * only this list.
     */
    private LinkedList<Proposition> propositionList = new LinkedList<>();

    /**
     * Precondition: propositions is already set. The search box is hidden when there are no
     * top-level propositions.
     */
    public void setPropositionsView(PropositionsRootListFragment.PropositionsView propositionsView) {
        this.propositionsView = propositionsView;
        this.propositionsView.setPresenter(this);
        this.propositionsView.updateDataSet(propositions);

        if(propositions.length == 0) {
            propositionsView.setSearchBoxVisibility(false);
        } else {
            propositionsView.setSearchBoxVisibility(true);
        }
    }

    public void onViewAttached(boolean isListItemSelected) {
        // Cleared first so that attaching the view again does not append a second copy of every
        // proposition.
        propositionList.clear();
        propositionsView.clearSearchBox();
        calculatePathForPropositions("", propositions);
        if(isListItemSelected){
            onMenuReady();
        }
    }

    /**
     * The loop variable shadows the field, so only top-level propositions are compared by id, not
     * their children.
     */
    public void onMenuReady() {

        propositionsView.disableSubmitMenu();

        if(TrackingConfiguration.getInstance().getProposition() == null){
            return;
        }

        for (Proposition propositions : propositions) {
            if (propositions.getId().equals(TrackingConfiguration.getInstance().getProposition().getId())) {
                propositionsView.enableSubmitMenu();
                return;
            }
        }
    }

    public void onViewRemoved() {
        propositionsView.disableSubmitMenu();
        propositionsView.hideKeyBoard();
    }

    public void onSearchCriteriaChanged(String searchCriteria) {

        searchMap.clear();

        String lowerCriteria = searchCriteria.toLowerCase();

        // Empty criteria restore the full top-level array instead of showing grouped results.
        if (lowerCriteria.length() == 0) {
            propositionsView.updateDataSet(propositions);
            return;
        }
        // Matching is a case-insensitive substring test on the name. Grouping uses the path stored
        // during flattening.
        for (int i = 0; i < propositionList.size(); i++) {
            if (propositionList.get(i).getName().toLowerCase().contains(lowerCriteria)) {
                ArrayList<Proposition> resultList = null;
                if (searchMap.containsKey(propositionList.get(i).getPath()))
                    resultList = searchMap.get(propositionList.get(i).getPath());

                if (resultList == null) {

                    resultList = new ArrayList<>();
                }
                resultList.add(propositionList.get(i));
                searchMap.put(propositionList.get(i).getPath(), resultList);
            }
        }


        ArrayList<Proposition> searchResponseArray = new ArrayList<>();
        ArrayList<String> stringArrayList = new ArrayList<>();
        // extracting Key from Search Result
        for (Map.Entry<String, ArrayList<Proposition>> entry : searchMap.entrySet()) {
            stringArrayList.add(entry.getKey());

        }

        /* Sorting search result keys by path depth */
        Collections.sort(stringArrayList, new Comparator<String>() {
            @Override
            public int compare(String firstString, String secondString) {

                // Splitting on the marker gives one part for paths with no marker and three parts
                // otherwise. The middle part is a run of slashes whose length grows by one per
                // extra level.
                String[] a = firstString.split("path_separator");
                String[] b = secondString.split("path_separator");
                if (a.length > 1 && b.length > 1) {
                    if (a[1].length() == b[1].length())
                        return firstString.compareTo(secondString);
                    else if (a[1].length() < b[1].length())
                        return -1;
                    else
                        return 1;
                } else if (a.length > 1 || b.length > 1) {
                    // Paths without the marker sort before paths with it. For example, "A" comes
                    // before "A path_separator/path_separator B".
                    return a.length > 1 ? 1 : -1;
                } else
                    return firstString.compareTo(secondString);
            }


        });


        /* calculating Proposition List Items */
        for (int i = 0; i < stringArrayList.size(); i++) {

            // Top-level matches have the empty path and get no header. Every other group is
            // preceded by a header item built from its path.
            if (!((stringArrayList.get(i)).equals("")))
                searchResponseArray.add(new Proposition("SEARCH_GROUP_ID", stringArrayList.get(i)));

            searchResponseArray.addAll(searchMap.get(stringArrayList.get(i)));

        }
        propositionsView.updateDataSet(searchResponseArray.toArray(new Proposition[searchResponseArray.size()]));
    }


    /**
     * Paths: top-level items get "". Children of A get "A". Grandchildren under B get "A
     * path_separator/path_separator B". The next level down becomes "A
     * path_separator//path_separator C", keeping the first name and only the newest one.
     */
    private void calculatePathForPropositions(String path, Proposition[] propositions) {
        Proposition[] children;
        for (Proposition proposition : propositions) {
            proposition.setPath(path);
            propositionList.add(proposition);
            children = proposition.getChildren();
            if (children.length != 0) {
                String newPath = "";
                if (path.equals(""))
                    newPath = proposition.getName();
                else {
                    String[] str = path.split("path_separator");

                    if(str.length == 1)
                        newPath = path + " path_separator/path_separator "
                                + proposition.getName();
                    else {
                        // Once the slash run reaches 10, newPath stays empty. Deeper children are
                        // then neither visited nor added to the list.
                        if(str[1].length() < 10)
                            newPath = str[0] + "path_separator" + str[1] + "/path_separator "
                                    + proposition.getName();
                    }
                }

                if (!newPath.equals("")) // level of depth restricted upto 10
                    calculatePathForPropositions(newPath, proposition.getChildren());
            }
        }
    }

    public void setPropositions(Proposition[] propositions) {
        // Sorts the given array in place by name. Only the top level is ordered this way; children
        // keep their order.
        Arrays.sort(propositions, new Comparator<Proposition>() {
            @Override
            public int compare(Proposition prop1, Proposition prop2) {
                return prop1.getName().compareTo(prop2.getName());
            }
        });
        this.propositions = propositions;
    }
}
