package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * The trim range: the bars never cross, an empty range is refused, and a range keeps exactly the
 * MP3 frames that start in it (MPEG-1 and MPEG-2 frames of 24 ms each, after an ID3v2 tag).
 */
@RunWith(RobolectricTestRunner.class)
public class TrimSongActivityTest {

    @Test
    public void rangeKeepsTheFramesThatStartInIt() throws Exception {
        // {second and third header byte, frame length}: MPEG-1 128 kbps 48 kHz, MPEG-2 64 kbps 24 kHz
        for (int[] kind : new int[][]{{0xfb, 0x94, 384}, {0xf3, 0x84, 192}}) {
            File song = song(kind[0], kind[1], kind[2]);
            TrimSongActivity trimmer = Robolectric.buildActivity(TrimSongActivity.class,
                    new Intent().putExtra("TrimSongPath", song.getPath())).setup().get();
            assertEquals(2400, trimmer.sbEnd.getMax());
            trimmer.sbEnd.setProgress(2000);
            trimmer.sbStart.setProgress(2100);
            assertEquals(2000, trimmer.sbStart.getProgress());
            trimmer.findViewById(R.id.ib_done).performClick();
            assertFalse("an empty part is refused", trimmer.isFinishing());

            trimmer.sbStart.setProgress(500);
            trimmer.findViewById(R.id.ib_done).performClick();
            assertTrue(trimmer.isFinishing());
            byte[] trimmed = Files.readAllBytes(new File(shadowOf(trimmer).getResultIntent().getStringExtra("TrimmedSongPath")).toPath());
            // frames 21 (504 ms) to 83 (1992 ms), each filled with its number
            assertEquals(63 * kind[2], trimmed.length);
            assertEquals(21, trimmed[4]);
            assertEquals(83, trimmed[trimmed.length - 1]);
        }
    }

    /** 100 frames of one kind after a 30-byte ID3v2 tag. */
    private static File song(int versionLayer, int bitrateRate, int length) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, 20});
        out.write(new byte[20]);
        for (int i = 0; i < 100; i++) {
            byte[] frame = new byte[length];
            Arrays.fill(frame, (byte) i);
            frame[0] = (byte) 0xff;
            frame[1] = (byte) versionLayer;
            frame[2] = (byte) bitrateRate;
            frame[3] = (byte) 0xc4;
            out.write(frame);
        }
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song" + length + ".mp3");
        Files.write(song.toPath(), out.toByteArray());
        return song;
    }
}
