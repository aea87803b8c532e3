/*
 * Prepares the data attributes a user may pick for tracking and drives a view through the
 * DataAttributesView callbacks. setData must run first: it drops every attribute caught by any of
 * several filters and sorts the rest by name ignoring case. setDataAttributesView then pushes that
 * array to the view and reads its length. onMenuReady enables submit only when the configured
 * attribute's id is among the kept attributes, and on its first call with data it scrolls to the
 * selection and shows a tip once, which is recorded in shared preferences. Clicks write the chosen
 * attribute to the TrackingConfiguration singleton.
 */
package com.quatato.trackoption.fragments;

import android.content.Context;
import android.text.TextUtils;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.trackoption.TrackingConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

class DataAttributesPresenter {

    /**
     * Key in the "one_session_params" preferences recording that the tip has been shown, so it
     * appears only once while the stored value lasts.
     */
    private static final String SESSION_KEY_TIP_SHOWN = "tip_shown";
    private PropositionsRootListFragment.DataAttributesView dataAttributesView;
    AttributeData[] dataAttributes;
    /**
     * Stays true until the first onMenuReady with a non-empty list, so scrolling and the tip check
     * happen at most once per presenter.
     */
    private boolean firstTime = true;
    private boolean tipWasShown = false;

    DataAttributesPresenter() {
        // Without an application context the flag stays false, so the tip is treated as not yet
        // shown.
        if (OneInternalProvider.provideApplicationContext() != null) {
            tipWasShown = OneInternalProvider.provideApplicationContext()
                    .getSharedPreferences("one_session_params", Context.MODE_PRIVATE)
                    .getBoolean(SESSION_KEY_TIP_SHOWN, false);
        }
    }

    /**
     * Written with apply, so the save is asynchronous. Without a context nothing is stored, and a
     * later presenter may show the tip again.
     */
    private void setTipWasShown() {
        if (OneInternalProvider.provideApplicationContext() != null) {
            OneInternalProvider.provideApplicationContext()
                    .getSharedPreferences("one_session_params", Context.MODE_PRIVATE).edit()
                    .putBoolean(SESSION_KEY_TIP_SHOWN, true).apply();
        }
    }

    public void setData(AttributeData[] data) {
        AttributesDataSetFilter.Builder builder = new AttributesDataSetFilter.Builder();
        // Removes disabled attributes, BOOLEAN and NUMERIC types, the four listed names,
        // non-dynamic attributes, and those whose key API name is non-empty. For example, an
        // enabled dynamic STRING attribute named "city" with an empty key is kept.
        builder.filterState(false)
                .filterTypes("BOOLEAN", "NUMERIC")
                .filterNames(
                        "customerKey",
                        "inControlGroup",
                        "creationDate",
                        "recognized")
                .filterDynamic(false)
                .filterNotEmptyKeyAttribute(true);
        AttributesDataSetFilter filter = builder.build();
        data = filter.filter(data);
        // Sorts the filtered copy in place, so "apple", "Banana" and "cherry" keep that order
        // whatever their case.
        Arrays.sort(data, new Comparator<AttributeData>() {
            @Override
            public int compare(AttributeData e1, AttributeData e2) {
                return e1.getName().compareToIgnoreCase(e2.getName());
            }
        });
        this.dataAttributes = data;
    }

    /**
     * Registers itself with the view before pushing data. The search box appears only if at least
     * one attribute survived filtering.
     */
    public void setDataAttributesView(PropositionsRootListFragment.DataAttributesView dataAttributesView) {
        this.dataAttributesView = dataAttributesView;
        this.dataAttributesView.setPresenter(this);
        dataAttributesView.updateDataSet(this.dataAttributes);
        if (this.dataAttributes.length == 0) {
            dataAttributesView.setSearchBoxVisibility(false);
        } else {
            dataAttributesView.setSearchBoxVisibility(true);
        }
    }

    /**
     * When the menu is not ready yet, nothing happens here; onMenuReady does the work whenever it
     * is called.
     */
    public void onViewAttached(boolean isMenuReady) {

        if (isMenuReady) {
            onMenuReady();
        }
    }

    public void onMenuReady() {
        // Submit is disabled first and re-enabled only on an id match, so a configured attribute
        // that setData filtered out leaves submit disabled. The loop does not stop, so duplicate
        // ids only repeat the enable call.
        dataAttributesView.disableSubmitMenu();
        AttributeData attData = TrackingConfiguration.getInstance().getAttributeData();
        if (attData != null) {
            for (AttributeData data : dataAttributes) {
                if (data.getId().equals(attData.getId())) {
                    dataAttributesView.enableSubmitMenu();
                }

            }
        }
        if (firstTime && this.dataAttributes.length != 0) {
            firstTime = false;
            dataAttributesView.scrollToSelectedItemIfPresent();
            if (!tipWasShown) {
                setTipWasShown();
                dataAttributesView.showTip();
            }
        }
    }

    public void onViewRemoved() {
        // Leaving the view disables submit and closes the keyboard.
        dataAttributesView.disableSubmitMenu();
        dataAttributesView.hideKeyBoard();

    }

