// Stand-in for org.zakariya.stickyheaders' SectioningAdapter: lays the subclass's sections out as
// one RecyclerView list, each section as header, ghost header (an empty placeholder), items,
// footer, the header and footer where the section has them.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int HEADER = 0, GHOST_HEADER = 1, ITEM = 2, FOOTER = 3;

    /** Per list position: {row type, section index, index in section}; rebuilt on change. */
    private List<int[]> rows;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType);

    /** An empty footer unless the subclass makes its own. */
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return new FooterViewHolder(new View(parent.getContext()));
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
    }

    /** Re-reads the sections from the subclass and redraws the list. */
    public void notifyAllSectionsDataSetChanged() {
        rows = null;
        notifyDataSetChanged();
    }

    private List<int[]> rows() {
        if (rows == null) {
            rows = new ArrayList<>();
            for (int s = 0; s < getNumberOfSections(); s++) {
                if (doesSectionHaveHeader(s)) {
                    rows.add(new int[]{HEADER, s, 0});
                    rows.add(new int[]{GHOST_HEADER, s, 0});
                }
                for (int i = 0; i < getNumberOfItemsInSection(s); i++) rows.add(new int[]{ITEM, s, i});
                if (doesSectionHaveFooter(s)) rows.add(new int[]{FOOTER, s, 0});
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position)[0];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every user type passed on here is 0. The library instead takes it from
        // getSectionHeaderUserType, getSectionItemUserType and getSectionFooterUserType, which
        // this stub never calls.
        switch (viewType) {
            case HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case ITEM:
                return onCreateItemViewHolder(parent, 0);
            default:
                return onCreateFooterViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] row = rows().get(position);
        if (row[0] == HEADER) onBindHeaderViewHolder((HeaderViewHolder) holder, row[1], 0);
        else if (row[0] == ITEM) onBindItemViewHolder((ItemViewHolder) holder, row[1], row[2], 0);
        else if (row[0] == FOOTER) onBindFooterViewHolder((FooterViewHolder) holder, row[1], 0);
    }
}
