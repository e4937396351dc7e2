/*
 * Binds feedback rows in a RecyclerView and opens an options dialog from each row's menu button. A
 * selected row shows play icons, and its menu button forwards the click to the shared click
 * listener. Other rows show their pressed and normal icon pair, and their menu button opens the
 * dialog. Each dialog option either shares the app or passes the item's sound id to a
 * FeedbackHandler, then closes the dialog.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to display the feedback row items
 */
public class FeedbackAdapter extends BaseItemAdapter {

    /**
     * Decides whether rows show their text label; when false the label is hidden but keeps its
     * layout space, since INVISIBLE is used rather than GONE.
     */
    private boolean showButtons;
    private FeedbackHandler actionHandler;
    private List<SoundItem> feedbackItems = new ArrayList<SoundItem>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position, Object data, boolean selected) {
        // Bridges the base class's untyped callback to the typed overload below; a holder or data
        // object of another type throws ClassCastException.
        bindItem((ItemViewHolder) viewHolder, position, (SoundItem) data, selected);
    }

    public FeedbackAdapter(Context context, List<SoundItem> items, ItemClickListener<SoundItem> clickListener, boolean showButtons, int selectedPosition) {
        super(context, items, clickListener, selectedPosition);
        // Holds the caller's list by reference, so getItemCount follows later changes to it, and a
        // null list counts as empty.
        this.feedbackItems = items;
        this.showButtons=showButtons;
        this.actionHandler = new FeedbackHandler(context);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflateView(R.layout.feedback_row, parent));
    }

    protected void bindItem(ItemViewHolder viewHolder, final int position, final SoundItem item, final boolean selected) {
        // Bind the item row content
        viewHolder.label.setText(item.getName());

        // Selected rows show a play icon and play caption on the menu button; other rows show the
        // menu icon and the menu title.
        viewHolder.menuButton.setBackgroundResource(selected ? R.drawable.ic_play : R.drawable.ic_select_menu);
        viewHolder.menuLabel.setText(selected ? R.string.play : R.string.feedback_menu_title);
        // The listener captures this binding's position, item and selected flag, so it acts on the
        // state at bind time until the row is bound again.
        viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(! selected) {
                    showOptionsDialog(item.getSoundId());
                } else {
                    clickListener.onItemClick(position, item, selected);
                }
            }
        });

        // This block overrides the name set above: with buttons shown, a null name falls back to
        // the item's index (index 3 gives "3"); otherwise the label is hidden.
        if (this.showButtons) {
            String label = item.getName();
            if (null == label) label = String.valueOf(item.getIndex());
            viewHolder.label.setText(label);
            viewHolder.label.setVisibility(View.VISIBLE);
        } else {
            viewHolder.label.setVisibility(View.INVISIBLE);
        }

        StateListDrawable icon = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first state set
        // that matches, and the empty set matches any state, so putting it first would hide the
        // pressed icon.
        icon.addState(new int[]{android.R.attr.state_pressed}, getDrawable(item.getPressedIcon()));
        icon.addState(new int[]{}, getDrawable(item.getIcon()));

        // A selected row replaces the state drawable with the fixed play image.
        if (selected) {
            viewHolder.icon.setImageResource(R.drawable.ic_play);
        } else {
            viewHolder.icon.setImageDrawable(icon);
        }
    }

    /**
     * Load the drawable for ids
     */
    private Drawable getDrawable(int id) {
        // Resolves through Resources.getDrawable(int) without a theme; an id that names no
        // drawable resource throws Resources.NotFoundException.
        return context.getResources().getDrawable(id);
    }

    @Override
    public int getItemCount() {
        return null != feedbackItems ? feedbackItems.size() : 0;
    }

    /**
     * Looks up the four row views once when the holder is created, so binding does not search the
     * view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        ImageButton menuButton;
        TextView menuLabel;

        ItemViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.feedback_icon);
            menuButton = (ImageButton) view.findViewById(R.id.feedback_menu);
            menuLabel = (TextView) view.findViewById(R.id.feedback_menu_label);
            label = (TextView) view.findViewById(R.id.feedback_label);
        }
    }


    /**
     * The argument is the item's sound id as passed from the menu button, not its list position;
     * every option dismisses the dialog after acting.
     */
    private void showOptionsDialog(final int position) {

        final Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.feedback_menu);
        dialog.setTitle(context.getResources().getString(R.string.feedback_menu_title));

        Button option_share = (Button) dialog.findViewById(R.id.option_share);
        option_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context must be an Activity here, or this cast throws
                // ClassCastException.
                RateHelper.shareApp((Activity) context, 0);
                dialog.dismiss();
            }
        });

        Button option_follow_us = (Button) dialog.findViewById(R.id.option_follow_us);
        option_follow_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follow passes only the id, with no action code and no toast.
                actionHandler.follow(position);
                dialog.dismiss();
            }
        });

        Button option_rate_us = (Button) dialog.findViewById(R.id.option_rate_app);
        option_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rate, report and send feedback each pass their own code with the id, then show
                // their own confirmation message before dismissing.
                actionHandler.performAction(1, position);
                Toast.makeText(context, context.getResources().getString(R.string.feedback_msg_4),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        Button option_report = (Button) dialog.findViewById(R.id.option_report_abuse);
        option_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionHandler.performAction(4, position);
                Toast.makeText(context, context.getResources().getString(R.string.feedback_msg_6),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        Button option_send_feedback = (Button) dialog.findViewById(R.id.option_send_feedback);
        option_send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionHandler.performAction(2, position);
                Toast.makeText(context, context.getResources().getString(R.string.feedback_msg_5),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