    /**
     * Only stores the choice; menu state is updated elsewhere.
     */
    void onDataAttributeClicked(AttributeData dataAttribute) {
        TrackingConfiguration.getInstance().updateSelectDataAttribute(dataAttribute);

    }

    static class AttributesDataSetFilter {
        ArrayList<AtomicFilter<AttributeData>> filters = new ArrayList<>();

        void addFilter(AtomicFilter<AttributeData> filter) {
            this.filters.add(filter);
        }

        /**
         * An element is dropped as soon as one filter returns true, so filter order affects only
         * how early the inner loop stops, not the result. With no filters every element is kept.
         * The result is a new array and the input is not changed.
         */
        private AttributeData[] filter(AttributeData[] data) {
            ArrayList<AttributeData> filtered = new ArrayList<>();
            for (AttributeData element : data) {
                boolean filteredOut = false;
                for (int index = 0; index < filters.size(); index++) {
                    if (filters.get(index).filterElement(element)) {
                        filteredOut = true;
                        break;
                    }
                }
                if (!filteredOut) {
                    filtered.add(element);
                }
            }
            return filtered.toArray(new AttributeData[filtered.size()]);
        }

        /**
         * Each setter turns one filter on. build adds them in the order name, state, type,
         * dynamic, key, and a names or types array that was never set adds no filter.
         */
        static class Builder {
            String[] types;
            String[] names;
            boolean state;
            boolean dynamicState;
            boolean filterKeyAttribute;
            /**
             * Separate flags let a false value still act as a filter, as setData does with
             * filterState(false).
             */
            boolean needFilterState = false;
            boolean needFilterDynamicState;

            Builder filterTypes(String... types) {
                this.types = types;
                return this;
            }

            Builder filterNames(String... names) {
                this.names = names;
                return this;
            }

            Builder filterState(boolean state) {
                this.needFilterState = true;
                this.state = state;
                return this;
            }

            Builder filterDynamic(boolean dynamicState) {
                this.needFilterDynamicState = true;
                this.dynamicState = dynamicState;
                return this;
            }

            Builder filterNotEmptyKeyAttribute(boolean filter) {
                this.filterKeyAttribute = filter;
                return this;
            }

            AttributesDataSetFilter build() {
                AttributesDataSetFilter filter = new AttributesDataSetFilter();
                if (this.names != null) {
                    filter.addFilter(new AttributeNameFilter(this.names));
                }
                if (this.needFilterState) {
                    filter.addFilter(new EnabledStateFilter(this.state));
                }
                if (this.types != null) {
                    filter.addFilter(new AttributeTypeFilter(this.types));
                }
                if (this.needFilterDynamicState) {
                    filter.addFilter(new DynamicStateFilter(this.dynamicState));
                }
                if (filterKeyAttribute) {
                    filter.addFilter(new NotEmptyKeyAttributeFilter());
                }
                return filter;
            }

        }

        private static class EnabledStateFilter implements AtomicFilter<AttributeData> {
            /**
             * Elements whose isEnabled value equals this are removed.
             */
            boolean forbiddenState;

            EnabledStateFilter(boolean forbiddenState) {
                this.forbiddenState = forbiddenState;
            }

            @Override
            public boolean filterElement(AttributeData element) {
                return element.isEnabled() == forbiddenState;
            }
        }

        private static class NotEmptyKeyAttributeFilter implements AtomicFilter<AttributeData> {

            @Override
            public boolean filterElement(AttributeData element) {
                // Returns true, so the element is removed, when the key API name has text; null or
                // empty names are kept.
                return !TextUtils.isEmpty(element.getKeyApiName());
            }
        }

        private static class DynamicStateFilter implements AtomicFilter<AttributeData> {
            boolean forbiddenState;

            DynamicStateFilter(boolean forbiddenState) {
                this.forbiddenState = forbiddenState;
            }

            @Override
            public boolean filterElement(AttributeData element) {
                return element.isDynamic() == this.forbiddenState;
            }
        }

        private static class AttributeTypeFilter implements AtomicFilter<AttributeData> {
            Set<String> forbiddenTypes;

            AttributeTypeFilter(String... types) {
                this.forbiddenTypes = new HashSet<>();
                this.forbiddenTypes.addAll(Arrays.asList(types));
            }

            @Override
            public boolean filterElement(AttributeData element) {
                // Exact, case-sensitive lookup: a type of "boolean" is not caught by "BOOLEAN".
                return this.forbiddenTypes.contains(element.getDataType());
            }
        }

        private static class AttributeNameFilter implements AtomicFilter<AttributeData> {
            Set<String> forbiddenNames;

            AttributeNameFilter(String... names) {
                this.forbiddenNames = new HashSet<>();
                this.forbiddenNames.addAll(Arrays.asList(names));
            }

            @Override
            public boolean filterElement(AttributeData element) {
                // Exact, case-sensitive lookup of the attribute name.
                return forbiddenNames.contains(element.getName());
            }
        }
    }

    /**
     * A true result means the element is removed from the data set.
     */
    interface AtomicFilter<T> {
        boolean filterElement(T element);
    }
}
