/*
 * Factory the adapter calls to wrap each inflated row view in a holder.
 */
package com.callelia.beautyonline.coach.base;

import android.view.View;

public interface RecyclerViewHolderManager {
    BaseRecyclerViewHolder createHolder(View v);
}
