package com.quatato.utils;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Element paths: an element's path is its interaction path followed by one segment per view down
 * the tree, "ShortName[index]" (index among its parent's children; for list items, the adapter
 * position). A group path stands for every item of a list, with "LI[*]" in place of the item.
 */
public final class ElementPathHelper {

    private static final Pattern LIST_ITEM = Pattern.compile("/LI\\[(\\d+)\\]");
    private static final String[][] NAMES = {
            {"LI", "ListItem"}, {"LV", "ListView"}, {"GV", "GridView"}, {"ALV", "AbsListView"}, {"ELV", "ExpandableListView"},
            {"RV", "RecyclerView"}, {"SP", "Spinner"}, {"NV", "NavigationView"}, {"TAL", "TabLayout"}, {"TH", "TabHost"},
            {"RB", "RatingBar"}, {"RG", "RadioGroup"}, {"FAB", "FloatingActionButton"}, {"DL", "DrawerLayout"},
            {"BTN", "Button"}, {"IB", "ImageButton"}, {"CB", "CheckBox"}, {"CPB", "CompoundButton"}, {"ET", "EditText"},
            {"ACTV", "AutoCompleteTextView"}, {"TV", "TextView"}, {"IV", "ImageView"}, {"DP", "DatePicker"},
            {"TP", "TimePicker"}, {"SB", "SeekBar"}, {"NP", "NumberPicker"}, {"VG", "ViewGroup"}, {"V", "View"}};

    private ElementPathHelper() {
    }

    /**
     * The short name of a view's kind, e.g. "LV" for a ListView.
     */
    @NonNull
    public static String getShortName(@NonNull View view) {
        if (view instanceof ExpandableListView) return "ELV";
        if (view instanceof ListView) return "LV";
        if (view instanceof GridView) return "GV";
        if (view instanceof AbsListView) return "ALV";
        if (view instanceof Spinner) return "SP";
        if (view instanceof RecyclerView) return "RV";
        if (view instanceof NavigationView) return "NV";
        if (view instanceof TabLayout) return "TAL";
        if (view instanceof TabHost) return "TH";
        if (view instanceof RatingBar) return "RB";
        if (view instanceof RadioGroup) return "RG";
        if (view instanceof FloatingActionButton) return "FAB";
        if (view instanceof DrawerLayout) return "DL";
        if (view instanceof CheckBox) return "CB";
        if (view instanceof CompoundButton) return "CPB";
        if (view instanceof Button) return "BTN";
        if (view instanceof ImageButton) return "IB";
        if (view instanceof AutoCompleteTextView) return "ACTV";
        if (view instanceof EditText) return "ET";
        if (view instanceof TextView) return "TV";
        if (view instanceof ImageView) return "IV";
        if (view instanceof DatePicker) return "DP";
        if (view instanceof TimePicker) return "TP";
        if (view instanceof SeekBar) return "SB";
        if (view instanceof NumberPicker) return "NP";
        if (view instanceof android.view.ViewGroup) return "VG";
        return "V";
    }

    /**
     * What the view can carry: taps are tracked on clickable views and collection views, values
     * are captured from inputs and texts.
     */
    @NonNull
    public static ViewInformation getViewInformation(@NonNull View view) {
        String shortName = getShortName(view);
        boolean collection = view instanceof AdapterView || view instanceof RecyclerView;
        boolean onTap = view.isClickable() || collection || view instanceof RadioGroup || view instanceof RatingBar
                || view instanceof TabLayout || view instanceof NavigationView;
        boolean captured = view instanceof TextView || view instanceof RadioGroup || view instanceof DatePicker
                || view instanceof TimePicker || view instanceof SeekBar || view instanceof NumberPicker;
        String captureType = view instanceof EditText ? "TEXT_INPUT" : view instanceof CompoundButton ? "BOOLEAN" : captured ? "TEXT" : "";
        return new ViewInformation(shortName, onTap || captured, true, onTap, captured, captureType);
    }

    @NonNull
    public static String getViewName(@NonNull String shortName) {
        for (String[] name : NAMES) {
            if (name[0].equals(shortName)) {
                return name[1];
            }
        }
        return shortName;
    }

    @NonNull
    public static String getViewNameFromShortName(@NonNull String shortName) {
        return getViewName(shortName);
    }

    /**
     * The list position in the path ("LI[n]"), or -1 when the path is not in a list item.
     */
    public static int getGroupItemPosition(@Nullable String path) {
        if (path == null) {
            return -1;
        }
        Matcher matcher = LIST_ITEM.matcher(path);
        int position = -1;
        while (matcher.find()) {
            position = Integer.parseInt(matcher.group(1));
        }
        return position;
    }

    /**
     * The path a group path has for the list item at the position.
     */
    @NonNull
    public static String getGroupPathForListItemPosition(@NonNull String groupPath, int position) {
        return groupPath.replace("LI[*]", "LI[" + position + "]");
    }

    /**
     * True when the group path covers the element path, whatever its list item.
     */
    public static boolean isGroupPathForListItem(@Nullable String groupPath, @Nullable String path) {
        if (groupPath == null || path == null || !groupPath.contains("*")) {
            return false;
        }
        String regex = Pattern.quote(groupPath).replace("*", "\\E\\d+\\Q");
        return path.matches(regex);
    }

    /**
     * Marks the elements under the root that the group path covers as group points and lists
     * their paths.
     */
    public static void setGroupTrackersAndCaptures(@NonNull ElementItem root, @NonNull List<String> groupElementsPath, @NonNull String groupPath) {
        if (isGroupPathForListItem(groupPath, root.getPath())) {
            root.setGroupPoint(true);
            if (!groupElementsPath.contains(root.getPath())) {
                groupElementsPath.add(root.getPath());
            }
        }
        for (ElementItem child : root.getChildren()) {
            setGroupTrackersAndCaptures(child, groupElementsPath, groupPath);
        }
    }

    @Nullable
    public static ElementItem findElementByView(@NonNull ElementItem root, @Nullable View view) {
        if (view == null) {
            return null;
        }
        if (root.getElementView() == view) {
            return root;
        }
        for (ElementItem child : root.getChildren()) {
            ElementItem found = findElementByView(child, view);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The element of a list item that sits where the element of the parts sits in its own item:
     * the parts after the item's position (groupNumPosition) are followed down from the item.
     */
    @Nullable
    public static ElementItem findGroupElementInCollectionChildElement(@NonNull ElementItem groupItem, @NonNull String[] elementPathParts, int groupNumPosition) {
        StringBuilder path = new StringBuilder(groupItem.getPath());
        for (int i = groupNumPosition + 1; i < elementPathParts.length; i++) {
            path.append('/').append(elementPathParts[i]);
        }
        return findByPath(groupItem, path.toString());
    }

    @Nullable
    private static ElementItem findByPath(@NonNull ElementItem root, @NonNull String path) {
        if (path.equals(root.getPath())) {
            return root;
        }
        for (ElementItem child : root.getChildren()) {
            ElementItem found = findByPath(child, path);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
