package com.prinono.black_shalit_video.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ItemDecoration to add equal spacing between items in a RecyclerView.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  private int     spanCount = 4;
  private int     spacing;
  private boolean includeEdge;
  private int     headerCount;

  /** Initialize the RecyclerView.ItemDecoration with a spacing value. */
  public GridSpacingDecoration(int spacing) {
    this.spacing = spacing;
    this.includeEdge = false; // Default is not to include edge in the spacing.
    this.headerCount = 0; // Default is no header views.
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int itemPosition  = parent.getChildAdapterPosition(view) - headerCount;
    if (itemPosition >= 0) {
      int column = itemPosition % spanCount;
      if (includeEdge) {
        outRect.left   = spacing - column * spacing / spanCount;
        outRect.right  = (column + 1) * spacing / spanCount;
        if (itemPosition < spanCount) {
          outRect.top = spacing;
        }
        outRect.bottom = spacing;
      } else {
        outRect.left   = column * spacing / spanCount;
        outRect.right  = spacing - (column + 1) * spacing / spanCount;
        if (itemPosition >= spanCount) {
          outRect.top = spacing;
        }
      }
    } else {
      outRect.left   = 0;
      outRect.right  = 0;
      outRect.top    = 0;
      outRect.bottom = 0;
    }
  }
}
