package com.quatato.android.infrastructure.features.attributes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.ui.text.CustomTypeFaceSpan;
import com.quatato.android.infrastructure.ui.viewholders.ListItemCheckable;
import com.quatato.android.infrastructure.ui.views.FontIconPosition;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Populates the Attributes List.  Provides a showIcon parameter that indicates that data type icons
 * should be shown.
 */
public final class AttributeAdapter extends RecyclerView.Adapter<ListItemCheckable> {

    /**
     * Index of the checked row, or -1 when no row is checked.
     */
    int selectedPosition = -1;
    private List<AttributeData> attributeDataList;
    /**
     * Held weakly so the adapter does not keep the context alive. Once it is gone, names are shown
     * without the key icon.
     */
    private final WeakReference<Context> contextRef;
    private final boolean showIcon;
    private final View.OnClickListener clickListener;

    /**
     * Provides the data source and click listener.
     */
    public AttributeAdapter(Context context,
                            boolean showIcon,
                            List<AttributeData> attributeDataList,
                            View.OnClickListener clickListener) {
        this.attributeDataList = attributeDataList;
        contextRef = new WeakReference<>(context);
        this.clickListener = clickListener;
        this.showIcon = showIcon;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder inflates it
        // directly.
        return R.layout.th_view_list_item_checkable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ListItemCheckable onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        return new ListItemCheckable(view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(ListItemCheckable holder, final int position) {

        AttributeData attributeData = attributeDataList.get(position);

        // Null items, or items with no display name, get empty text, their check state and no
        // listener, then return before any icon is set on the holder.
        if (attributeData == null || attributeData.getDisplayName() == null) {
            holder.checkable.setText("");
            holder.checkable.setChecked(selectedPosition == position);
            holder.checkable.setOnClickListener(null);
            return;
        }


        // Type icons appear only when the adapter was built with showIcon.
        if (showIcon) {


            // Color the attribute icon by type
            switch (attributeData.getDataType()) {

                case "BOOLEAN":
                    holder.checkable.setFontIcon(FontIconPosition.RIGHT,
                            R.string.th_icon_boolean,
                            R.color.th_icon_boolean);
                    break;
                case "NUMERIC":
                    holder.checkable.setFontIcon(FontIconPosition.RIGHT,
                            R.string.th_icon_numeric,
                            R.color.th_icon_numeric);
                    break;
                case "SYMBOLIC":
                // Any data type other than BOOLEAN or NUMERIC gets the symbolic icon and color.
                default:
                    holder.checkable.setFontIcon(FontIconPosition.RIGHT,
                            R.string.th_icon_symbolic,
                            R.color.th_icon_symbolic);
                    break;
            }
        }

        String displayName = attributeData.getDisplayName();
        // Add the key attribute icon to the attribute name
        if (attributeData.getKeyApiName() != null
                && !attributeData.getKeyApiName().equals("")
                && contextRef.get() != null) {

            Context context = contextRef.get();
            String keyFontIconKey = context.getString(R.string.th_icon_key);
            // Four spaces separate the name from the key glyph string. The glyph shows as an icon
            // only when drawn in the icon font.
            displayName += "    " + keyFontIconKey;
            // Get the icon font
            String fonteloTTFFileName = context.getApplicationContext().getResources().getString(R.string.th_fontello_ttf_file);
            // The typeface is loaded from the asset file named by a string resource, once for
            // every bind of a key attribute.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fonteloTTFFileName);

            CustomTypeFaceSpan customTypeFaceSpan = new CustomTypeFaceSpan(typeface);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(displayName);
            // The span runs from the first occurrence of the glyph string to the end. If the name
            // itself already contains that string, the span starts inside the name.
            spannableStringBuilder.setSpan(customTypeFaceSpan, displayName.indexOf(keyFontIconKey), displayName.length(), 0);

            holder.checkable.setText(spannableStringBuilder);
        }
        else {
            holder.checkable.setText(displayName);
        }

        holder.checkable.setChecked(selectedPosition == position);
        // The listener captures the position at bind time. Each selection change calls
        // notifyItemChanged on the affected rows, so they are bound again with fresh listeners.
        holder.checkable.setOnClickListener(new AttributeSelectedListener(position, clickListener));
    }

    /**
     * Decorator of the click listener, maintains its behavior while adding the selected state
     */
    private class AttributeSelectedListener implements View.OnClickListener {

        private final int position;
        private final View.OnClickListener decoratee;

        AttributeSelectedListener(int position, View.OnClickListener decoratee) {
            this.decoratee = decoratee;
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            // Mark the new and the previously selected items to be repainted.
            int oldPosition = selectedPosition;
            selectedPosition = position;

            // The new row is checked and the old one unchecked on rebind. Clicking the selected
            // row again names the same position twice. The wrapped listener runs after the update,
            // so getSelectedAttribute already returns the clicked item.
            notifyItemChanged(selectedPosition);
            notifyItemChanged(oldPosition);

            decoratee.onClick(view);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return attributeDataList.size();
    }

    /**
     * Updates the data source and notifies the adapter to regenerate the list view.
     */
    public void updateList(List<AttributeData> attributeDataList) {

        this.attributeDataList = attributeDataList;
        // Positions from the old list no longer apply, so the selection is cleared.
        selectedPosition = -1;

        notifyDataSetChanged();
    }

    /**
     * Sets the selected attribute by id.
     */
    public void setSelectedAttributeById(String id) {

        // A null or empty id leaves the current selection untouched.
        if (id == null || id.length() == 0) return;

        // Stays -1 when no attribute has this id, which clears the selection. With duplicate ids,
        // the first match wins.
        int newSelectedPosition = -1;
        // Get the index of the desired attribute
        for (int i = 0; i < attributeDataList.size(); i++) {
            if (attributeDataList.get(i).getId().equals(id)) {
                newSelectedPosition = i;
                break;
            }
        }

        // Mark the previously selected item to be repainted.
        int oldPosition = selectedPosition;
        // Move the selected position up or down
        selectedPosition = newSelectedPosition;

        notifyItemChanged(selectedPosition);
        notifyItemChanged(oldPosition);
    }

    /**
     * Returns the current selected item. null if no item is selected
     */
    @Nullable
    public AttributeData getSelectedAttribute() {
        // Any value other than -1 must be a valid index into the current list.
        if (selectedPosition == -1) return null;
        return attributeDataList.get(selectedPosition);
    }

    /**
     * Returns the current selected position. -1 if no item is selected.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

}
