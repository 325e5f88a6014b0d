/*
 * Shows the transition choices of EditVideoActivity in a RecyclerView and applies the one the user
 * taps. The list, the selected index and the adapter instance all live on the activity: counting
 * and binding read animationItems, colouring compares each position with animationIndex, and a
 * click writes animationIndex and transition, refreshes activity.animationAdapter and rebuilds the
 * player with the stored image paths.
 */
package app.editor.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

public class VideoAnimationAdapter extends RecyclerView.Adapter
{
	public final EditVideoActivity activity;

	public VideoAnimationAdapter(EditVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int p2) {
		View v = LayoutInflater.from(p1.getContext()).inflate(R.layout.animation_item, p1, false);
		// An anonymous ViewHolder is enough because child views are looked up by id at bind time.
		return new RecyclerView.ViewHolder(v) {};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		AppCompatImageView img = (AppCompatImageView) holder.itemView.findViewById(R.id.transfer_img);
		TextView txt = (TextView) holder.itemView.findViewById(R.id.transfer_txt);
		ImageView check = (ImageView) holder.itemView.findViewById(R.id.transfer_check);
		final AnimationItem item = activity.animationItems.get(position);
		img.setImageResource(item.resId);
		txt.setText(item.label);
		int su = activity.animationIndex;
		// Only the row whose position equals animationIndex gets colorPrimary for its text and
		// icon tint; every other row is white.
		txt.setTextColor(activity.getResources().getColor(position == su ? R.color.colorPrimary : R.color.colorWhite));
		img.setColorFilter(activity.getResources().getColor(position == su ? R.color.colorPrimary : R.color.colorWhite));


		holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index is written before the refresh, so the redraw highlights the tapped
					// row, using the position captured at bind time.
					activity.animationIndex = position;
					activity.animationAdapter.notifyDataSetChanged();
					activity.transition = item.type;
					// setupPlayer gets the new transition together with the unchanged image paths,
					// so the preview is rebuilt with the chosen effect.
					activity.setupPlayer(activity.imagePaths, activity.transition);
				}
			});
	}

	@Override
	public int getItemCount() {
		return activity.animationItems.size();
	}

}
