/*
 * Lists the video filters of EditVideoActivity and swaps the live preview's effect when one is
 * tapped. Items, selected index, adapter and renderer all belong to the activity: binding reads
 * effectItems and effectIndex, and a click updates effectIndex, refreshes effectAdapter, builds an
 * effect object from the item's FilterType and stores it in renderer.v while holding renderer.x's
 * lock.
 */
package app.editor.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import k.i.a.j.b;
import k.i.a.j.c;
import k.i.a.j.e;
import k.i.a.j.f;
import k.i.a.j.g;
import k.i.a.n.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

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
		// An anonymous ViewHolder is used because every child view is found by id during binding.
		return new RecyclerView.ViewHolder(v) {};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder p1, final int position) {
		ImageView img = (ImageView) p1.itemView.findViewById(R.id.filter_img);
		TextView txt = (TextView) p1.itemView.findViewById(R.id.filter_txt);
		ImageView check = (ImageView) p1.itemView.findViewById(R.id.filter_check);
		
		final FilterItem item = activity.effectItems.get(position);
		img.setImageResource(item.resId);
		txt.setText(item.label);
		int su = activity.effectIndex;
		// Only the selected row's label turns colorPrimary; unlike the animation list, the icon is
		// not tinted.
		txt.setTextColor(activity.getResources().getColor(position == su ? R.color.colorPrimary : R.color.colorWhite));
		
		p1.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index is written before notifyDataSetChanged, so the rebind highlights
					// the tapped row.
					activity.effectIndex = position;
					activity.effectAdapter.notifyDataSetChanged();
					
					a renderer = activity.renderer;
					k.i.a.j.a effect = null;
					// Picks the GL filter by the position of the item's filter type
					switch (item.effectType.ordinal()) {
						// Ordinals 1 to 4 each map to their own class: 1 to b, 2 to c, 3 to e and
						// 4 to g.
						case 1:
							effect = new b();
							break;
						case 2:
							effect = new c();
							break;
						case 3:
							effect = new e();
							break;
						case 4:
							effect = new g();
							break;
						// Ordinals 5 to 19 all use class f and differ only in the f.a constant
						// passed in, from A for 5 up to O for 19.
						case 5:
							effect = new f(f.a.A);
							break;
						case 6:
							effect = new f(f.a.B);
							break;
						case 7:
							effect = new f(f.a.C);
							break;
						case 8:
							effect = new f(f.a.D);
							break;
						case 9:
							effect = new f(f.a.E);
							break;
						case 10:
							effect = new f(f.a.F);
							break;
						case 11:
							effect = new f(f.a.G);
							break;
						case 12:
							effect = new f(f.a.H);
							break;
						case 13:
							effect = new f(f.a.I);
							break;
						case 14:
							effect = new f(f.a.J);
							break;
						case 15:
							effect = new f(f.a.K);
							break;
						case 16:
							effect = new f(f.a.L);
							break;
						case 17:
							effect = new f(f.a.M);
							break;
						case 18:
							effect = new f(f.a.N);
							break;
						case 19:
							effect = new f(f.a.O);
							break;
						// Ordinal 0, and any ordinal above 19, matches no case, so the renderer's
						// effect is set to null.
						default:
							effect = null;
							break;
					}
					
					// The write happens while holding renderer.x's monitor, so any reader of v
					// that locks the same object sees either the old effect or the new one.
					synchronized (renderer.x) {
						renderer.v = effect;
					}	
				}
			});
	}
	
	@Override
	public int getItemCount() {
		// The count comes from the activity's list, so it must match the items that binding reads
		// by position.
		return activity.effectItems.size();
	}

}
