// Stand-in for org.zakariya.stickyheaders' StickyHeaderLayoutManager: a plain vertical list in
// which the section headers scroll with their items instead of sticking to the top.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {
    /** LinearLayoutManager does not use the context it is given. */
    public StickyHeaderLayoutManager() {
        super(null);
    }
}
