package app.editor.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hw.photomovie.moviefilter.CameoMovieFilter;
import com.hw.photomovie.moviefilter.GrayMovieFilter;
import com.hw.photomovie.moviefilter.IMovieFilter;
import com.hw.photomovie.moviefilter.KuwaharaMovieFilter;
import com.hw.photomovie.moviefilter.LutMovieFilter;
import com.hw.photomovie.moviefilter.SnowMovieFilter;
import com.hw.photomovie.render.GLMovieRenderer;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Lists the video filters. Tapping one highlights it and swaps the renderer's GL filter.
 */
public class VideoFilterAdapter extends RecyclerView.Adapter
{
	public final EditVideoActivity activity;

	public VideoFilterAdapter(EditVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int p2) {
		View v = LayoutInflater.from(p1.getContext()).inflate(R.layout.filter_video_item, p1, false);
		return new RecyclerView.ViewHolder(v) {};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder p1, final int position) {
		ImageView img = (ImageView) p1.itemView.findViewById(R.id.filter_img);
		TextView txt = (TextView) p1.itemView.findViewById(R.id.filter_txt);
		ImageView check = (ImageView) p1.itemView.findViewById(R.id.filter_check);
		
		// Items come straight from activity.effectItems, so positions match that list.
		final FilterItem item = activity.effectItems.get(position);
		img.setImageResource(item.resId);
		txt.setText(item.label);
		int su = activity.effectIndex;
		// Only the item at effectIndex gets the primary colour; every other item is white.
		txt.setTextColor(activity.getResources().getColor(position == su ? R.color.colorPrimary : R.color.colorWhite));
		
		p1.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.effectIndex = position;
					// Rebinds every row so the old selection loses its highlight colour.
					activity.effectAdapter.notifyDataSetChanged();
					
					GLMovieRenderer renderer = activity.renderer;
					IMovieFilter effect = null;
					// Picks the GL filter by the position of the item's filter type
					switch (item.effectType.ordinal()) {
						case 1:
							effect = new CameoMovieFilter();
							break;
						case 2:
							effect = new GrayMovieFilter();
							break;
						case 3:
							effect = new KuwaharaMovieFilter();
							break;
						case 4:
							effect = new SnowMovieFilter();
							break;
						case 5:
							effect = new LutMovieFilter(LutMovieFilter.LutType.A);
							break;
						case 6:
							effect = new LutMovieFilter(LutMovieFilter.LutType.B);
							break;
						case 7:
							effect = new LutMovieFilter(LutMovieFilter.LutType.C);
							break;
						case 8:
							effect = new LutMovieFilter(LutMovieFilter.LutType.D);
							break;
						case 9:
							effect = new LutMovieFilter(LutMovieFilter.LutType.E);
							break;
						case 10:
							effect = new LutMovieFilter(LutMovieFilter.LutType.F);
							break;
						case 11:
							effect = new LutMovieFilter(LutMovieFilter.LutType.G);
							break;
						case 12:
							effect = new LutMovieFilter(LutMovieFilter.LutType.H);
							break;
						case 13:
							effect = new LutMovieFilter(LutMovieFilter.LutType.I);
							break;
						case 14:
							effect = new LutMovieFilter(LutMovieFilter.LutType.J);
							break;
						case 15:
							effect = new LutMovieFilter(LutMovieFilter.LutType.K);
							break;
						case 16:
							effect = new LutMovieFilter(LutMovieFilter.LutType.L);
							break;
						case 17:
							effect = new LutMovieFilter(LutMovieFilter.LutType.M);
							break;
						case 18:
							effect = new LutMovieFilter(LutMovieFilter.LutType.N);
							break;
						case 19:
							effect = new LutMovieFilter(LutMovieFilter.LutType.O);
							break;
						default:
							effect = null;
							break;
					}
					
					// The filter is swapped while holding renderer.x, which guards renderer.v.
					renderer.setMovieFilter(effect);
				}
			});
	}
	
	@Override
	public int getItemCount() {
		return activity.effectItems.size();
	}

}
