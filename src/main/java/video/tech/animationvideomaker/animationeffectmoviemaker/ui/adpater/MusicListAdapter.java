package video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.adapter.listeners.DownloadClickListener;
import app.adapter.listeners.LoadLinksTask;
import app.adapter.listeners.MusicPlayClickListener;
import app.adapter.listeners.OnlineMusicItemClickListener;
import app.adapter.listeners.OnlineMusicPlayClickListener;
import app.music.db.MusicModel;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AudiosongsItem;

/**
 * The songs of one music category. Online rows (AudiosongsItem) are downloaded into the files
 * folder before they can be previewed or chosen; offline rows (MusicModel) are songs saved before.
 * One MediaPlayer plays the preview of the row at playingPosition.
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MyViewHolder> {
    /**
     * The fields are public so the listeners in app.adapter.listeners can read and change them.
     */
    public Context context;
    public String category;
    /**
     * AudiosongsItem rows online, MusicModel rows offline.
     */
    public List musicList;
    /**
     * The downloaded songs of the category, as saved in the music database.
     */
    public List<MusicModel> savedMusicList;
    public MusicItemClickListener listener;
    public MediaPlayer mediaPlayer;
    /**
     * The row whose preview the player holds; -1 while no row has played.
     */
    public int playingPosition = -1;
    public int downloadId;

    public MusicListAdapter(Context context, List<AudiosongsItem> musicList, String category, MusicItemClickListener listener) {
        this.context = context;
        this.musicList = musicList;
        this.category = category;
        this.listener = listener;
        // The saved songs tell which rows are downloaded already.
        loadSavedMusic(0, true);
    }

    /**
     * Offline rows are MusicModel. Category and savedMusicList stay null here, and offline rows
     * never call isDownloaded.
     */
    public MusicListAdapter(Context context, MusicItemClickListener listener, List<MusicModel> songs) {
        this.context = context;
        this.listener = listener;
        this.musicList = songs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Object item = musicList.get(position);
        // Rows are recycled, so the progress bar and the play icon are reset on every bind.
        // Otherwise a reused row would keep another song's state.
        holder.ringProgressBar.setVisibility(View.GONE);
        // The pause icon needs all three: this row, a live player, and actual playback. After
        // onPageChanged sets the player to null, every row shows play.
        holder.ib_play.setImageResource(position == playingPosition && mediaPlayer != null && mediaPlayer.isPlaying()
                ? R.drawable.audio_pause : R.drawable.audio_play);
        if (item instanceof AudiosongsItem) {
            String link = ((AudiosongsItem) item).getSongLink();
            boolean downloaded = isDownloaded(link);
            holder.tv_music_name.setText(new File(link).getName());
            // Exactly one of download and play is visible on an online row.
            holder.ib_download.setVisibility(downloaded ? View.GONE : View.VISIBLE);
            holder.ib_play.setVisibility(downloaded ? View.VISIBLE : View.GONE);
            holder.ib_download.setOnClickListener(new DownloadClickListener(this, position, holder));
            holder.ib_play.setOnClickListener(new OnlineMusicPlayClickListener(this, position, holder));
            // Only a downloaded song can be chosen.
            holder.itemView.setOnClickListener(downloaded ? new OnlineMusicItemClickListener(this, holder, position) : null);
        } else {
            holder.tv_music_name.setText(new File(((MusicModel) item).musicPath).getName());
            holder.ib_download.setVisibility(View.GONE);
            holder.ib_play.setVisibility(View.VISIBLE);
            holder.ib_play.setOnClickListener(new MusicPlayClickListener(this, position, holder));
            holder.itemView.setOnClickListener(new app.adapter.listeners.MusicItemClickListener(this, holder, position));
        }
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    /**
     * True when the song of this link has a row in the music database.
     */
    public boolean isDownloaded(String link) {
        // Null until the saved songs have been read; until then every online row counts as not
        // downloaded.
        if (savedMusicList != null) {
            for (MusicModel music : savedMusicList) {
                // musicName holds the song's link, not a title. TextUtils.equals is null-safe on
                // both sides, and the match is exact, case included.
                if (TextUtils.equals(music.musicName, link)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the saved songs of the category again; refresh rebinds every row, otherwise only the
     * row at position.
     */
    public void loadSavedMusic(int position, boolean refresh) {
        new LoadLinksTask(this, category, new List[1], refresh, position).execute();
    }

    /**
     * Plays the song file from its start in a new player, in place of the one before.
     */
    public void playSong(String path) {
        // A released player cannot be started again, so each preview gets a new one. Releasing the
        // old player first keeps only one alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare() blocks the calling thread until the file is ready. If it throws, the new
            // unstarted player stays in mediaPlayer, isPlaying is false and the row shows play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Another page is shown: its preview stops.
     */
    public void onPageChanged() {
        // Without a player nothing is playing, so no row needs a redraw.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            notifyItemChanged(playingPosition);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_music_name;
        public ImageButton ib_download;
        public ImageButton ib_play;
        public ProgressBar ringProgressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_music_name = itemView.findViewById(R.id.tv_music_name);
            ib_download = itemView.findViewById(R.id.ib_download);
            ib_play = itemView.findViewById(R.id.ib_play);
            ringProgressBar = itemView.findViewById(R.id.ringProgressBar);
        }
    }

    /**
     * The page that opens the trimmer for a chosen song file.
     */
    public interface MusicItemClickListener {
        /**
         * Called with the path of a song file already on the device.
         */
        void openTrimmer(String path);
    }
}
