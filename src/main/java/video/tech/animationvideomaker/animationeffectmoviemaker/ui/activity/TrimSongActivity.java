/*
 * onCreate reads the song's length with readDurationUs, which tries MP3 frame parsing before
 * MediaExtractor, and uses it in milliseconds as the range of both seek bars. A shared listener
 * keeps start ≤ end. togglePreview creates one MediaPlayer on first use and polls previewWatcher
 * on the main-thread handler to stop at the end bar. pausePreview is the single stop path, used by
 * the bars, the play button, trimAndReturn and onStop. trimAndReturn converts the bars to
 * microseconds, calls trimSong, sets the result and finishes. AdHandler loads an interstitial
 * whose LoadCallback stores it in interstitialAd for trimAndReturn.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import k.g.b.c.a.f;
import k.g.b.c.a.m_2;

import app.editor.controls.TrimSongAdCallback;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * Trims the song at "TrimSongPath" to the part between the start and end bars, previews that part,
 * and returns the trimmed file as "TrimmedSongPath". The samples are copied as they are, without
 * re-encoding: an MP3 stream frame by frame, any other audio into an MPEG-4 file.
 */
public class TrimSongActivity extends AppCompatActivity {
    public String songPath;
    public SeekBar sbStart;
    public SeekBar sbEnd;
    public TextView tvStart;
    public TextView tvEnd;
    public ImageButton ibPlay;
    public MediaPlayer mediaPlayer;
    /**
     * Set only by LoadCallback: the loaded ad, or null after a failed load. Stays null until a
     * load completes, so trimAndReturn checks it.
     */
    public k.g.b.c.a.a0.a interstitialAd;
    /**
     * Bound to the main looper, so previewWatcher runs on the UI thread, where the player and seek
     * bars are also used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Pauses the preview when it reaches the end bar.
     */
    public final Runnable previewWatcher = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting, so the polling loop ends once the player is paused or
            // gone.
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                return;
            }
            // Positions and bar progress are both in milliseconds. With 100 ms polling, playback
            // can run up to about 100 ms past the end bar before pausing.
            if (mediaPlayer.getCurrentPosition() >= sbEnd.getProgress()) {
                pausePreview();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_song);
        songPath = getIntent().getStringExtra("TrimSongPath");
        ((TextView) findViewById(R.id.tv_song_name)).setText(new File(songPath).getName());
        sbStart = findViewById(R.id.sb_start);
        sbEnd = findViewById(R.id.sb_end);
        tvStart = findViewById(R.id.tv_start_time);
        tvEnd = findViewById(R.id.tv_end_time);
        ibPlay = findViewById(R.id.ib_play_pause);

        // readDurationUs gives microseconds, so 185,000,000 µs becomes 185000 ms here. A song it
        // cannot read gives 0, and both bars then have max 0.
        int durationMs = (int) (readDurationUs(songPath) / 1000);
        sbStart.setMax(durationMs);
        sbEnd.setMax(durationMs);
        // The end bar starts at the full length, so the first range is the whole song.
        sbEnd.setProgress(durationMs);
        showRange();
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start never passes the end, nor the end the start.
                if (seekBar == sbStart && progress > sbEnd.getProgress()) {
                    seekBar.setProgress(sbEnd.getProgress());
                } else if (seekBar == sbEnd && progress < sbStart.getProgress()) {
                    seekBar.setProgress(sbStart.getProgress());
                } else {
                    showRange();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the preview as soon as either bar is touched, so playback never runs
                // against a range being changed.
                pausePreview();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbStart.setOnSeekBarChangeListener(rangeListener);
        sbEnd.setOnSeekBarChangeListener(rangeListener);
        ibPlay.setOnClickListener(v -> togglePreview());
        findViewById(R.id.ib_done).setOnClickListener(v -> trimAndReturn());
        loadAds();
    }

    public final void loadAds() {
        f adRequest = new f(new f.a());
        // AdHandler.run is executed on the UI thread.
        runOnUiThread(new AdHandler(this, adRequest));
    }

    /**
     * Starts a fresh interstitial load for the given activity through loadAds.
     */
    public static void reloadAds(TrimSongActivity trimSongActivity) {
        trimSongActivity.loadAds();
    }

    public void showRange() {
        tvStart.setText(formatTime(sbStart.getProgress()));
        tvEnd.setText(formatTime(sbEnd.getProgress()));
    }

    /**
     * Milliseconds are truncated to whole seconds, with minutes unpadded and seconds two digits:
     * 185000 gives 185 s, "3:05"; 59999 gives "0:59".
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Plays the chosen part from its start, or pauses it.
     */
    public void togglePreview() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePreview();
            return;
        }
        try {
            // Created and prepared synchronously once, then reused for every later play until
            // onDestroy releases it.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(songPath);
                mediaPlayer.prepare();
            }
            // Seeking on every play makes each preview begin at the current start bar rather than
            // where it last paused.
            mediaPlayer.seekTo(sbStart.getProgress());
            mediaPlayer.start();
            ibPlay.setImageResource(R.drawable.audio_pause);
            handler.post(previewWatcher);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pausePreview() {
        // Removes the watcher even when nothing is playing, so no stale poll stays queued.
        handler.removeCallbacks(previewWatcher);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        ibPlay.setImageResource(R.drawable.audio_play);
    }

    /**
     * Writes the chosen part and hands its path back to the music picker.
     */
    public void trimAndReturn() {
        pausePreview();
        // Multiplying by 1000L keeps the product in long; 3,000,000 ms × 1000 would overflow int.
        long startUs = sbStart.getProgress() * 1000L;
        long endUs = sbEnd.getProgress() * 1000L;
        // Equal bars would select no samples, so nothing is written.
        if (endUs <= startUs) {
            Toast.makeText(this, "Choose a longer part of the song", Toast.LENGTH_SHORT).show();
            return;
        }
        String trimmedPath;
        try {
            trimmedPath = trimSong(songPath, getFilesDir(), startUs, endUs);
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(this, "This song cannot be trimmed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("TrimmedSongPath", trimmedPath);
        setResult(RESULT_OK, intent);
        if (interstitialAd != null) {
            interstitialAd.c(this);
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses when the activity leaves the screen but keeps the prepared player; only onDestroy
        // releases it.
        pausePreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The duration of the song's audio track in microseconds, 0 when it has none.
     */
    public static long readDurationUs(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            // readFile loads the whole song into memory. For an MP3, the duration is the end time
            // of the last parsed frame.
            List<long[]> frames = mp3Frames(readFile(path));
            if (frames != null) {
                // mp3Frames returns null rather than an empty list, so the last index exists here.
                return frames.get(frames.size() - 1)[3];
            }
            extractor.setDataSource(path);
            int track = audioTrack(extractor);
            if (track >= 0) {
                MediaFormat format = extractor.getTrackFormat(track);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    return format.getLong(MediaFormat.KEY_DURATION);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early MP3 return.
            extractor.release();
        }
        return 0;
    }

    public static byte[] readFile(String path) throws IOException {
        // The array is sized from File.length cast to int. readFully throws EOFException if the
        // file yields fewer bytes than that.
        byte[] data = new byte[(int) new File(path).length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            in.readFully(data);
        }
        return data;
    }

    /**
     * The MPEG audio layer III frames of an MP3 file, after its ID3v2 tag and without a Xing/Info
     * header frame, each as {offset, length, start, end} (times in microseconds); null when the
     * data does not start with such a frame.
     */
    public static List<long[]> mp3Frames(byte[] data) {
        // Row 0 is used for MPEG-1 and row 1 for MPEG-2 and 2.5, indexed by the header's 4-bit
        // bitrate field. Entries 0 and 15 are 0, which ends the scan below.
        int[][] kbps = {{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0},
                {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0}};
        // MPEG-1 rates. The shift below halves them for MPEG-2 and quarters them for MPEG-2.5,
        // e.g. 44100 becomes 22050 or 11025.
        int[] rates = {44100, 48000, 32000, 0};
        // The ID3v2 size is four 7-bit bytes plus the 10-byte header. For example, size bytes 00
        // 00 02 01 give 2<<7 | 1 = 257, so the first frame is expected at 267.
        int pos = data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3'
                ? 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f)) : 0;
        int first = pos;
        List<long[]> frames = new ArrayList<>();
        long timeUs = 0;
        // Each header: 11 sync bits, the version (3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5), the layer
        // (1 is layer III), then the bitrate and sample-rate indexes and the padding bit.
        while (pos + 4 <= data.length && (data[pos] & 0xff) == 0xff && (data[pos + 1] & 0xe6) == 0xe2) {
            int version = (data[pos + 1] >> 3) & 3;
            int bitrate = kbps[version == 3 ? 0 : 1][(data[pos + 2] >> 4) & 15] * 1000;
            int rate = rates[(data[pos + 2] >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
            int samples = version == 3 ? 1152 : 576;
            // Version 1 is reserved, and a zero bitrate or rate has no usable frame size. The scan
            // stops at the first such header, so any data after it is not parsed.
            if (version == 1 || bitrate == 0 || rate == 0) {
                break;
            }
            // For MPEG-1 at 128 kbps and 44100 Hz: 144 × 128000 / 44100 = 417 by integer division,
            // plus 1 when the padding bit is set, gives 418 bytes.
            int length = samples / 8 * bitrate / rate + ((data[pos + 2] >> 1) & 1);
            if (pos + length > data.length) {
                break;
            }
            String head = new String(data, pos, Math.min(length, 48), StandardCharsets.ISO_8859_1);
            // Only the first frame is checked for a "Xing" or "Info" tag within its first 48
            // bytes. Such a frame is skipped and does not advance the time.
            if (pos != first || !(head.contains("Xing") || head.contains("Info"))) {
                // Each frame lasts samples / rate seconds: 1152 × 1,000,000 / 44100 = 26122 µs,
                // truncated per frame.
                long endUs = timeUs + samples * 1_000_000L / rate;
                frames.add(new long[]{pos, length, timeUs, endUs});
                timeUs = endUs;
            }
            pos += length;
        }
        // An empty list becomes null so callers can fall back to MediaExtractor.
        return frames.isEmpty() ? null : frames;
    }

    /**
     * Returns the index of the first track whose MIME type starts with "audio/", or -1 when there
     * is none.
     */
    public static int audioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the audio samples in [startUs, endUs) of the song into "trimmed_&lt;name&gt;" in dir
     * and returns that file's path.
     */
    public static String trimSong(String path, File dir, long startUs, long endUs) throws IOException {
        byte[] data = readFile(path);
        List<long[]> frames = mp3Frames(data);
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is removed, and a name starting with its only dot is kept whole.
        // "song.flac" that is not parsed as MP3 becomes trimmed_song.m4a. The same source name
        // overwrites the earlier output.
        File out = new File(dir, "trimmed_" + (dot > 0 ? name.substring(0, dot) : name) + (frames != null ? ".mp3" : ".m4a"));
        if (frames != null) {
            // An MP3 stream is a row of frames that each stand alone, so the frames that start in
            // the range are written as they are.
            try (FileOutputStream mp3Out = new FileOutputStream(out)) {
                for (long[] frame : frames) {
                    // Frames are chosen by start time, so the last one can run past endUs by up to
                    // one frame, about 26 ms at 44.1 kHz MPEG-1.
                    if (frame[2] >= startUs && frame[2] < endUs) {
                        mp3Out.write(data, (int) frame[0], (int) frame[1]);
                    }
                }
            }
            return out.getPath();
        }
        // Other audio goes into an MPEG-4 container.
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(path);
            int track = audioTrack(extractor);
            if (track < 0) {
                throw new IOException("No audio track in " + path);
            }
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // MediaMuxer requires the track to be added before start and samples to be written
            // only after it.
            int outTrack = muxer.addTrack(format);
            muxer.start();
            // Falls back to 256 KiB when the format gives no maximum sample size.
            int bufferSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // The closest sync sample can lie before startUs; samples before startUs are read but
            // not written.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            while (true) {
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                // readSampleData returns -1 once no samples remain. A sample at or after endUs
                // ends the copy without being written.
                if (size < 0 || timeUs >= endUs) {
                    break;
                }
                if (timeUs >= startUs) {
                    int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    // Timestamps are shifted so the output starts at 0: a sample at startUs +
                    // 20,000 µs is written at 20,000.
                    info.set(0, size, timeUs - startUs, flags);
                    muxer.writeSampleData(outTrack, buffer, info);
                }
                if (!extractor.advance()) {
                    break;
                }
            }
            // Stopping completes the output file. It is reached only when the loop ends normally;
            // release in finally runs either way.
            muxer.stop();
            return out.getPath();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }

    /**
     * Loads the interstitial into the owner; TrimSongAdCallback reaches the owner through
     * LoadCallback.parent.owner.
     */
    public static class AdHandler implements Runnable {
        public final TrimSongActivity owner;
        public final f adRequest;

        public AdHandler(TrimSongActivity owner, f adRequest) {
            this.owner = owner;
            this.adRequest = adRequest;
        }

        @Override
        public void run() {
            // LoadCallback holds this handler, and its owner field is how the callbacks reach the
            // activity.
            k.g.b.c.a.a0.a.a(owner, owner.getString(R.string.google_full_id), adRequest, new LoadCallback(this));
        }

        public static class LoadCallback extends k.g.b.c.a.a0.b {
            public final AdHandler parent;

            public LoadCallback(AdHandler parent) {
                this.parent = parent;
            }

            @Override
            public void a(m_2 adError) {
                // Clears the owner's interstitialAd, so trimAndReturn skips showing an ad.
                parent.owner.interstitialAd = null;
            }

            @Override
            public void b(Object o) {
                k.g.b.c.a.a0.a ad = (k.g.b.c.a.a0.a) o;
                // Stores the loaded ad on the owner, then passes it a TrimSongAdCallback built on
                // this callback.
                parent.owner.interstitialAd = ad;
                ad.b(new TrimSongAdCallback(this));
            }
        }
    }
}
