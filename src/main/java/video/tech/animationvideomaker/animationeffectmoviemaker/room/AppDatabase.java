/*
 * Room database type whose two abstract accessors supply the DAOs for music rows and music
 * category rows.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.room;

import androidx.room.RoomDatabase;
import app.music.db.MusicCategoryDao;
import app.music.db.MusicDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract MusicDao musicDao();

    public abstract MusicCategoryDao musicCategoryDao();

}
