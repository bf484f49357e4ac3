/*
 * Builds vertical Vod cards, an optional poster above a name, sized from the Style given at
 * construction. Clicks and long clicks go to a VodListener. The layout is fixed when the holder is
 * created, so binding works out which children exist from the child count instead of checking the
 * style again.
 */
package app.ui.presenter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.lifecycle.Lifecycle;

import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.google.android.material.imageview.ShapeableImageView;

import util.ResUtil;

public class VodPresenter extends Presenter {
    private final VodListener listener;
    private final Style style;

    public VodPresenter(VodListener listener, Style style) {
        this.listener = listener;
        this.style = style;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Children are added poster first and name last, which onBindViewHolder relies on when it
        // finds the name at the last index.
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setFocusable(true);
        ShapeableImageView image = new ShapeableImageView(parent.getContext());
        // List style shows names only; landscape cards are wider than tall.
        if (!style.isList()) card.addView(image, ResUtil.dp2px(style.isLand() ? 160 : 120), ResUtil.dp2px(style.isLand() ? 90 : 160));
        card.addView(new TextView(parent.getContext()));
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        Vod vod = (Vod) item;
        LinearLayout card = (LinearLayout) holder.view;
        // A missing name shows as empty text and is also passed to the image loader.
        String name = vod.getVodName() == null ? "" : vod.getVodName();
        ((TextView) card.getChildAt(card.getChildCount() - 1)).setText(name);
        // Two children means a poster was added. In list style the only child is the text, so
        // index 0 would not be an image. For example, a landscape card's image is 160 by 90 dp.
        if (card.getChildCount() > 1) Lifecycle.loadStyledImage(name, vod.getVodPic(), (ShapeableImageView) card.getChildAt(0), ImageView.ScaleType.CENTER_CROP, true);
        card.setOnClickListener(v -> listener.onVodClick(vod));
        // The listener's return value tells Android whether the long press was consumed.
        card.setOnLongClickListener(v -> listener.onVodLongClick(vod));
    }
}
